/*
 * Holds a parking-guidance device's relay, Wiegand, serial-output and LED settings with defaults
 * that pass validation, and checks them in one pass. Lombok @Data generates the accessors, and
 * validatePciConfig throws CgiErrorException with a field-specific code at the first bad value.
 */
package com.zalnerel.xcan.gateway.netty.client.req;

import com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import lombok.Data;

/**
 * 车位引导器参数配置
 */
@Data
public class DeviceSetPciConfigReq {
    /**
     *  pciRelayOut 	升降柱状态	0关 1开
     */
    private Integer pciRelayOut = 1;
    /**
     * pciRelayMode 	脉冲宽度	1常规宽度 2加大宽度。
     */
    private Integer pciRelayMode = 1;
    /**
     * pciRelayDelay 	升降柱开关延迟时间	0--25500 ms/100
     */
    private Integer pciRelayDelay = 1000;
    /**
     *  pciWgType WG类型	1-3
     */
    private Integer pciWgType = 1;
    /**
     * pciWgOut WG输出内容	0关闭	1卡号	2车位编号	100未定义
     */
    private Integer pciWgOut = 0;
    /**
     *  pciComOut 	com口使用 0关闭	1卡号	2车位编号	3序列号  100未定义
     */
    private Integer pciComOut = 0; //是否开启 com 输出 0关闭	1卡号	2车位编号	3序列号  100未定义
    /**
     * The two custom string fields are never checked by validatePciConfig.
     */
    private String  pciComOutCustom;//com口输出自定义格式

    private Integer pciComOutPort = 4;//串口的端口号 （默认4）
    private String  pciComOutPortCustom;//串口的自定义端口
    private Integer pciComOutBaudrate = 4;//串口的端口波特率   1=9600 2=57600 3=115200 4=自动设定
    private Integer pciLedAlwaysEnable = 0; //led是否常亮
    private Integer pciLedColorStranger = 1; //陌生车对应led颜色

    /**
     * Checks run in field order and stop at the first failure, so pciRelayOut=2 with pciWgType=0
     * reports only CODE_100438. A null Integer field throws NullPointerException on unboxing
     * instead.
     */
    public void validatePciConfig()throws CgiErrorException {

        if(pciRelayOut<0||pciRelayOut>1){
            throw new CgiErrorException(CgiErrorEnum.CODE_100438);
        }
        if(pciRelayMode<1||pciRelayMode>2){
            throw new CgiErrorException(CgiErrorEnum.CODE_100439);
        }
        // The default 1000 lies inside the accepted range of 0 to 25500.
        if(pciRelayDelay<0||pciRelayDelay>25500){
            throw new CgiErrorException(CgiErrorEnum.CODE_100440);
        }
        if(pciWgType<1||pciWgType>3){
            throw new CgiErrorException(CgiErrorEnum.CODE_100441);
        }
        // This is a fixed set rather than a range, so 3 is rejected here although pciComOut
        // accepts it.
        if(pciWgOut!=0&&pciWgOut!=1&&pciWgOut!=2&&pciWgOut!=100){
            throw new CgiErrorException(CgiErrorEnum.CODE_100442);
        }
        if(pciComOut!=0&&pciComOut!=1&&pciComOut!=2&&pciComOut!=3&&pciComOut!=100){
            throw new CgiErrorException(CgiErrorEnum.CODE_100443);
        }
        // Accepts 1 to 4 or 100; the default 4 passes.
        if(pciComOutPort!=1&&pciComOutPort!=2&&pciComOutPort!=3&&pciComOutPort!=4&&pciComOutPort!=100){
            throw new CgiErrorException(CgiErrorEnum.CODE_100444);
        }
        if(pciComOutBaudrate<1||pciComOutBaudrate>4){
            throw new CgiErrorException(CgiErrorEnum.CODE_100445);
        }
        if(pciLedAlwaysEnable<0||pciLedAlwaysEnable>1){
            throw new CgiErrorException(CgiErrorEnum.CODE_100446);
        }
        if(pciLedColorStranger<1||pciLedColorStranger>2){ //颜色id为1-2
            throw new CgiErrorException(CgiErrorEnum.CODE_100447);
        }

    }
}
