/*
 * Bundles the callbacks a sauce builder section fires on select, edit, remove and click, passing
 * codes and amounts as strings.
 */
package com.bralenor.domproduct.presentation.data.builder.sauce

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Each callback defaults to a no-op, so callers set only those they handle; edits omit the minimum
 * amount.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderSauceSectionAction(
    val onSelected: (
        builderSectionCode: String?,
        toppingCode: String?,
        toppingMinAmount: String?,
        toppingAmount: String?,
        toppingFreebiesAmount: String
    ) -> Unit = { _: String?, _: String?, _: String?, _: String?, _: String -> },
    val onEdited: (
        builderSectionCode: String?,
        toppingCode: String?,
        toppingAmount: String?,
        toppingFreebiesAmount: String
    ) -> Unit = { _: String?, _: String?, _: String?, _: String -> },
    val onRemoved: (String?) -> Unit = {},
    val notifyClick: (String) -> Unit = {}
)
