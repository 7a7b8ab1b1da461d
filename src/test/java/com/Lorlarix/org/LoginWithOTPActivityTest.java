/*
 * Robolectric tests of LoginWithOTPActivity's two steps: sending a code to the typed address, then
 * logging in with that code. start builds the screen with an optional Intent and types a user
 * name. sendCode taps send and waits until the send button is hidden. lastMail reads the outbox's
 * newest line as a space-separated address and code. The tests cover field visibility, login
 * targets chosen by the "screen" extra, empty-input toasts and the two links.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginWithOTPActivityTest {

    /**
     * Kept in a field because the lambda in sendCode reads it and each call to start replaces it.
     */
    private LoginWithOTPActivity activity;

    private void start(Intent intent, String user) {
        activity = Robolectric.buildActivity(LoginWithOTPActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edUserName)).setText(user);
    }

    private void sendCode() throws Exception {
        activity.findViewById(R.id.btnSendOTP).performClick();
        // The send button goes GONE only once the reply is handled, so waiting on it orders the
        // toast check and the outbox read after the call.
        ServiceWait.until(() -> activity.findViewById(R.id.btnSendOTP).getVisibility() == View.GONE);
    }

    private static String[] lastMail() throws Exception {
        // The path is relative to the test run's working directory, and the last line is taken as
        // the newest mail. An empty file makes get(-1) throw.
        List<String> outbox = Files.readAllLines(Paths.get("stubs/society-service/run/outbox.txt"));
        return outbox.get(outbox.size() - 1).split(" ");
    }

    @Test
    public void sendOtpShowsTheCodeFieldAndLogin() throws Exception {
        start(null, "asha@society.example");
        // The edPassword field, reused for the code, stays hidden until a code has been sent.
        assertEquals(View.GONE, activity.findViewById(R.id.edPassword).getVisibility());
        sendCode();
        assertEquals("Otp has been sent to your email id.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edPassword).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvResendOtp).getVisibility());
    }

    @Test
    public void mailedCodeLogsIn() throws Exception {
        // A "screen" of "chat" must lead to ChatFragment after the code login.
        start(new Intent().putExtra("screen", "chat"), "vikram@society.example");
        sendCode();
        String[] mail = lastMail();
        assertEquals("vikram@society.example", mail[0]);
        ((EditText) activity.findViewById(R.id.edPassword)).setText(mail[1]);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent next = ServiceWait.nextStarted(activity);
        assertEquals(ChatFragment.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void extrasWithoutScreenLogInToTheDashboard() throws Exception {
        start(new Intent().putExtra("ID", "2422"), "asha@society.example");
        sendCode();
        ((EditText) activity.findViewById(R.id.edPassword)).setText(lastMail()[1]);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent next = ServiceWait.nextStarted(activity);
        assertEquals(FrmAiosDashboard.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyUsernameOrCodeIsReported() {
        start(null, "");
        // An empty user name is rejected without a call, so the toast is read at once.
        activity.findViewById(R.id.btnSendOTP).performClick();
        assertEquals("Please enter email id", ShadowToast.getTextOfLatestToast());
        // A fresh screen is started so the login button's empty-code check runs with no code
        // typed.
        start(null, "asha@society.example");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirScreens() {
        start(new Intent().putExtra("screen", "mybadge"), "");
        activity.findViewById(R.id.tvAppSupport).performClick();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrmTeamMembers.class.getName(), support.getComponent().getClassName());
        assertEquals("2422", support.getStringExtra("ID"));

        // The member-login link passes the "screen" extra on to LoginActivity and finishes this
        // screen.
        activity.findViewById(R.id.tvLoginWithMem).performClick();
        Intent password = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("mybadge", password.getStringExtra("screen"));
        assertTrue(activity.isFinishing());
    }
}
