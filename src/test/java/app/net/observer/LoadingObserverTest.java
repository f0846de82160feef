/*
 * Checks how LoadingObserver.onError reports failures. The tests cover which errors raise a toast
 * and with what text, and that a "HTTP 403" message also sends the token_overdue local broadcast.
 * They also check that onErrorShow receives "" for an exception with no message. Each check runs
 * one onError through toastAfter, which polls the main looper for a toast.
 */
package app.net.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import app.network.error.ApiException;
import app.network.error.ErrorCode;
import app.network.error.ServerException;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingObserverTest {

    /**
     * Resets toasts and runs onError on a fresh observer. It then tries up to 50 rounds of a 10 ms
     * sleep plus a main-looper idle, about half a second, and returns the toast text. A null
     * result means the error stayed silent.
     */
    private static String toastAfter(Throwable error) throws InterruptedException {
        ShadowToast.reset();
        new LoadingObserver<Object>(false).onError(error);
        // The toast may be posted to the main looper rather than shown at once, hence the polling.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void serverErrorsShowTheirMessageButTokenCodesStaySilent() throws Exception {
        assertEquals("boom", toastAfter(new ServerException("boom", "500")));
        assertEquals("bad phone", toastAfter(new ServerException("bad phone", "400")));
        // Code "4005" and an empty code both produce no toast, unlike "500" and "400" above.
        assertNull(toastAfter(new ServerException("x", "4005")));
        assertNull(toastAfter(new ServerException("x", "")));
        // An ApiException built from NOT_SERVER_ERROR is also silent.
        assertNull(toastAfter(new ApiException(ErrorCode.NOT_SERVER_ERROR)));
    }

    @Test
    public void otherErrorsShowTheirMessageAnd403SignsOut() throws Exception {
        List<String> actions = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is registered before any error runs, so the broadcast from the 403 case is
        // caught.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                actions.add(intent.getAction());
            }
        }, new IntentFilter("com.valmetec.massage.token_overdue"));
        assertEquals("timeout", toastAfter(new RuntimeException("timeout")));
        // An EOFException produces no toast even though it has a message.
        assertNull(toastAfter(new EOFException("end")));
        // A "HTTP 403" message is replaced by the fixed re-login text rather than shown as is.
        assertEquals("登录已过期，请重新登录！", toastAfter(new RuntimeException("HTTP 403")));
        // Checked after toastAfter has idled the main looper, which lets the local broadcast be
        // delivered.
        assertTrue(actions.contains("com.valmetec.massage.token_overdue"));
    }

    @Test
    public void anErrorWithoutAMessageStillReachesTheScreen() {
        List<String> shown = new ArrayList<>();
        // Overriding onErrorShow captures the text directly instead of through a toast.
        new LoadingObserver<Object>(false) {
            @Override
            public boolean onErrorShow(String msg) {
                shown.add(msg);
                return true;
            }
        }.onError(new java.net.SocketTimeoutException());
        // SocketTimeoutException carries no message, and the observer still hands onErrorShow an
        // empty string rather than null.
        assertEquals(java.util.Collections.singletonList(""), shown);
    }
}
