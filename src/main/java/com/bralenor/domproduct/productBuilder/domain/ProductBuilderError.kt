/*
 * Error kinds for product builder failures: a reward-to-cart case and a generic fallback.
 */
package com.bralenor.domproduct.productBuilder.domain

enum class ProductBuilderError {
    ADD_REWARD_TO_CART_CODE,
    GENERIC_ERROR
}
