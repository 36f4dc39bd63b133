/*
 * Fills two stacked text lines from a store profile: the address as AddressUtil formats it, and
 * the phone number. The phone line is hidden when the number is blank.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.ecommerce.order.models.store.StoreProfile

/**
 * The store an order goes to (order timing screen): its address and phone number. Built in code.
 */
class StoreInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val addressText = TextView(context)
    private val phoneText = TextView(context)

    init {
        orientation = VERTICAL
        addView(addressText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(phoneText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setStoreInfo(storeProfile: StoreProfile?) {
        addressText.text = AddressUtil.getStoreCompleteAddress(storeProfile)
        // With a null profile, the phone text is cleared and its line hidden. The address line's
        // visibility is never changed here, so it stays shown whatever AddressUtil returns.
        phoneText.text = storeProfile?.phoneNumber
        phoneText.visibility = if (storeProfile?.phoneNumber.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
