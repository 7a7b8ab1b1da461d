/*
 * Turns a list of CategoryModels into buttons, each labelled with its category and given one of
 * five rounded background drawables in turn. A click picks the screen to open by comparing the
 * label, ignoring case, against fixed names: three of them open BrowserActivity with url and title
 * extras, and a label matching none falls to InformationDetailActivity. Every launched intent also
 * carries the item's ID as a string under "id". Because one bindCount serves all rows, the colour
 * a row gets follows the order in which rows are bound, not its position in the list.
 */
package com.Lorlarix.org.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.BrowserActivity;
import com.Lorlarix.org.FrmBlank;
import com.Lorlarix.org.FrmExhibitors;
import com.Lorlarix.org.FrmShuttle;
import com.Lorlarix.org.FrmSupport;
import com.Lorlarix.org.InformationDetailActivity;
import com.Lorlarix.org.R;
import com.Lorlarix.org.models.CategoryModels;

import java.util.ArrayList;
import java.util.List;

public class RegistrationAdapter extends RecyclerView.Adapter<RegistrationAdapter.MyViewHolder> {

    private List<CategoryModels> data = new ArrayList<>();
    private Context context;
    /**
     * Counts binds since the last wrap to zero; it belongs to the adapter, so it is shared by
     * every row rather than stored per item.
     */
    int bindCount=0;
    /**
     * The order here sets the colour sequence, and the wrap check in onBindViewHolder uses this
     * array's length, so adding or removing a drawable changes the cycle length with no other
     * edit.
     */
    int[] backgrounds={R.drawable.round_bg_blue,R.drawable.round_bg_green
    ,R.drawable.round_bg_red,R.drawable.round_bg_white,R.drawable.round_bg_purple};

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public Button btn_register;

        public MyViewHolder(View view) {
            super(view);

            btn_register = view.findViewById(R.id.btn_registration);

        }
    }

    public RegistrationAdapter(List<CategoryModels> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.registration_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // bindCount runs 1 to 5 and indexes 0 to 4. Binds one to five get blue, green, red, white
        // and purple, and the sixth starts at blue again.
        bindCount++;
        holder.btn_register.setText(data.get(position).getCategory());
        holder.btn_register.setBackgroundResource(backgrounds[bindCount-1]);
        // Resetting at the array length keeps bindCount-1 within 0 to 4; without it the sixth bind
        // would index past the end.
        if (bindCount==backgrounds.length) bindCount=0;
        holder.btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in;
                // Each branch compares the label with equalsIgnoreCase, so "exhibitors" and
                // "EXHIBITORS" both open FrmExhibitors; a label equal to none of the names reaches
                // the final else.
                if (data.get(position).getCategory().equalsIgnoreCase("My Badge")) {
                    in = new Intent(context, FrmBlank.class);
                } else if (data.get(position).getCategory().equalsIgnoreCase("Exhibitors")) {
                    in = new Intent(context, FrmExhibitors.class);
                } else if (data.get(position).getCategory().equalsIgnoreCase("Shuttle Service")) {
                    in = new Intent(context, FrmShuttle.class);
                } else if (data.get(position).getCategory().equalsIgnoreCase("Mark Your Calender")) {
                    in = new Intent(context, BrowserActivity.class);
                    in.putExtra("url", "http://app.society.example/apppages/events.aspx");
                    in.putExtra("title", "Mark Your Calender");
                } else if (data.get(position).getCategory().equalsIgnoreCase("Important Numbers")) {
                    in = new Intent(context, FrmSupport.class);
                } else if (data.get(position).getCategory().equalsIgnoreCase("AIOC 2020 Conference Registration")) {
                    in = new Intent(context, BrowserActivity.class);
                    in.putExtra("url", "https://www.society.example/article-62-registration.php");
                    in.putExtra("title", "Society Registration");
                } else if (data.get(position).getCategory().equalsIgnoreCase("About AIOC 2020 Indore")) {
                    in = new Intent(context, BrowserActivity.class);
                    in.putExtra("url", "http://www.conference.example/");
                    in.putExtra("title", "Conference 2019 Indore");
                } else {
                    in = new Intent(context, InformationDetailActivity.class);
                }

                // Added after the branch so the ID reaches whichever activity was chosen,
                // including the browser targets that already hold url and title.
                in.putExtra("id", String.valueOf(data.get(position).getID()));
                context.startActivity(in);

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
