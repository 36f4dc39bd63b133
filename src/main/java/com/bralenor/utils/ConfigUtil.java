package com.bralenor.utils;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.android.sdk.core.models.Message;

/**
 * Texts of the older app's configuration (ApplicationConfiguration) in the phone's language.
 */
public final class ConfigUtil {

    private ConfigUtil() {
    }

    /** The Spanish text on a Spanish phone, else the English one; null for no message. */
    public static String getLangSpecificString(Message message) {
        if (message == null) {
            return null;
        }
        return LocalizationUtil.isSpanishLocale() ? message.getEs() : message.getEn();
    }

    /** The configuration's upgrade / ordering-unavailable text; null when the configuration has none. */
    public static String getUpgradeMessage(MobileAppSession session) {
        ApplicationConfiguration configuration = session.getApplicationConfiguration();
        return configuration == null ? null : getLangSpecificString(configuration.getUpgradeMessage());
    }

    /** The loyalty program's terms page of the configuration; null when it has none. */
    public static String getLoyaltyTC(ApplicationConfiguration configuration) {
        return configuration == null ? null : configuration.getLoyaltyTermsUrl();
    }
}
