/*
 * Robolectric tests that drive the app's user-side screens against the backend replacement, then
 * check the rules those screens enforce. The fixtures create agents' massagists, addresses and
 * orders over HTTP through TestApp, as the other roles' apps would. The screens are then opened,
 * tapped and read through the small view helpers, and each screen-to-screen step is followed with
 * TestApp.next or start. Each test begins from TestApp.fresh with the city forced back to Hangzhou
 * and the geocoder online, and ends with TestApp.settle, so no reply or timer leaks into the next
 * test. The shadowed Geocoder gives the same place for any coordinates, so location-driven city
 * changes are predictable.
 */
package com.valmetec.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.entity.UserInfoEntity;
import com.valmetec.massage.ui.activitys.LoginActivity;
import com.valmetec.massage.ui.activitys.agent.AgentHomeActivity;
import com.valmetec.massage.ui.activitys.map.AddressEditActivity;
import com.valmetec.massage.ui.activitys.map.AddressManagementActivity;
import com.valmetec.massage.ui.activitys.map.MapSelectActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPetitionActivity;
import com.valmetec.massage.ui.activitys.user.AboutActivity;
import com.valmetec.massage.ui.activitys.user.FeedbackActivity;
import com.valmetec.massage.ui.activitys.user.MassageQualificationsActivity;
import com.valmetec.massage.ui.activitys.user.MassagistDetailsActivity;
import com.valmetec.massage.ui.activitys.user.MassagistListActivity;
import com.valmetec.massage.ui.activitys.user.ProjectDetailsActivity;
import com.valmetec.massage.ui.activitys.user.SelectProjectActivity;
import com.valmetec.massage.ui.activitys.user.UserAddOrderActivity;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;
import com.valmetec.massage.ui.activitys.user.UserOrderDetailsActivity;
import com.valmetec.massage.ui.activitys.web.WebViewActivity;
import com.valmetec.massage.ui.dialog.UserOrderAddTimeDialog;
import com.valmetec.massage.ui.fragment.user.UserHomeFragment;
import com.valmetec.massage.ui.fragment.user.UserMassagistFragment;
import com.valmetec.massage.ui.fragment.user.UserMineFragment;
import com.valmetec.massage.ui.fragment.user.UserOrderFragment;

import app.base.AppConstants;
import app.common.AppConfig;
import app.net.observer.LoadingObserver;
import app.network.client.ApiClient;
import app.network.client.RetrofitProvider;
import app.network.error.ApiException;
import app.network.error.ErrorCode;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The user's jobs on the real screens against the backend replacement, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserJobsTest.NingboGeocoder.class)
public class UserJobsTest {
    /**
     * The phone whose token adds massagists and approves their profiles; the login rule test
     * expects this phone to be routed to AgentHomeActivity, so the backend's seed must already
     * know it.
     */
    static final String AGENT = "13800000001";
    BackendServer backend;

    /** The device's geocoder: every place is in Ningbo. */
    @Implements(Geocoder.class)
    public static class NingboGeocoder {
        /** Set: the geocoder has no network and throws. */
        static boolean offline;

        /**
         * Reporting a geocoder present lets app code that checks Geocoder.isPresent() go on to ask
         * it.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and max, and sets only the province and city; after a fix the
         * tests expect UserHomeActivity.city to read "浙江省|宁波市".
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            // The failure path lets a test check that the screen drops its location listener when
            // turning a fix into a place fails.
            if (offline) throw new IOException("no network");
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("浙江省");
            a.setLocality("宁波市");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void fresh() throws ReflectiveOperationException {
        // Clears singletons, preferences, broadcast receivers and the activity stack that earlier
        // tests left, and points the app at the replacement.
        TestApp.fresh();
        backend = TestApp.backend();
        // city is static and outlives a test; one test switches it to Shanghai and another to
        // Ningbo, and therapist searches only find the fixtures' massagists when it names
        // Hangzhou.
        UserHomeActivity.city = "浙江省|杭州市";
        // Static as well, so a test that set it would otherwise leave every later geocode failing.
        NingboGeocoder.offline = false;
    }

    @After
    public void settle() {
        // Waits for the app's HTTP calls, then restarts RxJava's schedulers so nothing from this
        // test posts to the main looper during the next one's set-up.
        TestApp.settle();
    }

    // ------------------------------------------------------------ fixtures: the backend over HTTP, as other apps use it

    static String hours(String day, String from, String to) {
        // Only the first of the four day slots is filled; the other three are empty strings. For
        // example hours(day, "09:00", "12:00") gives today1=day, startTime1=09:00, endTime1=12:00,
        // which the booking test expects to become seven half-hour slots.
        return "{\"today1\":\"" + day + "\",\"startTime1\":\"" + from + "\",\"endTime1\":\"" + to + "\",\"today2\":\"\",\"startTime2\":\"\","
                + "\"endTime2\":\"\",\"today3\":\"\",\"startTime3\":\"\",\"endTime3\":\"\",\"today4\":\"\",\"startTime4\":\"\",\"endTime4\":\"\"}";
    }

    /** A massagist added by the Hangzhou agent; approved, with these hours, unless hours is null. Returns the user id. */
    String massagist(String name, String phone, String hours) {
        // Each call reuses the agent's cached token, since TestApp.signIn signs a phone in only
        // once.
        String agent = TestApp.signIn(AGENT);
        // The agent creates the massagist's account first, so the following sign-in finds a known
        // phone and logs in rather than registering.
        TestApp.call(agent, "/m/add", "phonenumber", phone, "username", name, "feeSplit", "60", "sex", "1");
        String m = TestApp.signIn(phone);
        // The profile sits at 30.25, 120.15, near the address fixtures at 30.26 and 30.30 with the
        // same longitude; the booking test's travel fare depends on that distance.
        TestApp.call(m, "/p/addProfile", "realName", name, "idCardNo", "330102199001011234", "address", "西湖区", "latitude", "30.25",
                "longitude", "120.15", "idcardUpPic", "u", "idcardDownPic", "d", "healthyPic", "h.jpg", "practicingPic", "p.jpg",
                "age", "30", "freeDistance", "3", "rangeDistance", "20");
        String id = TestApp.call(m, "/getInfo").getAsJsonObject("user").get("userId").getAsString();
        // A null hours leaves the profile unapproved, which the login rule test relies on to route
        // the phone to the petition screen.
        if (hours == null) return id;
        // Status 1 approves the profile; only then are hours uploaded.
        TestApp.call(agent, "/p/checkMassagistProfile", "userId", id, "status", "1");
        // An empty hours string keeps the massagist approved but with no hours at all, the case
        // that yields the no-available-time toast.
        if (!hours.isEmpty()) TestApp.call(m, "/p/uptProfile2", "acceptTimes", hours);
        return id;
    }

