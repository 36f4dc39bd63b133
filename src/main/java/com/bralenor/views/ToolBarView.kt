package com.bralenor.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.factory.Factory

/**
 * The older screens' toolbar (common.BaseActivity's toolbar_view, the tracker's and the reorder
 * page's own): a home (navigation) button, an optional title icon, the title, an optional extra
 * text button (Save ...) and an optional cart button with the cart's product count.
 */
class ToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The home (navigation) button was tapped. */
    fun interface OnHomeButtonClickListener {
        fun onHomeButtonClicked()
    }

    /** The extra text button (setExtraButton) was tapped. */
    fun interface ExtraButtonClickListener {
        fun onButtonClicked()
    }

    /** A cancel action of the toolbar was tapped. */
    fun interface CancelButtonClickListener {
        fun onCancelButtonClicked()
    }

    private val homeButton = ImageView(context)
    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private val extraButton = Button(context)
    private val cartButton = CartIconView(context)
    private var extraButtonClickListener: ExtraButtonClickListener? = null

    /** The app's session (as BaseActivity.getSession gives it). */
    val session: MobileAppSession
        get() = Factory.appManager.session

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        homeButton.setImageResource(R.drawable.dom_ic_arrow_back)
        iconView.visibility = GONE
        extraButton.visibility = GONE
        cartButton.visibility = GONE
        extraButton.setOnClickListener { extraButtonClickListener?.onButtonClicked() }
        addView(homeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(extraButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(cartButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHomeClickListener(listener: View.OnClickListener?) {
        homeButton.setOnClickListener(listener)
    }

    fun setHomeClickListener(listener: OnHomeButtonClickListener?) {
        homeButton.setOnClickListener(listener?.let { l -> OnClickListener { l.onHomeButtonClicked() } })
    }

    fun setHomeButtonVisible(visible: Boolean) {
        homeButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * [isIconNeeded] true: [iconResId] is the home button's icon (back arrow, close, logo); false: it
     * is shown beside the title (profile, delivery, payment ...).
     */
    fun setToolbar(title: String?, iconResId: Int, isIconNeeded: Boolean) {
        setTitle(title)
        if (isIconNeeded) {
            homeButton.setImageResource(iconResId)
            iconView.visibility = GONE
        } else {
            iconView.setImageResource(iconResId)
            iconView.visibility = VISIBLE
        }
    }

    /** As setToolbar, with the title and icons in [color]. */
    fun setToolbar(title: String?, iconResId: Int, isIconNeeded: Boolean, color: Int) {
        setToolbar(title, iconResId, isIconNeeded)
        titleView.setTextColor(color)
        homeButton.imageTintList = ColorStateList.valueOf(color)
        iconView.imageTintList = ColorStateList.valueOf(color)
    }

    fun setIconContentDescription(description: String?) {
        iconView.contentDescription = description
    }

    /** Shows the extra text button with [text]; null hides it. */
    fun setExtraButton(text: String?) {
        extraButton.text = text
        extraButton.visibility = if (text == null) GONE else VISIBLE
    }

    fun setExtraButtonClickListener(listener: ExtraButtonClickListener?) {
        extraButtonClickListener = listener
    }

    /** Shows the cart button on the right, opening the cart through [listener]. */
    fun setUpCartButtonRight(listener: OnClickListener?) {
        cartButton.visibility = VISIBLE
        cartButton.setOnClickListener(listener)
    }

    /** The cart button's product count. */
    fun updateCartButtonRight(count: Int?) {
        cartButton.bind((count ?: 0).toString())
    }
}
