/*
 * Runs hand-built reply objects through ResponseMapper and checks which replies pass on as values
 * and which become ApiException or ServerException errors, and with which codes and messages.
 * listen zeroes the static AppConfig.lastCode before each test and registers a local receiver that
 * records the actions of two broadcasts. map parses a JSON string, applies the mapper and
 * subscribes a TestObserver, so each assertion reads the outcome of one reply. Because lastCode is
 * static, the result for a reply can depend on the replies mapped before it in the same test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.common.AppConfig;
import app.network.client.ResponseMapper;
import app.network.error.ApiException;
import app.network.error.ServerException;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseMapperTest {
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void listen() {
        // Static, so it outlives each test; a 401 left from an earlier test would turn the first
        // 401 in aSecond401InARowIsAServerError into the second one.
        AppConfig.lastCode = 0;
        Context context = RuntimeEnvironment.getApplication();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("com.valmetec.massage.token_overdue");
        filter.addAction("com.valmetec.massage.load_many");
        // LocalBroadcastManager delivers through the main looper, so the broadcast checks idle
        // that looper first.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @SuppressWarnings("unchecked")
    private TestObserver<JsonObject> map(String json) throws Throwable {
        JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
        // apply's result is cast to Observable, and test() subscribes a TestObserver that records
        // values and errors for the assertions.
        return ((Observable<JsonObject>) new ResponseMapper().apply(reply)).test();
    }

    @Test
    public void codes200And700PassTheReplyOn() throws Throwable {
        map("{\"code\":200,\"msg\":\"ok\",\"data\":1}").assertValue(r -> r.get("data").getAsInt() == 1);
        // A reply with code 700 also passes through, and the mapper leaves 700 in lastCode.
        map("{\"code\":700,\"msg\":\"new\"}").assertValueCount(1);
        assertEquals(700, AppConfig.lastCode);
    }

    @Test
    public void failuresBecomeTheErrorsTheObserversHandle() throws Throwable {
        // Replies that use "state" and "message" instead of "code" and "msg" are read too; the
        // state number becomes a String code on the ServerException.
        map("{\"state\":3,\"message\":\"bad\"}").assertError(e -> e instanceof ServerException
                && ((ServerException) e).code.equals("3") && e.getMessage().equals("bad"));
        // A 401 given under "status" maps to errorCode -1 like a first 401 under "code".
        map("{\"status\":401}").assertError(e -> ((ApiException) e).errorCode == -1);
        map("{\"code\":4005,\"msg\":\"x\"}").assertError(e -> ((ApiException) e).errorCode == 4005);
        // 4001 surfaces with errorCode 4005, the same as 4005 itself.
        map("{\"code\":4001,\"msg\":\"x\"}").assertError(e -> ((ApiException) e).errorCode == 4005);
        map("{\"code\":4006,\"msg\":\"x\"}").assertError(e -> ((ApiException) e).errorCode == 4006);
        map("{\"code\":500,\"msg\":\"boom\"}").assertError(e -> ((ServerException) e).code.equals("500")
                && e.getMessage().equals("boom"));
        // A reply with no code at all becomes errorCode 9999.
        map("{\"msg\":\"no code\"}").assertError(e -> ((ApiException) e).errorCode == 9999);
        // Lets the queued local broadcasts run; the checks only require that some of the failures
        // above sent each of the two actions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts.contains("com.valmetec.massage.token_overdue"));
        assertTrue(broadcasts.contains("com.valmetec.massage.load_many"));
    }

    @Test
    public void aSecond401InARowIsAServerError() throws Throwable {
        map("{\"code\":401,\"msg\":\"x\"}").assertError(e -> ((ApiException) e).errorCode == -1);
        // lastCode still holds the first 401, so the repeat is reported as a ServerException
        // instead of errorCode -1.
        map("{\"code\":401,\"msg\":\"x\"}").assertError(e -> e instanceof ServerException);
    }
}
