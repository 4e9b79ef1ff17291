/*
 * Holds a device's on-screen display settings, with defaults set when the object is built.
 * validateUiConfig checks them in order and throws CgiErrorException carrying the code for the
 * first bad field.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 设置UI参数
 *
 */
@Data
public class DeviceSetUiConfigReq {

    /** UI-参数 */
    private String uiCompanyName;
    /**
     * The three show flags accept only 0 or 1 and default to 1.
     */
    private Integer uiShowIp = 1;
    private Integer uiShowSn = 1;
    private Integer uiShowPersonCount = 1;
    private Integer uiScreensaverWait = 60;


    /** UI-验证 */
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
        // Only a lower bound applies: 0 and any positive wait pass, and -1 throws. uiCompanyName
        // is never checked.
        if (uiScreensaverWait < 0) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100451);
        }
    }
}
