// Part of the stand-in for the app's backend, which cannot be had here (see StubServer).
package com.solnelor.yiheuser.stub.server;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: its path (slashes collapsed, no host, no query) and its parameters, merged from the query string
 * and the form body (url-encoded or multipart; the file parts go to {@link #files}).
 */
public final class Call {
    public String path;
    public String method;
    /** HTTP status of the answer; an endpoint may change it (200 unless set). */
    public int status = 200;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    void readQuery(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    void readBody(String contentType, byte[] body) {
        if (body.length == 0) {
            return;
        }
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            readMultipart(contentType, body);
        } else if (ct.startsWith("application/x-www-form-urlencoded") || ct.isEmpty()) {
            readQuery(new String(body, StandardCharsets.UTF_8).trim());
        }
    }

    private void readMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        String name = null;
        String fileName = null;
        int p = start;
        while (p < end) {
            int lineEnd = p;
            while (lineEnd < end && body[lineEnd] != '\n') {
                lineEnd++;
            }
            String line = new String(body, p, lineEnd - p, StandardCharsets.UTF_8).trim();
            p = Math.min(lineEnd + 1, end);
            if (line.isEmpty()) {
                break;
            }
            if (line.toLowerCase().startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(body, p, end - p);
        if (fileName != null) {
            files.put(name, out.toByteArray());
        } else {
            params.put(name, new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attr + "=")) {
                String v = piece.substring(attr.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
