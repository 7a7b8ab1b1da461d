/*
 * Fetches the exhibitor rows through the base class's "GetExhibitorList" call, builds one
 * TourPackageModel per row and hands the list to an ExhibitorsAdapter.
 */
package com.Lorlarix.org;

import androidx.recyclerview.widget.RecyclerView;

import com.Lorlarix.org.models.TourPackageModel;
import com.Lorlarix.org.adapters.ExhibitorsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the exhibitors with their trade hall and area number.
 */
public class FrmExhibitors extends ServiceListActivity {

    public FrmExhibitors() {
        super("GetExhibitorList");
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(JSONArray jsonArray) throws JSONException {
        ArrayList<TourPackageModel> data = new ArrayList<TourPackageModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Only "id" is required: getInt throws on a missing or non-numeric id, and the base
            // class then leaves the whole list empty. optString gives "" for any other missing
            // field, so such a row still shows. The eleven arguments must match the
            // TourPackageModel constructor's order.
            data.add(new TourPackageModel(jsonObject.getInt("id"), jsonObject.optString("CodeType"),
                    jsonObject.optString("LongDescription"), jsonObject.optString("Created"),
                    jsonObject.optString("DisplayOrder"), jsonObject.optString("Points"),
                    jsonObject.optString("Flag"), jsonObject.optString("MapImage"),
                    jsonObject.optString("ShortDescription"), jsonObject.optString("AreaNo"),
                    jsonObject.optString("Tradehall")));
        }
        return new ExhibitorsAdapter(data, FrmExhibitors.this);
    }
}
