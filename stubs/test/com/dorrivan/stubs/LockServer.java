/*
 * Stand-in for the remote lock server that ServerJob asks through AppApi.queryLock()
 * (GET http://lock.example/client/mac_lock_status?mac=…&ts=…&sign=…). It answers from the MACs it
 * is told are locked, with the JSON that BaseResponse<Lock> reads, and checks each request's sign
 * the way BasicInterceptor makes it: a bad sign or a missing MAC gets a code other than 1.
 *
 * Start: java stubs/test/com/dorrivan/stubs/LockServer.java PORT [LOCKED_MAC ...]
 * It listens on the loopback address only; point an HTTP proxy setting at it (the tests set
 * http.proxyHost/http.proxyPort, which OkHttp follows).
 */
package com.dorrivan.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LockServer {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private final HttpServer server;
    private final Set<String> locked = ConcurrentHashMap.newKeySet();
    private volatile String signKey = SIGN_KEY;
    private volatile boolean failing;
    private final AtomicInteger requests = new AtomicInteger();

    public LockServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/client/mac_lock_status", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void lock(String mac) {
        locked.add(mac.toUpperCase());
    }

    public void unlockAll() {
        locked.clear();
    }

    /**
     * The key the sign is checked with; another key than the app's makes every sign bad.
     */
    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    /**
     * While failing, every request gets an HTTP 500.
     */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /**
     * How many requests have been answered.
     */
    public int getRequestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } finally {
            requests.incrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new TreeMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String sign = query.remove("sign");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        signed.append("key=").append(signKey);
        String mac = query.get("mac");
        String body;
        if (failing) {
            reply(exchange, 500, "{\"code\":-1,\"msg\":\"server error\"}");
            return;
        } else if (!md5(signed.toString()).equals(sign)) {
            body = "{\"code\":1001,\"msg\":\"bad sign\"}";
        } else if (mac == null || mac.isEmpty()) {
            body = "{\"code\":1002,\"msg\":\"no mac\"}";
        } else {
            String lock = locked.contains(mac.toUpperCase()) ? "1" : "0";
            body = "{\"code\":1,\"data\":{\"lock\":\"" + lock + "\"},\"msg\":\"ok\"}";
        }
        reply(exchange, 200, body);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        LockServer server = new LockServer(Integer.parseInt(args[0]));
        Arrays.stream(args).skip(1).forEach(server::lock);
        System.out.println("Lock server on 127.0.0.1:" + server.getPort() + ", locked: " + server.locked);
    }
}
