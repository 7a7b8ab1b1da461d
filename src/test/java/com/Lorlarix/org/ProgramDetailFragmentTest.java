/*
 * Robolectric tests that host a ProgramDetailFragment in a bare FragmentActivity with a list of
 * ProgramData sessions and then read each row from the fragment's ListView adapter. session fixes
 * title, hall, times and colour and varies only the five people and talk lists, show hosts the
 * fragment and returns the list, and text reads a TextView on a row. The tests check which blocks
 * each mix of lists shows, the row texts and alpha, and each row's background colour.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.Lorlarix.org.AppData.ProgramData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProgramDetailFragmentTest {

    /**
     * The order matters: index b here is character b of each string in shown, so a block added
     * here needs a letter in every string.
     */
    private static final int[] BLOCKS = {R.id.llRegistertion, R.id.llDisplayList, R.id.tvDisplayList,
            R.id.llSessionDelivery, R.id.llChair, R.id.tvChairDisList, R.id.tvLeadDisusentlist, R.id.tvpenallist};

    private static ProgramData session(String chair, String coChair, String display, String discussants, String panelists) {
        // The colour #2E7D32 is the one the second test expects on the registration block's
        // background.
        return new ProgramData("Keynote", "Hall A", "09:00", "10:00", "#2E7D32", chair, coChair, display, discussants, panelists);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView show(ArrayList<ProgramData> sessions) {
        Bundle args = new Bundle();
        // ArrayList is Serializable, so the whole session list goes into the Bundle as one value
        // under "arrlist".
        args.putSerializable("arrlist", sessions);
        ProgramDetailFragment fragment = new ProgramDetailFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow creates the fragment's view at once, so getView() on the next line is not
        // null; a plain commit would wait for the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.llList);
    }

    @Test
    public void eachMixOfListsShowsItsBlocks() {
        ArrayList<ProgramData> sessions = new ArrayList<>();
        sessions.add(session("", "", "", "", ""));
        sessions.add(session("Dr. Rao", "Dr. Shah", "", "Dr. Iyer^Dr. Das", "Dr. Menon"));
        sessions.add(session("", "", "****Opening^Cornea talk", "", ""));
        sessions.add(session("", "", "Retina talk^Glaucoma talk", "", ""));
        sessions.add(session("Dr. Rao", "Dr. Shah", "****Talk one^Talk two", "", ""));
        sessions.add(session("Dr. Rao", "Dr. Shah", "", "", ""));
        sessions.add(session("", "Dr. Shah", "", "Dr. Iyer", "Dr. Menon"));
        sessions.add(session("Dr. Rao", "", "", "Dr. Iyer", "Dr. Menon"));
        // V or G for each of BLOCKS, one row a session.
        String[] shown = {"VGGGGGGG", "GGGVVGVV", "GVVGGGGG", "GVVGGGGG", "GVGGVVGG", "GGGVVGGG", "GGGVVGVV", "GGGVVGVV"};

        ListView list = show(sessions);

        View[] rows = new View[sessions.size()];
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter inflate a fresh row each time, so no row
            // inherits another row's visibility.
            rows[i] = list.getAdapter().getView(i, null, list);
            for (int b = 0; b < BLOCKS.length; b++) {
                // 'V' expects VISIBLE and any other letter GONE; for example, row 1 has chair,
                // co-chair, two discussants and a panelist, and "GGGVVGVV" expects session
                // delivery, chair, discussant and panelist blocks only.
                assertEquals("row " + i + " block " + b, shown[i].charAt(b) == 'V' ? View.VISIBLE : View.GONE,
                        rows[i].findViewById(BLOCKS[b]).getVisibility());
            }
        }
        assertEquals("Keynote", text(rows[0], R.id.tvReg));
        assertEquals("Hall A", text(rows[0], R.id.tvRegLoc));
        assertEquals("09:00 to 10:00", text(rows[0], R.id.tvRegTime));

        assertEquals("Chair : Dr. Rao", text(rows[1], R.id.tvChair));
        assertEquals("Co-Chair : Dr. Shah", text(rows[1], R.id.tvCoChair));
        // "^" separates names and each name is followed by a blank line, so "Dr. Iyer^Dr. Das"
        // becomes "Dr. Iyer\n\nDr. Das\n\n".
        assertEquals("Dr. Iyer\n\nDr. Das\n\n", text(rows[1], R.id.tvLeadDisusentlist));
        assertEquals("Dr. Menon\n\n", text(rows[1], R.id.tvpenallist));

        assertEquals("Opening\n\nCornea talk\n\n", text(rows[2], R.id.tvDisplayList));
        // The leading "****" is dropped from the text and marks the list dimmed to 0.4, while row
        // 3 without it stays at full alpha.
        assertEquals(0.4F, rows[2].findViewById(R.id.tvDisplayList).getAlpha(), 0.001F);
        assertEquals("Retina talk\n\nGlaucoma talk\n\n", text(rows[3], R.id.tvDisplayList));
        assertEquals(1F, rows[3].findViewById(R.id.tvDisplayList).getAlpha(), 0.001F);
        // With a chair set, the marked talks go to tvChairDisList rather than tvDisplayList, which
        // row 4's letters expect hidden.
        assertEquals("Talk one\n\nTalk two\n\n", text(rows[4], R.id.tvChairDisList));

        // Chair and co-chair lines hide one by one, so an empty chair with a co-chair shows only
        // the co-chair line.
        assertEquals(View.GONE, rows[6].findViewById(R.id.tvChair).getVisibility());
        assertEquals(View.VISIBLE, rows[6].findViewById(R.id.tvCoChair).getVisibility());
        assertEquals(View.VISIBLE, rows[7].findViewById(R.id.tvChair).getVisibility());
        assertEquals(View.GONE, rows[7].findViewById(R.id.tvCoChair).getVisibility());
    }

    @Test
    public void rowsKeepTheirOwnColourAndUnmatchedMixesShowTheirSession() {
        ArrayList<ProgramData> sessions = new ArrayList<>();
        sessions.add(session("", "", "", "", ""));
        sessions.add(new ProgramData("Lunch", "Foyer", "13:00", "14:00", "#C62828", "", "", "", "", ""));
        sessions.add(new ProgramData("Workshop", "Room 3", "15:00", "16:00", "#C62828", "Dr. Rao", "", "", "Dr. Iyer", ""));
        ListView list = show(sessions);
        View first = list.getAdapter().getView(0, null, list);
        // Row 1 uses a different colour, #C62828, so binding it after row 0 shows whether the rows
        // share one background that the later colour would overwrite.
        list.getAdapter().getView(1, null, list);
        GradientDrawable firstBlock = (GradientDrawable) first.findViewById(R.id.llRegistertion).getBackground();
        assertEquals(Color.parseColor("#2E7D32"), firstBlock.getColor().getDefaultColor());

        // A registration-only row is passed in as the recycled view for a mix of chair and
        // discussant without co-chair or panelist, which still shows its own title, hall and
        // times.
        View unmatched = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
        assertEquals(View.VISIBLE, unmatched.findViewById(R.id.llRegistertion).getVisibility());
        assertEquals("Workshop", text(unmatched, R.id.tvReg));
        assertEquals("Room 3", text(unmatched, R.id.tvRegLoc));
        assertEquals("15:00 to 16:00", text(unmatched, R.id.tvRegTime));
    }
}
