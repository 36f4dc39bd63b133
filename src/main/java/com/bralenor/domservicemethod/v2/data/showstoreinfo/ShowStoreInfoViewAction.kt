/*
 * Bundles two callbacks that each take a String, one for errors and one for top bar updates.
 */
package com.bralenor.domservicemethod.v2.data.showstoreinfo

data class ShowStoreInfoViewAction(val onError: (String) -> Unit, val updateTopBarData: (String) -> Unit)
