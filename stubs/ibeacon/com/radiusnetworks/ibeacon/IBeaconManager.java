/*
 * Stand-in for the beacon library's IBeaconManager (com.radiusnetworks.ibeacon), which no
 * registry serves. Beacon scanning needs a device radio, so this only hands out the one manager
 * the app asks for; it starts no scanning.
 */
package com.radiusnetworks.ibeacon;

import android.content.Context;

public class IBeaconManager {

    private static IBeaconManager instance;

    private IBeaconManager() {
    }

    /**
     * Called from a field initialiser, before the activity has a base context, so the context is
     * not touched.
     */
    public static synchronized IBeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new IBeaconManager();
        }
        return instance;
    }
}
