/*
 * Groups static helpers that hold no fields, so calls need no order among them. One group appends
 * values to a caller's StringBuilder in a fixed order, and another joins values into new strings.
 * The rest wrap Apollo field and operation construction, Compose calls, view inflation and a
 * one-entry error map. Methods that take a StringBuilder change it in place, and those ending in
 * AndBuild also return the builder's whole contents, including any text appended before the call.
 */
package com.bralenor.domcart.presentation.state

import android.view.LayoutInflater
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.k2
import androidx.compose.foundation.shape.f
import androidx.compose.foundation.shape.g
import androidx.compose.runtime.u
import androidx.compose.ui.node.i
import androidx.compose.ui.s
import com.apollographql.apollo.api.c0
import com.apollographql.apollo.api.i0
import com.apollographql.apollo.api.k
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.ordersettings.fragments.SwapServiceMethodFragment
import com.bralenor.views.custom.TextView
import com.vallerel.databinding.InflatedImageTextBinding
import kotlin.collections.v

/**
 * Shared helpers for string building, apollo field lists and small compose pieces.
 */
object StateHelpers {
    /**
     * Appends the list's toString form, the separator, the flag as true or false, then the suffix;
     * for example [1, 2], ", ", true, ")" adds "[1, 2], true)".
     */
    @JvmStatic
    fun appendListAndFlag(builder: StringBuilder, items: List<*>, separator: String, flag: Boolean, suffix: String) {
        builder.append(items)
        builder.append(separator)
        builder.append(flag)
        builder.append(suffix)
    }

