/*
 * Groups screen callbacks into one value; data-class equality compares the function references
 * held by each field.
 */
package com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress

data class ConfirmDeliveryAddressViewAction(
    val onFinishServiceMethod: (Any?, Any?) -> Unit,
    val showUnknownError: (Any?) -> Unit,
    val onShowStoreInfoClick: (storeId: String?) -> Unit,
    val updateTopBarData: (newItemsCount: Int) -> Unit,
    val onErrorUpdatingContent: (error: Throwable) -> Unit,
    val blockIteration: (hasToBlockIteration: Boolean) -> Unit
)