    /** Takes orders tomorrow 09:00-12:00. */
    String massagist(String name, String phone) {
        // Tomorrow, so every slot lies in the future whatever the time of day the test runs.
        return massagist(name, phone, hours(LocalDate.now().plusDays(1).toString(), "09:00", "12:00"));
    }

    /**
     * Uses the signed-in user's token, so it must come after a sign-in. Mobile and longitude are
     * fixed and only the latitude varies; the street text is "文三路 " plus the name, which the order
     * details later show. Returns the name so a test can use it as a label.
     */
    String address(String tname, String lat) {
        TestApp.call(UserManager.Holder.INSTANCE.getToken(), "/ta/addaddress", "tname", tname, "mobile", "13911112222",
                "address", "文三路 " + tname, "latitude", lat, "longitude", "120.15");
        return tname;
    }

    /** An order of the signed-in user with this massagist (全身推拿 x1, tomorrow 10:00). */
    String order(String massagistId) {
        // Needs a signed-in user, since the order is placed with the token from UserManager.
        String token = UserManager.Holder.INSTANCE.getToken();
        // Each call adds another identical address to the book; whichever the backend lists first
        // is used, as all sit at the same place.
        address("赵先生", "30.26");
        String addressId = TestApp.call(token, "/ta/list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // One 全身推拿 at 198 for 60 minutes with no travel fare, booked tomorrow at 10:00, inside the
        // default 09:00-12:00 hours. The reply's data is the new order's sn.
        return TestApp.call(token, "/ot/placeorder1", "appointmentTime", LocalDate.now().plusDays(1) + " 10:00:00", "massagistUserId",
                massagistId, "projectId", "1", "projectNum", "1", "projectPrice", "198", "projectServiceDuration", "60",
                "taddressId", addressId, "travelMode", "0", "travelPrice", "0", "tremark", "").get("data").getAsString();
    }

    /** The massagist moves the paid order on, up to this state (1 accepted .. 4 serving). */
    void served(String massagistPhone, String sn, int upTo) {
        String m = TestApp.signIn(massagistPhone);
        // The states are stepped one call at a time, in order, from 1 to upTo. For example, upTo 1
        // only accepts the order, and upTo 4 sends types 1, 2, 3 and 4.
        for (int t = 1; t <= upTo; t++) TestApp.call(m, "/om/uptOrder", "orderSn", sn, "type", String.valueOf(t));
    }

    // ------------------------------------------------------------ the device and the screens

    static void grant(String... permissions) {
        // Grants on the application's shadow, so later permission checks from any activity pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void grantLocation() {
        // Both location permissions, the two that the home screen requests together.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static void deviceAt(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Stamped with the current time, and set as the GPS provider's last known fix with that
        // provider enabled, so the app can read a position without waiting for an update.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Points the app at another server (as TestApp.backend() does for the replacement). */
    static void serverAt(String url) {
        // Clearing the cached Retrofit and ApiClient makes the next request build a client on the
        // new base URL; without that the app would keep calling the old server.
        System.setProperty("massage.baseUrl", url);
        RetrofitProvider.retrofit = null;
        ApiClient.instance = null;
    }

    static void click(View v) {
        // Unlike TestApp.click, this taps first and then drains the main looper, so work the tap
        // posts has run before the test reads the screen.
        v.performClick();
        TestApp.until(() -> true);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Lays out the list first through TestApp.row, so the row's view holder exists. An id of 0
     * taps the row itself instead of a view inside it.
     */
    static void click(RecyclerView rv, int position, int id) {
        View row = TestApp.row(rv, position);
        click(id == 0 ? row : row.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE, compared against those constants.
     */
    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * The resource id the ImageView's drawable was inflated from, which tests compare with
     * R.drawable ids to see which state icon is lit.
     */
    static int drawn(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits for the screen to start another (after a reply), then starts that one. */
    static <T extends Activity> T opened(Activity from, Class<T> expected) {
        // peekNextStartedActivity leaves the start on the list, so TestApp.next can still take it
        // and check its class.
        TestApp.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestApp.next(from, expected);
    }

    /** As TestApp.next, keeping the controller so the screen can be stopped and restarted. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) {
        // This takes the start off the list and asserts its class. It keeps the controller so the
        // screen can be paused and stopped while another covers it, then restarted to reload.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Starts what `from` started for a result, and returns the result the child finished with to `from`. */
    static <T extends Activity> T forResult(Activity from, Class<T> expected, java.util.function.Consumer<T> use) {
        // The request intent is kept, because receiveResult needs the same intent to deliver the
        // child's answer back to `from`.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        T child = TestApp.next(from, expected);
        use.accept(child);
        // The child must have finished itself in use; otherwise it has set no result to hand back.
        assertTrue(child.isFinishing());
        // Delivers the child's result code and data to `from` as its activity result, then the
        // looper runs what that result triggers.
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestApp.until(() -> true);
        return child;
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock in 100 ms steps and drains each step, so ms rounds up
        // to a multiple of 100. For example, idleFor(2000) takes 20 steps, and idleFor(150) takes
        // 2 steps, advancing 200 ms.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestApp.until(() -> true);
        }
    }

    UserHomeActivity signedInHome() {
        // Granted before the login opens home, so the home screen has the location permissions
        // from its first start.
        grantLocation();
        // A fresh phone each time, so the user starts with no orders and an empty address book.
        return TestApp.next(TestApp.login(TestApp.phone()), UserHomeActivity.class);
    }

    static UserOrderDetailsActivity orderScreen(String sn) {
        // The order sn goes in the "orderId" extra, the same extra the orders tab puts on the
        // intent it starts.
        return Robolectric.buildActivity(UserOrderDetailsActivity.class, new Intent().putExtra("orderId", sn)).setup().get();
    }

    /** Finds the massagist on the therapists tab and chooses 全身推拿 (198.00) through the row's button. */
    static UserAddOrderActivity bookingForm(UserHomeActivity home, String name) {
        UserMassagistFragment therapists = therapists(home, name);
        // The row's booking button goes straight to project selection, skipping the therapist's
        // details.
        click(therapists.recycler, 0, R.id.item_user_massagist_home_btn);
        SelectProjectActivity select = TestApp.next(home, SelectProjectActivity.class);
        // Waits for the four projects before choosing, or the tap would land on an empty list.
        TestApp.until(() -> select.mData.size() == 4);
        click(select.recycler, 0, R.id.item_project_select_add);
        // One of the first project is chosen, so the form opens with it.
        click(select, R.id.select_project_submit_order);
        return TestApp.next(select, UserAddOrderActivity.class);
    }

    static UserMassagistFragment therapists(UserHomeActivity home, String name) {
        click(home, R.id.user_home_massagist_ll);
        // The fragments array holds the tabs by index: 0 projects, 1 therapists, 2 orders, 3 mine.
        UserMassagistFragment therapists = (UserMassagistFragment) home.fragments[1];
        // the tab's own first load comes back before the search, so it cannot overwrite it
        TestApp.until(() -> !therapists.mData.isEmpty());
        therapists.user_massagist_name.setText(name);
        click(therapists.view.findViewById(R.id.user_massagist_search));
        // Names carry TestApp.seq, so the name alone should match one massagist; the wait ends
        // only when the single result is that massagist.
        TestApp.until(() -> therapists.mData.size() == 1 && therapists.mData.get(0).getUserName().equals(name));
        return therapists;
    }

    // ------------------------------------------------------------ the jobs

    @Test
    public void loginRegistersANewPhoneAndTheStoredLoginRoutesAfterARestart() {
        String phone = TestApp.phone();
        // A fresh phone, so TestApp.login goes through registration.
        LoginActivity login = TestApp.login(phone);
        assertEquals(700, login.logCode);
        TestApp.next(login, UserHomeActivity.class);
        // the session token is not written to the device log
        String session = UserManager.Holder.INSTANCE.getDecryptedToken();
        // An empty token would make the log check below pass vacuously.
        assertFalse(session.isEmpty());
        // Every captured log message is searched for the session token.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg != null && l.msg.contains(session)));
        // a restart: nothing in memory, MainActivity reads what the login stored
        UserManager.Holder.INSTANCE.user = null;
        UserManager.Holder.INSTANCE.token = null;
        // fresh() cleared the preferences, so the privacy agreement is set here as a previous run
        // would have left it.
        PhoneUtil.putBoolean(AppConstants.PRIVACY_AGREED, true);
        TestApp.next(Robolectric.buildActivity(MainActivity.class).setup().get(), UserHomeActivity.class);
        assertEquals(5, UserManager.Holder.INSTANCE.getUser().getRoles());
        assertEquals(phone, UserManager.Holder.INSTANCE.getUser().contact.getPhone());
        // The backend's own record agrees with what the app stored.
        assertEquals(phone, TestApp.call(UserManager.Holder.INSTANCE.getToken(), "/getInfo").getAsJsonObject("user").get("phonenumber").getAsString());
    }

    @Test
    public void homeTabsAskForLoginAndLocationAndTheDeviceLocationPicksTheCity() {
        String name = "技师" + TestApp.seq;
        massagist(name, TestApp.phone());
        // Built with no sign-in, so the tabs behind a login must ask for one.
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class).setup().get();
        UserHomeFragment projects = (UserHomeFragment) home.fragments[0];
        // Waits for the seed's four projects and eight project types.
        TestApp.until(() -> projects.mData.size() == 4 && projects.typeData.size() == 8);
        // The city "浙江省|杭州市" is shown as "杭州"; the Shanghai case below shows the same rule, with
        // "上海市|上海市" shown as "上海".
        assertEquals("杭州", projects.user_city_tv.getText().toString());
        click(projects.view.findViewById(R.id.user_city_ll));
        assertTrue(projects.typeDialog.isShowing());
        // Position 2 in the city list is Shanghai, as the next assertion checks.
        projects.typeDialog.popup_common_list.performItemClick(null, 2, 2);
        assertEquals("上海市|上海市", UserHomeActivity.city);
        assertEquals("上海", projects.user_city_tv.getText().toString());
        // orders and mine ask for a login
        click(home, R.id.user_home_order_ll);
        // started takes the intent off the list, so the next check sees only the start the mine
        // tab makes.
        assertEquals(LoginActivity.class.getName(), TestApp.started(home));
        click(home, R.id.user_home_mine_ll);
        assertEquals(LoginActivity.class.getName(), TestApp.started(home));
        // the therapists tab asks for the location; granted, the device's place becomes the city
        click(home, R.id.user_home_massagist_ll);
        // The dialog's positive button explains, then asks for the two location permissions
        // checked next.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        grantLocation();
        deviceAt(29.87, 121.55);
        // The grant is delivered by hand with request code 102; 0 in the results is
        // PackageManager.PERMISSION_GRANTED for both.
        home.onRequestPermissionsResult(102, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        assertEquals("浙江省|宁波市", UserHomeActivity.city);
        // The device fix is kept in the static lat and lon.
        assertEquals(121.55, UserHomeActivity.lon, 0.001);
        assertEquals(29.87, UserHomeActivity.lat, 0.001);
        TestApp.until(() -> projects.user_city_tv.getText().toString().equals("宁波"));
        // The city change refreshes the existing projects fragment instead of adding a second one.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).count());
        // no fix known yet: the screen listens for one until it closes, or until the geocoder fails on a fix
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // With no last known fix, a new home screen must register for updates instead.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Destroying the screen must unregister its listener.
        Robolectric.buildActivity(UserHomeActivity.class).setup().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        Robolectric.buildActivity(UserHomeActivity.class).setup();
        // A live screen holds exactly one listener.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        NingboGeocoder.offline = true;
        // A fix arrives while the geocoder throws; the screen then drops its listener rather than
        // waiting on.
        shadowOf(lm).simulateLocation(fix);
        TestApp.until(() -> true);
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        // a version reply without data offers no update
        home.onSucGetAppVersion(new Gson().fromJson("{\"code\":200,\"msg\":\"操作成功\"}", AppVersionEntity.class));
        assertFalse(home.updateDialog.isShowing());
        // the massagist works in Hangzhou
        UserHomeActivity.city = "浙江省|杭州市";
        UserMassagistFragment therapists = therapists(home, name);
        click(therapists.recycler, 0, R.id.item_user_massagist_home);
        // Opening a therapist's details while signed out asks for a login.
        assertEquals(LoginActivity.class.getName(), TestApp.started(home));
    }

    @Test
    public void theOrdersTabFiltersPagesAndRefreshes() {
        // phone() runs before the name is built, so the name carries the seq that phone just took.
        String mPhone = TestApp.phone(), mId = massagist("技师" + TestApp.seq, mPhone);
        UserHomeActivity home = signedInHome();
        String first = order(mId);
        // Eleven orders in all, the first the oldest; one more than the page size of ten.
        for (int i = 0; i < 10; i++) order(mId);
        TestApp.paid(UserManager.Holder.INSTANCE.getToken(), first);
        // The first order is paid and accepted, so it is the only one in progress and the only one
        // not unpaid.
        served(mPhone, first, 1);
        click(home, R.id.user_home_order_ll);
        UserOrderFragment orders = (UserOrderFragment) home.fragments[2];
        // The first page holds ten orders.
        TestApp.until(() -> orders.mData.size() == 10);
        orders.smart_layout.autoLoadMore();
        // The load-more is given two seconds of looper time for its request and animation.
        idleFor(2000);
        TestApp.until(() -> orders.mData.size() == 11);
        // The oldest order is last, so the list runs newest first.
        assertEquals(first, orders.mData.get(10).getOrderSn());
        click(orders.view.findViewById(R.id.user_order_list_payment_rl));
        // The payment filter shows the ten unpaid orders.
        TestApp.until(() -> orders.mData.size() == 10);
        click(orders.view.findViewById(R.id.user_order_list_progress_rl));
        // The progress filter shows the one accepted order.
        TestApp.until(() -> orders.mData.size() == 1);
        click(orders.recycler, 0, 0);
        // Tapping the row opens its details with the sn in the "orderId" extra.
        assertEquals(first, shadowOf(home).getNextStartedActivity().getStringExtra("orderId"));
        // a refresh that fails (no server) ends instead of spinning on
        serverAt("http://127.0.0.1:9/");
        orders.smart_layout.autoRefresh();
        idleFor(2000);
        // The replacement is restored before asserting, so settle and later tests use it.
        TestApp.backend();
        assertEquals(RefreshState.None, orders.smart_layout.getState());
        // The failed refresh keeps the list it had.
        assertEquals(1, orders.mData.size());
    }

    @Test
    public void projectDetailsLeadToItsRecommendedTherapists() {
        String name = "技师" + TestApp.seq;
        massagist(name, TestApp.phone());
        UserHomeActivity home = signedInHome();
        UserHomeFragment projects = (UserHomeFragment) home.fragments[0];
        TestApp.until(() -> projects.mData.size() == 4);
        // Row 1 is the second project, 肩颈理疗 at 45 minutes and 128.00, as asserted below.
        click(projects.recycler, 1, R.id.item_project_home);
        ProjectDetailsActivity details = TestApp.next(home, ProjectDetailsActivity.class);
        TestApp.until(() -> text(details, R.id.project_details_name).equals("肩颈理疗"));
        assertEquals("45", text(details, R.id.project_details_time));
        assertEquals("128.00", text(details, R.id.project_details_price));
        assertEquals("热敷放松", text(details, R.id.project_details_project2));
        click(details, R.id.project_details_btn);
        MassagistListActivity list = TestApp.next(details, MassagistListActivity.class);
        TestApp.until(() -> list.horizontalData.size() == 4 && list.mData.size() > 0);
        // The chosen project's id is passed on as jcid, and the list shows the four projects along
        // the top.
        assertEquals("2", list.jcid);
        list.massagist_list_name.setText(name);
        click(list, R.id.massagist_list_search);
        TestApp.until(() -> list.mData.size() == 1 && list.mData.get(0).getUserName().equals(name));
    }

    @Test
    public void therapistDetailsShowQualificationsAndAChosenProjectOpensTheBookingForm() {
        String name = "技师" + TestApp.seq, id = massagist(name, TestApp.phone());
        UserHomeActivity home = signedInHome();
        UserMassagistFragment therapists = therapists(home, name);
        click(therapists.recycler, 0, R.id.item_user_massagist_home);
        MassagistDetailsActivity details = TestApp.next(home, MassagistDetailsActivity.class);
        assertEquals(name, details.head_massage_details_name.getText().toString());
        TestApp.until(() -> details.mData.size() == 4);
        click(details.head_massage_details_qualifications);
        MassageQualificationsActivity papers = TestApp.next(details, MassageQualificationsActivity.class);
        assertEquals(id, papers.massagistId);
        // a choice taken back to 0, or a list refreshed under it, is no choice
        click(details.recycler, 4, R.id.item_project_select_add);
        click(details.recycler, 4, R.id.item_project_select_minus);
        click(details, R.id.massagist_details_submit_order);
        assertNull(TestApp.started(details));
        click(details.recycler, 4, R.id.item_project_select_add);
        ProjectListEntity.DataBean chosen = details.mData.get(3);
        // A refresh replaces the entries, so the entry chosen before is no longer in the list.
        details.smart_layout.autoRefresh();
        idleFor(2000);
        TestApp.until(() -> details.mData.get(3) != chosen);
        // The chosen count resets to 0 with the refresh.
        assertEquals("0", text(details, R.id.massagist_details_num));
        click(details, R.id.massagist_details_submit_order);
        assertNull(TestApp.started(details));
        click(details.recycler, 4, R.id.item_project_select_add);
        click(details.recycler, 4, R.id.item_project_select_add);
        // Two taps on add give a count of 2.
        assertEquals("2", text(details, R.id.massagist_details_num));
        click(details, R.id.massagist_details_submit_order);
        UserAddOrderActivity form = TestApp.next(details, UserAddOrderActivity.class);
        assertEquals("精油SPA", text(form, R.id.user_add_order_time_project_name));
        assertEquals("90分钟", text(form, R.id.user_add_order_time_project_time));
        assertEquals("2", text(form, R.id.user_add_order_time_project_num));
        // Two of 精油SPA come to 596.00, so one costs 298.00.
        assertEquals("¥596.00", text(form, R.id.user_add_order_price));
        assertEquals("技师：" + name, text(form, R.id.user_add_order_time_massage_name));
    }

    @Test
    public void bookingTakesAnAddressASlotACountAndNotesAndOpensTheNewOrder() {
        String name = "技师" + TestApp.seq;
        massagist(name, TestApp.phone());
        UserAddOrderActivity form = bookingForm(signedInHome(), name);
        // Added after the form opened; the address book loads it when it opens.
        address("王先生", "30.30");
        click(form, R.id.user_add_order_address_ll);
        forResult(form, AddressManagementActivity.class, book -> {
            TestApp.until(() -> book.mData.size() == 1);
            // Tapping the row itself picks the address and finishes the book with it as the
            // result.
            click(book.recycler, 0, 0);
        });
        assertEquals("王先生  13911112222", text(form, R.id.user_add_order_address_name));
        // The travel fare arrives after an address is chosen, from the distance between the
        // address and the massagist.
        TestApp.until(() -> text(form, R.id.user_add_order_time_fare).equals("+¥6.00"));
        click(form, R.id.user_add_order_time_project_num_add);
        // Two at 198.00 plus the 6.00 fare gives 402.00.
        assertEquals("¥402.00", text(form, R.id.user_add_order_price));
        click(form, R.id.user_add_order_time_ll);
        UserOrderAddTimeDialog slots = form.mDialog;
        String day = LocalDate.now().plusDays(1).toString();
        assertEquals(Arrays.asList(day), slots.dateList);
        // Tomorrow only, in half-hour steps from 09:00 through 12:00 inclusive, which makes seven
        // slots.
        assertEquals(Arrays.asList("09:00", "09:30", "10:00", "10:30", "11:00", "11:30", "12:00"), slots.timeMap.get(day));
        // Confirming without moving the pickers takes the first day and first time.
        click(slots.findViewById(R.id.dialog_user_orser_add_time_yes));
        assertEquals(day + " 09:00", text(form, R.id.user_add_order_time_tv));
        form.user_add_order_time_notes.setText("请带精油");
        click(form, R.id.user_add_order_pay);
        // The form starts the new order's details only after the backend replies, and closes
        // itself.
        UserOrderDetailsActivity order = opened(form, UserOrderDetailsActivity.class);
        assertTrue(form.isFinishing());
        TestApp.until(() -> text(order, R.id.user_order_details_price).equals("¥402.00"));
        assertEquals("x2", text(order, R.id.user_order_details_project_num));
        assertEquals("请带精油", text(order, R.id.user_order_details_notes));
        assertEquals("文三路 王先生", text(order, R.id.user_order_details_address_tv));
        assertTrue(text(order, R.id.user_order_details_time_tv).contains("09:00"));
        // The new order is unpaid, so its pay bar shows.
        assertEquals(View.VISIBLE, shown(order, R.id.user_order_details_unpaid_ll));
    }

    @Test
    public void theAddressBookAddsFromTheDeviceLocationEditsAndDeletes() {
        UserHomeActivity home = signedInHome();
        // The device fix is set before the map screen needs it.
        deviceAt(29.87, 121.55);
        click(home, R.id.user_home_mine_ll);
        UserMineFragment mine = (UserMineFragment) home.fragments[3];
        click(mine.view.findViewById(R.id.user_mine_address));
        ActivityController<AddressManagementActivity> bookC = start(home, AddressManagementActivity.class);
        AddressManagementActivity book = bookC.get();
        // A new user's empty book shows the adapter's empty view.
        TestApp.until(() -> book.mAdapter.getEmptyViewCount() == 1);
        click(book, R.id.address_management_add);
        // The book is paused and stopped while the editor covers it, as on a phone; restarting it
        // later makes it load the list again.
        bookC.pause().stop();
        AddressEditActivity add = TestApp.next(book, AddressEditActivity.class);
        add.address_edit_name.setText("李女士");
        add.address_edit_mobile.setText("13922223333");
        click(add, R.id.address_edit_save);
        // Saving without a picked location is refused with a toast.
        TestApp.toast("请选择位置");
        click(add, R.id.address_edit_location);
        forResult(add, MapSelectActivity.class, map -> {
            // The map screen fills the geocoded place and the fix's latitude from the device.
            TestApp.until(() -> map.map_select_address.getText().toString().equals("浙江省宁波市"));
            assertEquals("29.87", map.map_select_lat.getText().toString());
            click(map, R.id.map_select_confirm);
        });
        assertEquals("浙江省宁波市", add.address_edit_address.getText().toString());
        // The picked place can be extended by hand before saving.
        add.address_edit_address.setText("浙江省宁波市中山路1号");
        click(add, R.id.address_edit_save);
        TestApp.until(add::isFinishing);
        bookC.restart().start().resume();
        TestApp.until(() -> book.mData.size() == 1);
        assertEquals("浙江省宁波市中山路1号", book.mData.get(0).getAddress());
        // The longitude saved is the device's, 121.55.
        assertEquals("121.55", book.mData.get(0).getLongitude());
        click(book.recycler, 0, R.id.item_address_edit);
        bookC.pause().stop();
        AddressEditActivity edit = TestApp.next(book, AddressEditActivity.class);
        TestApp.until(() -> edit.address_edit_name.getText().toString().equals("李女士"));
        edit.address_edit_name.setText("李小姐");
        click(edit, R.id.address_edit_save);
        TestApp.until(edit::isFinishing);
        bookC.restart().start().resume();
        TestApp.until(() -> book.mData.size() == 1 && book.mData.get(0).getTname().equals("李小姐"));
        click(book.recycler, 0, R.id.item_address_del);
        // Deleting first asks for confirmation through a dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_right));
        TestApp.until(() -> book.mData.isEmpty());
        TestApp.toast("删除成功");
    }

    @Test
    public void orderDetailsShowTheStateAndCancelRefundCompleteAndPay() {
        String mPhone = TestApp.phone(), mId = massagist("技师" + TestApp.seq, mPhone);
        UserHomeActivity home = signedInHome();
        // Three orders: one stays unpaid, one is paid, and one is paid and served up to state 4.
        String unpaid = order(mId), refundable = order(mId), serving = order(mId);
        TestApp.paid(UserManager.Holder.INSTANCE.getToken(), refundable);
        TestApp.paid(UserManager.Holder.INSTANCE.getToken(), serving);
        served(mPhone, serving, 4);
        // unpaid: WeChat's mini-program (not installed here) pays nothing; cancel
        ActivityController<UserOrderDetailsActivity> c = Robolectric.buildActivity(UserOrderDetailsActivity.class,
                new Intent().putExtra("orderId", unpaid)).setup();
        UserOrderDetailsActivity details = c.get();
        TestApp.until(() -> text(details, R.id.user_order_details_order_code).equals(unpaid));
        assertEquals(View.VISIBLE, shown(details, R.id.user_order_details_unpaid_ll));
        assertEquals(View.GONE, shown(details, R.id.user_order_details_start_rl));
        click(details, R.id.user_order_details_pay);
        c.pause().resume();
        TestApp.until(() -> true);
        // Nothing was paid, so the pay button is still shown after resuming.
        assertEquals(View.VISIBLE, shown(details, R.id.user_order_details_pay));
        click(details, R.id.user_order_details_kefu);
        Intent kefu = shadowOf(details).getNextStartedActivity();
        assertEquals("kefu", kefu.getStringExtra("flag"));
        // The support page's URL ends with "_" and the order sn.
        assertTrue(kefu.getStringExtra("url").endsWith("_" + unpaid));
        click(details, R.id.user_order_details_cancel);
        TestApp.until(details::isFinishing);
        // Cancelling an unpaid order closes the screen with a toast.
        TestApp.toast("订单已取消");
        // paid, not yet accepted: the same button refunds
        UserOrderDetailsActivity refund = orderScreen(refundable);
        // The payment type is shown once the paid order loads.
        TestApp.until(() -> text(refund, R.id.user_order_details_pay_type).equals("支付宝"));
        assertEquals(View.VISIBLE, shown(refund, R.id.user_order_details_start_rl));
        assertEquals(View.GONE, shown(refund, R.id.user_order_details_pay));
        click(refund, R.id.user_order_details_cancel);
        TestApp.until(refund::isFinishing);
        // serving: four steps lit, and the user confirms completion
        UserOrderDetailsActivity done = orderScreen(serving);
        TestApp.until(() -> shown(done, R.id.user_order_details_complete) == View.VISIBLE);
        // In state 4 the fourth step's icon is lit.
        assertEquals(R.drawable.ksfw_icon_1, drawn(done, R.id.user_order_details_start_4));
        click(done, R.id.user_order_details_complete);
        // Completion asks for confirmation first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_right));
        TestApp.until(() -> drawn(done, R.id.user_order_details_start_5) == R.drawable.fwwc_icon_1);
        assertEquals(View.GONE, shown(done, R.id.user_order_details_complete));
        // The confirm dialog is closed once the order is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the orders tab's "cancelled" and "done"
        click(home, R.id.user_home_order_ll);
        UserOrderFragment orders = (UserOrderFragment) home.fragments[2];
        TestApp.until(() -> orders.mData.size() == 3);   // the tab's own first load, or its late reply would replace the filtered list
        click(orders.view.findViewById(R.id.user_order_list_cancel_rl));
        TestApp.until(() -> orders.mData.size() == 2);
        // The list runs newest first, so index 0 is the refunded order and index 1 the cancelled
        // unpaid one; their payStatus values differ.
        assertEquals(3, orders.mData.get(1).getPayStatus());
        assertEquals(2, orders.mData.get(0).getPayStatus());
        click(orders.view.findViewById(R.id.user_order_list_complete_rl));
        // Only the served order is done.
        TestApp.until(() -> orders.mData.size() == 1 && orders.mData.get(0).getOrderSn().equals(serving));
    }

    @Test
    public void mineChangesTheAvatarThroughCosAndLogsOut() throws Exception {
        UserHomeActivity home = signedInHome();
        // The picture picker asks for storage and camera access.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(home, R.id.user_home_mine_ll);
        UserMineFragment mine = (UserMineFragment) home.fragments[3];
        assertEquals(UserManager.Holder.INSTANCE.getUser().contact.getPhone(), mine.user_mine_phone.getText().toString());
        idleFor(1000); // the picker ignores taps in the first 600 ms after boot
        click(mine.user_mine_head);
        TestApp.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The avatar tap opens the library's picker screen.
        assertTrue(TestApp.started(home).contains("PictureSelector"));
        // the picker answers with one picture
        File picture = File.createTempFile("head", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // The picker's result is delivered by calling its registered result listener directly with
        // one local picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        TestApp.toast("头像更换成功");
        String url = UserManager.Holder.INSTANCE.getUser().contact.getAvatar();
        // The uploaded avatar is served from the replacement's storage path.
        assertTrue(url.startsWith(backend.url() + "cos/"));
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The stored object holds the four bytes written above.
            assertEquals(4, r.body().bytes().length);
        }
        // The backend's user record holds the same avatar URL.
        assertEquals(url, TestApp.call(UserManager.Holder.INSTANCE.getToken(), "/getInfo").getAsJsonObject("user").get("avatar").getAsString());
        click(mine.view.findViewById(R.id.user_mine_logout));
        assertEquals(LoginActivity.class.getName(), TestApp.started(home));
        assertTrue(home.isFinishing());
        // Logging out empties the token and finishes home for the login screen.
        assertEquals("", UserManager.Holder.INSTANCE.getToken());
    }

    @Test
    public void webPagesAboutAndFeedbackOpen() {
        // The login screen opens its agreement page without any sign-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_agreement_text1);
        WebViewActivity licence = TestApp.next(login, WebViewActivity.class);
        // The title bar's second child is its title text.
        assertEquals("用户许可协议", ((TextView) licence.title_bar.getChildAt(1)).getText().toString());
        assertTrue(shadowOf(licence.webView).getLastLoadedUrl().endsWith("used.html"));
        UserHomeActivity home = signedInHome();
        click(home, R.id.user_home_mine_ll);
        UserMineFragment mine = (UserMineFragment) home.fragments[3];
        click(mine.view.findViewById(R.id.user_mine_about));
        AboutActivity about = TestApp.next(home, AboutActivity.class);
        click(about, R.id.about_btn2);
        WebViewActivity privacy = TestApp.next(about, WebViewActivity.class);
        assertTrue(shadowOf(privacy.webView).getLastLoadedUrl().endsWith("privacy.html"));
        click(mine.view.findViewById(R.id.user_mine_kefu));
        WebViewActivity kefu = TestApp.next(home, WebViewActivity.class);
        // The support page's URL carries a visitorId parameter.
        assertTrue(shadowOf(kefu.webView).getLastLoadedUrl().contains("visitorId="));
        click(mine.view.findViewById(R.id.user_mine_feedback));
        TestApp.next(home, FeedbackActivity.class);
        // a page started without a flag shows the address it was given
        WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "https://example.org/a.html")).setup().get();
        assertEquals("https://example.org/a.html", shadowOf(plain.webView).getLastLoadedUrl());
    }

    @Test
    public void anExpiredTokenLeadsToTheReloginDialogAndTheLoginScreen() {
        UserHomeActivity home = signedInHome();
        // A token the backend rejects, so the orders tab's request gets a token error.
        UserManager.Holder.INSTANCE.token = "expired";
        click(home, R.id.user_home_order_ll);
        TestApp.until(() -> home.loadManyDialog != null && home.loadManyDialog.isShowing());
        // Confirming the relogin dialog opens the login screen, finishes home and clears the
        // stored token.
        click(((AlertDialog) home.loadManyDialog).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), TestApp.started(home));
        assertTrue(home.isFinishing());
        assertEquals("", PhoneUtil.getString(AppConstants.TOKEN_KEY));
        // the broadcast while another screen is on top: that screen closes, and the dialog is on the one home
        UserHomeActivity home2 = signedInHome();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Added to the stack by hand, so the broadcast's handling finds a screen above home.
        ActivityStack.activities.add(about);
        LocalBroadcastManager.getInstance(home2).sendBroadcast(new Intent("com.valmetec.massage.token_overdue"));
        TestApp.until(() -> home2.loadManyDialog != null && home2.loadManyDialog.isShowing());
        // The covering screen closes, and no login starts until the dialog is answered.
        assertTrue(about.isFinishing());
        assertEquals(null, TestApp.started(home2));
        // a reply the observer itself takes for a token error
        new LoadingObserver<Object>(false).onError(new ApiException(ErrorCode.TOKEN_NOT_COMMON));
        assertEquals(LoginActivity.class.getName(), TestApp.started(home2));
        assertEquals("", UserManager.Holder.INSTANCE.getToken());
    }

    @Test
    public void aNewerVersionIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        byte[] apk = {'P', 'K', 3, 4, 9, 9};
        // The package is first uploaded to the replacement's storage, where the download will find
        // it.
        String url = backend.url() + "cos/app/massage-1.1.0.apk";
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(apk, MediaType.get("application/vnd.android.package-archive"))).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        // A copy of the default seed whose "app" entry offers version 1.1.0 at the uploaded URL.
        seed.add("app", JsonParser.parseString("{\"version\": 2, \"versionIn\": \"1.1.0\", \"isUpt\": 0, \"url\": \"" + url + "\"}"));
        File seedFile = File.createTempFile("seed", ".json");
        Files.write(seedFile.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // A second server on a free port, so the shared replacement keeps its own seed.
        BackendServer newer = BackendServer.start(0, seedFile.getPath());
        try {
            serverAt(newer.url());
            // AppConfig keeps the files directory of the JVM's first test; this test's one
            AppConfig.apkPath = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "massage.apk").getPath();
            // what Android's package parser says of the installed app and of the downloaded file
            Signature key = new Signature("0a0b0c");
            // The installed app and the downloaded file share a signature, so the check passes.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.valmetec.massage").signatures = new Signature[]{key};
            PackageInfo archive = new PackageInfo();
            archive.packageName = "com.valmetec.massage";
            archive.signatures = new Signature[]{key};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(AppConfig.apkPath, archive);
            grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class).setup().get();
            // The home screen asks for the version on start and offers 1.1.0.
            TestApp.until(() -> home.updateDialog.isShowing());
            assertEquals("1.1.0", home.updateDialog.beta_upgrade_info.getText().toString());
            // The right button downloads the package, checks it and starts the installer.
            click(home.updateDialog.findViewById(R.id.button_right));
            TestApp.until(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent install = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer gets a content URI from the app's file provider.
            assertEquals("com.valmetec.massage.fileProvider", install.getData().getAuthority());
            TestApp.toast("已下载完成");
            // The saved file holds exactly the uploaded bytes.
            assertTrue(Arrays.equals(apk, Files.readAllBytes(Paths.get(AppConfig.apkPath))));
            assertEquals("100%", home.updateDialog.progress_tv.getText().toString());
            // a package signed by another key is refused and removed
            archive.signatures = new Signature[]{new Signature("0d0e0f")};
            click(home.updateDialog.findViewById(R.id.button_right));
            TestApp.toast("安装包校验失败");
            assertNull(shadowOf(home).getNextStartedActivity());
            // The refused file is deleted and no installer is started.
            assertFalse(new File(AppConfig.apkPath).exists());
            assertFalse(home.updateDialog.isShowing());
        } finally {
            // Always stops the second server and points the app back at the replacement, even when
            // an assertion fails.
            newer.stop();
            TestApp.backend();
        }
    }

