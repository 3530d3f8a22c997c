/*
 * Looks up a navigation entry by action key in two parallel string-array resources: the action's
 * index in navigation_actions picks its title from navigation_titles.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.Context;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

import java.util.Arrays;

public class FranchisePrefs {

    private final Context context;

    public FranchisePrefs(Context context) {
        this.context = context;
    }

    public NavigationActionInfo findNavigationItemByAction(String action) {
        int i = Arrays.asList(context.getResources().getStringArray(R.array.navigation_actions)).indexOf(action);
        // An action not in the list yields null; with duplicates indexOf takes the first, and an
        // action at index 2 gets navigation_titles[2].
        return i < 0 ? null : new NavigationActionInfo(action, context.getResources().getStringArray(R.array.navigation_titles)[i]);
    }
}
