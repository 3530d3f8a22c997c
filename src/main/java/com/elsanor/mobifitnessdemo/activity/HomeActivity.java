/*
 * Home screen: hands the home layout and ACTION_HOME to the inherited four-argument onCreate, with
 * the last flag true where the drawerless test screen passes false.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class HomeActivity extends MobifitnessActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_home, NavigationActionInfo.ACTION_HOME, true);
    }
}
