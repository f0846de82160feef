package com.valmetec.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.valmetec.massage.ui.activitys.agent.AgentHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;

import app.base.AppConstants;
import app.user.UserProfile;
import support.common.data.codec.util.SerializeUtil;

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
        ShadowDialog.getLatestDialog().findViewById(R.id.quit).performClick();
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void agreeingOpensTheUserHomeAndIsRemembered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        TestApp.next(main, UserHomeActivity.class);
        assertTrue(PhoneUtil.getPreferences().getBoolean(AppConstants.PRIVACY_AGREED, false));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.next(again, UserHomeActivity.class);
    }

    private static Activity startSignedInAs(String role, int massagistFrom) {
        UserManager.Holder.INSTANCE.clearUser();
        UserProfile profile = new UserProfile();
        profile.roleNames = new String[]{role};
        profile.contact = new UserProfile.ContactInfo("", "9", "u", "13900000009", "0", "", "330100");
        PhoneUtil.getPreferences().edit().putBoolean(AppConstants.PRIVACY_AGREED, true)
                .putString(AppConstants.TOKEN_KEY, "t").putString(AppConstants.USER_KEY, SerializeUtil.serialize(profile))
                .putInt(AppConstants.MASSAGIST_FROM, massagistFrom).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aStoredLoginRoutesByRole() {
        assertEquals(UserHomeActivity.class.getName(), TestApp.started(startSignedInAs("common", 0)));
        assertEquals(MassagistHomeActivity.class.getName(), TestApp.started(startSignedInAs("massagist", 1)));
        assertEquals(AgentHomeActivity.class.getName(), TestApp.started(startSignedInAs("agent2", 0)));
    }

    @Test
    public void aMassagistNotYetApprovedIsSignedOut() {
        assertEquals(UserHomeActivity.class.getName(), TestApp.started(startSignedInAs("massagist", 0)));
        assertEquals("", PhoneUtil.getString(AppConstants.TOKEN_KEY));
        assertTrue(PhoneUtil.getPreferences().getBoolean(AppConstants.PRIVACY_AGREED, false));
    }
}
