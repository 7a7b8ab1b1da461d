/*
 * Robolectric tests of MonitoringActivitySearch, which lists the points near the beacon named by
 * the "near_minorId" extra and shows directions for a tapped point. startAtBeacon builds the
 * screen and, when an id is given, waits for the list adapter. tapAndWaitForDialog taps a row and
 * waits for either a direction dialog or a toast. DownNetwork replaces the process-wide
 * ProxySelector so requests can fail on demand. Every test that installs it restores the saved
 * default in a finally block, so later tests are not affected.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MonitoringActivitySearchTest {

    /**
     * Captured when the class loads, before any test swaps the default, so each test can restore
     * the real selector.
     */
    private static final ProxySelector NETWORK = ProxySelector.getDefault();

    private MonitoringActivitySearch activity;
    private ListView list;

    private void startAtBeacon(String minorId) throws Exception {
        activity = Robolectric.buildActivity(MonitoringActivitySearch.class,
                new Intent().putExtra("near_minorId", minorId)).setup().get();
        list = activity.findViewById(R.id.listview);
        // With no id, the adapter stays null, so waiting for it would never end.
        if (minorId != null) {
            ServiceWait.until(() -> list.getAdapter() != null);
        }
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static AlertDialog tapAndWaitForDialog(ListView list, int position) throws Exception {
        // getView makes a fresh row view rather than the one on screen; the test relies on the
        // adapter attaching the click handler to every view it makes.
        list.getAdapter().getView(position, null, list).findViewById(R.id.linearlayout).performClick();
        // Either outcome ends the wait: a point with directions opens a dialog with a narration
        // view, and one without shows a toast.
        ServiceWait.until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.narration) != null
                || ShadowToast.getTextOfLatestToast() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsThePointsOfTheBeaconAndTurnsBluetoothOn() throws Exception {
        // Bluetooth starts disabled, so the later assertion shows that opening the screen turns it
        // on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        startAtBeacon("101");
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("Main Hall", text(adapter.getView(0, null, list), R.id.pointname));
        assertEquals("Registration Desk", text(adapter.getView(1, null, list), R.id.pointname));
        assertEquals("Cafeteria", text(adapter.getView(2, null, list), R.id.pointname));
    }

    @Test
    public void tappedPointShowsItsFirstDirection() throws Exception {
        startAtBeacon("101");
        AlertDialog dialog = tapAndWaitForDialog(list, 0);
        assertTrue(dialog.isShowing());
        assertEquals("Main Hall", text(dialog.getWindow().getDecorView(), R.id.pointname));
        assertEquals("Walk straight for 20 metres; the Main Hall doors are on your left.",
                text(dialog.getWindow().getDecorView(), R.id.narration));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pointWithoutDirectionsToasts() throws Exception {
        startAtBeacon("101");
        tapAndWaitForDialog(list, 2);
        assertEquals("Try Again..No Direction Available", ShadowToast.getTextOfLatestToast());
    }

    /** A network that is down: each request waits until open counts down, then fails. */
    private static final class DownNetwork extends ProxySelector {
        /**
         * One count holds every select call until countDown. After that, each call throws at once.
         */
        final CountDownLatch open = new CountDownLatch(1);

        public List<Proxy> select(URI uri) {
            try {
                open.await();
            } catch (InterruptedException e) {
            }
            // Throwing instead of returning a proxy list makes each request through this selector
            // fail.
            throw new IllegalArgumentException("network down");
        }

        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    @Test
    public void failedRequestShowsNoEarlierReply() throws Exception {
        startAtBeacon("101");
        // The first tap's dialog, which has a narration view, is closed here. The final check
        // shows that the failed request leaves a latest dialog without that view, so the earlier
        // reply's directions are not shown again.
        tapAndWaitForDialog(list, 0).findViewById(R.id.ok).performClick();
        DownNetwork down = new DownNetwork();
        // The latch is opened before the selector is installed, so the failing request ends at
        // once instead of blocking.
        down.open.countDown();
        ProxySelector.setDefault(down);
        try {
            list.getAdapter().getView(1, null, list).findViewById(R.id.linearlayout).performClick();
            // The progress dialog closing marks the end of the failed request.
            ServiceWait.until(() -> !activity.pDialog.isShowing());
        } finally {
            ProxySelector.setDefault(NETWORK);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.narration));
    }

    @Test
    public void closingDuringARequestClosesItsProgressDialog() {
        DownNetwork down = new DownNetwork();
        // The latch stays closed here, so the screen's first request is still blocked in select
        // when destroy runs.
        ProxySelector.setDefault(down);
        try {
            activity = Robolectric.buildActivity(MonitoringActivitySearch.class,
                    new Intent().putExtra("near_minorId", "101")).setup().destroy().get();
            assertFalse(activity.pDialog.isShowing());
        } finally {
            // Opening the latch in finally releases the blocked background request, so it fails
            // instead of hanging past the test.
            down.open.countDown();
            ProxySelector.setDefault(NETWORK);
        }
    }

    @Test
    public void noBeaconSaysItCannotLocateYou() throws Exception {
        // With no minor id, the screen shows a "Message" dialog straight away and never sets the
        // list adapter.
        startAtBeacon(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", text(dialog.getWindow().getDecorView(), R.id.pointname));
        assertEquals("We Could Not Locate You.", text(dialog.getWindow().getDecorView(), R.id.narration));
        assertNull(list.getAdapter());
    }

    @Test
    public void directionListDialogNamesEachHeading() throws Exception {
        startAtBeacon(null);
        // showdataalert is called directly with one row. datamodal is an inner class, so it needs
        // the activity instance to construct.
        ArrayList<MonitoringActivitySearch.datamodal> rows = new ArrayList<>();
        rows.add(activity.new datamodal("Gate 2", "7"));
        // Each pair is a heading code passed in and the title the dialog must show. "down" and
        // "ne" show that the match ignores case. "N" alone yields "Towards N", while the other
        // compass codes are spelled out.
        String[][] headings = {{"UP", "Towards UP"}, {"down", "Towards Down"}, {"N", "Towards N"},
                {"E", "Towards East"}, {"W", "Towards West"}, {"S", "Towards South"},
                {"ne", "Towards North East"}, {"NW", "Towards North West"},
                {"SE", "Towards South East"}, {"SW", "Towards South West"}};
        for (String[] heading : headings) {
            activity.showdataalert(activity, heading[0], rows);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(heading[1], text(dialog.getWindow().getDecorView(), R.id.name));
            ListView dialogList = dialog.findViewById(R.id.listview);
            assertEquals("Gate 2", text(dialogList.getAdapter().getView(0, null, dialogList), R.id.pointname));
            // The assertion after the click checks that the cancel button closes each dialog.
            dialog.findViewById(R.id.cancel).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
