package com.Lorlarix.org;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A screen that lists, in a RecyclerView, the rows that one of the service's list methods returns.
 */
public abstract class ServiceListActivity extends Activity implements CommonAsyc {

    private final String METHOD_NAME;
    private RecyclerView recyclerView;

    protected ServiceListActivity(String METHOD_NAME) {
        this.METHOD_NAME = METHOD_NAME;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        new ServiceCallAsync(ServiceListActivity.this).execute();
    }

    /**
     * Sends the api credentials and event id, as GetPointList does.
     */
    @Override
    public String onServiceRequest() {
        SoapObject request = new SoapObject(getString(R.string.API_Link), METHOD_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("apiusername");
        pi.setValue(getString(R.string.API_Username));
        pi.setType(String.class);
        request.addProperty(pi);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("apipassword");
        pi1.setValue(getString(R.string.API_Password));
        pi1.setType(String.class);
        request.addProperty(pi1);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("eid");
        pi2.setValue("2");
        pi2.setType(String.class);
        request.addProperty(pi2);
        return Utils.performSoapCall(getString(R.string.API_Link) + METHOD_NAME, request, getString(R.string.API_WebService_Link));
    }

    /**
     * Expects a JSON array with one object a row. An empty reply, or one that fails to parse,
     * leaves the list empty.
     */
    @Override
    public void onServiceResponse(String object) {
        if (object != null && !object.equalsIgnoreCase("")) {
            try {
                recyclerView.setAdapter(adapterFor(new JSONArray(object)));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Makes the list's adapter from the reply's rows.
     */
    protected abstract RecyclerView.Adapter<?> adapterFor(JSONArray jsonArray) throws JSONException;
}
