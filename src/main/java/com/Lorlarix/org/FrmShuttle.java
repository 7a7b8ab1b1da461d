package com.Lorlarix.org;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.AppData.PollingData;
import com.Lorlarix.org.adapters.ShuttleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the shuttle routes; a tap opens the route of that hall.
 */
public class FrmShuttle extends Activity implements CommonAsyc {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new ServiceCallAsync(FrmShuttle.this).execute();
    }

    @Override
    public String onServiceRequest() {
        return Utils.performListCall(this, "GetShuttleList");
    }

    /**
     * Expects a JSON array with one object a row. An empty reply, or one that fails to parse,
     * leaves the list empty.
     */
    @Override
    public void onServiceResponse(String object) {
        if (object != null && !object.equalsIgnoreCase("")) {
            try {
                JSONArray jsonArray = new JSONArray(object);
                ArrayList<PollingData> data = new ArrayList<PollingData>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    data.add(new PollingData(jsonObject.getString("Hall"), jsonObject.getString("Mobile")));
                }
                recyclerView.setAdapter(new ShuttleAdapter(data, FrmShuttle.this));
            } catch (Exception e) {
            }
        }
    }
}
