package com.Lorlarix.org;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Utils {

    /**
     * Reads a string from the named preferences file, "" when it was never set.
     */
    public static String getStringPref(Context context, String key, String prefName) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setStringPreference(Context context, String key, String value, String prefName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Sends the request in the envelope MonitoringActivitySearch builds and returns the reply
     * text, or "" when the call fails.
     */
    public static String performSoapCall(String soapAction, SoapObject request, String url) {
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE aht = new HttpTransportSE(url);
            aht.debug = true;
            aht.call(soapAction, envelope);
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Calls one of the service's list methods with the api credentials and event id, as
     * GetPointList sends them, and returns the reply text.
     */
    public static String performListCall(Context context, String METHOD_NAME) {
        SoapObject request = new SoapObject(context.getString(R.string.API_Link), METHOD_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("apiusername");
        pi.setValue(context.getString(R.string.API_Username));
        pi.setType(String.class);
        request.addProperty(pi);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("apipassword");
        pi1.setValue(context.getString(R.string.API_Password));
        pi1.setType(String.class);
        request.addProperty(pi1);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("eid");
        pi2.setValue("2");
        pi2.setType(String.class);
        request.addProperty(pi2);
        return performSoapCall(context.getString(R.string.API_Link) + METHOD_NAME, request, context.getString(R.string.API_WebService_Link));
    }
}
