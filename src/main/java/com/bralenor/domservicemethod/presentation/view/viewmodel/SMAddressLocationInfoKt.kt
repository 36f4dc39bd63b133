@file:JvmName("SMAddressLocationInfoKt")

package com.bralenor.domservicemethod.presentation.view.viewmodel

import com.bralenor.domservicemethod.domain.model.Store

/**
 * Extension function to convert a domain Store to view-specific SMAddressLocationInfo.
 *
 * @receiver Store The domain store model containing the address information.
 * @return SMAddressLocationInfo The view-specific model for displaying address info.
 */
fun Store.toAddressLocationInfo(): SMAddressLocationInfo = SMAddressLocationInfo(
    street = this.street,
    address = this.address,
    etaTime = this.etaMinutes?.toString() ?: "",
    isOpen = this.isOpen,
    openStoreLabel = this.openLabel.orEmpty(),
    phone = this.phone,
)
