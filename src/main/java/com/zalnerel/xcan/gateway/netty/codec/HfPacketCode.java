/*
 * Defines the wire frame that HfEncoder and HfDecoder share through the single INSTANCE: a 4-byte
 * magic int, a 4-byte length, then that many bytes of UTF-8 JSON, with both ints in Netty's
 * default big-endian order.
 */
package com.zalnerel.xcan.gateway.netty.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/**
 * Hf Message protocol
 * <pre>
 * |-------------------------------------------------------|
 * |             magic        |    packageLen               |
 * |     Magic number 4 byte  |  Data length 4 byte       |
 * |-------------------------------------------------------|
 * |                 Package Data                          |
 * |                 JSON Format String                    |
 * |-------------------------------------------------------|
 * </pre>
 */
public class HfPacketCode {

    public static final HfPacketCode INSTANCE = new HfPacketCode();

    public final static int MAGIC_NUMBER = 0x12345678;

    public void encode(ByteBuf byteBuf, String packetJson) {
        byteBuf.writeInt(MAGIC_NUMBER);

        // The length field counts UTF-8 bytes, not characters: a two-character string with one
        // accented letter is written with length 3.
        byte[] bytes = packetJson.getBytes(StandardCharsets.UTF_8);
        byteBuf.writeInt(bytes.length);

        byteBuf.writeBytes(bytes);
    }

    public String decode(ByteBuf byteBuf) {
        // Skip the Magic Number
        byteBuf.skipBytes(4);

        // Read length
        int length = byteBuf.readInt();
        // The whole frame must already be in the buffer: length 10 with only 6 readable bytes
        // throws instead of waiting for more data.
        if (length < 0 || length > byteBuf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid package length: " + length
                    + ", readable bytes: " + byteBuf.readableBytes());
        }

        // Read JSON
        byte[] bytes = new byte[length];
        byteBuf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private HfPacketCode() {
    }

}
