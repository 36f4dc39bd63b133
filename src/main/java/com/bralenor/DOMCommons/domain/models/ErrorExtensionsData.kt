/*
 * Groups five non-null strings describing an error, including title and code.
 */
package com.bralenor.domcommons.domain.models

data class ErrorExtensionsData(
    val secondary: String,
    val primary: String,
    val title: String,
    val code: String,
    val alternateServiceMethod: String
)
