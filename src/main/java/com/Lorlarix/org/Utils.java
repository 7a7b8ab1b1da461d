/*
 * Static helpers the screens share: string preferences, a connected-network check and one SOAP 1.1
 * call. The preference helpers open the named file in private mode on every call. A value stored
 * by setStringPreference under a key and file name is read back by getStringPref with the same two
 * names.
 */
package com.Lorlarix.org;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.ksoap2.SoapEnvelope;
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
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getStringPref already sees the value.
        editor.apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info, meaning no active network, counts as unavailable, as does a network
        // that is not yet connected.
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
            // The cast assumes a simple-valued reply. A complex reply throws ClassCastException,
            // which the catch turns into "" like any network failure.
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
