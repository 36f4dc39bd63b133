/*
 * Holds a shared Long constant for the product builder package.
 */
package com.bralenor.domproduct.productBuilder

object DpzConstants {
    const val FETCH_PRODUCT_BUILDER_DELAY : Long = 500
}
