/*
 * Holds the full set of device configuration values for a set-config request and range-checks them
 * in five groups: recognition, recognition modes, peripheral output, UI and server upload. Each
 * field starts with a default, and every one of those defaults passes its group's validator. Each
 * validator checks its fields in source order and throws a CgiErrorException carrying one specific
 * CgiErrorEnum code at the first value out of range. The validators share no state beyond the
 * fields and do not depend on one another, so callers may run any subset in any order.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and, since no field is final, a
 * no-argument constructor, so a new instance starts out holding the defaults below.
 */
@Data
public class DeviceSetConfigReq {

    /**
     * Every Integer field is unboxed by its range check, so it must be non-null whenever its
     * group's validator runs, or the comparison throws NullPointerException instead of a
     * CgiErrorException.
     */
    private Integer recThreshold1vN = 65;
    private Integer recThreshold1v1 = 60;
    private Integer recInterval = 3;
    private Integer recDistance = 0;
    private Integer recRank = 1;
    private Integer recSucTtsMode = 2;
    /**
     * The template strings are only stored here; no validator inspects them.
     */
    private String recSucTtsCustom = "{name}";
    private Integer recSucDisplayMode = 1;
    private String recSucDisplayCustom = "{name}";
    private Integer recStrangerEnable = 1;
    private Integer recIsStrangerTimes = 2;
    private Integer recStrangerTtsMode = 1;
    /**
     * Custom strings with no initializer default to null, and no validator checks them.
     */
    private String recStrangerTtsCustom;
    private Integer recStrangerDisplayMode = 1;
    private String recStrangerDisplayCustom;
    private Integer recNotBioTtsMode = 1;
    private String recNotBioTtsCustom;
    private Integer recNotBioDisplayMode = 1;
    private String recNotBioDisplayCustom;
    private Integer recNoPerTtsMode = 2;
    private String recNoPerTtsCustom;
    private Integer recNoPerDisplayMode = 1;
    private String recNoPerDisplayCustom;
    private Integer recStrangerOpenDoor = 0;
    private Integer recMultiplayer = 0;
    private Integer recSnapshotSave = 1;
    private Integer recRecordSave = 1;
    private Integer recRecordSaveDays = 7;
    private Integer recRecordUploadMode = 1;
    private Integer recWhitelistIdcard = 0;
    private Integer recModeFaceEnable = 1;
    private Integer recModeCardEnable = 1;
    private Integer recModeCardIntf = 1;
    private Integer recModeCardIntfPort = 3;
    private String recModeCardIntfPortCustom;
    private Integer recModeCardIntfBaudrate = 4;
    private Integer recModeIdcardEnable = 0;
    private Integer recModeIdcardIntf = 3;
    private Integer recModeIdcardIntfPort = 2;
    private String recModeIdcardIntfPortCustom;
    private Integer recModeIdcardIntfBaudrate = 4;
    private Integer recModeQrcodeEnable = 0;
    private Integer recModeQrcodeIntf = 1;
    private Integer recModeQrcodeIntfPort = 2;
    private String recModeQrcodeIntfPortCustom;
    private Integer recModeQrcodeIntfBaudrate = 4;
    private Integer recModePalmEnable = 0;
    private Integer recModeFingerEnable = 0;
    private Integer pciRelayOut = 1;
    private Integer pciRelayMode = 1;
    /**
     * The default of 1000 sits well inside the 0 to 25500 range that validatePciConfig accepts.
     */
    private Integer pciRelayDelay = 1000;
    private Integer pciWgType = 1;
    private Integer pciWgOut = 0;
    private Integer pciComOut = 0;
    private String pciComOutCustom;
    private Integer pciComOutPort = 4;
    private String pciComOutPortCustom;
    private Integer pciComOutBaudrate = 4;
    private Integer pciLedAlwaysEnable = 0;
    private Integer pciLedColorStranger = 1;
    /**
     * Not covered by validateUiConfig, so any string, including null, passes.
     */
    private String uiCompanyName;
    private Integer uiShowIp = 1;
    private Integer uiShowSn = 1;
    private Integer uiShowPersonCount = 1;
    private Integer uiScreensaverWait = 60;
    /**
     * Upload URLs default to null, which validateSevConfig treats as unset and skips.
     */
    private String sevUploadRecRecordUrl;
    private String sevUploadDevHeartbeatUrl;
    private Integer sevUploadDevHeartbeatInterval = 60;
    private String sevUploadRegPersonUrl;
    private String sevUploadRegFingerUrl;
    private String sevUploadAlarmUrl;
    private String sevUploadRegPalmUrl;
    private Integer sevUploadRecStrangerDataEnable = 1;
    private Integer sevUploadRecSnapshotEnable = 1;
    private Integer sevUploadRecCardDataEnable = 1;
    private Integer sevUploadRecIdcardDataEnable = 1;
    private Integer sevUploadRecQrcodeDataEnable = 0;

