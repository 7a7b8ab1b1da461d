/*
 * Robolectric test that binds one TourPackageModel through both tour package adapters and checks
 * that each row shows the model's short and long description in its short_desc and long_desc
 * views. A RecyclerView with a LinearLayoutManager serves as the parent for inflating the rows,
 * and one loop runs the same checks for both adapters.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.adapters.TourPackageOneAdapter;
import com.Lorlarix.org.adapters.TourPackageTwoAdapter;
import com.Lorlarix.org.models.TourPackageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TourPackageAdaptersTest {

    @Test
    public void rowsShowShortAndLongDescriptions() {
        TourPackageModel tour = new TourPackageModel();
        tour.setShortDescription("Old city walk");
        tour.setLongDescription("Rajwada palace and Sarafa bazaar, three hours");
        List<TourPackageModel> tours = Collections.singletonList(tour);
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));

        // Both adapters get the same one-item list and context, so one set of assertions covers
        // each.
        RecyclerView.Adapter<?>[] adapters = {new TourPackageOneAdapter(tours, recyclerView.getContext()),
                new TourPackageTwoAdapter(tours, recyclerView.getContext())};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // View type 0 is passed as the only type; the raw cast on the next line lets
            // bindViewHolder accept a holder from an adapter of wildcard type.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            ((RecyclerView.Adapter) adapter).bindViewHolder(holder, 0);
            assertEquals("Old city walk", ((TextView) holder.itemView.findViewById(R.id.short_desc)).getText().toString());
            assertEquals("Rajwada palace and Sarafa bazaar, three hours",
                    ((TextView) holder.itemView.findViewById(R.id.long_desc)).getText().toString());
        }
    }
}
