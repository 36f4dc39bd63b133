package com.bralenor.helper;

/**
 * A central location for reference to current application preferences.
 */
public final class PreferenceProvider {
    private static ConfigPreferenceHelper sConfigPreferenceHelper;
    private static DebugPreferenceHelper sDebugPreferenceHelper;
    /**
     * Returned by getPreferencesHelper and set by setSharedPreferencesHelper.
     */
    private static SharedPreferencesHelper sReleasePreferencesHelper;

    /**
     * Static accessor method.
     * @return Return Configuration preference helper
     */
    public static ConfigPreferenceHelper getConfigPreferenceHelper() {
        return sConfigPreferenceHelper;
    }

    /**
     * Static accessor method.
     * @return Debug preference helper
     */
    public static DebugPreferenceHelper getDebugPreferenceHelper() {return sDebugPreferenceHelper;}

    /**
     * Static accessor method.
     * @return Return the shared preference helper
     */
    public static SharedPreferencesHelper getPreferencesHelper() {
        return sReleasePreferencesHelper;
    }

    /**
     * Configuration preference helper.
     * @param configPreferenceHelper: Configuration preference helper
     */
    public static void setConfigPreferenceHelper(ConfigPreferenceHelper configPreferenceHelper) {
        // Replaces any helper set earlier for the whole process.
        sConfigPreferenceHelper = configPreferenceHelper;
    }

    /**
     * Setup the debug preference helper.
     * @param helper Debug preferences
     */
    public static void setDebugPreferenceHelper(DebugPreferenceHelper helper)
                                                {sDebugPreferenceHelper = helper;}


    /**
     * Setter corresponding to {@link PreferenceProvider#getPreferencesHelper()}
     * @param prefsHelper The shared preference helper
     */
    public static void setSharedPreferencesHelper(SharedPreferencesHelper prefsHelper) {
        sReleasePreferencesHelper = prefsHelper;
    }
}
