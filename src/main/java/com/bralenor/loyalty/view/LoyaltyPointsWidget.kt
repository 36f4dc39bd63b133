/*
 * Renders a loyalty points banner by inflating its layout into itself once at construction, then
 * filling it from a LoyaltyPointsWidgetContext in bind(). bind() sets the point count and label,
 * asks the context's message function for the banner text, sets up the redeem button and feeds the
 * same point count to the thermometer. Every step looks its views up with findViewById on the
 * inflated layout, so the init block must have run before any bind call.
 */
package com.bralenor.loyalty.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralenor.views.custom.FontUtil
import com.bralenor.views.thermometer.ThermometerView
import com.bralenor.views.thermometer.ThermometerViewContext
import com.vallerel.R

/**
 * Scale maximum given to the thermometer on every bind; it is the same value at which the
 * template's banner text reaches its last bracket.
 */
private const val MAX_THERMOMETER_POINTS = 60

class LoyaltyPointsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The inflated root is not attached by inflate, so it is added here as the single child of
        // this layout.
        addView(
            LayoutInflater.from(context).inflate(
                R.layout.layout_view_loyalty_points_banner, this, false
            )
        )
    }

    private fun bindMessage(context: Context, loyaltyPoints: Int, messageProvider: (Context, Int) -> String) {
        findViewById<TextView>(R.id.loyalty_banner_text)
            .apply {
                text = messageProvider.invoke(context, loyaltyPoints)
                // The font is applied on every bind, after the text has been set.
                FontUtil.applyDominosFont(context, 0, this)
            }
    }

    private fun bindPoints(loyaltyPoints: Int) {
        findViewById<com.bralenor.views.custom.TextView>(R.id.loyalty_point_text)
            .text = loyaltyPoints.toString()
        findViewById<com.bralenor.views.custom.TextView>(R.id.loyalty_point_description)
            .text = context.getString(R.string.loyalty_points_label)
    }

    private fun bindRedeemButton(visible: Boolean, enabled: Boolean, onClick: () -> Unit) {
        val redeemButton = findViewById<Button>(R.id.loyalty_redeem_button)

        // When visible is false nothing is changed, so the button keeps the visibility it already
        // has from the layout or an earlier bind.
        if (visible) {
            redeemButton.visibility = VISIBLE
            // A disabled button is only dimmed to half alpha, and the click listener below is
            // attached either way.
            redeemButton.alpha = if (enabled) 1f else 0.5f
            redeemButton.setOnClickListener { onClick() }
            FontUtil.applyDominosFont(redeemButton)
        }
    }

    private fun bindThermometer(loyaltyPoints: Int) {
        findViewById<ThermometerView>(R.id.loyalty_thermometer)
            .bind(ThermometerViewContext(MAX_THERMOMETER_POINTS, loyaltyPoints))
    }

    /**
     * All four steps read the point count from the same context.
     */
    fun bind(pointsContext: LoyaltyPointsWidgetContext) {
        bindPoints(pointsContext.points)
        bindMessage(context, pointsContext.points, pointsContext.message)
        bindRedeemButton(
            pointsContext.redeemButtonVisible,
            pointsContext.redeemButtonEnabled,
            pointsContext.redeemButtonAction)
        bindThermometer(pointsContext.points)
    }
}
