/*
 * Holds the remote-config settings read for the recently added product strip.
 */
package com.bralenor.product.menu

data class NewProductsConfig(
    val title: String?,
    val shownyOnTop: Boolean?,
    val productsCode: List<String>?,
    val nyVariantsCode: List<String>?,
)
