/*
 * Holds the face-recognition settings for a device, each field starting at its documented default,
 * and checks them in validateRecConfig. Lombok's @Data supplies getters, setters, equals, hashCode
 * and toString, so a caller can change just the fields it needs and leave the rest at their
 * defaults. validateRecConfig reads the numeric fields in a fixed order and throws a
 * CgiErrorException carrying the code tied to the first field out of range. The free-text custom
 * fields are never checked.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

@Data
public class DeviceSetRecConfigReq {
    /**
     * 说明：1V(N)识别阈值，为防重机制阈值。低于此阈值，用户无法在当前摄像机通过。
     * 可选值：50-100，默认值65
     */
    private Integer recThreshold1vN = 65;

    /**
     * 说明：1V1识别阈值，低于此阈值，无法正常识别。
     * 可选值：50-100，默认值60
     */
    private Integer recThreshold1v1 = 60;

    /**
     * 说明：识别间隔,识别成功的时间间隔，单位s
     * 可选值：1-60，默认值3秒
     */
    private Integer recInterval = 3;

    /**
     * 说明：人员识别距离，单位米
     * 可选值：0-6，默认值0
     */
    private Integer recDistance = 0;

    /**
     * 可选值：1-3，默认值1
     */
    private Integer recRank = 1;

    /**
     * 说明：成功识别TTS权限信息模式
     * 可选值：1,2,100:为系统默认值2（1:为不提示 2:名字+状态+异常状态 100:自定义）
     */
    private Integer recSucTtsMode = 2;

    /**
     * 说明：成功识别TTS权限信息自定义模式
     * recSucTtsMode=100时可传入制定内容。
     */
    private String recSucTtsCustom = "{name}";

    /**
     * 说明：成功识别显示信息信息模式
     * 可选值：1,2,100:为系统默认值1（1:名字+状态 2:自定义 100:关闭屏显）
     */
    private Integer recSucDisplayMode = 1;

    /**
     * 说明：成功识别显示信息信息自定义模式
     * recSucDisplayMode=2时可自定义内容。
     */
    private String recSucDisplayCustom = "{name}";

    /**
     * 说明：陌生人识别功能
     * 可选值：1 开；0 关；默认1
     */
    private Integer recStrangerEnable = 1;

    /**
     * 说明：陌生人识别次数
     * 可选值：支持传入1-10次，默认成功识别2次触发功能。
     */
    private Integer recIsStrangerTimes = 2;

    /**
     * 说明：陌生人识别提示模式
     * 可选值：1,2,100:默认为1（1:不提示 2:提示 100：自定义）
     */
    private Integer recStrangerTtsMode = 1;

    /**
     * 说明：陌生人识别提示自定义播报
     * recStrangerTtsMode=100时可自定义内容。
     */
    private String recStrangerTtsCustom;

    /**
     * 说明：陌生人识别提示模式
     * 可选值：1,100:默认为1（1:屏显 100 屏显自定义模式
     */
    private Integer recStrangerDisplayMode = 1;

    /**
     * 说明：陌生人屏显自定义模式
     */
    private String recStrangerDisplayCustom;

    /**
     * 说明：活体检测失败按照陌生人提示
     * 可选值：1,2,100：默认为1（1:不提示 2:提示 100：自定义）
     */
    private Integer recNotBioTtsMode = 1;

    /**
     * 说明：活体检测失败自定义播报
     * recNotBioTtsMode=100时可自定义内容。
     */
    private String recNotBioTtsCustom;

    /**
     * 说明：活体检测失败屏显模式
     * 可选值：1,100：默认为1（1:屏显 100 屏显自定义模式
     */
    private Integer recNotBioDisplayMode = 1;

    /**
     * 说明：活体检测失败屏显自定义模式
     */
    private String recNotBioDisplayCustom;

    /**
     * 说明：无此人权限提示模式
     * 可选值：1,2,100：默认为2（1:不提示 2:提示 100：自定义）
     */
    private Integer recNoPerTtsMode = 2;

    /**
     * 说明：无此人权限模式模式
     * recNoPerTtsMode=100时可自定义内容。
     */
    private String recNoPerTtsCustom;

    /**
     * 说明：无此人权限屏幕显示模式
     * 可选值：1,100：默认为1（1:屏显 100 屏显自定义模式
     */
    private Integer recNoPerDisplayMode = 1;

    /**
     * 说明：无此人权限屏幕显示自定义模式
     */
    private String recNoPerDisplayCustom;

    /**
     * 说明：陌生人识别开门
     * 可选值：1 开；0 关；默认关闭。
     */
    private Integer recStrangerOpenDoor = 0;

    /**
     * 说明：允许多人同时识别
     * 可选值：1 开；0 关；默认关闭。
     */
    private Integer recMultiplayer = 0;

    /**
     * 说明：识别时保存截图
     * 可选值：1 开；0 关；
     */
    private Integer recSnapshotSave = 1;

    /**
     * 说明：识别时是否保存视频
     * 可选值：1 开；0 关；
     */
    private Integer recRecordSave = 1;

    /**
     * 说明：视频保存天数
     * 可选值：1-60
     */
    private Integer recRecordSaveDays = 7;

    /**
     * 说明：抓拍截图与视频上传模式
     * 可选值：1立刻 2 空闲 ：默认为1
     */
    private Integer recRecordUploadMode = 1;

    /**
     * 说明：识别通过时是否校验证件（目前默认全部为不校验）
     * recWhitelistIdcard 可选值：0-1，0 不校验（默认）
     */
    private Integer recWhitelistIdcard = 0;

    /**
     * Checks stop at the first failure, so only one code is reported. With recThreshold1vN at 40
     * and recInterval at 0, the caller sees CODE_100401 only. Each field is unboxed for
     * comparison, so a field set to null raises NullPointerException rather than
     * CgiErrorException.
     */
    public void validateRecConfig() throws CgiErrorException {
        // Both bounds are inclusive: 50 and 100 pass, while 49 and 101 fail.
        if (this.recThreshold1vN < 50 || this.recThreshold1vN > 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100401);

        if (this.recThreshold1v1 < 50 || this.recThreshold1v1 > 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100402);

        // Seconds between successful recognitions. Zero is rejected here, so the lowest accepted
        // interval is 1.
        if (this.recInterval < 1 || this.recInterval > 60)
            throw new CgiErrorException(CgiErrorEnum.CODE_100403);

        // Unlike the interval above, zero is accepted here, which keeps the default of 0 valid.
        if (this.recDistance < 0 || this.recDistance > 6)
            throw new CgiErrorException(CgiErrorEnum.CODE_100404);

        // Only 1, 2 or 3 pass.
        if (this.recRank < 1 || this.recRank > 3)
            throw new CgiErrorException(CgiErrorEnum.CODE_100405);

        // Comparing an Integer with an int literal unboxes it, so != tests the number, not the
        // object. Only 1, 2 and 100 pass.
        if (this.recSucTtsMode != 1 && this.recSucTtsMode != 2 && this.recSucTtsMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100406);

        // This display mode also accepts 2. The stranger, liveness-failure and no-permission
        // display modes further down accept only 1 or 100.
        if (this.recSucDisplayMode != 1 && this.recSucDisplayMode != 2 && this.recSucDisplayMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100407);

        // On/off fields like this one accept only 0 or 1. The same check repeats for the door,
        // multi-person, snapshot, record and ID-card flags below.
        if (this.recStrangerEnable < 0 || this.recStrangerEnable > 1)
            throw new CgiErrorException(CgiErrorEnum.CODE_100408);

        // From 1 to 10 inclusive. The default of 2 passes.
        if (this.recIsStrangerTimes < 1 || this.recIsStrangerTimes > 10)
            throw new CgiErrorException(CgiErrorEnum.CODE_100409);

        if (this.recStrangerTtsMode != 1 && this.recStrangerTtsMode != 2 && this.recStrangerTtsMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100410);

        // Only 1 or 100 pass. A value of 2, which is valid for the speech mode just above, fails
        // here with CODE_100411.
        if (this.recStrangerDisplayMode != 1 && this.recStrangerDisplayMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100411);

        if (this.recNotBioTtsMode != 1 && this.recNotBioTtsMode != 2 && this.recNotBioTtsMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100412);

        if (this.recNotBioDisplayMode != 1 && this.recNotBioDisplayMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100413);

        if (this.recNoPerTtsMode != 1 && this.recNoPerTtsMode != 2 && this.recNoPerTtsMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100414);

        if (this.recNoPerDisplayMode != 1 && this.recNoPerDisplayMode != 100)
            throw new CgiErrorException(CgiErrorEnum.CODE_100415);

        if (this.recStrangerOpenDoor < 0 || this.recStrangerOpenDoor > 1)
            throw new CgiErrorException(CgiErrorEnum.CODE_100416);

        if (this.recMultiplayer < 0 || this.recMultiplayer > 1)
            throw new CgiErrorException(CgiErrorEnum.CODE_100417);

        if (this.recSnapshotSave < 0 || this.recSnapshotSave > 1)
            throw new CgiErrorException(CgiErrorEnum.CODE_100418);

        if (this.recRecordSave < 0 || this.recRecordSave > 1)
            throw new CgiErrorException(CgiErrorEnum.CODE_100419);

        // This range is checked even when recRecordSave is 0, so an out-of-range day count fails
        // although recording is off.
        if (this.recRecordSaveDays < 1 || this.recRecordSaveDays > 60)
            throw new CgiErrorException(CgiErrorEnum.CODE_100420);

        // Only 1 or 2 pass.
        if (this.recRecordUploadMode < 1 || this.recRecordUploadMode > 2)
            throw new CgiErrorException(CgiErrorEnum.CODE_100421);

        // This is the last check. Getting past it means every numeric field is in range, and the
        // method returns normally without changing any field.
        if (this.recWhitelistIdcard < 0 || this.recWhitelistIdcard > 1)
            throw new CgiErrorException(CgiErrorEnum.CODE_100422);
    }
}
