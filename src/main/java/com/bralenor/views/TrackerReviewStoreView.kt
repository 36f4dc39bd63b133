/*
 * A tracker view on review_store_layout whose only behaviour is to forward taps on its store
 * review button to an OnReviewStoreClicked listener given through bind.
 */
package com.bralenor.views

import android.content.Context
import android.widget.Button
import com.bralenor.common.BaseRelativeLayout
import com.vallerel.R

class TrackerReviewStoreView(context: Context) : BaseRelativeLayout(context) {
    override fun onAfterViews() {
        // do nothing
    }

    override fun getLayoutId(): Int = R.layout.review_store_layout

    fun bind(listener: OnReviewStoreClicked) {
        // Each bind replaces any earlier click listener on the button.
        getViewById<Button>(R.id.storeReviewBTN)
            .setOnClickListener { listener.onClicked() }
    }

    interface OnReviewStoreClicked {
        fun onClicked()
    }
}
