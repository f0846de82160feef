// Stands in for the app's backend server, which can't be had here: the calls of sign-in, the
// user's own account, browsing (cities, projects, massagists), addresses and the user's orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

final class UserApi {
    final BackendServer s;

    UserApi(BackendServer s) {
        this.s = s;
        // msgType 12 asks for a login code: 700 (and no code) for a phone with no account yet. 13 asks for a sign-up code.
        s.pub("/sms/msgSend", (r, me) -> {
            String phone = r.s("mobile");
            if (r.s("msgType").equals("12") && s.byPhone(phone) == null) return reply(700, "该手机号未注册");
            s.sendCode(phone);
            return reply(200, "验证码已发送");
        });
        s.pub("/login", (r, me) -> {
            String phone = r.s("phoneNumber");
            JsonObject u = s.byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            s.checkCode(phone, r.s("code"));
            return login(u);
        });
        s.pub("/t/register", (r, me) -> {
            String phone = r.s("phoneNumber"), sex = r.opt("sex", "0");
            if (s.byPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
            s.checkCode(phone, r.s("code"));
            JsonObject u = obj("userId", s.nextId(), "phonenumber", phone, "userName", phone, "sex", sex, "avatar", "",
                    "role", 5, "regionalCode", "", "parentId", "", "feeSplit", "0", "createTime", now());
            s.users.put(str(u, "userId"), u);
            return login(u);
        });
        s.auth("/getInfo", (r, me) -> {
            JsonObject o = ok();
            o.add("user", obj("userId", str(me, "userId"), "userName", str(me, "userName"), "nickName", str(me, "userName"),
                    "phonenumber", str(me, "phonenumber"), "sex", str(me, "sex"), "avatar", str(me, "avatar"),
                    "regionalCode", str(me, "regionalCode"), "createTime", str(me, "createTime"), "userIdentity", role(me),
                    "status", "0", "delFlag", "0", "admin", false));
            o.add("roles", GSON.toJsonTree(new String[]{ROLES[role(me)]}));
            o.add("permissions", new JsonArray());
            return o;
        });
        s.auth("/system/user/profile/avatar", (r, me) -> { me.addProperty("avatar", r.s("avatar_url")); return ok(); });
        // Temporary upload credentials; the uploads themselves land on PUT /cos/... of this server.
        s.auth("/tengxun/cos/getTempToKen", (r, me) -> {
            long t = System.currentTimeMillis() / 1000, end = t + 1800;
            return ok(obj("credentials", obj("tmpSecretId", "tmp" + hex(), "tmpSecretKey", hex(), "sessionToken", hex() + hex()),
                    "startTime", t, "expiredTime", end, "expiration", Instant.ofEpochSecond(end).toString(), "requestId", hex()));
        });
        s.pub("/sve/app/andorid", (r, me) -> ok(s.seed.get("app")));
        s.pub("/ts/getCity", (r, me) -> ok(s.seed.get("cities")));
        s.pub("/ts/nearbyjc", (r, me) -> ok(s.projectsIn(r.s("regionalCode"))));
        s.pub("/ts/jcdetail", (r, me) -> ok(s.project(r.s("jcid"), r.s("regionalCode"))));
        s.pub("/ts/choicemassas", this::massagists);
        s.pub("/ts/getLicense", (r, me) -> {
            JsonObject p = approved(r.s("massagistId"));
            return ok(obj("businessLicensePic", str(p, "healthyPic"), "practicingPic", str(p, "practicingPic")));
        });

        // addresses
        s.auth("/ta/list", (r, me) -> ok(s.addresses.stream().filter(a -> mine(a, me))
                .sorted(Comparator.comparing(a -> str(a, "defaultFlag").equals("1") ? 0 : 1)).collect(Collectors.toList())));
        s.auth("/ta/getaddressdetail", (r, me) -> ok(address(r.s("id"), me)));
        s.auth("/ta/addaddress", (r, me) -> {
            JsonObject a = obj("id", s.nextId(), "userId", str(me, "userId"), "defaultFlag", "0");
            fill(a, r, true);
            if (s.addresses.stream().noneMatch(x -> mine(x, me))) a.addProperty("defaultFlag", "1");
            s.addresses.add(a);
            makeDefault(a, me);
            return ok();
        });
        s.auth("/ta/uptaddress", (r, me) -> { JsonObject a = address(r.s("id"), me); fill(a, r, false); makeDefault(a, me); return ok(); });
        s.auth("/ta/deladdress", (r, me) -> { s.addresses.remove(address(r.s("id"), me)); return ok(); });

        // the user's orders
        s.auth("/ot/gettravelprice", (r, me) -> {
            double[] f = fare(approved(r.s("massagistUserId")), address(r.s("taddressId"), me));
            return ok(obj("travelRange", f[0], "travelPrice", f[1]));
        });
        s.auth("/ot/placeorder1", this::placeOrder);
        s.auth("/ot/getlist", (r, me) -> ok(page(r, s.orderList(r, o -> mine(o, me)))));
        s.auth("/ot/getorderdetail", (r, me) -> ok(s.order(r, o -> mine(o, me))));
        // Starts paying an unpaid order; msg carries the order string handed to the payment app.
        s.auth("/ot/pay/alipay", (r, me) -> {
            JsonObject o = s.order(r, x -> mine(x, me));
            if (!payable(o)) throw fail("订单不可支付");
            if (str(o, "tradeNo").isEmpty()) o.addProperty("tradeNo", "T" + str(o, "orderSn"));
            // The msg is an unsigned query string with only the trade fields. Alipay's app payment
            // takes a signed order string that carries app_id, method, biz_content and a sign.
            return reply(200, "out_trade_no=" + str(o, "orderSn") + "&trade_no=" + str(o, "tradeNo")
                    + "&total_amount=" + str(o, "orderPrice") + "&subject=" + str(o, "projectTitle1"));
        });
        // The payment result: the order as it stands; only Alipay's notice of a paid trade (BackendServer.alipayPaid) settles it.
        s.auth("/ot/getPayResult", (r, me) -> ok(s.order(r, x -> mine(x, me))));
        s.auth("/ot/cancel", (r, me) -> {
            JsonObject o = s.order(r, x -> mine(x, me));
            if (!payable(o)) throw fail("订单不可取消");
            o.addProperty("orderStatus", 6);
            o.addProperty("payStatus", 3);
            return ok();
        });
        s.auth("/ot/rerund", (r, me) -> {
            JsonObject o = s.order(r, x -> mine(x, me));
            if (o.get("payStatus").getAsInt() != 1 || status(o) != 0) throw fail("技师已接单，订单不可退款");
            o.addProperty("orderStatus", 7);
            o.addProperty("payStatus", 2);
            o.addProperty("refundPrice", str(o, "orderPrice"));
            return ok();
        });
        s.auth("/ot/endservice", (r, me) -> {
            JsonObject o = s.order(r, x -> mine(x, me));
            if (status(o) != 4) throw fail("服务尚未开始");
            s.settle(o);
            return ok();
        });
    }

    JsonObject login(JsonObject u) { JsonObject o = reply(200, "登录成功"); o.addProperty("token", s.token(u)); return o; }
    static boolean mine(JsonObject x, JsonObject me) { return str(x, "userId").equals(str(me, "userId")); }

    JsonObject approved(String userId) {
        JsonObject p = s.profiles.get(userId);
        if (p == null || p.get("status").getAsInt() != 1) throw fail("技师不存在");
        return p;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** {km, fare}: free within the massagist's freeDistance, then the seed's price per started km. */
    double[] fare(JsonObject p, JsonObject a) {
        double km = cents(distanceKm(num(p, "latitude"), num(p, "longitude"), num(a, "latitude"), num(a, "longitude")));
        double paid = Math.max(0, Math.ceil(km - num(p, "freeDistance")));
        return new double[]{km, cents(paid * s.seed.get("farePerKm").getAsDouble())};
    }

    JsonObject massagists(BackendServer.Req r, JsonObject me) {
        String region = r.opt("regionalCode", ""), name = r.opt("massagistName", "");
        double lon = Double.parseDouble(r.opt("lon", "0")), lat = Double.parseDouble(r.opt("lat", "0"));
        List<JsonObject> l = new ArrayList<>(), orders = s.orders();
        s.profiles.forEach((id, p) -> {
            JsonObject u = s.users.get(id);
            if (p.get("status").getAsInt() != 1 || !(region.isEmpty() || str(u, "regionalCode").equals(region))
                    || !str(u, "userName").contains(name)) return;
            long done = orders.stream().filter(o -> str(o, "massagistUserId").equals(id) && status(o) == 5).count();
            l.add(obj("userId", id, "userName", str(u, "userName"), "avatar", str(u, "avatar"), "acceptTimes", str(p, "acceptTimes"),
                    "latitude", str(p, "latitude"), "longitude", str(p, "longitude"), "photosPic", str(p, "photosPic"),
                    "distance", money(distanceKm(lat, lon, num(p, "latitude"), num(p, "longitude"))), "orderNum", String.valueOf(done),
                    "rangeDistance", str(p, "rangeDistance"), "freeDistance", str(p, "freeDistance"), "scoreNum", "0", "collectionNum", "0"));
        });
        l.sort(Comparator.comparingDouble(x -> num(x, "distance")));
        return ok(l);
    }

    JsonObject address(String id, JsonObject me) {
        return s.addresses.stream().filter(a -> str(a, "id").equals(id) && mine(a, me)).findFirst().orElseThrow(() -> fail("地址不存在"));
    }

    static void fill(JsonObject a, BackendServer.Req r, boolean all) {
        for (String k : new String[]{"tname", "mobile", "address", "latitude", "longitude"}) {
            if (all || r.p.containsKey(k)) a.addProperty(k, r.s(k));
        }
        try { Double.parseDouble(str(a, "latitude")); Double.parseDouble(str(a, "longitude")); }
        catch (NumberFormatException e) { throw fail("参数错误 latitude/longitude"); }
        for (String k : new String[]{"regionalCode", "defaultFlag"}) if (r.p.containsKey(k)) a.addProperty(k, r.opt(k, ""));
    }

    void makeDefault(JsonObject a, JsonObject me) {
        if (str(a, "defaultFlag").equals("1"))
            s.addresses.stream().filter(x -> x != a && mine(x, me)).forEach(x -> x.addProperty("defaultFlag", "0"));
    }

    JsonObject placeOrder(BackendServer.Req r, JsonObject me) {
        String mid = r.s("massagistUserId");
        JsonObject p = approved(mid), m = s.users.get(mid), a = address(r.s("taddressId"), me);
        JsonObject project = s.project(r.s("projectId"), str(m, "regionalCode"));
        int num = r.i("projectNum");
        if (num < 1) throw fail("参数错误 projectNum");
        LocalDateTime when;
        try { when = at(r.s("appointmentTime")); } catch (java.time.DateTimeException e) { throw fail("参数错误 appointmentTime"); }
        double[] f = fare(p, a);
        double price = num(project, "price"), minutes = num(project, "serviceDuration");
        String sn = s.serial();
        JsonObject times = obj("orderSn", sn);
        for (String k : new String[]{"acceptOrderTime", "setOutTime", "setOutUrl", "setOutRemark", "getToTime", "getToUrl", "getToRemark",
                "startServiceTime", "startServiceUrl", "startServiceRemark", "endServiceTime", "endServiceUrl", "endServiceRemark"})
            times.addProperty(k, "");
        JsonObject o = obj("orderSn", sn, "userId", str(me, "userId"), "massagistUserId", mid, "mname", str(m, "userName"),
                "projectId", str(project, "id"), "projectTitle1", str(project, "title1"), "projectPics", str(project, "pics"),
                "projectNum", num, "projectPrice", money(price), "projectServiceDuration", str(project, "serviceDuration"),
                "appointmentTime", when.format(DT), "endTime", when.plusMinutes((long) (minutes * num)).format(DT),
                "tname", str(a, "tname"), "tmobile", str(a, "mobile"), "taddress", str(a, "address"), "tremark", r.opt("tremark", ""),
                "travelMode", r.opt("travelMode", "0"), "travelPrice", money(f[1]), "orderPrice", money(price * num + f[1]),
                "refundPrice", "0.00", "orderProfit", "0.00", "payMode", "", "payStatus", 0, "orderStatus", 0, "payTime", "",
                "tradeNo", "", "createTime", now(), "tevaluationId", "", "orderTime", times, "orderProfitMap", new JsonObject());
        o.addProperty("estimatedPrice", money(s.massagistShare(o, m)));
        s.orders.add(o);
        return ok(sn);
    }
}
