/*
 * Robolectric tests that drive the massagist screens through their rules and error paths: an
 * expired login, a step refused after a refund, paging of the order list, working-hour checks,
 * failed photo uploads and resubmitting an application. Each test builds its own data through the
 * static helpers imported from MassagistJobsTest and TestApp, runs between TestApp.fresh() and
 * TestApp.settle(), then clicks real views and checks toasts, fields and which activity comes
 * next.
 */
package com.valmetec.massage;

import static com.valmetec.massage.MassagistJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.app.manager.UserManager;
import com.valmetec.massage.ui.activitys.LoginActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistOrderDetailsActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistOrderListActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHeadSetActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPetitionActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPicManageActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistTimeManageActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.common.Permissions;
import app.common.loading.LoadingDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the massagist's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MassagistRulesTest {
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestApp.fresh();
    }

    @After
    public void settle() {
        TestApp.settle();
    }

    @Test
    public void anExpiredLoginBringsBackTheHomeAndAsksToSignInAgain() {
        String phone = TestApp.phone();
        approvedMassagist(phone);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_order).performClick();
        MassagistOrderListActivity list = TestApp.next(home, MassagistOrderListActivity.class);
        TestApp.until(() -> true);
        // The token is swapped only after the list has loaded, so the tab click below makes the
        // first request that fails.
        UserManager.Holder.INSTANCE.token = "expired";
        list.findViewById(R.id.massagist_order_list_wait_rl).performClick();
        TestApp.until(() -> home.loadManyDialog != null && home.loadManyDialog.isShowing());
        assertTrue(list.isFinishing());
        assertTrue(!home.isFinishing());
        // Nothing is started while the prompt is showing; the login screen must wait for the user
        // to confirm.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        Dialog prompt = home.loadManyDialog;
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("登录已经过期"));
        // button1 is the dialog's positive button.
        prompt.findViewById(android.R.id.button1).performClick();
        TestApp.until(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), TestApp.started(home));
        assertEquals("", UserManager.Holder.INSTANCE.getDecryptedToken());
    }
    @Test
    public void aStepRefusedBecauseTheOrderChangedIsNotSkippedAndARefundMarksNoStage() {
        String phone = TestApp.phone(), id = approvedMassagist(phone);
        // order[0] goes where the other calls pass a signed-in session and order[1] where they
        // pass the order's serial, so this refund is made as that session.
        String[] order = paidOrder(id);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_order).performClick();
        MassagistOrderListActivity list = TestApp.next(home, MassagistOrderListActivity.class);
        TestApp.until(() -> list.mData.size() == 1);
        TestApp.row(list.recycler, 0).performClick();
        MassagistOrderDetailsActivity details = TestApp.next(list, MassagistOrderDetailsActivity.class);
        TestApp.until(() -> "待接单".equals(TestApp.text(details.massagist_order_details_start)));
        TestApp.call(order[0], "/ot/rerund", "orderSn", order[1]);
        details.massagist_order_details_start_upt.performClick();
        TestApp.toast("订单状态已变化，请刷新");
        // orderType staying 0 proves the refused click did not skip the stage locally.
        assertEquals(0, details.orderType);

        TestApp.until(() -> true);
        // Reopening from the list loads fresh details: a refunded header, bare "接单" and "完成"
        // labels with no stage marked, and the advance button hidden.
        TestApp.row(list.recycler, 0).performClick();
        MassagistOrderDetailsActivity refunded = TestApp.next(list, MassagistOrderDetailsActivity.class);
        TestApp.until(() -> "订单已退款".equals(TestApp.text(refunded.massagist_order_details_start)));
        assertEquals("接单", TestApp.text(refunded.massagist_order_details_receive_tv));
        assertEquals("完成", TestApp.text(refunded.massagist_order_details_end_tv));
        assertEquals(View.GONE, refunded.massagist_order_details_start_upt.getVisibility());
    }

    @Test
    public void theOrderListPagesByTenATabStartsAgainAtPageOneAndAFailedRefreshEnds() {
        String phone = TestApp.phone(), id = approvedMassagist(phone);
        for (int i = 0; i < 11; i++) paidOrder(id);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_order).performClick();
        MassagistOrderListActivity list = TestApp.next(home, MassagistOrderListActivity.class);
        TestApp.until(() -> list.mData.size() == 10);
        list.smart_layout.autoLoadMore();
        TestApp.until(() -> {
            // Each poll advances the main looper by 100 ms so the refresh layout's delayed
            // callbacks and animations can run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.mData.size() == 11;
        });
        list.findViewById(R.id.massagist_order_list_wait_rl).performClick();
        TestApp.until(() -> list.mData.size() == 10);
        // A fresh first page of ten leaves pageNum at 2, so the counter holds the next page to
        // fetch, and switching tabs resets it.
        assertEquals(2, list.pageNum);
        // With an expired token the next refresh fails; the layout must first be idle so
        // autoRefresh is accepted, which the assert checks.
        UserManager.Holder.INSTANCE.token = "expired";
        TestApp.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.smart_layout.getState() == RefreshState.None;
        });
        assertTrue(list.smart_layout.autoRefresh());
        TestApp.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return home.loadManyDialog != null;
        });
        // The last wait proves a failed refresh still ends instead of leaving the layout stuck
        // refreshing.
        TestApp.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.smart_layout.getState() == RefreshState.None;
        });
    }

    @Test
    public void workingHoursNeedBothEndsOfADayAndAStartNoLaterThanItsEnd() {
        String phone = TestApp.phone();
        approvedMassagist(phone);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_time).performClick();
        MassagistTimeManageActivity hours = TestApp.next(home, MassagistTimeManageActivity.class);
        time(hours, R.id.massagist_time_manage_go_work_ll, 9, 1);
        refused(hours, "您已选择今天的上班时间，请选择下班时间");
        time(hours, R.id.massagist_time_manage_after_work_ll, 8, 1);
        refused(hours, "今天的上班时间不可晚于下班时间");
        time(hours, R.id.massagist_time_manage_after_work_ll, 9, 0);
        refused(hours, "今天的上班时间不可晚于下班时间");
        time(hours, R.id.massagist_time_manage_after_work_ll, 9, 1);
        hours.findViewById(R.id.massagist_time_manage_day2).performClick();
        time(hours, R.id.massagist_time_manage_after_work_ll, 20, 0);
        refused(hours, "您已选择明天的下班时间，请选择上班时间");
        time(hours, R.id.massagist_time_manage_go_work_ll, 8, 0);
        TestApp.click(hours.findViewById(R.id.massagist_time_manage_save));
        TestApp.until(hours::isFinishing);
    }

    /**
     * Clears earlier toasts so the one checked comes from this click of save, and the screen must
     * stay open.
     */
    private static void refused(MassagistTimeManageActivity hours, String why) {
        TestApp.until(() -> true);
        ShadowToast.reset();
        hours.findViewById(R.id.massagist_time_manage_save).performClick();
        TestApp.toast(why);
        assertTrue(!hours.isFinishing());
    }

    @Test
    public void aFailedUploadClosesTheLoadingAndSaysSoAndAnEmptyAlbumIsSaved() throws Exception {
        String phone = TestApp.phone();
        approvedMassagist(phone);
        MassagistHomeActivity home = home(phone);
        // Both permission sets are granted on the shadow application before picking, so the
        // permission checks in the pick flow pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.storagePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.cameraPermissions);
        home.findViewById(R.id.massagist_pic_set).performClick();
        MassagistPicManageActivity album = TestApp.next(home, MassagistPicManageActivity.class);
        TestApp.until(() -> album.mData.size() == 1);
        String endpoint = System.getProperty("cos.endpoint");
        // Port 1 on the loopback address has nothing listening, so every upload in this block
        // fails; the finally block puts the endpoint back for later tests.
        System.setProperty("cos.endpoint", "http://127.0.0.1:1/cos");
        try {
            pick(album, TestApp.row(album.recycler, 0).findViewById(R.id.item_massagist_pic_rl), 1);
            TestApp.toast("照片上传失败，请重试");
            TestApp.until(() -> !LoadingDialog.getInstance().isShowing());
            // The album's single slot stays the empty string after the failed upload.
            assertEquals(Arrays.asList(""), album.mData);
            TestApp.click(home.findViewById(R.id.massagist_head_pic));
            MassagistHeadSetActivity head = TestApp.next(home, MassagistHeadSetActivity.class);
            pick(head, head.findViewById(R.id.massagist_head_set_btn), 2);
            TestApp.toast("头像上传失败，请重试");
            TestApp.until(() -> !LoadingDialog.getInstance().isShowing());
        } finally {
            System.setProperty("cos.endpoint", endpoint);
        }
        album.findViewById(R.id.activity_massagist_pic_manage_save).performClick();
        TestApp.until(album::isFinishing);
        TestApp.click(home.findViewById(R.id.massagist_pic_set));
        MassagistPicManageActivity again = TestApp.next(home, MassagistPicManageActivity.class);
        TestApp.until(() -> again.mData.size() == 1);
        // The saved and reopened album still holds exactly one empty entry.
        assertEquals("", again.mData.get(0));
    }

    @Test
    public void aPendingApplicationReopensFilledInAndIsUpdatedAndARefusedOneIsSentAgain() {
        String phone = TestApp.phone(), agent = addedMassagist(phone), me = TestApp.signIn(phone);
        // The avatar and profile are set through the API as this user, so logging in lands on the
        // petition form instead of the home.
        TestApp.call(me, "/system/user/profile/avatar", "avatar_url", TestApp.backend().url() + "cos/a.jpg");
        TestApp.call(me, "/p/addProfile", "realName", "王芳", "idCardNo", "330102199001011234", "age", 30, "address", "杭州市西湖区文三路",
                "latitude", 30.27, "longitude", 120.15, "idcardUpPic", "u", "idcardDownPic", "d", "healthyPic", "h", "practicingPic", "p");
        MassagistPetitionActivity form = TestApp.next(TestApp.login(phone), MassagistPetitionActivity.class);
        assertEquals(View.VISIBLE, form.massagist_petition_status.getVisibility());
        assertEquals("王芳", TestApp.text(form.massagist_petition_name));
        assertEquals("入驻协议已签署", TestApp.text(form.massagist_petition_agreement));
        form.massagist_petition_name.setText("王芳芳");
        form.findViewById(R.id.massagist_petition_render).performClick();
        TestApp.toast("您已提交申请，请等待审核通过");
        String id = UserManager.Holder.INSTANCE.getUser().user.getUserId();
        // The pending record itself carries the edited name, so resubmitting updated it rather
        // than leaving the old one.
        assertEquals("王芳芳", application(agent, id, 0).get("realName").getAsString());

        TestApp.call(agent, "/p/checkMassagistProfile", "userId", id, "status", 2);
        MassagistPetitionActivity again = TestApp.next(TestApp.login(phone), MassagistPetitionActivity.class);
        assertEquals(View.GONE, again.massagist_petition_status.getVisibility());
        again.findViewById(R.id.massagist_petition_render).performClick();
        TestApp.until(() -> again.massagist_petition_status.getVisibility() == View.VISIBLE);
        assertEquals("王芳芳", application(agent, id, 0).get("realName").getAsString());
        // After the second submission no record is left with status 2, and the one at status 0
        // keeps the edited name.
        assertEquals(null, application(agent, id, 2));
    }
}
