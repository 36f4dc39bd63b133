package com.bralenor.utils

import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.upsell.OrderForUpsell
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.helper.MenuHelper
import com.bralenor.model.UpsellInfo

/**
 * The older generation's upsell offers (the cart's upsell pop-up and its analytics).
 */
object UpsellUtil {

    /** Which upsell service an offer list comes from (the cart's default list, past orders, loyalty, emergency pizza, St. Jude, the tip). */
    enum class UpsellServiceType {
        DEFAULT,
        HISTORY,
        LOYALTY,
        EMERGENCY,
        STJUDE,
        COTIP
    }

    /** The St. Jude donation products (STJUDE, and the round-up STJUDERU): shown as a donation, not as food. */
    @JvmStatic
    fun isStJudeProduct(productCode: String?): Boolean = productCode?.startsWith("STJUDE", ignoreCase = true) == true

    /** The upsell list offers St. Jude donations (its first offer is one): the pop-up shows the donation choices. */
    @JvmStatic
    fun isStJudeUpsell(upsellInfos: List<UpsellInfo>?): Boolean = isStJudeProduct(upsellInfos?.firstOrNull()?.productCode)

    /**
     * One offer of an upsell list: the variant's product (names and type from the menu), its price (UpsellHelper
     * replaces it with a coupon's price when the offer has one), the coupon and the service the offer came from.
     */
    @JvmStatic
    fun createUpsellInfo(
        orderProduct: OrderProduct,
        session: MobileAppSession,
        source: String?,
        variant: Variant,
        menuHelper: MenuHelper,
        couponCode: String?,
        upsellServiceType: UpsellServiceType
    ): UpsellInfo {
        val product = menuHelper.getProductFromVariantCode(orderProduct.variantCode ?: variant.code)
        return UpsellInfo().apply {
            name = product?.name ?: variant.name
            description = product?.description
            shortDescription = variant.name
            productCode = variant.productCode
            variantCode = variant.code
            productType = product?.productType
            price = variant.price
            couponId = couponCode
            type = upsellServiceType
        }
    }

    /** The session's order as the upsell service reads it (the priced form of the current order). */
    @JvmStatic
    fun createOrderForUpsell(maxSize: Int, upsellServiceType: UpsellServiceType, session: MobileAppSession): OrderForUpsell =
        OrderForUpsell().apply { order = OrderUtil.createOrderFromSessionForPricing(session) }

    /** The service's upsell type name (case ignored) as the app's type; an unknown or missing one is the default list. */
    fun toUpsellServiceType(upsellType: String?): UpsellServiceType =
        UpsellServiceType.values().firstOrNull { it.name.equals(upsellType, ignoreCase = true) } ?: UpsellServiceType.DEFAULT
}
