package com.bralenor.loyalty.view.microwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bralenor.config.ConfigKey
import com.bralenor.digitalwallet.components.CollapsibleCardContext
import com.bralenor.digitalwallet.components.CollapsibleCardView
import com.bralenor.factory.Factory
import com.bralenor.loyalty.view.LoyaltyPointsWidget
import com.bralenor.loyalty.view.LoyaltyPointsWidgetContextTemplate
import com.vallerel.R

/**
 * Displays the Loyalty Products MicroWidget, which shows the number of loyalty points
 * a customer has and allows them to view available rewards from various view contexts.
 *
 * @param context The view context.
 * @param attrs The view attributes applied to this view.
 * @param defStyleAttr The default style to apply to this view.
 */
class LoyaltyProductsMicroWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is false and the view is added by hand, so the inflated root becomes one
        // child of this ConstraintLayout.
        LayoutInflater.from(context).inflate(
            R.layout.loyalty_products_micro_widget, this, false
        ).also(::addView)
    }

    /**
     * Binds this view instance to the loyalty products micro widget using the provided context.
     *
     * @param widgetContext The [LoyaltyProductsMicroWidgetContext] instance.
     */
    fun bind(widgetContext: LoyaltyProductsMicroWidgetContext) = with(widgetContext) {
        findViewById<LoyaltyPointsWidget>(R.id.loyalty_points_widget).apply {
            // A tap anywhere on the points widget calls redeemClick directly, even when
            // redeemButtonEnabled is false. Only the button itself is controlled by the flag.
            setOnClickListener { onRedeemClicked(widgetContext) }
            bind(
                LoyaltyPointsWidgetContextTemplate.buildContext(
                    points, true, redeemButtonEnabled, redeemClick
                )
            )
        }

        // With no footer the whole collapsible view is hidden, so the options button and the arrow
        // never get click handlers.
        footer?.let { bind(it) } ?: hideFooter()

        // A null pendingPoints leaves the text view as it is. A reused widget keeps any message
        // shown by an earlier bind.
        pendingPoints?.let { setupPendingPoints(it) }
    }

    /**
     * Binds this view instance to the given LoyaltyProductsMicroWidget context model.
     *
     * @param context The [LoyaltyProductsMicroWidgetFooterContext] instance.
     */
    private fun bind(context: LoyaltyProductsMicroWidgetFooterContext) {
        with(context) {
            findViewById<View>(R.id.loyalty_products_collapsible_view).isVisible = true
            findViewById<com.bralenor.views.custom.TextView>(R.id.loyalty_products_title_text_view)
                .text = title(this@LoyaltyProductsMicroWidget.context)

            findViewById<View>(R.id.loyalty_products_options_button).setOnClickListener {
                onOptionsClicked(this)
            }

            if (expandable) {
                findViewById<CollapsibleCardView>(R.id.loyalty_products_collapsible_view)
                    .setupFooterExpansion(expanded, footerClick)
            } else {
                // A non-expandable footer shows a fixed arrow at 90 degrees, and a tap reports
                // footerClick(true) on every click instead of toggling.
                findViewById<ImageView>(R.id.loyalty_products_arrow_image_view).rotation = 90.0f

                findViewById<View>(R.id.loyalty_products_collapsible_view).setOnClickListener {
                    onFooterClicked(this)
                }
            }

            // This check runs on every footer bind. When the flag is on, the subtitle, image and
            // points text are replaced.
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.LEGACY_BREADBITES)) {
                setupLegacyBreadBitesContent()
            }
        }
    }

    /**
     * Hides the footer.
     */
    private fun hideFooter() {
        findViewById<View>(R.id.loyalty_products_collapsible_view).isVisible = false
    }

    /**
     * Setup the given [CollapsibleCardView] footer to represent the given expanded boolean
     * parameter value and register the footer [hook] to handle expansion toggle events.
     */
    private fun CollapsibleCardView.setupFooterExpansion(
        expanded: Boolean, hook: (Boolean) -> Unit
    ) {
        val arrowIndicator = findViewById<ImageView>(R.id.loyalty_products_arrow_image_view)

        // The arrow starts at 180 degrees on every bind, whatever the expanded flag says, so an
        // expanded footer shows the collapsed angle until its first toggle.
        arrowIndicator.rotation = INITIAL_ARROW_ROTATION

        // Each toggle animates the arrow before forwarding the new state to the hook
        bindCollapsibleContext(CollapsibleCardContext(true, expanded) { isExpanded ->
            animateExpansionArrow(arrowIndicator, hook, isExpanded)
        })
    }

    /**
     * Alter the text content of the Loyalty Products Micro Widget to support the
     * legacy BreadBites experience.
     */
    private fun setupLegacyBreadBitesContent() {
        findViewById<TextView>(R.id.loyalty_products_subtitle_text_view).text =
            context.getString(R.string.breadbites)
        findViewById<ImageView>(R.id.loyalty_products_image_view).setImageResource(
            R.drawable.vector_breadbites_type
        )
        findViewById<TextView>(R.id.loyalty_products_points_text_view).text =
            context.getString(R.string.get_all_the_details)
    }

    private fun onRedeemClicked(context: LoyaltyProductsMicroWidgetContext) =
        context.redeemClick()

    private fun onFooterClicked(context: LoyaltyProductsMicroWidgetFooterContext) =
        context.footerClick(true)

    private fun onOptionsClicked(context: LoyaltyProductsMicroWidgetFooterContext) =
        context.optionsClick()

    private fun setupPendingPoints(points: Int) = with(findViewById<com.bralenor.views.custom.TextView>(
        R.id.loyalty_pending_points_text_view
    )) {
        isVisible = true
        // The count is passed as a string, so the format resource must take a string argument, for
        // example 150 becomes "150".
        text = resources.getString(R.string.loyalty_pending_points_message, points.toString())
    }

    companion object {
        private const val INITIAL_ARROW_ROTATION = 180.0f
        private const val ANIMATION_DURATION_MS = 200L

        /**
         * Initiate an expansion toggle animation for the footer arrow.
         */
        private fun animateExpansionArrow(view: ImageView, hook: (Boolean) -> Unit, expanded: Boolean) =
            runExpansionAnimation(0.0f, -INITIAL_ARROW_ROTATION, view, hook, expanded)

        /**
         * Run the expansion animation with the given [startDegree].
         */
        private fun runExpansionAnimation(
            startDegree: Float,
            endDegree: Float,
            view: ImageView,
            hook: (Boolean) -> Unit,
            expanded: Boolean
        ) {
            // The arrow runs 180 to 0 degrees when expanding and 0 to 180 when collapsing;
            // fillAfter keeps the final angle after the 200 ms animation ends.
            view.startAnimation(
                RotateAnimation(
                    if (expanded) startDegree else endDegree,
                    if (expanded) endDegree else startDegree,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = ANIMATION_DURATION_MS
                    interpolator = LinearInterpolator()
                    fillAfter = true
                }
            )
            // The hook is called right after the animation starts, not when it finishes, so
            // listeners see the new state while the arrow is still turning.
            hook(expanded)
        }
    }
}
