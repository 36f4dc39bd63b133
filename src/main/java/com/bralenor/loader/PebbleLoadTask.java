/*
 * Initializes the shared manager instance with the stored context when the application
 * configuration has its matching flag set; getStatus always reports 0.
 */
package com.bralenor.loader;

import android.content.Context;

import com.bralenor.helper.ConfigurationHelper;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.pebble.PebbleManager;

public class PebbleLoadTask extends ApplicationLoaderTask {

    private Context mContext;
    private ConfigurationHelper mConfigurationHelper;

    protected PebbleLoadTask(Context context, Session session, ConfigurationHelper configurationHelper) {
        super(session);
        mContext = context;
        mConfigurationHelper = configurationHelper;
    }

    @Override
    public boolean shouldExecute() {
        // The configuration is dereferenced directly, so it must already be loaded when this is
        // called.
        return mConfigurationHelper.getApplicationConfiguration().isPebbleEnabled();
    }

    @Override
    public void executeTask(Session session) {
        PebbleManager.getInstance().initialize(mContext);
    }

    @Override
    public int getStatus() {
        return 0;
    }

}
