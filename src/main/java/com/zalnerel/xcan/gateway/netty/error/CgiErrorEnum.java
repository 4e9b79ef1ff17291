/*
 * Lists the result codes a device command can report, each pairing a string code with an English
 * message; CODE_000 is the success entry and the rest describe failures. A static block copies the
 * pairs into valueMap so findMsgByCode can map a code string back to its message, while getCode
 * and getMsg serve callers that already hold a constant, such as RespWrapper and
 * CgiErrorException. Six-digit codes are grouped by their first four digits, so 1004xx holds the
 * rec*, pci*, ui* and sev* parameter checks and 1009xx the person checks.
 */
package com.zalnerel.xcan.gateway.netty.error;

import java.util.HashMap;
import java.util.Map;

/**
 * CGI Error code enum
 *
 */
public enum CgiErrorEnum {

    /**
     * The only negative code in the list; its message asks the caller to retry later.
     */
    CODE_1("-1", "The device is busy,please try again later"),
    /**
     * Success code and message reused by both RespWrapper.wrapSuccess forms.
     */
    CODE_000("000", "Successful"),
    /**
     * The short codes up to 3504 cover request, connection and internal errors rather than the
     * six-digit per-parameter groups.
     */
    CODE_401("401", "Illegal request,authentication failed"),
    CODE_1000("1000", "Request parameter error"),
    CODE_1001("1001", "length is an integer between 0–1000"),
    CODE_1002("1002", "The device is not connected to the gateway"),
    CODE_1003("1003", "SDK request link does not exist"),
    /**
     * The 1500, 2500 and 3500 codes split internal failures by layer: device side, SDK server and
     * middleware; 3504 is the middleware case where no device answer arrived.
     */
    CODE_1500("1500", "Device-side internal error"),
    CODE_2500("2500", "SDK server internal error"),
    CODE_3500("3500", "Middleware service internal error"),
    CODE_3504("3504", "The middleware service did not obtain the information returned by the device"),
    CODE_100201("100201", "Device restart failed, not ROOT"),
    /**
     * 1003xx holds the oldPwd and newPwd checks; 1018xx further down has a second set of password
     * messages under other codes.
     */
    CODE_100301("100301", "When setting a password for the first time, the new password must be the same as the old password"),
    CODE_100302("100302", "oldPwd verification failed"),
    CODE_100303("100303", "newPwd parameter cannot be empty"),
    CODE_100304("100304", "newPwd should be between 6 and 20 characters and contains only letters and numbers"),
    /**
     * 1004xx runs from 100401 to 100463 and pairs each settings parameter with its allowed values,
     * written either as a slash list such as 1/2/100 or as an integer range.
     */
    CODE_100401("100401", "recThreshold1vN is an integer between 50–100"),
    CODE_100402("100402", "recThreshold1v1 is an integer between 50–100"),
    CODE_100403("100403", "recInterval is an integer between 1–60"),
    CODE_100404("100404", "recDistance is an integer between 0–6"),
    CODE_100405("100405", "recRank is an integer between 1–3"),
    CODE_100406("100406", "recSucTtsMode is 1/2/100"),
    CODE_100407("100407", "recSucDisplayMode is 1/2/100"),
    CODE_100408("100408", "recStrangerEnable is 0/1"),
    CODE_100409("100409", "recIsStrangerTimes is an integer between 1–10"),
    CODE_100410("100410", "recStrangerTtsMode is 1/2/100"),
    CODE_100411("100411", "recStrangerDisplayMode is 1/100"),
    CODE_100412("100412", "recNotBioTtsMode is 1/2/100"),
    CODE_100413("100413", "recNotBioDisplayMode is 1/100"),
    CODE_100414("100414", "recNoPerTtsMode is 1/2/100"),
    CODE_100415("100415", "recNoPerDisplayMode is 1/100"),
    CODE_100416("100416", "recStrangerOpenDoor is 0/1"),
    CODE_100417("100417", "recMultiplayer is 0/1"),
    CODE_100418("100418", "recSnapshotSave is 0/1"),
    CODE_100419("100419", "recRecordSave is 0/1"),
    CODE_100420("100420", "recRecordSaveDays is an integer between 1–60"),
    CODE_100421("100421", "recRecordUploadMode is 1/2"),
    CODE_100422("100422", "recWhitelistIdcard is 0/1"),
    CODE_100423("100423", "recModeFaceEnable is 0/1"),
    CODE_100424("100424", "recModeCardEnable is 0/1"),
    CODE_100425("100425", "recModeCardIntf is an integer between 1–3"),
    CODE_100426("100426", "recModeCardIntfPort is 1/2/3/4/100"),
    CODE_100427("100427", "recModeCardIntfBaudrate is an integer between 1–4"),
    CODE_100428("100428", "recModeIdcardEnable is 0/1"),
    CODE_100429("100429", "recModeIdcardIntf is an integer between 1–3"),
    CODE_100430("100430", "recModeIdcardIntfPort is 1/2/3/4/100"),
    CODE_100431("100431", "recModeIdcardIntfBaudrate is an integer between 1–4"),
    CODE_100432("100432", "recModeQrcodeEnable is 0/1"),
    CODE_100433("100433", "recModeQrcodeIntf is an integer between 1–3"),
    CODE_100434("100434", "recModeQrcodeIntfPort is 1/2/3/4/100"),
    CODE_100435("100435", "recModeQrcodeIntfBaudrate is an integer between 1–4"),
    CODE_100436("100436", "recModePalmEnable is 0/1"),
    CODE_100437("100437", "recModeFingerEnable is 0/1"),
    CODE_100438("100438", "pciRelayOut is 0/1"),
    CODE_100439("100439", "pciRelayMode is 1/2"),
    /**
     * Unlike the other ranges in this group, this one is stated with strict bounds, >0 and <25500.
     */
    CODE_100440("100440", "pciRelayDelay is an integer whose value is >0 and <25500"),
    CODE_100441("100441", "pciWgType is an integer between 1–3"),
    CODE_100442("100442", "pciWgOut is 0/1/2/100"),
    CODE_100443("100443", "pciComOut is 0/1/2/3/100"),
    CODE_100444("100444", "pciComOutPort is 1/2/3/4/100"),
    CODE_100445("100445", "pciComOutBaudrate is an integer between 1–4"),
    CODE_100446("100446", "pciLedAlwaysEnable is 0/1"),
    CODE_100447("100447", "pciLedColorStranger is 1/2"),
    /**
     * 100448 to 100451 cover ui* parameters, and 100452 onward cover sev* parameters.
     */
    CODE_100448("100448", "uiShowIp is 0/1"),
    CODE_100449("100449", "uiShowSn is 0/1"),
    CODE_100450("100450", "uiShowPersonCount is 0/1"),
    CODE_100451("100451", "uiScreensaverWait is an integer >=0"),
    /**
     * Several sev* entries require a URL instead of a number: 100452 to 100454 and 100461 to
     * 100463.
     */
    CODE_100452("100452", "sevUploadRecRecordUrl Must be a url address"),
    CODE_100453("100453", "sevUploadDevHeartbeatUrl Must be a url address"),
    CODE_100454("100454", "sevUploadRegPersonUrl Must be a url address"),
    CODE_100455("100455", "sevUploadRecStrangerDataEnable is 0/1"),
    CODE_100456("100456", "sevUploadRecSnapshotEnable is 0/1"),
    /**
     * 100457 is the only sev* entry with a numeric range, 10 to 300.
     */
    CODE_100457("100457", "sevUploadDevHeartbeatInterval is an integer between 10–300"),
    CODE_100458("100458", "sevUploadRecCardDataEnable is 0/1"),
    CODE_100459("100459", "sevUploadRecIdcardDataEnable is 0/1"),
    CODE_100460("100460", "sevUploadRecQrcodeDataEnable is 0/1"),
    CODE_100461("100461", "sevUploadRegFingerUrl Must be a url address"),
    CODE_100462("100462", "sevUploadAlarmUrl Must be a url address"),
    CODE_100463("100463", "sevUploadRegPalmUrl Must be a url address"),
    /**
     * 1005xx covers the content parameter: empty, longer than 255 characters, non-numeric, or a
     * value outside the interface definition.
     */
    CODE_100501("100501", "content cannot be empty"),
    CODE_100502("100502", "The length of content is limited to 255 characters"),
    CODE_100503("100503", "The value of content only allows numbers"),
    CODE_100504("100504", "The value of content is a non-interface definition, please refer to the interface documentation"),
    /**
     * 1006xx and 1007xx repeat the dhcpEnable, ip, gateway and dns messages under different codes;
     * only 1006xx has subnetMask and only 1007xx has ssid, so the numeric code is what tells them
     * apart.
     */
    CODE_100601("100601", "dhcpEnable is 0/1"),
    CODE_100602("100602", "ip Parameter format error"),
    CODE_100603("100603", "gateway Parameter format error"),
    CODE_100604("100604", "subnetMask Parameter format error"),
    CODE_100605("100605", "dns Parameter format error"),
    CODE_100701("100701", "dhcpEnable is 0/1"),
    CODE_100702("100702", "ip Parameter format error"),
    CODE_100703("100703", "gateway Parameter format error"),
    CODE_100704("100704", "dns Parameter format error"),
    CODE_100705("100705", "ssid can not be empty"),
    CODE_100801("100801", "type is an integer between 0–5"),
    CODE_100802("100802", "url Parameter format error"),
    /**
     * 1009xx holds the person checks, from sn and name through the validity fields to
     * passtimeList, which takes at most 3 time sets.
     */
    CODE_100901("100901", "sn can not be empty"),
    CODE_100902("100902", "The sn value only allows numbers and English letters, and the length is limited to 255 characters"),
    CODE_100903("100903", "name can not be empty"),
    CODE_100904("100904", "idCard can only be the ID number"),
    CODE_100905("100905", "acGroupNumber  is an integer between 0–50"),
    CODE_100906("100906", "verifyStyle is an integer between 0–100"),
    CODE_100907("100907", "expiredType is an integer between 0–7"),
    CODE_100908("100908", "validTime is a 13-digit timestamp"),
    CODE_100909("100909", "validCount is an integer greater than 0"),
    CODE_100910("100910", "verifyPwd is 6 characters"),
    /**
     * This message holds a %s placeholder that valueMap keeps as is, so findMsgByCode and getMsg
     * return it unformatted; a caller has to fill it, for example with String.format(getMsg(),
     * value).
     */
    CODE_100911("100911", "%s Personnel information already exists"),
    /**
     * Same text as 101006; valueMap is keyed by code, so equal messages under different codes do
     * not clash.
     */
    CODE_100912("100912", "Personnel information does not exist"),
    CODE_100913("100913", "type an integer between 1–3"),
    CODE_100914("100914", "key can not be empty"),
    CODE_100915("100915", "passtimeList can not be empty"),
    CODE_100916("100916", "passtimeList Contains up to 3 sets of time"),
    CODE_100917("100917", "passtime Parameter format error"),
    /**
     * 1010xx covers face image input: personSn, then imgBase64 or imgUrl, of which at least one
     * must be non-empty.
     */
    CODE_101001("101001", "personSn can not be empty"),
    CODE_101002("101002", "imgBase64 or imgUrl must have a value not empty"),
    CODE_101003("101003", "imgUrl Parameter format error"),
    CODE_101004("101004", "imgBase64 value format of is not correct, no need to add the header"),
    CODE_101005("101005", "easy is 0/1"),
    CODE_101006("101006", "Personnel information does not exist"),
    CODE_101007("101007", "imgBase64 Parameter format error"),
    CODE_101008("101008", "Failed to add face via imgBase64"),
    CODE_101009("101009", "imgBase64 failed to bind face library"),
    /**
     * 1011xx checks query filters: personType, findType, a startTime and endTime pair where
     * endTime must be later, and recordId.
     */
    CODE_101101("101101", "personType is an integer between 1–3"),
    CODE_101102("101102", "findType is an integer greater than 0"),
    CODE_101103("101103", "startTime Parameter format error"),
    CODE_101104("101104", "endTime Parameter format error"),
    CODE_101105("101105", "endTime should be greater then startTime"),
    CODE_101106("101106", "recordId should be greater then 0"),
    CODE_101201("101201", "type can not be empty"),
    CODE_101202("101202", "type is an integer between 1–5"),
    /**
     * 1013xx repeats the verifyStyle, expiredType, validTime and validCount messages of 100906 to
     * 100909, here for access control groups.
     */
    CODE_101301("101301", "The access control group id is invalid"),
    CODE_101302("101302", "Access control group already exists"),
    CODE_101303("101303", "verifyStyle is an integer between 0-100"),
    CODE_101304("101304", "expiredType is an integer between 0-7"),
    CODE_101305("101305", "validTime is a 13-digit timestamp"),
    CODE_101306("101306", "validCount is an integer greater than 0"),
    CODE_101307("101307", "Invalid time period id"),
    CODE_101308("101308", "name can not be empty"),
    CODE_101309("101309", "The access control group is in use and cannot be deleted"),
    CODE_101310("101310", "The default access control group is forbidden"),
    CODE_101401("101401", "Invalid time period id"),
    CODE_101402("101402", "time period exists"),
    CODE_101403("101403", "acTzName can not be empty"),
    CODE_101404("101404", "Incorrect time period format"),
    CODE_101405("101405", "Time period is in use and cannot be deleted"),
    CODE_101406("101406", "The default time period is forbidden"),
    /**
     * 1015xx (finger) and 1017xx (palm) mirror each other entry for entry, both limiting the
     * number to 11 to 25.
     */
    CODE_101501("101501", "personSn can not be empty"),
    CODE_101502("101502", "fingerId can not be empty"),
    CODE_101503("101503", "fingerNum is an integer between 11-25"),
    CODE_101504("101504", "feature can not be empty"),
    CODE_101505("101505", "personSn and fingerId cannot be empty at the same time"),
    CODE_101506("101506", "The Person does not exist"),
    /**
     * 1016xx checks versionCode, channel and apkUpgradeUrl; versionCode must exceed 20000, so
     * 20000 itself is out.
     */
    CODE_101601("101601", "versionCode cannot be empty and must be greater than 20000"),
    CODE_101602("101602", "channel cannot be empty"),
    CODE_101603("101603", "apkUpgradeUrl Must be a apk url address"),
    CODE_101701("101701", "personSn can not be empty"),
    CODE_101702("101702", "palmId can not be empty"),
    CODE_101703("101703", "palmNum is an integer between 11-25"),
    CODE_101704("101704", "feature can not be empty"),
    CODE_101705("101705", "personSn and palmId cannot be empty at the same time"),
    CODE_101706("101706", "The Person does not exist"),
    CODE_101801("101801", "oldPwd cannot be empty"),
    CODE_101802("101802", "newPwd cannot be empty"),
    CODE_101803("101803", "oldPwd don't match"),
    CODE_101901("101901", "key cannot be empty");

    /**
     * Codes are Strings, not numbers, so values such as "000" and "-1" keep their exact text,
     * leading zeros included.
     */
    private final String code;
    private final String msg;
    /**
     * Code-to-message index built once in the static block below; being package-private, it can be
     * read directly by other classes in this package.
     */
    final static Map<String, String> valueMap = new HashMap<>();

    /**
     * Enum constructors may not touch valueMap, which is only initialised after all constants
     * exist, so registration happens in the static block instead.
     */
    CgiErrorEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    static {
        // The codes listed are all distinct, so each gets its own entry; a repeated code would let
        // the later constant's message replace the earlier one.
        for (CgiErrorEnum value : CgiErrorEnum.values()) {
            valueMap.put(value.code, value.msg);
        }
    }

    /**
     * Returns null for a code that has no constant, such as the "-99" default used by
     * CgiErrorException.
     */
    public static String findMsgByCode(String code) {
        return valueMap.get(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
