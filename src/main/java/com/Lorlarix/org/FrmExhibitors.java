package com.Lorlarix.org;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.models.TourPackageModel;
import com.Lorlarix.org.adapters.ExhibitorsAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the exhibitors with their trade hall and area number.
 */
public class FrmExhibitors extends Activity implements CommonAsyc {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new ServiceCallAsync(FrmExhibitors.this).execute();
    }

    @Override
    public String onServiceRequest() {
        return Utils.performListCall(this, "GetExhibitorList");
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
                ArrayList<TourPackageModel> data = new ArrayList<TourPackageModel>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    data.add(new TourPackageModel(jsonObject.getInt("id"), jsonObject.optString("CodeType"),
                            jsonObject.optString("LongDescription"), jsonObject.optString("Created"),
                            jsonObject.optString("DisplayOrder"), jsonObject.optString("Points"),
                            jsonObject.optString("Flag"), jsonObject.optString("MapImage"),
                            jsonObject.optString("ShortDescription"), jsonObject.optString("AreaNo"),
                            jsonObject.optString("Tradehall")));
                }
                recyclerView.setAdapter(new ExhibitorsAdapter(data, FrmExhibitors.this));
            } catch (Exception e) {
            }
        }
    }
}
