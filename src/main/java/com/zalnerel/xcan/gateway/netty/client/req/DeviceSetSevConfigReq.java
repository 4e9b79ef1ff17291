/*
 * Holds a device's server-upload settings: six upload URLs, a heartbeat interval and five 0/1
 * switches, with defaults set when the object is built. validateSevConfig checks the fields in a
 * fixed order and throws CgiErrorException with a separate code for the first field that fails, so
 * one call reports at most one problem. URLs left null are skipped, so unset URLs are allowed,
 * while the numeric fields are always range-checked. Lombok @Data supplies the accessors used to
 * fill the object before validation.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import lombok.Data;

/**
 * 设置云主机
 *
 */
@Data
public class DeviceSetSevConfigReq {

    private String sevUploadRecRecordUrl;
    private String sevUploadDevHeartbeatUrl;
    /**
     * Defaults to 60, which lies inside the 10 to 300 range enforced by the validator.
     */
    private Integer sevUploadDevHeartbeatInterval = 60;
    private String sevUploadRegPersonUrl;
    private String sevUploadRegFingerUrl;
    private String sevUploadAlarmUrl;
    private String sevUploadRegPalmUrl;
    /**
     * Each ...Enable field is a switch limited to 0 or 1; all default to 1 except the QR-code
     * switch, which defaults to 0.
     */
    private Integer sevUploadRecStrangerDataEnable = 1;
    private Integer sevUploadRecSnapshotEnable = 1;
    private Integer sevUploadRecCardDataEnable = 1;
    private Integer sevUploadRecIdcardDataEnable = 1;
    private Integer sevUploadRecQrcodeDataEnable = 0;


    /** 验证 */
    public void validateSevConfig() throws CgiErrorException {
        // Null means not supplied and passes; any non-null value must pass RegexUtils.isURL. The
        // same pattern repeats for the five other URLs, each with its own error code.
        if (null != sevUploadRecRecordUrl && !RegexUtils.isURL(sevUploadRecRecordUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100452);
        }
        if (null != sevUploadDevHeartbeatUrl && !RegexUtils.isURL(sevUploadDevHeartbeatUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100453);
        }
        if (null != sevUploadRegPersonUrl && !RegexUtils.isURL(sevUploadRegPersonUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100454);
        }
        if (null != sevUploadRegFingerUrl && !RegexUtils.isURL(sevUploadRegFingerUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100461);
        }
        if (null != sevUploadAlarmUrl && !RegexUtils.isURL(sevUploadAlarmUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100462);
        }
        if (null != sevUploadRegPalmUrl && !RegexUtils.isURL(sevUploadRegPalmUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100463);
        }
        if (sevUploadRecStrangerDataEnable < 0 || sevUploadRecStrangerDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100455);
        }
        if (sevUploadRecSnapshotEnable < 0 || sevUploadRecSnapshotEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100456);
        }
        // Bounds are inclusive: 10 and 300 pass, while 9 or 301 throw CODE_100457. This check
        // comes after the stranger and snapshot switches, so if several fields are bad, the code
        // of the earliest check is the one thrown.
        if (sevUploadDevHeartbeatInterval < 10 || sevUploadDevHeartbeatInterval > 300) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100457);
        }
        // 卡号上传 1是 0否
        if (sevUploadRecCardDataEnable < 0 || sevUploadRecCardDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100458);
        }
        // idcard  1是 0否
        if (sevUploadRecIdcardDataEnable < 0 || sevUploadRecIdcardDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100459);
        }
        // qrcode  1是 0否
        if (sevUploadRecQrcodeDataEnable < 0 || sevUploadRecQrcodeDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100460);
        }
    }
}
