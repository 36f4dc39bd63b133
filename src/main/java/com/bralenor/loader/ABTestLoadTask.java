/*
 * Registers A/B tests from the application configuration as a loader step. shouldExecute allows it
 * only when a configuration is loaded and has A/B testing on. executeTask then passes that
 * configuration to ABTestHelper, and getStatus always reports 0.
 */
package com.bralenor.loader;

import com.bralenor.MobileAppSession;
import com.bralenor.helper.ABTestHelper;
import com.bralenor.helper.ConfigurationHelper;
import com.bralenor.ecommerce.order.manager.impl.Session;

class ABTestLoadTask extends ApplicationLoaderTask {

    private final ConfigurationHelper mConfigurationHelper;

    protected ABTestLoadTask(MobileAppSession session, ConfigurationHelper configurationHelper) {
        super(session);
        mConfigurationHelper = configurationHelper;
    }

    @Override
    public boolean shouldExecute() {
        // The null check comes first so that reading the flag never dereferences a missing
        // configuration.
        return mConfigurationHelper.getApplicationConfiguration() != null
                && mConfigurationHelper.getApplicationConfiguration().isABTestEnabled();
    }

    @Override
    public void executeTask(Session session) {
        ABTestHelper.registerABTests(mConfigurationHelper.getApplicationConfiguration());
    }

    @Override
    public int getStatus() {
        return 0;
    }

}
