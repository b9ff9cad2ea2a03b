package com.dorlalio.stub.server;

/**
 * Part of the stand-in for the app's backend: the paths this server chose where the app has no
 * Retrofit interface yet (module.common.CommonApiService, module.order.api.OrderApiService, the
 * login/language/message/update/upload services). The helpers who write those interfaces use these
 * paths, or change them here, in this one place. Paths taken from the app's own interfaces
 * (LoginApiService, InformationApiService, PushApiService, IMApiService) are written literally in
 * the route classes.
 */
public final class Paths {
    private Paths() {
    }

    // account (user-center host): POST {mobile} → {} ; the code goes to State.captcha(mobile)
    public static final String CAPTCHA = "/1.0/user/captcha";
    // account (rider host)
    /** GET → ConfigBean */
    public static final String CONFIG = "/1.0/rider/config";
    /** GET → [{code "+855", request_code "855", country}], first three = getDefaultCode's order */
    public static final String AREA_CODES = "/1.0/user/areacode";
    /** GET → [{locale}] */
    public static final String LANGUAGES = "/1.0/rider/languages";
    /** GET → [{id, bank_name}] */
    public static final String BANKS = "/1.0/rider/banks";

    // device (user-center host)
    /** POST {type, sn, os, android_id, os_version, version, user_type, os_lang} → {device_uuid} */
    public static final String DEVICES = "/1.0/user/devices";
    /** GET ?version= → UpdateBean */
    public static final String VERSION = "/1.0/rider/version";
    /** POST (upload host) multipart {file, path prefix "r/q/"|"r/v"|"o/", name} or raw bytes with ?path&name → {url, path} */
    public static final String UPLOAD = "/upload";
    /** POST {event, data{...}|[...]} (report library: user.active, user.login, staff.location...) → {} */
    public static final String REPORT = "/1.0/report";
    /** GET → {is_gd_map, gd_version} */
    public static final String CONFIGURE = "/1.0/rider/configure";

    // orders (rider host)
    /** GET {type} = waiting|pick|pickedup|deliveried|history ?last_id&date_start&date_end&order_no&status2&page&limit → [Order] */
    public static final String ORDER_LIST = "/1.0/rider/orders/{type}";
    /** GET ?last_id&talkor_uuids[]&... → [Order] (orders to send into a chat) */
    public static final String ORDER_LIST_IM = "/1.0/rider/im/orders";
    /** PUT {order_no, lat, lng} */
    public static final String ORDER_GRAB = "/1.0/rider/order/grab";
    /** PUT {order_no, lat, lng, sure?, photo?} */
    public static final String ORDER_ARRIVE = "/1.0/rider/order/arrive";
    /** PUT {order_no, lat, lng, sure?, photo?, food_photo?, rider_confirm_images?} */
    public static final String ORDER_TAKE = "/1.0/rider/order/take";
    /** PUT {order_no, lat, lng, sure?, photo?} */
    public static final String ORDER_COMPLETE = "/1.0/rider/order/complete";
    /** GET → {has_new 0|1, count} waiting orders that came since this rider's last check */
    public static final String ORDER_CHECK_NEW = "/1.0/rider/order/check";
    /** GET ?region_code → [{overtime, compensate, redpacket_amount}] */
    public static final String ORDER_COMPENSATE = "/1.0/rider/order/compensate";
    /** GET → OrderDetails */
    public static final String ORDER_DETAIL = "/1.0/order/order/{order_no}";
    /** GET → [{status, create_time}] */
    public static final String ORDER_PROGRESS = "/1.0/order/order/{order_no}/progress";
    /** POST {text, target?} → {translatedText} */
    public static final String TRANSLATE = "/1.0/rider/translate";
    /** GET → {currency_code, symbol, rate{code → per USD}} */
    public static final String CURRENCY = "/1.0/rider/currency";
    /** GET → [{id, name(multi)}] */
    public static final String ORDER_REASONS = "/1.0/rider/order/reasons";
    /** POST {order_no, reason_id, content, image[]} */
    public static final String ORDER_REPORT = "/1.0/rider/order/report";
    /** GET → {tack_total, give_total, abnormal_order, list[Order]} */
    public static final String ORDER_ROUTE = "/1.0/rider/order/route";

    // message centre (rider host)
    /** GET → [{type, unread, isRichContent, last_data}] for types 1 system, 2 order */
    public static final String MESSAGE_COUNT = "/1.0/rider/messages/count";
    /** GET ?last_id&last_create_time → [MessageBean]; PATCH {id (-1 = all), create_time} read;
     *  DELETE with body {ids:[...]} */
    public static final String MESSAGES = "/1.0/rider/messages/{type}";
}
