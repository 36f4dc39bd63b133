package com.bralenor.android.wear.common;

/**
 * Outcome of a request the watch sent to the phone: the data, a warning with its error code, or no answer.
 */
public enum ResponseStatus {
    SUCCESS,
    WARNING,
    FAILURE
}
