/*
 * Size choice whose code, label and description may be null; disabled cannot.
 */
package com.bralenor.domproduct.domain.model

data class Size(val code: String?, val label: String?, val description: String?, val disabled: Boolean)
