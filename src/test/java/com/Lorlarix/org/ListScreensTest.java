/*
 * Robolectric tests of the three service-backed list screens, each started for real so its
 * background service call fills the RecyclerView. loaded finds the list, waits for its adapter and
 * lays out a tall area so every row gets a view holder. row and text read from a laid-out row. The
 * tests check row counts, shown text, button colours and the Intent each tap starts.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** Waits for the screen's list from the service and lays out every row. */
    private static RecyclerView loaded(Activity activity) throws Exception {
        // ServiceListActivity sets the RecyclerView itself as content view, so it is child 0 of
        // android.R.id.content.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter is set only when the background reply comes back, so no row can be read
        // before this condition holds.
        ServiceWait.until(() -> list.getAdapter() != null);
        // A 20000-pixel height leaves room for every row of these short lists. Without a layout
        // pass, findViewHolderForAdapterPosition returns null for rows never bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardButtonsOpenTheScreenTheirCategoryNames() throws Exception {
        FrmAiosDashboard activity = Robolectric.setupActivity(FrmAiosDashboard.class);
        RecyclerView list = loaded(activity);
        assertEquals(8, list.getAdapter().getItemCount());
        Button first = (Button) row(list, 0);
        assertEquals("Exhibitors", first.getText().toString());
        // Rows 0 and 5 must share the first button's background colour and row 1 must differ from
        // it.
        int blue = ((GradientDrawable) first.getBackground()).getColor().getDefaultColor();
        assertEquals(blue, ((GradientDrawable) row(list, 5).getBackground()).getColor().getDefaultColor());
        assertNotEquals(blue, ((GradientDrawable) row(list, 1).getBackground()).getColor().getDefaultColor());

        // Each pair is a row position and the screen its tap must start. The expected "id" extra
        // is 11 plus the position; for example, row 3 must send "14".
        Object[][] targets = {{0, FrmExhibitors.class}, {1, FrmShuttle.class}, {2, BrowserActivity.class},
                {3, FrmSupport.class}, {4, FrmBlank.class}, {7, InformationDetailActivity.class}};
        for (Object[] target : targets) {
            row(list, (Integer) target[0]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) target[1]).getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(11 + (Integer) target[0]), next.getStringExtra("id"));
        }
        // Row 2 is clicked again because the loop already consumed its Intent with
        // getNextStartedActivity; this second Intent is read for its url and title extras.
        row(list, 2).performClick();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://app.society.example/apppages/events.aspx", calendar.getStringExtra("url"));
        assertEquals("Mark Your Calender", calendar.getStringExtra("title"));
    }

    @Test
    public void exhibitorsShowHallAndArea() throws Exception {
        RecyclerView list = loaded(Robolectric.setupActivity(FrmExhibitors.class));
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals("Clearsight Lenses", text(row, R.id.company_name));
        // The hall and area come from the "Tradehall" and "AreaNo" fields that FrmExhibitors reads
        // with optString.
        assertEquals("Hall B", text(row, R.id.exhi_trade_hall));
        assertEquals("B-04", text(row, R.id.exhi_area_no));
    }

    @Test
    public void shuttleRouteTapOpensItsHall() throws Exception {
        FrmShuttle activity = Robolectric.setupActivity(FrmShuttle.class);
        RecyclerView list = loaded(activity);
        View row = row(list, 1);
        // The row shows the hall with a "Route: " prefix, while the extra at the end carries the
        // bare hall name.
        assertEquals("Route: Hall B", text(row, R.id.tvhall));
        assertEquals("+91 98000 00002", text(row, R.id.tvMobile));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrmShuttleRoute.class.getName(), next.getComponent().getClassName());
        assertEquals("Hall B", next.getStringExtra("hall"));
    }
}
