/*
 * Groups a labeled set of menu options under an id, with an optional scroll flag.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Type defaults to MULTIPLE_PRODUCTS when omitted.
 */
@ExcludeFromJacocoGeneratedReport
data class MenuOptions(
    val id: String?,
    val type: MenuOptionsType = MenuOptionsType.MULTIPLE_PRODUCTS,
    val label: String?,
    val description: String?,
    val scroll: Boolean?,
    val values: List<MenuOption>?
)
