/*
 * Loads the application configuration for the current version name, then copies its flags into the
 * SDK, push, session-timeout and image-cache singletons. getStatus turns the session's
 * configuration into the code that ApplicationLoader branches on. It checks for a null
 * configuration first and falls through to 9 when nothing blocks ordering.
 */
package com.bralenor.loader;

import com.bralenor.MobileAppSession;
import com.bralenor.SDKSetup;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.handlers.SessionTimeOutHandler;
import com.bralenor.helper.ConfigurationHelper;
import com.bralenor.news.analytics.PushAnalyticsProcessor;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.ImageManagerCDN;

class ConfigurationLoadTask extends ApplicationLoaderTask {
    private final ConfigurationHelper mConfigurationHelper;

    protected ConfigurationLoadTask(MobileAppSession session, ConfigurationHelper configurationHelper) {
        super(session);
        mConfigurationHelper = configurationHelper;
    }

    @Override
    public void executeTask(MobileAppSession session) {
        String versionNumber = BuildConfigUtil.getVersionName();
        mConfigurationHelper.loadApplicationConfiguration(versionNumber);

        ApplicationConfiguration config = session.getApplicationConfiguration();
        // If loading left no configuration, no singleton is updated, and getStatus will return 1.
        if (config != null) {
            // SDK initialization runs before its configuration flags are set.
            SDKSetup.initialize();
            DominosSDK.getConfiguration().setCalculateNutritionEnabled(config.isNutritionServiceEnabled());
            DominosSDK.getConfiguration().setLoyaltyEnabled(config.isLoyaltyEnabled());
            DominosSDK.getConfiguration().setLoyaltyAvailable(config.isLoyaltyAvailable());
            PushAnalyticsProcessor.getInstance().setIsPushNotificationsEnabled(config.isPushNotificationsEnabled());
            SessionTimeOutHandler.getInstance().setInactiveTimeLimit(config.getInactiveTimeLimit());
            ImageManagerCDN.handleCacheVersion(config.getImageCacheVersion());
        }
    }

    @Override
    public int getStatus() {
        ApplicationConfiguration config = getSession().getApplicationConfiguration();

        int status;
        // The checks run in priority order and the first match wins, so ordering disabled with an
        // upgrade required gives 3, and an upgrade both required and recommended gives 4. Only 5
        // and 9 let ApplicationLoader continue.
        if (config == null) {
            status = 1;
        } else if (!config.isOrderingEnabled()) {
            status = 3;
        } else if (config.isUpgradeRequired()) {
            status = 4;
        } else if (config.isUpgradeRecommended()) {
            status = 5;
        } else {
            status = 9;
        }

        return status;
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }


}
