package com.bralenor.ecommerce.order.util;

import org.apache.commons.lang3.StringUtils;

import java.util.Collection;

/**
 * Null-safe string helpers of the ordering SDK (null and blank inputs never throw).
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence value) {
        return StringUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(CharSequence value) {
        return StringUtils.isNotEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        return StringUtils.isBlank(value);
    }

    public static boolean isNotBlank(CharSequence value) {
        return StringUtils.isNotBlank(value);
    }

    public static boolean equals(CharSequence first, CharSequence second) {
        return StringUtils.equals(first, second);
    }

    public static boolean equalsIgnoreCase(CharSequence first, CharSequence second) {
        return StringUtils.equalsIgnoreCase(first, second);
    }

    public static boolean contains(CharSequence value, CharSequence search) {
        return StringUtils.contains(value, search);
    }

    public static boolean containsIgnoreCase(CharSequence value, CharSequence search) {
        return StringUtils.containsIgnoreCase(value, search);
    }

    public static boolean startsWith(CharSequence value, CharSequence prefix) {
        return StringUtils.startsWith(value, prefix);
    }

    public static boolean startsWithIgnoreCase(CharSequence value, CharSequence prefix) {
        return StringUtils.startsWithIgnoreCase(value, prefix);
    }

    public static boolean endsWithIgnoreCase(CharSequence value, CharSequence suffix) {
        return StringUtils.endsWithIgnoreCase(value, suffix);
    }

    public static String trim(CharSequence value) {
        return value == null ? null : StringUtils.trim(value.toString());
    }

    public static int length(CharSequence value) {
        return StringUtils.length(value);
    }

    public static String replace(String text, String search, String replacement) {
        return StringUtils.replace(text, search, replacement);
    }

    public static String[] split(String value, String separators) {
        return StringUtils.split(value, separators);
    }

    public static String join(Collection<?> values, char separator) {
        return values == null ? null : StringUtils.join(values, separator);
    }
}
