/*
 * Holds product code, title and source flow for the builder; the flow defaults to the main-menu
 * add-item case.
 */
package com.bralenor.domproduct.presentation.navigation

import com.bralenor.domcommons.data.builder.BuilderFlowEnum

data class ProductNavigationProductBuilderData(
    val productCode: String,
    val productTitle: String,
    val fromScreen: BuilderFlowEnum? = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM,
)
