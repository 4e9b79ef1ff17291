/*
 * Carries one access-control time zone to create or update: its number, its name and a start and
 * end time for each weekday. validate checks the number, then the name, then each day from Sunday
 * to Saturday through compareTime, and throws on the first failure, so the error code reflects the
 * earliest bad field. Lombok @Data generates the getters and setters.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;
import lombok.Data;

@Data
public class AcTimezoneMergeReq {
    /**
     * 门禁时区编号 1-100
     */
    private Integer acTzNumber;

    /**
     * 门禁时区名称
     */
    private String acTzName;

    /**
     * 星期日开始时间
     */
    private String sunStart;

    /**
     * 星期日结束时间
     */
    private String sunEnd;

    /**
     * 星期一开始时间
     */
    private String monStart;

    /**
     * 星期一结束时间
     */
    private String monEnd;

    /**
     * 星期二开始时间
     */
    private String tueStart;

    /**
     * 星期二结束时间
     */
    private String tueEnd;

    /**
     * 星期三开始时间
     */
    private String wedStart;

    /**
     * 星期三结束时间
     */
    private String wedEnd;

    /**
     * 星期四开始时间
     */
    private String thursStart;

    /**
     * 星期四结束时间
     */
    private String thursEnd;

    /**
     * 星期五开始时间
     */
    private String friStart;

    /**
     * 星期五结束时间
     */
    private String friEnd;

    /**
     * 星期六开始时间
     */
    private String satStart;

    /**
     * 星期六结束时间
     */
    private String satEnd;

    /**
     * 验证参数
     */
    public void validate() throws CgiErrorException {
        // A missing number or one outside 1-100, e.g. 0 or 101, fails with CODE_101401 before any
        // other check runs.
        if (null == acTzNumber || acTzNumber <= 0 || acTzNumber > 100) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101401);
        }

        // Zone 1 passes the range check but may not be written, so it fails separately with
        // CODE_101406.
        if (acTzNumber == 1) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101406);

        }
        if (StringUtils.isBlank(acTzName)) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101403);
        }

        // Every day needs both times set, because compareTime rejects a null; a request that fills
        // only Monday to Friday still fails on Sunday.
        compareTime(sunStart, sunEnd);
        compareTime(monStart, monEnd);
        compareTime(tueStart, tueEnd);
        compareTime(wedStart, wedEnd);
        compareTime(thursStart, thursEnd);
        compareTime(friStart, friEnd);
        compareTime(satStart, satEnd);
    }

    /**
     * 验证结束时间需晚于开始时间
     */
    private void compareTime(String start, String end) throws CgiErrorException {
        // Times must be "HH:MM" with exactly two digits on each side. "08:30" becomes 8*60+30 =
        // 510 minutes; "8:30", "08:" and a missing time fail, and non-digits fall into the catch
        // below.
        try {
            if (null == start || null == end || !start.contains(":") || !end.contains(":")) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101404);
            }
            String[] startArray = start.split(":");
            if (startArray[0].length() != 2 || startArray[1].length() != 2) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101404);
            }
            int totalStart = Integer.parseInt(startArray[0]) * 60 + Integer.parseInt(startArray[1]);

            String[] endArray = end.split(":");
            if (endArray[0].length() != 2 || endArray[1].length() != 2) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101404);
            }
            int totalEnd = Integer.parseInt(endArray[0]) * 60 + Integer.parseInt(endArray[1]);

            // An equal end fails too: start "08:30" and end "08:30" both give 510, so each day
            // must span at least one minute.
            if (totalEnd <= totalStart) {
                throw new CgiErrorException(CgiErrorEnum.CODE_101404);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            throw new CgiErrorException(CgiErrorEnum.CODE_101404);
        }
    }
}
