package com.valmetec.massage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.massage.ui.activitys.user.UserHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, against the backend replacement: the launcher activity with
 * fresh preferences shows the privacy dialog (screenshot launch.png); agreeing opens the user home,
 * whose projects come from the backend (screenshot home.png). With -Dphone it then signs in with
 * that phone on the login screen and shows the home of its role (screenshot signed-in.png). Not in
 * the normal suite:
 *   mvn -B test -Dtest=AppLauncher [-Dport=8080] [-Dphone=13800000001]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("Backend replacement at " + TestApp.backend().url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.until(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("Launched -> " + TestApp.screenshot(main, "launch").getAbsolutePath());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.agree).performClick();
        UserHomeActivity home = TestApp.next(main, UserHomeActivity.class);
        RecyclerView projects = home.findViewById(R.id.recycler);
        TestApp.until(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0);
        System.out.println("Agreed -> " + TestApp.screenshot(home, "home").getAbsolutePath());
        String phone = System.getProperty("phone");
        if (phone != null) {
            Intent next = shadowOf(TestApp.login(phone)).getNextStartedActivity();
            Activity signedIn = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            TestApp.until(() -> true);
            System.out.println("Signed in -> " + TestApp.screenshot(signedIn, "signed-in").getAbsolutePath());
        }
    }
}
