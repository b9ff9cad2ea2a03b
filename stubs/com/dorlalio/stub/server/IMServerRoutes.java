package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: the chat library's own IM server (com.dorlalio.im's
 * IMManager calls), which can't be had here. Own code written from the library's calls. A rider
 * connects with the IM token IMRoutes issued (State.imTokens) and then sends it as x-im-token; the
 * live channel is polled (GET /im/events?after=seq). Chats, messages, unread counts and events are
 * kept in Data (state().area(Data.class)); tests add customers/stores and send as them through Data.
 *
 * <p>Message: {chat_id, msg_id, revoke_msg_id, msg_type (1 normal, 2 withdrawn, 3 chat end, 4 tip),
 * content_type (1 text, 2 image, 3 audio, 4 video, 5 location, 6 order, 7 @), chat_type (1 single,
 * 2 group, 3 customer service), content, extra, create_time (ms), from_*, to_*}.
 */
public class IMServerRoutes implements Routes {

    /** The IM server's state. */
    public static class Data {
        State state;
        long nextMsgId = 1;
        long nextSeq = 1;
        int nextChatId = 1;
        int nextFile = 1;
        /** Users by IM user id ("rider_855...", "client_<uid>", "store_<uid>", "cs_1"). */
        public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
        public final Map<String, Chat> chats = new LinkedHashMap<>();
        /** Live events per user id: {seq, event, chat_id, data}. */
        final Map<String, List<Map<String, Object>>> events = new HashMap<>();
        /** Files uploaded: url → file name. */
        public final Map<String, String> files = new LinkedHashMap<>();

        /** Adds (or updates) a customer, store or rider user; returns its IM user id. */
        public String addUser(String clientType, String uid, String name, String avatar) {
            synchronized (state) {
                String id = clientType.toLowerCase() + "_" + uid;
                Map<String, Object> u = users.computeIfAbsent(id, k -> new LinkedHashMap<>());
                u.put("user_id", id);
                u.put("uid", uid);
                u.put("client_type", clientType);
                u.put("user_type", 1);
                if (name != null) u.put("user_name", name);
                u.put("avatar", avatar != null ? avatar : "https://im-file.example/avatar/" + id + ".png");
                return id;
            }
        }

        /** The rider's IM user (as connecting makes it); returns its IM user id. */
        public String rider(String mobile, String name) {
            synchronized (state) {
                String id = "rider_" + mobile;
                Map<String, Object> u = users.computeIfAbsent(id, k -> new LinkedHashMap<>());
                u.put("user_id", id);
                u.putIfAbsent("uid", mobile);
                u.put("client_type", "RIDER");
                u.put("user_type", 1);
                u.putIfAbsent("user_name", name);
                u.putIfAbsent("avatar", "https://im-file.example/avatar/" + id + ".png");
                u.put("mobile", mobile);
                return id;
            }
        }

        /** The single chat of two users, made when missing; returns its chat id. */
        public String chatBetween(String userId, String otherId) {
            synchronized (state) {
                return findOrCreate(userId, new ArrayList<>(List.of(otherId)), 0);
            }
        }

        /** A text message sent by a user (a customer or store in tests). */
        public Map<String, Object> send(String fromId, String chatId, String text) {
            synchronized (state) {
                return post(fromId, chats.get(chatId), 1, 1, text, null, null);
            }
        }

        /** Ends a chat: members get a chat-end message. */
        public void end(String chatId) {
            synchronized (state) {
                Chat chat = chats.get(chatId);
                chat.ended = true;
                post(chat.members.iterator().next(), chat, 3, 1, "", null, null);
            }
        }

        /** Ends a user's live session (as a dropped connection): its next events poll answers 401. */
        public void dropSession(String userId) {
            synchronized (state) {
                dropped.add(userId);
            }
        }

        final Set<String> dropped = new HashSet<>();

        /** The chat's messages, oldest first. */
        public List<Map<String, Object>> messages(String chatId) {
            synchronized (state) {
                return new ArrayList<>(chats.get(chatId).messages);
            }
        }

        /** A user's unread count in a chat. */
        public int unread(String userId, String chatId) {
            synchronized (state) {
                return chats.get(chatId).unread.getOrDefault(userId, 0);
            }
        }

