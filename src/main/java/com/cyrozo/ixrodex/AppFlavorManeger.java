/*
 * A singleton whose refreshConfig copies AppConfig values into FeartureManager's static flags. It
 * must run before the screens read them, and again after AppConfig changes, since the flags keep
 * the last copied value.
 */
package com.cyrozo.ixrodex;

import com.ixrodex.AppConfig;
import com.ixrodex.basic.BasicConfiguration;

/**
 * Sets up the older screens for the build's flavor: turns on the parts of
 * {@link FeartureManager} that the flavor's settings (AppConfig) ask for.
 */
public class AppFlavorManeger {

    private static final AppFlavorManeger INSTANCE = new AppFlavorManeger();

    public static AppFlavorManeger getInstance() {
        return INSTANCE;
    }

    public void refreshConfig() {
        // Only this flag and hasContentTypes are written here; the other flags keep whatever they
        // held.
        FeartureManager.useSocialMapping = AppConfig.INSTANCE.getUseSocialMapping();
        // News preferences offer content types when the home page filters news by type.
        FeartureManager.hasContentTypes =
                AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.FILTER_TYPE;
    }
}
