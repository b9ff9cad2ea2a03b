package com.dorlalio.stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: the rider's records (module.attendance, violation,
 * salary, statistics, team, balance and cash services). Each rider has a Book, made with a small
 * default history on first use (tests change it through book()); every answer is computed from it:
 * a month's attendance from its day records, the schedule from the days' shifts and sign times, an
 * appeal moves its violation's status, a charge or hand-in is recorded and listed.
 * Times are seconds; days are yyyy-MM-dd in the server's time zone.
 */
public class RecordsRoutes implements Routes {
    public static final String ATTENDANCE = "/1.0/rider/attendance";
    public static final String SCHEDULE = "/1.0/rider/schedule";
    public static final String SHIFT = "/1.0/rider/shift";
    public static final String VIOLATIONS = "/1.0/rider/violation";
    public static final String VIOLATION_DETAIL = "/1.0/rider/violation/detail";
    public static final String APPEAL = "/1.0/rider/violation/appeal";
    public static final String APPEAL_WITHDRAW = "/1.0/rider/violation/appeal/withdraw";
    public static final String APPEALS = "/1.0/rider/violation/appeals";
    public static final String SALARY = "/1.0/rider/salary";
    public static final String SALARY_CONFIRM = "/1.0/rider/salary/confirm";
    public static final String SALARY_DISSENT = "/1.0/rider/salary/dissent";
    public static final String STATISTICS = "/1.0/rider/statistics";
    public static final String RANKING = "/1.0/rider/ranking";
    public static final String TEAM = "/1.0/rider/team";
    public static final String CHARGE_OPTIONS = "/1.0/rider/balance/charge/options";
    public static final String CHARGE = "/1.0/rider/balance/charge";
    public static final String CHARGES = "/1.0/rider/balance/charges";
    public static final String DELIVER = "/1.0/rider/balance/deliver";
    public static final String STATIONS = "/1.0/rider/stations";
    public static final String CASH = "/1.0/rider/cash";
    public static final String TURNOVER = "/1.0/rider/cash/turnover";
    public static final String CASH_RECORDS = "/1.0/rider/cash/records";

    static final int PAGE_SIZE = 20;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** A shift: begin and end as HH:mm; an end before the begin is on the next day. */
    public static class Shift {
        public int id;
        public String name, begin, end;

        public Shift(int id, String name, String begin, String end) {
            this.id = id;
            this.name = name;
            this.begin = begin;
            this.end = end;
        }
    }

    /** One day: its duty (-1 rest, 0 no shift, else a shift id) and sign times (0 = none / still on shift). */
    public static class Day {
        public int duty;
        public long signIn, signOut;

        public Day(int duty, long signIn, long signOut) {
            this.duty = duty;
            this.signIn = signIn;
            this.signOut = signOut;
        }
    }

    /** A violation; status 1 not appealed, else its latest appeal's status (2..7). */
    public static class Violation {
        public long id;
        public String order_no;
        public int type;
        public double distance;
        public long create_time;
        public int status = 1;
    }

    /** An appeal: status 2 submitted, 3 passed level one, 4 refused at level one, 5 passed, 6 refused at level two, 7 withdrawn. */
    public static class Audit {
        public long id, violation_id;
        public int status = 2;
        public String desc;
        public List<String> photo = new ArrayList<>();
        public long create_time, modified_time;
        public final List<Map<String, Object>> records = new ArrayList<>();
    }

    /** A month's salary: status 1 waiting to be sent, 2 waiting for the rider's check, 3 checked. */
    public static class Salary {
        public int id;
        public String monthly;
        public int status = 2;
        public long countdownEnd;
        public String dissent;
        /** Section key (commission, subsidy, piece, fine, other) → title and items [title, amount, orders...]. */
        public final Map<String, String> titles = new LinkedHashMap<>();
        public final Map<String, List<Object[]>> items = new LinkedHashMap<>();

