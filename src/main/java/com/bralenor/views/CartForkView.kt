package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.MetaDataUtil

/**
 * The cart's fork row (a single-use plastic store, a product that comes with a fork): whether the order includes a
 * fork, kept in the order's meta data (single-use utensils). Built in code.
 */
class CartForkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val forkCheckBox = CheckBox(context).apply { setText(R.string.cart_include_fork) }

    init {
        addView(forkCheckBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(session: MobileAppSession) {
        forkCheckBox.setOnCheckedChangeListener(null)
        forkCheckBox.isChecked = session.orderData.metaData?.singleUseUtensils != null
        forkCheckBox.setOnCheckedChangeListener { _, isChecked ->
            MetaDataUtil.setIncludeForkMetaData(session.orderData, isChecked)
        }
    }
}
