package com.Lorlarix.org;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.models.CategoryModels;
import com.Lorlarix.org.adapters.RegistrationAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Dashboard: the event's categories as buttons, each opening the screen its name picks.
 */
public class FrmAiosDashboard extends Activity implements CommonAsyc {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new ServiceCallAsync(FrmAiosDashboard.this).execute();
    }

    @Override
    public String onServiceRequest() {
        return Utils.performListCall(this, "GetCategoryList");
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
                ArrayList<CategoryModels> data = new ArrayList<CategoryModels>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    data.add(new CategoryModels(jsonObject.getInt("ID"), jsonObject.getString("Category")));
                }
                recyclerView.setAdapter(new RegistrationAdapter(data, FrmAiosDashboard.this));
            } catch (Exception e) {
            }
        }
    }
}
