/*
 * Carries an order's loyalty enrolment flag, which may be null.
 */
package com.bralenor.domcommons.domain.models

import java.io.Serializable

class OrderLoyaltyInfo(
    val isEnrolled: Boolean?,
) : Serializable
