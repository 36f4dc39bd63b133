/*
 * Lists the two kinds a MenuOptions group can take; MULTIPLE_PRODUCTS is its default.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class MenuOptionsType {
    SINGLE_BANNER,
    MULTIPLE_PRODUCTS
}
