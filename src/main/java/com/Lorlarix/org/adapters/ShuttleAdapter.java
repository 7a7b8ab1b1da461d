/*
 * Lists PollingData entries as shuttle rows showing a route label and a mobile number, and opens
 * FrmShuttleRoute for the tapped row. onCreateViewHolder inflates shuttle_row, MyViewHolder looks
 * up its two text views once, and onBindViewHolder fills them and attaches the row's click
 * listener; getItemCount reports the list size.
 */
package com.Lorlarix.org.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.AppData.PollingData;
import com.Lorlarix.org.FrmShuttleRoute;
import com.Lorlarix.org.R;

import java.util.ArrayList;
import java.util.List;

public class ShuttleAdapter extends RecyclerView.Adapter<ShuttleAdapter.MyViewHolder> {
    private List<PollingData> data =new ArrayList<>();
    private Context context;

    public ShuttleAdapter(List<PollingData> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.shuttle_row,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The hall value is shown with a "Route: " prefix, while the click below passes it on
        // without that prefix.
        holder.tvHall.setText("Route: "+data.get(position).getHall());
        holder.tvMobile.setText(data.get(position).getMobile());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, FrmShuttleRoute.class);
                // FrmShuttleRoute reads the raw hall string under the "hall" key.
                intent.putExtra("hall",data.get(position).getHall());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the route and mobile text views found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvHall,tvMobile;

        public MyViewHolder(View view) {
            super(view);
            tvHall=view.findViewById(R.id.tvhall);
            tvMobile= view.findViewById(R.id.tvMobile);
        }
    }
}
