package com.Lorlarix.org;

import android.os.AsyncTask;

/**
 * Runs one request of a CommonAsyc in the background and hands the reply back on the main thread.
 */
public class ServiceCallAsync extends AsyncTask<String, String, String> {

    private CommonAsyc commonAsyc;

    public ServiceCallAsync(CommonAsyc commonAsyc) {
        this.commonAsyc = commonAsyc;
    }

    @Override
    protected String doInBackground(String... params) {
        return commonAsyc.onServiceRequest();
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        commonAsyc.onServiceResponse(response);
    }
}
