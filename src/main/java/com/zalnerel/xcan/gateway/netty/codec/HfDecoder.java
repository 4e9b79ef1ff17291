/*
 * Inbound Netty step that turns each received ByteBuf frame into its JSON String through
 * HfPacketCode.decode and passes that String down the pipeline.
 */
package com.zalnerel.xcan.gateway.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

/**
 * Hf Message Decoder
 *
 */
public class HfDecoder extends MessageToMessageDecoder<ByteBuf> {

    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf msg, List<Object> out) throws Exception {
        out.add(HfPacketCode.INSTANCE.decode(msg));
    }

}
