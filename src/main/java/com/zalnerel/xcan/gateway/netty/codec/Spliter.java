package com.zalnerel.xcan.gateway.netty.codec;

import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * Cuts the inbound byte stream into whole packets (4-byte magic, 4-byte length, body) and passes
 * each on with its header, as HfDecoder reads it.
 */
public class Spliter extends LengthFieldBasedFrameDecoder {

    public Spliter() {
        super(Integer.MAX_VALUE, 4, 4);
    }

}
