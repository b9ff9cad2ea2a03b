package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: accounts. Paths from module.login.api.LoginApiService
 * and module.information.api.InformationApiService; captcha, config, area codes, languages and banks
 * from Paths. Captchas are issued per mobile and kept in State (tests read them as a user reads the
 * SMS); a wrong password or captcha is refused; logout and token swap end tokens.
 */
public class AccountRoutes implements Routes {
    /** Seconds between applying to destroy the account and its deletion (revoke possible before). */
    static final long DESTROY_WAIT = 7 * 24 * 3600;

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("POST", Paths.CAPTCHA, this::captcha);
        server.route("GET", "/1.0/user/register", this::isRegistered);
        server.route("POST", "/1.0/user/register", this::registerUser);
        server.route("POST", "/1.0/user/login", this::login);
        server.route("POST", "/1.0/user/tokenswap", this::tokenSwap);
        server.route("DELETE", "/1.0/user/logout", r -> {
            r.rider();
            state.tokens.remove(r.header("x-token"));
            return new LinkedHashMap<>();
        });
        server.route("PUT", "/1.0/user/password", this::password);
        server.route("PATCH", "/1.0/user/password", this::password);
        server.route("GET", "/1.0/user/cancelled", r -> cancelInfo(r.rider()));
        server.route("POST", "/1.0/user/cancelled", this::destroyApply);
        server.route("DELETE", "/1.0/user/cancelled", this::destroyRevoke);
        server.route("GET", "/1.0/user/users", r -> r.rider().customer());
        server.route("PATCH", "/1.0/user/users", this::patchUser);
        server.route("PUT", "/1.0/user/mobile", this::changeMobile);
        server.route("GET", Paths.AREA_CODES, r -> state.areaCodes);

