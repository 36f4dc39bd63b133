/*
 * Fills a contactless tracker panel with a description and a learn-more link chosen by a flag from
 * the caller. With the flag set, a fixed string resource is shown and the link is hidden;
 * otherwise the caller's text is shown and the underlined link reports clicks, with the dialog
 * data, to the listener.
 */
package com.bralenor.tracker.views

import android.content.Context
import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.view.View
import android.widget.TextView
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.contactless.dto.DialogData
import com.bralenor.utils.setViewGone

class ContactLessTrackerView(mContext: Context) : BaseLinearLayout(mContext) {

    interface Listener {
        fun onLearnMoreClicked(dialogData: DialogData)
    }

    override fun getLayoutId() = R.layout.contact_less_view_tracker

    override fun onAfterViews() {}

    fun bindData(dialogData: DialogData, displayText: String, isOnNewExp: Boolean, listener: Listener) {
             if (isOnNewExp) {
                findViewById<TextView>(R.id.contactless_desc).text = getString(R.string.contact_less_desc_info)
                val learnContactLessHolder =  findViewById<View>(R.id.learn_contactless)
                 learnContactLessHolder.setViewGone()
            } else {
                 findViewById<TextView>(R.id.contactless_desc).text = displayText
                 val learnContactLessText = findViewById<TextView>(R.id.learn_contactless).apply{
                     // OR keeps the view's existing paint flags while adding the underline.
                     paintFlags = paintFlags or UNDERLINE_TEXT_FLAG }
                 learnContactLessText.setOnClickListener {
                     listener.onLearnMoreClicked(dialogData)
                 }
             }
    }
}
