/*
 * Carries a device's network settings and validates them: dhcpEnable must be 0 or 1, and with DHCP
 * off the IP, gateway, subnet mask and DNS must each pass RegexUtils.isIP. Each field that fails
 * has its own error code.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class DeviceSetNetworkReq {
    /**
     * 是否使用 DHCP 功能（0 未启用，1 启用）
     */
    private Integer dhcpEnable;

    /**
     * IP 地址
     */
    private String ip;

    /**
     * 网关
     */
    private String gateway;

    /**
     * 子网掩码
     */
    private String subnetMask = "255.255.255.0";

    /**
     * 首选 DNS
     */
    private String dns;
    
    /**
     * 验证参数
     */
    public void validate() throws CgiErrorException {
        if (null == dhcpEnable || dhcpEnable < 0 || dhcpEnable > 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100601);
        }
        // With DHCP enabled, validate returns here and leaves the address fields unchecked,
        // whatever they hold.
        if (dhcpEnable == 1) {
            return;
        }
        if (!RegexUtils.isIP(ip)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100602);
        }
        if (!RegexUtils.isIP(gateway)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100603);
        }
        if (!StringUtils.isEmpty(subnetMask) && !RegexUtils.isIP(subnetMask)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100604);
        }
        if (!RegexUtils.isIP(dns)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100605);
        }
    }
}
