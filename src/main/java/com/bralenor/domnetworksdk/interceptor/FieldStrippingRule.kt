package com.bralenor.domnetworksdk.interceptor

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Declares rules for stripping specific GraphQL fields from outgoing requests.
 * Pass the rules to [FieldStrippingInterceptor] in DI.
 *
 * Field references are [KProperty1] instances (e.g. `GetMenuInfoProtectedQuery.Data::menuVersion`),
 * which are checked at compile time.
 *
 * If [selectionPath] is set, the interceptor navigates to that nested object before
 * stripping fields, preventing name collisions with top-level fields.
 *
 * Example:
 * ```
 * class MenuFieldStrippingRule : FieldStrippingRule {
 *     override val operations = setOf(GetMenuQuery::class)
 *     override val fields = setOf(GetMenuQuery.Data::items)
 *     override val selectionPath = "menu"  // strip "items" only inside the "menu" object
 *     override fun isEnabled() = BuildConfig.DEBUG  // fields are stripped in release builds
 * }
 * ```
 *
 * @see FieldStrippingInterceptor
 */
interface FieldStrippingRule {

    /**
     * GraphQL top-level query/mutation classes this rule applies to.
     * The interceptor matches against the `X-APOLLO-OPERATION-NAME` header.
     */
    val operations: Set<KClass<*>>

    /**
     * Properties of the generated Data classes that should be stripped
     * when any of [operations] is in flight.
     * Use [KProperty1.name] on type-safe references (e.g. `MyQuery.Data::myField`).
     */
    val fields: Set<KProperty<*>>

    /**
     * Dot-separated path to a nested object within the operation body (e.g. `"menuInfo"` or `"a.b.c"`).
     * Nested mode strips the [fields] within the selection set located at this path, navigating through
     * each segment along the way.
     */
    val selectionPath: String?
        get() = null

    /** While this returns false, [fields] are stripped from matching requests. */
    fun isEnabled(): Boolean
}
