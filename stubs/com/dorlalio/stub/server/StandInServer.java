package com.dorlalio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (its rider, user-center, upload and IM-token hosts), which can't be
 * had here: own code written from the app's callers (the Retrofit *ApiService interfaces, the models
 * that build the bodies, the beans that read the answers). It runs on 127.0.0.1 on a free port and
 * serves every path on one server (the app's host setting points all hosts here), keeps its state in
 * memory (State) and computes each answer from that state and the request.
 *
 * <p>Every answer is HTTP 200 with the envelope {"errorCode": null|int, "errorMessage": str|null,
 * "data": ...}; errorCode null means success. The session is the x-token header. Every request
 * received is kept (received()) so tests can check what the app sent.
 *
 * <pre>
 *   StandInServer server = new StandInServer().start();   // or StandInServer.seeded()
 *   server.state().addRider("85512345678", "123456", "Dara");
 *   ... point the app at server.url() ...
 *   server.last("POST", "/1.0/user/login").str("mobile");
 *   server.stop();
 * </pre>
 */
public class StandInServer {

    /** The area classes (in this package) whose routes every server registers; absent ones are skipped. */
    static final String[] AREAS = {
            "AccountRoutes", "DeviceRoutes", "OrderRoutes", "MessageRoutes", "IMRoutes", "IMServerRoutes", "RecordsRoutes",
    };

    /** Computes the answer of one request: the envelope's data, or a Raw reply; throws Fail to refuse. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A reply sent as is, not in the envelope (HTML pages, files). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static class Route {
        final String method;
        final String pattern;
        final Pattern regex;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([^}/]+)}").matcher(pattern);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                boolean rest = m.group(1).startsWith("*");
                re.append(Pattern.quote(pattern.substring(last, m.start()))).append(rest ? "(.+)" : "([^/]+)");
                names.add(rest ? m.group(1).substring(1) : m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(pattern.substring(last)));
            this.regex = Pattern.compile(re.toString());
        }
    }

    /** Serialises data: fields that are null are left out. */
    public static final Gson GSON = new GsonBuilder().create();
    private static final Gson ENVELOPE = new GsonBuilder().serializeNulls().create();

    private final State state = new State();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer() {
        for (String name : AREAS) {
            Class<?> type;
            try {
                type = Class.forName(StandInServer.class.getPackage().getName() + "." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Routes) type.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts on 127.0.0.1 on a free port. */
    public StandInServer start() {
        return start(0);
    }

    public synchronized StandInServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** A started server whose state holds State.seed()'s rider and orders. */
    public static StandInServer seeded() {
        StandInServer server = new StandInServer().start();
        server.state().seed();
        return server;
    }

    /** Starts a seeded server and returns its URL (the start command's call). */
    public static String startWithSeed() {
        return seeded().url();
    }

    /** Runs a seeded server until killed: {@code StandInServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Rider r = server.state().seed();
        System.out.println("Stand-in server at " + server.url() + "  (rider " + r.mobile + " / " + r.password + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    /**
     * Registers METHOD + path pattern ("/1.0/order/order/{order_no}/talkor"); {name} matches one
     * segment, {*name} the rest of the path; read them with request.param(name). Where two patterns match, the one with fewer {params}
     * wins. Registering the same method and pattern twice is an error.
     */
    public void route(String method, String pattern, Handler handler) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.pattern.equals(pattern)) {
                throw new IllegalStateException("route registered twice: " + method + " " + pattern);
            }
        }
        routes.add(new Route(method, pattern, handler));
    }

    // ---------------------------------------------------------------- received requests

    /** Every request received, oldest first. */
    public List<Request> received() {
        return new ArrayList<>(received);
    }

    /** The requests received for this method and exact path. */
    public List<Request> received(String method, String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : received) {
            if (r.method.equals(method) && r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** The last request for this method and path, or null. */
    public Request last(String method, String path) {
        List<Request> list = received(method, path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void clearReceived() {
        received.clear();
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request request = new Request(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), headers, body);
            received.add(request);

            Object data;
            Integer code = null;
            String message = null;
            try {
                data = dispatch(request);
            } catch (Fail f) {
                data = null;
                code = f.code;
                message = f.getMessage();
            } catch (RuntimeException e) {
                data = null;
                code = 500;
                message = String.valueOf(e);
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                ex.getResponseHeaders().set("Content-Type", raw.contentType);
                send(ex, raw.body);
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.add("errorCode", code == null ? JsonNull.INSTANCE : ENVELOPE.toJsonTree(code));
            envelope.add("errorMessage", message == null ? JsonNull.INSTANCE : ENVELOPE.toJsonTree(message));
            envelope.add("data", data == null ? JsonNull.INSTANCE : (JsonElement) data);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, ENVELOPE.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Request request) {
        Route best = null;
        Matcher bestMatch = null;
        for (Route r : routes) {
            if (!r.method.equals(request.method)) continue;
            Matcher m = r.regex.matcher(request.path);
            if (m.matches() && (best == null || r.names.size() < best.names.size())) {
                best = r;
                bestMatch = m;
            }
        }
        if (best == null) throw new Fail(Fail.NO_ROUTE, "No such endpoint: " + request.method + " " + request.path);
        for (int i = 0; i < best.names.size(); i++) {
            request.pathParams.put(best.names.get(i), URLDecoder.decode(bestMatch.group(i + 1), StandardCharsets.UTF_8));
        }
        synchronized (state) {
            request.rider = state.riderByToken(request.header("x-token"));
            Object data = best.handler.handle(request);
            // serialised while the state is locked, so the answer is one consistent snapshot
            return data == null || data instanceof Raw ? data : GSON.toJsonTree(data);
        }
    }
}
