/*
 * Dotted string error codes for sauce and topping limits, deal-update conflicts and adding rewards
 * to the cart.
 */
package com.bralenor.domproduct

const val MAX_SAUCE_REACHED_ERROR_CODE = "max.sauce.reached"
const val MAX_TOPPINGS_REACHED_CODE = "max.options.reached"
const val CONFLICT_ON_DEALS_UPDATE_CODE = "conflict.on.deal.update"

const val ADD_REWARD_TO_CART_ERROR_CODE = "add.to.cart.error"
