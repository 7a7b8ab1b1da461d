/*
 * Fetches the category rows through the base class's "GetCategoryList" call and turns each JSON
 * row into a CategoryModels. The rows go to a RegistrationAdapter, which gets this activity as its
 * context.
 */
package com.Lorlarix.org;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.models.CategoryModels;
import com.Lorlarix.org.adapters.RegistrationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Dashboard: the event's categories as buttons, each opening the screen its name picks.
 */
public class FrmAiosDashboard extends ServiceListActivity {

    public FrmAiosDashboard() {
        super("GetCategoryList");
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(JSONArray jsonArray) throws JSONException {
        ArrayList<CategoryModels> data = new ArrayList<CategoryModels>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // getInt and getString throw when "ID" or "Category" is missing; onServiceResponse
            // catches that, so one bad row leaves the whole list empty.
            data.add(new CategoryModels(jsonObject.getInt("ID"), jsonObject.getString("Category")));
        }
        return new RegistrationAdapter(data, FrmAiosDashboard.this);
    }
}