    // ------------------------------------------------------------ the rules the jobs rest on

    @Test
    public void loginRefusesWhatItCannotSendAndRoutesEachRoleToItsHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without the agreement ticked, login is refused first.
        click(login, R.id.login_btn);
        TestApp.toast("请先阅读并同意《用户协议》以及《隐私协议》");
        click(login, R.id.login_agreement_select_ll);
        // Ticking the agreement is stored in preferences.
        assertTrue(PhoneUtil.getPreferences().getBoolean(AppConstants.AGREEMENT_KEY, false));
        click(login, R.id.login_btn);
        TestApp.toast("请输入您的真实手机号");
        // "1234" is too short for a phone number, so no code is sent.
        login.login_phone.setText("1234");
        click(login, R.id.login_getcode);
        TestApp.toast("请输入正确的手机号！");
        // No countdown was started.
        assertNull(login.disposable);
        String phone = TestApp.phone();
        login.login_phone.setText(phone);
        click(login, R.id.login_btn);
        TestApp.toast("请输入验证码");
        click(login, R.id.login_getcode);
        // A sent code starts a 60-second countdown on the button.
        TestApp.until(() -> text(login, R.id.login_getcode).equals("60S"));
        String code = backend.smsCode(phone);
        click(login, R.id.login_getcode);
        TestApp.toast("请稍后获取");
        // A second tap during the countdown is refused and sends no new code.
        assertEquals(code, backend.smsCode(phone));
        // Picks a code that cannot be the real one: "111111" when the real code happens to be
        // "000000".
        login.login_code.setText("000000".equals(code) ? "111111" : "000000");
        click(login, R.id.login_btn);
        TestApp.toast("验证码错误");
        assertNull(TestApp.started(login));
        // the agent, a massagist still to apply, an approved massagist (also after a restart)
        assertEquals(AgentHomeActivity.class.getName(), TestApp.started(TestApp.login(AGENT)));
        String applying = TestApp.phone(), approved = TestApp.phone();
        // A null hours leaves this one unapproved.
        massagist("待审" + TestApp.seq, applying, null);
        massagist("技师" + TestApp.seq, approved);
        assertEquals(MassagistPetitionActivity.class.getName(), TestApp.started(TestApp.login(applying)));
        assertEquals(MassagistHomeActivity.class.getName(), TestApp.started(TestApp.login(approved)));
        // The user is cleared but the token is kept, as after a restart.
        UserManager.Holder.INSTANCE.user = null;
        PhoneUtil.putBoolean(AppConstants.PRIVACY_AGREED, true);
        assertEquals(MassagistHomeActivity.class.getName(), TestApp.started(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // a user record without roles is a plain user
        UserInfoEntity info = new Gson().fromJson("{\"code\":200,\"user\":{\"userId\":\"9\",\"phonenumber\":\"13900000009\"}}", UserInfoEntity.class);
        LoginActivity plain = Robolectric.buildActivity(LoginActivity.class).setup().get();
        plain.onSucGetUserInfo(info);
        assertEquals(UserHomeActivity.class.getName(), TestApp.started(plain));
        // It gets roles 5, the value a newly registered phone also gets.
        assertEquals(5, UserManager.Holder.INSTANCE.getUser().getRoles());
    }

    @Test
    public void bookingRefusesWhatCannotBeBookedAndOffersOnlyTheTherapistsHours() {
        String name = "技师" + TestApp.seq, resting = "休息" + TestApp.seq, later = "晚班" + TestApp.seq;
        massagist(name, TestApp.phone());
        // Approved but with no hours set.
        massagist(resting, TestApp.phone(), "");
        // Minutes only; LocalTime.toString omits zero seconds, so this reads "HH:mm" and compares
        // with the slot strings.
        String now = LocalTime.now().withSecond(0).withNano(0).toString();
        // Only before 21:00 is there still time left today for slots.
        boolean roomToday = LocalTime.now().isBefore(LocalTime.of(21, 0));
        String today = LocalDate.now().toString();
        // With room, hours run all day today; otherwise they run 00:00-00:30 only, which has
        // passed, so no dates remain.
        massagist(later, TestApp.phone(), roomToday ? hours(today, "00:00", "23:59") : hours(today, "00:00", "00:30"));
        UserHomeActivity home = signedInHome();
        // nothing chosen is no choice
        UserMassagistFragment therapists = therapists(home, name);
        click(therapists.recycler, 0, R.id.item_user_massagist_home_btn);
        SelectProjectActivity select = TestApp.next(home, SelectProjectActivity.class);
        TestApp.until(() -> select.mData.size() == 4);
        click(select, R.id.select_project_submit_order);
        assertFalse(select.isFinishing());
        // Submitting with nothing chosen neither closes the screen nor opens the form.
        assertNull(TestApp.started(select));
        // nor is one taken back to 0
        click(select.recycler, 0, R.id.item_project_select_add);
        click(select.recycler, 0, R.id.item_project_select_minus);
        click(select, R.id.select_project_submit_order);
        assertNull(TestApp.started(select));
        // the form wants an address and a time, and at least one
        click(select.recycler, 0, R.id.item_project_select_add);
        click(select, R.id.select_project_submit_order);
        UserAddOrderActivity form = TestApp.next(select, UserAddOrderActivity.class);
        click(form, R.id.user_add_order_time_project_num_minus);
        // The count cannot go below 1.
        TestApp.toast("项目数量最少为1");
        click(form, R.id.user_add_order_pay);
        TestApp.toast("请先选择服务地址");
        address("王先生", "30.30");
        click(form, R.id.user_add_order_address_ll);
        forResult(form, AddressManagementActivity.class, book -> {
            TestApp.until(() -> book.mData.size() == 1);
            click(book.recycler, 0, 0);
        });
        click(form, R.id.user_add_order_pay);
        // With an address but no time, the pay button is still refused.
        TestApp.toast("请先选择预约时间");
        assertNull(TestApp.started(form));
        // no hours set: nothing to pick; hours under way today: from the next half hour on
        click(bookingForm(home, resting), R.id.user_add_order_time_ll);
        TestApp.toast("该技师暂无可预约时间");
        UserAddOrderActivity evening = bookingForm(home, later);
        if (!roomToday) {
            assertTrue(evening.riqi.isEmpty());
            return;
        }
        List<String> slots = evening.xiaoshi.get(today);
        // The first slot lies after now. For example, at 14:07 the first slot is 14:30.
        assertTrue(slots.get(0).compareTo(now) > 0);
        // It lies within the next half hour: 14:30 minus 31 minutes is 13:59, before 14:07.
        assertTrue(LocalTime.parse(slots.get(0)).minusMinutes(31).isBefore(LocalTime.parse(now)));
        // The last half hour that fits before 23:59 is 23:30.
        assertEquals("23:30", slots.get(slots.size() - 1));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        String mId = massagist("技师" + TestApp.seq, TestApp.phone());
        signedInHome();
        String sn = order(mId);
        UserOrderDetailsActivity details = orderScreen(sn);
        TestApp.until(() -> text(details, R.id.user_order_details_order_code).equals(sn));
        // The payment answers unpaid, and the screen goes on to the orders tab.
        details.setZfbPay();
        UserHomeActivity orders = opened(details, UserHomeActivity.class);
        // showIndex 2 is the orders tab.
        assertEquals(2, orders.showIndex);
        UserOrderFragment list = (UserOrderFragment) orders.fragments[2];
        TestApp.until(() -> list.mData.size() == 1);
        // The order's payStatus is still 0.
        assertEquals(0, list.mData.get(0).getPayStatus());
    }
}
