/*
 * A text span that paints its characters with a horizontal linear gradient through the given
 * colours. The gradient's width is set to the measured width of the whole text. with() wraps a
 * string in this span from its first to its last character.
 */
package com.bralenor.digitalwallet.components

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle

class LinearGradientSpan(
    private val text: String,
    private val colors: List<Int>
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return

        // Forces full opacity so the gradient colours are drawn as given.
        tp.alpha = 0xFF
        val width = tp.measureText(text)
        // Null positions spread the colours evenly across the width; beyond that width, REPEAT
        // starts the gradient over.
        tp.shader = LinearGradient(
            0.0f,
            0.0f,
            width,
            0.0f,
            colors.toIntArray(),
            null,
            Shader.TileMode.REPEAT
        )
    }

    companion object {
        fun with(text: String, colors: List<Int>): Spannable {
            return SpannableString.valueOf(text).also {
                // The range's last value equals text.length, so "Gold" is spanned from 0 to 4;
                // text inserted at the start joins the span, text inserted at the end does not.
                it.setSpan(
                    LinearGradientSpan(text, colors),
                    0,
                    (0..text.length).last,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
