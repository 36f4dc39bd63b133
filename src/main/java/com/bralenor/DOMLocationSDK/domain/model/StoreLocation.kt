package com.bralenor.domlocationsdk.domain.model

/**
 * A store on the map; the nearest one is highlighted. Without an icon of its own the map shows the pin.
 */
data class StoreLocation(
    val storeId: Int,
    val isNearest: Boolean,
    val latLng: LatLng,
    val icon: Int? = null
)

/**
 * Three fixed stores with ids 10 to 12; none is marked nearest, so nothing is highlighted as
 * nearest.
 */
val mockedStoreLocation =
    listOf(
        StoreLocation(
            storeId = 10,
            isNearest = false,
            LatLng(
                21.298055,
                -157.840720
            )
        ),
        StoreLocation(
            storeId = 11,
            isNearest = false,
            LatLng(21.620298, -157.916533)
        ),
        StoreLocation(
            storeId = 12,
            isNearest = false,
            LatLng(21.329361, -158.078205)
        )
    )
