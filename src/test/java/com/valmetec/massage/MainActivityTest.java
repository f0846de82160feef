/*
 * Robolectric tests of the launcher MainActivity. On fresh preferences it shows a consent dialog
 * whose quit button closes the app, while agreeing stores PRIVACY_AGREED and opens the user home.
 * A stored login is routed by its role, and a massagist with MASSAGIST_FROM 0 is signed out to the
 * user home instead. Preferences are written directly by startSignedInAs before each launch, so
 * MainActivity reads them during setup. Other tests cover the permission request for another
 * request code and the clickable links in the massagist consent dialog.
 */
package com.valmetec.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.valmetec.massage.ui.activitys.agent.AgentHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;
import com.valmetec.massage.ui.activitys.web.WebViewActivity;
import com.valmetec.massage.ui.dialog.SecretDialog2;

import app.base.AppConstants;
import app.user.UserProfile;
import app.common.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestApp.fresh();
    }

    @After
    public void settle() {
        TestApp.settle();
    }

    @Test
    public void freshStartAsksForConsentAndRefusingCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The quit button of the consent dialog finishes the launcher without starting any screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.quit).performClick();
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void agreeingOpensTheUserHomeAndIsRemembered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        TestApp.next(main, UserHomeActivity.class);
        // Agreeing persists the consent flag in the preferences.
        assertTrue(PhoneUtil.getPreferences().getBoolean(AppConstants.PRIVACY_AGREED, false));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second launch skips the dialog and goes straight to the user home because the flag is
        // now stored.
        TestApp.next(again, UserHomeActivity.class);
    }

    @Test
    public void aPermissionMissingForAnotherCodeIsAskedFor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera permission is missing for request code 7. The main looper is idled next so
        // that the request is actually dispatched before it is checked.
        main.isEasyPermissions(7, new String[]{Manifest.permission.CAMERA});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theMassagistConsentDialogLinksOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecretDialog2 dialog = new SecretDialog2(main);
        dialog.show();
        // The dialog's content text carries the links as ClickableSpan objects, read here from the
        // Spanned text.
        Spanned text = (Spanned) dialog.contentView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links are expected. The first covers 《技师入驻协议》, and clicking the second opens
        // WebViewActivity with flag "yinsi".
        assertEquals(2, links.length);
        assertEquals("《技师入驻协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[1].onClick(dialog.contentView);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("yinsi", page.getStringExtra("flag"));
    }

    /**
     * Builds a stored login with one role and a massagistFrom value, then launches MainActivity
     * against it. The stored user is cleared first so that the in-memory user does not mask the
     * preferences.
     */
    private static Activity startSignedInAs(String role, int massagistFrom) {
        UserManager.Holder.INSTANCE.clearUser();
        UserProfile profile = new UserProfile();
        profile.roleNames = new String[]{role};
        profile.contact = new UserProfile.ContactInfo("", "9", "u", "13900000009", "0", "", "330100");
        // The preferences get the consent flag, a token, the user as JSON and the massagistFrom
        // value. commit writes them synchronously, so they are present when setup runs.
        PhoneUtil.getPreferences().edit().putBoolean(AppConstants.PRIVACY_AGREED, true)
                .putString(AppConstants.TOKEN_KEY, "t").putString(AppConstants.USER_KEY, AppContextHolder.toJson(profile))
                .putInt(AppConstants.MASSAGIST_FROM, massagistFrom).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aStoredLoginRoutesByRole() {
        // A "common" user goes to the user home, a massagist with massagistFrom 1 to the massagist
        // home, and an agent2 to the agent home.
        assertEquals(UserHomeActivity.class.getName(), TestApp.started(startSignedInAs("common", 0)));
        assertEquals(MassagistHomeActivity.class.getName(), TestApp.started(startSignedInAs("massagist", 1)));
        assertEquals(AgentHomeActivity.class.getName(), TestApp.started(startSignedInAs("agent2", 0)));
    }

    @Test
    public void aMassagistNotYetApprovedIsSignedOut() {
        // A massagist with massagistFrom 0 lands on the user home with the token cleared to "",
        // while the consent flag survives the sign-out.
        assertEquals(UserHomeActivity.class.getName(), TestApp.started(startSignedInAs("massagist", 0)));
        assertEquals("", PhoneUtil.getString(AppConstants.TOKEN_KEY));
        assertTrue(PhoneUtil.getPreferences().getBoolean(AppConstants.PRIVACY_AGREED, false));
    }
}
