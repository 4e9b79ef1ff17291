/*
 * Holds the Wi-Fi settings for a set-Wi-Fi request, and validate() throws a CgiErrorException with
 * a per-field code at the first bad field; ip, gateway and dns are checked only when dhcpEnable is
 * 0, and pwd is not checked.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description 设置WIFI请求参数
 */
@Data
public class DeviceSetWifiReq {

    // wifi名称
    private String ssid;

    // wifi密码
    private String pwd = "";

    // 是否开启DHCP
    private Integer dhcpEnable;

    // ip地址
    private String ip;

    // Gateway 	地址
    private String gateway;

    // DNS 	地址
    private String dns;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(ssid)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100705);
        }
        // Only 0 or 1 pass, so null, -1 or 2 give 100701. This test runs before the DHCP branch so
        // that dhcpEnable == 1 cannot unbox a null.
        if (null == dhcpEnable || dhcpEnable < 0 || dhcpEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100701);
        }

        // 开启DHCP时无需校验静态地址参数
        if (dhcpEnable == 1) {
            return;
        }

        // The order sets the reported code: a bad ip gives 100702 even when gateway and dns are
        // also bad.
        if (!RegexUtils.isIP(ip)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100702);
        }

        if (!RegexUtils.isIP(gateway)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100703);
        }

        if (!RegexUtils.isIP(dns)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100704);
        }
    }

}