        server.route("GET", "/1.0/rider/area", this::regions);
        server.route("GET", "/1.0/rider/settle/status", r -> settleStatus(r.rider()));
        server.route("POST", "/1.0/rider/settle/apply", this::settleApply);
        server.route("POST", "/1.1/rider/settle/bankSet", this::bankSet);
        server.route("GET", Paths.BANKS, r -> state.banks);
        server.route("GET", "/1.0/rider/rider", r -> r.rider().riderInfo());
        server.route("PUT", "/1.0/rider/rider", this::workStatus);
        server.route("PATCH", "/1.0/rider/rider", r -> {
            Rider rider = r.rider();
            String desc = r.str("desc");
            if (desc == null) throw new Fail(Fail.BAD_REQUEST, "desc is required");
            rider.desc = desc;
            return rider.riderInfo();
        });
        server.route("GET", Paths.CONFIG, r -> state.config);
        server.route("GET", Paths.LANGUAGES, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String locale : state.languages) out.add(map("locale", locale));
            return out;
        });
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** Accounts whose destruction was not revoked in time are gone. */
    private void purgeDestroyed() {
        long now = State.now();
        state.riders.values().removeIf(r -> {
            boolean gone = r.cancelled_time > 0 && r.revert_time <= now;
            if (gone) state.endSessions(r.mobile);
            return gone;
        });
    }

    private static String mobile(Request r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("\\d{6,15}")) throw new Fail(Fail.BAD_REQUEST, "Please enter a valid mobile number");
        return mobile;
    }

    private Object captcha(Request r) {
        purgeDestroyed();
        state.issueCaptcha(mobile(r));
        return map();
    }

    private Object isRegistered(Request r) {
        purgeDestroyed();
        return map("is_register", state.rider(r.need("mobile")) != null ? 1 : 0);
    }

    /** The LoginBean of a fresh session. */
    private Map<String, Object> session(Rider rider) {
        String token = state.login(rider.mobile);
        return map("token", token, "ucasta", state.newToken(), "bind_uuid", rider.uuid, "is_exist", 1,
                "is_register", 1, "status", true, "verify_status", rider.settle_status, "userInfo", rider.customer());
    }

    private Object registerUser(Request r) {
        purgeDestroyed();
        String mobile = mobile(r);
        if (state.rider(mobile) != null) throw new Fail(Fail.MOBILE_REGISTERED, "This mobile number is already registered");
        String password = r.need("password");
        if (password.length() < 6) throw new Fail(Fail.BAD_REQUEST, "The password needs at least 6 characters");
        state.useCaptcha(mobile, r.str("captcha"));
        String nickname = r.str("nickname");
        Rider rider = state.addRider(mobile, password, nickname == null || nickname.isEmpty() ? mobile : nickname);
        rider.settle_status = 0;
        rider.status = 3;
        rider.id_name = null;
        Double region = r.number("region_code");
        if (region != null) rider.region_code = region.longValue();
        return session(rider);
    }

    private Object login(Request r) {
        purgeDestroyed();
        String mobile = r.need("mobile");
        Rider rider = state.rider(mobile);
        if (rider == null) throw new Fail(Fail.MOBILE_NOT_REGISTERED, "This mobile number is not registered");
        if (!rider.password.equals(r.str("password"))) throw new Fail(Fail.WRONG_PASSWORD, "Wrong mobile number or password");
        if (rider.cancelled_time > 0) {
            // being destroyed: no session, only the token that revokes the destruction
            return map("is_exist", 1, "is_register", 1, "status", false, "reason", "The account is being destroyed",
                    "verify_status", rider.settle_status, "userInfo", rider.customer());
        }
        return session(rider);
    }

    private Object tokenSwap(Request r) {
        String old = r.str("token");
        if (old == null) old = r.header("x-token");
        Rider rider = state.riderByToken(old);
        if (rider == null) throw new Fail(Fail.NOT_LOGGED_IN, "Please log in again");
        state.tokens.remove(old);
        Map<String, Object> bean = session(rider);
        return map("token", bean.get("token"), "ucasta", bean.get("ucasta"));
    }

    /** PUT changes (logged in), PATCH resets (forgotten): both need the mobile's captcha; sessions stay. */
    private Object password(Request r) {
        String mobile = r.need("mobile");
        Rider rider = state.rider(mobile);
        if (rider == null) throw new Fail(Fail.MOBILE_NOT_REGISTERED, "This mobile number is not registered");
        if (r.method.equals("PUT") && r.rider() != rider) throw new Fail(Fail.BAD_REQUEST, "This is not your mobile number");
        String password = r.need("password");
        if (password.length() < 6) throw new Fail(Fail.BAD_REQUEST, "The password needs at least 6 characters");
        state.useCaptcha(mobile, r.str("captcha"));
        rider.password = password;
        return map();
    }

    private static Map<String, Object> cancelInfo(Rider rider) {
        return map("status", rider.cancelled_time > 0 ? 1 : 0, "cancelled_time", rider.cancelled_time,
                "revert_time", rider.revert_time);
    }

    private Object destroyApply(Request r) {
        Rider rider = r.rider();
        if (rider.cancelled_time > 0) throw new Fail(Fail.BAD_REQUEST, "Destruction already applied for");
        rider.cancelled_time = State.now();
        rider.revert_time = rider.cancelled_time + DESTROY_WAIT;
        rider.cancelled_token = state.newToken();
        rider.cancelled_ucasta = state.newToken();
        state.endSessions(rider.mobile);
        Map<String, Object> out = cancelInfo(rider);
        out.put("cancelled_token", rider.cancelled_token);
        return out;
    }

    /** Revokes with the session token or the cancelled_token login gave; answers a new LoginBean. */
    private Object destroyRevoke(Request r) {
        purgeDestroyed();
        Rider rider = r.rider;
        if (rider == null) {
            String token = r.str("cancelled_token");
            if (token == null) token = r.str("token");
            if (token == null) token = r.header("x-token");
            for (Rider each : state.riders.values()) {
                if (token != null && each.cancelled_time > 0 && token.equals(each.cancelled_token)) rider = each;
            }
        }
        if (rider == null) throw new Fail(Fail.NOT_LOGGED_IN, "Please log in again");
        if (rider.cancelled_time == 0) throw new Fail(Fail.BAD_REQUEST, "No destruction to revoke");
        rider.cancelled_time = 0;
        rider.revert_time = 0;
        rider.cancelled_token = null;
        return session(rider);
    }

    private Object patchUser(Request r) {
        Rider rider = r.rider();
        if (r.json.size() == 0) throw new Fail(Fail.BAD_REQUEST, "Nothing to change");
        for (String key : r.json.keySet()) {
            String value = r.str(key);
            switch (key) {
                case "gender":
                    if (!"M".equals(value) && !"F".equals(value) && !"N".equals(value)) {
                        throw new Fail(Fail.BAD_REQUEST, "gender must be M, F or N");
                    }
                    rider.gender = value;
                    break;
                case "avatar":
                    rider.avatar = value;
                    break;
                case "nickname":
                    rider.nickname = value;
                    break;
                default:
                    throw new Fail(Fail.BAD_REQUEST, key + " cannot be changed");
            }
        }
        List<Object> out = new ArrayList<>();
        out.add(rider.customer());
        return out;
    }

    private Object changeMobile(Request r) {
        Rider rider = r.rider();
        String mobile = mobile(r);
        if (state.rider(mobile) != null) throw new Fail(Fail.MOBILE_REGISTERED, "This mobile number is already registered");
        state.useCaptcha(mobile, r.str("captcha"));
        String old = rider.mobile;
        state.riders.remove(old);
        rider.mobile = mobile;
        rider.area_code = state.areaCodeOf(mobile);
        state.riders.put(mobile, rider);
        state.tokens.replaceAll((token, m) -> m.equals(old) ? mobile : m);
        for (Order o : state.orders.values()) if (old.equals(o.riderMobile)) o.riderMobile = mobile;
        for (Message m : state.messages) if (old.equals(m.riderMobile)) m.riderMobile = mobile;
        return rider.customer();
    }

    /** parent_id 0: every region (flat; index tells the level); else the direct children. */
    private Object regions(Request r) {
        int parentId = r.integer("parent_id", 0);
        if (parentId == 0) return state.regions;
        int[] parent = null;
        for (Map<String, Object> region : state.regions) {
            if (((Integer) region.get("id")) == parentId) parent = (int[]) region.get("index");
        }
        if (parent == null) throw new Fail(Fail.NOT_FOUND, "No such region");
        int level = 0;
        while (level < 4 && parent[level] != 0) level++;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> region : state.regions) {
            int[] index = (int[]) region.get("index");
            boolean child = level < 4 && index[level] != 0 && (level == 3 || index[level + 1] == 0);
            for (int i = 0; child && i < level; i++) child = index[i] == parent[i];
            if (child) out.add(region);
        }
        return out;
    }

    private static Object settleStatus(Rider rider) {
        return map("status", rider.settle_status, "reason", rider.settle_reason);
    }

    private Object settleApply(Request r) {
        Rider rider = r.rider();
        if (rider.settle_status == 1 || rider.settle_status == 3) {
            throw new Fail(Fail.BAD_REQUEST, rider.settle_status == 1 ? "Your application is under review" : "You have already settled in");
        }
        rider.id_name = r.need("id_name");
        rider.id_number = r.need("id_number");
        rider.id_img = r.need("id_img");
        String nickname = r.str("nickname");
        if (nickname != null && !nickname.isEmpty()) rider.nickname = nickname;
        Double region = r.number("region_code");
        if (region != null) rider.region_code = region.longValue();
        rider.settle_status = 1;
        rider.settle_reason = null;
        return settleStatus(rider);
    }

    private Object bankSet(Request r) {
        Rider rider = r.rider();
        int bankId = r.integer("bank_id", 0);
        String bankName = null;
        for (Map<String, Object> bank : state.banks) {
            if (((Integer) bank.get("id")) == bankId) bankName = (String) bank.get("bank_name");
        }
        if (bankName == null) throw new Fail(Fail.NOT_FOUND, "Please choose a bank");
        rider.bank_id = bankId;
        String type = r.str("type");
        rider.bank_type = type == null || type.isEmpty() ? bankName : type;
        rider.bank_subbranch = r.str("subbranch");
        rider.bank_no = r.need("bank_no");
        rider.bank_holder = r.need("bank_name");
        rider.bank_status = 3;
        return rider.riderInfo().get("bank_info");
    }

    /** Work status 1 online, 2 busy (busy_type, busy_desc), 3 offline; only a settled rider may work. */
    private Object workStatus(Request r) {
        Rider rider = r.rider();
        Integer status = r.integer("status");
        if (status == null || status < 1 || status > 3) throw new Fail(Fail.BAD_REQUEST, "status must be 1, 2 or 3");
        if (rider.settle_status != 3) throw new Fail(Fail.NOT_SETTLED, "Your qualification has not passed review");
        rider.status = status;
        rider.busy_type = status == 2 ? r.str("busy_type") : null;
        rider.busy_desc = status == 2 ? r.str("busy_desc") : null;
        Double lat = r.number("lat"), lng = r.number("lng");
        if (lat != null && lng != null) {
            rider.lat = lat;
            rider.lng = lng;
        }
        return rider.riderInfo();
    }
}
