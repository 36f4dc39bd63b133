package com.bralenor.ecommerce.order.manager.callback;

/**
 * Callback for the customer registration functionality.
 * Statuses/callbacks are as follows:
 * <ul>
 * <li>{@link #REGISTER_SUCCESS}:<i>{@link #onCustomerRegistered()}</i> Registration was a success!</li>
 * <li>{@link #REGISTER_PHONE_NUMBER_DUPLICATE}:<i>{@link #onCustomerPhoneNumberUsedTooManyTimes()}</i>
 * The phone number provided in this registration is already being used by too many customers.</li>
 * <li>{@link #REGISTER_CUSTOMER_DUPLICATED}:<i>{@link #onCustomerDuplicated()}</i>
 * If a customer already exists with the supplied data, this status occurs.</li>
 * <li>{@link #REGISTER_INVALID_EMAIL}:<i>{@link #onInvalidCustomerEmail()}</i>
 * The email address supplied is not valid.</li>
 * <li>{@link #REGISTER_INVALID_PASSWORD}:<i>{@link #onInvalidCustomerPassword()}</i>
 * The user's password does not fulfill requirements.</li>
 * <li>{@link #REGISTER_SUCCESS_LOGIN_FAILURE}:<i>{@link #onCustomerRegisteredLoginFailed(Exception)}</i>
 * Registration was a success, but the attempt to log in failed.</li>
 * <li>{@link #REGISTER_SUCCESS_OAUTH_REQUEST_FAILURE}:<i>{@link #onCustomerRegisteredOAuthRequestFailure(Exception)}</i>
 * Registration was a success, but the attempt to log in/retrieve an OAuth token failed.</li>
 * <li>{@link #REGISTER_FAILURE}:<i>{@link #onCustomerRegistrationFailure()}</i> Something unexpected happened anywhere
 * else.</li>
 * </ul>
 */
public interface RegisterCustomerCallback extends AuthCallback {
    /**
     * Status codes are plain ints matched against each response's status; values are fixed and
     * never reused, so a new status needs a new number rather than a renumbering.
     */
    int REGISTER_SUCCESS = 0;
    int REGISTER_CUSTOMER_DUPLICATED = 1;
    int REGISTER_INVALID_EMAIL = 2;
    int REGISTER_INVALID_PASSWORD = 3;
    int REGISTER_FAILURE = 4;
    /**
     * The two partial-success codes mean the account was created, so callers should not offer
     * registration again for these.
     */
    int REGISTER_SUCCESS_LOGIN_FAILURE = 5;
    int REGISTER_SUCCESS_OAUTH_REQUEST_FAILURE = 6;
    int REGISTER_PHONE_NUMBER_DUPLICATE = 7;

    /**
     * Receives the exception from the token request so the caller can tell it apart from a plain
     * login failure.
     */
    void onCustomerRegisteredOAuthRequestFailure(Exception exception);

    void onCustomerRegisteredLoginFailed(Exception exception);

    void onInvalidCustomerPassword();

    void onInvalidCustomerEmail();

    void onCustomerDuplicated();

    void onCustomerRegistered();

    void onCustomerRegistrationFailure();

    /**
     * Raised for status 7 even though the constant is named as a duplicate; the phone number is
     * shared by too many accounts.
     */
    void onCustomerPhoneNumberUsedTooManyTimes();
}
