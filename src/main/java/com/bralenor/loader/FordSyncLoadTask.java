/*
 * Loads the upsell configuration and then starts the AppLink manager with the stored context. It
 * is a loader step that runs only when the application configuration exists and has its matching
 * flag set, and getStatus always reports 0.
 */
package com.bralenor.loader;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.fordsync.service.AppLinkManager;
import com.bralenor.helper.ConfigurationHelper;
import com.bralenor.ecommerce.order.manager.impl.Session;

class FordSyncLoadTask extends ApplicationLoaderTask {

    private Context mContext;
    private final ConfigurationHelper mConfigurationHelper;
    private final AppLinkManager mAppLinkManager;

    protected FordSyncLoadTask(Context context, MobileAppSession session, ConfigurationHelper configurationHelper, AppLinkManager appLinkManager) {
        super(session);
        mContext = context;
        mConfigurationHelper = configurationHelper;
        mAppLinkManager = appLinkManager;
    }

    @Override
    public boolean shouldExecute() {
        // The null check comes first so that reading the flag never dereferences a missing
        // configuration.
        return mConfigurationHelper.getApplicationConfiguration() != null
                && mConfigurationHelper.getApplicationConfiguration().isFordSyncEnabled();
    }

    @Override
    public void executeTask(Session session) {

        //Load the upsell configuration.
        mConfigurationHelper.loadUpsellConfiguration();

        //Start listening for AppLink Messages from Ford.
        mAppLinkManager.start(mContext);

    }

    @Override
    public int getStatus() {
        return 0;
    }

}
