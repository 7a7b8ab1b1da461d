/*
 * Robolectric tests of LoginActivity. loginAs builds the screen with an optional Intent, types a
 * user name and password, then taps login. The tests check four things: a good password login
 * saves the session in the "CLOUD" preferences and opens the dashboard; a "screen" extra picks
 * another target; a wrong password, missing input or no network is reported by a toast; and the
 * links start their screens with the expected extras.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity loginAs(Intent intent, String user, String password) {
        // setup runs create, start and resume, so the fields and button exist before text is
        // typed.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edUserName)).setText(user);
        ((EditText) activity.findViewById(R.id.edPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheDashboard() throws Exception {
        LoginActivity activity = loginAs(null, "asha@society.example", "Asha#2024");
        // The login reply comes from a background call, so the started Intent is read through
        // ServiceWait rather than straight from the shadow.
        Intent next = ServiceWait.nextStarted(activity);
        assertEquals(FrmAiosDashboard.class.getName(), next.getComponent().getClassName());
        // The login screen must have finished itself after starting the dashboard.
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = activity.getSharedPreferences("CLOUD", Context.MODE_PRIVATE);
        // These six values can be read back with Utils.getStringPref(context, key, "CLOUD").
        // "islogin" is stored as the string "1", not as a boolean.
        assertEquals("dash", prefs.getString("SCREEN", null));
        assertEquals("57", prefs.getString("UID", null));
        assertEquals("Delegate", prefs.getString("usertype", null));
        assertEquals("D0057", prefs.getString("barcode", null));
        assertEquals("Asha Rao", prefs.getString("name", null));
        assertEquals("1", prefs.getString("islogin", null));
    }

    @Test
    public void badgeScreenOpensTheMembersBadgePage() throws Exception {
        // A "screen" extra of "badge" sends the user to BrowserActivity on a badge page instead of
        // the dashboard; the page's id query is the member's id.
        Intent intent = new Intent().putExtra("screen", "badge");
        Intent next = ServiceWait.nextStarted(loginAs(intent, "vikram@society.example", "V1kram!"));
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.society.example/mobilepages/badge.aspx?id=58", next.getStringExtra("url"));

        // The same Intent then starts BrowserActivity, to check that it takes the given title and
        // loads the url into its WebView, the content view's only child.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        assertEquals("My Badge", browser.getTitle());
        WebView webView = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(next.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void extrasWithoutScreenLogInToTheDashboard() throws Exception {
        // Extras without a "screen" key must still lead to the dashboard, so the target depends on
        // "screen" alone, not on whether any extras exist.
        Intent intent = new Intent().putExtra("ID", "2422");
        Intent next = ServiceWait.nextStarted(loginAs(intent, "asha@society.example", "Asha#2024"));
        assertEquals(FrmAiosDashboard.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity activity = loginAs(null, "asha@society.example", "V1kram!");
        // The refusal toast comes after the background check, so the test waits for a toast before
        // comparing its text and checking that nothing started.
        ServiceWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid Username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheirScreens() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("screen", "poll")).setup().get();
        activity.findViewById(R.id.tvForgetPass).performClick();
        Intent forgot = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("http://www.society.example/mem-forgot-pass.php", forgot.getStringExtra("url"));
        assertEquals("Forgot Password?", forgot.getStringExtra("title"));

        activity.findViewById(R.id.tvAppSupport).performClick();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrmTeamMembers.class.getName(), support.getComponent().getClassName());
        // The support link sends an "ID" of "2422" although the starting Intent carried no "ID",
        // so that value does not come from the incoming extras.
        assertEquals("2422", support.getStringExtra("ID"));

        // The OTP link passes the incoming "screen" extra on and finishes this screen, so the
        // chosen target survives the switch of login method.
        activity.findViewById(R.id.tvOtpLogin).performClick();
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginWithOTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("poll", otp.getStringExtra("screen"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingInputOrNetworkIsReported() {
        // Empty fields are rejected without a call, so these toasts are read at once, with no
        // waiting.
        loginAs(null, "", "secret");
        assertEquals("Please enter email id", ShadowToast.getTextOfLatestToast());
        loginAs(null, "asha@society.example", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network reported, the login stops with a toast and starts no screen.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity activity = loginAs(null, "asha@society.example", "Asha#2024");
        assertEquals("You are not connected to internet kindly connect and try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
