package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.RegexUtils;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * @Description APK升级参数
 * 描述 	参数名 	            参数类型 	    正常范围 	 是否必填 	 默认值
 * 升级版本 versionCode 	整型 		 >20000          是 		无
 * 渠道 	channel 	    字符串 		                是 		无
 * URL地址 apkUpgradeUrl 	字符串 		                是 		无
 */
@Data
public class DeviceUpgradeApkReq {

    // 升级版本
    private Integer versionCode;

    // 渠道
    private String channel;

    // URL地址
    private String apkUpgradeUrl;

    public void validate() throws CgiErrorException {
        // versionCode must be strictly above 20000. So 20000 is rejected and 20001 passes.
        if (null == versionCode || versionCode <= 20000) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101601);
        }

        if (StringUtils.isEmpty(channel)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101602);
        }

        if (!RegexUtils.isURL(apkUpgradeUrl)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101603);
        }

        // The URL must also end in "apk". Both this and the format check report CODE_101603.
        if (!apkUpgradeUrl.endsWith("apk")) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101603);
        }
    }

}