    /**
     * Appends each function object's string form rather than invoking it, so neither lambda runs;
     * the three sibling lambda-pair methods below behave the same way.
     */
    @JvmStatic
    fun appendFunctionPair(builder: StringBuilder, first: () -> Unit, separator: String, second: () -> Unit, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    @JvmStatic
    fun appendFunctionAndLambda(builder: StringBuilder, lambda: (Any?) -> Unit, separator: String, function: () -> Unit, suffix: String) {
        builder.append(lambda)
        builder.append(separator)
        builder.append(function)
        builder.append(suffix)
    }

    @JvmStatic
    fun appendLambdaPair(builder: StringBuilder, first: (Any?) -> Unit, separator: String, second: (Any?) -> Unit, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * Adds the text length to both ints with plain Int arithmetic, so very large inputs wrap; for
     * example (2, 3, "abc") gives 8.
     */
    @JvmStatic
    fun sumLengthWithInts(first: Int, second: Int, text: String): Int {
        return text.length + first + second
    }

    /**
     * Shifts value's hash by base and then scales it, wrapping on overflow; for example hash 10,
     * base 3 and multiplier 31 give 403.
     */
    @JvmStatic
    fun hashCodeMixed(value: i0, base: Int, multiplier: Int): Int {
        return (value.hashCode() + base) * multiplier
    }

    /**
     * Calls l.M with composer, modifier and node before the shape is built from the small size
     * token.
     */
    @JvmStatic
    fun smallShape(composer: u, modifier: s, node: i, size: DomSize): f {
        androidx.compose.runtime.l.M(composer, modifier, node)
        return g.a(size.small)
    }

    /**
     * Joins tag and index into one string, so "row" and 4 become "row4", and passes it with base
     * to A.
     */
    @JvmStatic
    fun testTagModifier(tag: String, index: Int, base: androidx.compose.ui.p): s {
        return androidx.compose.ui.platform.i0.A(base, tag + index)
    }

    @JvmStatic
    fun createOperation(
        parameterName: String,
        name: String,
        checked: List<*>?,
        first: List<*>,
        second: List<*>,
    ): com.apollographql.apollo.api.l {
        // checked and parameterName go only to l.h, ahead of construction; the returned l is built
        // from name, first and second alone.
        kotlin.jvm.internal.l.h(checked, parameterName)
        return com.apollographql.apollo.api.l(name, first, second)
    }

    /**
     * Takes the inflater from the fragment's context and inflates without a parent view.
     */
    @JvmStatic
    fun inflateBinding(fragment: SwapServiceMethodFragment): InflatedImageTextBinding {
        return InflatedImageTextBinding.inflate(LayoutInflater.from(fragment.context))
    }

    /**
     * Returns the text read back from the view after the assignment, not the fetched string
     * itself.
     */
    @JvmStatic
    fun setTextFromResource(fragment: SwapServiceMethodFragment, textResId: Int, view: TextView): CharSequence {
        view.text = fragment.getString(textResId)
        return view.text
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it; reader and then
     * adapters are passed to l.h with their names first.
     */
    @JvmStatic
    fun illegalStateError(
        reader: com.apollographql.apollo.api.json.f?,
        readerName: String,
        adapters: o?,
        adaptersName: String,
        message: String,
    ): IllegalStateException {
        kotlin.jvm.internal.l.h(reader, readerName)
        kotlin.jvm.internal.l.h(adapters, adaptersName)
        return IllegalStateException(message)
    }

    @JvmStatic
    fun readNextString(
        reader: com.apollographql.apollo.api.json.f?,
        readerName: String,
        adapters: o?,
        adaptersName: String,
    ): String {
        kotlin.jvm.internal.l.h(reader, readerName)
        kotlin.jvm.internal.l.h(adapters, adaptersName)
        // The two not-null assertions throw NullPointerException if reader is null or nextString
        // returns null.
        return reader!!.nextString()!!
    }

    /**
     * Changes base and returns its full contents, so any earlier text in base comes before the
     * class's binary name and the separator.
     */
    @JvmStatic
    fun appendClassName(clazz: Class<*>, base: StringBuilder, separator: String): String {
        return base.append(clazz.name).append(separator).toString()
    }

    /**
     * The lambda is joined as an object, so its string form sits between prefix and builtString,
     * and it is never called.
     */
    @JvmStatic
    fun buildStringWithLambda(prefix: String, builtString: String, lambda: (Any?) -> String): String {
        return prefix + lambda + builtString
    }

    /**
     * Booleans render as true or false; for example ("a=", true, ",b=", false, "") gives
     * "a=true,b=false".
     */
    @JvmStatic
    fun buildStringWithFlags(text1: String, flag1: Boolean, text2: String, flag2: Boolean, text3: String): String {
        return text1 + flag1 + text2 + flag2 + text3
    }

    /**
     * Like the other AndBuild methods, returns everything in the builder, not just the two values
     * appended here.
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: i0, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntAndBuild(builder: StringBuilder, prefix: String, number: Int, suffix: String): String {
        builder.append(prefix)
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendFlagAndBuild(builder: StringBuilder, first: String, second: String, flag: Boolean, suffix: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * A null number appends the text null; for example ("a", "b", "c", null, "!") gives
     * "abcnull!".
     */
    @JvmStatic
    fun builderWithNullableInt(first: String, second: String, third: String, number: Int?, suffix: String): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(number).append(suffix)
    }

    @JvmStatic
    fun builderWithFunctionPair(prefix: String, first: () -> Unit, separator: String, second: () -> Unit, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    /**
     * Wraps a single k in a one-element list; the two overloads below differ only in the declared
     * types of type, selections and condition.
     */
    @JvmStatic
    fun singleFieldWithSelections(
        name: String,
        type: com.apollographql.apollo.api.p,
        arguments: v,
        selections: List<*>,
        condition: v,
    ): List<*> {
        return listOf(k(name, type, arguments, selections, condition))
    }

    @JvmStatic
    fun singleFieldWithoutSelections(
        name: String,
        type: com.apollographql.apollo.api.p,
        arguments: v,
        selections: v,
        condition: v,
    ): List<*> {
        return listOf(k(name, type, arguments, selections, condition))
    }

    @JvmStatic
    fun singleFieldWithArguments(
        name: String,
        type: c0,
        arguments: v,
        selections: List<*>,
        condition: List<*>,
    ): List<*> {
        return listOf(k(name, type, arguments, selections, condition))
    }

    /**
     * Builds a read-only map with exactly one entry, from error to value.
     */
    @JvmStatic
    fun singleErrorMap(error: DOMError, value: String): Map<DOMError, String> {
        return mapOf(error to value)
    }

    /**
     * Passes the three flags to composer.p in the order first, second, third.
     */
    @JvmStatic
    fun recordFlags(composer: u, first: Boolean, second: Boolean, third: Boolean) {
        composer.p(first)
        composer.p(second)
        composer.p(third)
    }

    /**
     * Applies the regular size token to modifier through k2.f and hands the result, with composer,
     * to c.g.
     */
    @JvmStatic
    fun regularSizeLayout(size: DomSize, modifier: androidx.compose.ui.p, composer: u) {
        c.g(composer, k2.f(modifier, size.regular))
    }

    @JvmStatic
    fun appendValuePair(builder: StringBuilder, first: i0, separator: String, second: i0, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * A null flag appends the text null, as in builderWithNullableInt.
     */
    @JvmStatic
    fun appendNullableFlag(builder: StringBuilder, first: String, second: String, flag: Boolean?, suffix: String) {
        builder.append(first)
        builder.append(second)
        builder.append(flag)
        builder.append(suffix)
    }

    @JvmStatic
    fun appendListPair(builder: StringBuilder, first: List<*>, separator: String, second: List<*>, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }
}
