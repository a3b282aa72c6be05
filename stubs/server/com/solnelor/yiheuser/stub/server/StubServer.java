// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (the real one does not exist here): one in-memory server that answers every host
 * the app names (see stubs/hosts) on port 80 (http) and 443 (https, certificate stubs/server-keystore.p12) of the
 * address {@link #address()}. Requests are matched by path only, with repeated slashes collapsed. A small DNS server
 * on port 53 of the same address answers the same names for the Qiniu SDK, which does its own lookups
 * (see {@link HostsDns}).
 */
public final class StubServer {

    static final String KEYSTORE = "stubs/server-keystore.p12";
    static final char[] KEYSTORE_PASSWORD = "stubpass".toCharArray();
    /** The storage bucket named in the Qiniu upload tokens. */
    static final String BUCKET = "stub-images";

    public final Users users = new Users();
    public final Catalogue catalogue;
    public final Orders orders = new Orders();
    /** WeChat's sign-in service (api.weixin.qq.com), which the app's WeChat log-in calls first. */
    public final WeChat weChat = new WeChat();
    /** Files taken by the Qiniu upload stand-in, by key. Served back by GET /key. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Forms the app sent that no screen reads back (fault reports, agent applications...), by kind. */
    private final Map<String, List<Map<String, String>>> submissions = new LinkedHashMap<>();
    /** The image URL prefix the home page hands out as qiniuurl. */
    public final String imageUrl = "http://images.example/";

    /** Paths of /api/ requests that came over plain http (port 80), oldest first. */
    public final List<String> plainApiRequests = new ArrayList<>();
    /** Requests being answered now, and when the last one was answered (System.nanoTime()). */
    private int answering;
    private long lastAnswered;

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;
    private HostsDns dns;

    private StubServer() throws IOException {
        catalogue = Catalogue.load();
    }

    /** Loads the data, registers every endpoint and listens on ports 80 and 443 (and 53 for DNS). */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        ShopEndpoints.register(s);
        MineEndpoints.register(s);
        WeChat.register(s);
        s.listen();
        return s;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        if (dns != null) {
            dns.stop();
        }
    }

    /** The stored forms of one kind ("fault", "agent"...), oldest first; made on first use. */
    public synchronized List<Map<String, String>> submissions(String kind) {
        List<Map<String, String>> list = submissions.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            submissions.put(kind, list);
        }
        return list;
    }

    /** Registers the endpoint for a path such as "/api/user/index". */
    public void on(String path, Endpoint e) {
        synchronized (endpoints) {
            if (endpoints.put(normalise(path), e) != null) {
                System.err.println("StubServer: " + path + " registered twice; the later one answers");
            }
        }
    }

    /** The address to listen on: the system property stub.server.address, else the loopback address. */
    static InetAddress address() throws IOException {
        String a = System.getProperty("stub.server.address");
        return a == null || a.isEmpty() ? InetAddress.getLoopbackAddress() : InetAddress.getByName(a);
    }

    private void listen() throws IOException {
        InetAddress local = address();
        executor = Executors.newCachedThreadPool();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        };
        http = HttpServer.create(new InetSocketAddress(local, 80), 0);
        http.createContext("/", handler);
        http.setExecutor(executor);
        https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", handler);
        https.setExecutor(executor);
        http.start();
        https.start();
        dns = new HostsDns();
        try {
            dns.start();
        } catch (IOException e) {
            System.err.println("StubServer: no DNS on port 53 (" + e + "); Qiniu uploads will not reach the stand-in");
            dns = null;
        }
    }

    /**
     * The JDK's own TLS (SunJSSE) with the stand-in's certificate. Robolectric puts Conscrypt first among the JVM's
     * security providers, and SunJSSE then reaches Conscrypt's crypto: its TLS classes fail to initialise (Conscrypt's
     * EC parameters refuse curves they list) and its X25519 key shares fail. So the key-share groups are limited to
     * the NIST curves (unless jdk.tls.namedGroups is already set), and the TLS classes are initialised here once with
     * Conscrypt set aside, then Conscrypt is put back where it was.
     */
    private static SSLContext sslContext() throws IOException {
        if (System.getProperty("jdk.tls.namedGroups") == null) {
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1");
        }
        List<Provider> setAside = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().startsWith("Conscrypt")) {
                setAside.add(providers[i]);
                positions.add(i + 1);
            }
        }
        for (Provider p : setAside) {
            Security.removeProvider(p.getName());
        }
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, KEYSTORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            ctx.createSSLEngine();
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load " + KEYSTORE, e);
        } finally {
            for (int i = 0; i < setAside.size(); i++) {
                Security.insertProviderAt(setAside.get(i), positions.get(i));
            }
        }
    }

    /** "//api//user/index/" -> "/api/user/index". */
    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? "/" : p;
    }

    /** The path of the request line, without host and query. "//api/x" parses as authority "api": put it back. */
    private static String pathOf(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            path = "/" + uri.getRawAuthority() + path;
        }
        return normalise(path.isEmpty() ? "/" : path);
    }

    /** True when no request is being answered and none was for the given time. */
    public synchronized boolean quietFor(long millis) {
        return answering == 0 && System.nanoTime() - lastAnswered > millis * 1000000L;
    }

    private void serve(HttpExchange ex) throws IOException {
        synchronized (this) {
            answering++;
        }
        try {
            Call call = new Call();
            call.method = ex.getRequestMethod();
            call.path = pathOf(ex.getRequestURI());
            call.readQuery(ex.getRequestURI().getRawQuery());
            call.readBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            if (!(ex instanceof HttpsExchange) && call.path.startsWith("/api/")) {
                synchronized (this) {
                    plainApiRequests.add(call.path);
                }
            }
            Endpoint e;
            synchronized (endpoints) {
                e = endpoints.get(call.path);
            }
            if (e == null) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(call.path.substring(1));
                }
                if (file != null && "GET".equals(call.method)) {
                    send(ex, 200, "application/octet-stream", file);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", ("no endpoint " + call.path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Object answer;
            synchronized (this) {
                answer = e.answer(call);
            }
            if (answer instanceof String) {
                String text = (String) answer;
                String type = text.startsWith("<") ? "text/html; charset=utf-8"
                        : text.startsWith("{") || text.startsWith("[") ? "application/json; charset=utf-8"
                        : "text/plain; charset=utf-8";
                send(ex, call.status, type, text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, call.status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception err) {
            err.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            synchronized (this) {
                answering--;
                lastAnswered = System.nanoTime();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
