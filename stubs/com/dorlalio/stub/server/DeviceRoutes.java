package com.dorlalio.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: devices and app-wide pages. Device registration
 * (path in Paths, body from module.common.device.DeviceModel) gives one device_uuid per device
 * (the same android_id/sn gets the same one); push info (module.push.PushApiService) is kept on
 * the device named by x-device-uuid and tied to the logged-in rider. Also the version check, the
 * map configure switch and the protocol pages (BusinessHelper's /member/protocol links).
 */
public class DeviceRoutes implements Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("POST", Paths.DEVICES, this::registerDevice);
        server.route("POST", "/1.0/user/devices/{os}/pushinfo", this::pushInfo);
        server.route("GET", Paths.VERSION, this::version);
        server.route("GET", Paths.CONFIGURE, r -> map("is_gd_map", 0, "gd_version", ""));
        server.route("GET", "/member/protocol", this::protocol);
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

    private Object protocol(Request r) {
        String title = state.protocolTitles.get(r.integer("type", 0));
        if (title == null) throw new Fail(Fail.NOT_FOUND, "No such page");
        String lang = r.str("lang") == null ? "en_us" : r.str("lang").replaceAll("[^a-z_]", "");
        String html = "<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
