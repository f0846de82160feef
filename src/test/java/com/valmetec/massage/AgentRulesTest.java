/*
 * Robolectric tests that sign in agents of each level and drive the real agent screens against the
 * test backend. They check what each level sees, what it may add, and which inputs are refused:
 * the share limit, the SMS code, price limits, withdrawal amounts and an expired token. Fixtures
 * such as agent1, chain, served, open, OWNER and HANGZHOU come from AgentJobsTest through the
 * static import. The phones they return are signed in one after another, so each sign-in first
 * clears the stored user. The helpers level, add and fill are static so that other tests can reuse
 * them.
 */
package com.valmetec.massage;

import static com.valmetec.massage.AgentJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.example.app.manager.UserManager;
import com.valmetec.massage.ui.activitys.LoginActivity;
import com.valmetec.massage.ui.activitys.agent.*;
import com.valmetec.massage.ui.activitys.massagist.MassagistPetitionActivity;
import com.valmetec.massage.ui.activitys.withdrawal.WithdrawalActivity;
import com.valmetec.massage.ui.dialog.AgentAddDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the agent's jobs rest on: what each level sees and may do, and what is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AgentJobsTest.Alipay.class, instrumentedPackages = "com.alipay.sdk.app")
public class AgentRulesTest {
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestApp.fresh();
        // The Alipay shadow is installed through @Config and its authCode is static. It is reset
        // here so that a code set by one test does not carry into the next.
        Alipay.authCode = null;
    }

    @After
    public void settle() {
        TestApp.settle();
    }

    /** Signs in, and opens the home, the team and the settings; checks the label, the tabs shown and the entries. */
    static AgentSubordinateListActivity level(String phone, String label, int add, String tabs, int examine, int project) {
        // Tests sign in several phones in a row, so the user from the previous sign-in is cleared
        // before logging in again.
        UserManager.Holder.INSTANCE.clearUser();
        AgentHomeActivity home = TestApp.next(TestApp.login(phone), AgentHomeActivity.class);
        assertEquals(label, TestApp.text(home.agent_home_identity));
        assertEquals(add, home.agent_home_add_personnel.getVisibility());
        AgentSubordinateListActivity team = open(home, home.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        // The four tab views are listed in the order city, undertaking, middleman, massagist, and
        // the list at the same index belongs to the same tab. The shown string is built in that
        // order.
        View[] tab = {team.agent_subordinate_city_rl, team.agent_subordinate_undertaking_rl, team.agent_subordinate_middleman_rl,
                team.findViewById(R.id.agent_subordinate_massagist_rl)};
        View[] list = {team.city_smart_layout, team.undertaking_smart_layout, team.middleman_smart_layout, team.massagist_smart_layout};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each tab becomes "-" when it is hidden, its index when shown, and "[index]" when
            // shown with its list open. For example, "-[1]23" means the city tab is hidden, the
            // undertaking tab is shown with its list open, and the middleman and massagist tabs
            // are shown closed.
            shown.append(tab[i].getVisibility() == View.VISIBLE ? (list[i].getVisibility() == View.VISIBLE ? "[" + i + "]" : i) : "-");
        }
        assertEquals(tabs, shown.toString());
        // The third child of the team screen's title bar is the examine entry, which opens
        // AgentMassagistExamineListActivity in the refusal test.
        assertEquals(examine, ((ViewGroup) team.title_bar).getChildAt(2).getVisibility());
        // The third child of the home title bar opens the settings screen, where the project-price
        // entry is shown only for some levels.
        AgentSetActivity set = open(home, ((ViewGroup) home.title_bar).getChildAt(2), AgentSetActivity.class);
        assertEquals(project, set.agent_set_project.getVisibility());
        // The team screen is returned so that callers can wait on its asynchronously loaded data
        // lists.
        return team;
    }

    @Test
    public void eachLevelSeesItsOwnLabelTabsAndEntries() throws Exception {
        // One city agent and the chain of agents below it are created. The values in c are used
        // below as the partner phone (c[0]), the maker phone (c[1]) and, in the refusal test, the
        // applicant phone (c[2]).
        String a1 = agent1(HANGZHOU);
        String[] c = chain(a1);
        AgentSubordinateListActivity owner = level(OWNER, "我是品牌方", View.GONE, "[0]123", View.GONE, View.GONE);
        // The team lists fill asynchronously, so the test polls until the owner's city list holds
        // the new agent1.
        TestApp.until(() -> owner.cityData.stream().anyMatch(u -> u.getPhonenumber().equals(a1)));
        AgentSubordinateListActivity city = level(a1, "我是城市代理人", View.VISIBLE, "-[1]23", View.GONE, View.VISIBLE);
        TestApp.until(() -> city.undertakingData.size() == 1);
        // the agent1 may edit and open its agent2s; the agent3 may neither edit nor open its massagists
        TestApp.row(city.undertaking_recycler, 0).performClick();
        // Tapping the first agent2 row opens agentSetDialog with its information entry visible.
        // This is the edit path that the maker's massagist rows do not get.
        assertEquals(View.VISIBLE, city.agentSetDialog.dialog_agent_set_information.getVisibility());
        ((ViewGroup) city.title_bar).getChildAt(0).performClick();
        // The first child of the title bar acts as back and closes the team screen before the next
        // level signs in.
        assertTrue(city.isFinishing());
        // The partner is the only level here whose examine entry is visible, matching View.VISIBLE
        // in the fifth argument.
        AgentSubordinateListActivity partner = level(c[0], "我是城市合伙人", View.VISIBLE, "--[2]3", View.VISIBLE, View.GONE);
        TestApp.until(() -> partner.middlemanData.size() == 1);
        AgentSubordinateListActivity maker = level(c[1], "我是创客", View.VISIBLE, "---[3]", View.GONE, View.GONE);
        TestApp.until(() -> maker.massagistData.size() == 1);
        TestApp.row(maker.massagist_recycler, 0).performClick();
        // For the maker, tapping a massagist row opens the dialog with both the information and
        // check entries gone.
        assertEquals(View.GONE, maker.agentSetDialog.dialog_agent_set_information.getVisibility());
        assertEquals(View.GONE, maker.agentSetDialog.dialog_agent_set_check.getVisibility());
    }

    @Test
    public void eachLevelAddsTheLevelBelowAndBadCodesOrSharesAreRefused() throws Exception {
        // Each block below signs in a different level and adds a person through the home screen's
        // add dialog. The owner is the exception and adds from its team screen.
        String a1 = agent1(HANGZHOU);
        String[] c = chain(a1);
        // the agent3 adds a massagist: sex asked, no code; a name is needed
        AgentHomeActivity maker = TestApp.next(TestApp.login(c[1]), AgentHomeActivity.class);
        AgentAddDialog add = add(maker, "", TestApp.phone(), "40");
        // The maker's dialog hides the code row and shows the sex choice instead.
        assertEquals(View.GONE, add.dialog_agent_add_code_ll.getVisibility());
        assertEquals(View.VISIBLE, add.dialog_agent_add_sex.getVisibility());
        assertFalse(android.graphics.Color.WHITE == add.dialog_agent_add_sex_man.getCurrentTextColor());   // not white on the white card
        // Confirming with an empty name is refused with a toast and adds nobody.
        add.dialog_agent_add_yes.performClick();
        TestApp.toast("请输入姓名");
        add.dialog_agent_add_name.setText("新技师");
        add.dialog_agent_add_yes.performClick();
        TestApp.toast("添加技师成功");
        // the agent2 adds an agent3 with no code, but not with a share above its own 80
        UserManager.Holder.INSTANCE.clearUser();
        AgentHomeActivity partner = TestApp.next(TestApp.login(c[0]), AgentHomeActivity.class);
        // A share of 90 exceeds the partner's own 80. The refusal toast names the range 0 to 80
        // and the dialog stays open (checked at 111) so the share can be corrected.
        add = add(partner, "高分成", TestApp.phone(), "90");
        assertEquals(View.GONE, add.dialog_agent_add_code_ll.getVisibility());
        add.dialog_agent_add_yes.performClick();
        TestApp.toast("分润比例须在 0 到 80 之间");
        assertTrue(add.isShowing());
        add.dialog_agent_add_divide.setText("50");
        add.dialog_agent_add_yes.performClick();
        TestApp.toast("添加下级成功");
        // the agent1 needs the code sent to its own phone; a wrong one adds nobody
        UserManager.Holder.INSTANCE.clearUser();
        AgentHomeActivity city = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        add = add(city, "错码", TestApp.phone(), "70");
        // The code is picked so that it always differs from the one the backend sent to a1.
        // "111111" is typed when the real code is "000000", and "000000" otherwise.
        add.dialog_agent_add_code_et.setText("000000".equals(TestApp.backend().smsCode(a1)) ? "111111" : "000000");
        add.dialog_agent_add_yes.performClick();
        TestApp.toast("验证码错误");
        AgentSubordinateListActivity team = open(city, city.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        // The undertaking list still holds only the one agent2 from chain, which shows that the
        // wrong code added nobody.
        TestApp.until(() -> team.undertakingData.size() == 1);
        // the owner adds city agents from its team screen
        UserManager.Holder.INSTANCE.clearUser();
        AgentHomeActivity owner = TestApp.next(TestApp.login(OWNER), AgentHomeActivity.class);
        AgentSubordinateListActivity cities = open(owner, owner.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        String a1b = TestApp.phone();
        TestApp.click(cities.findViewById(R.id.agent_subordinate_invite));
        // The owner's dialog comes from the team screen's invite button and accepts a share of
        // 100.
        fill(cities.agentAddDialog, "新城市", a1b, "100").dialog_agent_add_yes.performClick();
        TestApp.toast("添加下级成功");
        // The city list does not reload by itself after an add, so a refresh is triggered before
        // polling for the new phone.
        cities.city_smart_layout.autoRefresh();
        TestApp.until(() -> cities.cityData.stream().anyMatch(u -> u.getPhonenumber().equals(a1b)));
    }

    /**
     * Taps the add-personnel button and waits until agentAddDialog exists and is showing, since
     * the field is read as possibly null until the dialog is opened. It then fills the name, phone
     * and share fields. The code field is left for the caller, and the returned dialog lets the
     * caller confirm or inspect it.
     */
    static AgentAddDialog add(AgentHomeActivity home, String name, String phone, String share) {
        TestApp.click(home.agent_home_add_personnel);
        TestApp.until(() -> home.agentAddDialog != null && home.agentAddDialog.isShowing());
        return fill(home.agentAddDialog, name, phone, share);
    }

    /**
     * Types the three common fields into the dialog and returns it for chaining. It neither
     * confirms nor touches the code or sex fields.
     */
    static AgentAddDialog fill(AgentAddDialog add, String name, String phone, String share) {
        add.dialog_agent_add_name.setText(name);
        add.dialog_agent_add_phone.setText(phone);
        add.dialog_agent_add_divide.setText(share);
        return add;
    }

    @Test
    public void anExpiredTokenStopsTheSpinnerAndTheHomeAsksToSignInAgain() throws Exception {
        // The agent signs in and opens its order list, which is empty for a new agent.
        AgentHomeActivity home = TestApp.next(TestApp.login(agent1(HANGZHOU)), AgentHomeActivity.class);
        AgentOrderListActivity orders = open(home, home.findViewById(R.id.agent_home_order_ll), AgentOrderListActivity.class);
        // The test waits for the empty view, so the first load has finished before the token is
        // replaced.
        TestApp.until(() -> orders.mAdapter.getEmptyViewCount() == 1);
        // The token is overwritten in memory, so only the next request carries the expired value.
        UserManager.Holder.INSTANCE.token = "expired";
        orders.smart_layout.autoRefresh();
        // The sign-in-again dialog appears on the home screen, not on the order list that made the
        // failing request.
        TestApp.until(() -> home.loadManyDialog != null && home.loadManyDialog.isShowing());
        // The refresh spinner must be stopped (RefreshState.None) even though the request failed.
        assertEquals(RefreshState.None, orders.smart_layout.getState());
        // The order list finishes while the home stays open to show the dialog.
        assertTrue(orders.isFinishing());
        assertFalse(home.isFinishing());
        ((AlertDialog) home.loadManyDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts the login screen, for which the test polls.
        TestApp.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        TestApp.next(home, LoginActivity.class);
        // After next has taken the login intent, nothing else remains started, so exactly one
        // activity was launched.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
        // Signing out through the dialog leaves the stored token as an empty string.
        assertEquals("", UserManager.Holder.INSTANCE.getToken());
    }

    @Test
    public void pricesOf500AndMoreAreNotSaved() throws Exception {
        // A Nanjing city agent is used. Its project list holds four entries, waited for at 173.
        AgentHomeActivity home = TestApp.next(TestApp.login(agent1("江苏省|南京市")), AgentHomeActivity.class);
        AgentSetActivity set = open(home, ((ViewGroup) home.title_bar).getChildAt(2), AgentSetActivity.class);
        AgentProjectSetActivity projects = open(set, set.agent_set_project, AgentProjectSetActivity.class);
        TestApp.until(() -> projects.mData.size() == 4);
        ((android.widget.TextView) TestApp.row(projects.recycler, 0).findViewById(R.id.item_agent_project_set_price)).setText("");
        // Saving with the first price blank is refused, and the toast names the project 全身推拿.
        TestApp.click(projects.findViewById(R.id.agent_project_set_next));
        TestApp.toast("【全身推拿】保存失败，请填写价格");
        ((android.widget.TextView) TestApp.row(projects.recycler, 0).findViewById(R.id.item_agent_project_set_price)).setText("500");
        // A price of exactly 500 is refused as well, since the toast requires the price to be
        // below 500.
        TestApp.click(projects.findViewById(R.id.agent_project_set_next));
        TestApp.toast("【全身推拿】保存失败，价格必须小于500");
        AgentProjectSetActivity again = open(set, set.agent_set_project, AgentProjectSetActivity.class);
        TestApp.until(() -> again.mData.size() == 4);
        // Reopening the screen shows the first price still at 198.00, so neither refused attempt
        // was stored.
        assertEquals("198.00", again.mData.get(0).getPrice());
    }

    @Test
    public void aRefusedApplicantIsSentBackToTheApplicationForm() throws Exception {
        String[] c = chain(agent1(HANGZHOU));
        // c[0] is the partner, the level that sees the examine entry in the team title bar.
        AgentHomeActivity home = TestApp.next(TestApp.login(c[0]), AgentHomeActivity.class);
        AgentSubordinateListActivity team = open(home, home.findViewById(R.id.agent_home_my_agent), AgentSubordinateListActivity.class);
        AgentMassagistExamineListActivity list = open(team, ((ViewGroup) team.title_bar).getChildAt(2), AgentMassagistExamineListActivity.class);
        // The chain leaves exactly one application waiting.
        TestApp.until(() -> list.mData.size() == 1);
        MassagistExamineActivity examine = open(list, TestApp.row(list.recycler, 0).findViewById(R.id.item_massagist_examine_next), MassagistExamineActivity.class);
        // Refusing the application closes the examine screen.
        TestApp.click(examine.findViewById(R.id.massagist_examine_refuse));
        TestApp.until(examine::isFinishing);
        UserManager.Holder.INSTANCE.clearUser();
        // When the refused applicant c[2] signs in, it is routed back to the application form
        // (MassagistPetitionActivity).
        assertEquals(MassagistPetitionActivity.class.getName(), TestApp.started(TestApp.login(c[2])));
    }

    @Test
    public void withdrawalsStayWithinTheLimitsAndAnUngrantedSignInBindsNothing() throws Exception {
        String a1 = agent1(HANGZHOU);
        // Serving the chain's order credits a1, and the balance shown below is 39.6.
        served(chain(a1));
        AgentHomeActivity home = TestApp.next(TestApp.login(a1), AgentHomeActivity.class);
        WithdrawalActivity w = open(home, home.findViewById(R.id.agent_home_withdrawal), WithdrawalActivity.class);
        TestApp.until(() -> "账户余额：¥39.6".equals(TestApp.text(w.withdrawal_balance)));
        // Each pair is an input and its refusal toast. Empty input and a lone "." both count as no
        // amount, 9.99 is under the 10.0 minimum, and 39.61 is above the 39.6 balance.
        String[][] refused = {{"", "请填写提现金额"}, {"9.99", "提现金额不能少于10.0"}, {".", "请填写提现金额"}, {"39.61", "提现金额不能大于39.6"}};
        for (String[] r : refused) {
            w.withdrawal_monery.setText(r[0]);
            TestApp.click(w.findViewById(R.id.withdrawal_confirm));
            TestApp.toast(r[1]);
        }
        // Alipay's sign-in not granted (the stand-in): no account is bound, so nothing is withdrawn
        String label = TestApp.text(w.withdrawal_zfb_tv);
        // An amount of 20 lies inside the limits and is not refused by amount.
        w.withdrawal_monery.setText("20");
        TestApp.click(w.findViewById(R.id.withdrawal_confirm));
        TestApp.click(w.findViewById(R.id.withdrawal_zfb_ll));
        // The sleep gives work off the main thread time to finish, and until with an always-true
        // condition then lets its posted results be handled before the checks.
        Thread.sleep(300);
        TestApp.until(() -> true);
        assertEquals(label, TestApp.text(w.withdrawal_zfb_tv));
        // The latest toast is still the last refusal from the loop, so the amount of 20 produced
        // no new message.
        assertEquals("提现金额不能大于39.6", ShadowToast.getTextOfLatestToast());
        WithdrawalActivity again = open(home, home.findViewById(R.id.agent_home_withdrawal), WithdrawalActivity.class);
        // Reopening the screen shows the same balance and an empty record list, so nothing was
        // withdrawn.
        TestApp.until(() -> "账户余额：¥39.6".equals(TestApp.text(again.withdrawal_balance)) && again.mAdapter.getEmptyViewCount() == 1);
        assertEquals(label, TestApp.text(again.withdrawal_zfb_tv));
        assertTrue(again.mData.isEmpty());
    }
}
