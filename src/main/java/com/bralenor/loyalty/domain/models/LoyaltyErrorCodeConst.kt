/*
 * Defines string keys for loyalty error conditions. The first two cover rewards or points that are
 * not available, and the rest concern deals.
 */
package com.bralenor.loyalty.domain.models

const val LOYALTY_REWARDS_NOT_AVAILABLE = "loyalty.rewards.not.available"
const val LOYALTY_POINTS_NOT_AVAILABLE = "loyalty.points.not.available"

/**
 * The deal keys share the loyalty.deals prefix and cover deals already in the cart, expired deals,
 * too few points, unavailable deals, unauthorized or unauthenticated users and invalid deal codes.
 */
const val LOYALTY_DEALS_ALREADY_IN_CART = "loyalty.deals.already.in.cart"
const val LOYALTY_DEALS_EXPIRED = "loyalty.deals.expired"
const val LOYALTY_DEALS_INSUFFICIENT_POINTS = "loyalty.deals.insufficient.points"
const val LOYALTY_DEALS_NOT_AVAILABLE = "loyalty.deals.not.available"
const val LOYALTY_DEALS_USER_UNAUTHORIZED = "loyalty.deals.user.unauthorized"
const val LOYALTY_DEALS_USER_UNAUTHENTICATED = "loyalty.deals.user.unauthenticated"
const val LOYALTY_DEALS_INVALID_DEAL_CODE = "loyalty.deals.invalid.deal.code"
