/*
 * Static helpers that take CharSequence and turn it into a String only to call String methods;
 * split and join are hand loops that return null for null input.
 */
package com.bralenor.ecommerce.order.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * Null-safe string helpers of the ordering SDK: null and blank inputs never throw; a null text
 * contains, starts or ends with nothing.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /**
     * Blank means null or made only of characters up to U+0020, which trim strips; "  " is blank
     * but not empty.
     */
    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean equals(CharSequence first, CharSequence second) {
        // Two nulls are equal; contentEquals compares characters, so a String and a StringBuilder
        // with the same text match.
        return first == null ? second == null : second != null && first.toString().contentEquals(second);
    }

    public static boolean equalsIgnoreCase(CharSequence first, CharSequence second) {
        return first == null ? second == null : second != null && first.toString().equalsIgnoreCase(second.toString());
    }

    public static boolean contains(CharSequence value, CharSequence search) {
        return value != null && search != null && value.toString().contains(search);
    }

    public static boolean containsIgnoreCase(CharSequence value, CharSequence search) {
        // Lowercases both with Locale.ROOT so the result does not shift with the device's default
        // locale.
        return value != null && search != null
                && value.toString().toLowerCase(Locale.ROOT).contains(search.toString().toLowerCase(Locale.ROOT));
    }

    public static boolean startsWith(CharSequence value, CharSequence prefix) {
        return value != null && prefix != null && value.toString().startsWith(prefix.toString());
    }

    public static boolean startsWithIgnoreCase(CharSequence value, CharSequence prefix) {
        // With ignoreCase true, regionMatches compares prefix.length() characters from index 0 and
        // gives false when value is shorter.
        return value != null && prefix != null && value.toString().regionMatches(true, 0, prefix.toString(), 0, prefix.length());
    }

    public static boolean endsWithIgnoreCase(CharSequence value, CharSequence suffix) {
        // The length check keeps the start offset non-negative; e.g. "Pizza" and "ZA" compare from
        // index 3.
        return value != null && suffix != null && value.length() >= suffix.length()
                && value.toString().regionMatches(true, value.length() - suffix.length(), suffix.toString(), 0, suffix.length());
    }

    public static String trim(CharSequence value) {
        return value == null ? null : value.toString().trim();
    }

    public static int length(CharSequence value) {
        return value == null ? 0 : value.length();
    }

    public static String replace(String text, String search, String replacement) {
        // Empty text or search, or a null replacement, returns text as is; String.replace with an
        // empty search would insert replacement between every character.
        return isEmpty(text) || isEmpty(search) || replacement == null ? text : text.replace(search, replacement);
    }

    /** The parts between any of the separator characters; empty parts are dropped. */
    public static String[] split(String value, String separators) {
        if (value == null) {
            return null;
        }
        java.util.List<String> parts = new java.util.ArrayList<>();
        StringBuilder part = new StringBuilder();
        for (char c : value.toCharArray()) {
            // Each character found in separators ends the current part; a null separators string
            // splits nothing, giving a non-empty value back as one part.
            if (separators != null && separators.indexOf(c) >= 0) {
                // Skipping empty parts drops runs of separators: "a,,b" with "," gives [a, b].
                if (part.length() > 0) {
                    parts.add(part.toString());
                    part.setLength(0);
                }
            } else {
                part.append(c);
            }
        }
        if (part.length() > 0) {
            parts.add(part.toString());
        }
        return parts.toArray(new String[0]);
    }

    public static String join(Collection<?> values, char separator) {
        if (values == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (Iterator<?> it = values.iterator(); it.hasNext(); ) {
            Object value = it.next();
            // A null element adds nothing but its separator stays, so [a, null, b] with ',' gives
            // "a,,b".
            joined.append(value == null ? "" : value);
            // Appending only when another element follows leaves no trailing separator; an empty
            // collection gives "".
            if (it.hasNext()) {
                joined.append(separator);
            }
        }
        return joined.toString();
    }
}
