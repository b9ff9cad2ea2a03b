package com.dorlalio.stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Part of the stand-in for the app's backend: everything the server knows, in memory. Tests and the
 * start command fill it through these public methods; every answer is computed from it. The server
 * runs each request while holding this object's lock, so tests may read and change it between
 * requests (or inside {@code synchronized (state) {...}}).
 */
public class State {
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    /** Accounts by mobile (request area code + number, e.g. 85512345678). */
    public final Map<String, Rider> riders = new LinkedHashMap<>();
    /** Live session tokens → rider mobile. Logout and token swap end them. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Last captcha issued per mobile, still unused (a user reads it from the SMS). */
    public final Map<String, String> captchas = new HashMap<>();
    /** Registered devices: device_uuid → what the app sent, plus jpush_id / tpns_id / rider. */
    public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    /** Orders by order_no, in creation order. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** IM tokens → rider mobile (the IM server stand-in checks them). */
    public final Map<String, String> imTokens = new HashMap<>();
    /** Unread chat count and last chat text per rider mobile (message centre's talk entry). */
    public final Map<String, Integer> talkUnread = new HashMap<>();
    public final Map<String, String> talkLast = new HashMap<>();
    /** Highest waiting-order id each rider (mobile) has seen through the new-order check. */
    public final Map<String, Integer> seenOrderId = new HashMap<>();

    /** Regions: flat, each {id, name, region_code, index[4], parent_id}. */
    public final List<Map<String, Object>> regions = new ArrayList<>();
    /** Phone area codes: {code "+855", request_code "855", country}. The first three are the app's defaults. */
    public final List<Map<String, Object>> areaCodes = new ArrayList<>();
    public final List<String> languages = new ArrayList<>(Arrays.asList("en_us", "zh_cn", "km_kh", "lo_la"));
    /** ConfigBean. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** Banks {id, bank_name}. */
    public final List<Map<String, Object>> banks = new ArrayList<>();
    /** Abnormal-report reasons {id, name(multi)}. */
    public final List<Map<String, Object>> reasons = new ArrayList<>();
    /** Currency of orders: {currency_code, symbol, rate{code → units per USD}}. */
    public final Map<String, Object> currency = new LinkedHashMap<>();
    /** Overtime compensation rules by region_code: [{overtime(min), compensate, redpacket_amount}]. */
    public final Map<Long, List<Map<String, Object>>> compensateRules = new HashMap<>();
    /** Translations: text → target locale → translated text. Unknown text comes back as sent. */
    public final Map<String, Map<String, String>> translations = new HashMap<>();
    /** Events the report library sent, oldest first: {event, data, headers}. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Uploaded files by path ("r/q/name.jpg") → {content_type, bytes}. */
    public final Map<String, Map<String, Object>> files = new LinkedHashMap<>();
    /** Protocol pages (GET /member/protocol?type=): type → title; the page shows it in the asked language. */
    public final Map<Integer, String> protocolTitles = new HashMap<>(Map.of(
            31, "User agreement", 32, "Privacy policy", 33, "About us",
            34, "Account destruction agreement", 35, "Attendance rules", 42, "Permissions notice"));
    /** Latest app version offered by the version check. */
    public final Map<String, Object> latestVersion = new LinkedHashMap<>();
    /** The map configure (ConfigureBean): is_gd_map 1 with the app's version name as gd_version is Gaode's map. */
    public final Map<String, Object> configure = new LinkedHashMap<>(Map.of("is_gd_map", 0, "gd_version", ""));
    /**
     * Arrive and deliver are refused with Fail.POSITION when the rider's lat/lng is farther than
     * this from the store / customer, unless sent with sure=1. 0 turns the check off.
     */
    public double positionLimitMeters = 1000;

    private final Map<Class<?>, Object> areas = new HashMap<>();

    public State() {
        region(1, "Cambodia", 855L, 1, 0, 0);
        region(2, "Phnom Penh", 85501L, 1, 1, 0);
        region(3, "Chamkar Mon", 8550101L, 1, 1, 1);
        region(4, "Daun Penh", 8550102L, 1, 1, 2);
        region(5, "Siem Reap", 85502L, 1, 2, 0);
        region(6, "Siem Reap City", 8550201L, 1, 2, 1);
        region(7, "Laos", 856L, 2, 0, 0);
        region(8, "Vientiane", 85601L, 2, 1, 0);
        region(9, "Chanthabouly", 8560101L, 2, 1, 1);
        areaCode("+855", "855", "Cambodia");
        areaCode("+86", "86", "China");
        areaCode("+856", "856", "Laos");
        config.put("phone", multi("023 888 999"));
        config.put("meiqia_key", "");
        config.put("customer_service_enabled", "1");
        config.put("etalk_state", "0");
        config.put("push_channel", 0);
        config.put("rider_talk_tool_set", 2);
        config.put("banner_rotation_time", 5);
        config.put("rider_apply", 1);
        bank(1, "ABA Bank");
        bank(2, "ACLEDA Bank");
        bank(3, "Canadia Bank");
        reason(1, "Store is closed");
        reason(2, "Food is not ready");
        reason(3, "Customer cannot be reached");
        reason(4, "Wrong address");
        currency.put("currency_code", "USD");
        currency.put("symbol", "$");
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("USD", 1.0);
        rate.put("KHR", 4100.0);
        currency.put("rate", rate);
        latestVersion.put("version", "2.2.4");
        latestVersion.put("force_upgrade_version", "");
        latestVersion.put("upgrade", "");
        latestVersion.put("download_url", "");
    }

