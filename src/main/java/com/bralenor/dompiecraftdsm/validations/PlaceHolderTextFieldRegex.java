/*
 * Each constant keeps one regex string, read through getPattern. Every pattern is anchored at both
 * ends; for example, EXPIRATION_DATE accepts "09/27" but not "13/27".
 */
package com.bralenor.dompiecraftdsm.validations;

/**
 * Whole-value patterns of the text field validations.
 */
public enum PlaceHolderTextFieldRegex {
    EMAIL("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"),
    PHONE_NUMBER("^(\\(\\d{3}\\) \\d{3}-\\d{4}|\\d{10})$"),
    NAME("^[\\p{L} .'-]+$"),
    EXPIRATION_DATE("^(0[1-9]|1[0-2])/\\d{2}$");

    private final String pattern;

    PlaceHolderTextFieldRegex(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
