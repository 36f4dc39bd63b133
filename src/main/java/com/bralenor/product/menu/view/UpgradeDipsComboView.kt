/*
 * Shows an upgrade offer whose continue button hides this view and then notifies the listener
 * passed to bind; before bind runs, the button has no handler.
 */
package com.bralenor.product.menu.view

import android.content.Context
import android.widget.Button

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setViewGone

class UpgradeDipsComboView(context: Context) : BaseLinearLayout(context) {
    override fun getLayoutId(): Int {
        return R.layout.view_upgrade_dips_combo
    }

    interface Listener {
        fun onUpgradeButtonClicked()
    }

    override fun onAfterViews() {

    }

    fun bind(listener:Listener){
        (getViewById(R.id.btnContinue) as Button).setOnClickListener {
            // Hiding comes before the callback, so the offer is already gone when the listener
            // reacts.
            setViewGone()
           listener.onUpgradeButtonClicked()
        }
    }
}
