/*
 * Checks, against a local MockWebServer, that ApiClient's three request styles (GET with query,
 * URL-encoded form and JSON body) reach the server as given and carry the token, origin and
 * signature headers. start binds the server, publishes its URL in a system property and nulls the
 * cached Retrofit and ApiClient instances so the next getInstance is built against this run's
 * port. send queues one canned reply, subscribes, waits for both the request and the parsed reply,
 * checks the headers every style must share and hands back the recorded request for style-specific
 * assertions.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.google.gson.JsonObject;

import app.base.AppConstants;
import app.network.client.ApiClient;
import app.network.client.RetrofitProvider;
import io.reactivex.rxjava3.core.Observable;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port, so runs never clash on a fixed one.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // url("/") yields scheme, loopback host, the chosen port and a trailing slash; it is set
        // before the singletons are nulled so a client built afterwards can see it.
        System.setProperty("massage.baseUrl", server.url("/").toString());
        // Without nulling, a previous test's client would still target a server that has already
        // been shut down.
        RetrofitProvider.retrofit = null;
        // The test expects this exact stored token in the Authorization header; commit writes
        // synchronously, so the value is in place before the first request.
        ApiClient.instance = null;
        PhoneUtil.getPreferences().edit().putString(AppConstants.TOKEN_KEY, "tok-1").commit();
        // Emptying the in-memory token means a token left by an earlier test cannot be the one
        // that passes the Authorization check.
        UserManager.Holder.INSTANCE.token = "";
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        System.clearProperty("massage.baseUrl");
        // Cleared again so nothing later reuses a Retrofit bound to the closed port.
        RetrofitProvider.retrofit = null;
    }

    private RecordedRequest send(Observable<JsonObject> call) throws Exception {
        // The reply's data value 7 is what the assertion below expects once the client has
        // processed the reply.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":7}"));
        AtomicReference<JsonObject> got = new AtomicReference<>();
        // The result may arrive on another thread or be posted to the main looper, so it is held
        // in an AtomicReference and polled below.
        call.subscribe(got::set);
        // Blocks for up to 5 seconds; if no request arrives it returns null and the header checks
        // then throw.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Robolectric's main looper is paused, so each pass idles it to run posted callbacks; the
        // loop gives up after 5 seconds, and got then stays null.
        for (long end = System.currentTimeMillis() + 5000; got.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(7, got.get().get("data").getAsInt());
        assertEquals("tok-1", request.getHeader("Authorization"));
        assertEquals("android", request.getHeader("heiqingting-from"));
        assertEquals(PhoneUtil.getHqtSign(AppConstants.AppContent), request.getHeader("hqtSign"));
        return request;
    }

    /**
     * A fresh map each call whose one value is non-ASCII, so each style's encoding is exercised.
     */
    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("city", "深圳");
        return params;
    }

    @Test
    public void queryFormAndJsonReachTheServerAsSent() throws Exception {
        RecordedRequest get = send(ApiClient.getInstance().fetchWithQuery("/ts/nearbyjc", params()));
        assertEquals("GET", get.getMethod());
        assertEquals("深圳", get.getRequestUrl().queryParameter("city"));

        RecordedRequest form = send(ApiClient.getInstance().postForm("/m/dataStatis", params()));
        String body = form.getBody().readUtf8();
        assertTrue(form.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The form body holds the city percent-encoded as UTF-8 and also carries a hqtSign field.
        assertTrue(body.contains("city=%E6%B7%B1%E5%9C%B3") && body.contains("hqtSign="));

        RecordedRequest json = send(ApiClient.getInstance().postJson("/ta/add", params()));
        assertTrue(json.getHeader("Content-Type").startsWith("application/json"));
        // The JSON body is exactly the map, with no signature field added, unlike the form body.
        assertEquals("{\"city\":\"深圳\"}", json.getBody().readUtf8());
        assertEquals("/ta/add", json.getPath());
    }
}
