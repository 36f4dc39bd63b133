package com.bralenor.views.custom

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.vallerel.R

/**
 * Puts the older screens' brand typeface (OneDot, res/font) on their text: a text view keeps its bold/italic
 * style, a view group gets it on every text view inside it; callers may also pick one of the family's fonts by
 * its index in [FONTS].
 */
object FontUtil {

    /** The OneDot fonts by index: the regular family, then the condensed one. */
    private val FONTS = intArrayOf(
        R.font.onedot_regular, R.font.onedot_bold, R.font.onedot_italic, R.font.onedot_bold_italic,
        R.font.onedot_light, R.font.onedot_light_italic,
        R.font.onedotcond_regular, R.font.onedotcond_bold, R.font.onedotcond_italic, R.font.onedotcond_bold_italic,
        R.font.onedotcond_light, R.font.onedotcond_light_italic
    )

    private fun typeface(context: Context, index: Int): Typeface? =
        ResourcesCompat.getFont(context, FONTS[index.coerceIn(0, FONTS.size - 1)])

    /** The family's font for a style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
    private fun typefaceForStyle(context: Context, style: Int): Typeface? = typeface(context, style)

    @JvmStatic
    fun applyDominosFont(view: View?) {
        when (view) {
            is TextView -> {
                val style = view.typeface?.style ?: Typeface.NORMAL
                typefaceForStyle(view.context, style)?.let { view.typeface = it }
            }
            is ViewGroup -> for (i in 0 until view.childCount) applyDominosFont(view.getChildAt(i))
        }
    }

    /** On a screen's content (the base activities, once their views are set). */
    @JvmStatic
    fun applyDominosFont(activity: Activity) {
        applyDominosFont(activity.findViewById<View>(android.R.id.content))
    }

    /** On a fragment's view (the base fragments and dialogs, once their views are made). */
    @JvmStatic
    fun applyDominosFont(fragment: Fragment) {
        applyDominosFont(fragment.view)
    }

    @JvmStatic
    fun applyDominosFont(context: Context, fontIndex: Int, textView: TextView?) {
        typeface(context, fontIndex)?.let { textView?.typeface = it }
    }

    /** The menu item's title in the regular font at [sizeInSp]. */
    @JvmStatic
    fun applyDominosFontToMenuItem(context: Context, sizeInSp: Int, menuItem: MenuItem) {
        val title = SpannableString(menuItem.title ?: return)
        typeface(context, 0)?.let { title.setSpan(TypefaceSpan(it), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeInSp.toFloat(), context.resources.displayMetrics)
        title.setSpan(AbsoluteSizeSpan(px.toInt()), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        menuItem.title = title
    }

    /** The banner's three parts in one text, the second and third (the links) in bold. */
    @JvmStatic
    fun applyDominosFontToHomepageLoyaltyBanner(context: Context, textView: TextView, firstPart: String, secondPart: String, thirdPart: String) {
        val text = SpannableString(firstPart + secondPart + thirdPart)
        typeface(context, 0)?.let { text.setSpan(TypefaceSpan(it), 0, firstPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        typeface(context, 1)?.let { text.setSpan(TypefaceSpan(it), firstPart.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        textView.text = text
    }

    /** [text] with [typeface], [size] (px) and [color] on the characters from [start] to [end]. */
    @JvmStatic
    fun applyFontToWord(text: String, typeface: Typeface, size: Float, start: Int, end: Int, color: Int): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(size.toInt()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
        override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
    }
}
