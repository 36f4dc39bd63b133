/*
 * Shows one line of banner text, either as given or restyled for loyalty onboarding.
 */
package com.bralenor.views.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView
import com.vallerel.R

class ContactlessBannerView : BaseLinearLayout{
    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int {
        return R.layout.view_contactless_banner
    }

    override fun onAfterViews() {
    }

    fun bind(text: String) {
        val view = getViewById(R.id.banner_viewText) as TextView
        view.text = text
    }

    /**
     * Needs non-empty text, since substring(0, length - 1) throws on an empty string; "ABC" shows
     * as "AB". The view is then widened to its parent and the text is centred, capitalised and
     * greyed.
     */
    fun bindWithLoyaltyAppOnBoarding(text: String){
        val textView: TextView = getViewById(R.id.banner_viewText) as TextView
        // Drops the last character of the banner text
        val shortened = text.substring(0, text.length - 1)
        textView.text = shortened

        val params: ViewGroup.LayoutParams = textView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        textView.layoutParams = params

        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.isAllCaps = true
        textView.changeFont(10)
        textView.setTextColor(Color.GRAY)
    }

}
