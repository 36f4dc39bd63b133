/*
 * Groups store-info UI callbacks; each defaults to a no-op lambda.
 */
package com.bralenor.domcommons.presentation.storeInfo

data class StoreInfoAction(
    val onEditButtonClicked: () -> Unit = {},
    val navigateToStoreInfo: () -> Unit = {},
)
