// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A DNS server on port 53 (UDP) of the stand-in's address, answering the A records of the hosts file (the system
 * property jdk.net.hosts.file, else stubs/hosts). The Qiniu SDK resolves its upload host with its own DNS client
 * (happy-dns, asking the server named by the Android system property net.dns1) instead of the JVM's resolver, so the
 * hosts file does not reach it; with net.dns1 set to the stand-in's address it asks here.
 */
final class HostsDns {

    static final String HOSTS = "stubs/hosts";

    private final Map<String, byte[]> names = new HashMap<>();
    private DatagramSocket socket;

    HostsDns() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file", HOSTS);
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 2 || parts[0].startsWith("#")) {
                continue;
            }
            byte[] ip = InetAddress.getByName(parts[0]).getAddress();
            for (int i = 1; i < parts.length; i++) {
                names.put(parts[i].toLowerCase(Locale.ROOT), ip);
            }
        }
    }

    void start() throws IOException {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(StubServer.address(), 53));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "stub-dns");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        if (socket != null) {
            socket.close();
        }
    }

    private void serve() {
        byte[] buf = new byte[1500];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                byte[] out = answer(buf, in.getLength());
                if (out != null) {
                    socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The reply to one query: the A record from the hosts file, or "no such name". */
    private byte[] answer(byte[] q, int len) {
        if (len < 12) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        int p = 12;
        while (p < len && q[p] != 0) {
            int n = q[p] & 0xff;
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(q, p + 1, Math.min(n, len - p - 1), StandardCharsets.US_ASCII));
            p += n + 1;
        }
        int qEnd = p + 5;
        if (qEnd > len) {
            return null;
        }
        int type = ((q[p + 1] & 0xff) << 8) | (q[p + 2] & 0xff);
        byte[] ip = names.get(name.toString().toLowerCase(Locale.ROOT));
        boolean found = ip != null && ip.length == 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(q[0]);
        out.write(q[1]);
        out.write(0x81);
        out.write(found ? 0x80 : 0x83);
        out.write(0);
        out.write(1);
        out.write(0);
        out.write(found && type == 1 ? 1 : 0);
        out.write(new byte[4], 0, 4);
        out.write(q, 12, qEnd - 12);
        if (found && type == 1) {
            out.write(new byte[]{(byte) 0xc0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4}, 0, 12);
            out.write(ip, 0, 4);
        }
        return out.toByteArray();
    }
}
