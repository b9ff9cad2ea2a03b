package com.dorlalio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: devices and app-wide pages. Device registration
 * (path in Paths, body from module.common.device.DeviceModel) gives one device_uuid per device
 * (the same android_id/sn gets the same one); push info (module.push.PushApiService) is kept on
 * the device named by x-device-uuid and tied to the logged-in rider. Also the version check, the
 * map configure switch, the protocol pages (BusinessHelper's /member/protocol links) and file
 * upload (the upload host): files are kept in State.files and served back under /files/. Reported
 * events are kept in State.reports; a staff.location moves the rider it names.
 */
public class DeviceRoutes implements Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("POST", Paths.DEVICES, this::registerDevice);
        server.route("POST", "/1.0/user/devices/{os}/pushinfo", this::pushInfo);
        server.route("GET", Paths.VERSION, this::version);
        server.route("GET", Paths.CONFIGURE, r -> new LinkedHashMap<>(state.configure));
        server.route("GET", "/member/protocol", this::protocol);
        server.route("POST", Paths.UPLOAD, this::upload);
        server.route("POST", Paths.REPORT, this::report);
        server.route("GET", "/files/{*path}", r -> {
            Map<String, Object> file = state.files.get(r.param("path"));
            if (file == null) throw new Fail(Fail.NOT_FOUND, "No such file");
            return new StandInServer.Raw((String) file.get("content_type"), (byte[]) file.get("bytes"));
        });
    }

    private Object registerDevice(Request r) {
        String os = r.need("os");
        String sn = r.str("android_id");
        if (sn == null || sn.isEmpty()) sn = r.str("sn");
        Map<String, Object> device = null;
        String uuid = null;
        if (sn != null && !sn.isEmpty()) {
            for (Map.Entry<String, Map<String, Object>> e : state.devices.entrySet()) {
                if (sn.equals(e.getValue().get("android_id")) && os.equals(e.getValue().get("os"))) {
                    uuid = e.getKey();
                    device = e.getValue();
                }
            }
        }
        if (device == null) {
            uuid = UUID.randomUUID().toString();
            device = new LinkedHashMap<>();
            state.devices.put(uuid, device);
        }
        for (String key : new String[]{"type", "sn", "os", "android_id", "os_version", "version", "user_type", "os_lang"}) {
            device.put(key, r.str(key));
        }
        device.put("android_id", sn);
        return map("device_uuid", uuid);
    }

    private Object pushInfo(Request r) {
        Map<String, Object> device = state.devices.get(r.header("x-device-uuid"));
        if (device == null) throw new Fail(Fail.NOT_FOUND, "Unknown device");
        if (!r.param("os").equalsIgnoreCase(String.valueOf(device.get("os")))) {
            throw new Fail(Fail.BAD_REQUEST, "The device is not an " + r.param("os") + " device");
        }
        device.put("jpush_id", r.str("jpush_id"));
        device.put("tpns_id", r.str("tpns_id"));
        if (r.rider != null) device.put("rider_mobile", r.rider.mobile);
        return map();
    }

    /** Compares dotted versions numerically: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("-.*", "").split("\\."), y = b.replaceAll("-.*", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** UpdateBean for the version the app sends: cal_upgrade 0 none, 1 newer exists, 2 must update. */
    private Object version(Request r) {
        String current = r.need("version");
        String latest = (String) state.latestVersion.get("version");
        String force = (String) state.latestVersion.get("force_upgrade_version");
        boolean forced = force != null && !force.isEmpty() && compareVersions(current, force) <= 0;
        int cal = forced ? 2 : compareVersions(current, latest) < 0 ? 1 : 0;
        Map<String, Object> out = new LinkedHashMap<>(state.latestVersion);
        out.put("cal_upgrade", cal);
        out.put("check_upgrade", cal > 0 ? 1 : 0);
        out.put("force_upgrade", forced ? 1 : 0);
        return out;
    }

    private static String text(Map<String, Map<String, Object>> parts, Request r, String name) {
        Map<String, Object> part = parts.get(name);
        return part != null ? new String((byte[]) part.get("bytes"), StandardCharsets.UTF_8) : r.str(name);
    }

    private Object upload(Request r) {
        Map<String, Map<String, Object>> parts = r.parts();
        Map<String, Object> file = null;
        for (Map<String, Object> part : parts.values()) if (part.get("filename") != null) file = part;
        if (file == null && parts.isEmpty() && r.bytes.length > 0) {
            file = map("filename", null, "content_type", r.header("content-type"), "bytes", r.bytes);
        }
        if (file == null) throw new Fail(Fail.BAD_REQUEST, "file is required");
        String prefix = text(parts, r, "path");
        String name = text(parts, r, "name");
        if (name == null || name.isEmpty()) name = (String) file.get("filename");
        if (name == null || name.isEmpty()) name = UUID.randomUUID() + ".jpg";
        prefix = prefix == null ? "" : prefix.endsWith("/") || prefix.isEmpty() ? prefix : prefix + "/";
        String path = (prefix + name).replace("..", "").replaceAll("^/+", "");
        String type = (String) file.get("content_type");
        state.files.put(path, map("content_type", type == null ? "application/octet-stream" : type, "bytes", file.get("bytes")));
        return map("url", "http://" + r.header("host") + "/files/" + path, "path", path);
    }

    private Object report(Request r) {
        String event = r.need("event");
        JsonElement data = r.json.get("data");
        List<JsonElement> items = new ArrayList<>();
        if (data != null && data.isJsonArray()) data.getAsJsonArray().forEach(items::add);
        else if (data != null && !data.isJsonNull()) items.add(data);
        for (JsonElement item : items) {
            Object value = StandInServer.GSON.fromJson(item, Object.class);
            state.reports.add(map("event", event, "data", value, "headers", r.headers));
            if ("staff.location".equals(event) && item.isJsonObject()) {
                JsonObject o = item.getAsJsonObject();
                Rider rider = r.rider;
                for (Rider each : state.riders.values()) {
                    if (rider == null && o.has("staff_id") && o.get("staff_id").getAsString().equals(String.valueOf(each.rider_id))) rider = each;
                }
                if (rider != null && o.has("lat") && o.has("lng")) {
                    rider.lat = o.get("lat").getAsDouble();
                    rider.lng = o.get("lng").getAsDouble();
                }
            }
        }
        return map();
    }

    private Object protocol(Request r) {
        String title = state.protocolTitles.get(r.integer("type", 0));
        if (title == null) throw new Fail(Fail.NOT_FOUND, "No such page");
        String lang = r.str("lang") == null ? "en_us" : r.str("lang").replaceAll("[^a-z_]", "");
        String html = "<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
