/*
 * Fills tour_list_item rows from a list of TourPackageModel items, setting each row's short and
 * long description text. onCreateViewHolder inflates a row and MyViewHolder resolves its views
 * once; onBindViewHolder then writes the two descriptions for the requested position, and
 * getItemCount returns the list size. The constructor keeps the caller's list itself, so later
 * edits to it appear only when the RecyclerView rebinds.
 */
package com.Lorlarix.org.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.R;
import com.Lorlarix.org.models.TourPackageModel;

import java.util.ArrayList;
import java.util.List;

public class TourPackageTwoAdapter extends RecyclerView.Adapter<TourPackageTwoAdapter.MyViewHolder> {

    private List<TourPackageModel> data = new ArrayList<>();
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView short_desc,long_desc;
        public ImageView tour_img;

        public MyViewHolder(View view) {
            super(view);
            short_desc = view.findViewById(R.id.short_desc);
            long_desc = view.findViewById(R.id.long_desc);
            tour_img = view.findViewById(R.id.tour_img);
        }
    }

    public TourPackageTwoAdapter(List<TourPackageModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public TourPackageTwoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tour_list_item, parent, false);
        return new TourPackageTwoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The image view found in MyViewHolder is left as the layout defines it; only the two text
        // fields change per position.
        holder.short_desc.setText(data.get(position).getShortDescription());
        holder.long_desc.setText(data.get(position).getLongDescription());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
