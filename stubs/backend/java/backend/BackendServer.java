// Stands in for the app's backend server, which can't be had here. A small HTTP server on
// 127.0.0.1 with in-memory state seeded from seed.json. This file holds the HTTP plumbing, the
// token check, the JSON and time helpers and the shared rules (orders, money, the agent tree);
// the handlers are in UserApi (users, orders, addresses) and StaffApi (massagists, agents, wallet).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";
    static final Gson GSON = new Gson();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DIGITS = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Role names as UserInfoEntity.getRoles() reads them: 0 owner .. 3 agent3, 4 massagist, 5 user. */
    static final String[] ROLES = {"owner", "agent1", "agent2", "agent3", "massagist", "common"};
    static final SecureRandom RND = new SecureRandom();

    interface Handler { JsonObject run(Req r, JsonObject me); }
    record Route(boolean auth, Handler handler) {}

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    static Fail fail(String msg) { return new Fail(500, msg); }

    /** The request's params, from the query string, a form body or a JSON body alike. */
    static class Req {
        final Map<String, String> p;
        Req(Map<String, String> p) { this.p = p; }
        String opt(String k, String d) { String v = p.get(k); return v == null ? d : v.trim(); }
        String s(String k) {
            String v = p.get(k);
            if (v == null || v.isBlank()) throw fail("缺少参数 " + k);
            return v.trim();
        }
        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw fail("参数错误 " + k); }
        }
        int i(String k) { double v = d(k); if (v != Math.rint(v)) throw fail("参数错误 " + k); return (int) v; }
    }

    final Map<String, Route> routes = new HashMap<>();
    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();   // userId -> account
    final Map<String, String> tokens = new HashMap<>();            // token -> userId
    final Map<String, String> codes = new ConcurrentHashMap<>(), lastCodes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> profiles = new LinkedHashMap<>(); // massagist userId -> application/profile
    final Map<String, JsonObject> prices = new HashMap<>();         // region#projectId -> {price, serviceDuration}
    final List<JsonObject> projects = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
            ledger = new ArrayList<>(), withdrawals = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    int seq = 0;
    HttpServer http;

    BackendServer(String seedPath) {
        try { seed = JsonParser.parseString(Files.readString(Path.of(seedPath), UTF_8)).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        seed.getAsJsonArray("projects").forEach(p -> projects.add(p.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (!u.has("createTime")) u.addProperty("createTime", now());
            users.put(str(u, "userId"), u);
            seq = Math.max(seq, Integer.parseInt(str(u, "userId")));
        }
        new UserApi(this);
        new StaffApi(this);
    }

    public static BackendServer start(int port) { return start(port, DEFAULT_SEED); }

    public static BackendServer start(int port, String seedPath) {
        BackendServer b = new BackendServer(seedPath);
        try { b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        b.http.createContext("/", b::handle);
        b.http.start();   // no executor: requests run one at a time on the server thread
        log("listening on " + b.url());
        return b;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) { return lastCodes.get(phone); }

    /**
     * Alipay's notice that the trade of this order, started through /ot/pay/alipay, was paid. No
     * payment can be made here (the Alipay stand-in answers unpaid), so only tests send it.
     */
    public void alipayPaid(String orderSn) {
        JsonObject o = orders.stream().filter(x -> str(x, "orderSn").equals(orderSn)).findFirst().orElseThrow(() -> fail("订单不存在"));
        if (str(o, "tradeNo").isEmpty() || !payable(o)) throw fail("订单不可支付");
        o.addProperty("payStatus", 1);
        o.addProperty("payTime", now());
        o.addProperty("payMode", "支付宝");
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_SEED);
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    void pub(String path, Handler h) { routes.put(path, new Route(false, h)); }
    void auth(String path, Handler h) { routes.put(path, new Route(true, h)); }

    // ------------------------------------------------------------------ HTTP
    void handle(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            if (path.startsWith("/cos/")) { cos(x, path, method, body); return; }
            Route rt = routes.get(path);
            if (rt == null) {
                log(method + " " + path + " -> 404");
                send(x, 404, "application/json;charset=utf-8", reply(404, "接口不存在 " + path).toString().getBytes(UTF_8));
                return;
            }
            JsonObject out;
            Map<String, String> p = Map.of();
            try {
                p = params(x, body);
                JsonObject me = null;
                if (rt.auth()) {
                    String id = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("Authorization")));
                    me = id == null ? null : users.get(id);
                    if (me == null) throw new Fail(401, "登录已过期，请重新登录");
                }
                out = rt.handler().run(new Req(p), me);
            } catch (Fail f) {
                out = reply(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = reply(500, "服务器错误: " + e);
            }
            log(method + " " + path + " " + p + " -> " + out.get("code") + " " + out.get("msg").getAsString());
            send(x, 200, "application/json;charset=utf-8", out.toString().getBytes(UTF_8));
        }
    }

    /** The upload store the COS SDK replacement talks to: PUT keeps the bytes, GET gives them back. */
    void cos(HttpExchange x, String path, String method, byte[] body) throws IOException {
        if (method.equals("PUT")) {
            files.put(path, body);
            fileTypes.put(path, Optional.ofNullable(x.getRequestHeaders().getFirst("Content-Type")).orElse("application/octet-stream"));
            log("PUT " + path + " (" + body.length + " bytes) -> 200");
            send(x, 200, "text/plain", new byte[0]);
        } else if (method.equals("GET") && files.containsKey(path)) {
            send(x, 200, fileTypes.get(path), files.get(path));
        } else {
            send(x, method.equals("GET") ? 404 : 405, "text/plain", new byte[0]);
        }
    }

    static void send(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) x.getResponseBody().write(bytes);
    }

    static Map<String, String> params(HttpExchange x, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        form(x.getRequestURI().getRawQuery(), p);
        String text = new String(body, UTF_8);
        if (String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).contains("json")) {
            if (!text.isBlank()) {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw fail("请求体不是 JSON 对象");
                e.getAsJsonObject().entrySet().forEach(en -> {
                    if (!en.getValue().isJsonNull())
                        p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
                });
            }
        } else form(text, p);
        return p;
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    // ------------------------------------------------------------------ JSON
    static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
    static JsonObject ok() { return reply(200, "操作成功"); }
    static JsonObject ok(Object data) { JsonObject o = ok(); o.add("data", GSON.toJsonTree(data)); return o; }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static double num(JsonObject o, String k) { String s = str(o, k); return s.isEmpty() ? 0 : Double.parseDouble(s); }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static double cents(double v) { return Math.round(v * 100) / 100.0; }

    /** pageNum/pageSize paging in the {total, pageNum, list} shape the list entities read. */
    static JsonObject page(Req r, List<JsonObject> all) {
        int n = r.i("pageNum"), size = r.i("pageSize");
        if (n < 1 || size < 1) throw fail("分页参数错误");
        int from = (int) Math.min(all.size(), (long) (n - 1) * size), to = Math.min(all.size(), from + size);
        return obj("total", all.size(), "pageNum", n, "list", all.subList(from, to));
    }

    // ------------------------------------------------------------------ time
    static String now() { return LocalDateTime.now().format(DT); }
    static LocalDateTime at(String s) { return LocalDateTime.parse(s, DT); }
    /** A date param: "yyyy-MM-dd" means that day's start, a full time means that second. An end is exclusive. */
    static LocalDateTime bound(String s, boolean end) {
        String d = s.replaceAll("\\D", "");
        try {
            if (d.length() == 8) return LocalDate.parse(d, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
            if (d.length() != 12 && d.length() != 14) throw fail("时间格式错误 " + s);
            LocalDateTime t = LocalDateTime.parse((d + "00").substring(0, 14), DIGITS);
            return end ? t.plusSeconds(1) : t;
        } catch (java.time.DateTimeException e) { throw fail("时间格式错误 " + s); }
    }
    static Predicate<String> within(Req r, String fromKey, String toKey) {
        LocalDateTime from = bound(r.s(fromKey), false), to = bound(r.s(toKey), true);
        return t -> !t.isEmpty() && !at(t).isBefore(from) && at(t).isBefore(to);
    }

    // ------------------------------------------------------------------ accounts and the agent tree
    String nextId() { return String.valueOf(++seq); }
    /** An order or withdrawal number: the time to the second and four digits of the counter. */
    String serial() { return LocalDateTime.now().format(DIGITS) + String.format("%04d", ++seq % 10000); }
    static String hex() { return UUID.randomUUID().toString().replace("-", ""); }
    JsonObject byPhone(String phone) {
        return users.values().stream().filter(u -> str(u, "phonenumber").equals(phone)).findFirst().orElse(null);
    }
    /** The phonenumber param, when it is well formed and no account but u has it. */
    String freePhone(Req r, JsonObject u) {
        String phone = r.s("phonenumber");
        JsonObject other = byPhone(phone);
        if (!phone.matches("1\\d{10}") || (other != null && other != u)) throw fail("手机号不可用");
        return phone;
    }
    static int role(JsonObject u) { return u.get("role").getAsInt(); }
    JsonObject parent(JsonObject u) { return users.get(str(u, "parentId")); }
    boolean under(JsonObject u, JsonObject agent) {
        for (JsonObject a = parent(u); a != null; a = parent(a)) if (a == agent) return true;
        return false;
    }
    static JsonObject agent(JsonObject me) { if (role(me) > 3) throw fail("无权限"); return me; }
    static JsonObject massagist(JsonObject me) { if (role(me) != 4) throw fail("无权限"); return me; }
    String token(JsonObject u) { String t = hex(); tokens.put(t, str(u, "userId")); return t; }

    void sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式错误");
        String c = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(phone, c);
        lastCodes.put(phone, c);
        log("SMS code for " + phone + ": " + c);
    }
    void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw fail("验证码错误");
        codes.remove(phone);
    }

    // ------------------------------------------------------------------ projects
    /** The project as sold in a region: seed values, with the price and duration the region's agent set. */
    JsonObject project(String id, String region) {
        JsonObject p = projects.stream().filter(x -> str(x, "id").equals(id)).findFirst()
                .orElseThrow(() -> fail("项目不存在")).deepCopy();
        JsonObject set = prices.get(region + "#" + id);
        if (set != null) set.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        p.addProperty("choiceNum", String.valueOf(orders.stream().filter(o -> str(o, "projectId").equals(id) && paid(o)).count()));
        return p;
    }
    List<JsonObject> projectsIn(String region) {
        return projects.stream().map(p -> project(str(p, "id"), region)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ orders and money
    static int status(JsonObject o) { return o.get("orderStatus").getAsInt(); }
    static boolean paid(JsonObject o) { return !str(o, "payTime").isEmpty(); }
    /** New and unpaid: the only state in which an order can be paid or cancelled. */
    static boolean payable(JsonObject o) { return o.get("payStatus").getAsInt() == 0 && status(o) == 0; }
    static JsonObject times(JsonObject o) { return o.getAsJsonObject("orderTime"); }

    /** All orders; a service whose time has run out completes itself first, as the massagist screen says. */
    List<JsonObject> orders() {
        for (JsonObject o : orders) {
            if (status(o) == 4 && !at(str(times(o), "startServiceTime"))
                    .plusMinutes((long) (num(o, "projectServiceDuration") * o.get("projectNum").getAsInt()))
                    .isAfter(LocalDateTime.now())) settle(o);
        }
        return orders;
    }

    JsonObject order(Req r, Predicate<JsonObject> mine) {
        String sn = r.s("orderSn");
        return orders().stream().filter(o -> str(o, "orderSn").equals(sn) && mine.test(o)).findFirst()
                .orElseThrow(() -> fail("订单不存在"));
    }

    /** Newest first, filtered by payStatus/orderStatus when sent (1 = in progress 1..4, 6 = cancelled or refunded). */
    List<JsonObject> orderList(Req r, Predicate<JsonObject> mine) {
        String pay = r.opt("payStatus", ""), st = r.opt("orderStatus", ""), sn = r.opt("orderSn", "");
        boolean rated = r.opt("tEvaluationBn", "false").equals("true");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders()) {
            int s = status(o), want = st.isEmpty() ? -1 : (int) Double.parseDouble(st);
            if (!mine.test(o) || !str(o, "orderSn").contains(sn) || (rated && str(o, "tevaluationId").isEmpty())) continue;
            if (!pay.isEmpty() && o.get("payStatus").getAsInt() != (int) Double.parseDouble(pay)) continue;
            if (want >= 0 && !(want == 1 ? s >= 1 && s <= 4 : want == 6 ? s >= 6 : s == want)) continue;
            l.add(0, o);
        }
        return l;
    }

    /** What the massagist earns from an order: their feeSplit share of the project amount plus the whole fare. */
    double massagistShare(JsonObject o, JsonObject m) {
        return cents(num(o, "projectPrice") * o.get("projectNum").getAsInt() * num(m, "feeSplit") / 100 + num(o, "travelPrice"));
    }

    /**
     * Completes an order and shares it out. Each account's feeSplit is the percent of the project
     * amount its branch keeps; every agent up the chain earns its percent less the one below it.
     * orderProfitMap keys: "2" agent1, "3" agent2, "4" agent3, "5" massagist.
     */
    void settle(JsonObject o) {
        String sn = str(o, "orderSn"), t = now();
        if (str(times(o), "endServiceTime").isEmpty()) times(o).addProperty("endServiceTime", t);
        o.addProperty("orderStatus", 5);
        JsonObject m = users.get(str(o, "massagistUserId")), map = obj("2", "0.00", "3", "0.00", "4", "0.00", "5", "0.00");
        double amount = num(o, "projectPrice") * o.get("projectNum").getAsInt(), mine = massagistShare(o, m), below = num(m, "feeSplit");
        map.addProperty("5", money(mine));
        credit(m, mine, sn, 0, "订单收入");
        for (JsonObject a = parent(m); a != null; a = parent(a)) {
            double share = cents(amount * (num(a, "feeSplit") - below) / 100);
            below = num(a, "feeSplit");
            map.addProperty(String.valueOf(role(a) + 1), money(share));
            credit(a, share, sn, 0, "订单分润");
        }
        o.add("orderProfitMap", map);
        o.addProperty("orderProfit", money(mine));
    }

    /** A ledger line (massagistIncomeListEntity.ListBean): priceType 0 money in, 1 money out; type 0 order, 1 withdrawal. */
    void credit(JsonObject u, double amount, String sn, int type, String remark) {
        if (amount == 0) return;
        String id = str(u, "userId");
        double after = cents(balance(id) + amount);
        ledger.add(obj("userId", id, "orderSn", sn, "price", money(Math.abs(amount)), "amount", amount, "type", type,
                "remark", remark, "priceType", amount > 0 ? 0 : 1, "remainingSum", money(after), "createTime", now()));
    }
    double balance(String userId) { return cents(sum(userId, e -> true, false)); }
    /** Sum of a user's ledger lines that pass the test: all of them signed, or income only. */
    double sum(String userId, Predicate<JsonObject> test, boolean incomeOnly) {
        return ledger.stream().filter(e -> str(e, "userId").equals(userId) && test.test(e) && (!incomeOnly || num(e, "amount") > 0))
                .mapToDouble(e -> num(e, "amount")).sum();
    }
}
