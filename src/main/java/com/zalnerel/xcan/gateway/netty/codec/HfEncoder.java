/*
 * Outbound Netty step that frames a JSON String into the outgoing buffer through
 * HfPacketCode.encode.
 */
package com.zalnerel.xcan.gateway.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Hf Message Encoder
 *
 */
public class HfEncoder extends MessageToByteEncoder<Object> {

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, Object msg, ByteBuf out) throws Exception {
        if (null == msg) {
            return;
        }
        // Messages must be Strings: any other type fails this cast with a ClassCastException.
        HfPacketCode.INSTANCE.encode(out, (String) msg);
    }

}
