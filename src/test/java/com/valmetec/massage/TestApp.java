package com.valmetec.massage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.luck.picture.lib.utils.DoubleUtils;
import app.common.loading.LoadingDialog;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import com.valmetec.massage.ui.activitys.LoginActivity;

import app.network.client.ApiClient;
import app.network.client.RetrofitProvider;
import backend.BackendServer;

/**
 * Test support: the backend replacement (one per JVM, the app pointed at it) and calls to it as
 * other phones make them, waiting for replies on the main looper, following the app's navigation,
 * reading and tapping views, and screenshots.
 */
public final class TestApp {
    private static BackendServer server;
    static final OkHttpClient HTTP = new OkHttpClient();
    /** The token of each phone signed in by signIn; the backend never drops one. */
    private static final Map<String, String> tokens = new HashMap<>();
    static int seq = (int) (System.nanoTime() % 1000000);

    public static synchronized BackendServer backend() {
        if (server == null) server = BackendServer.start(Integer.getInteger("port", 0));
        System.setProperty("massage.baseUrl", server.url());
        System.setProperty("cos.endpoint", server.url() + "cos");
        RetrofitProvider.retrofit = null;
        ApiClient.instance = null;
        return server;
    }

    /** Before each test: the app as a fresh start leaves it, whatever earlier tests left behind. */
    public static void fresh() throws ReflectiveOperationException {
        // ButterKnife's click debouncing is re-enabled by a runnable that an earlier test's looper may have dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The picture picker ignores a second open within 600 ms of the last, on a clock each test starts again.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.set(null, 0L);
        // Screens of earlier tests stay registered for broadcasts (a token expiry) and in the activity stack.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"mReceivers", "mActions"}) {
            Field receivers = LocalBroadcastManager.class.getDeclaredField(name);
            receivers.setAccessible(true);
            ((Map<?, ?>) receivers.get(broadcasts)).clear();
        }
        ActivityStack.getInstance();
        ActivityStack.activities.clear();
        TestApp.backend();
        UserManager.Holder.INSTANCE.clearUser();
        PhoneUtil.getPreferences().edit().clear().commit();
        LoadingDialog.getInstance().dismiss();
    }

    /**
     * After each test: waits for the app's HTTP calls to end, then stops RxJava's schedulers (the
     * login countdown's timer with them) and starts them again, so nothing the test started posts
     * to the main looper after it, when the next test's set-up runs that looper.
     */
    public static void settle() {
        if (RetrofitProvider.retrofit != null) {
            Dispatcher calls = ((OkHttpClient) RetrofitProvider.retrofit.callFactory()).dispatcher();
            until(() -> calls.runningCallsCount() == 0);
        }
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** A phone number nobody has used yet; seq is its number, for names that must be unique too. */
    public static String phone() {
        return String.format("1370%07d", ++seq);
    }

    /** POSTs the pairs as JSON to the backend replacement, as another phone would; its answer, whatever the code. */
    public static JsonObject post(String token, String path, Object... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        Request.Builder b = new Request.Builder().url(backend().url() + path.substring(1))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null) b.header("Authorization", token);
        try (Response r = HTTP.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** As post (setting up the other roles' side); fails unless the backend answers 200. */
    public static JsonObject call(String token, String path, Object... kv) {
        JsonObject o = post(token, path, kv);
        if (o.get("code").getAsInt() != 200) throw new AssertionError(path + " -> " + o);
        return o;
    }

    /** The phone's token: signed in with an SMS code (registered as a user first if the phone is new), once. */
    public static String signIn(String phone) {
        if (tokens.containsKey(phone)) return tokens.get(phone);
        boolean known = post(null, "/sms/msgSend", "mobile", phone, "msgType", 12).get("code").getAsInt() == 200;
        if (!known) call(null, "/sms/msgSend", "mobile", phone, "msgType", 13);
        JsonObject o = call(null, known ? "/login" : "/t/register", "phoneNumber", phone, "code", backend().smsCode(phone));
        tokens.put(phone, o.get("token").getAsString());
        return tokens.get(phone);
    }

    /** Pays the order as the payment service would (the app's Alipay stand-in answers unpaid): the trade, then Alipay's notice. */
    public static void paid(String token, String orderSn) {
        call(token, "/ot/pay/alipay", "orderSn", orderSn);
        backend().alipayPaid(orderSn);
    }

    /** Runs the main looper until the condition holds (replies arrive from io threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in on the real login screen: asks for a code, reads it from the backend's log, ticks
     * the agreement and logs in. Returns the login screen once it has opened the next one.
     */
    public static LoginActivity login(String phone) {
        BackendServer backend = backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.login_phone.setText(phone);
        login.login_getcode.performClick();
        until(() -> login.login_getcode.getText().toString().endsWith("S"));
        login.login_code.setText(backend.smsCode(phone));
        if (!login.login_agreement_select.isChecked()) login.findViewById(R.id.login_agreement_select_ll).performClick();
        until(() -> true);
        login.findViewById(R.id.login_btn).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + (intent == null ? "nothing" : intent.getComponent().getClassName()));
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /** The class name of the activity the given one started last (taken off its list), or null. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the toast, which the app posts through an io thread. */
    public static void toast(String expected) {
        until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    /** Clicks once ButterKnife's debouncing lets clicks through again. */
    public static void click(View view) {
        until(() -> true);
        view.performClick();
    }

    /** The view of a list's row, the list laid out as on a phone, tall enough to show every row the tests use. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Draws the activity and a dialog over it into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, w, h, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) draw(dialog.getWindow().getDecorView(), canvas, w, h, true);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    private static void draw(View view, Canvas canvas, int w, int h, boolean centred) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, view.getMeasuredHeight());
        int save = canvas.save();
        if (centred) {
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate(0, (h - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restoreToCount(save);
    }
}
