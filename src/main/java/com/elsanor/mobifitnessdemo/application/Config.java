/*
 * Holds app-wide static settings: job identifiers, page size, map zoom, the notification channel
 * id, and getters that build user-agent strings from BuildConfig values or read feature flags from
 * boolean resources. The string and resource getters reach resources through the application
 * instance returned by MobiFitnessApplication.getInstance. They therefore depend on that instance
 * being available when they are called.
 */
package com.elsanor.mobifitnessdemo.application;

import android.content.Context;
import android.os.Build;

import com.elsanor.mobifitnessdemo.BuildConfig;
import com.elsanor.mobifitnessdemo.R;

public class Config {
    /**
     * DEBUG mirrors BuildConfig.DEBUG, which parses to false in this release build, so
     * LOGS_ENABLED is false as well.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;

    public final static boolean LOGS_ENABLED = DEBUG;

    public final static String PLATFORM_URL = "http://platform.example";

    public static final int JOB_SCHEDULE = 1;
    public static final int JOB_FCM_TOKEN = 2;
    public static final int JOB_POINTS = 3;
    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final float TRAINER_NEWS_IMAGE_PROPORTION = 0.75f;
    public static final float MAP_DEFAULT_ZOOM_LEVEL = 15;

    public static final String NOTIFICATION_CHANNEL_GENERAL_ID = "general_channel";

    /**
     * True on Android 6.0 (API 23) and later.
     */
    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True on Android 5.0 (API 21) and later.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private static Context getContext() {
        return MobiFitnessApplication.getInstance();
    }


    /**
     * Always reports false.
     */
    public static boolean isHuaweiDevice() {
        return false;
    }

    public static String getUserAgent() {
        // The format string takes three values in this order. Here they are "4.3.4",
        // "com.elsanor.ipviksna132657" and "354.20210928".
        return String.format(getContext().getString(R.string.user_agent_form),
                BuildConfig.VERSION_NAME, BuildConfig.APPLICATION_ID, BuildConfig.DEV_BUILD_NAME);
    }

    /**
     * Passes five format arguments: flavor, version name, version code, build type and dev build
     * name. The third is an int, so the resource's third placeholder must accept an integer.
     */
    public static String getUserAgentForTestPanel() {
        return getContext().getString(R.string.user_agent_form_for_panel,
                BuildConfig.FLAVOR,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                BuildConfig.BUILD_TYPE,
                BuildConfig.DEV_BUILD_NAME);
    }

    public static boolean isCardSuspensionEnabled() {
        // Like the other flag getters below, this reads the bool resource on every call. The
        // result is whatever value the build's resources and the device configuration select.
        return getContext().getResources().getBoolean(R.bool.isCardSuspensionEnabled);
    }

    public static boolean hasLargeNotificationIcon() {
        return getContext().getResources().getBoolean(R.bool.has_large_notification_icon);
    }

    public static boolean updateUserScheduleFrequently() {
        return getContext().getResources().getBoolean(R.bool.update_user_schedule_frequently);
    }
    /** Specifies should we show loyalty intro alert or not on home screen */
    public static boolean hasHomeScreenLoyaltyIntro() { return getContext().getResources().getBoolean(R.bool.isMainScreenLoyaltyIntroNeeded); }

    public static boolean showLogoOnSplash() {
        return getContext().getResources().getBoolean(R.bool.isSplashLogoShown);
    }

    /**
     * @deprecated
     *
     * This flag is used to check whether security section is needed or not.
     */
    @Deprecated
    public static boolean isSecurityEnabled() {
        return getContext().getResources().getBoolean(R.bool.isSecuritySettingsInProfileEnabled);
    }

    /**
     * Whether adding favourites is enabled.
     */
    public static boolean isAddFavouritesEnabled() {
        return getContext().getResources().getBoolean(R.bool.isAddFavouritesEnabled);
    }

    /**
     * Whether editing the profile is enabled.
     */
    public static boolean isProfileEditEnabled() {
        return getContext().getResources().getBoolean(R.bool.isProfileEditEnabled);
    }
}
