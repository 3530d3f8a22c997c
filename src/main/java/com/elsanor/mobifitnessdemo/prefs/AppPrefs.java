/*
 * Reads the device screen height and keeps the unread notification count in the app's default
 * SharedPreferences under one key, defaulting to 0. Each call looks the preferences up afresh from
 * the kept Context.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppPrefs {

    private final Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getUnreadNotificationCount() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("unreadNotificationCount", 0);
    }

    public void setUnreadNotificationCount(int count) {
        // apply() updates the in-memory value at once and writes to disk in the background, so an
        // immediate get already sees the new count.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("unreadNotificationCount", count).apply();
    }
}
