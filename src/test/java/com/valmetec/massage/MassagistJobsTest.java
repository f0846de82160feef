/*
 * End-to-end tests of the massagist's screens, run on the real activities against the test
 * backend. Each test first builds its state through direct backend calls made by the static
 * helpers: an agent adds the massagist, the massagist's profile is approved, a user places and
 * pays an order, and the order is served. Only then is the UI opened through a real sign-in.
 * Further helpers imitate device input: picking a picture by calling the selector's result
 * listener, choosing a place on the map and handing the result back, and turning wheel pickers by
 * taps. The 198.00 project at a 60 share gives the 118.80 project income, and with 4.00 travel the
 * 122.80 totals checked below.
 */
package com.valmetec.massage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.widget.ListView;
import android.view.View;

import com.valmetec.massage.ui.activitys.map.MapSelectActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmetec.massage.ui.activitys.massagist.MassagistDataActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHeadSetActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPicManageActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistInformationActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistOrderDetailsActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPetitionActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistSignAgreeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistOrderListActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistTimeManageActivity;
import com.valmetec.massage.ui.activitys.massagist.WalletActivity;
import com.valmetec.massage.ui.activitys.withdrawal.WithdrawalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.view.MotionEvent;

import com.aigestudio.wheelpicker.WheelPicker;
import com.example.app.manager.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.common.Permissions;
import app.common.loading.LoadingDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The massagist's jobs, each from its start on the real screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MassagistJobsTest {
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestApp.fresh();
    }

    @After
    public void settle() {
        TestApp.settle();
    }

    @Test
    public void homeShowsProfileFiguresAndWaitingOrdersAndSetsTheFreeDistance() {
        String phone = TestApp.phone();
        String id = approvedMassagist(phone);
        // One paid order is created, so the waiting count shown is "1".
        paidOrder(id);
        MassagistHomeActivity home = home(phone);
        // The profile, earnings and order counts load asynchronously and separately, so the test
        // waits until all three are filled.
        TestApp.until(() -> home.massagist_order_num.getVisibility() == View.VISIBLE && TestApp.text(home.massagist_money).length() > 0
                && TestApp.text(home.massagist_name).length() > 0);
        // The name and address come from the profile that approvedMassagist submitted.
        assertEquals("王芳", TestApp.text(home.massagist_name));
        assertEquals("杭州市西湖区文三路", TestApp.text(home.massagist_address));
        assertEquals("1", TestApp.text(home.massagist_order_num));
        assertEquals("0.00", TestApp.text(home.massagist_money));
        assertEquals("0", TestApp.text(home.massagist_order_number));

        home.findViewById(R.id.massagist_fare_set).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Turning the single wheel down five rows and confirming saves a free distance shown as
        // 5公里免费.
        turn(picker.findViewById(R.id.dialog_wheel_picker_single_wp), 5);
        picker.findViewById(R.id.dialog_wheel_picker_single_confirm).performClick();
        TestApp.toast("修改成功");
        assertEquals("5公里免费", TestApp.text(home.massagist_fare_free));

        home.findViewById(R.id.massagist_address_set).performClick();
        place(home, "杭州市拱墅区湖墅南路", 30.29, 120.14);
        TestApp.until(() -> "杭州市拱墅区湖墅南路".equals(TestApp.text(home.massagist_address)));
        // Signing in again shows both the distance and the new address, which proves they were
        // stored by the backend and not only on screen.
        MassagistHomeActivity again = home(phone);
        TestApp.until(() -> TestApp.text(again.massagist_fare_free).equals("5公里免费"));
        assertEquals("杭州市拱墅区湖墅南路", TestApp.text(again.massagist_address));
    }

    @Test
    public void ordersAreListedByStateAndServedStepByStep() {
        String phone = TestApp.phone(), id = approvedMassagist(phone);
        String[] first = paidOrder(id), second = paidOrder(id);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_order).performClick();
        MassagistOrderListActivity list = TestApp.next(home, MassagistOrderListActivity.class);
        TestApp.until(() -> list.mData.size() == 2);
        // The newer order (second) is listed first.
        assertEquals(second[1], list.mData.get(0).getOrderSn());
        TestApp.row(list.recycler, 0).performClick();
        MassagistOrderDetailsActivity details = TestApp.next(list, MassagistOrderDetailsActivity.class);
        TestApp.until(() -> "待接单".equals(TestApp.text(details.massagist_order_details_start)));
        assertEquals("请带精油", TestApp.text(details.massagist_order_details_remarks));
        assertEquals("60分钟 x1", TestApp.text(details.massagist_order_details_project_time));
        // Each tap on the status button moves the order one step. The test waits for each state
        // text before the next tap.
        for (String state : new String[]{"已接单，待出发", "已出发，待到达", "已到达，等待开始服务", "正在服务中,\n服务时间结束自动完成服务"}) {
            details.massagist_order_details_start_upt.performClick();
            TestApp.until(() -> state.equals(TestApp.text(details.massagist_order_details_start)));
        }
        // After the fourth step the button is hidden and the screen reads 已开始服务.
        assertEquals(View.GONE, details.massagist_order_details_start_upt.getVisibility());
        assertEquals("已开始服务", TestApp.text(details.massagist_order_details_start_tv));

        // CALL_PHONE is granted beforehand, so the contact button starts ACTION_CALL with the
        // user's phone instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.massagist_order_details_contact).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + TestApp.text(details.massagist_order_details_user_phone), call.getDataString());
        TestApp.click(details.findViewById(R.id.massagist_order_details_sos));
        // The SOS button dials 110.
        assertEquals("tel:110", shadowOf(details).getNextStartedActivity().getDataString());

        // The user ends the second order through the backend. The waiting tab then shows only the
        // first order, and the completed tab only the second.
        TestApp.call(second[0], "/ot/endservice", "orderSn", second[1]);
        TestApp.click(list.findViewById(R.id.massagist_order_list_wait_rl));
        TestApp.until(() -> list.mData.size() == 1 && list.mData.get(0).getOrderSn().equals(first[1]));
        list.findViewById(R.id.massagist_order_list_complete_rl).performClick();
        TestApp.until(() -> list.mData.size() == 1 && list.mData.get(0).getOrderSn().equals(second[1]));
        TestApp.row(list.recycler, 0).performClick();
        MassagistOrderDetailsActivity done = TestApp.next(list, MassagistOrderDetailsActivity.class);
        TestApp.until(() -> "服务已完成".equals(TestApp.text(done.massagist_order_details_start)));
        // The income is 122.80, made up of 118.80 for the project (198.00 × 60 / 100) plus 4.00
        // travel.
        assertEquals("122.80", TestApp.text(done.massagist_order_details_income));
        assertEquals("已完成", TestApp.text(done.massagist_order_details_end_tv));
    }

    @Test
    public void workingHoursOfFourDaysAreSavedAndShownAgain() {
        String phone = TestApp.phone();
        approvedMassagist(phone);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_time).performClick();
        MassagistTimeManageActivity hours = TestApp.next(home, MassagistTimeManageActivity.class);
        // An always-true until lets the screen finish loading before the wheels are used.
        TestApp.until(() -> true);
        // The last argument counts half hours on the minute wheel: 0 gives 09:00, and 1 after 18
        // gives 18:30. These first two times go to the day selected on opening.
        time(hours, R.id.massagist_time_manage_go_work_ll, 9, 0);
        time(hours, R.id.massagist_time_manage_after_work_ll, 18, 1);
        // Day 3 gets 13:30 to 22:00.
        hours.findViewById(R.id.massagist_time_manage_day3).performClick();
        time(hours, R.id.massagist_time_manage_go_work_ll, 13, 1);
        time(hours, R.id.massagist_time_manage_after_work_ll, 22, 0);
        hours.findViewById(R.id.massagist_time_manage_save).performClick();
        TestApp.until(hours::isFinishing);
        TestApp.toast("保存成功");

        home.findViewById(R.id.massagist_time).performClick();
        MassagistTimeManageActivity again = TestApp.next(home, MassagistTimeManageActivity.class);
        // Reopening shows the opening day's saved hours without a day being tapped.
        TestApp.until(() -> "09:00".equals(TestApp.text(again.massagist_time_manage_go_work)));
        assertEquals("18:30", TestApp.text(again.massagist_time_manage_after_work));
        again.findViewById(R.id.massagist_time_manage_day3).performClick();
        assertEquals("13:30", TestApp.text(again.massagist_time_manage_go_work));
        assertEquals("22:00", TestApp.text(again.massagist_time_manage_after_work));
        TestApp.click(again.findViewById(R.id.massagist_time_manage_day2));
        // Day 2 was never set, so its start time shows empty.
        assertEquals("", TestApp.text(again.massagist_time_manage_go_work));
    }

    @Test
    public void profileSavesCityAndSex() {
        String phone = TestApp.phone();
        approvedMassagist(phone);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_home_set_information).performClick();
        MassagistInformationActivity profile = TestApp.next(home, MassagistInformationActivity.class);
        assertEquals(phone, TestApp.text(profile.massagist_information_phone));
        // The woman option is checked because addedMassagist sent sex 1.
        assertTrue(profile.massagist_information_sex_woman.isChecked());
        profile.findViewById(R.id.massagist_information_city_ll).performClick();
        ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.popup_common_list);
        TestApp.until(() -> cities.getCount() > 0);
        // Position 1 of the city list is 浙江省|宁波市. This is checked first, so the click below
        // selects the intended city.
        int ningbo = 1;
        assertEquals("浙江省|宁波市", cities.getItemAtPosition(ningbo));
        // performItemClick is given the adapter's own view for that row, which fires the list's
        // item listener as a real tap would.
        cities.performItemClick(cities.getAdapter().getView(ningbo, null, cities), ningbo, ningbo);
        assertEquals("浙江省|宁波市", TestApp.text(profile.massagist_information_city));
        profile.massagist_information_sex_man.performClick();
        TestApp.click(profile.findViewById(R.id.massagist_information_save));
        TestApp.until(profile::isFinishing);
        TestApp.toast("保存成功");

        // After the save, a fresh sign-in shows Ningbo and the man option, so both were stored.
        MassagistHomeActivity again = home(phone);
        again.findViewById(R.id.massagist_home_set_information).performClick();
        MassagistInformationActivity shown = TestApp.next(again, MassagistInformationActivity.class);
        assertEquals("浙江省|宁波市", TestApp.text(shown.massagist_information_city));
        assertTrue(shown.massagist_information_sex_man.isChecked());
    }

    @Test
    public void avatarAndAlbumAreUploadedSavedAndShownAgain() throws Exception {
        String phone = TestApp.phone();
        approvedMassagist(phone);
        MassagistHomeActivity home = home(phone);
        // Storage and camera permissions are granted so that the picture picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.storagePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.cameraPermissions);
        home.findViewById(R.id.massagist_head_pic).performClick();
        MassagistHeadSetActivity head = TestApp.next(home, MassagistHeadSetActivity.class);
        // Image 1 is picked as the avatar.
        byte[] face = pick(head, head.findViewById(R.id.massagist_head_set_btn), 1);
        TestApp.toast("头像更换成功");
        assertTrue(!LoadingDialog.getInstance().isShowing());
        String avatar = UserManager.Holder.INSTANCE.getUser().info.getAvatar();
        // The avatar is stored under massagist/<digits>/head/ with a 32-character name ending in
        // .jpg.
        assertTrue(avatar, avatar.matches(".*/cos/your-bucket-appid/public/massagist/\\d+/head/\\w{32}\\.jpg"));
        // The bytes served at the avatar address equal the picked PNG, so the upload was not
        // altered.
        assertArrayEquals(face, get(avatar));
        home(phone);
        // After signing in again, the avatar also appears on the user part of the stored profile.
        assertEquals(avatar, UserManager.Holder.INSTANCE.getUser().user.getAvatar());

        home.findViewById(R.id.massagist_pic_set).performClick();
        MassagistPicManageActivity album = TestApp.next(home, MassagistPicManageActivity.class);
        // The album starts with a single entry, the empty add slot that stays last (seen as ""
        // below).
        TestApp.until(() -> album.mData.size() == 1);
        for (int n = 2; n <= 3; n++) {
            int before = album.mData.size();
            // Each pass taps the last row, the add slot, and picks images 2 and then 3, so the
            // list grows by one each time.
            pick(album, TestApp.row(album.recycler, before - 1).findViewById(R.id.item_massagist_pic_rl), n);
            TestApp.until(() -> album.mData.size() == before + 1);
            TestApp.until(() -> true);
        }
        assertTrue(!LoadingDialog.getInstance().isShowing());
        String kept = album.mData.get(1);
        // Deleting row 0 removes image 2 and leaves image 3 plus the add slot.
        TestApp.row(album.recycler, 0).findViewById(R.id.item_massagist_pic_del).performClick();
        assertEquals(Arrays.asList(kept, ""), album.mData);
        TestApp.click(album.findViewById(R.id.activity_massagist_pic_manage_save));
        TestApp.until(album::isFinishing);
        TestApp.click(home.findViewById(R.id.massagist_pic_set));
        MassagistPicManageActivity again = TestApp.next(home, MassagistPicManageActivity.class);
        TestApp.until(() -> again.mData.size() == 2);
        assertEquals(Arrays.asList(kept, ""), again.mData);
        // The kept picture is image 3, the last one picked.
        assertArrayEquals(image(3), get(kept));
    }

    @Test
    public void applicationSendsFormPhotosPlaceAndSignedAgreementForTheAgentToApprove() throws Exception {
        // The massagist is only added, not approved, so signing in opens the application form
        // instead of the home.
        String phone = TestApp.phone(), agent = addedMassagist(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.storagePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.cameraPermissions);
        MassagistPetitionActivity form = TestApp.next(TestApp.login(phone), MassagistPetitionActivity.class);
        assertEquals(phone, TestApp.text(form.massagist_petition_phone));
        // The woman option is checked because of the sex 1 sent by addedMassagist.
        assertTrue(form.massagist_petition_sex_woman.isChecked());
        form.findViewById(R.id.massagist_petition_hend_up).performClick();
        MassagistHeadSetActivity head = TestApp.next(form, MassagistHeadSetActivity.class);
        pick(head, head.findViewById(R.id.massagist_head_set_btn), 4);
        TestApp.toast("头像更换成功");
        form.massagist_petition_name.setText("赵敏");
        form.massagist_petition_idCardNo.setText("330106199505054321");
        form.massagist_petition_age.setText("28");
        form.massagist_petition_sex_man.performClick();
        form.findViewById(R.id.massagist_petition_city).performClick();
        place(form, "杭州市滨江区长河街道", 30.19, 120.21);
        // The four photo slots (ID front, ID back, health certificate, qualification) receive
        // images 5 to 8 in that order.
        int[] slots = {R.id.massagist_petition_up, R.id.massagist_petition_down, R.id.massagist_petition_health, R.id.massagist_petition_qualification};
        for (int i = 0; i < 4; i++) {
            pick(form, form.findViewById(slots[i]), 5 + i);
            // the next slot tapped while this picture still uploads: the picture stays in its own slot
            if (i == 0) form.onClick(form.findViewById(slots[1]));
            TestApp.until(() -> !LoadingDialog.getInstance().isShowing());
            if (i == 0) assertEquals("", form.idcardDownPic);
        }

        // A TestScheduler replaces the computation scheduler, so the countdown and the pause after
        // signing advance only when the clock is moved. The reset in finally restores the normal
        // schedulers for later code.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            form.findViewById(R.id.massagist_petition_agreement).performClick();
            MassagistSignAgreeActivity agree = TestApp.next(form, MassagistSignAgreeActivity.class);
            // the countdown and the pause after signing start on an io thread: time passes until they are done
            TestApp.until(() -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return agree.confirmDialog.isShowing();
            });
            agree.confirmDialog.dialog_confirm_right.performClick();
            View pad = agree.signDialog.signView;
            TestApp.until(() -> pad.getWidth() > 0);
            // A down, move and up sequence draws a stroke, so the pad holds a signature before it
            // is confirmed.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 20, 0));
            agree.signDialog.findViewById(R.id.button_right).performClick();
            TestApp.until(() -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return agree.showDialog.isShowing();
            });
            agree.showDialog.dialog_agree_show_confirm.performClick();
            TestApp.until(agree::isFinishing);
            // The finished agreement screen's result is handed back to the form, which then reads
            // 入驻协议已签署.
            back(form, agree);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("入驻协议已签署", TestApp.text(form.massagist_petition_agreement));
        String id = UserManager.Holder.INSTANCE.getUser().user.getUserId();
        // The signature image must be readable at this address built from the user id.
        assertTrue(get(TestApp.backend().url() + "cos//public/massagist/" + id + "/.jpg").length > 0);
        TestApp.click(form.findViewById(R.id.massagist_petition_render));
        TestApp.until(() -> form.massagist_petition_status.getVisibility() == View.VISIBLE);
        TestApp.toast("您已提交申请，请等待审核通过");

        // Status 0 selects the applications still waiting. The stored ID number and the four
        // photos must match what was entered.
        JsonObject applied = application(agent, id, 0);
        assertEquals("330106199505054321", applied.get("idCardNo").getAsString());
        String[] pics = {"idcardUpPic", "idcardDownPic", "healthyPic", "practicingPic"};
        for (int i = 0; i < 4; i++) assertArrayEquals(image(5 + i), get(applied.get(pics[i]).getAsString()));
        // The agent approves with status 1, after which the massagist home shows the new name and
        // address.
        TestApp.call(agent, "/p/checkMassagistProfile", "userId", id, "status", 1);
        MassagistHomeActivity home = home(phone);
        TestApp.until(() -> "赵敏".equals(TestApp.text(home.massagist_name)));
        assertEquals("杭州市滨江区长河街道", TestApp.text(home.massagist_address));
        // Choosing man stores sex 0.
        assertEquals(0, UserManager.Holder.INSTANCE.getUser().user.getSex());
    }

    @Test
    public void walletShowsBalancePeriodFiguresAndIncomeLinesAndOpensWithdrawal() {
        String phone = TestApp.phone(), id = approvedMassagist(phone), sn = served(phone, id);
        MassagistHomeActivity home = home(phone);
        home.findViewById(R.id.massagist_wallet).performClick();
        WalletActivity wallet = TestApp.next(home, WalletActivity.class);
        // The balance reads 122.8 while the header figures read 118.80, because the two fields are
        // formatted differently.
        TestApp.until(() -> wallet.mData.size() == 1 && TestApp.text(wallet.wallet_surplus).equals("122.8")
                && TestApp.text(wallet.head_wallet_income_price).equals("118.80"));
        assertEquals("4.00", TestApp.text(wallet.head_wallet_income_car));
        assertEquals(sn, wallet.mData.get(0).getOrderSn());
        // The first income line is recycler row 1, since row 0 holds the header with the period
        // figures.
        assertEquals("122.80", TestApp.text(TestApp.row(wallet.recycler, 1).findViewById(R.id.item_massagist_walle_price)));
        // Periods start on the first of a month. Last month runs from the first of the previous
        // month to the first of this one, and this month from its first to the first of the next.
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        TestApp.click(wallet.findViewById(R.id.wallet_last_month_rl));
        assertEquals(month.minusMonths(1) + "~" + month, wallet.startTime + "~" + wallet.endTime);
        // The order was served today, so last month has no lines and 0.00 travel.
        TestApp.until(() -> wallet.mData.isEmpty() && TestApp.text(wallet.head_wallet_income_car).equals("0.00"));
        wallet.findViewById(R.id.wallet_this_month_rl).performClick();
        assertEquals(month + "~" + month.plusMonths(1), wallet.startTime + "~" + wallet.endTime);
        TestApp.until(() -> wallet.mData.size() == 1 && TestApp.text(wallet.head_wallet_income_car).equals("4.00"));
        TestApp.click(wallet.findViewById(R.id.wallet_withdrawal));
        TestApp.next(wallet, WithdrawalActivity.class);
    }

    @Test
    public void dataStatisticsShowTodayYesterdayAndTotals() {
        String phone = TestApp.phone(), id = approvedMassagist(phone);
        served(phone, id);
        MassagistHomeActivity home = home(phone);
        // The home already counts the served order: one order and 122.80.
        TestApp.until(() -> "122.80".equals(TestApp.text(home.massagist_money)));
        assertEquals("1", TestApp.text(home.massagist_order_number));
        home.findViewById(R.id.massagist_data).performClick();
        MassagistDataActivity data = TestApp.next(home, MassagistDataActivity.class);
        TestApp.until(() -> "122.80".equals(TestApp.text(data.massagist_data_now_sum)));
        assertEquals("1", TestApp.text(data.massagist_data_today_order));
        assertEquals("118.80", TestApp.text(data.massagist_data_today_project));
        assertEquals("4.00", TestApp.text(data.massagist_data_today_travel));
        // Yesterday's figures are zero because the only order was served today.
        assertEquals("0", TestApp.text(data.massagist_data_last_order));
        assertEquals("0.00", TestApp.text(data.massagist_data_last_sum));
        assertEquals("118.80", TestApp.text(data.massagist_data_project_sum));
    }

    // ---------------------------------------------------------------- support, shared with MassagistRulesTest
    /** The agent adds a massagist with this phone; returns the agent's token. */
    static String addedMassagist(String phone) {
        // The agent signs in with a fixed phone and adds the massagist with a 60 share and sex 1.
        // The username is 按摩师 plus the digits after the seventh, which are the last four of an
        // eleven-digit phone.
        String agent = TestApp.signIn("13800000001");
        TestApp.call(agent, "/m/add", "phonenumber", phone, "username", "按摩师" + phone.substring(7), "feeSplit", 60, "sex", 1);
        return agent;
    }

    /** A massagist whose application the agent has approved; returns the massagist's userId. */
    static String approvedMassagist(String phone) {
        // The massagist submits a profile whose four picture fields hold one-letter values, reads
        // its own userId from /getInfo, and the agent then approves it with status 1.
        String agent = addedMassagist(phone), me = TestApp.signIn(phone);
        TestApp.call(me, "/p/addProfile", "realName", "王芳", "idCardNo", "330102199001011234", "age", 30, "address", "杭州市西湖区文三路",
                "latitude", 30.27, "longitude", 120.15, "idcardUpPic", "u", "idcardDownPic", "d", "healthyPic", "h", "practicingPic", "p");
        String id = TestApp.call(me, "/getInfo").getAsJsonObject("user").get("userId").getAsString();
        TestApp.call(agent, "/p/checkMassagistProfile", "userId", id, "status", 1);
        return id;
    }

    /** The massagist's application in the agent's list of applications with this status, or null. */
    static JsonObject application(String agent, String userId, int status) {
        // A single page of up to 1000 entries is fetched. The first entry whose userId matches is
        // returned, and null if none does.
        for (JsonElement e : TestApp.call(agent, "/p/getMassagistProfile", "status", status, "pageNum", 1, "pageSize", 1000).getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new user books project 1 (198.00) with the massagist and pays (Alipay's notice, test-only); returns {user token, orderSn}. */
    static String[] paidOrder(String massagistId) {
        // A new user is created for every order, so its address list holds only the address added
        // here and entry 0 is that one.
        String phone = TestApp.phone(), user = TestApp.signIn(phone);
        TestApp.call(user, "/ta/addaddress", "tname", "李先生", "mobile", phone, "address", "杭州市西湖区文二路", "latitude", 30.28, "longitude", 120.15);
        String address = TestApp.call(user, "/ta/list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The order books project 1, once, for a future appointment, with the remark 请带精油 that the
        // details screen shows. TestApp.paid then marks it paid.
        String sn = TestApp.call(user, "/ot/placeorder1", "massagistUserId", massagistId, "taddressId", address, "projectId", 1,
                "projectNum", 1, "appointmentTime", "2030-01-02 10:00:00", "tremark", "请带精油").get("data").getAsString();
        TestApp.paid(user, sn);
        return new String[]{user, sn};
    }

    /** A paid order the massagist serves through its steps and the user then ends; returns its orderSn. */
    static String served(String phone, String massagistId) {
        String[] order = paidOrder(massagistId);
        String me = TestApp.signIn(phone);
        // Types 1 to 4 take the order through the four steps that the details screen shows
        // (accepted, set out, arrived, serving), in that order. The user then ends the service.
        TestApp.call(me, "/om/uptOrder", "orderSn", order[1], "type", 1);
        TestApp.call(me, "/om/uptOrder", "orderSn", order[1], "type", 2, "setOutUrl", "", "setOutRemark", "");
        TestApp.call(me, "/om/uptOrder", "orderSn", order[1], "type", 3, "getToUrl", "", "getToRemark", "");
        TestApp.call(me, "/om/uptOrder", "orderSn", order[1], "type", 4, "startServiceUrl", "", "startServiceRemark", "");
        TestApp.call(order[0], "/ot/endservice", "orderSn", order[1]);
        return order[1];
    }

    /** Signs in on the real login screen and opens the massagist home it starts. */
    static MassagistHomeActivity home(String phone) {
        // Each call signs in anew on the login screen, so it also reloads the user and profile
        // from the backend.
        return TestApp.next(TestApp.login(phone), MassagistHomeActivity.class);
    }

    /** A small PNG, different for each n. */
    static byte[] image(int n) {
        // Draws an 8×8 opaque bitmap and returns it encoded as a PNG. For n from 1 to 8, n ×
        // 0x1F3D5B stays below 0x1000000, so each colour is distinct; for example, n = 2 gives
        // 0xFF3E7AB6.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | n * 0x1F3D5B);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A moment later a tap opens the picture picker, and a person picks image(n), a file on the device. */
    static byte[] pick(Activity screen, View opener, int n) throws IOException {
        // The main looper advances one second first, so tasks delayed up to then run before the
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        opener.performClick();
        // The tap must have started a PictureSelector screen.
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        File file = new File(screen.getCacheDir(), "picked" + n + ".png");
        // The picture is written as a real file in the cache directory, and its path is given to
        // the selector's result listener just as a completed pick would deliver it.
        Files.write(file.toPath(), image(n));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        return image(n);
    }

    /** The bytes at an address, as an image view would load them. */
    static byte[] get(String url) throws IOException {
        // Fails unless the server answers 200, and returns the raw body bytes.
        try (Response r = TestApp.HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        }
    }

    /** On the map screen the activity opened: the device's location, a typed address, confirm; the result goes back. */
    static void place(Activity from, String address, double lat, double lng) {
        // Location permissions and a last known GPS fix are set before the map screen opens. The
        // test waits until the map fills its latitude field from that fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) from.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapSelectActivity map = TestApp.next(from, MapSelectActivity.class);
        TestApp.until(() -> map.map_select_lat.getText().length() > 0);
        map.map_select_address.setText(address);
        map.findViewById(R.id.map_select_confirm).performClick();
        // After confirming, the map's result is delivered to the opening activity.
        back(from, map);
    }

    /** Hands a finished activity's result back to the one that started it for a result. */
    static void back(Activity from, Activity started) {
        // The started activity must already be finishing, since its result code and intent are
        // read and passed to the opening activity through receiveResult.
        assertTrue(started.isFinishing());
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Picks a time in the hour and minute wheels the row opens, and confirms. */
    static void time(Activity screen, int row, int hour, int halfHours) {
        // halfHours is the row count turned on the minute wheel. In these tests 0 gives :00 and 1
        // gives :30.
        TestApp.click(screen.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.dialog_wheel_picker_time_hour), hour);
        turn(picker.findViewById(R.id.dialog_wheel_picker_time_minute), halfHours);
        picker.findViewById(R.id.dialog_wheel_picker_time_confirm).performClick();
    }

    /** Turns a wheel down by this many rows as a person does, a tap on the row below the centre at a time. */
    static void turn(WheelPicker wheel, int rows) {
        // The wheel needs a layout before its size can place the touch.
        TestApp.until(() -> wheel.getHeight() > 0);
        // The tap point is the horizontal centre and 36 scaled pixels below the vertical centre,
        // where the tests treat the row below the selection as lying.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f + 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
        for (int r = 0; r < rows; r++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            // After each tap, four 100 ms looper steps with computeScroll let the wheel's scroll
            // run until it settles before the next tap.
            for (int i = 0; i < 4; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                wheel.computeScroll();
            }
        }
    }
}
