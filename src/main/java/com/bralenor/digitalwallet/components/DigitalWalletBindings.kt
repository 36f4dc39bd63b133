/*
 * Small view helpers for binding: visibility toggles, legacy-mode HTML text, conditional binding
 * that hides absent values, and a centred text shadow.
 */
package com.bralenor.digitalwallet.components

import android.text.Html
import android.view.View
import android.widget.TextView

interface DigitalWalletBindings {
    fun View.gone() {
        visibility = View.GONE
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun TextView.bindHtml(source: String) {
        this.text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * A null value sets the view GONE and skips setup; otherwise the view is shown before setup
     * runs, so setup may still hide it.
     */
    fun <T, R : View> bindOrHide(value: T?, view: R, setup: T.(R) -> Unit): Unit = when {
        value != null -> {
            view.visibility = View.VISIBLE
            value.setup(view)
        }

        else -> view.visibility = View.GONE
    }

    /**
     * Zero offsets centre the shadow, and the text takes the same colour as its shadow.
     */
    fun TextView.bindShadow(color: Int, radius: Float) {
        setShadowLayer(radius, 0f, 0f, color)
        setTextColor(color)
    }
}
