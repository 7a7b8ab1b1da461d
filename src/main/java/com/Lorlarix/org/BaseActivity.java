package com.Lorlarix.org;

import android.app.Activity;

/**
 * Base of the two login screens.
 */
public class BaseActivity extends Activity {
}
