/*
 * Checks that request validation rejects chosen bad inputs with specific error codes. Each test
 * builds a request, sets some fields and leaves the rest unset, then hands a validation method
 * reference to assertCode.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Each failure is reported with the code whose message names the failing field.
 */
class ReportedCodeTest {

    private static void assertCode(CgiErrorEnum expected, Executable validate) {
        // Comparison is by getCode value. The check fails if validation throws nothing, throws
        // another exception type, or throws with a different code.
        assertEquals(expected.getCode(), assertThrows(CgiErrorException.class, validate).getError().getCode());
    }

    @Test
    void badPalmUploadUrlInDeviceSetConfig() {
        DeviceSetConfigReq req = new DeviceSetConfigReq();
        req.setSevUploadRegPalmUrl("not a url");
        assertCode(CgiErrorEnum.CODE_100463, req::validateSevConfig);
    }

    @Test
    void emptyFingerFeature() {
        FingerMergeReq req = new FingerMergeReq();
        req.setPersonSn("P1");
        req.setFingerId("F1");
        req.setFingerNum(11);
        assertCode(CgiErrorEnum.CODE_101504, req::validate);
    }

    @Test
    void emptyPalmFeature() {
        PalmMergeReq req = new PalmMergeReq();
        req.setPersonSn("P1");
        req.setPalmId("M1");
        req.setPalmNum(1);
        assertCode(CgiErrorEnum.CODE_101704, req::validate);
    }

    @Test
    void missingOrCutTimeInAcTimezoneMerge() {
        AcTimezoneMergeReq req = new AcTimezoneMergeReq();
        req.setAcTzNumber(2);
        req.setAcTzName("Day");
        req.setSunStart("08:00");
        // Only sunStart is set here, so validation must report the missing time with CODE_101404.
        assertCode(CgiErrorEnum.CODE_101404, req::validate);
        // The same request is reused: sunEnd is now set but cut off after the colon, and
        // validation must still give CODE_101404.
        req.setSunEnd("18:");
        assertCode(CgiErrorEnum.CODE_101404, req::validate);
    }
}
