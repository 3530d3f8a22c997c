/*
 * Immutable pair of a navigation action key and its display title; the StringDef lets lint limit
 * action to the none and home constants.
 */
package com.elsanor.mobifitnessdemo.database;

import androidx.annotation.StringDef;

public class NavigationActionInfo {

    public static final String ACTION_NONE = "none";
    public static final String ACTION_HOME = "home";

    @StringDef({ACTION_NONE, ACTION_HOME})
    public @interface Action {
    }

    public final String action;
    public final String title;

    public NavigationActionInfo(@Action String action, String title) {
        this.action = action;
        this.title = title;
    }
}
