/*
 * Drives the agent's jobs end to end: each test seeds accounts and orders through direct backend
 * calls, signs in through the UI and walks the screens by clicking views, waiting on lists, texts
 * and toasts. The helpers at the bottom build the data as other phones would: agent1 has the owner
 * add a city agent, chain adds an agent2, an agent3 and an applying massagist beneath it, and
 * served has the agent2 approve that massagist and completes one paid order. Before each test the
 * shared state is reset through TestApp.fresh, Alipay's grant is cleared and Glide is torn down;
 * TestApp.settle runs after each. The Alipay shadow replaces OpenAuthTask.execute so sign-in
 * succeeds or fails according to authCode.
 */
package com.valmetec.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.OpenAuthTask;
import com.bumptech.glide.Glide;
import com.example.app.manager.UserManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.valmetec.massage.ui.activitys.LoginActivity;
import com.valmetec.massage.ui.activitys.agent.*;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.withdrawal.NameAddActivity;
import com.valmetec.massage.ui.activitys.withdrawal.WithdrawalActivity;
import com.valmetec.massage.ui.dialog.AgentAddDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The agent's jobs, each driven from its first screen against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AgentJobsTest.Alipay.class, instrumentedPackages = "com.alipay.sdk.app")
public class AgentJobsTest {
    /**
     * OWNER is the account that adds city agents; regions are written as "province|city", the form
     * settings shows back.
     */
    static final String OWNER = "13800000000", AGENT1 = "13800000001", HANGZHOU = "浙江省|杭州市";

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestApp.fresh();
        // Static, so a grant set by an earlier test would leak; null makes the shadow report
        // NOT_INSTALLED.
        Alipay.authCode = null;
        // Glide is one per JVM: an earlier test's would clear that test's cache folder, not this one's.
        Glide.tearDown();
    }

    @After
    public void settle() {
        TestApp.settle();
    }

    @Test
    public void homeShowsFiguresChartsAndAddsASubAgentWithTheSmsCode() throws Exception {
        String a1 = agent1(HANGZHOU);
        // One order served under this agent1, which the home figures and charts below are built
        // from.
        served(chain(a1));
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        // Chart data arriving is the signal that the home screen's figures have loaded.
        TestApp.until(() -> home.line_chart.getData() != null);
        assertEquals("我是城市代理人", TestApp.text(home.agent_home_identity));
        assertEquals("39.6", TestApp.text(home.agent_home_balance));
        // Income, order count and orders in progress after the one completed order: 39.60, 1 and
        // 0.
        assertEquals("39.60 1 0", TestApp.text(home.agent_home_income_all) + " " + TestApp.text(home.agent_home_order_number) + " " + TestApp.text(home.agent_home_order_afoot));
        // seven days, today last: this agent's share, and the order's flow and count
        assertEquals(7, points(home.line_chart, 0));
        assertEquals(39.6, y(home.line_chart, 0, 6), 0.001);
        // The second chart's first set is the order's amount and its second set the order count,
        // both at index 6, today.
        assertEquals(198.0, y(home.line_chart2, 0, 6), 0.001);
        assertEquals(1.0, y(home.line_chart2, 1, 6), 0.001);
        TestApp.click(home.agent_home_income_thirty);
        // Switching to thirty days reloads both charts with 30 points each.
        TestApp.until(() -> points(home.line_chart, 0) == 30 && points(home.line_chart2, 1) == 30);

        // The current code is noted so the wait below can tell that a new code was sent.
        String before = TestApp.backend().smsCode(a1), a2 = TestApp.phone();
        TestApp.click(home.agent_home_add_personnel);
        TestApp.until(() -> home.agentAddDialog != null && home.agentAddDialog.isShowing());
        AgentAddDialog add = home.agentAddDialog;
        // The dialog shows the signed-in agent's own phone as the number the code goes to.
        assertEquals(a1, TestApp.text(add.dialog_agent_add_code_tv));
        add.dialog_agent_add_code_getcode.performClick();
        TestApp.until(() -> !TestApp.backend().smsCode(a1).equals(before));
        add.dialog_agent_add_name.setText("新合伙人");
        add.dialog_agent_add_phone.setText(a2);
        add.dialog_agent_add_divide.setText("75");
        // The code the backend just issued is typed in as the agent would.
        add.dialog_agent_add_code_et.setText(TestApp.backend().smsCode(a1));
        add.dialog_agent_add_yes.performClick();
        TestApp.toast("添加下级成功");
        assertFalse(add.isShowing());

        AgentSubordinateListActivity team = open(home, home.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        // The agent2 from chain and the newly added one; the new one is second, with its 75 split.
        TestApp.until(() -> team.undertakingData.size() == 2);
        assertEquals(a2 + " 75", team.undertakingData.get(1).getPhonenumber() + " " + team.undertakingData.get(1).getFeeSplit());
        open(home, home.findViewById(R.id.agent_home_detailed), AgentIncomeListActivity.class);
        open(home, home.findViewById(R.id.agent_home_order_ll), AgentOrderListActivity.class);
        open(home, home.findViewById(R.id.agent_home_withdrawal), WithdrawalActivity.class);
        // The title bar's third child opens the settings screen.
        open(home, ((ViewGroup) home.title_bar).getChildAt(2), AgentSetActivity.class);
    }

    @Test
    public void incomeListOrderListAndOrderDetailsShowTheServedOrder() throws Exception {
        String a1 = agent1(HANGZHOU);
        String sn = served(chain(a1));
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        AgentIncomeListActivity income = open(home, home.findViewById(R.id.agent_home_detailed), AgentIncomeListActivity.class);
        TestApp.until(() -> income.mData.size() == 1);
        // One income row: order number, remark and this agent's 39.60 share.
        assertEquals(sn + " 订单分润 39.60", rowText(income.recycler, 0, R.id.item_massagist_walle_orderSn, R.id.item_massagist_walle_remark, R.id.item_massagist_walle_price));
        TestApp.click(income.agent_income_last_month_rl);
        // Last month holds no income, and switching back to this month brings the one row back.
        TestApp.until(() -> income.mData.isEmpty());
        TestApp.click(income.agent_income_this_month_rl);
        TestApp.until(() -> income.mData.size() == 1);

        AgentOrderListActivity orders = open(home, home.findViewById(R.id.agent_home_order_ll), AgentOrderListActivity.class);
        TestApp.until(() -> orders.mData.size() == 1);
        // A number matching no order empties the list, while the order number from its fifth
        // character on finds the order again.
        orders.agent_order_list_et.setText("000000000");
        TestApp.click(orders.agent_order_list_search);
        TestApp.until(() -> orders.mData.isEmpty());
        orders.agent_order_list_et.setText(sn.substring(4));
        TestApp.click(orders.agent_order_list_search);
        TestApp.until(() -> orders.mData.size() == 1);
        assertEquals(sn + " 全身推拿 198.00", rowText(orders.recycler, 0, R.id.user_order_list_ordersn, R.id.user_order_list_project_name, R.id.user_order_list_project_price));
        AgentOrderDetailsActivity details = open(orders, TestApp.row(orders.recycler, 0), AgentOrderDetailsActivity.class);
        TestApp.until(() -> sn.equals(TestApp.text(details.agent_order_details_order_id)));
        assertEquals("全身推拿 198.00 198.00 支付宝 轻一点", TestApp.text(details.agent_order_details_project) + " " + TestApp.text(details.agent_order_details_project_price)
                + " " + TestApp.text(details.agent_order_details_price) + " " + TestApp.text(details.agent_order_details_order_pay) + " " + TestApp.text(details.agent_order_details_order_remark));
        // The shares fit each level taking the gap between its split and the one below it: 198 ×
        // (100 − 80)% = 39.60, 198 × (80 − 60)% = 39.60, 198 × (60 − 50)% = 19.80, and the
        // massagist 198 × 50% = 99.00.
        assertEquals("39.60 39.60 19.80 99.00", TestApp.text(details.agent_order_details_share_agent1) + " " + TestApp.text(details.agent_order_details_share_agent2)
                + " " + TestApp.text(details.agent_order_details_share_agent3) + " " + TestApp.text(details.agent_order_details_share_massagist));
    }

    @Test
    public void orderDetailsShowTheProjectTotalInCents() throws Exception {
        String a1 = agent1("江苏省|无锡市");
        String[] c = chain(a1);
        // Project 1 is priced 19.9 in this region, the agent2 approves the massagist, and an order
        // for 3 is served.
        call(a1, "/j/uptProjectFAgent1", "id", 1, "price", "19.9", "serviceDuration", 60);
        call(c[0], "/p/checkMassagistProfile", "userId", userId(c[2]), "status", 1);
        String sn = servedOrder(c[2], 3);
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        AgentOrderListActivity orders = open(home, home.findViewById(R.id.agent_home_order_ll), AgentOrderListActivity.class);
        TestApp.until(() -> orders.mData.size() == 1);
        AgentOrderDetailsActivity details = open(orders, TestApp.row(orders.recycler, 0), AgentOrderDetailsActivity.class);
        TestApp.until(() -> sn.equals(TestApp.text(details.agent_order_details_order_id)));
        assertEquals("59.70", TestApp.text(details.agent_order_details_project_price));   // 19.90 x 3, not 59.699999999999996
    }

    @Test
    public void projectPricesAndDurationsAreSavedAndShownAgain() throws Exception {
        String a1 = agent1("江苏省|苏州市");
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        AgentSetActivity set = open(home, ((ViewGroup) home.title_bar).getChildAt(2), AgentSetActivity.class);
        AgentProjectSetActivity projects = open(set, set.agent_set_project, AgentProjectSetActivity.class);
        // Four projects are listed; row 0 gets price 188 and row 1 a new duration.
        TestApp.until(() -> projects.mData.size() == 4);
        ((TextView) TestApp.row(projects.recycler, 0).findViewById(R.id.item_agent_project_set_price)).setText("188");
        TestApp.row(projects.recycler, 1).findViewById(R.id.item_agent_project_set_time).performClick();
        assertEquals("90分钟", projects.commonPopup.popup_common_list.getItemAtPosition(5));
        // Position 5 of the duration popup is the 90 entry, and picking it writes 90 into row 1.
        projects.commonPopup.popup_common_list.performItemClick(null, 5, 5);
        assertEquals("90", rowText(projects.recycler, 1, R.id.item_agent_project_set_time));
        TestApp.click(projects.findViewById(R.id.agent_project_set_next));
        TestApp.toast("项目设置成功");

        AgentProjectSetActivity again = open(set, set.agent_set_project, AgentProjectSetActivity.class);
        TestApp.until(() -> again.mData.size() == 4);
        // Reopening shows what was saved: row 0 has the new price and its old duration, row 1 its
        // old price and the new duration, and row 2 is unchanged as a control.
        assertEquals("188.00 60", rowText(again.recycler, 0, R.id.item_agent_project_set_price, R.id.item_agent_project_set_time));
        assertEquals("128.00 90", rowText(again.recycler, 1, R.id.item_agent_project_set_price, R.id.item_agent_project_set_time));
        assertEquals("158.00 60", rowText(again.recycler, 2, R.id.item_agent_project_set_price, R.id.item_agent_project_set_time));
    }

    @Test
    public void settingsShowTheAccountClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        String a1 = agent1(HANGZHOU);
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        AgentSetActivity set = open(home, ((ViewGroup) home.title_bar).getChildAt(2), AgentSetActivity.class);
        assertEquals(a1 + " " + HANGZHOU, TestApp.text(set.agent_set_phone) + " " + TestApp.text(set.agent_set_city));
        assertEquals(View.VISIBLE, set.agent_set_project.getVisibility());
        // The file sits in Glide's disk cache folder under the screen's cache directory, so
        // clearing the cache must delete it.
        File cached = new File(set.getCacheDir(), "image_manager_disk_cache/picture.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        TestApp.click(set.findViewById(R.id.agent_set_cache_ll));
        // Waits both for the file to be gone and for the confirming toast.
        TestApp.until(() -> !cached.exists() && "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.click(set.findViewById(R.id.massagist_exit_version));
        TestApp.toast("版本不需要更新");
        TestApp.click(set.findViewById(R.id.agent_set_log_off));
        TestApp.next(set, LoginActivity.class);
        // Logging off opens the login screen, finishes both the settings and home screens, and
        // empties the stored token.
        assertTrue(set.isFinishing() && home.isFinishing());
        assertEquals("", UserManager.Holder.INSTANCE.getToken());
    }

    @Test
    public void subordinatesAreListedEditedAndDrilledInto() throws Exception {
        String a1 = agent1(HANGZHOU);
        String[] c = chain(a1);
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        AgentSubordinateListActivity team = open(home, home.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        TestApp.until(() -> team.undertakingData.size() == 1);
        // At first the agent1 has only the chain's agent2, with split 80.
        assertEquals(c[0] + " 80", rowText(team.undertaking_recycler, 0, R.id.item_agent_subordinate_phone, R.id.item_agent_subordinate_fee_split));
        TestApp.row(team.undertaking_recycler, 0).performClick();
        // Tapping a row opens the action dialog, and its information entry opens the add dialog in
        // edit mode, prefilled with the phone.
        team.agentSetDialog.dialog_agent_set_information.performClick();
        AgentAddDialog edit = team.agentAddDialog;
        assertEquals("修改信息 保存 " + c[0], TestApp.text(edit.dialog_agent_add_title) + " " + TestApp.text(edit.dialog_agent_add_yes) + " " + TestApp.text(edit.dialog_agent_add_phone));
        edit.dialog_agent_add_name.setText("改名合伙人");
        edit.dialog_agent_add_divide.setText("70");
        edit.dialog_agent_add_yes.performClick();
        TestApp.toast("修改成功");
        // The row updates at once; the refresh below shows the backend kept the new name and split
        // too.
        assertEquals("改名合伙人 70", rowText(team.undertaking_recycler, 0, R.id.item_agent_subordinate_name, R.id.item_agent_subordinate_fee_split));
        team.undertaking_smart_layout.autoRefresh();
        TestApp.until(() -> "改名合伙人".equals(team.undertakingData.get(0).getUserName()) && "70".equals(team.undertakingData.get(0).getFeeSplit()));

        // "check" drills down: the agent2's agent3s, then that agent3's massagists
        TestApp.row(team.undertaking_recycler, 0).performClick();
        team.agentSetDialog.dialog_agent_set_check.performClick();
        TestApp.until(() -> team.middlemanData.size() == 1);
        // The second level shows the agent2's agent3, and checking that row shows the agent3's
        // massagist with split 50.
        assertEquals(View.VISIBLE, team.middleman_smart_layout.getVisibility());
        assertEquals(c[1], team.middlemanData.get(0).getPhonenumber());
        TestApp.row(team.middleman_recycler, 0).performClick();
        team.agentSetDialog.dialog_agent_set_check.performClick();
        TestApp.until(() -> team.massagistData.size() == 1);
        assertEquals(c[2] + " 50", rowText(team.massagist_recycler, 0, R.id.item_agent_subordinate_phone, R.id.item_agent_subordinate_fee_split));
    }

    @Test
    public void anApplicationIsApprovedAndTheMassagistThenSignsInToTheHome() throws Exception {
        String[] c = chain(agent1(HANGZHOU));
        AgentHomeActivity home = TestApp.next(TestApp.login(c[0]), AgentHomeActivity.class);
        AgentSubordinateListActivity team = open(home, home.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        // The team screen's third title-bar child opens the list of massagist applications.
        AgentMassagistExamineListActivity list = open(team, ((ViewGroup) team.title_bar).getChildAt(2), AgentMassagistExamineListActivity.class);
        TestApp.until(() -> list.mData.size() == 1);
        // Name and phone of the application chain filed; the name is built from the phone's last
        // four digits.
        assertEquals("王" + c[2].substring(7) + " " + c[2], rowText(list.recycler, 0, R.id.item_massagist_examine_name, R.id.item_massagist_examine_phone));
        MassagistExamineActivity examine = open(list, TestApp.row(list.recycler, 0).findViewById(R.id.item_massagist_examine_next), MassagistExamineActivity.class);
        assertEquals("王" + c[2].substring(7) + " 33010219900101123X 30 西湖区 " + c[2], TestApp.text(examine.massagist_examine_name) + " "
                + TestApp.text(examine.massagist_examine_card) + " " + TestApp.text(examine.massagist_examine_age) + " " + TestApp.text(examine.massagist_examine_address)
                + " " + TestApp.text(examine.massagist_examine_phone));
        TestApp.click(examine.findViewById(R.id.massagist_examine_pass));
        TestApp.until(examine::isFinishing);
        // The list is restarted so it loads again, and the approved application no longer appears.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        TestApp.until(() -> list.mData.isEmpty());

        UserManager.Holder.INSTANCE.clearUser();
        // After approval, signing in as the massagist lands on the massagist home.
        assertEquals(MassagistHomeActivity.class.getName(), TestApp.started(TestApp.login(c[2])));
    }

    @Test
    public void withdrawalBindsAlipayRegistersTheNameAndWithdrawsWithinTheBalance() throws Exception {
        String a1 = agent1(HANGZHOU);
        served(chain(a1));
        // Setting authCode makes the shadow grant Alipay sign-in with this code.
        Alipay.authCode = "alipay-" + a1;
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        WithdrawalActivity w = open(home, home.findViewById(R.id.agent_home_withdrawal), WithdrawalActivity.class);
        TestApp.until(() -> "账户余额：¥39.6".equals(TestApp.text(w.withdrawal_balance)));
        assertEquals("手续费：0.6%", TestApp.text(w.withdrawal_commission));
        TestApp.click(w.findViewById(R.id.withdrawal_zfb_ll));
        TestApp.until(() -> ("支付宝已绑定：alipay-" + a1).equals(TestApp.text(w.withdrawal_zfb_tv)));

        // The first withdrawal attempt goes through the confirm dialog to the name form, because
        // no real name is registered yet.
        w.withdrawal_monery.setText("20");
        TestApp.click(w.findViewById(R.id.withdrawal_confirm));
        TestApp.until(() -> w.confirmDialog != null && w.confirmDialog.isShowing());
        w.confirmDialog.dialog_confirm_right.performClick();
        NameAddActivity name = TestApp.next(w, NameAddActivity.class);
        name.name_add_name.setText("李四");
        name.name_add_idCardNo.setText("330102199001011234");
        TestApp.click(name.findViewById(R.id.name_add_render));
        TestApp.until(() -> name.isFinishing() && "身份信息上传成功".equals(ShadowToast.getTextOfLatestToast()));

        TestApp.click(w.findViewById(R.id.withdrawal_confirm));
        // The retry succeeds: 39.6 − 20 leaves 19.6, so the fee is not taken from the balance.
        TestApp.until(() -> "账户余额：¥19.6".equals(TestApp.text(w.withdrawal_balance)) && w.mData.size() == 1);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // The record shows the 20.00 withdrawn and a fee of 20 × 0.6% = 0.12.
        assertEquals("20.00 0.12", rowText(w.recycler, 0, R.id.item_withdrawal_record_monery, R.id.item_withdrawal_record_commission));
    }

    // ------------------------------------------------------------------ screens

    /** Alipay's sign-in as a test sets it: granted with authCode, else as the stand-in (Alipay not installed). */
    @Implements(OpenAuthTask.class)
    public static class Alipay {
        static String authCode;

        @Implementation
        protected void execute(String scheme, OpenAuthTask.BizType type, Map<String, String> params, OpenAuthTask.Callback callback, boolean loading) {
            // auth_code is only put in the result when a grant is configured.
            Bundle result = new Bundle();
            if (authCode != null) result.putString("auth_code", authCode);
            int code = authCode != null ? OpenAuthTask.OK : OpenAuthTask.NOT_INSTALLED;
            // Posted to the main looper so the callback runs after execute returns, once the test
            // idles that looper.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, "", result));
        }
    }

    /** Clicks a view of the screen and starts the screen it opened. */
    static <T extends Activity> T open(Activity from, View view, Class<T> expected) {
        TestApp.click(view);
        return TestApp.next(from, expected);
    }

    static String rowText(RecyclerView list, int position, int... ids) {
        StringBuilder b = new StringBuilder();
        // The texts of the given views in one row, joined by single spaces.
        for (int id : ids) b.append(b.length() == 0 ? "" : " ").append(((TextView) TestApp.row(list, position).findViewById(id)).getText());
        return b.toString();
    }

    static int points(LineChart chart, int set) {
        // getData() is null until the chart has loaded, so callers wait for data first.
        return chart.getData().getDataSetByIndex(set).getEntryCount();
    }

    static double y(LineChart chart, int set, int index) {
        return chart.getData().getDataSetByIndex(set).getEntryForIndex(index).getY();
    }

    // ------------------------------------------------------------------ the backend, as other people's phones use it
    /** POSTs to the backend as the given phone (signed in, or registered as a user first). */
    static JsonObject call(String phone, String path, Object... kv) {
        // The phone's session comes from TestApp.signIn, and the POST is made with it.
        return TestApp.call(TestApp.signIn(phone), path, kv);
    }

    /** A city agent (role 1, feeSplit 100) the owner adds in the region. */
    static String agent1(String region) throws Exception {
        String a1 = TestApp.phone();
        // The owner adds the agent with split 100 in the given region.
        call(OWNER, "/sys/user/agent/add", "feeSplit", 100, "phonenumber", a1, "username", "城市" + a1.substring(7), "regionalCode", region);
        return a1;
    }

    /** Under the agent1: an agent2 (80), an agent3 (60) and a massagist (50) who has applied; their phones. */
    static String[] chain(String a1) throws Exception {
        String a2 = TestApp.phone(), a3 = TestApp.phone(), m = TestApp.phone();
        // A code is sent to the agent1 first because its add call below must carry it; the later
        // adds in this chain pass no code.
        call(a1, "/sms/msgSend2", "mobile", a1, "msgType", 14);
        call(a1, "/sys/user/agent/add", "code", TestApp.backend().smsCode(a1), "feeSplit", 80, "phonenumber", a2, "username", "合伙" + a2.substring(7));
        call(a2, "/sys/user/agent/add", "feeSplit", 60, "phonenumber", a3, "username", "创客" + a3.substring(7));
        call(a3, "/m/add", "feeSplit", 50, "phonenumber", m, "username", "技师" + m.substring(7), "sex", 1);
        // The massagist files the application profile that the agent2 later approves.
        call(m, "/p/addProfile", "realName", "王" + m.substring(7), "idCardNo", "33010219900101123X", "address", "西湖区",
                "latitude", 30.25, "longitude", 120.15, "idcardUpPic", "u", "idcardDownPic", "d", "healthyPic", "h", "practicingPic", "p", "age", 30);
        return new String[]{a2, a3, m};
    }

    /** The massagist of the chain approved by its agent2, and one order served; the order number. */
    static String served(String[] chain) throws Exception {
        // The chain's agent2 approves the massagist before any order is placed.
        call(chain[0], "/p/checkMassagistProfile", "userId", userId(chain[2]), "status", 1);
        return servedOrder(chain[2], 1);
    }

    static String userId(String phone) throws Exception {
        return call(phone, "/getInfo").getAsJsonObject("user").get("userId").getAsString();
    }

    /** A user books num of project 1 with the (approved) massagist, pays, and the massagist serves it to the end; the order number. */
    static String servedOrder(String m, int num) throws Exception {
        String user = TestApp.phone();
        call(user, "/ta/addaddress", "tname", "客户", "mobile", user, "address", "西湖区", "latitude", 30.25, "longitude", 120.15);
        // The id of the user's first address, the one just added, is used for the order.
        String address = call(user, "/ta/list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String sn = call(user, "/ot/placeorder1", "massagistUserId", userId(m), "taddressId", address, "projectId", 1, "projectNum", num,
                "appointmentTime", "2030-01-01 10:00:00", "tremark", "轻一点").get("data").getAsString();
        TestApp.paid(TestApp.signIn(user), sn);
        // Types 1 to 5, in order, take the order through the massagist's steps to the end.
        for (int type = 1; type <= 5; type++) call(m, "/om/uptOrder", "orderSn", sn, "type", type);
        return sn;
    }
}
