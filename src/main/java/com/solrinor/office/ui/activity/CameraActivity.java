/*
 * Shows the activity_camera layout in a plain Activity and does nothing else.
 */
package com.solrinor.office.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.solrinor.office.R;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
    }
}
