/*
 * Fetches the shuttle routes through the base class's "GetShuttleList" call, making a PollingData
 * of each row's hall and mobile number for a ShuttleAdapter.
 */
package com.Lorlarix.org;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.AppData.PollingData;
import com.Lorlarix.org.adapters.ShuttleAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the shuttle routes; a tap opens the route of that hall.
 */
public class FrmShuttle extends ServiceListActivity {

    public FrmShuttle() {
        super("GetShuttleList");
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(JSONArray jsonArray) throws JSONException {
        ArrayList<PollingData> data = new ArrayList<PollingData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // getString, unlike optString, throws when "Hall" or "Mobile" is missing, so one
            // incomplete row leaves the whole list empty.
            data.add(new PollingData(jsonObject.getString("Hall"), jsonObject.getString("Mobile")));
        }
        return new ShuttleAdapter(data, FrmShuttle.this);
    }
}
