/*
 * Declares a string constant that is private to this file.
 */
package com.bralenor.domcommons.domain.mappers.cart

private const val FOOD_AND_BEVERAGE = "food and beverage"