    /**
     * Bounds are inclusive throughout, so recThreshold1vN = 50 or 100 passes and 49 fails with
     * CODE_100401. Codes 100401 to 100422 follow the order of the checks, one code per field.
     */
    public void validateRecConfig() throws CgiErrorException {
        if (recThreshold1vN < 50 || recThreshold1vN > 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100401);
        }

        if (recThreshold1v1 < 50 || recThreshold1v1 > 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100402);
        }

        if (recInterval < 1 || recInterval > 60) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100403);
        }

        if (recDistance < 0 || recDistance > 6) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100404);
        }

        if (recRank < 1 || recRank > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100405);
        }

        // Set-membership checks compare against int literals, so the Integer is unboxed and
        // compared by value rather than by reference. For example, recSucTtsMode = 3 is neither 1,
        // 2 nor 100 and fails with CODE_100406.
        if (recSucTtsMode != 1 && recSucTtsMode != 2 && recSucTtsMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100406);
        }

        if (recSucDisplayMode != 1 && recSucDisplayMode != 2 && recSucDisplayMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100407);
        }

        if (recStrangerEnable < 0 || recStrangerEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100408);
        }

        if (recIsStrangerTimes < 1 || recIsStrangerTimes > 10) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100409);
        }

        if (recStrangerTtsMode != 1 && recStrangerTtsMode != 2 && recStrangerTtsMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100410);
        }

        // Unlike the TTS modes, the stranger, not-bio and no-person display modes accept only 1 or
        // 100. A value of 2, valid for the matching TTS field, fails here with CODE_100411.
        if (recStrangerDisplayMode != 1 && recStrangerDisplayMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100411);
        }

        if (recNotBioTtsMode != 1 && recNotBioTtsMode != 2 && recNotBioTtsMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100412);
        }

        if (recNotBioDisplayMode != 1 && recNotBioDisplayMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100413);
        }

        if (recNoPerTtsMode != 1 && recNoPerTtsMode != 2 && recNoPerTtsMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100414);
        }

        if (recNoPerDisplayMode != 1 && recNoPerDisplayMode != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100415);
        }

        if (recStrangerOpenDoor < 0 || recStrangerOpenDoor > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100416);
        }

        if (recMultiplayer < 0 || recMultiplayer > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100417);
        }

        if (recSnapshotSave < 0 || recSnapshotSave > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100418);
        }

        if (recRecordSave < 0 || recRecordSave > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100419);
        }

        // With recRecordSaveDays = 61 every earlier check must pass first; this check then throws
        // CODE_100420.
        if (recRecordSaveDays < 1 || recRecordSaveDays > 60) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100420);
        }

        if (recRecordUploadMode < 1 || recRecordUploadMode > 2) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100421);
        }

        if (recWhitelistIdcard < 0 || recWhitelistIdcard > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100422);
        }

    }

    /**
     * Checks the recognition-mode settings in three similar blocks, for card, ID card and QR code,
     * each with its enable flag, an interface value of 1 to 3, a port and a baudrate of 1 to 4.
     * Face, palm and finger have only their 0/1 enable flags. Codes run from 100423 to 100437 in
     * check order.
     */
    public void validateRecModeConfig() throws CgiErrorException {
        if (recModeFaceEnable < 0 || recModeFaceEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100423);
        }
        if (recModeCardEnable < 0 || recModeCardEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100424);
        }
        if (recModeCardIntf < 1 || recModeCardIntf > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100425);
        }
        // Ports accept 1 through 4 or the separate value 100. For example, 5 fails with
        // CODE_100426, while 100 passes.
        if (recModeCardIntfPort != 1 && recModeCardIntfPort != 2 && recModeCardIntfPort != 3
                && recModeCardIntfPort != 4 && recModeCardIntfPort != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100426);
        }
        if (recModeCardIntfBaudrate < 1 || recModeCardIntfBaudrate > 4) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100427);
        }

        if (recModeIdcardEnable < 0 || recModeIdcardEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100428);
        }

        if (recModeIdcardIntf < 1 || recModeIdcardIntf > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100429);
        }
        if (recModeIdcardIntfPort != 1 && recModeIdcardIntfPort != 2 && recModeIdcardIntfPort != 3
                && recModeIdcardIntfPort != 4 && recModeIdcardIntfPort != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100430);
        }
        if (recModeIdcardIntfBaudrate < 1 || recModeIdcardIntfBaudrate > 4) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100431);
        }

        if (recModeQrcodeEnable < 0 || recModeQrcodeEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100432);
        }

        if (recModeQrcodeIntf < 1 || recModeQrcodeIntf > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100433);
        }
        if (recModeQrcodeIntfPort != 1 && recModeQrcodeIntfPort != 2 && recModeQrcodeIntfPort != 3
                && recModeQrcodeIntfPort != 4 && recModeQrcodeIntfPort != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100434);
        }
        if (recModeQrcodeIntfBaudrate < 1 || recModeQrcodeIntfBaudrate > 4) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100435);
        }

        if (recModePalmEnable < 0 || recModePalmEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100436);
        }

        if (recModeFingerEnable < 0 || recModeFingerEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100437);
        }
    }

    /**
     * Checks the relay, Wiegand, serial output and LED settings, using codes 100438 to 100447 in
     * check order.
     */
    public void validatePciConfig() throws CgiErrorException {
        if (pciRelayOut < 0 || pciRelayOut > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100438);
        }

        if (pciRelayMode < 1 || pciRelayMode > 2) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100439);
        }
        // With inclusive bounds, 25500 passes and 25501 fails with CODE_100440.
        if (pciRelayDelay < 0 || pciRelayDelay > 25500) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100440);
        }

        if (pciWgType < 1 || pciWgType > 3) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100441);
        }
        // Wiegand output accepts 0, 1, 2 or 100, so 3 fails with CODE_100442.
        if (pciWgOut != 0 && pciWgOut != 1 && pciWgOut != 2 && pciWgOut != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100442);
        }
        // Serial output allows one more value than the Wiegand output: 0 through 3, or 100.
        if (pciComOut != 0 && pciComOut != 1 && pciComOut != 2 && pciComOut != 3 && pciComOut != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100443);
        }
        if (pciComOutPort != 1 && pciComOutPort != 2 && pciComOutPort != 3 && pciComOutPort != 4 && pciComOutPort != 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100444);
        }
        if (pciComOutBaudrate < 1 || pciComOutBaudrate > 4) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100445);
        }

        if (pciLedAlwaysEnable < 0 || pciLedAlwaysEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100446);
        }

        if (pciLedColorStranger < 1 || pciLedColorStranger > 2) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100447);
        }

    }

    /**
     * Checks the three 0/1 display flags and the screensaver wait, using codes 100448 to 100451.
     */
    public void validateUiConfig() throws CgiErrorException {
        if (uiShowIp < 0 || uiShowIp > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100448);
        }

        if (uiShowSn < 0 || uiShowSn > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100449);
        }
        if (uiShowPersonCount < 0 || uiShowPersonCount > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100450);
        }

        // Only a lower bound applies, so 0 and any positive value pass, and only a negative value
        // throws CODE_100451.
        if (uiScreensaverWait < 0) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100451);
        }

    }

    /**
     * Checks the six upload URLs first and then the numeric settings. The codes are not
     * consecutive in source order: the first three URLs use 100452 to 100454, the next three use
     * 100461 to 100463, and the numeric checks use 100455 to 100460.
     */
    public void validateSevConfig() throws CgiErrorException {
        // A null URL skips the RegexUtils.isURL check, so only URLs that were actually set must
        // match it.
        if (null != sevUploadRecRecordUrl && !RegexUtils.isURL(sevUploadRecRecordUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100452);
        }
        if (null != sevUploadDevHeartbeatUrl && !RegexUtils.isURL(sevUploadDevHeartbeatUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100453);
        }
        if (null != sevUploadRegPersonUrl && !RegexUtils.isURL(sevUploadRegPersonUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100454);
        }
        // The finger, alarm and palm URLs take codes 100461 to 100463 rather than continuing from
        // 100454.
        if (null != sevUploadRegFingerUrl && !RegexUtils.isURL(sevUploadRegFingerUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100461);
        }
        if (null != sevUploadAlarmUrl && !RegexUtils.isURL(sevUploadAlarmUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100462);
        }
        if (null != sevUploadRegPalmUrl && !RegexUtils.isURL(sevUploadRegPalmUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100463);
        }

        // The numeric checks run only after all six URLs pass, so one request with both a bad URL
        // and a bad flag reports the URL's code.
        if (sevUploadRecStrangerDataEnable < 0 || sevUploadRecStrangerDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100455);
        }

        if (sevUploadRecSnapshotEnable < 0 || sevUploadRecSnapshotEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100456);
        }
        // The heartbeat interval must be 10 to 300 inclusive. For example, 5 fails with
        // CODE_100457, but only after both preceding flags pass; the default of 60 passes.
        if (sevUploadDevHeartbeatInterval < 10 || sevUploadDevHeartbeatInterval > 300) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100457);
        }

        if (sevUploadRecCardDataEnable < 0 || sevUploadRecCardDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100458);
        }

        if (sevUploadRecIdcardDataEnable < 0 || sevUploadRecIdcardDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100459);
        }
        if (sevUploadRecQrcodeDataEnable < 0 || sevUploadRecQrcodeDataEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100460);
        }
    }

}
