/*
 * Shows one carry-out contactless message, chosen by whether the lobby is open.
 */
package com.bralenor.views.checkout

import android.content.Context
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView

class CarryOutContactlessView(context: Context) : BaseLinearLayout(context) {

    fun bind(isLobbyOpen: Boolean) {
        val textView: com.bralenor.views.custom.TextView = getViewById(R.id.contactless_text) as TextView
        textView.text = if (isLobbyOpen) {
            getString(R.string.lobby_is_open)
        } else {
            // getText keeps any styling in the string resource, whereas the open branch sets a
            // plain String.
            textView.context.getText(R.string.lobby_is_closed)
        }
    }

    override fun onAfterViews() = Unit

    override fun getLayoutId(): Int = R.layout.carry_out_contactless
}
