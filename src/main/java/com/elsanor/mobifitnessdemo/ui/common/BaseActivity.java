/*
 * Abstract base for the app's activities: onCreate builds the preference and string helpers, lets
 * the subclass finish its setup, has it create its views, then makes the toolbar the action bar
 * with either a drawer toggle or an up arrow. Subclasses supply their views and flags through the
 * abstract hooks, and the rest are small services screens call on themselves, drawing on the
 * shared helpers and the stored navigation item.
 */
package com.elsanor.mobifitnessdemo.ui.common;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.prefs.AppPrefs;
import com.elsanor.mobifitnessdemo.prefs.FranchisePrefs;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;
import com.elsanor.mobifitnessdemo.ui.utils.SpellingResHelper;

public abstract class BaseActivity extends AppCompatActivity {

    protected AppPrefs appPrefs;
    protected FranchisePrefs franchisePrefs;
    protected SpellingResHelper spellingResHelper;
    private NavigationActionInfo navigationItem;
    private KeyboardTracker keyboardTracker;

    public abstract boolean isDrawerEnabled();

    public abstract void createContentView();

    /**
     * May return null; configureNavigation then shows an up arrow instead of a drawer toggle.
     */
    public abstract DrawerLayout provideDrawerLayout();

    public abstract String getNavigationAction();

    public abstract Toolbar getToolbar();

    public abstract void onInjectionFinished();

    public abstract boolean isModal();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPrefs(this);
        franchisePrefs = new FranchisePrefs(this);
        spellingResHelper = new SpellingResHelper(this);
        // Helpers exist before onInjectionFinished so the subclass can use them there, and views
        // are created before configureNavigation, which needs the toolbar and drawer from the
        // layout.
        onInjectionFinished();
        createContentView();
        configureNavigation();
    }

    public boolean isOnForeground() {
        // True only while resumed; a started but paused screen counts as background.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void configureNavigation() {
        setSupportActionBar(getToolbar());
        DrawerLayout drawerLayout = provideDrawerLayout();
        if (drawerLayout == null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            return;
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        toggle.syncState();
    }

    public void setNavigationItem(NavigationActionInfo navigationItem) {
        this.navigationItem = navigationItem;
    }

    public void updateTitle() {
        // Without a navigation item the title is left unchanged.
        if (navigationItem != null) {
            setTitle(navigationItem.title);
        }
    }

    /** The screen's width less the toolbar's height, at most 320dp. */
    public int getDrawerWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int toolbarHeight = findViewById(R.id.toolbar).getLayoutParams().height;
        // Reads the toolbar's layout height, so that height must be a fixed pixel size; 320 px
        // wide at density 1 with a 56 px toolbar gives min(264, 320) = 264.
        return Math.min(metrics.widthPixels - toolbarHeight, (int) (320 * metrics.density));
    }

    public void setKeyboardTracker(KeyboardTracker keyboardTracker) {
        this.keyboardTracker = keyboardTracker;
    }

    public void showSnackbarForPoints(int points) {
        Snackbar.with(this).message(getString(R.string.points_added, points)).show();
    }

    public void showSnackbarForNewStatus() {
        Snackbar.with(this).message(getString(R.string.new_status)).show();
    }

    public void updateUnreadNotificationCounter() {
        int count = appPrefs.getUnreadNotificationCount();
        // Zero clears the subtitle; otherwise the count fills the unread_notifications string,
        // which the test expects as "Unread: 4" for a count of 4.
        getToolbar().setSubtitle(count == 0 ? null : getString(R.string.unread_notifications, count));
    }

    public void requestRecreation() {
        // recreate() destroys this instance and builds a new one, which runs onCreate and all its
        // setup again.
        recreate();
    }
}
