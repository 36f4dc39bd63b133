package com.bralenor.ecommerce.order.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the field represents a name in a name/value pair which
 * is of the menu element object.
 */
@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface MenuElementName {
    /**
     * Default is a two-character string of quote marks, not an empty string.
     */
    String value() default "\"\"";
}
