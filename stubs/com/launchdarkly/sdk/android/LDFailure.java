// Stand-in for com.launchdarkly.sdk.android.LDFailure (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android;

/** A failure of the SDK, with its kind. */
public class LDFailure extends Exception {
    public enum FailureType { INVALID_RESPONSE_BODY, NETWORK_FAILURE, UNEXPECTED_STREAM_ELEMENT_TYPE, UNEXPECTED_RESPONSE_CODE, UNKNOWN_ERROR }

    private final FailureType failureType;

    public LDFailure(String message, FailureType failureType) {
        super(message);
        this.failureType = failureType;
    }

    public FailureType getFailureType() {
        return failureType;
    }
}
