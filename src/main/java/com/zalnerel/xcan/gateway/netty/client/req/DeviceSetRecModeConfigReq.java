/*
 * Holds a server-to-terminal request that sets which recognition modes a device uses (face, IC
 * card, ID card, QR code, palm vein and fingerprint), plus the interface, port and baud-rate codes
 * for each external reader. Lombok's @Data supplies the accessors, so a caller fills the fields or
 * keeps the preset defaults and then calls validateRecModeConfig. That method range-checks every
 * numeric field and stops at the first bad one, throwing that field's own error code.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 【消息方向】 Server ==> Client
 *
 * 终端设置识别模式
 * */
@Data
public class DeviceSetRecModeConfigReq {

    /**
     * 【人脸识别】，取值 0 或 1（默认 1）
     * */
    private Integer recModeFaceEnable = 1;

    /**
     * 【验证方式，读头-外接】，0:IC 卡关闭，1:IC 卡开启（默认）
     * */
    private Integer recModeCardEnable = 1;

    /**
     * 【验证方式，读头-外接】，1:Wiegand 接口（默认），2:RS232 接口，3:RS485 接口
     * */
    private Integer recModeCardIntf = 1;

    /**
     * 【验证方式，读头-外接】，1:COM1，2:COM2，3:COM3（默认），4:COM4，100:自定义接口
     * */
    private Integer recModeCardIntfPort = 3;

    /**
     * 【验证方式，读头-外接】，100:自定义接口
     * */
    private String recModeCardIntfPortCustom;

    /**
     * 【验证方式，读头-外接】，1:4800、2:9600、3:19200、4:115200（默认）
     * */
    private Integer recModeCardIntfBaudrate = 4;

    /**
     * 【验证方式，读头-外接】，0:IDCard 关闭（默认），1:IDCard 开启
     * */
    private Integer recModeIdcardEnable = 0;

    /**
     * 【验证方式，读头-外接】，1:Wiegand 接口，2:RS232 接口，3:RS485 接口（默认）
     * */
    private Integer recModeIdcardIntf = 3;

    /**
     * 【验证方式，读头-外接】，1:COM1，2:COM2（默认），3:COM3，4:COM4，100:自定义接口
     * */
    private Integer recModeIdcardIntfPort = 2;

    /**
     * 【验证方式，读头-外接】，100:自定义接口
     * */
    private String recModeIdcardIntfPortCustom;

    /**
     * 【验证方式，读头-外接】，1:4800、2:9600、3:19200、4:115200（默认）
     * */
    private Integer recModeIdcardIntfBaudrate = 4;

    /**
     * 【验证方式，读头-外接】，0:二维码识别关闭（默认），1:二维码识别开启
     * */
    private Integer recModeQrcodeEnable = 0;

    /**
     * 【验证方式，读头-外接】，1:Wiegand 接口（默认），2:RS232 接口，3:RS485 接口
     * */
    private Integer recModeQrcodeIntf = 1;

    /**
     * 【验证方式，读头-外接】，1:COM1，2:COM2（默认），3:COM3，4:COM4，100:自定义接口
     * */
    private Integer recModeQrcodeIntfPort = 2;

    /**
     * 【验证方式，读头-外接】，100:自定义接口
     * */
    private String recModeQrcodeIntfPortCustom;

    /**
     * 【验证方式，读头-外接】，1:4800、2:9600、3:19200、4:115200（默认）
     * */
    private Integer recModeQrcodeIntfBaudrate = 4;

    /**
     * 【手掌静脉】： 0:关闭（默认）、1:开启
     * */
    private Integer recModePalmEnable = 0;

    /**
     * 【手指指纹】： 0:关闭（默认）、1:开启
     * */
    private Integer recModeFingerEnable = 0;

    /**
     * Checks run in field-declaration order and only the first failure is reported, so a request
     * with both a bad face switch and a bad baud rate yields CODE_100423 alone. Each Integer field
     * is unboxed for comparison, so a field left null throws NullPointerException rather than
     * CgiErrorException. The three custom-port strings are not examined by this method.
     */
    public void validateRecModeConfig() throws CgiErrorException {

        // 人脸识别开关，0 或 1
        if (this.recModeFaceEnable < 0 || this.recModeFaceEnable > 1) {
            // Switch fields accept exactly 0 or 1, so a value of 2 or -1 throws here.
            throw new CgiErrorException(CgiErrorEnum.CODE_100423);
        }

        // IC 卡开关，0 或 1
        if (this.recModeCardEnable < 0 || this.recModeCardEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100424);
        }

        // 1:Wiegand 接口，2:RS232 接口，3:RS485 接口
        if (this.recModeCardIntf < 1 || this.recModeCardIntf > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100425);
        }

        // 1:COM1，2:COM2，3:COM3，4:COM4，100:自定义接口
        if (this.recModeCardIntfPort != 1 && this.recModeCardIntfPort != 2 && this.recModeCardIntfPort != 3
                && this.recModeCardIntfPort != 4 && this.recModeCardIntfPort != 100) {
            // Port codes form a sparse set rather than a range: only 1 to 4 or 100 pass. A value
            // of 5 or 99 is rejected, while 100 passes.
            throw new CgiErrorException(CgiErrorEnum.CODE_100426);
        }

        // 波特率, 1:4800、2:9600、3:19200、4:115200（默认）, 缺省值
        if (this.recModeCardIntfBaudrate < 1 || this.recModeCardIntfBaudrate > 4) {
            // Baud-rate codes 1 to 4 stand for 4800 through 115200. Passing a literal rate such as
            // 9600 instead of its code fails this check.
            throw new CgiErrorException(CgiErrorEnum.CODE_100427);
        }

        // The ID-card reader block repeats the IC-card checks for switch, interface, port and baud
        // rate, using error codes 100428 through 100431.
        if (this.recModeIdcardEnable < 0 || this.recModeIdcardEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100428);
        }

        if (this.recModeIdcardIntf < 1 || this.recModeIdcardIntf > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100429);
        }

        if (this.recModeIdcardIntfPort != 1 && this.recModeIdcardIntfPort != 2 && this.recModeIdcardIntfPort != 3
                && this.recModeIdcardIntfPort != 4 && this.recModeIdcardIntfPort != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100430);
        }

        if (this.recModeIdcardIntfBaudrate < 1 || this.recModeIdcardIntfBaudrate > 4) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100431);
        }

        // The QR-code reader block applies the same four checks, using codes 100432 through
        // 100435.
        if (this.recModeQrcodeEnable < 0 || this.recModeQrcodeEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100432);
        }

        if (this.recModeQrcodeIntf < 1 || this.recModeQrcodeIntf > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100433);
        }

        if (this.recModeQrcodeIntfPort != 1 && this.recModeQrcodeIntfPort != 2 && this.recModeQrcodeIntfPort != 3
                && this.recModeQrcodeIntfPort != 4 && this.recModeQrcodeIntfPort != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100434);
        }

        if (this.recModeQrcodeIntfBaudrate < 1 || this.recModeQrcodeIntfBaudrate > 4) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100435);
        }

        // The palm and finger switches accept only 0 or 1, with codes 100436 and 100437. These are
        // the last checks before the method returns normally.
        if (this.recModePalmEnable < 0 || this.recModePalmEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100436);
        }

        if (this.recModeFingerEnable < 0 || this.recModeFingerEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100437);
        }
    }

}
