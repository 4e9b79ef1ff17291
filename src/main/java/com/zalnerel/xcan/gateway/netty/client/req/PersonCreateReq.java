package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

/**
 * 创建人员档案; also used to merge a person.
 */
@Data
public class PersonCreateReq {

    private String sn;
    private String name;
    private String idCard;
    private Integer acGroupNumber = 0;
    private Integer verifyStyle = 0;
    private Integer expiredType = 0;
    private Long validTimeBegin;
    private Long validTimeEnd;
    private Integer validCount;
    private String verifyPwd;

    public void validate() throws CgiErrorException {
        if (StringUtils.isEmpty(sn)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100901);
        }
        if (!sn.matches("[0-9A-Za-z]{1,255}")) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100902);
        }
        if (StringUtils.isBlank(name)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100903);
        }
        // Optional; when given it must be a resident ID number of 15 or 18 characters.
        if (!StringUtils.isEmpty(idCard) && !idCard.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100904);
        }
        if (null == acGroupNumber || acGroupNumber < 0 || acGroupNumber > 50) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100905);
        }
        if (null == verifyStyle || verifyStyle < 0 || verifyStyle > 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100906);
        }
        if (null == expiredType || expiredType < 0 || expiredType > 7) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100907);
        }
        if (null != validTimeBegin && String.valueOf(validTimeBegin).length() != 13) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100908);
        }
        if (null != validTimeEnd && String.valueOf(validTimeEnd).length() != 13) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100908);
        }
        if (null != validCount && validCount < 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100909);
        }
        if (!StringUtils.isEmpty(verifyPwd) && verifyPwd.length() != 6) {
            throw new CgiErrorException(CgiErrorEnum.CODE_100910);
        }
    }
}
