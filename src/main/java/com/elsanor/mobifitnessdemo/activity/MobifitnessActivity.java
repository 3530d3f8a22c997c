/*
 * Base for screens that receive their layout, navigation action and drawer flag through the
 * four-argument onCreate. That method stores these values before calling the superclass onCreate,
 * so any hook that the super call runs already sees them. createContentView wraps the screen's own
 * layout in one of two shells, one with a drawer and one without, and caches the toolbar and
 * drawer that the getters hand back. While the activity is alive it is registered on the default
 * EventBus. It receives events on the main thread to close background screens, show snackbars for
 * remotely added points, refresh the unread counter and recreate itself after a theme change.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.event.ClearTaskStackEvent;
import com.elsanor.mobifitnessdemo.event.PointsAddedRemotelyEvent;
import com.elsanor.mobifitnessdemo.event.ThemeChangedEvent;
import com.elsanor.mobifitnessdemo.event.UnreadNotificationCountChangedEvent;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.common.BaseActivity;
import com.elsanor.mobifitnessdemo.ui.dialog.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import de.greenrobot.event.EventBus;

public abstract class MobifitnessActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {

    public static final String EXTRA_ID = "EXTRA_ID";

    private DrawerLayout drawerLayout;
    public Toolbar toolbar;
    private String navigationItemAction;
    private boolean drawerEnabled = false;
    private int contentViewId;


    /**
     * The three fields are assigned before super.onCreate so that anything the super call triggers
     * reads the right values. EventBus registration is paired with the unregister in onDestroy.
     */
    public void onCreate(Bundle savedInstanceState, int contentViewId, @NavigationActionInfo.Action String navigationItemAction, boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
        this.contentViewId = contentViewId;
        this.navigationItemAction = navigationItemAction;
        super.onCreate(savedInstanceState);
        updateTitle();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isDrawerEnabled() {
        // A drawer is used when it was requested or whenever the screen maps to a navigation
        // action. For example, drawerEnabled false with any action other than ACTION_NONE still
        // gives true.
        return drawerEnabled || !NavigationActionInfo.ACTION_NONE.equals(navigationItemAction);
    }

    @Override
    public void createContentView() {
        FrameLayout activityFrame;
        if (isDrawerEnabled()) {
            setContentView(R.layout.activity_base);
            activityFrame = findViewById(R.id.activityFrame);
            // The screen layout is inflated against activityFrame with attachToRoot false, so it
            // gets the frame's layout params, and is then added as a child.
            activityFrame.addView(getLayoutInflater().inflate(contentViewId, activityFrame, false));

            // Overrides the drawer panel's width with the value from getDrawerWidth.
            findViewById(R.id.navigationFragmentContainer).getLayoutParams().width = getDrawerWidth();
        } else {
            setContentView(R.layout.activity_base_simple);
            activityFrame = findViewById(R.id.activityFrame);
            activityFrame.addView(getLayoutInflater().inflate(contentViewId, activityFrame, false));
        }
        // Both shells provide activityFrame, so the keyboard tracker watches the same container
        // whichever layout was chosen, measured against the stored screen height.
        setKeyboardTracker(new KeyboardTracker(activityFrame, appPrefs.getScreenHeight()));
        // The toolbar and drawerLayout are looked up only after setContentView, because
        // findViewById searches just the layout that was set.
        this.toolbar = findViewById(R.id.toolbar);
        this.drawerLayout = findViewById(R.id.drawerLayout);
    }

    @Override
    public void configureNavigation() {
        super.configureNavigation();
        // Runs after the superclass navigation setup and marks the navigation item whose action
        // matches the one passed to onCreate.
        setNavigationItem(franchisePrefs.findNavigationItemByAction(this.navigationItemAction));

    }

    @Override
    public DrawerLayout provideDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public String getNavigationAction() {
        return navigationItemAction;
    }


    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onInjectionFinished() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isModal() {
        return false;
    }

    public boolean restartOnThemeChange() {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, Bundle params) {
        // Request code of the forced update dialog
        if (requestCode == 50) {
            // Closing the screen is the only response; other request codes have no effect here.
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, Bundle params) {

    }

    public void showSnackbar(String title, String description) {
        Snackbar.with(this)
                .title(title)
                .message(description)
                .show();
    }

    /**
     * Resolves both string resources through spellingResHelper, then delegates to the String
     * overload.
     */
    public void showSnackbarWithDescription(@StringRes int title,  @StringRes int description) {
        showSnackbarWithDescription(spellingResHelper.getString(title), spellingResHelper.getString(description));
    }

    public void showSnackbarWithDescription(String title, String description) {
        // Only the title is shown. The description is captured by the action lambda and appears in
        // a dialog when the details action is tapped.
        Snackbar.with(this)
                .message(title)
                .action(R.string.details, () -> showSnackbarDescription(description))
                .show();
    }

    private void showSnackbarDescription(String description) {
        AlertDialogFragment dialog = new AlertDialogFragment.AlertDialogBuilder(this)
                .setMessage(description)
                .build();

        dialog.show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(ClearTaskStackEvent clearTaskStackEvent) {
        // Only activities that are in the background and not already finishing close, so the
        // visible screen stays open when the task stack is cleared.
        if (!isOnForeground() && !isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(PointsAddedRemotelyEvent pointsAddedRemotelyEvent) {
        // Ignored while in the background. When both snackbars apply, the points snackbar is
        // requested before the status snackbar.
        if (!isOnForeground()) return;
        showSnackbarForPoints(pointsAddedRemotelyEvent.pointsAdded);
        if (pointsAddedRemotelyEvent.reachedNewStatus) {
            showSnackbarForNewStatus();
        }
    }

    public void onEventMainThread(UnreadNotificationCountChangedEvent event) {
        updateUnreadNotificationCounter();
    }

    public void onEventMainThread(ThemeChangedEvent event) {
        // A subclass can override restartOnThemeChange to return false and keep its current
        // instance when the theme changes.
        if (restartOnThemeChange()) {
            requestRecreation();
        }
    }

}
