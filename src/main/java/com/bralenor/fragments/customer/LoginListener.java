package com.bralenor.fragments.customer;

/**
 * Interface for handling login in activities
 */
public interface LoginListener {
    /**
     * Receives the email or user name and the password exactly as entered.
     */
    void onLoginClicked(String un, String pw);
}
