package com.Lorlarix.org;

import android.content.Context;

/**
 * Beacon service helper of the point search screen, which only creates it.
 */
public class BeaconServiceUtility {

    public BeaconServiceUtility(Context context) {
    }
}
