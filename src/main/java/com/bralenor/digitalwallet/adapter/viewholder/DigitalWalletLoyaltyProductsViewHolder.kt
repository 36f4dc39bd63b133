/*
 * Builds the loyalty products card. It sets a title and description, a points widget with an
 * optional pending-points line, and a stack of section cards. On every bind, setupSections empties
 * the container and inflates one card per section. Each section card gets its points label, a
 * two-column product grid, styling for its enabled or disabled state, and collapse handling. A
 * collapse or expand from CollapsibleCardView goes to animateCardExpansion, which rotates the
 * arrow and then passes the new state to that section's onClick.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.components.CollapsibleCardContext
import com.bralenor.digitalwallet.components.CollapsibleCardView
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletProductsVO
import com.bralenor.dsl.extension.dp
import com.bralenor.loyalty.model.LoyaltyProduct
import com.bralenor.loyalty.view.LoyaltyPointsWidget
import com.bralenor.loyalty.view.LoyaltyPointsWidgetContextTemplate
import com.bralenor.loyalty.view.LoyaltyProductsAdapter
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import java.util.Locale

/**
 * Column count of each section's product grid.
 */
private const val COLUMN_NUMBER = 2

class DigitalWalletLoyaltyProductsViewHolder(private val context: Context, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.view_digital_wallet_loyalty_products, viewGroup, false)
    ) {

    /**
     * A collapsed section starts with its arrow at 180 degrees. An expanded one keeps the rotation
     * from the freshly inflated layout. The bind-time expanded value is captured and later passed
     * to animateCardExpansion as animateForward.
     */
    private fun bindCardExpansion(itemView: View, expanded: Boolean, onClick: (Boolean) -> Unit) {
        val expandArrow: ImageView = itemView.findViewById(R.id.dw_loyalty_points_card_collapse_arrow)
        if (!expanded) expandArrow.rotation = 180f

        itemView
            .findViewById<CollapsibleCardView>(R.id.card_view)
            .bindCollapsibleContext(CollapsibleCardContext(true, expanded) { isExpanded ->
                animateCardExpansion(expanded, expandArrow, onClick, isExpanded)
            })
    }

    /**
     * Changes three things: a tinted foreground, a visible gradient and the disabled surface
     * color. bindEnabledSection resets the same three.
     */
    private fun bindDisabledSection(itemView: View, context: Context) {
        itemView.findViewById<CardView>(R.id.card_view).foreground =
            ColorDrawable(ContextCompat.getColor(context, R.color.loyalty_section_disabled_foreground))

        itemView.findViewById<View>(R.id.gradient_surface_view).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.upper_surface_view).setBackgroundColor(
            ContextCompat.getColor(context, R.color.loyalty_section_disabled_surface))
    }

    private fun bindEnabledSection(itemView: View, context: Context) {
        itemView.findViewById<CardView>(R.id.card_view).foreground = null
        itemView.findViewById<View>(R.id.gradient_surface_view).visibility = View.GONE
        itemView.findViewById<View>(R.id.upper_surface_view).setBackgroundColor(
            ContextCompat.getColor(context, R.color.loyalty_section_enabled_surface))
    }

    /**
     * Locale.ROOT makes the uppercased label the same on every device locale.
     */
    private fun bindPoints(itemView: View, context: Context, points: String) {
        itemView.findViewById<TextView>(R.id.loyalty_points_section_bal_pts).text = points
        itemView.findViewById<TextView>(R.id.loyalty_products_section_bal_pts_tv).text =
            context.getString(R.string.loyalty_section_points).uppercase(Locale.ROOT)
    }

    /**
     * Each section gets its own new GridLayoutManager and LoyaltyProductsAdapter, because its card
     * is inflated anew on every bind.
     */
    private fun bindProducts(itemView: View, products: List<LoyaltyProduct>) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.loyalty_products_recycler_view)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, COLUMN_NUMBER)
        recyclerView.adapter = LoyaltyProductsAdapter(recyclerView.context, products)
    }

    private fun setupPoints(
        context: Context,
        points: Int,
        pendingPoints: Int
    ) {
        val pointsWidget: LoyaltyPointsWidget = itemView.findViewById(R.id.dwLoyaltyPointsWidget)
        val pendingPointsTextView: com.bralenor.views.custom.TextView =
            itemView.findViewById(R.id.dwPendingPointsTextView)
        pointsWidget.bind(
            LoyaltyPointsWidgetContextTemplate.buildContext(
                points,
                false,
                false
            )
        )

        // Zero or negative pending points return before the pending text view is touched.
        if (pendingPoints <= 0) {
            return
        }

        // For example, pendingPoints 5 formats the pending-points string with "5".
        pendingPointsTextView.visibility = View.VISIBLE
        pendingPointsTextView.text =
            context.getString(R.string.digital_wallet_pending_points, pendingPoints.toString())
    }

    private fun setupSections(
        context: Context,
        sections: List<DigitalWalletLoyaltySectionedProductsVO>
    ) {
        // Clearing first stops repeated binds of a recycled holder from adding the cards again.
        val pointsContainer: LinearLayout = itemView.findViewById(R.id.dw_loyalty_points_container)
        // Sections are inflated again on every bind
        pointsContainer.removeAllViews()

        // The card is inflated without a parent, so the margin parameters built below are supplied
        // when the view is added.
        sections.forEachIndexed { index, vo ->
            val itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.view_loyalty_products_card, null)

            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The first section (index 0) gets no top margin. Every later one gets the section
                // margin dimension, converted to an Int and passed through dp.
                val topMargin = index.takeIf { it != 0 }?.run {
                    pointsContainer.context.resources.getDimension(R.dimen.loyalty_section_margin_top).toInt()
                        .dp
                } ?: 0
                setMargins(0, topMargin, 0, 0)
            }

            // A null points value is shown as "0".
            bindPoints(itemView, context, (vo.points ?: 0).toString())
            bindCardExpansion(itemView, vo.expanded, vo.onClick)
            bindProducts(itemView, vo.products)

            // vo.enableContext.enabled picks the styling. Both branches set the same three
            // properties.
            if (vo.enableContext.enabled) bindEnabledSection(itemView, context)
            else bindDisabledSection(itemView, context)

            pointsContainer.addView(itemView, params)
        }
    }

    /**
     * Sets the title, applies the font to it, and sets the description from string resources.
     */
    private fun setupTitle(context: Context) {
        val productTitle = itemView.findViewById<com.bralenor.views.custom.TextView>(R.id.dw_loyalty_products_title)
        productTitle.text = context.getString(R.string.digital_wallet_loyalty_products_title)

        FontUtil.applyDominosFont(
            productTitle.context,
            10,
            productTitle
        )

        itemView.findViewById<TextView>(R.id.dw_loyalty_products_description).text =
            context.getString(R.string.digital_wallet_loyalty_products_description)
    }

    /**
     * Sections are rebuilt on every bind, together with title and points.
     */
    fun bind(products: DigitalWalletProductsVO) {
        // Order is title, then points, then sections. Each call looks up its views in itemView.
        setupTitle(context)
        setupPoints(context, products.loyaltyPoints, products.loyaltyPendingPoints)
        setupSections(context, products.sections)
    }

    companion object {

        /**
         * animateForward is the section's expanded value at bind time, and expanded is the state
         * just chosen. Traces: bound collapsed, then expanded, takes the else branch and rotates
         * 180 to 0; collapsing again rotates 0 to 180. Bound expanded, then collapsed, takes the
         * first branch and rotates 180 to 0. onClick gets the new state right away, without
         * waiting for the animation to end.
         */
        private fun animateCardExpansion(animateForward: Boolean, view: ImageView, onClick: (Boolean) -> Unit, expanded: Boolean) {
            val collapsedAngle = 0f
            val expandedAngle = 180f

            val animation = when {
                animateForward -> {
                    RotateAnimation(
                        if (expanded) collapsedAngle else expandedAngle,
                        if (expanded) expandedAngle else collapsedAngle,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                }
                else -> {
                    RotateAnimation(
                        if (expanded) expandedAngle else collapsedAngle,
                        if (expanded) collapsedAngle else expandedAngle,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                }
            }

            // A 200 ms linear rotation. fillAfter keeps the arrow at the end angle once the
            // animation stops.
            animation.apply {
                duration = 200L
                interpolator = LinearInterpolator()
                fillAfter = true
            }

            view.startAnimation(animation)
            onClick(expanded)
        }
    }

}
