/*
 * Extension helpers for Android views covering accessibility, visibility, screen position, popups
 * and clickable text. The accessibility helpers either fire focus actions and events directly or
 * install an AccessibilityDelegateCompat, which rewrites node info whenever a service queries the
 * view and replaces any earlier delegate. locateView gives the screen bounds that
 * showInformationPopupWindow uses to place its popup. The link helpers attach a ClickableSpan to
 * the first match of a substring and set LinkMovementMethod so the span receives touches.
 */
package com.bralenor.utils

import android.content.Context
import android.graphics.Rect
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children

import com.bralenor.R

/**
 * Focusability is set first because both focus requests fail on a view that cannot take focus; the
 * action and event then move screen reader focus as well.
 */
fun View.setTouchFocusForAccessibility() {
    isFocusable = true
    isFocusableInTouchMode = true
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    requestFocus()
    requestFocusFromTouch()
}

/**
 * Moves only screen reader focus, leaving input focus alone, and returns the receiver so calls can
 * be chained.
 */
fun View.setFocusForAccessibility(): View {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return this
}

fun View.isExploreByTouchEnabled(): Boolean {
    val am =
        this.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.isEnabled && am.isTouchExplorationEnabled
}

/**
 * A view at (40, 200) with size 300x80 gives Rect(40, 200, 340, 280); before layout, width and
 * height are 0 and the rect is empty.
 */
fun View.locateView(): Rect =
    Rect().apply {
        val location = IntArray(2)
        getLocationOnScreen(location)
        left = location[0]
        top = location[1]
        right = left + width
        bottom = top + height
    }

fun RadioGroup.makeAccessible(label: View) {
    // Only direct children are visited, so radio buttons nested in another layout get no label.
    children.forEach { view ->
        if (view is RadioButton) {
            view.setAccessibiltyLabel(label)
        }
    }
}

fun RadioButton.setAccessibiltyLabel(label: View) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Marks the framework node as labelled by the given view, so a screen reader reads
            // that view along with each button.
            info.unwrap().setLabeledBy(label)
        }
    })

}


public fun View.setViewInvisible() {
    visibility = View.INVISIBLE
}

public fun View.setViewVisible() {
    visibility = View.VISIBLE
}

public fun View.setViewVisibility(setToVisible: Boolean) {
    // False uses GONE, not INVISIBLE.
    visibility = if (setToVisible) View.VISIBLE else View.GONE
}

public fun View.setViewGone() {

    visibility = View.GONE

}


public fun View.showInformationPopupWindow(
    message: String
) {
    // Inflated without a parent; the popup width follows the anchor view and the height wraps the
    // content.
    val view = View.inflate(context, R.layout.information_popup, null)
    val screenLocation = locateView()
    val textContainer = view.findViewById<TextView>(R.id.popup_text)
    textContainer.text = message
    val popupWindow =
        PopupWindow(view, this.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow.apply {
        isOutsideTouchable = true
        view.findViewById<AppCompatImageButton>(R.id.close_popup).setOnClickListener {
            dismiss()
        }
        // NO_GRAVITY with screen coordinates puts the popup's top-left corner on the anchor's
        // top-left corner.
        showAtLocation(this@showInformationPopupWindow, Gravity.NO_GRAVITY, screenLocation.left, screenLocation.top)
    }
}

public fun View.isGone() = this.visibility == View.GONE

public fun View.isInvisible() = this.visibility == View.INVISIBLE

public fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun TextView.makeLink(
    substring: String,
    clickListener: View.OnClickListener,
    underline: Boolean = true,
    linkColor: Int? = null
) {

    // Wraps the current text, so call this after setting it; only the first match gets the span,
    // and with no match the text is set back with no span.
    val spannableString = SpannableString(this.text)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // clear the selection left on the text by the click
            Selection.setSelection((view as TextView).text as Spannable, 0)
            view.invalidate()
            clickListener.onClick(view)
        }

        override fun updateDrawState(ds: TextPaint) {
            // apply the custom link color, if one was given
            linkColor?.let { ds.linkColor = it }
            // super copies linkColor into the paint color and turns underline on, so the color
            // must be set before it and the underline cleared after.
            super.updateDrawState(ds)
            // remove the link underline
            if (!underline) {
                ds.isUnderlineText = false
            }
        }
    }

    val start = this.text.toString().indexOf(substring)
    val end = start + substring.length
    if (start >= 0) spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.movementMethod = LinkMovementMethod.getInstance()
    // The SPANNABLE buffer keeps the text a Spannable, which the cast in onClick relies on.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)


}


fun TextView.makePartLink(
    text: String,
    hyperLinkSubText: String,
    linkColor: Int,
    clickListener: View.OnClickListener
) {
    // Replaces the view's text; linkColor is a color resource id, and the link keeps
    // ClickableSpan's default underline.
    val spannableString = SpannableString(text)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            clickListener.onClick(view)
        }
    }
    val start = text.indexOf(hyperLinkSubText)
    val end = start + hyperLinkSubText.length
    if (start >= 0) spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (start >= 0) spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, linkColor)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    setText(spannableString)
    this.movementMethod = LinkMovementMethod.getInstance()

}


/**
 * Changes only the reported node info, so the view still needs its own click listener for the
 * click action to do anything.
 */
fun View.markComponentAsButton() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = "android.widget.Button"
            info.isClickable = true
            info.unwrap().isLongClickable = true
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    })
}


fun View.markComponentAsEditText() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = "android.widget.EditText"
            info.isClickable = true
            info.unwrap().isLongClickable = true
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            // On top of the button setup, edit-text nodes also offer selection changes.
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_SELECTION)
        }
    })
}
