package com.zalnerel.xcan.gateway.netty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalnerel.xcan.gateway.netty.client.HfDeviceClient;
import com.zalnerel.xcan.gateway.netty.client.dto.HostInfoDto;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetUploadUrlReq;
import com.zalnerel.xcan.gateway.netty.client.req.FaceFindReq;
import com.zalnerel.xcan.gateway.netty.client.resp.HfDeviceResp;
import com.zalnerel.xcan.gateway.netty.codec.HfPacketCode;
import com.zalnerel.xcan.gateway.netty.handler.support.IDeviceHandler;
import com.zalnerel.xcan.gateway.netty.util.EncryptUtils;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The gateway on loopback ports, with plain sockets as the device and the sdk caller.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GatewayTest {

    private static final int SDK_PORT = 23011;
    private static final int GW_PORT = SDK_PORT - 1;
    private static final BlockingQueue<String> EVENTS = new LinkedBlockingQueue<>();
    /** The device whose events EVENTS takes: another test's device may still be logging out. */
    private static volatile String watched;

    /** A device or sdk connection that writes and reads framed JSON. */
    static class Peer implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        Peer(int port) throws IOException {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(5000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        void send(String json) throws IOException {
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            out.writeInt(HfPacketCode.MAGIC_NUMBER);
            out.writeInt(b.length);
            out.write(b);
            out.flush();
        }

        Map<String, Object> read() throws IOException {
            in.readInt();
            byte[] b = new byte[in.readInt()];
            in.readFully(b);
            return FastJsonUtils.toMap(new String(b, StandardCharsets.UTF_8));
        }

        Map<String, Object> call(String json) throws IOException {
            send(json);
            return read();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    static Peer login(String deviceKey) throws IOException {
        Peer device = new Peer(GW_PORT);
        Map<String, Object> resp = device.call("{\"cmd\":\"login\",\"seqId\":\"l1\",\"deviceKey\":\"" + deviceKey
                + "\",\"token\":\"T\",\"loginHost\":\"127.0.0.1\"}");
        assertEquals("000", resp.get("code"));
        return device;
    }

    static void assertClosed(Peer peer) {
        assertThrows(EOFException.class, peer::read);
    }

    @BeforeAll
    static void startGateway() throws Exception {
        HfGatewayBootstrap.setDeviceHandler(new IDeviceHandler() {
            public void logout(String deviceKey) {
                if (deviceKey.equals(watched)) EVENTS.add("logout " + deviceKey);
            }

            public void login(String deviceKey, String loginHost) {
                if (deviceKey.equals(watched)) EVENTS.add("login " + deviceKey + " " + loginHost);
            }

            public void heartbeat(String deviceKey) {
                if (deviceKey.equals(watched)) EVENTS.add("heartbeat " + deviceKey);
            }
        });
        new Thread(() -> HfGatewayBootstrap.start(SDK_PORT)).start();
        for (int port : new int[] {SDK_PORT, GW_PORT}) {
            long deadline = System.currentTimeMillis() + 10000;
            while (true) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (ConnectException e) {
                    assertTrue(System.currentTimeMillis() < deadline, "port " + port + " never opened");
                    Thread.sleep(50);
                }
            }
        }
    }

    @Test
    void portUnder3001IsRefused() {
        assertThrows(RuntimeException.class, () -> HfGatewayBootstrap.start(3000));
    }

    @Test
    void deviceLogsInBeatsAndLogsOut() throws Exception {
        watched = "K1";
        EVENTS.clear();
        try (Peer device = login("K1")) {
            assertEquals("login K1 127.0.0.1", EVENTS.poll(5, TimeUnit.SECONDS));
            assertEquals("000", device.call("{\"cmd\":\"heartbeat\",\"seqId\":\"h1\",\"deviceKey\":\"K1\"}").get("code"));
            assertEquals("heartbeat K1", EVENTS.poll(5, TimeUnit.SECONDS));
        }
        assertEquals("logout K1", EVENTS.poll(5, TimeUnit.SECONDS));
        try (Peer sdk = new Peer(SDK_PORT)) {
            assertEquals("1002", sdk.call("{\"cmd\":\"test_req\",\"seqId\":\"s0\",\"deviceKey\":\"K1\"}").get("code"));
        }
    }

    @Test
    void aDeviceLoggedInAgainKeepsTheNewChannelWhenTheOldOneCloses() throws Exception {
        watched = "K5";
        EVENTS.clear();
        Peer old = login("K5");
        try (Peer device = login("K5"); Peer sdk = new Peer(SDK_PORT)) {
            old.close();
            assertEquals("login K5 127.0.0.1", EVENTS.poll(5, TimeUnit.SECONDS));
            assertEquals("login K5 127.0.0.1", EVENTS.poll(5, TimeUnit.SECONDS));
            assertNull(EVENTS.poll(500, TimeUnit.MILLISECONDS));
            sdk.send("{\"cmd\":\"test_req\",\"seqId\":\"s5\",\"deviceKey\":\"K5\"}");
            assertEquals("s5", device.read().get("seqId"));
        }
        assertEquals("logout K5", EVENTS.poll(5, TimeUnit.SECONDS));
        assertNull(EVENTS.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    void aMalformedSdkRequestIsAnswered() throws Exception {
        try (Peer sdk = new Peer(SDK_PORT)) {
            assertEquals("1000", sdk.call("not json").get("code"));
        }
    }

    @Test
    void frameBeforeLoginAndUnknownCmdCloseTheConnection() throws Exception {
        try (Peer device = new Peer(GW_PORT)) {
            device.send("{\"cmd\":\"heartbeat\",\"seqId\":\"h1\",\"deviceKey\":\"K2\"}");
            assertClosed(device);
        }
        try (Peer device = login("K2")) {
            device.send("{\"cmd\":\"hello\",\"seqId\":\"x\"}");
            assertClosed(device);
        }
    }

    @Test
    void sdkRequestsAndDeviceAnswersAreRoutedBySeqId() throws Exception {
        try (Peer device = login("K3"); Peer sdk = new Peer(SDK_PORT)) {
            sdk.send("{\"cmd\":\"device_get_req\",\"seqId\":\"s1\",\"deviceKey\":\"K3\",\"data\":{\"a\":1}}");
            Map<String, Object> req = device.read();
            assertEquals("s1", req.get("seqId"));
            assertEquals(Map.of("a", 1), req.get("data"));

            Map<String, Object> ack = device.call("{\"cmd\":\"device_get_resp\",\"seqId\":\"s1\",\"code\":\"000\",\"data\":\"v\"}");
            assertEquals("000", ack.get("code"));
            Map<String, Object> answer = sdk.read();
            assertEquals("device_get_resp", answer.get("cmd"));
            assertEquals("v", answer.get("data"));

            assertEquals("1003", device.call("{\"cmd\":\"device_get_resp\",\"seqId\":\"s1\",\"code\":\"000\"}").get("code"));
            String own = "{\"cmd\":\"device_event_req\",\"seqId\":\"d1\",\"deviceKey\":\"K3\"}";
            assertEquals(FastJsonUtils.toMap(own), device.call(own));
        }
    }

    @Test
    void clientCallReachesTheDeviceSignedAndReturnsItsAnswer() throws Exception {
        HostInfoDto host = new HostInfoDto("127.0.0.1", SDK_PORT, 5000);
        try (Peer device = login("K4")) {
            FaceFindReq find = new FaceFindReq();
            find.setPersonSn("P1");
            CompletableFuture<HfDeviceResp> call = CompletableFuture.supplyAsync(
                    () -> HfDeviceClient.faceFind(host, "K4", "TOKEN", find));
            Map<String, Object> req = device.read();
            assertEquals("face_find_req", req.get("cmd"));
            assertEquals("K4", req.get("deviceKey"));
            assertEquals(Map.of("personSn", "P1"), req.get("data"));
            String nonce = (String) req.get("nonce");
            assertEquals(6, nonce.length());
            assertEquals(EncryptUtils.encryptMD5ToString("deviceKey=K4&nonce=" + nonce + "&key=TOKEN").toLowerCase(),
                    req.get("sign"));
            device.call("{\"cmd\":\"face_find_resp\",\"seqId\":\"" + req.get("seqId")
                    + "\",\"code\":\"000\",\"msg\":\"ok\",\"data\":{\"personSn\":\"P1\"}}");
            HfDeviceResp resp = call.get(10, TimeUnit.SECONDS);
            assertEquals("face_find_resp", resp.getCmd());
            assertEquals("000", resp.getCode());
            assertEquals(Map.of("personSn", "P1"), resp.getData());
        }
    }

    @Test
    void clientRefusesBadDataWithoutConnectingAndGivesNullWhenNothingListens() {
        HostInfoDto nobody = new HostInfoDto("127.0.0.1", 23099, 1000);
        DeviceSetUploadUrlReq url = new DeviceSetUploadUrlReq();
        url.setType(9);
        HfDeviceResp resp = HfDeviceClient.deviceSetUploadUrl(nobody, "K", "T", List.of(url));
        assertEquals("device_set_upload_url_resp", resp.getCmd());
        assertEquals("100801", resp.getCode());
        assertEquals("1000", HfDeviceClient.faceFind(nobody, "K", "T", null).getCode());
        assertNull(HfDeviceClient.test(nobody, "K", "T"));
    }

    @Test
    @Order(Integer.MAX_VALUE - 1)
    void stopClosesBothPorts() throws Exception {
        CompletableFuture.runAsync(HfGatewayBootstrap::stop).get(10, TimeUnit.SECONDS);
        for (int port : new int[] {SDK_PORT, GW_PORT}) {
            long deadline = System.currentTimeMillis() + 5000;
            while (true) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    assertTrue(System.currentTimeMillis() < deadline, "port " + port + " still open");
                    Thread.sleep(50);
                } catch (ConnectException e) {
                    break;
                }
            }
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void startOnPortsInUseThrows() throws Exception {
        try (ServerSocket gw = new ServerSocket(GW_PORT); ServerSocket sdk = new ServerSocket(SDK_PORT)) {
            CompletableFuture<Void> start = CompletableFuture.runAsync(() -> HfGatewayBootstrap.start(SDK_PORT));
            assertThrows(ExecutionException.class, () -> start.get(10, TimeUnit.SECONDS));
        }
    }
}
