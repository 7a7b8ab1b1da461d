package com.Lorlarix.org;

import android.app.Activity;

/**
 * A screen that other screens open; it has no content of its own in this app.
 */
public class FrmSupport extends Activity {
}