        public void item(String section, String title, double amount, String... orders) {
            titles.putIfAbsent(section, section.substring(0, 1).toUpperCase() + section.substring(1));
            items.computeIfAbsent(section, k -> new ArrayList<>()).add(new Object[]{title, amount, orders});
        }
    }

    /** A day's order counts. */
    public static class Stat {
        public int complete, on_time, praise, negative, abnormal;

        public Stat(int complete, int onTime, int praise, int negative, int abnormal) {
            this.complete = complete;
            this.on_time = onTime;
            this.praise = praise;
            this.negative = negative;
            this.abnormal = abnormal;
        }
    }

    /** A balance charge the rider collected; delivered once handed in. */
    public static class Charge {
        public int id;
        public String charge_no, user;
        public double amount;
        public int red_packet;
        public long create_time, turn_over_time;
    }

    /** Cash the rider collected for an order; turn_over_time set once handed in at a station. */
    public static class Cash {
        public String order_no;
        public double total_pay_price, refund_price, platform_shoulder_cost, rider_shoulder_cost, store_shoulder_cost;
        public Long turn_over_time;
        public Integer station_id;

        public Cash(String orderNo, double pay, double platform, double rider, double store) {
            order_no = orderNo;
            total_pay_price = pay;
            platform_shoulder_cost = platform;
            rider_shoulder_cost = rider;
            store_shoulder_cost = store;
        }
    }

    /** A colleague in the rider's team and ranking, with this month's counts. */
    public static class Peer {
        public int rider_id, status = 1, role = 2, finish, praise, abnormal;
        public String name, plate_number;

        public Peer(int riderId, String name, String plate, int finish, int praise, int abnormal) {
            rider_id = riderId;
            this.name = name;
            plate_number = plate;
            this.finish = finish;
            this.praise = praise;
            this.abnormal = abnormal;
        }
    }

    /** One rider's records. */
    public static class Book {
        public String group = "Group A";
        public final List<Shift> shifts = new ArrayList<>();
        public final TreeMap<String, Day> days = new TreeMap<>();
        public final List<Violation> violations = new ArrayList<>();
        public final List<Audit> audits = new ArrayList<>();
        public final List<Salary> salaries = new ArrayList<>();
        public final TreeMap<String, Stat> stats = new TreeMap<>();
        public final List<Charge> charges = new ArrayList<>();
        public final List<Cash> cash = new ArrayList<>();

        public Shift shift(int id) {
            for (Shift s : shifts) if (s.id == id) return s;
            return null;
        }

        public Violation violation(long id) {
            for (Violation v : violations) if (v.id == id) return v;
            throw new Fail(Fail.NOT_FOUND, "No such violation");
        }

        public Audit audit(long id) {
            for (Audit a : audits) if (a.id == id) return a;
            throw new Fail(Fail.NOT_FOUND, "No such appeal");
        }

        /** Moves an appeal to a review status (3..6), as the station master / quality control do. */
        public void review(long auditId, int status) {
            Audit a = audit(auditId);
            a.status = status;
            a.modified_time = State.now();
            a.records.add(map("violation_id", a.violation_id, "audit_id", a.id, "status", status, "create_time", a.modified_time));
            violation(a.violation_id).status = status;
        }

        public Violation addViolation(String orderNo, int type, double distance, long time) {
            Violation v = new Violation();
            v.id = violations.size() + 1;
            v.order_no = orderNo;
            v.type = type;
            v.distance = distance;
            v.create_time = time;
            violations.add(v);
            return v;
        }
    }

    /** The records of all riders, and what they share: stations, charge amounts, team and colleagues. */
    public static class Data {
        public final Map<String, Book> books = new LinkedHashMap<>();
        public final Map<Integer, String> stations = new LinkedHashMap<>(Map.of(1, "Central station", 2, "Riverside station"));
        /** Charge amount → red packet bonus. */
        public final Map<Integer, Integer> chargeOptions = new LinkedHashMap<>();
        public String teamName = "Phnom Penh Team 1";
        public String leaderMobile = "85599887766";
        public final List<Peer> peers = new ArrayList<>();

