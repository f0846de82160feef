// Stands in for the app's backend server, which can't be had here: the calls of massagists
// (application, profile, orders, figures) and agents (subordinates, review, projects, orders,
// figures), and the wallet both use (balance, income lines, real name, Alipay binding, withdrawals).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

final class StaffApi {
    final BackendServer s;
    static final String[] APPLICATION = {"realName", "idCardNo", "address", "latitude", "longitude",
            "idcardUpPic", "idcardDownPic", "healthyPic", "practicingPic"};
    static final String[] STEP_TIMES = {"", "acceptOrderTime", "setOutTime", "getToTime", "startServiceTime", "endServiceTime"};
    static final String[] STEP_NOTES = {"setOutUrl", "setOutRemark", "getToUrl", "getToRemark",
            "startServiceUrl", "startServiceRemark", "endServiceUrl", "endServiceRemark"};

    StaffApi(BackendServer s) {
        this.s = s;
        // ---- massagist: application and profile (status 0 under review, 1 approved, 2 refused)
        s.auth("/p/getProfile", (r, me) -> {
            JsonObject p = s.profiles.get(str(me, "userId"));
            return p == null ? ok() : ok(view(p));
        });
        s.auth("/p/addProfile", (r, me) -> apply(r, me, false));
        s.auth("/p/uptProfile", (r, me) -> apply(r, me, true));
        s.auth("/p/uptProfile2", (r, me) -> {
            JsonObject p = s.profiles.get(str(massagist(me), "userId"));
            if (p == null || p.get("status").getAsInt() != 1) throw fail("入驻申请尚未通过");
            boolean any = false;
            if (r.p.containsKey("freeDistance")) { p.addProperty("freeDistance", r.i("freeDistance")); any = true; }
            if (r.p.containsKey("address")) {
                r.d("latitude"); r.d("longitude");
                for (String k : new String[]{"address", "latitude", "longitude"}) p.addProperty(k, r.s(k));
                any = true;
            }
            if (r.p.containsKey("acceptTimes")) {
                String t = r.s("acceptTimes");
                try { JsonParser.parseString(t).getAsJsonObject(); } catch (RuntimeException e) { throw fail("参数错误 acceptTimes"); }
                p.addProperty("acceptTimes", t);
                any = true;
            }
            if (r.p.containsKey("photosPic")) { p.addProperty("photosPic", r.opt("photosPic", "")); any = true; }
            if (!any) throw fail("缺少参数");
            p.addProperty("updateTime", now());
            return ok();
        });
        s.auth("/m/update", (r, me) -> {
            massagist(me);
            if (!r.s("userId").equals(str(me, "userId"))) throw fail("无权限");
            String phone = s.freePhone(r, me);
            me.addProperty("phonenumber", phone);
            me.addProperty("sex", r.s("sex"));
            if (!r.opt("regionalCode", "").isEmpty()) me.addProperty("regionalCode", r.s("regionalCode"));
            return ok();
        });

        // ---- massagist: orders (only paid ones reach the massagist) and figures
        s.auth("/om/getlist", (r, me) -> ok(page(r, s.orderList(r, o -> served(o, massagist(me))))));
        s.auth("/om/getorderdetail", (r, me) -> ok(s.order(r, o -> served(o, massagist(me)))));
        // type = next state: 1 accepted, 2 set out, 3 arrived, 4 service started, 5 service done
        s.auth("/om/uptOrder", (r, me) -> {
            JsonObject o = s.order(r, x -> served(x, massagist(me)));
            int type = r.i("type");
            if (type < 1 || type > 5 || o.get("payStatus").getAsInt() != 1 || status(o) != type - 1) throw fail("订单状态已变化，请刷新");
            // a step's photo url and remark belong to that step (STEP_NOTES pairs: set out = 2 .. service done = 5)
            for (int i = 0; i < STEP_NOTES.length; i++) if (r.p.containsKey(STEP_NOTES[i]) && i / 2 + 2 != type) throw fail("参数错误 " + STEP_NOTES[i]);
            JsonObject t = times(o);
            t.addProperty(STEP_TIMES[type], now());
            for (String k : STEP_NOTES) if (r.p.containsKey(k)) t.addProperty(k, r.opt(k, ""));
            if (type == 5) s.settle(o); else o.addProperty("orderStatus", type);
            return ok();
        });
        s.auth("/m/dataStatis", (r, me) -> {
            String id = str(massagist(me), "userId"), today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
            JsonObject d = new JsonObject();
            figures(d, "today", "todayDataSum", id, t -> t.startsWith(today));
            figures(d, "last", "lastDataSum", id, t -> t.startsWith(yesterday));
            figures(d, "", "nowDataSum", id, t -> true);
            return ok(d);
        });
        s.auth("/m/dataStatis2", (r, me) -> {
            JsonObject d = obj("dateTime", r.s("startTime"));
            double[] f = figures(d, "", "income", str(massagist(me), "userId"), within(r, "startTime", "endTime"));
            d.addProperty("countNum", String.valueOf((long) f[0]));
            d.addProperty("orderPrice", money(f[1]));
            d.addProperty("travelPrice", money(f[2]));
            return ok(d);
        });

        // ---- agents: subordinates (agent1 adds agent2, agent2 adds agent3, agent3 adds massagists)
        s.auth("/sys/user/agent/checkper", (r, me) -> {
            String phone = str(agent(me), "phonenumber");   // the add is confirmed by a code sent to the agent's own phone
            JsonObject o = reply(200, phone);
            o.addProperty("data", phone);
            return o;
        });
        s.auth("/sms/msgSend2", (r, me) -> { r.s("msgType"); s.sendCode(r.s("mobile")); return reply(200, "验证码已发送"); });
        s.auth("/sys/user/agent/add", (r, me) -> {
            if (role(agent(me)) == 3) throw fail("创客只能添加技师");
            if (role(me) == 1) s.checkCode(str(me, "phonenumber"), r.s("code"));
            member(me, r, role(me) + 1);
            return ok();
        });
        s.auth("/m/add", (r, me) -> { member(agent(me), r, 4); return ok(); });
        s.auth("/sys/user/agent/update", (r, me) -> {
            JsonObject u = s.users.get(r.s("userId"));
            if (u == null || !s.under(u, agent(me))) throw fail("用户不存在");
            String phone = s.freePhone(r, u);
            double fee = fee(r, me), floor = children(u).stream().mapToDouble(c -> num(c, "feeSplit")).max().orElse(0);
            if (fee < floor) throw fail("分润比例不能低于其下级的 " + java.math.BigDecimal.valueOf(floor).stripTrailingZeros().toPlainString());
            u.addProperty("userName", r.s("username"));
            u.addProperty("phonenumber", phone);
            u.addProperty("feeSplit", r.s("feeSplit"));
            return ok();
        });
        s.auth("/sys/user/agent/list", (r, me) -> ok(page(r, children(target(r, "userId", me)).stream()
                .filter(u -> role(u) <= 3).map(this::row).collect(Collectors.toList()))));
        s.auth("/m/list", (r, me) -> {
            JsonObject top = target(r, "lowerAgentld", me);
            return ok(page(r, s.users.values().stream().filter(u -> role(u) == 4 && s.under(u, top)).map(this::row).collect(Collectors.toList())));
        });
        s.auth("/p/getMassagistProfile", (r, me) -> {
            int st = r.i("status");
            return ok(page(r, s.profiles.values().stream().filter(p -> p.get("status").getAsInt() == st
                    && s.under(s.users.get(str(p, "userId")), agent(me))).map(this::view).collect(Collectors.toList())));
        });
        s.auth("/p/checkMassagistProfile", (r, me) -> {
            JsonObject p = s.profiles.get(r.s("userId"));
            int st = r.i("status");
            if (p == null || !s.under(s.users.get(r.s("userId")), agent(me))) throw fail("申请不存在");
            if (p.get("status").getAsInt() != 0 || (st != 1 && st != 2)) throw fail("申请已处理");
            p.addProperty("status", st);
            p.addProperty("updateTime", now());
            return ok();
        });

        // ---- agents: orders of the massagists below, figures, project prices of the agent's region
        s.auth("/ou/getlist", (r, me) -> ok(page(r, s.orderList(r, o -> below(o, agent(me))))));
        s.auth("/ou/getorderdetail", (r, me) -> ok(s.order(r, o -> below(o, agent(me)))));
        s.auth("/sys/user/agent/dataStatis", (r, me) -> {
            String id = str(agent(me), "userId");
            Predicate<String> in = within(r, "startTime", "endTime");
            List<JsonObject> mine = s.orders().stream().filter(o -> paid(o) && below(o, me)).collect(Collectors.toList());
            List<JsonObject> days = new ArrayList<>();
            LocalDateTime end = bound(r.s("endTime"), true);
            for (LocalDate d = bound(r.s("startTime"), false).toLocalDate(); d.atStartOfDay().isBefore(end); d = d.plusDays(1)) {
                String day = d.toString();
                List<JsonObject> l = mine.stream().filter(o -> str(o, "payTime").startsWith(day)).collect(Collectors.toList());
                days.add(obj("dateTime", d.format(DateTimeFormatter.BASIC_ISO_DATE), "countNum", l.size(),
                        "orderPrice", cents(l.stream().mapToDouble(o -> num(o, "orderPrice")).sum()),
                        "income", cents(s.sum(id, e -> str(e, "createTime").startsWith(day), true))));
            }
            return ok(obj("projectSum", money(s.sum(id, e -> in.test(str(e, "createTime")), true)),
                    "orderCount", String.valueOf(mine.stream().filter(o -> in.test(str(o, "payTime"))).count()),
                    "orderingCount", String.valueOf(mine.stream().filter(o -> o.get("payStatus").getAsInt() == 1 && status(o) < 5).count()),
                    "dateIncomeList", days));
        });
        s.auth("/j/getProjectList", (r, me) -> ok(page(r, s.projectsIn(str(agent(me), "regionalCode")).stream().map(p -> obj(
                "id", str(p, "id"), "title1", str(p, "title1"), "pics", str(p, "pics"), "price", str(p, "price"),
                "serviceDuration", str(p, "serviceDuration"), "regionalCode", str(me, "regionalCode"),
                "userId", str(me, "userId"), "userName", str(me, "userName"))).collect(Collectors.toList()))));
        // The city agent (agent1) sets price and duration for its region.
        s.auth("/j/uptProjectFAgent1", (r, me) -> {
            if (role(me) != 1) throw fail("无权限");
            String id = r.s("id");
            s.project(id, "");
            double price = r.d("price");
            int minutes = r.i("serviceDuration");
            if (price <= 0 || minutes <= 0) throw fail("价格和时长须大于 0");
            s.prices.put(str(me, "regionalCode") + "#" + id, obj("price", money(price), "serviceDuration", String.valueOf(minutes)));
            return ok();
        });

        // ---- wallet (agents and massagists)
        Handler income = (r, me) -> {
            String id = str(me, "userId");
            Predicate<String> in = within(r, "beginTime", "endTime");
            List<JsonObject> l = s.ledger.stream().filter(e -> str(e, "userId").equals(id) && in.test(str(e, "createTime"))).collect(Collectors.toList());
            Collections.reverse(l);
            return ok(page(r, l));
        };
        s.auth("/m/accountprofit", income);
        s.auth("/sys/user/agent/accountprofit", income);
        s.auth("/w/withdrawMoney", (r, me) -> {
            String id = str(me, "userId");
            JsonObject o = ok();
            o.addProperty("canWithdrawMoney", s.balance(id));
            o.addProperty("frozenFund", cents(s.withdrawals.stream().filter(w -> str(w, "userId").equals(id) && str(w, "status").equals("0"))
                    .mapToDouble(w -> num(w, "withdrawAmount")).sum()));
            o.add("lowestWithdrawAmount", s.seed.get("lowestWithdrawAmount"));
            o.add("serviceFee", s.seed.get("withdrawServiceFee"));
            return o;
        });
        s.auth("/w/getRealId", (r, me) -> str(me, "realName").isEmpty() ? reply(700, "未实名认证")
                : ok(obj("userName", str(me, "realName"), "idCardNo", str(me, "idCardNo").replaceAll("(?<=.{4}).(?=.{4})", "*"))));
        s.auth("/w/registerRealId", (r, me) -> {
            String name = r.s("userName"), no = r.s("idCardNo");
            if (!no.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式错误");
            me.addProperty("realName", name);
            me.addProperty("idCardNo", no.toUpperCase());
            me.addProperty("idCardType", r.opt("idCardType", "0"));
            return ok();
        });
        s.auth("/w/bind/serchAli", (r, me) -> me.has("alipay") ? ok(me.get("alipay")) : reply(700, "未绑定支付宝"));
        // The auth code from Alipay's sign-in is the only account detail there is; it is kept as the account.
        s.auth("/w/bind/alipay", (r, me) -> {
            String code = r.s("code");
            // Alipay's sign-in gives a short-lived, one-use auth code, which is normally traded
            // through Alipay's OAuth token call for the account's user id. This stub skips that
            // exchange and stores the code itself as both thirdUserId and thirdNickName.
            me.add("alipay", obj("id", s.nextId(), "userId", str(me, "userId"), "userIdentity", String.valueOf(role(me)),
                    "type", "1", "source", "1", "thirdUserId", code, "thirdNickName", code, "thirdHeadingImg", "", "createTime", now()));
            return ok(me.get("alipay"));
        });
        s.auth("/w/getlist", (r, me) -> {
            List<JsonObject> l = s.withdrawals.stream().filter(w -> str(w, "userId").equals(str(me, "userId"))).collect(Collectors.toList());
            Collections.reverse(l);
            return ok(page(r, l));
        });
        // A request for payout: the amount leaves the balance at once and the record waits (status "0") for payout.
        s.auth("/w/withdraw", (r, me) -> {
            double amount = r.d("withdrawAmount"), fee = cents(amount * s.seed.get("withdrawServiceFee").getAsDouble() / 100);
            String id = str(me, "userId"), sn = "W" + s.serial();
            if (str(me, "realName").isEmpty()) throw fail("请先实名认证");
            if (!me.has("alipay")) throw fail("请先绑定支付宝");
            if (amount < s.seed.get("lowestWithdrawAmount").getAsDouble()) throw fail("低于最低提现金额");
            if (amount > s.balance(id)) throw fail("余额不足");
            s.credit(me, -amount, sn, 1, "提现");
            s.withdrawals.add(obj("id", s.nextId(), "withdrawSn", sn, "userId", id, "userIdentity", String.valueOf(role(me)),
                    "userName", str(me, "userName"), "accountId", id, "realName", str(me, "realName"),
                    "thirdUserId", str(me.getAsJsonObject("alipay"), "thirdUserId"), "withdrawAmount", money(amount),
                    "serviceFee", money(fee), "realWithdrawAmount", money(amount - fee), "remainderAmount", money(s.balance(id)),
                    "status", "0", "withdrawStatus", "0", "isDispense", "0", "withdrawType", r.s("withdrawType"), "createTime", now()));
            return ok();
        });
    }

    boolean served(JsonObject o, JsonObject m) { return paid(o) && str(o, "massagistUserId").equals(str(m, "userId")); }
    boolean below(JsonObject o, JsonObject agent) { return s.under(s.users.get(str(o, "massagistUserId")), agent); }
    List<JsonObject> children(JsonObject u) {
        return s.users.values().stream().filter(c -> str(c, "parentId").equals(str(u, "userId"))).collect(Collectors.toList());
    }
    /** The agent a list is about: the one named by the param, or the caller when it is empty. */
    JsonObject target(BackendServer.Req r, String key, JsonObject me) {
        String id = r.opt(key, "");
        JsonObject u = id.isEmpty() ? agent(me) : s.users.get(id);
        if (u == null || (u != agent(me) && !s.under(u, me))) throw fail("用户不存在");
        return u;
    }

    /** feeSplit of a new or changed subordinate: a percent no higher than the caller's own. */
    static double fee(BackendServer.Req r, JsonObject me) {
        double f = r.d("feeSplit");
        if (f < 0 || f > num(me, "feeSplit")) throw fail("分润比例须在 0 到 " + str(me, "feeSplit") + " 之间");
        return f;
    }

    void member(JsonObject me, BackendServer.Req r, int role) {
        String phone = r.s("phonenumber"), name = r.s("username");
        fee(r, me);
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式错误");
        JsonObject u = s.byPhone(phone);
        if (u != null && role(u) != 5) throw fail("该手机号已是代理或技师");
        if (u == null) {
            u = obj("userId", s.nextId(), "phonenumber", phone, "avatar", "", "sex", "0", "createTime", now());
            s.users.put(str(u, "userId"), u);
        }
        u.addProperty("userName", name);
        u.addProperty("role", role);
        u.addProperty("parentId", str(me, "userId"));
        u.addProperty("feeSplit", r.s("feeSplit"));
        u.addProperty("regionalCode", r.opt("regionalCode", "").isEmpty() ? str(me, "regionalCode") : r.s("regionalCode"));
        if (role == 4) u.addProperty("sex", r.s("sex"));
    }

    /** A row of the subordinate lists (AgentListEntity / AgentMassagistListEntiey). */
    JsonObject row(JsonObject u) {
        String id = str(u, "userId"), month = LocalDate.now().toString().substring(0, 7);
        double income = s.sum(id, e -> true, true), balance = s.balance(id);
        return obj("userId", id, "accountId", id, "deptId", "", "userName", str(u, "userName"), "phonenumber", str(u, "phonenumber"),
                "feeSplit", str(u, "feeSplit"), "createTime", str(u, "createTime"), "regionalCode", str(u, "regionalCode"),
                "userIdentity", String.valueOf(role(u)), "lowerAgentNums", String.valueOf(children(u).size()),
                "accumulatedIncome", money(income), "remainingSum", money(balance),
                "withdrawalAmount", money(income - balance),
                "monthDatePrice", money(s.sum(id, e -> str(e, "createTime").startsWith(month), true)));
    }

    /** A massagist's application/profile with the account's name, avatar and region (MassagistUserEntity.DataBean). */
    JsonObject view(JsonObject p) {
        JsonObject u = s.users.get(str(p, "userId")), v = p.deepCopy();
        for (String k : new String[]{"userName", "avatar", "regionalCode", "phonenumber"}) v.addProperty(k, str(u, k));
        return v;
    }

    JsonObject apply(BackendServer.Req r, JsonObject me, boolean update) {
        String id = str(massagist(me), "userId");
        JsonObject p = s.profiles.get(id);
        if (update && p == null) throw fail("尚未提交入驻申请");
        if (p != null && p.get("status").getAsInt() == 1) throw fail("入驻申请已通过");
        if (p == null) p = obj("userId", id, "createTime", now(), "acceptTimes", "", "photosPic", "", "personalRemark", "");
        for (String k : APPLICATION) p.addProperty(k, r.s(k));
        r.d("latitude"); r.d("longitude");
        p.addProperty("age", r.i("age"));
        p.addProperty("freeDistance", Integer.parseInt(r.opt("freeDistance", "0").replaceAll("\\.0$", "")));
        p.addProperty("rangeDistance", Integer.parseInt(r.opt("rangeDistance", "0").replaceAll("\\.0$", "")));
        for (String k : new String[]{"acceptTimes", "personalRemark", "photosPic"}) if (r.p.containsKey(k)) p.addProperty(k, r.opt(k, ""));
        if (r.p.containsKey("sex")) me.addProperty("sex", String.valueOf(r.i("sex")));   // the applicant's own account
        p.addProperty("status", 0);
        p.addProperty("updateTime", now());
        s.profiles.put(id, p);
        return ok();
    }

    /** Count, project income and fares of a massagist's completed orders whose end time passes the test; sum under sumKey. */
    double[] figures(JsonObject d, String prefix, String sumKey, String id, Predicate<String> when) {
        double[] f = new double[3];
        for (JsonObject o : s.orders()) {
            if (!str(o, "massagistUserId").equals(id) || status(o) != 5 || !when.test(str(times(o), "endServiceTime"))) continue;
            f[0]++;
            f[1] += num(o, "orderProfit") - num(o, "travelPrice");
            f[2] += num(o, "travelPrice");
        }
        d.addProperty(sumKey, money(f[1] + f[2]));
        if (!prefix.isEmpty()) {
            d.addProperty(prefix + "OrderNum", String.valueOf((long) f[0]));
            d.addProperty(prefix + "ProjectSum", money(f[1]));
            d.addProperty(prefix + "TravelSum", money(f[2]));
        } else if (sumKey.equals("nowDataSum")) {
            d.addProperty("projectSum", money(f[1]));
            d.addProperty("travelSum", money(f[2]));
        }
        return f;
    }
}
