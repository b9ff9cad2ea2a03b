package com.dorlalio.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: one account (user-center user + rider) as the server
 * keeps it. Tests and the seed change it through State or directly.
 */
public class Rider {
    // user center
    public String mobile;
    public String password;
    public String uuid;
    public String uid;
    public String nickname;
    /** M, F or N. */
    public String gender = "N";
    public String avatar = "";
    public String area_code;
    public long region_code;
    /** Account destruction: applied at (s), undone unless revoked before revert_time (s). */
    public long cancelled_time;
    public long revert_time;
    public String cancelled_token;
    public String cancelled_ucasta;

    // rider
    public int rider_id;
    /** Work status: 1 online, 2 busy, 3 offline. */
    public int status = 3;
    /** Busy kind when status is 2: "1" meal, "2" traffic accident, other. */
    public String busy_type;
    public String busy_desc;
    /** Self introduction. */
    public String desc;
    public String station_id;
    public String station_name;
    public String numberplate;
    public boolean is_need_sign_in;
    /** Last position the app sent (work status, order operations). */
    public double lat;
    public double lng;

    /** Settle-in (qualification): 0 not applied, 1 under review, 2 refused, 3 passed. */
    public int settle_status;
    public String settle_reason;
    public String id_name;
    public String id_number;
    public String id_img;

    /** Bank card: bank_status 1 maintained, 2 rejected, 3 under review, 4 passed; 0 none. */
    public int bank_id;
    public String bank_type;
    public String bank_subbranch;
    public String bank_no;
    public String bank_holder;
    public int bank_status;

    public double unpaid_amount;
    public String currency_code = "USD";

    /** The Customer the user center returns (GET /1.0/user/users, login userInfo). */
    public Map<String, Object> customer() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobile", mobile);
        m.put("gender", gender);
        m.put("nickname", nickname);
        m.put("name", nickname);
        m.put("uuid", uuid);
        m.put("uid", uid);
        m.put("avatar", avatar);
        m.put("area_code", area_code);
        m.put("region_code", region_code);
        m.put("cancelled_time", cancelled_time);
        m.put("cancelled_token", cancelled_time > 0 ? cancelled_token : null);
        m.put("cancelled_ucasta", cancelled_time > 0 ? cancelled_ucasta : null);
        m.put("revert_time", revert_time);
        return m;
    }

    /** The verify block's status: "0" under review, "1" passed, "2" refused; null when not applied. */
    String verifyStatus() {
        switch (settle_status) {
            case 1: return "0";
            case 2: return "2";
            case 3: return "1";
            default: return null;
        }
    }

    /** The RiderBean GET /1.0/rider/rider returns. */
    public Map<String, Object> riderInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("busy_type", busy_type);
        m.put("busy_desc", busy_desc);
        m.put("desc", desc);
        m.put("rider_id", rider_id);
        m.put("station_id", station_id);
        m.put("station_name", station_name);
        m.put("region_code", region_code);
        m.put("numberplate", numberplate);
        m.put("is_need_sign_in", is_need_sign_in);
        if (settle_status > 0) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id_name", id_name);
            v.put("id_number", id_number);
            v.put("id_img", id_img);
            v.put("status", verifyStatus());
            v.put("reason", settle_reason);
            m.put("verify", v);
        }
        if (bank_status > 0) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("type", bank_type);
            b.put("subbranch", bank_subbranch);
            b.put("bank_no", bank_no);
            b.put("bank_name", bank_holder);
            b.put("status", bank_status);
            m.put("bank_info", b);
        }
        if (unpaid_amount > 0) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("unpaid_amount", unpaid_amount);
            u.put("currency_code", currency_code);
            m.put("unpaid", u);
        }
        return m;
    }
}