        public Data() {
            chargeOptions.put(10, 0);
            chargeOptions.put(20, 1);
            chargeOptions.put(50, 3);
            chargeOptions.put(100, 8);
            Peer leader = new Peer(9001, "Sok", "1A-0001", 130, 40, 1);
            leader.role = 1;
            peers.add(leader);
            peers.add(new Peer(9002, "Kim", "1A-0002", 95, 22, 0));
            peers.add(new Peer(9003, "Lina", "1A-0003", 20, 5, 2));
        }
    }

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", ATTENDANCE, this::attendance);
        server.route("GET", SCHEDULE, this::schedule);
        server.route("GET", SHIFT, r -> shifts(book(r)));
        server.route("GET", VIOLATIONS, this::violations);
        server.route("GET", VIOLATION_DETAIL, this::violationDetail);
        server.route("POST", APPEAL, this::appeal);
        server.route("PUT", APPEAL_WITHDRAW, this::withdraw);
        server.route("GET", APPEALS, this::appeals);
        server.route("GET", SALARY, this::salary);
        server.route("POST", SALARY_CONFIRM, r -> salaryAnswer(r, 3));
        server.route("POST", SALARY_DISSENT, r -> salaryAnswer(r, 1));
        server.route("GET", STATISTICS, this::statistics);
        server.route("GET", RANKING, this::ranking);
        server.route("GET", TEAM, this::team);
        server.route("GET", CHARGE_OPTIONS, this::chargeOptions);
        server.route("POST", CHARGE, this::charge);
        server.route("GET", CHARGES, this::charges);
        server.route("POST", DELIVER, this::deliver);
        server.route("GET", STATIONS, r -> {
            List<Object> list = new ArrayList<>();
            data(state).stations.forEach((id, name) -> list.add(map("id", id, "name", State.multi(name))));
            return map("station", list);
        });
        server.route("GET", CASH, this::cash);
        server.route("POST", TURNOVER, this::turnover);
        server.route("GET", CASH_RECORDS, this::cashRecords);
    }

    public static Data data(State state) {
        return state.area(Data.class);
    }

    /** The rider's book, made with the default history on first use. */
    public static Book book(State state, String mobile) {
        synchronized (state) {
            return data(state).books.computeIfAbsent(mobile, k -> defaultBook());
        }
    }

    private Book book(Request r) {
        return book(state, r.rider().mobile);
    }

    // ---------------------------------------------------------------- default history

    static long at(LocalDate day, String hhmm) {
        return day.atTime(LocalTime.parse(hhmm)).atZone(ZONE).toEpochSecond();
    }

    /** This and last month: morning shifts signed on time, a late one, Sundays off; violations, a salary, counts, cash. */
    static Book defaultBook() {
        Book b = new Book();
        b.shifts.add(new Shift(1, "Morning", "08:00", "16:00"));
        b.shifts.add(new Shift(2, "Night", "22:00", "06:00"));
        LocalDate today = LocalDate.now(ZONE);
        LocalDate first = today.withDayOfMonth(1).minusMonths(1);
        for (LocalDate d = first; d.isBefore(today); d = d.plusDays(1)) {
            if (d.getDayOfWeek().getValue() == 7) {
                b.days.put(DAY.format(d), new Day(-1, 0, 0));
            } else {
                boolean late = d.getDayOfMonth() == 10;
                b.days.put(DAY.format(d), new Day(1, at(d, late ? "08:20" : "07:55"), at(d, "16:05")));
                b.stats.put(DAY.format(d), new Stat(12, late ? 10 : 12, 3, late ? 1 : 0, 0));
            }
        }
        b.addViolation("2001" + first.getMonthValue() + "05001", 3, 520, at(first.withDayOfMonth(5), "12:30"));
        b.addViolation("2001" + first.getMonthValue() + "12002", 1, 830, at(first.withDayOfMonth(12), "18:10"));
        Salary s = new Salary();
        s.id = 1;
        s.monthly = first.toString().substring(0, 7);
        s.countdownEnd = State.now() + 3 * 86400;
        s.item("commission", "Delivery commission", 320.0);
        s.item("subsidy", "Rain subsidy", 15.5);
        s.item("fine", "Late delivery", -4.0, "20010001", "20010002");
        b.salaries.add(s);
        b.cash.add(new Cash("30010001", 12.5, 0.5, 0, 1.0));
        b.cash.add(new Cash("30010002", 8.0, 0, 0.5, 0));
        b.cash.add(new Cash("30010003", 20.0, 1.0, 0, 0));
        return b;
    }

    // ---------------------------------------------------------------- attendance

    static YearMonth month(Request r, String name) {
        String m = r.str(name);
        try {
            return m == null || m.isEmpty() ? YearMonth.now(ZONE) : YearMonth.parse(m.substring(0, 7));
        } catch (RuntimeException e) {
            throw new Fail(Fail.BAD_REQUEST, name + " must be yyyy-MM");
        }
    }

    static Map<String, Day> daysOf(Book b, YearMonth m) {
        return b.days.subMap(m.atDay(1).toString(), true, m.atEndOfMonth().toString(), true);
    }

    static long overlap(long a, long b, long c, long d) {
        return Math.max(0, Math.min(b, d) - Math.max(a, c));
    }

    /** The month's signed days, online time (a day still on shift counts to now) and its part in the peaks 11-13 and 17-19. */
    private Object attendance(Request r) {
        Book b = book(r);
        long now = State.now();
        int days = 0;
        long online = 0, peak = 0;
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Day> e : daysOf(b, month(r, "month")).entrySet()) {
            Day d = e.getValue();
            if (d.signIn == 0) continue;
            LocalDate date = LocalDate.parse(e.getKey());
            long out = d.signOut == 0 ? now : d.signOut;
            days++;
            online += out - d.signIn;
            peak += overlap(d.signIn, out, at(date, "11:00"), at(date, "13:00"))
                    + overlap(d.signIn, out, at(date, "17:00"), at(date, "19:00"));
            rows.add(map("rider_group_name", State.multi(b.group), "daily", e.getKey().replace("-", ""),
                    "sign_in_time", d.signIn, "sign_out_time", d.signOut));
        }
        return map("effective_active_days", days, "all_day_online_time", online,
                "avg_all_day_online_time", days == 0 ? 0 : online / days,
                "peak_hour_online_time", peak, "avg_peak_hour_online_time", days == 0 ? 0 : peak / days,
                "data", rows);
    }

    static long secondOfDay(String hhmm) {
        return LocalTime.parse(hhmm).toSecondOfDay();
    }

    /** Each day's shift and signs; a sign-in after the shift's begin or a sign-out before its end is abnormal. */
    private Object schedule(Request r) {
        Book b = book(r);
        int normal = 0, abnormal = 0, rest = 0, none = 0;
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Day> e : daysOf(b, month(r, "month")).entrySet()) {
            Day d = e.getValue();
            Shift s = b.shift(d.duty);
            Map<String, Object> row = map("daily", e.getKey(), "rider_duty_id", s == null ? Math.min(d.duty, 0) : d.duty,
                    "is_sign", d.signIn > 0, "sign_in_time", d.signIn, "sign_out_time", d.signOut);
            if (s == null) {
                row.put("rider_duty_name", State.multi(d.duty == -1 ? "Rest" : "No shift"));
                if (d.duty == -1) rest++;
                else none++;
            } else {
                LocalDate date = LocalDate.parse(e.getKey());
                long begin = at(date, s.begin);
                long end = at(secondOfDay(s.end) <= secondOfDay(s.begin) ? date.plusDays(1) : date, s.end);
                boolean lateIn = d.signIn == 0 || d.signIn > begin;
                boolean earlyOut = d.signOut == 0 ? State.now() > end : d.signOut < end;
                row.putAll(map("rider_duty_name", State.multi(s.name), "begin_time", s.begin, "end_time", s.end,
                        "begin_time_second", secondOfDay(s.begin), "end_time_second", secondOfDay(s.end),
                        "is_abnormal_sign_in_time", lateIn, "is_abnormal_sign_out_time", earlyOut));
                if (lateIn || earlyOut) abnormal++;
                else normal++;
            }
            rows.add(row);
        }
        return map("normal_duty_count", normal, "abnormal_attendance_count", abnormal, "rest_duty_count", rest,
                "no_duty_count", none, "data", rows);
    }

    static Object shifts(Book b) {
        List<Object> out = new ArrayList<>();
        for (Shift s : b.shifts) {
            out.add(map("name", State.multi(s.name), "begin_time", s.begin, "end_time", s.end,
                    "begin_time_second", secondOfDay(s.begin), "end_time_second", secondOfDay(s.end)));
        }
        return out;
    }

    // ---------------------------------------------------------------- violations

    static String dayOf(long seconds) {
        return DAY.format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    static Map<String, Object> violationJson(Violation v) {
        return map("id", v.id, "order_no", v.order_no, "type", v.type, "status", v.status, "distance", v.distance,
                "create_time", v.create_time, "daily", dayOf(v.create_time));
    }

    static Map<String, Object> auditJson(Book b, Audit a) {
        Violation v = b.violation(a.violation_id);
        return map("id", a.id, "violation_id", a.violation_id, "status", a.status, "desc", a.desc, "photo", a.photo,
                "create_time", a.create_time, "modified_time", a.modified_time, "order_no", v.order_no, "type", v.type);
    }

    /** The month's violations (total) and, newest first, those of ?day= or the whole month, a page at a time. */
    private Object violations(Request r) {
        Book b = book(r);
        String month = month(r, "month").toString();
        String day = r.str("day");
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (int i = b.violations.size() - 1; i >= 0; i--) {
            Violation v = b.violations.get(i);
            String daily = dayOf(v.create_time);
            if (!daily.startsWith(month)) continue;
            total++;
            if (day == null || day.isEmpty() || day.equals(daily)) list.add(violationJson(v));
        }
        int page = r.integer("page", 0);
        if (page > 0) list = list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE), Math.min(list.size(), page * PAGE_SIZE));
        return map("total", total, "list", list);
    }

    private Audit latestAudit(Book b, long violationId) {
        Audit last = null;
        for (Audit a : b.audits) if (a.violation_id == violationId) last = a;
        return last;
    }

    /** An appeal may be made while none is pending or passed, up to three times. */
    private boolean canAppeal(Book b, Violation v) {
        int count = 0;
        for (Audit a : b.audits) if (a.violation_id == v.id) count++;
        return count < 3 && (v.status == 1 || v.status == 4 || v.status == 6 || v.status == 7);
    }

    private Object violationDetail(Request r) {
        Book b = book(r);
        long auditId = r.integer("audit_id", -1);
        Audit audit = auditId > 0 ? b.audit(auditId) : null;
        Violation v = b.violation(audit != null ? audit.violation_id : r.integer("violation_id", -1));
        if (audit == null) audit = latestAudit(b, v.id);
        return map("violation", violationJson(v), "audit", audit == null ? null : auditJson(b, audit),
                "record_list", audit == null ? List.of() : audit.records, "is_show_appeal", canAppeal(b, v));
    }

    private Object appeal(Request r) {
        Book b = book(r);
        Violation v = b.violation(Long.parseLong(r.need("violation_id")));
        String desc = r.need("desc");
        if (!canAppeal(b, v)) throw new Fail(Fail.ORDER_STATUS, "This violation cannot be appealed now");
        Audit a = new Audit();
        a.id = b.audits.size() + 1;
        a.violation_id = v.id;
        a.desc = desc;
        a.photo.addAll(r.list("photo"));
        a.create_time = a.modified_time = State.now();
        b.audits.add(a);
        v.status = a.status;
        return map("id", a.id);
    }

    private Object withdraw(Request r) {
        Book b = book(r);
        Audit a = b.audit(Long.parseLong(r.need("audit_id")));
        if (a.status != 2) throw new Fail(Fail.ORDER_STATUS, "Only a submitted appeal can be withdrawn");
        a.status = 7;
        a.modified_time = State.now();
        b.violation(a.violation_id).status = 7;
        return map("id", a.id);
    }

    /** Appeals newest first, by status (4 means both refusals) and creation date range (seconds, end inclusive of its day). */
    private Object appeals(Request r) {
        Book b = book(r);
        Integer status = r.integer("status");
        Integer begin = r.integer("begin"), end = r.integer("end");
        List<Object> out = new ArrayList<>();
        for (int i = b.audits.size() - 1; i >= 0; i--) {
            Audit a = b.audits.get(i);
            if (status != null && status > 0 && a.status != status && !(status == 4 && a.status == 6)) continue;
            if (begin != null && a.create_time < begin) continue;
            if (end != null && a.create_time >= end + 86400L) continue;
            out.add(auditJson(b, a));
        }
        int page = Math.max(1, r.integer("page", 1));
        return out.subList(Math.min(out.size(), (page - 1) * PAGE_SIZE), Math.min(out.size(), page * PAGE_SIZE));
    }

    // ---------------------------------------------------------------- salary

    static Map<String, Object> salaryJson(Salary s) {
        Map<String, Object> m = map("id", s.id, "monthly", s.monthly, "status", s.status,
                "countdown_seconds", Math.max(0, s.countdownEnd - State.now()));
        double total = 0;
        for (Map.Entry<String, List<Object[]>> e : s.items.entrySet()) {
            double sum = 0;
            List<Object> items = new ArrayList<>();
            for (Object[] it : e.getValue()) {
                sum += (double) it[1];
                items.add(map("title", State.multi((String) it[0]), "amount", it[1], "unnormal_order", List.of((String[]) it[2])));
            }
            total += sum;
            m.put(e.getKey(), map("title", State.multi(s.titles.get(e.getKey())), "amount", sum, "item", items));
        }
        m.put("salary", total);
        return m;
    }

    /** The salary of ?monthly=, or the latest. */
    private Object salary(Request r) {
        Book b = book(r);
        String monthly = r.str("monthly");
        Salary found = null;
        for (Salary s : b.salaries) if (monthly == null || monthly.equals(s.monthly)) found = s;
        return found == null ? null : salaryJson(found);
    }

    /** Confirm (→ 3) or dissent (→ 1, sent again after review) a salary waiting for the rider's check. */
    private Object salaryAnswer(Request r, int status) {
        Book b = book(r);
        int id = Integer.parseInt(r.need("id"));
        for (Salary s : b.salaries) {
            if (s.id != id) continue;
            if (s.status != 2) throw new Fail(Fail.ORDER_STATUS, "This salary is not waiting for your check");
            s.status = status;
            if (status == 1) s.dissent = r.str("desc");
            return salaryJson(s);
        }
        throw new Fail(Fail.NOT_FOUND, "No such salary");
    }

    // ---------------------------------------------------------------- statistics, ranking, team

    static Stat monthTotal(Book b, YearMonth m) {
        Stat t = new Stat(0, 0, 0, 0, 0);
        for (Stat s : b.stats.subMap(m.atDay(1).toString(), true, m.atEndOfMonth().toString(), true).values()) {
            t.complete += s.complete;
            t.on_time += s.on_time;
            t.praise += s.praise;
            t.negative += s.negative;
            t.abnormal += s.abnormal;
        }
        return t;
    }

    /** The month's board for type 1 (finished orders) or 2 (praise): [name, num, riderMobile or null], best first. */
    private List<Object[]> board(YearMonth m, int type) {
        List<Object[]> rows = new ArrayList<>();
        for (Peer p : data(state).peers) rows.add(new Object[]{p.name, type == 2 ? p.praise : p.finish, null});
        for (Map.Entry<String, Book> e : data(state).books.entrySet()) {
            Rider rider = state.rider(e.getKey());
            if (rider == null) continue;
            Stat t = monthTotal(e.getValue(), m);
            rows.add(new Object[]{rider.nickname, type == 2 ? t.praise : t.complete, rider.mobile});
        }
        rows.sort((a, b) -> Integer.compare((int) b[1], (int) a[1]));
        return rows;
    }

    private static int rankOf(List<Object[]> board, String mobile) {
        for (int i = 0; i < board.size(); i++) if (mobile.equals(board.get(i)[2])) return i + 1;
        return 0;
    }

    private Object statistics(Request r) {
        Book b = book(r);
        YearMonth m = month(r, "month");
        Stat t = monthTotal(b, m);
        List<Object> daily = new ArrayList<>();
        b.stats.subMap(m.atDay(1).toString(), true, m.atEndOfMonth().toString(), true).forEach((day, s) ->
                daily.add(map("date", day, "complete", s.complete, "on_time", s.on_time, "praise", s.praise,
                        "negative", s.negative, "abnormal", s.abnormal)));
        String me = r.rider().mobile;
        List<Object[]> finish = board(m, 1), praise = board(m, 2);
        return map("month", m.toString(), "finish", t.complete, "praise", t.praise, "on_time", t.on_time,
                "negative", t.negative, "abnormal", t.abnormal,
                "rank", map("rank", rankOf(finish, me), "total", finish.size()),
                "praise_rank", map("rank", rankOf(praise, me), "total", praise.size()),
                "daily", daily);
    }

    private Object ranking(Request r) {
        book(r);
        List<Object[]> board = board(month(r, "month"), r.integer("type", 1));
        List<Object> list = new ArrayList<>();
        Object own = null;
        for (int i = 0; i < board.size(); i++) {
            Object[] row = board.get(i);
            Map<String, Object> item = map("rank", i + 1, "name", row[0], "avatar", "", "num", row[1]);
            list.add(item);
            if (r.rider().mobile.equals(row[2])) own = item;
        }
        return map("list", list, "own", own);
    }

    private Object team(Request r) {
        Rider me = r.rider();
        Book b = book(r);
        Data d = data(state);
        YearMonth m = YearMonth.now(ZONE);
        List<Object> members = new ArrayList<>();
        for (Peer p : d.peers) {
            members.add(map("avatar", "", "name", p.name, "rider_id", p.rider_id, "role", p.role, "status", p.status,
                    "plate_number", p.plate_number, "num", p.finish, "finish_num", p.finish, "abnormal_num", p.abnormal));
        }
        Stat t = monthTotal(b, m);
        members.add(map("avatar", me.avatar, "name", me.nickname, "rider_id", me.rider_id, "role", 2,
                "status", me.status, "plate_number", me.numberplate, "num", t.complete, "finish_num", t.complete,
                "abnormal_num", t.abnormal));
        return map("team_name", d.teamName, "member_count", members.size(), "leader_mobile", d.leaderMobile,
                "members", members);
    }

    // ---------------------------------------------------------------- balance and cash

    private Object chargeOptions(Request r) {
        List<Object> out = new ArrayList<>();
        data(state).chargeOptions.forEach((amount, bonus) -> out.add(map("amount", amount, "redPacket", bonus)));
        return out;
    }

    private Object charge(Request r) {
        Book b = book(r);
        int amount = r.integer("amount", 0);
        Integer bonus = data(state).chargeOptions.get(amount);
        if (bonus == null) throw new Fail(Fail.BAD_REQUEST, "amount must be one of the charge amounts");
        Charge c = new Charge();
        c.id = b.charges.size() + 1;
        c.charge_no = "CH" + (100000 + c.id);
        c.user = r.rider().nickname;
        c.amount = amount;
        c.red_packet = bonus;
        c.create_time = State.now();
        b.charges.add(c);
        return map("id", c.id, "charge_no", c.charge_no, "amount", c.amount, "red_packet", c.red_packet);
    }

    /** Charges not yet handed in, and their total. */
    private Object charges(Request r) {
        Book b = book(r);
        List<Object> list = new ArrayList<>();
        double total = 0;
        for (Charge c : b.charges) {
            if (c.turn_over_time > 0) continue;
            total += c.amount;
            list.add(map("id", c.id, "charge_no", c.charge_no, "user", c.user, "amount", c.amount));
        }
        return map("total_amount", total, "list", list);
    }

    private Object deliver(Request r) {
        Book b = book(r);
        List<String> ids = r.list("ids");
        if (ids.isEmpty()) throw new Fail(Fail.BAD_REQUEST, "ids are required");
        double total = 0;
        for (String id : ids) {
            Charge found = null;
            for (Charge c : b.charges) if (String.valueOf(c.id).equals(id.replace(".0", ""))) found = c;
            if (found == null || found.turn_over_time > 0) throw new Fail(Fail.NOT_FOUND, "No such charge to hand in: " + id);
            found.turn_over_time = State.now();
            total += found.amount;
        }
        return map("amount", total);
    }

    static double lost(Cash c) {
        return c.platform_shoulder_cost + c.rider_shoulder_cost + c.store_shoulder_cost;
    }

    static Map<String, Object> cashBean(List<Cash> list) {
        double pay = 0, lost = 0;
        for (Cash c : list) {
            pay += c.total_pay_price;
            lost += lost(c);
        }
        return map("total_pay_price", pay, "total_shoulder_cost", lost, "list", list);
    }

    /** The cash still to hand in. */
    private Object cash(Request r) {
        List<Cash> open = new ArrayList<>();
        for (Cash c : book(r).cash) if (c.turn_over_time == null) open.add(c);
        return cashBean(open);
    }

    private Object turnover(Request r) {
        Book b = book(r);
        int station = r.integer("station_id", 0);
        if (!data(state).stations.containsKey(station)) throw new Fail(Fail.BAD_REQUEST, "Pick a station");
        List<String> orders = r.list("order_no");
        if (orders.isEmpty()) throw new Fail(Fail.BAD_REQUEST, "order_no is required");
        List<Cash> handed = new ArrayList<>();
        for (String no : orders) {
            Cash found = null;
            for (Cash c : b.cash) if (c.order_no.equals(no) && c.turn_over_time == null) found = c;
            if (found == null) throw new Fail(Fail.NOT_FOUND, "No cash to hand in for order " + no);
            handed.add(found);
        }
        for (Cash c : handed) {
            c.turn_over_time = State.now();
            c.station_id = station;
        }
        return cashBean(handed);
    }

    /** Hand-ins of type cash (orders) or balance (charges) between begin and end (seconds, end's whole day). */
    private Object cashRecords(Request r) {
        Book b = book(r);
        long begin = r.integer("begin", 0);
        Integer endDay = r.integer("end");
        long end = endDay == null ? Long.MAX_VALUE : endDay + 86400L;
        if ("balance".equals(r.str("type"))) {
            List<Object> list = new ArrayList<>();
            double total = 0;
            for (Charge c : b.charges) {
                if (c.turn_over_time == 0 || c.turn_over_time < begin || c.turn_over_time >= end) continue;
                total += c.amount;
                list.add(map("order_no", c.charge_no, "total_pay_price", c.amount, "turn_over_time", c.turn_over_time));
            }
            return map("total_balance_amount", total, "list", list);
        }
        List<Cash> list = new ArrayList<>();
        for (Cash c : b.cash) {
            if (c.turn_over_time != null && c.turn_over_time >= begin && c.turn_over_time < end) list.add(c);
        }
        return cashBean(list);
    }
}
