/*
 * Returns fixed build facts: the version name, build number, debug flag and Cash App merchant id.
 * It also gives a production-or-sandbox choice for Cash App read from debug preferences.
 */
package com.bralenor.utils;

import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;

public class BuildConfigUtil {

    private static final String VERSION_NAME_DIVIDER = "-";
    private static final int VERSION_NAME_DIVIDER_INDEX = 0;

    private BuildConfigUtil() {}

    public static String getVersionName() {
        String versionName = "13.10.0";
        // The version name keeps only the part before the divider. "13.10.0" has no divider and is
        // returned as is.
        if (StringUtil.contains(versionName, VERSION_NAME_DIVIDER)) {
            versionName = StringUtil.split(versionName, VERSION_NAME_DIVIDER)[VERSION_NAME_DIVIDER_INDEX];
        }
        return versionName;
    }

    public static String getBuildNumber() {
        return "13.10.0-B391";
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static String getCashAppMerchantId() {
        return "YOUR_CASH_APP_MERCHANT_ID";
    }

    public static Boolean shouldUseProdCashApp() {
        // The result is production unless the debug preference prefs_key_debug_cash_app_sandbox is
        // true. Because the preference defaults to false, an unset preference means production.
        Boolean shouldUseProdApi =
                !PreferenceProvider.getDebugPreferenceHelper()
                        .getBooleanValue("prefs_key_debug_cash_app_sandbox", false);
        return shouldUseProdApi;
    }
}
