package com.bralenor.ecommerce.order.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates an object is of a type that is the root element of the menu structure.
 */
@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface MenuRoot {
}