    /** A state object of another area, made on first use by its no-argument constructor. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        return (T) areas.computeIfAbsent(type, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public synchronized <T> T area(Class<T> type, Supplier<T> make) {
        return type.cast(areas.computeIfAbsent(type, k -> make.get()));
    }

    // ---------------------------------------------------------------- helpers

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The same text in all four languages. */
    public static Map<String, String> multi(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("zh_cn", text);
        m.put("en_us", text);
        m.put("km_kh", text);
        m.put("lo_la", text);
        return m;
    }

    synchronized String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    synchronized int nextId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- accounts

    /** Adds an account that has passed settle-in and is online (can log in and work), in Phnom Penh. */
    public synchronized Rider addRider(String mobile, String password, String nickname) {
        Rider r = new Rider();
        r.mobile = mobile;
        r.password = password;
        r.nickname = nickname;
        r.uuid = UUID.randomUUID().toString();
        r.uid = String.valueOf(100000 + nextId());
        r.rider_id = nextId();
        r.region_code = 8550101L;
        r.area_code = areaCodeOf(mobile);
        r.settle_status = 3;
        r.status = 1;
        r.id_name = nickname;
        riders.put(mobile, r);
        return r;
    }

    public synchronized Rider rider(String mobile) {
        return riders.get(mobile);
    }

    public synchronized Rider riderByToken(String token) {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : riders.get(mobile);
    }

    /** Starts a session for the rider (as a login does) and returns its token. */
    public synchronized String login(String mobile) {
        String token = newToken();
        tokens.put(token, mobile);
        return token;
    }

    /** Ends every session of the rider. */
    public synchronized void endSessions(String mobile) {
        tokens.values().removeIf(mobile::equals);
    }

    /** Ends a settle-in review: passed (the rider may work) or refused with a reason. */
    public synchronized void reviewSettle(String mobile, boolean passed, String reason) {
        Rider r = riders.get(mobile);
        r.settle_status = passed ? 3 : 2;
        r.settle_reason = passed ? null : reason;
    }

    /** The JPush id the rider's device last sent, or null (for the push stand-in). */
    public synchronized String jpushIdOf(String mobile) {
        String id = null;
        for (Map<String, Object> d : devices.values()) {
            if (mobile.equals(d.get("rider_mobile")) && d.get("jpush_id") != null) id = (String) d.get("jpush_id");
        }
        return id;
    }

    /** The captcha last issued to this mobile and not yet used, or null. */
    public synchronized String captcha(String mobile) {
        return captchas.get(mobile);
    }

    synchronized String issueCaptcha(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        return code;
    }

