/*
 * Binds a list of TourPackageModel items to tour_list_item rows, each showing a short and a long
 * description. The RecyclerView inflates rows through onCreateViewHolder, where MyViewHolder looks
 * up the text and image views once, then calls onBindViewHolder for each position and sizes the
 * list from getItemCount. The list given to the constructor is held by reference, so changes to it
 * show only after the RecyclerView is told to rebind.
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

public class TourPackageOneAdapter extends RecyclerView.Adapter<TourPackageOneAdapter.MyViewHolder> {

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

    public TourPackageOneAdapter(List<TourPackageModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public TourPackageOneAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tour_list_item, parent, false);
        return new TourPackageOneAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // position indexes straight into data, so it stays below getItemCount.
        holder.short_desc.setText(data.get(position).getShortDescription());
        holder.long_desc.setText(data.get(position).getLongDescription());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
