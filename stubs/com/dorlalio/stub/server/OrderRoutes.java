package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: orders (paths in Paths; bodies from
 * module.order.list.OrderListModel). Lists by tab: waiting (grab), pick (wait delivery: grabbed or
 * at the store), pickedup (wait complete), deliveried, history. Grab / arrive / take / deliver move
 * delivery_status 2 → 4 → 8 → 16 → 32; an order grabbed by one rider leaves everyone's grab list.
 */
public class OrderRoutes implements Routes {
    static final int PAGE_SIZE = 20;

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", Paths.ORDER_LIST, this::list);
        server.route("GET", Paths.ORDER_LIST_IM, this::listForChat);
        server.route("PUT", Paths.ORDER_GRAB, this::grab);
        server.route("PUT", Paths.ORDER_ARRIVE, this::arrive);
        server.route("PUT", Paths.ORDER_TAKE, this::take);
        server.route("PUT", Paths.ORDER_COMPLETE, this::complete);
        server.route("GET", Paths.ORDER_CHECK_NEW, this::checkNew);
        server.route("GET", Paths.ORDER_COMPENSATE, r -> {
            r.rider();
            List<Map<String, Object>> rules = state.compensateRules.get(r.number("region_code") == null
                    ? r.rider().region_code : r.number("region_code").longValue());
            return rules == null ? new ArrayList<>() : rules;
        });
        server.route("GET", Paths.ORDER_DETAIL, r -> visible(r));
        server.route("GET", Paths.ORDER_PROGRESS, r -> visible(r).progress);
        server.route("POST", Paths.TRANSLATE, this::translate);
        server.route("GET", Paths.CURRENCY, r -> state.currency);
        server.route("GET", Paths.ORDER_REASONS, r -> state.reasons);
        server.route("POST", Paths.ORDER_REPORT, this::report);
        server.route("GET", Paths.ORDER_ROUTE, this::route);
        new MapRoutes().register(server);
    }

    // ---------------------------------------------------------------- lists

    private static boolean open(Order o) {
        return o.status == Order.OPEN;
    }

    private Object list(Request r) {
        Rider me = r.rider();
        String mine = me.mobile;
        Predicate<Order> tab;
        switch (r.param("type")) {
            case "waiting":
                tab = o -> open(o) && o.riderMobile == null && o.delivery_status == Order.WAITING;
                break;
            case "pick":
                tab = o -> open(o) && mine.equals(o.riderMobile)
                        && (o.delivery_status == Order.GRABBED || o.delivery_status == Order.ARRIVED);
                break;
            case "pickedup":
                tab = o -> open(o) && mine.equals(o.riderMobile) && o.delivery_status == Order.TAKEN;
                break;
            case "deliveried":
                tab = o -> mine.equals(o.riderMobile) && o.delivery_status == Order.DONE;
                break;
            case "history":
                tab = history(r, mine);
                break;
            default:
                throw new Fail(Fail.NOT_FOUND, "No such order list: " + r.param("type"));
        }
        return page(r, select(tab));
    }

    /** history: status2 1 delivered, 2 abnormal, 3 cancelled (none: all three); date range (s or ms) on create_time; order_no part. */
    private Predicate<Order> history(Request r, String mine) {
        Integer status2 = r.integer("status2");
        Long start = seconds(r.number("date_start")), end = seconds(r.number("date_end"));
        String no = r.str("order_no");
        return o -> {
            if (!mine.equals(o.riderMobile)) return false;
            boolean delivered = o.status == Order.DELIVERED, abnormal = o.unnormal_status != 0,
                    cancelled = o.status == Order.CANCELLED;
            boolean kind = status2 == null || status2 == 0 ? delivered || abnormal || cancelled
                    : status2 == 1 ? delivered : status2 == 2 ? abnormal : status2 == 3 && cancelled;
            return kind && (start == null || o.create_time >= start) && (end == null || o.create_time <= end)
                    && (no == null || no.isEmpty() || o.order_no.contains(no));
        };
    }

    private static Long seconds(Double t) {
        if (t == null || t <= 0) return null;
        return t > 1e11 ? (long) (t / 1000) : t.longValue();
    }

    /** Matching orders, newest first. */
    private List<Order> select(Predicate<Order> p) {
        List<Order> out = new ArrayList<>();
        for (Order o : state.orders.values()) if (p.test(o)) out.add(o);
        out.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        return out;
    }

    /** last_id (order_no or id of the last order shown) starts after that order; then page (from 1) and limit. */
    static List<Order> page(Request r, List<Order> all) {
        String lastId = r.str("last_id");
        int from = 0;
        if (lastId != null && !lastId.isEmpty() && !lastId.equals("0")) {
            for (int i = 0; i < all.size(); i++) {
                if (lastId.equals(all.get(i).order_no) || lastId.equals(String.valueOf(all.get(i).id))) from = i + 1;
            }
        }
        int limit = Math.max(1, r.integer("limit", PAGE_SIZE));
        from += (Math.max(1, r.integer("page", 1)) - 1) * limit;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** The rider's orders to send into a chat: those with the chat's customer or store (talkor_uuids), any status. */
    private Object listForChat(Request r) {
        String mine = r.rider().mobile;
        List<String> uuids = r.list("talkor_uuids");
        return page(r, select(o -> mine.equals(o.riderMobile)
                && (uuids.isEmpty() || uuids.contains(o.user_uuid) || uuids.contains(o.store_uuid))));
    }

    // ---------------------------------------------------------------- operations

    private Order find(Request r) {
        Order o = state.order(r.need("order_no"));
        if (o == null) throw new Fail(Fail.NOT_FOUND, "No such order");
        return o;
    }

    /** An order the rider may see: waiting for anyone, or his own. */
    private Order visible(Request r) {
        Rider me = r.rider();
        Order o = state.order(r.param("order_no"));
        if (o == null || !(o.riderMobile == null ? open(o) : o.riderMobile.equals(me.mobile))) {
            throw new Fail(Fail.NOT_FOUND, "No such order");
        }
        return o;
    }

    /** One of the rider's open orders at one of the given delivery statuses. */
    private Order mine(Request r, Rider me, int... statuses) {
        Order o = find(r);
        if (!me.mobile.equals(o.riderMobile)) throw new Fail(Fail.NOT_FOUND, "This is not your order");
        if (o.status == Order.CANCELLED) throw new Fail(Fail.ORDER_STATUS, "The order was cancelled");
        for (int s : statuses) if (o.delivery_status == s) return o;
        throw new Fail(Fail.ORDER_STATUS, "The order status has changed, please refresh");
    }

    /** Keeps the position sent; refuses when farther than the limit from the place unless sure=1 (photo kept). */
    private void position(Request r, Rider me, Order o, Order.Address place) {
        Double lat = r.number("lat"), lng = r.number("lng");
        boolean fix = lat != null && lng != null && lat != 0 && lng != 0;
        if (fix) {
            me.lat = lat;
            me.lng = lng;
        }
        if (r.integer("sure", 0) == 1) {
            String photo = r.str("photo");
            if (photo != null && !photo.isEmpty()) o.photos.add(photo);
            return;
        }
        if (fix && place != null && state.positionLimitMeters > 0
                && State.distanceMeters(lat, lng, place.lat, place.lng) > state.positionLimitMeters) {
            throw new Fail(Fail.POSITION, "You are far from the " + (place == o.user_address ? "customer" : "store"));
        }
    }

    private Object grab(Request r) {
        Rider me = r.rider();
        if (me.settle_status != 3) throw new Fail(Fail.NOT_SETTLED, "Your qualification has not passed review");
        if (me.status == 3) throw new Fail(Fail.ORDER_STATUS, "Please go online to grab orders");
        Order o = find(r);
        if (!open(o) || o.riderMobile != null || o.delivery_status != Order.WAITING) {
            throw new Fail(Fail.ORDER_TAKEN, "The order has been taken");
        }
        position(r, me, o, null);
        o.riderMobile = me.mobile;
        o.delivery_status = Order.GRABBED;
        o.addProgress("grabbed", State.now());
        return map("order_no", o.order_no, "delivery_status", o.delivery_status);
    }

    private Object arrive(Request r) {
        Rider me = r.rider();
        Order o = mine(r, me, Order.GRABBED);
        position(r, me, o, o.product_address);
        o.delivery_status = Order.ARRIVED;
        o.addProgress("arrived", State.now());
        return map("order_no", o.order_no, "delivery_status", o.delivery_status);
    }

    /** Express orders need the pick-up images (rider_confirm_images). */
    private Object take(Request r) {
        Rider me = r.rider();
        Order o = mine(r, me, Order.GRABBED, Order.ARRIVED);
        List<String> images = r.json.has("rider_confirm_images") ? r.list("rider_confirm_images") : null;
        if (o.type == 2 && (images == null || images.isEmpty())) {
            throw new Fail(Fail.BAD_REQUEST, "Please upload the pick-up images");
        }
        position(r, me, o, o.product_address);
        if (images != null) o.rider_confirm_images = images;
        String food = r.str("food_photo");
        if (food != null && !food.isEmpty()) o.food_photo = food;
        o.delivery_status = Order.TAKEN;
        o.rider_picked_time = State.now();
        o.addProgress("picked", o.rider_picked_time);
        return map("order_no", o.order_no, "delivery_status", o.delivery_status);
    }

    private Object complete(Request r) {
        Rider me = r.rider();
        Order o = mine(r, me, Order.TAKEN);
        if (o.unnormal_status == 1 || o.unnormal_status == 8) {
            throw new Fail(Fail.ORDER_ABNORMAL, "The abnormal report of this order is being handled");
        }
        position(r, me, o, o.user_address);
        o.delivery_status = Order.DONE;
        o.status = Order.DELIVERED;
        o.rider_deliveried_time = State.now();
        o.addProgress("delivered", o.rider_deliveried_time);
        return map("order_no", o.order_no, "delivery_status", o.delivery_status, "status", o.status);
    }

    /** Waiting orders that came since this rider's previous check. */
    private Object checkNew(Request r) {
        Rider me = r.rider();
        int seen = state.seenOrderId.getOrDefault(me.mobile, 0), max = seen, count = 0;
        for (Order o : state.orders.values()) {
            if (open(o) && o.riderMobile == null && o.delivery_status == Order.WAITING && o.id > seen) {
                count++;
                max = Math.max(max, o.id);
            }
        }
        state.seenOrderId.put(me.mobile, max);
        return map("has_new", count > 0 ? 1 : 0, "count", count);
    }

    /** Looks the text up in State.translations for the target (body, else x-locale, else en_us). */
    private Object translate(Request r) {
        r.rider();
        String text = r.need("text");
        String target = r.str("target");
        if (target == null || target.isEmpty()) target = r.header("x-locale");
        if (target == null || target.isEmpty()) target = "en_us";
        Map<String, String> known = state.translations.get(text);
        String out = known == null ? null : known.get(target);
        return map("translatedText", out == null ? text : out);
    }

    private Object report(Request r) {
        Rider me = r.rider();
        Order o = mine(r, me, Order.GRABBED, Order.ARRIVED, Order.TAKEN);
        if (o.unnormal_status == 1 || o.unnormal_status == 8) {
            throw new Fail(Fail.ORDER_ABNORMAL, "The abnormal report of this order is being handled");
        }
        Integer reasonId = r.integer("reason_id");
        Map<String, Object> reason = null;
        for (Map<String, Object> each : state.reasons) if (each.get("id").equals(reasonId)) reason = each;
        if (reason == null) throw new Fail(Fail.NOT_FOUND, "Please choose a reason");
        o.unnormal_record.add(map("order_no", o.order_no, "reason_id", reasonId, "content", r.str("content"),
                "image", r.list("image"), "status", 1));
        o.unnormal_status = 1;
        @SuppressWarnings("unchecked")
        Map<String, String> name = (Map<String, String>) reason.get("name");
        o.unnormal_reason = name;
        o.addProgress("reported", State.now());
        return map("order_no", o.order_no, "unnormal_status", o.unnormal_status);
    }

    /** The rider's open orders for the route map, with counts to take and to give. */
    private Object route(Request r) {
        String mine = r.rider().mobile;
        List<Order> list = select(o -> open(o) && mine.equals(o.riderMobile) && o.delivery_status < Order.DONE);
        int take = 0, give = 0, abnormal = 0;
        for (Order o : list) {
            if (o.delivery_status == Order.TAKEN) give++; else take++;
            if (o.unnormal_status != 0) abnormal++;
        }
        return map("tack_total", take, "give_total", give, "abnormal_order", abnormal, "list", list);
    }
}
