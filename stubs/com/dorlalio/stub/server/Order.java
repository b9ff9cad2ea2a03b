package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: one order as the server keeps it. Its non-transient
 * fields are the JSON the app's Order / OrderDetails beans read (lists and detail); the transient
 * ones are the server's own bookkeeping.
 */
public class Order {
    /** Order status: 2 open, 16 cancelled, 65536 delivered. */
    public static final int OPEN = 2, CANCELLED = 16, DELIVERED = 65536;
    /** delivery_status: 2 waiting for a rider, 4 grabbed, 8 arrived at store, 16 taken, 32 delivered. */
    public static final int WAITING = 2, GRABBED = 4, ARRIVED = 8, TAKEN = 16, DONE = 32;

    public int id;
    public String order_no;
    /** 1 takeaway, 2 express. */
    public int type = 1;
    public int status = OPEN;
    public int delivery_status = WAITING;
    /** Seconds. */
    public long create_time;
    public long delivery_expected_time;
    public Double delivery_fee;
    public String currency_code = "USD";
    public String store_name;
    public Map<String, String> store_name_lang;
    public String store_mobile;
    public String store_no;
    public String store_logo;
    public List<String> store_head_photo = new ArrayList<>();
    public Address user_address;
    public Address product_address;
    /** 98 cash on delivery. */
    public int pay_type = 1;
    /** Metres from store to customer. */
    public float distance;
    public List<String> rider_confirm_images;
    public Map<String, Integer> etalk;
    /** 0 none, 1 reported and waiting, 2 confirmed, 3 finished. */
    public int unnormal_status;
    public Map<String, String> unnormal_reason;
    public List<Map<String, Object>> unnormal_record = new ArrayList<>();
    public int urge_status;
    public int is_large_order;
    public int is_compensate;
    public Map<String, Object> compensate;
    public long rider_picked_time;
    public long rider_deliveried_time;
    public String food_photo;
    // detail
    public double total_pay_price;
    public double exchange_rate = 1;
    public long region_code;
    public Map<String, Object> message;
    public List<Map<String, Object>> bags = new ArrayList<>();

    /** Mobile of the rider who grabbed it, null while waiting. */
    public transient String riderMobile;
    /** Photos sent with sure=1 (position confirmations). */
    public transient List<String> photos = new ArrayList<>();
    /** Progress timeline: status code and time (s). */
    public transient List<Map<String, Object>> progress = new ArrayList<>();
    /** Chat parties (IMOrder): the customer and the store. */
    public transient String user_uuid, user_nickname, user_avatar = "";
    public transient String store_uuid;

    void addProgress(String code, long time) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("status", code);
        p.put("create_time", time);
        progress.add(p);
    }

    /** A place: the store or the customer. */
    public static class Address {
        public String contact;
        public String mobile;
        public Map<String, String> address;
        public double lat;
        public double lng;
        /** M or F. */
        public String gender = "M";
        public String address_photo;
        public String address_photo2;

        public Address() {
        }

        public Address(String contact, String mobile, String address, double lat, double lng) {
            this.contact = contact;
            this.mobile = mobile;
            this.address = State.multi(address);
            this.lat = lat;
            this.lng = lng;
        }
    }
}
