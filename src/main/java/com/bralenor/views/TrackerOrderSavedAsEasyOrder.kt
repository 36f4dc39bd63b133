/*
 * Supplies the tracker_order_saved_as_easy_order layout id to its base layout and adds no data
 * binding or behaviour of its own.
 */
package com.bralenor.views

import android.content.Context
import com.bralenor.common.BaseLinearLayout
import com.vallerel.R

class TrackerOrderSavedAsEasyOrder(context: Context) : BaseLinearLayout(context) {
    override fun onAfterViews() {
        // do nothing
    }

    override fun getLayoutId(): Int = R.layout.tracker_order_saved_as_easy_order
}