        String findOrCreate(String me, List<String> others, int type) {
            Set<String> members = new LinkedHashSet<>();
            members.add(me);
            members.addAll(others);
            if (type == 0) type = members.size() == 2 ? 1 : 2;
            for (Chat c : chats.values()) {
                if (c.chat_type == type && !c.ended && c.members.equals(members)) return c.chat_id;
            }
            Chat c = new Chat();
            c.chat_id = String.valueOf(1630310713000L + nextChatId++);
            c.chat_type = type;
            c.members = members;
            chats.put(c.chat_id, c);
            return c.chat_id;
        }

        Map<String, Object> post(String fromId, Chat chat, int msgType, int contentType, String content, String extra,
                                 Long revokeId) {
            if (chat == null) throw new Fail(Fail.NOT_FOUND, "No such chat");
            if (!chat.members.contains(fromId)) throw new Fail(Fail.NOT_FOUND, "Not in this chat");
            Map<String, Object> from = users.get(fromId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chat_id", chat.chat_id);
            m.put("msg_id", nextMsgId++);
            if (revokeId != null) m.put("revoke_msg_id", revokeId);
            m.put("msg_type", msgType);
            m.put("content_type", contentType);
            m.put("chat_type", chat.chat_type);
            m.put("content", content);
            if (extra != null) m.put("extra", extra);
            m.put("create_time", System.currentTimeMillis());
            m.put("from_id", fromId);
            m.put("from_name", from.get("user_name"));
            m.put("from_avatar", from.get("avatar"));
            Map<String, Object> to = chat.chat_type == 2 ? null : users.get(other(chat, fromId));
            m.put("to_id", to == null ? chat.chat_id : to.get("user_id"));
            m.put("to_name", to == null ? groupName(chat) : to.get("user_name"));
            m.put("to_avatar", to == null ? null : to.get("avatar"));
            chat.messages.add(m);
            chat.deletedFor.clear();
            for (String member : chat.members) {
                if (member.equals(fromId)) continue;
                if (msgType == 1) chat.unread.merge(member, 1, Integer::sum);
                event(member, "message", chat.chat_id, m);
                Map<String, Object> u = users.get(member);
                if (msgType == 1 && u != null && u.get("mobile") != null) {
                    state.addTalk((String) u.get("mobile"), content);
                }
            }
            return m;
        }

        void event(String userId, String name, String chatId, Object data) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("seq", nextSeq++);
            e.put("event", name);
            e.put("chat_id", chatId);
            if (data != null) e.put("data", data);
            events.computeIfAbsent(userId, k -> new ArrayList<>()).add(e);
        }

        String other(Chat chat, String userId) {
            for (String m : chat.members) if (!m.equals(userId)) return m;
            return userId;
        }

        String groupName(Chat chat) {
            StringBuilder b = new StringBuilder();
            for (String m : chat.members) {
                if (b.length() > 0) b.append(", ");
                b.append(users.get(m).get("user_name"));
            }
            return b.toString();
        }

        /** The chat as the user's conversation-list row. */
        Map<String, Object> conversation(Chat chat, String me) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("chat_id", chat.chat_id);
            c.put("chat_type", chat.chat_type);
            Map<String, Object> to = chat.chat_type == 2 ? null : users.get(other(chat, me));
            c.put("to_id", to == null ? chat.chat_id : to.get("user_id"));
            String remark = chat.remarks.get(me);
            c.put("to_name", remark != null ? remark : to == null ? groupName(chat) : to.get("user_name"));
            c.put("to_avatar", to == null ? null : to.get("avatar"));
            Map<String, Object> last = lastShown(chat);
            if (last != null) {
                c.put("from_id", last.get("from_id"));
                c.put("last_msg_id", last.get("msg_id"));
                c.put("last_msg_type", last.get("msg_type"));
                c.put("last_content_type", last.get("content_type"));
                c.put("last_content", last.get("content"));
                c.put("last_time", last.get("create_time"));
                c.put("last_user_name", last.get("from_name"));
            }
            c.put("unread_count", chat.unread.getOrDefault(me, 0));
            return c;
        }

