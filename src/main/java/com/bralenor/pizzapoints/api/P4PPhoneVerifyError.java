/*
 * Maps the error title from a failed phone verification to a fixed set of error kinds, each keyed
 * by the exact string the server returns.
 */
package com.bralenor.pizzapoints.api;

public enum P4PPhoneVerifyError
{
    UNKNOWN(""),
    UNABLE_TO_VERIFY("Unable to verify phone"),
    PHONE_NUMBER_ALREADY_USED("PHONE_NUMBER_ALREADY_USED"),
    TIMEOUT("Timeout Error"),
    MAX_LIMIT_EXCEEDED("MAX_LIMIT_EXCEEDED"),
    TOKEN_VERIFICATION_FAILURE("TOKEN_VERIFICATION_FAILURE"),
    VOIP_NOT_SUPPORTED("VOIP_NOT_SUPPORTED");

    private String name;

    P4PPhoneVerifyError(String name)
    {
        this.name = name;
    }

    /**
     * Matching is on the stored string, not the constant name. For example, "Timeout Error" gives
     * TIMEOUT, while "TIMEOUT" or null gives UNKNOWN.
     */
    public static P4PPhoneVerifyError fromNameString(String name)
    {
        P4PPhoneVerifyError[] values = values();

        for (P4PPhoneVerifyError value : values)
        {
            if (value.name.equals(name))
            {
                return value;
            }
        }
        return UNKNOWN;
    }
}
