/*
 * Shows a list of TourPackageModel items as exhibitor rows in a RecyclerView, one row per list
 * element. The RecyclerView calls onCreateViewHolder to inflate a row, where MyViewHolder looks up
 * its child views once, then onBindViewHolder to fill those views for a position, and getItemCount
 * to learn how many positions exist. The list given to the constructor is kept by reference and
 * read on every bind.
 */
package com.Lorlarix.org.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.R;
import com.Lorlarix.org.models.TourPackageModel;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorsAdapter extends RecyclerView.Adapter<ExhibitorsAdapter.MyViewHolder> {

    private List<TourPackageModel> data = new ArrayList<>();
    private Context context;

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView company_name,exhi_trade_hall,exhi_area_no;
        public ImageView nav_exhibitor;
        public LinearLayout ll_exhi;

        public MyViewHolder(View view) {
            super(view);
            company_name = view.findViewById(R.id.company_name);
            exhi_trade_hall = view.findViewById(R.id.exhi_trade_hall);
            exhi_area_no = view.findViewById(R.id.exhi_area_no);
            nav_exhibitor = view.findViewById(R.id.nav_exhibitor);
            ll_exhi = view.findViewById(R.id.ll_exhi);

        }
    }

    public ExhibitorsAdapter(List<TourPackageModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ExhibitorsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exhibitors_list_item, parent, false);
        return new ExhibitorsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The model's short description is shown as the company name; trade hall and area number
        // come from their own getters.
        String name = data.get(position).getShortDescription();

        holder.company_name.setText(name);
        holder.exhi_trade_hall.setText(data.get(position).getTradehall());
        holder.exhi_area_no.setText(data.get(position).getAreaNo());


        holder.ll_exhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
