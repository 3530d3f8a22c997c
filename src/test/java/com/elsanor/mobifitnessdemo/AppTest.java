/*
 * Robolectric tests driving the app's activities: each test starts with a resumed HomeActivity,
 * posts events on the default EventBus, and checks screens by finding views whose text or content
 * description matches. The helpers advance the main looper after each post or click so queued work
 * runs before the assertions. After each test the bus singleton is cleared, so the next getDefault
 * call builds a new bus with none of the old screens on it. PlainScreen gives a drawerless screen
 * that declines recreation on theme change.
 */
package com.elsanor.mobifitnessdemo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static com.vk.api.sdk.R.string.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elsanor.mobifitnessdemo.activity.*;
import com.elsanor.mobifitnessdemo.application.*;
import com.elsanor.mobifitnessdemo.event.*;
import com.elsanor.mobifitnessdemo.prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Uses the none action and the false flag, which the tests expect to give no drawer layout and
     * an up arrow.
     */
    public static class PlainScreen extends MobifitnessActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            onCreate(savedInstanceState, R.layout.activity_home, "none", false);
        }

        @Override
        public boolean restartOnThemeChange() {
            return false;
        }
    }

    private ActivityController<HomeActivity> screen;
    private HomeActivity home;

    @Before
    public void openHome() {
        // setup runs create, start, post-create, resume and visible, so home is the resumed
        // foreground screen.
        screen = buildActivity(HomeActivity.class).setup();
        home = screen.get();
    }

    @After
    public void newEventBus() throws Exception {
        // Drops this test's screens.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, EventBus.getDefault creates a fresh instance on its next
        // call.
        bus.set(null, null);
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs the tasks due; a snackbar stays
        // 4000 ms, so a single idle does not remove it.
        ShadowLooper.idleMainLooper(1, SECONDS);
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        idle();
    }

    private static ArrayList<View> find(Activity screen, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on containment, so "points" finds any text
        // that contains it, and toolbar buttons match by content description.
        screen.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    private static void click(Activity screen, CharSequence text) {
        // Clicks the first match; an empty result throws IndexOutOfBoundsException.
        find(screen, text).get(0).performClick();
        idle();
    }

    @Test
    public void launcherOpensInDrawerMode() {
        View drawer = home.findViewById(R.id.navigationFragmentContainer);
        assertEquals("Home", home.toolbar.getTitle());
        // Default Robolectric screen of 320 px at density 1 less a 56 px toolbar; the 320 dp cap
        // is not reached.
        assertEquals(320 - 56, drawer.getLayoutParams().width);
        // The home layout's content is expected as the first child of activityFrame.
        assertEquals(R.id.homeContent, ((ViewGroup) home.findViewById(R.id.activityFrame)).getChildAt(0).getId());
        click(home, "Open menu");
        // Robolectric draws no frames: one, a second on, ends the drawer's slide.
        home.provideDrawerLayout().computeScroll();
        idle();
        assertTrue(home.provideDrawerLayout().isDrawerOpen(drawer));
    }

    @Test
    public void plainScreenHasNoDrawerAndGoesBack() {
        PlainScreen plain = buildActivity(PlainScreen.class).setup().get();
        assertNull(plain.provideDrawerLayout());
        // Navigate up is the content description of the toolbar's up arrow, present because there
        // is no drawer.
        click(plain, "Navigate up");
        assertTrue(plain.isFinishing());
    }

    @Test
    public void messagesShowAndOnlyForcedUpdateCodeFinishes() {
        // The bar's text is expected as title, newline, message.
        home.showSnackbar("Booked", "See you");
        assertEquals(1, find(home, "Booked\nSee you").size());
        home.showSnackbarWithDescription(R.string.new_status, R.string.vk_confirm);
        assertEquals(1, find(home, "New status").size());
        // The description stays hidden until Details is clicked, which opens it in an alert
        // dialog.
        assertTrue(find(home, "Confirm").isEmpty());
        click(home, "Details");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm", dialog.<TextView>findViewById(android.R.id.message).getText().toString());
        // OK through the dialog, then direct calls with positive 1 and negative 50, leave the
        // screen open; only a positive answer with code 50 finishes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        home.onPositiveButtonClicked(1, null);
        home.onNegativeButtonClicked(50, null);
        assertFalse(home.isFinishing());
        home.onPositiveButtonClicked(50, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backgroundScreensShowNoPointsAndFinishOnClear() {
        // Paused and stopped after setup, this second screen exists but is not resumed, so it
        // counts as background.
        HomeActivity background = buildActivity(HomeActivity.class).setup().pause().stop().get();
        post(new PointsAddedRemotelyEvent(5, false));
        post(new PointsAddedRemotelyEvent(7, true));
        // Both events produce a points bar on the resumed screen; only the second, with
        // reachedNewStatus true, adds a New status bar, and the stopped screen shows none.
        assertEquals(2, find(home, "points added").size());
        assertEquals(1, find(home, "New status").size());
        assertTrue(find(background, "points").isEmpty());
        post(new ClearTaskStackEvent());
        // Clearing the task stack finishes the background screen but leaves the resumed one open.
        assertTrue(background.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void unreadCountShowsInToolbarUntilZeroOrDestroyed() {
        AppPrefs prefs = new AppPrefs(home);
        prefs.setUnreadNotificationCount(4);
        post(new UnreadNotificationCountChangedEvent());
        // A count of 4 shows as the toolbar subtitle; a count of 0 clears it.
        assertEquals("Unread: 4", home.toolbar.getSubtitle());
        prefs.setUnreadNotificationCount(0);
        post(new UnreadNotificationCountChangedEvent());
        assertNull(home.toolbar.getSubtitle());
        screen.pause().stop().destroy();
        prefs.setUnreadNotificationCount(2);
        post(new UnreadNotificationCountChangedEvent());
        // After destroy, further events leave the subtitle at null.
        assertNull(home.toolbar.getSubtitle());
    }

    @Test
    public void themeChangeRecreatesScreensThatAskForIt() {
        PlainScreen plain = buildActivity(PlainScreen.class).setup().get();
        post(new ThemeChangedEvent());
        // The controller now holds a new HomeActivity instance, while PlainScreen, returning false
        // from restartOnThemeChange, stays alive.
        assertNotSame(home, screen.get());
        assertFalse(plain.isDestroyed());
    }

    @Test
    public void configReadsBuildValuesAndResources() {
        assertEquals("MobiFitness/4.3.4 (com.elsanor.ipviksna132657; 354.20210928)", Config.getUserAgent());
        assertEquals("ipviksna132657Google 4.3.4 (10) release 354.20210928", Config.getUserAgentForTestPanel());
        // The eight flags are compared as one array in the order listed.
        assertArrayEquals(new boolean[] {false, true, false, false, true, false, true, true}, new boolean[] {
                Config.isCardSuspensionEnabled(), Config.hasLargeNotificationIcon(),
                Config.updateUserScheduleFrequently(), Config.hasHomeScreenLoyaltyIntro(), Config.showLogoOnSplash(),
                Config.isSecurityEnabled(), Config.isAddFavouritesEnabled(), Config.isProfileEditEnabled()});
        // The VK SDK string IDs resolve through the activity's merged resources.
        assertEquals("Enter the code", home.getString(vk_captcha_hint));
        assertEquals("Confirm", home.getString(vk_confirm));
        assertEquals("Retry", home.getString(vk_retry));
    }
}
