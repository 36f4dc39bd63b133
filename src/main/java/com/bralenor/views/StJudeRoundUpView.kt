/*
 * A view that routes taps on its two buttons to a listener supplied by the caller, and uses a flag
 * given to bind to show or hide one group of views.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.Group
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout

class StJudeRoundUpView(context: Context, attributeSet: AttributeSet) :
    BaseLinearLayout(context, attributeSet) {
    override fun getLayoutId(): Int {
        return R.layout.view_stjude_round_up
    }

    override fun onAfterViews() {}

    /**
     * Calling bind again replaces both click handlers with ones for the new listener.
     */
    fun bind(showAlwaysRound: Boolean, listener: Listener) {
        val roundUpButton: Button = getViewById(R.id.roundUpTodayButton)
        roundUpButton.setOnClickListener { listener.onRoundUpTodayClicked() }

        val alwaysRoundButton: Button = getViewById(R.id.alwaysRoundUpButton)
        alwaysRoundButton.setOnClickListener { listener.onAlwaysRoundUpClicked() }

        val group: Group = getViewById(R.id.alwaysRoundUpGroup)
        // GONE rather than INVISIBLE, so the hidden group takes up no layout space.
        group.visibility = if (showAlwaysRound) VISIBLE else GONE
    }

    interface Listener {
        fun onRoundUpTodayClicked()
        fun onAlwaysRoundUpClicked()
    }
}
