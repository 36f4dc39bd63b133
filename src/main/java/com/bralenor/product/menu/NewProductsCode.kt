/*
 * Holds an optional list of product code strings as plain data.
 */
package com.bralenor.product.menu

data class NewProductsCode(
    val productsCode: List<String>?
)
