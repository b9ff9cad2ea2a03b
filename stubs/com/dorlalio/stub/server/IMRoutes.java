package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: the chat-related calls of
 * module.im.api.IMApiService. The IM token is issued per session and kept in State.imTokens (the IM
 * server stand-in checks tokens there); the talk summary counts chats State.addTalk recorded; the
 * order's chat parties come from the order.
 */
public class IMRoutes implements Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", "/1.0/talkor/token", r -> {
            Rider me = r.rider();
            String token = state.newToken();
            state.imTokens.put(token, me.mobile);
            return map("token", token, "refresh_token", state.newToken());
        });
        server.route("GET", "/1.0/talkor/message", r -> {
            Rider me = r.rider();
            String last = state.talkLast.get(me.mobile);
            List<Object> out = new ArrayList<>();
            out.add(map("type", 6, "unread", state.talkUnread.getOrDefault(me.mobile, 0), "isRichContent", false,
                    "last_data", last == null ? null : map("title", "", "content", last)));
            return out;
        });
        server.route("PUT", "/1.0/talkor/message", r -> {
            state.talkUnread.put(r.rider().mobile, 0);
            return map();
        });
        server.route("GET", "/1.0/order/order/{order_no}/talkor", r -> {
            Rider me = r.rider();
            Order o = state.order(r.param("order_no"));
            if (o == null || !me.mobile.equals(o.riderMobile)) throw new Fail(Fail.NOT_FOUND, "No such order");
            Map<String, Object> user = map("uuid", o.user_uuid, "nickname", o.user_nickname, "avatar", o.user_avatar);
            Map<String, Object> store = map("uuid", o.store_uuid, "name", o.store_name, "nickname", o.store_name,
                    "avatar", o.store_logo == null ? "" : o.store_logo);
            return map("type", o.type, "user", user, "store", store);
        });
    }
}
