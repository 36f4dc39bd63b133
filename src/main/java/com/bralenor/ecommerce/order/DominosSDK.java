package com.bralenor.ecommerce.order;

import com.bralenor.ecommerce.order.manager.impl.SessionManagerFactory;

/**
 * <p>
 * Use this class to set up the SDK's configuration and manager factory objects.
 * </p>
 */
public final class DominosSDK {
    /**
     * Shared process-wide default; setConfiguration replaces the object wholesale, so callers
     * holding the old instance keep reading stale values afterward.
     */
    private static SDKConfiguration sConfiguration = new SDKConfiguration();
    /**
     * Default factory used until setManagerFactory is called; swapping it affects only managers
     * requested after the swap.
     */
    private static ManagerFactory sManagerFactory = new SessionManagerFactory();

    private DominosSDK() {
    }

    /**
     * Getter for the SDK's configuration.
     *
     * @return The SDK's static configuration object instance.
     */
    public static SDKConfiguration getConfiguration() {
        return sConfiguration;
    }

    /**
     * Getter for the SDK's manager factory.
     *
     * @return The SDK's given manager factory instance
     */
    public static ManagerFactory getManagerFactory() {
        return sManagerFactory;
    }

    /**
     * Setter for the SDK's configuration object.
     *
     * @param configuration The configuration object to set for the SDK
     *                      to use internally.
     */
    public static void setConfiguration(SDKConfiguration configuration) {
        // No null check, so passing null makes getConfiguration return null and callers that
        // dereference it fail.
        sConfiguration = configuration;
    }

    /**
     * Setter for the SDK's manager factory object.  By default the SDK
     * will use an impl of SessionManagerFactory
     *
     * @param managerFactory The manager factory to be used to produce
     *                       manager instances for this SDK
     */
    public static void setManagerFactory(ManagerFactory managerFactory) {
        // Accepts null with no check; later getManagerFactory callers would then receive null.
        sManagerFactory = managerFactory;
    }
}
