package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.bralenor.R

/**
 * The loyalty banner of the older home's loyalty box: a tappable line whose text follows its
 * type (0 join the program, 1 order with the new membership, 2 activate the membership, 3 as 1);
 * a tap tells the listener the type.
 */
class LoyaltyBannerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)

    init {
        textView.gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindView(type: Int, listener: LoyaltyBannerListener?) {
        textView.setText(
            when (type) {
                1, 3 -> R.string.older_start_loyalty_banner_order
                2 -> R.string.older_start_loyalty_banner_activate
                else -> R.string.older_start_loyalty_banner_join
            }
        )
        setOnClickListener { listener?.onLoyaltyBannerClick(type) }
    }

    interface LoyaltyBannerListener {
        fun onLoyaltyBannerClick() {}

        fun onLoyaltyBannerClick(index: Int)
    }
}
