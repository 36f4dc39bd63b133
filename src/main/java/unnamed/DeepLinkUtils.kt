package unnamed

import android.net.Uri

/**
 * Which links the app opens itself. Web links on [supportedHosts] reach the splash through the manifest's app-link
 * filter; those the app has no screen for go on to the browser.
 */
object DeepLinkUtils {
    val supportedHosts = setOf("shop.example", "www.shop.example", "order.shop.example")

    /** Paths (lower case, no trailing slash) that just open the app's home screen. */
    val inAppPaths = setOf("", "/en", "/es", "/en/restaurants")

    private val LOCALE_PATHS = listOf("/en", "/es")
    private const val OPEN_APP_PATH = "/open-web-or-app"
    private const val BUTTON_HOST = "shop-button.example"

    /** Query names (lower case) that select an in-app target: coupon, order type, products, rewards. */
    private val QUERY_TARGETS = mapOf(
        "couponcode" to "coupon", "promocode" to "coupon", "ordtype" to "orderType", "type" to "orderType",
        "productcode" to "products", "loyalty" to "rewards", "rewards" to "rewards",
    )

    /** Path parts (lower case) that select an in-app screen, most specific first. */
    private val PATH_TARGETS = listOf(
        "reset-password" to "resetPassword", "customer/loyalty" to "rewards", "customer/rewards" to "rewards",
        "/rewards" to "rewards", "/pages/customer/" to "customer", "/pages/tracker" to "tracker",
        "pages/order/coupon" to "coupons", "/pages/order/menu" to "menu", "/deals" to "deals", "/cashapp" to "cashApp",
    )

    /** True for web links under the app-link paths (site root and locale paths) of a supported host. */
    fun isAppLink(uri: Uri): Boolean {
        if (uri.host?.lowercase() !in supportedHosts) return false
        val path = (uri.path?.lowercase() ?: "").trimEnd('/')
        return path.isEmpty() || LOCALE_PATHS.any { path == it || path.startsWith("$it/") }
    }

    /** The order key of a tracker link, read case-insensitively from the query. */
    fun getOrderKey(uri: Uri): String? = queryValue(uri, "orderkey")

    fun getQueryTarget(uri: Uri): String? {
        if (!uri.isHierarchical) return null
        if (queryValue(uri, "page")?.lowercase() in setOf("loyalty", "rewards")) return "rewards"
        return uri.queryParameterNames.firstNotNullOfOrNull { QUERY_TARGETS[it.lowercase()] }
    }

    fun getPathTarget(uri: Uri): String? {
        val path = uri.path?.lowercase() ?: return null
        return PATH_TARGETS.firstOrNull { (part, _) -> path.contains(part) }?.second
    }

    /** Links that only ask to open the app: the open-web-or-app page and the order button host. */
    fun isInAppLink(uri: Uri): Boolean =
        uri.host.equals(BUTTON_HOST, ignoreCase = true) || (uri.path?.lowercase() ?: "").startsWith(OPEN_APP_PATH)

    private fun queryValue(uri: Uri, name: String): String? {
        if (!uri.isHierarchical) return null
        return uri.queryParameterNames.firstOrNull { it.equals(name, ignoreCase = true) }?.let { uri.getQueryParameter(it) }
    }
}
