/*
 * Loads loyalty FAQ configuration in the phone's language, skipping the load when the session
 * already holds FAQs.
 */
package com.bralenor.loader;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.helper.ConfigurationHelper;

class LoyaltyFAQLoadTask extends ApplicationLoaderTask {
    private final ConfigurationHelper mConfigurationHelper;

    protected LoyaltyFAQLoadTask(MobileAppSession session, ConfigurationHelper configurationHelper) {
        super(session);
        mConfigurationHelper = configurationHelper;
    }

    @Override
    public void executeTask(MobileAppSession session) {
        String language = LocalizationUtil.getPhoneLang();
        mConfigurationHelper.loadLoyaltyFaqConfiguration(language);
    }

    @Override
    public boolean shouldExecute() {
        // Runs only while the session's FAQ collection is empty, so a later startup with FAQs
        // already present makes no request.
        return CollectionUtil.isEmpty(getSession().getLoyaltyFaqs());
    }

    @Override
    public int getStatus() {
        return 0;
    }
}
