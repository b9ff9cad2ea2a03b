package com.dorlalio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend: one request as the server received it. The server
 * keeps every one (StandInServer.received()), so tests can check what the app sent.
 */
public class Request {
    public final String method;
    public final String path;
    /** Query parameters; a name sent several times (or as name[]) keeps every value, in order. */
    public final Map<String, List<String>> query;
    /** Headers by lower-case name (first value). */
    public final Map<String, String> headers;
    /** The body as text ("" when none) and as bytes. */
    public final String body;
    public final byte[] bytes;
    /** Values of the {name} segments of the matched route. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    /** The rider of the x-token, or null when the token is missing or ended. */
    public Rider rider;
    /** The JSON body when it is an object, else an empty object. */
    public final JsonObject json;

    Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] bytes) {
        this.method = method;
        this.path = path;
        this.headers = Collections.unmodifiableMap(headers);
        this.bytes = bytes;
        this.body = new String(bytes, StandardCharsets.UTF_8);
        this.query = parseQuery(rawQuery);
        JsonObject parsed = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(this.body);
            if (e != null && e.isJsonObject()) parsed = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not JSON (empty, form or file body): fields are read from the query only
        }
        this.json = parsed;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (name.endsWith("[]")) name = name.substring(0, name.length() - 2);
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A field from the JSON body, else from the query; null when absent or JSON null. */
    public String str(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Like str, but refuses the request when the field is missing or blank. */
    public String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(Fail.BAD_REQUEST, name + " is required");
        return v.trim();
    }

    public Integer integer(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(Fail.BAD_REQUEST, name + " must be a number");
        }
    }

    public int integer(String name, int fallback) {
        Integer v = integer(name);
        return v == null ? fallback : v;
    }

    public Double number(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(Fail.BAD_REQUEST, name + " must be a number");
        }
    }

    /** A list field: a JSON array in the body, or the repeated query parameter. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = json.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) out.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            return out;
        }
        if (e != null && !e.isJsonNull()) {
            out.add(e.getAsString());
            return out;
        }
        List<String> values = query.get(name);
        if (values != null) out.addAll(values);
        return out;
    }

    /**
     * The parts of a multipart/form-data body: field name → {"filename", "content_type", "bytes"}
     * (values as String, String, byte[]); empty for other bodies.
     */
    public Map<String, Map<String, Object>> parts() {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        String type = header("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return out;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("filename", file.find() ? file.group(1) : null);
            m.put("content_type", ct.find() ? ct.group(1).trim() : null);
            m.put("bytes", content.getBytes(StandardCharsets.ISO_8859_1));
            out.put(name.group(1), m);
        }
        return out;
    }

    public String param(String name) {
        return pathParams.get(name);
    }

    /** The logged-in rider, or a NOT_LOGGED_IN refusal. */
    public Rider rider() {
        if (rider == null) throw new Fail(Fail.NOT_LOGGED_IN, "Please log in again");
        return rider;
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
    }
}
