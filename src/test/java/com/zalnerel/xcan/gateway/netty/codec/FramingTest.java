/*
 * Checks that a Spliter and HfDecoder pipeline turns a stream of HfPacketCode-encoded frames into
 * one string per frame, whatever the read boundaries are.
 */
package com.zalnerel.xcan.gateway.netty.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.jupiter.api.Test;

class FramingTest {

    private static ByteBuf frames(String... jsons) {
        ByteBuf buf = Unpooled.buffer();
        for (String json : jsons) {
            HfPacketCode.INSTANCE.encode(buf, json);
        }
        return buf;
    }

    @Test
    void twoFramesInOneReadGiveTwoMessages() {
        EmbeddedChannel ch = new EmbeddedChannel(new Spliter(), new HfDecoder());
        // Both frames arrive in one buffer, and the second holds a non-ASCII character that must
        // come back unchanged.
        ch.writeInbound(frames("{\"cmd\":\"login\"}", "{\"cmd\":\"heartbeat\",\"a\":\"é\"}"));
        assertEquals("{\"cmd\":\"login\"}", ch.readInbound());
        assertEquals("{\"cmd\":\"heartbeat\",\"a\":\"é\"}", ch.readInbound());
        assertNull(ch.readInbound());
    }

    @Test
    void oneFrameSplitOverTwoReadsGivesOneMessage() {
        EmbeddedChannel ch = new EmbeddedChannel(new Spliter(), new HfDecoder());
        ByteBuf buf = frames("{\"cmd\":\"test_req\"}");
        // The retained slice advances buf's reader index, so only the first 6 bytes go in now and
        // the later write carries the rest.
        ch.writeInbound(buf.readRetainedSlice(6));
        // No message may come out until the whole frame has arrived.
        assertNull(ch.readInbound());
        ch.writeInbound(buf);
        assertEquals("{\"cmd\":\"test_req\"}", ch.readInbound());
    }
}