        Map<String, Object> lastShown(Chat chat) {
            for (int i = chat.messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = chat.messages.get(i);
                int type = (Integer) m.get("msg_type");
                if (type == 1 || (type == 2 && !m.containsKey("revoke_msg_id"))) return m;
            }
            return null;
        }

        long lastTime(Chat chat) {
            Map<String, Object> last = lastShown(chat);
            return last == null ? 0L : (Long) last.get("create_time");
        }
    }

    /** One chat. */
    public static class Chat {
        public String chat_id;
        public int chat_type;
        public Set<String> members;
        public boolean ended;
        public final List<Map<String, Object>> messages = new ArrayList<>();
        public final Map<String, Integer> unread = new HashMap<>();
        final Set<String> deletedFor = new HashSet<>();
        final Map<String, String> remarks = new HashMap<>();
    }

    private State state;
    private Data data;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        data = state.area(Data.class);
        data.state = state;

        server.route("POST", "/im/connect", r -> {
            String mobile = state.imTokens.get(r.str("token"));
            if (mobile == null) throw new Fail(Fail.NOT_LOGGED_IN, "IM token invalid");
            String id = data.rider(mobile, null);
            Map<String, Object> u = data.users.get(id);
            if (r.str("uid") != null) u.put("uid", r.str("uid"));
            if (r.str("user_name") != null) u.put("user_name", r.str("user_name"));
            if (r.str("avatar") != null) u.put("avatar", r.str("avatar"));
            List<Map<String, Object>> mine = data.events.getOrDefault(id, List.of());
            // the live channel starts after what is already there (older messages come with the lists)
            return map("user_id", id, "seq", mine.isEmpty() ? 0L : mine.get(mine.size() - 1).get("seq"));
        });
        server.route("GET", "/im/events", r -> {
            String me = me(r);
            if (data.dropped.remove(me)) throw new Fail(Fail.NOT_LOGGED_IN, "IM session ended");
            long after = Long.parseLong(r.str("after") == null ? "0" : r.str("after"));
            List<Map<String, Object>> out = new ArrayList<>();
            long seq = after;
            for (Map<String, Object> e : data.events.getOrDefault(me, List.of())) {
                long s = (Long) e.get("seq");
                if (s > after) out.add(e);
                seq = Math.max(seq, s);
            }
            return map("seq", seq, "events", out);
        });
        server.route("GET", "/im/conversations", r -> {
            String me = me(r);
            List<Chat> mine = new ArrayList<>();
            for (Chat c : data.chats.values()) {
                if (c.members.contains(me) && !c.deletedFor.contains(me) && data.lastShown(c) != null) mine.add(c);
            }
            mine.sort(Comparator.comparingLong((Chat c) -> (Long) data.lastShown(c).get("msg_id")).reversed());
            int size = r.integer("size", 20);
            Integer page = r.integer("page");
            String before = r.str("before_time");
            Integer hours = r.integer("hour_before");
            List<Map<String, Object>> out = new ArrayList<>();
            int skip = page == null ? 0 : (page - 1) * size;
            for (Chat c : mine) {
                long t = data.lastTime(c);
                if (before != null && t >= Long.parseLong(before)) continue;
                if (hours != null && t < System.currentTimeMillis() - hours * 3600_000L) continue;
                if (skip-- > 0) continue;
                if (hours == null && out.size() >= size) break;
                out.add(data.conversation(c, me));
            }
            return out;
        });
        server.route("GET", "/im/conversation", r -> {
            String me = me(r);
            Chat c = chat(r, me);
            List<Map<String, Object>> users = new ArrayList<>();
            for (String m : c.members) {
                Map<String, Object> u = new LinkedHashMap<>(data.users.get(m));
                u.remove("mobile");
                users.add(u);
            }
            return map("chat_dto", data.conversation(c, me), "user_list", users);
        });
        server.route("DELETE", "/im/conversation", r -> {
            String me = me(r);
            chat(r, me).deletedFor.add(me);
            return map();
        });
        server.route("PUT", "/im/conversation", r -> {
            String me = me(r);
            Chat c = chat(r, me);
            if (r.str("to_name") != null) c.remarks.put(me, r.str("to_name"));
            return map();
        });
        server.route("GET", "/im/unread", r -> {
            String me = me(r);
            int count = 0;
            for (Chat c : data.chats.values()) count += c.unread.getOrDefault(me, 0);
            return map("count", count);
        });
        server.route("POST", "/im/chat", r -> {
            String me = me(r);
            List<String> others = new ArrayList<>();
            if ("true".equals(r.str("customer_service"))) {
                data.users.computeIfAbsent("cs_1", k -> new LinkedHashMap<>(map("user_id", "cs_1", "uid", "1",
                        "client_type", "SERVICE", "user_type", 2, "user_name", "Customer service",
                        "avatar", "https://im-file.example/avatar/cs_1.png")));
                return map("chat_id", data.findOrCreate(me, List.of("cs_1"), 3));
            }
            JsonElement users = r.json.get("users");
            if (users != null && users.isJsonArray()) {
                for (JsonElement e : (JsonArray) users) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.has("user_type") && u.get("user_type").getAsInt() == 2) {
                        others.add("cs_1");
                        continue;
                    }
                    if (!u.has("uid") || !u.has("client_type")) continue;
                    others.add(data.addUser(u.get("client_type").getAsString(), u.get("uid").getAsString(),
                            u.has("user_name") ? u.get("user_name").getAsString() : null,
                            u.has("avatar") ? u.get("avatar").getAsString() : null));
                }
            }
            if (others.isEmpty()) throw new Fail(Fail.BAD_REQUEST, "users is required");
            return map("chat_id", data.findOrCreate(me, others, 0));
        });
        server.route("GET", "/im/messages", r -> {
            String me = me(r);
            Chat c = chat(r, me);
            String before = r.str("before_msg_id");
            int size = r.integer("size", 20);
            List<Map<String, Object>> older = new ArrayList<>();
            for (Map<String, Object> m : c.messages) {
                if (before == null || (Long) m.get("msg_id") < Long.parseLong(before)) older.add(m);
            }
            return new ArrayList<>(older.subList(Math.max(0, older.size() - size), older.size()));
        });
        server.route("POST", "/im/messages", r -> {
            String me = me(r);
            Chat c = chat(r, me);
            if (c.ended) throw new Fail(Fail.BAD_REQUEST, "The chat has ended");
            return data.post(me, c, 1, r.integer("content_type", 1), r.need("content"), r.str("extra"), null);
        });
        server.route("POST", "/im/withdraw", r -> {
            String me = me(r);
            Chat c = chat(r, me);
            long msgId = Long.parseLong(r.need("msg_id"));
            for (Map<String, Object> m : c.messages) {
                if (((Long) m.get("msg_id")) == msgId) {
                    if (!me.equals(m.get("from_id"))) throw new Fail(Fail.BAD_REQUEST, "Only the sender can withdraw");
                    m.put("msg_type", 2);
                    return data.post(me, c, 2, (Integer) m.get("content_type"), "", null, msgId);
                }
            }
            throw new Fail(Fail.NOT_FOUND, "No such message");
        });
        server.route("POST", "/im/read", r -> {
            String me = me(r);
            chat(r, me).unread.put(me, 0);
            Map<String, Object> u = data.users.get(me);
            if (u.get("mobile") != null) {
                int count = 0;
                for (Chat c : data.chats.values()) count += c.unread.getOrDefault(me, 0);
                state.talkUnread.put((String) u.get("mobile"), count);
            }
            return map();
        });
        server.route("POST", "/im/upload", r -> {
            me(r);
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.body);
            String name = m.find() ? m.group(1) : "file";
            String url = "https://im-file.example/f/" + (data.nextFile++) + "/" + name;
            data.files.put(url, name);
            return map("url", url);
        });
    }

    /** The IM user of the x-im-token header. */
    private String me(Request r) {
        String mobile = state.imTokens.get(r.header("x-im-token"));
        if (mobile == null || !data.users.containsKey("rider_" + mobile)) {
            throw new Fail(Fail.NOT_LOGGED_IN, "IM token invalid");
        }
        return "rider_" + mobile;
    }

    private Chat chat(Request r, String me) {
        Chat c = data.chats.get(r.need("chat_id"));
        if (c == null || !c.members.contains(me)) throw new Fail(Fail.NOT_FOUND, "No such chat");
        return c;
    }
}
