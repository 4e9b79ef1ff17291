/*
 * A plain stand-in for an access-control terminal, the gateway's device peer, which this project
 * does not have. It is no model of a real terminal: it logs in, sends one heartbeat, and answers
 * each *_req frame with the matching *_resp, echoing the request's data when the sign is right.
 *
 * Run with the JDK alone: java stubs/DeviceStub.java HOST GW_PORT DEVICE_KEY TOKEN
 */

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceStub {

    private static DataOutputStream out;

    public static void main(String[] args) throws Exception {
        String host = args[0];
        int port = Integer.parseInt(args[1]);
        String deviceKey = args[2];
        String token = args[3];
        try (Socket socket = new Socket(host, port)) {
            out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String loginHost = socket.getLocalAddress().getHostAddress();
            send("{\"cmd\":\"login\",\"seqId\":\"login-1\",\"deviceKey\":" + quote(deviceKey)
                    + ",\"token\":" + quote(token) + ",\"loginHost\":" + quote(loginHost) + "}");
            send("{\"cmd\":\"heartbeat\",\"seqId\":\"heartbeat-1\",\"deviceKey\":" + quote(deviceKey) + "}");
            while (true) {
                String frame;
                try {
                    in.readInt();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    frame = new String(body, StandardCharsets.UTF_8);
                } catch (EOFException e) {
                    break;
                }
                System.out.println("recv " + frame);
                Map<String, String> req = topLevel(frame);
                String cmd = unquote(req.get("cmd"));
                if (cmd == null || !cmd.endsWith("_req")) {
                    continue;
                }
                String expected = md5("deviceKey=" + deviceKey + "&nonce=" + unquote(req.get("nonce")) + "&key=" + token);
                String resp = "{\"cmd\":" + quote(cmd.substring(0, cmd.length() - 4) + "_resp")
                        + ",\"seqId\":" + req.getOrDefault("seqId", "null");
                if (expected.equals(unquote(req.get("sign")))) {
                    resp += ",\"code\":\"000\",\"msg\":\"Successful\",\"data\":" + req.getOrDefault("data", "null") + "}";
                } else {
                    resp += ",\"code\":\"401\",\"msg\":\"Illegal request,authentication failed\"}";
                }
                send(resp);
            }
        }
        System.out.println("connection closed by the gateway");
    }

    private static void send(String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        out.writeInt(0x12345678);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
        System.out.println("send " + json);
    }

    private static String md5(String s) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The text of a JSON string value, or null when the value is missing or not a string. */
    private static String unquote(String raw) {
        if (raw == null || !raw.startsWith("\"")) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < raw.length() - 1; i++) {
            char c = raw.charAt(i);
            sb.append(c == '\\' ? raw.charAt(++i) : c);
        }
        return sb.toString();
    }

    /** The top-level keys of a JSON object, each with the raw JSON text of its value. */
    private static Map<String, String> topLevel(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        int i = json.indexOf('{') + 1;
        while (i > 0 && i < json.length()) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) {
                break;
            }
            int keyEnd = skipValue(json, keyStart);
            String key = unquote(json.substring(keyStart, keyEnd));
            int valueStart = json.indexOf(':', keyEnd) + 1;
            while (Character.isWhitespace(json.charAt(valueStart))) {
                valueStart++;
            }
            int valueEnd = skipValue(json, valueStart);
            fields.put(key, json.substring(valueStart, valueEnd).trim());
            i = valueEnd;
        }
        return fields;
    }

    /** The index just past the JSON value that starts at start. */
    private static int skipValue(String json, int start) {
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return i + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                if (--depth == 0) {
                    return i + 1;
                }
            } else if (c == ',' && depth == 0) {
                return i;
            }
        }
        return json.length();
    }
}
