package com.bralenor.mobile.sdk.exception;

/**
 * Thrown when there is a problem with how the sdk is configured or called/implemented by a client.
 * This is generally an unrecoverable exception.
 */
public class SDKConfigurationException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; the message should explain the misuse of the SDK.
     */
    public SDKConfigurationException(final String message) {
        super(message);
    }
}
