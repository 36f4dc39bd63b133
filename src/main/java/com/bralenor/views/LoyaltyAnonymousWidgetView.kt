/*
 * Shows a loyalty banner built from three string resources and styled by FontUtil once the layout
 * is in place. Taps on the join button go to a Listener given through bind.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.FontUtil

class LoyaltyAnonymousWidgetView : BaseLinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_loyalty_anonymous_widget

    /**
     * The three banner parts go to FontUtil separately, not joined, together with the banner
     * TextView whose text the helper sets.
     */
    override fun onAfterViews() {
        val firstPart = getString(R.string.home_page_loyalty_banner_first_part)
        val secondPart = getString(R.string.home_page_loyalty_banner_second_part)
        val thirdPart = getString(R.string.home_page_loyalty_banner_third_part)

        FontUtil.applyDominosFontToHomepageLoyaltyBanner(context, getViewById<TextView>(R.id.loyalty_anonymous_widget_tv_banner), firstPart, secondPart, thirdPart)
    }

    /**
     * Each call replaces the join button's click listener, so only the listener passed most
     * recently receives taps.
     */
    fun bind(viewListener: LoyaltyAnonymousWidgetView.Listener) {
        getViewById<Button>(R.id.join_now_btn).setOnClickListener{ viewListener.onJoinNowButtonTapped() }
    }

    interface Listener {
        fun onJoinNowButtonTapped()
    }
}
