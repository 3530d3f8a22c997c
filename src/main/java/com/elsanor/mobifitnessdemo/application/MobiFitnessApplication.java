/*
 * Keeps a static handle to the running Application, set in onCreate; getInstance returns null
 * until the platform has called it.
 */
package com.elsanor.mobifitnessdemo.application;

import android.app.Application;

public class MobiFitnessApplication extends Application {

    private static MobiFitnessApplication instance;

    public static MobiFitnessApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
