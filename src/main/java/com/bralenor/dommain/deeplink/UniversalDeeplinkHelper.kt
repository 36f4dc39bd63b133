package com.bralenor.dommain.deeplink

import android.net.Uri
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import java.util.Locale

/**
 * Handles Universal links and Branch.io links
 */
object UniversalDeeplinkHelper {
    private const val RESET_PASSWORD_URL_PATTERN = "reset-password"
    /**
     * Captures the token after /t/, stopping at the next slash or question mark.
     */
    private const val RESET_PASSWORD_TOKEN_PATTERN = "/t/([^/\\?]+)"
    /**
     * Group 3 is the value, so couponcode, couponcode_2 and promocode all match.
     */
    private const val COUPON_CODE = "(couponcode(\\_\\d+)?|promocode)=([^&]*)"
    /**
     * Group 3 is the value with any order_ prefix removed, so type=order_delivery yields delivery.
     */
    private const val ORDER_TYPE = "(type|ordType|ordtype)=(order_)?([^&]*)"

    /**
     * Pattern to match rewards in Branch / universal link URL path.
     * Matches: customer/loyalty, customer/REWARDS, customer/loyalty/ (trailing slash)
     */
    private const val REWARDS_PATH_PATTERN = "customer/(loyalty|rewards)/?$"

    /**
     * Pattern to detect rewards flag in Branch query params.
     * Matches bare params like ?loyalty or &rewards (no = sign) with optional trailing &
     */
    private const val REWARDS_BARE_FLAG_PATTERN = "(?:^|&)(loyalty|rewards)(?:&|$)"

    /**
     * Pattern to detect rewards routing via page= param.
     * Matches: ?page=loyalty, &page=rewards
     */
    private const val REWARDS_TYPE_PATTERN = "(?:^|&)page=(loyalty|rewards)(?:&|$)"

    private const val PRODUCT_CODE = "productCode=([^&]+)"
    private const val INDEX_OF_COUPON_CODE_VALUE = 3
    private const val INDEX_OF_ORDER_TYPE_VALUE = 3
    private const val INDEX_OF_PRODUCTS_VALUE = 1

    /**
     * Returns the value in upper case, and only when it contains DELIVERY or CARRYOUT; anything
     * else becomes null.
     */
    private fun normalizeOrderType(orderType: String?): String? {
        if (orderType.isNullOrBlank()) return null

        val normalizedOrderType = orderType.uppercase()
        return normalizedOrderType.takeIf {
            it.contains("DELIVERY") || it.contains("CARRYOUT")
        }
    }

    /**
     * Extracts the deeplink params from the web universal deeplinks
     */
    fun getDeeplinkParams(data: Uri?): DeepLinkParams? {
        // Rewards wins over a reset token, and a non-blank reset token wins over coupon, order
        // type and products.
        return data?.let { uri ->
            when {
                uri.toRewards() -> DeepLinkParams(navigateToRewards = true)
                else -> {
                    val passwordResetToken = uri.toResetPassword()
                    if (!passwordResetToken.isNullOrBlank()) {
                        DeepLinkParams(
                            resetPasswordToken = passwordResetToken
                        )
                    } else {
                        DeepLinkParams(
                            couponCode = uri.toCouponCode(),
                            orderType = uri.toOrderType(),
                            productCodes = uri.toProductList()
                        )
                    }
                }
            }
        }
    }

    /**
     * @return coupon code if the uri contains coupon code, else null
     */
    fun Uri?.toCouponCode(): String? {
        // Branch links are read from the Branch session params, not from the URI query.
        if (BranchDeeplinkHelper.isBranchUri(this.toString())) {
            return BranchDeeplinkHelper.getCouponCode()
        }
        // Only the first coupon match is used; the value stays URL encoded because encodedQuery is
        // searched.
        return this?.encodedQuery
            ?.let { Regex(COUPON_CODE, RegexOption.IGNORE_CASE).find(it) }
            ?.groups?.get(INDEX_OF_COUPON_CODE_VALUE)?.value
    }

    /**
     * @return order type if the uri contains order type, else null
     */
    fun Uri?.toOrderType(): String? {
        if (BranchDeeplinkHelper.isBranchUri(this.toString())) {
            return BranchDeeplinkHelper.getOrderType()
        }
        val orderType = this?.encodedQuery
            ?.let { Regex(ORDER_TYPE, RegexOption.IGNORE_CASE).find(it) }
            ?.groups?.get(INDEX_OF_ORDER_TYPE_VALUE)?.value

        return normalizeOrderType(orderType)
    }

    /**
     * @return product code if the uri contains product code, else null
     */
    fun Uri?.toProductList(): List<String>? {
        if (BranchDeeplinkHelper.isBranchUri(this.toString())) {
            return BranchDeeplinkHelper.getProductCodes()
        }
        // Unlike the other patterns this one is case sensitive, and every productCode occurrence
        // is collected in order.
        return this?.encodedQuery
            ?.let { Regex(PRODUCT_CODE).findAll(it) }
            ?.mapNotNull { it.groups[INDEX_OF_PRODUCTS_VALUE]?.value }
            ?.toList()
    }

    /**
     * @return reset password token if the uri contains the link, else null
     */
    fun Uri?.toResetPassword(): String? {
        // The token must be non-blank; a reset-password URL without /t/ yields null.
        return this?.toString()
            ?.takeIf { it.contains(RESET_PASSWORD_URL_PATTERN) }
            ?.let { Regex(RESET_PASSWORD_TOKEN_PATTERN).find(it) }
            ?.groupValues
            ?.getOrNull(1)
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * @return true if the uri contains the rewards link in any supported format
     */
    fun Uri?.toRewards(): Boolean {
        if (this == null) return false

        // The whole URI string is searched, so the path pattern only matches when customer/loyalty
        // or customer/rewards ends the string, with no query after it.
        val path = this.toString().lowercase()
        // A missing query becomes an empty string, which matches neither query pattern.
        val query = this.encodedQuery?.lowercase() ?: ""

        return (
                path.contains(REWARDS_PATH_PATTERN.toRegex()) ||
                        query.contains(REWARDS_BARE_FLAG_PATTERN.toRegex()) ||
                        query.contains(REWARDS_TYPE_PATTERN.toRegex())
                )
    }
}
