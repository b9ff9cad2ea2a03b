package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: the message centre (module.message.MessageContract's
 * model calls; paths in Paths). Counts of unread per type (1 system, 2 order), lists newest first
 * paged by last_id, mark read (one, or -1 for all of a type), delete.
 */
public class MessageRoutes implements Routes {
    static final int PAGE_SIZE = 20;

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", Paths.MESSAGE_COUNT, this::counts);
        server.route("GET", Paths.MESSAGES, this::list);
        server.route("PATCH", Paths.MESSAGES, this::read);
        server.route("DELETE", Paths.MESSAGES, this::delete);
    }

    private List<Message> mine(Rider me, int type) {
        List<Message> out = new ArrayList<>();
        for (Message m : state.messages) if (m.type == type && me.mobile.equals(m.riderMobile)) out.add(m);
        out.sort(Comparator.comparingInt((Message m) -> m.id).reversed());
        return out;
    }

    private static int type(Request r) {
        try {
            return Integer.parseInt(r.param("type"));
        } catch (NumberFormatException e) {
            throw new Fail(Fail.BAD_REQUEST, "type must be a number");
        }
    }

    private Object counts(Request r) {
        Rider me = r.rider();
        List<Object> out = new ArrayList<>();
        for (int type : new int[]{Message.SYSTEM, Message.ORDER}) {
            List<Message> list = mine(me, type);
            int unread = 0;
            for (Message m : list) if (m.read_time == 0) unread++;
            out.add(map("type", type, "unread", unread, "isRichContent", false,
                    "last_data", list.isEmpty() ? null : list.get(0)));
        }
        return out;
    }

    /** Newest first; last_id > 0 continues after that message. */
    private Object list(Request r) {
        List<Message> all = mine(r.rider(), type(r));
        int lastId = r.integer("last_id", 0);
        List<Message> out = new ArrayList<>();
        for (Message m : all) {
            if ((lastId <= 0 || m.id < lastId) && out.size() < r.integer("limit", PAGE_SIZE)) out.add(m);
        }
        return out;
    }

    /** Marks one message read (id or message_id), or all of the type with -1. */
    private Object read(Request r) {
        List<Message> all = mine(r.rider(), type(r));
        Integer id = r.integer("id");
        if (id == null) id = r.integer("message_id");
        if (id == null) throw new Fail(Fail.BAD_REQUEST, "id is required");
        int count = 0;
        boolean found = id == -1;
        for (Message m : all) {
            if (id != -1 && m.id != id) continue;
            found = true;
            if (m.read_time == 0) {
                m.read_time = State.now();
                count++;
            }
        }
        if (!found) throw new Fail(Fail.NOT_FOUND, "No such message");
        return map("read", count);
    }

    /** Deletes the rider's messages of the type whose ids the body lists (under any key). */
    private Object delete(Request r) {
        List<Message> all = mine(r.rider(), type(r));
        List<String> raw = new ArrayList<>();
        for (String key : r.json.keySet()) if (r.json.get(key).isJsonArray()) raw.addAll(r.list(key));
        if (raw.isEmpty()) raw.addAll(r.list("ids"));
        List<Integer> ids = new ArrayList<>();
        for (String s : raw) {
            try {
                ids.add((int) Double.parseDouble(s));
            } catch (NumberFormatException e) {
                throw new Fail(Fail.BAD_REQUEST, "ids must be numbers");
            }
        }
        if (ids.isEmpty()) throw new Fail(Fail.BAD_REQUEST, "ids are required");
        int count = 0;
        for (Message m : all) {
            if (ids.contains(m.id)) {
                state.messages.remove(m);
                count++;
            }
        }
        return map("deleted", count);
    }
}
