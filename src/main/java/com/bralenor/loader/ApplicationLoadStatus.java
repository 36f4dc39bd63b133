package com.bralenor.loader;

/**
 * {@link ApplicationLoadStatus} Represents a non-instantiable utility class that returns constants
 * for Application Loading Status
 */
public class ApplicationLoadStatus {

    /* Fatal Errors */
    public static final int FATAL_NETWORK_NOT_AVAILABLE = 0;

    public static final int FATAL_SERVER_ERROR = 1;

    public static final int FATAL_INVALID_DEEP_LINK = 2;

    /**
     * Negative, so it cannot clash with the non-negative codes below.
     */
    public static final int FATAL_API_TIMEOUT = -1;

    /* Non-Fatal Errors */
    public static final int ORDER_UNAVAILABLE = 3;

    public static final int ORDER_FORCE_UPGRADE = 4;

    public static final int ORDER_RECOMMENDED_UPGRADE = 5;

    /* Deep Link Codes */
    public static final int DEEP_LINK_IS_BRANCH = 10;

    /* Success */
    public static final int PROCESS_OK = 9;

    /**
     * Private so the class only serves as a holder of constants.
     */
    private ApplicationLoadStatus() {

    }

}
