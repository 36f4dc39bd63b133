/*
 * Regex patterns for deep link parsing; DOMIntentExtraUtil reads the query patterns' capture
 * groups by index.
 */
package com.bralenor.dommain.broadcast

object DOMDeepLinkRegex {
    const val PRODUCT_CODE = "productCode=([^&]+)"
    const val ORDER_TYPE = "(type|ordType|ordtype)=(order_)?([^&]*)"
    const val COUPON_CODE = "(couponCode(\\_\\d+)?|promoCode)=([^&]*)"
    const val RESET_PASSWORD_TOKEN_PATTERN = "/t/([^/\\?]+)"
    const val RESET_PASSWORD_URL_PATTERN = "reset-password"
}