    /** Checks and uses up the captcha of this mobile. */
    synchronized void useCaptcha(String mobile, String code) {
        String issued = captchas.get(mobile);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            throw new Fail(Fail.WRONG_CAPTCHA, "Wrong verification code");
        }
        captchas.remove(mobile);
    }

    /** The request area code a mobile starts with ("855"), longest match first; "" if none. */
    public synchronized String areaCodeOf(String mobile) {
        String best = "";
        for (Map<String, Object> a : areaCodes) {
            String code = (String) a.get("request_code");
            if (mobile != null && mobile.startsWith(code) && code.length() > best.length()) best = code;
        }
        return best;
    }

    public synchronized Map<String, Object> region(int id, String name, long regionCode, int a, int b, int c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("region_code", regionCode);
        m.put("index", new int[]{a, b, c, 0});
        regions.add(m);
        return m;
    }

    public synchronized void areaCode(String code, String requestCode, String country) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("request_code", requestCode);
        m.put("country", country);
        areaCodes.add(m);
    }

    public synchronized void bank(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("bank_name", name);
        banks.add(m);
    }

    public synchronized void reason(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", multi(name));
        reasons.add(m);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Adds a takeaway order waiting for a rider: store and customer near Phnom Penh's centre
     * (11.5564, 104.9282), expected in 40 minutes.
     */
    public synchronized Order addOrder(String storeName, String customerName) {
        Order o = new Order();
        o.id = nextId();
        o.order_no = String.format("R%s%04d", now(), o.id);
        o.create_time = now();
        o.delivery_expected_time = o.create_time + 40 * 60;
        o.delivery_fee = 1.5;
        o.total_pay_price = 12.5;
        o.store_name = storeName;
        o.store_name_lang = multi(storeName);
        o.store_mobile = "85523" + (100000 + o.id);
        o.store_no = "S" + o.id;
        o.store_uuid = UUID.randomUUID().toString();
        o.product_address = new Order.Address(storeName, o.store_mobile, "Street " + (o.id * 3) + ", Phnom Penh", 11.5564, 104.9282);
        o.user_address = new Order.Address(customerName, "85512" + (300000 + o.id), "House " + o.id + ", Street 51, Phnom Penh", 11.5625, 104.9160);
        o.user_uuid = UUID.randomUUID().toString();
        o.user_nickname = customerName;
        o.distance = (float) distanceMeters(o.product_address.lat, o.product_address.lng, o.user_address.lat, o.user_address.lng);
        o.region_code = 8550101L;
        Map<String, Integer> etalk = new LinkedHashMap<>();
        etalk.put("support_user", 1);
        etalk.put("support_store", 1);
        etalk.put("support_rider", 1);
        o.etalk = etalk;
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", o.id);
        product.put("title", "Fried rice");
        product.put("title_lang", multi("Fried rice"));
        product.put("quantity", 1);
        product.put("price", 11.0);
        product.put("final_price", 11.0);
        Map<String, Object> bag = new LinkedHashMap<>();
        bag.put("quantity", 1);
        bag.put("amount", 11.0);
        bag.put("discount_save_amount", 0.0);
        bag.put("final_amount", 11.0);
        bag.put("packing_fee", 0.0);
        bag.put("products", new ArrayList<>(List.of(product)));
        o.bags.add(bag);
        o.addProgress("created", o.create_time);
        orders.put(o.order_no, o);
        return o;
    }

    public synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /** Gives the order to the rider at the given delivery_status (seeding other tabs). */
    public synchronized Order assign(String orderNo, String mobile, int deliveryStatus) {
        Order o = orders.get(orderNo);
        o.riderMobile = mobile;
        o.delivery_status = deliveryStatus;
        if (deliveryStatus >= Order.TAKEN) o.rider_picked_time = now();
        if (deliveryStatus == Order.DONE) {
            o.status = Order.DELIVERED;
            o.rider_deliveried_time = now();
        }
        return o;
    }

    /** The customer cancels: the order leaves every list but history. */
    public synchronized void cancelOrder(String orderNo) {
        Order o = orders.get(orderNo);
        o.status = Order.CANCELLED;
        o.addProgress("cancelled", now());
    }

    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- messages

    /** Adds an unread message-centre message for the rider. */
    public synchronized Message addMessage(String mobile, int type, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.type = type;
        m.riderMobile = mobile;
        m.title = title;
        m.content = content;
        m.link = "";
        m.create_time = now();
        messages.add(m);
        return m;
    }

    /** A chat arrived for the rider (the message centre's talk entry counts it). */
    public synchronized void addTalk(String mobile, String text) {
        talkUnread.merge(mobile, 1, Integer::sum);
        talkLast.put(mobile, text);
    }

    // ---------------------------------------------------------------- seed

    /**
     * The start command's small world: rider 85512345678 / 123456 (settled, online) with three
     * orders waiting to be grabbed, one grabbed, one on its way, one delivered, and two messages;
     * the maps are Gaode's.
     */
    public synchronized Rider seed() {
        Rider r = addRider("85512345678", "123456", "Dara");
        r.lat = 11.5564;
        r.lng = 104.9282;
        compensateRules.put(r.region_code, new ArrayList<>(List.of(
                rule(10, 0.5, 0.0), rule(20, 1.0, 0.5))));
        addOrder("Khmer Kitchen", "Sokha");
        addOrder("Noodle House", "Vanna");
        addOrder("Cafe Riverside", "Chenda");
        assign(addOrder("Pizza Corner", "Bopha").order_no, r.mobile, Order.GRABBED);
        assign(addOrder("Sushi Bar", "Rithy").order_no, r.mobile, Order.TAKEN);
        assign(addOrder("Burger Town", "Malis").order_no, r.mobile, Order.DONE);
        addMessage(r.mobile, Message.SYSTEM, "Welcome", "Welcome to the rider app.");
        addMessage(r.mobile, Message.ORDER, "New order", "A new order is waiting near you.");
        // the manifest's versionName
        configure.put("is_gd_map", 1);
        configure.put("gd_version", "2.2.4.20230410.1");
        return r;
    }

    public static Map<String, Object> rule(int overtimeMinutes, double compensate, double redPacket) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("overtime", overtimeMinutes);
        m.put("compensate", compensate);
        m.put("redpacket_amount", redPacket);
        return m;
    }
}
