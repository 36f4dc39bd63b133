/*
 * Holds the experiment-name pattern used by the analytics interactor and private string keys for
 * login state, service method, the event tag and first-time milestone flags.
 */
package com.bralenor.domanalyticssdk.domain.interactor.impl

/**
 * Matches only text shaped like "name-digits-suffix" with no extra hyphens, capturing
 * "name-digits"; for example "promo-12-b" gives "promo-12".
 */
internal val AB_TEST_EXPERIMENT_REGEX = "^([^-]+-\\d+)-[^-]+$".toRegex()
private const val LOGGEDIN = "loggedIn"
private const val ANONYMOUS = "anonymous"
private const val REMEMBERED = "remembered"
private const val CARRYOUT = "Carryout"
private const val DELIVERY = "Delivery"
private const val ANALYTICS_EVENT = "ANALYTICS_EVENT"
private const val FIRST_APP_ORDER = "first_app_order_fired"
private const val FIRST_LOYALTY_REDEMPTION = "first_loyalty_redemption_fired"
private const val LOYALTY_ENROLLMENT = "loyalty_enrollment_fired"
private const val FIRST_DELIVERY_ORDER = "first_delivery_order_fired"
private const val FIRST_CARRYOUT_ORDER = "first_carryout_order_fired"
