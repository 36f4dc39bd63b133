package com.bralenor.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

/**
 * Checks the e-mail addresses the customer types (sign-in, profile, checkout).
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    /** A non-blank address of the form name@domain.tld (surrounding spaces ignored). */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Shows the error message under an e-mail field while the typed address is not valid, hides it otherwise. */
    public static void changeEmailErrorMessageVisibility(TextView errorMessage, String email) {
        errorMessage.setVisibility(isValidEmail(email) ? View.GONE : View.VISIBLE);
    }
}
