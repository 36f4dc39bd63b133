package com.bralenor.android.sdk.extension.nina.model

import java.io.Serializable

/**
 * A product being put together step by step (size, flavor, variant codes ':'-joined) before it becomes an
 * order line; the session holds the ones in progress (MobileAppSession.ninaPartialProducts). toppingsErrorCode: the
 * topping limit code its toppings last broke (cleared once the customer saw the alert).
 */
data class NinaPartialProduct(
    var code: String? = null,
    var size: String? = null,
    var flavor: String? = null,
    var variant: String? = null,
    var toppingsErrorCode: String? = null
) : Serializable
