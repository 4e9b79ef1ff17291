package com.zalnerel.xcan.gateway.netty.client.req;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalnerel.xcan.gateway.netty.client.dto.PasstimeDto;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class NewRequestRulesTest {

    private static void assertCode(CgiErrorEnum expected, Executable validate) {
        CgiErrorException e = assertThrows(CgiErrorException.class, validate);
        assertEquals(expected.getCode(), e.getError().getCode());
    }

    @Test
    void deviceRequests() throws Exception {
        assertCode(CgiErrorEnum.CODE_101901, new DeviceEventReq()::validate);

        DeviceGetConfigReq getConfig = new DeviceGetConfigReq();
        assertCode(CgiErrorEnum.CODE_101201, getConfig::validate);
        getConfig.setType(6);
        assertCode(CgiErrorEnum.CODE_101202, getConfig::validate);

        DeviceSetCstConfigReq cst = new DeviceSetCstConfigReq();
        assertCode(CgiErrorEnum.CODE_100501, cst::validate);
        cst.setContent("1".repeat(256));
        assertCode(CgiErrorEnum.CODE_100502, cst::validate);
        cst.setContent("12a");
        assertCode(CgiErrorEnum.CODE_100503, cst::validate);

        DeviceSetLocalPwdReq pwd = new DeviceSetLocalPwdReq();
        assertCode(CgiErrorEnum.CODE_101801, pwd::validate);
        pwd.setOldPwd("123456");
        assertCode(CgiErrorEnum.CODE_101802, pwd::validate);

        DeviceSetUploadUrlReq url = new DeviceSetUploadUrlReq();
        url.setType(6);
        assertCode(CgiErrorEnum.CODE_100801, url::validate);
        url.setType(0);
        url.setUrl("not a url");
        assertCode(CgiErrorEnum.CODE_100802, url::validate);
        url.setUrl("http://127.0.0.1:8080/upload");
        assertDoesNotThrow(url::validate);
    }

    @Test
    void personCreateAndUpdate() {
        PersonUpdateReq p = new PersonUpdateReq();
        assertCode(CgiErrorEnum.CODE_100901, p::validate);
        p.setSn("P-1");
        assertCode(CgiErrorEnum.CODE_100902, p::validate);
        p.setSn("P1");
        p.setName(" ");
        assertCode(CgiErrorEnum.CODE_100903, p::validate);
        p.setName("Li");
        p.setIdCard("12345");
        assertCode(CgiErrorEnum.CODE_100904, p::validate);
        p.setIdCard("11010519491231002X");
        p.setAcGroupNumber(51);
        assertCode(CgiErrorEnum.CODE_100905, p::validate);
        p.setAcGroupNumber(50);
        p.setVerifyStyle(101);
        assertCode(CgiErrorEnum.CODE_100906, p::validate);
        p.setVerifyStyle(100);
        p.setExpiredType(8);
        assertCode(CgiErrorEnum.CODE_100907, p::validate);
        p.setExpiredType(7);
        p.setValidTimeEnd(1700000000L);
        assertCode(CgiErrorEnum.CODE_100908, p::validate);
        p.setValidTimeEnd(1700000000000L);
        p.setValidCount(0);
        assertCode(CgiErrorEnum.CODE_100909, p::validate);
        p.setValidCount(1);
        p.setVerifyPwd("12345");
        assertCode(CgiErrorEnum.CODE_100910, p::validate);
        p.setVerifyPwd("123456");
        assertDoesNotThrow(p::validate);
    }

    @Test
    void personFindAndPasstime() {
        PersonFindReq find = new PersonFindReq();
        find.setType(4);
        assertCode(CgiErrorEnum.CODE_100913, find::validate);
        find.setType(1);
        assertCode(CgiErrorEnum.CODE_100914, find::validate);

        PersonFindListReq list = new PersonFindListReq();
        list.setLength(1001);
        assertCode(CgiErrorEnum.CODE_1001, list::validate);

        PersonPasstimeMergeReq passtime = new PersonPasstimeMergeReq();
        assertCode(CgiErrorEnum.CODE_100901, passtime::validate);
        passtime.setSn("P1");
        assertCode(CgiErrorEnum.CODE_100915, passtime::validate);
        List<PasstimeDto> sets = new ArrayList<>(Collections.nCopies(4, new PasstimeDto()));
        passtime.setPasstimeList(sets);
        assertCode(CgiErrorEnum.CODE_100916, passtime::validate);
        PasstimeDto bad = new PasstimeDto();
        bad.setSat("8:00-18:00");
        passtime.setPasstimeList(List.of(new PasstimeDto(), bad));
        assertCode(CgiErrorEnum.CODE_100917, passtime::validate);
        passtime.setPasstimeList(sets.subList(0, 3));
        assertDoesNotThrow(passtime::validate);
    }

    @Test
    void recordFindListKeepsTheRecordRulesAndChecksLength() {
        RecordFindListReq list = new RecordFindListReq();
        list.setLength(10);
        list.setStartTime(1700000000L);
        assertCode(CgiErrorEnum.CODE_101103, list::validate);
        list.setStartTime(null);
        list.setLength(-1);
        assertCode(CgiErrorEnum.CODE_1001, list::validate);
    }
}
