/*
 * Renders one loyalty card in a RecyclerView list, and bind fills the inflated row from a
 * DigitalWalletLoyaltyVO by calling the section helpers in a fixed order. A positive
 * availablePizzas count shows the section with the pizza count, a plural title and an action
 * button. Otherwise the other section is shown, with a pie image chosen by the points total, and
 * the button is hidden. Both sections travel together in one Pair that the show and hide helpers
 * toggle, so only one of them is visible after binding. Each helper looks up its views by id on
 * every bind and overwrites text, visibility and listeners, so a reused row takes the new item's
 * state.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.digitalwallet.R
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO
import com.bralenor.views.custom.FontUtil

import java.util.Locale

class DigitalWalletLoyaltyViewHolder(
    private val context: Context,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_dom_adapter_digital_wallet_loyalty, viewGroup, false)) {
    /**
     * Passed to the FontUtil call for the pending-points label only; the button uses the FontUtil
     * overload without an index.
     */
    private val pointsDescriptionFontIndex = 6

    fun bind(loyalty: DigitalWalletLoyaltyVO) {
        val context = context
        val availableSection = itemView.findViewById<View>(R.id.dom_digital_wallet_loyalty_pie_with_points_section)
        val unavailableSection = itemView.findViewById<View>(R.id.dom_digital_wallet_loyalty_pie_section_no_points)

        // The order matters: the show and hide helpers treat first as the section with pizzas and
        // second as the one without.
        val sections = Pair<View, View>(availableSection, unavailableSection)

        setupHeader(context)
        setupPieSection(context, loyalty, sections)
        setupPointsDescription(context, loyalty)
        // With no pending points this hides the pending-points label.
        setupPendingPointsDescription(context, loyalty, unavailableSection)
        // This runs after the pie section and, when there are no pizzas, hides the available
        // section again, so the pie and the button never disagree.
        setupButton(context, loyalty, sections)
        setupClaimPointsSection(context, loyalty)
    }

    private fun setupHeader(context: Context) {
        val header = itemView.findViewById<TextView>(R.id.dom_digital_wallet_setup_loyalty_header)
        header.text = context.getString(R.string.dom_digital_wallet_setup_loyalty_header).uppercase(Locale.ROOT)
    }

    private fun setupPieSection(
        context: Context,
        loyalty: DigitalWalletLoyaltyVO,
        sections: Pair<View, View>
    ) {
        // For example, availablePizzas of 2 shows "2" with the plural title for two, while 0 or a
        // negative count falls through to the points pie.
        if (loyalty.availablePizzas > 0) {
            setupAvailablePizzaPieSection(context, loyalty, sections)
        } else {
            setupUnavailablePizzaPieSection(context, loyalty.points, sections)
        }
    }

    private fun setupAvailablePizzaPieSection(
        context: Context,
        loyalty: DigitalWalletLoyaltyVO,
        sections: Pair<View, View>
    ) {
        val freePizzasAvailable = itemView.findViewById<TextView>(R.id.dom_digital_wallet_loyalty_pie_with_points_label)

        asAvailablePizzaSection(sections)

        // The label is made visible here because the unavailable path sets it to GONE on an
        // earlier bind of the same row.
        freePizzasAvailable.visibility = View.VISIBLE
        freePizzasAvailable.text = loyalty.availablePizzas.toString()

        itemView.findViewById<TextView>(R.id.dom_digital_wallet_loyalty_pie_with_points_title)
            .text = context.resources.getQuantityString(
                R.plurals.dom_digital_wallet_pie_loyalty_pizzas_available,
                loyalty.availablePizzas
            )
    }

    private fun asAvailablePizzaSection(sections: Pair<View, View>) {
        val availableSection = sections.first
        val unavailableSection = sections.second

        availableSection.visibility = View.VISIBLE
        unavailableSection.visibility = View.GONE
    }

    private fun setupUnavailablePizzaPieSection(
        context: Context,
        points: Int,
        sections: Pair<View, View>
    ) {
        asUnavailablePizzaSection(sections)

        itemView.findViewById<TextView>(R.id.dom_digital_wallet_loyalty_pie_with_points_label).visibility =
            View.GONE

        // Pie image reflects the highest points step reached
        val step = itemView.findViewById<ImageView>(R.id.dom_digital_wallet_loyalty_pie_section_no_points_image)
        // The thresholds are integer resources checked from highest to lowest, and the first match
        // wins. For example, points equal to the second step but below the maximum select pie4,
        // and points below the zero-points resource select pie0.
        step.setImageResource(
            when {
                points >= context.resources.getInteger(R.integer.dom_digital_wallet_loyalty_maximum_points) -> R.drawable.dom_view_pie5
                points >= context.resources.getInteger(R.integer.dom_digital_wallet_loyalty_second_points_step) -> R.drawable.dom_view_pie4
                points >= context.resources.getInteger(R.integer.dom_digital_wallet_loyalty_first_points_step) -> R.drawable.dom_view_pie3
                points >= context.resources.getInteger(R.integer.dom_digital_wallet_loyalty_one_points) -> R.drawable.dom_view_pie2
                points >= context.resources.getInteger(R.integer.dom_digital_wallet_loyalty_zero_points) -> R.drawable.dom_view_pie1
                else -> R.drawable.dom_view_pie0
            }
        )
    }

    private fun asUnavailablePizzaSection(sections: Pair<View, View>) {
        val availableSection = sections.first
        val unavailableSection = sections.second

        availableSection.visibility = View.GONE
        unavailableSection.visibility = View.VISIBLE
    }

    private fun setupPendingPointsDescription(
        context: Context,
        loyalty: DigitalWalletLoyaltyVO,
        unavailableSection: View
    ) {
        val pendingPoints = itemView.findViewById<TextView>(R.id.dom_digital_wallet_loyalty_pie_section_no_points_title_points_description)

        // Zero or negative pending points hide the pending label.
        if (loyalty.pendingPoints <= 0) {
            pendingPoints.visibility = View.GONE
        } else {
            pendingPoints.visibility = View.VISIBLE
            pendingPoints.text = pendingPoints.resources.getString(
                R.string.dom_digital_wallet_loyalty_pending_points_description,
                loyalty.pendingPoints.toString()
            )
            // The font is applied only when the label is shown.
            FontUtil.applyDominosFont(context, pointsDescriptionFontIndex, pendingPoints)
        }
    }

    /**
     * The text is always set, whatever the pizza count, with points and maximumPoints joined as a
     * fraction. For example, 3 and 10 insert "3/10" into the string resource.
     */
    private fun setupPointsDescription(context: Context, loyalty: DigitalWalletLoyaltyVO): TextView {
        val pointsDescriptionLabel = itemView.findViewById<TextView>(R.id.dom_digital_wallet_loyalty_pie_with_points_label_points)
        pointsDescriptionLabel.text = context.getString(
            R.string.dom_digital_wallet_loyalty_points_description,
            "${loyalty.points}/${loyalty.maximumPoints}"
        )

        return pointsDescriptionLabel
    }

    private fun setupButton(
        context: Context,
        loyalty: DigitalWalletLoyaltyVO,
        sections: Pair<View, View>
    ) {
        val button = itemView.findViewById<Button>(R.id.dom_digital_wallet_loyalty_pie_with_points_button)

        // Zero or negative pizzas hide the button and clear the button and row click listeners.
        if (loyalty.availablePizzas <= 0) {
            asUnavailablePizzaSection(sections)
            button.visibility = View.GONE
            // Listeners are cleared explicitly because a recycled row would otherwise keep the
            // click actions of the item it showed before.
            button.setOnClickListener(null)
            itemView.setOnClickListener(null)
        } else {
            val vo = loyalty.button
            button.visibility = View.VISIBLE

            FontUtil.applyDominosFont(button)

            button.text = vo.title(context)
            // A disabled button ignores taps by itself, so the row listener below checks enabled
            // again to match it.
            button.isEnabled = vo.enabled
            button.setOnClickListener { vo.onClick() }
            // Tapping anywhere on the row runs the same action as the button, but only while the
            // button VO is enabled.
            itemView.setOnClickListener {
                if (vo.enabled) {
                    vo.onClick()
                }
            }
        }
    }

    private fun setupClaimPointsSection(context: Context, loyalty: DigitalWalletLoyaltyVO) {
        val claimPoints = itemView.findViewById<TextView>(R.id.dom_digital_wallet_loyalty_pie_section_button)

        val claimPointsUnderlined = claimPoints.paintFlags
        // OR-ing the flag keeps any existing paint flags and has no further effect when the row is
        // bound again.
        claimPoints.paintFlags = claimPointsUnderlined or Paint.UNDERLINE_TEXT_FLAG
        claimPoints.text = context.getString(R.string.dom_digital_wallet_loyalty_claim_points)
        // The listener is replaced on each bind, so it always calls the current item's claim
        // action.
        claimPoints.setOnClickListener { loyalty.onClaimPointsClick() }
    }
}
