package com.bralenor.android.sdk.core.models

import java.io.Serializable

/**
 * The older app's configuration from the CDN, held by the session (MobileAppSession.applicationConfiguration).
 * Its members are added with the screens that read them.
 */
class ApplicationConfiguration : Serializable {
    /** Product codes the coke upsell coupon must not offer. */
    var cokeUpsellExcludedProducts: List<String>? = null
}
