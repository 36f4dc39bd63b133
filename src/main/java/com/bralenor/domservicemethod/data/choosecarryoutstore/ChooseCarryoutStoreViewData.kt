/*
 * Holds the location inputs and store results a carryout store chooser screen renders.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel


/**
 * List and coordinate fields default to null; isDeliveryNotAvailable alone is a var, changeable
 * after construction.
 */
data class ChooseCarryoutStoreViewData(
    val zipCode : String,
    val state : String,
    val city : String,
    val storeList : List<StoreUiModel>? = null,
    val latLngList: List<Pair<Double, Double>>? = null,
    var isDeliveryNotAvailable: Boolean = false,
    val customerLatitude : Double? = null,
    val customerLongitude : Double? = null
)
