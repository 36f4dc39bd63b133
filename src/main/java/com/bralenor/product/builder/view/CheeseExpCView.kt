/*
 * Lets the user pick cheese as none, a whole-pizza amount, or separate amounts for two sides,
 * keeping the topping option's weight distribution in step with the choice. bindCheese measures
 * the laid-out heights once, and the expand and collapse animations later resize the whole view
 * between these heights. The two PizzaToppingWeightView children report amount, side and expand
 * requests back through their listener methods, which update the shared amount indices and the
 * ToppingOption before animating. Every change ends by calling Listener.onCheeseStatusChanged with
 * the same mutated ToppingOption.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bralenor.R
import com.bralenor.android.sdk.common.ConversionUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.ecommerce.order.models.order.WeightDistribution
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class CheeseExpCView constructor(context: Context) :
    BaseLinearLayout(context), PizzaToppingWeightView.Listener {

    private lateinit var toppingOption: ToppingOption
    private lateinit var topping: Topping
    private lateinit var listener: Listener
    internal lateinit var cvToppingWeightPrimaryView: PizzaToppingWeightView
    internal lateinit var cvToppingWeightSecondaryView: PizzaToppingWeightView
    internal lateinit var tvNone: TextView
    private lateinit var clParent: ConstraintLayout
    /**
     * True only after binding an option that already has a WHOLE amount, so that the first
     * selectDefaultPrimary keeps that amount instead of resetting it to 1; any part selection or
     * reset clears it.
     */
    internal var initialSetup = false

    private val animDuration by lazy {
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }

    /**
     * The three heights stay -1 until the block posted by bindCheese has run, so the animations
     * need that block to have run first.
     */
    internal var allVisibleHeight: Int = -1

    internal var secondaryGoneHeight: Int = -1

    internal var primaryGoneHeight: Int = -1

    /**
     * Indices into topping.optionWeightAvailability for the amount on each side, where -1 means no
     * amount chosen or the value was not found in the list.
     */
    internal var amountPrimaryIndex: Int = -1

    internal var amountSecondaryIndex: Int = -1

    interface Listener {
        fun onCheeseStatusChanged(cheeseToppingOption: ToppingOption)
    }

    /**
     * Collapses the view from initHeight down to primaryGoneHeight, then hides both weight views
     * and shows the none label in its place.
     */
    private fun hidePrimary(initHeight: Int) {
        val animation = object : Animation() {
            override fun willChangeBounds(): Boolean = true

            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // The target is checked before stepping, so the views are swapped on the frame
                // after the height first reaches primaryGoneHeight.
                if (layoutParams.height == primaryGoneHeight) {
                    cvToppingWeightPrimaryView.setViewGone()
                    cvToppingWeightSecondaryView.setViewGone()
                    tvNone.setViewVisible()
                    cancel()
                }
                // The height moves a fixed 10 pixels per frame and ignores interpolatedTime, so
                // the duration only limits how long the stepping runs.
                layoutParams.height = Math.max(layoutParams.height - 10, primaryGoneHeight)
                requestLayout()
            }
        }

        layoutParams.height = initHeight
        animation.duration = 800
        startAnimation(animation)
    }

    private fun showSecondary() {
        // The 50dp top margin is restored even when the secondary view is already visible.
        adjustSecondary(true)

        if (cvToppingWeightSecondaryView.isVisible) {
            return
        }

        val animation = object : Animation() {
            override fun willChangeBounds(): Boolean = true

            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                if (layoutParams.height == allVisibleHeight) {
                    cancel()
                }
                layoutParams.height = Math.min(layoutParams.height + 10, allVisibleHeight)
                requestLayout()
            }
        }

        cvToppingWeightSecondaryView.setViewVisible()

        // Growing starts from the height without the secondary view and stops at the full measured
        // height.
        layoutParams.height = secondaryGoneHeight
        animation.duration = animDuration
        startAnimation(animation)
    }

    private fun hideSecondary() {

        if (cvToppingWeightSecondaryView.visibility == View.GONE) {
            return
        }

        val animation = object : Animation() {
            override fun willChangeBounds(): Boolean = true

            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {

                if (layoutParams.height == secondaryGoneHeight) {
                    cancel()
                }
                layoutParams.height = Math.max(layoutParams.height - 10, secondaryGoneHeight)
                requestLayout()
            }
        }

        // The secondary view is gone at once, and only the container's height shrinks over time,
        // from whatever height it has now.
        cvToppingWeightSecondaryView.setViewGone()

        animation.duration = animDuration
        startAnimation(animation)
    }

    private fun showPrimary() {

        if (cvToppingWeightPrimaryView.isVisible) {
            return
        }

        val animation = object : Animation() {
            override fun willChangeBounds(): Boolean = true

            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // Expands from primaryGoneHeight up to secondaryGoneHeight, which is the height
                // with only the primary view shown.
                if (layoutParams.height == secondaryGoneHeight) {
                    cancel()
                }
                layoutParams.height = Math.min(layoutParams.height + 10, secondaryGoneHeight)
                requestLayout()
            }
        }

        cvToppingWeightPrimaryView.setViewVisible()
        tvNone.setViewGone()

        layoutParams.height = primaryGoneHeight
        animation.duration = animDuration
        startAnimation(animation)
    }

    /**
     * Re-anchors the secondary view's top to the bottom of the title, 50dp below when reset is
     * true and flush when false, so it can take the primary view's place while the primary is
     * hidden.
     */
    private fun adjustSecondary(reset: Boolean) {
        ConstraintSet().apply {
            clone(clParent)
            connect(R.id.cheese_exp_c_cv_secondary_selection,
                ConstraintSet.TOP, R.id.tw_cheese_1, ConstraintSet.BOTTOM, if (reset) ConversionUtil.dpToPixels(context, 50f) else 0)
            applyTo(clParent)
        }
    }

    fun bindCheese(toppingOption: ToppingOption, topping: Topping, listener: Listener) {
        this.toppingOption = toppingOption
        this.topping = topping
        this.listener = listener

        val title = findViewById<TextView>(R.id.tw_cheese_1)
        title.text = topping.name

        // Posted so that measuredHeight values come from a finished layout; they are read before
        // any visibility below is changed, so they reflect the layout as inflated.
        post {
            allVisibleHeight = measuredHeight
            secondaryGoneHeight = allVisibleHeight - cvToppingWeightSecondaryView.measuredHeight
            // For example, a total of 400px, a secondary view of 150px, a primary view of 150px
            // and a 48px padding give secondaryGoneHeight 250 and primaryGoneHeight 148.
            primaryGoneHeight =
                (secondaryGoneHeight - cvToppingWeightPrimaryView.measuredHeight + resources.getDimension(
                    R.dimen.default_padding_16
                )).toInt()

            // Setup initial state
            if (!ToppingUtil.isToppingAdded(toppingOption)) {
                ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, 0f)
                cvToppingWeightPrimaryView.setViewGone()
                cvToppingWeightSecondaryView.setViewGone()
            } else if (ToppingUtil.getPartWithQuantity(toppingOption) == ToppingSide.WHOLE) {
                initialSetup = true
                cvToppingWeightPrimaryView.setViewVisible()
                cvToppingWeightSecondaryView.setViewGone()
            } else {
                // Split amounts only record indices here; both views stay as inflated, and indexOf
                // gives -1 for a quantity that is not in the list.
                amountPrimaryIndex =
                    topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.LEFT))
                amountSecondaryIndex =
                    topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.RIGHT))
            }

            cvToppingWeightPrimaryView.bindPrimary(topping, toppingOption, this)
            cvToppingWeightPrimaryView.makeRadioGroupAccessible(title)

            cvToppingWeightSecondaryView.bindSecondary(topping, toppingOption, this)
            cvToppingWeightSecondaryView.makeRadioGroupAccessible(title)

            // Tapping none only acts while both weight views are gone, which selects the default
            // whole amount.
            tvNone.setOnClickListener {
                if (cvToppingWeightPrimaryView.isGone && cvToppingWeightSecondaryView.isGone) {
                    selectDefaultPrimary()
                }
            }
        }
    }

    fun bindSectionHeader(number: Int?) {
        val sectionHeader = findViewById<SectionHeader>(R.id.section_header)
        sectionHeader.bind(number, getString(R.string.cheese))
    }

    override fun onAfterViews() {
        cvToppingWeightPrimaryView = findViewById(R.id.cheese_exp_c_cv_primary_selection)
        cvToppingWeightSecondaryView = findViewById(R.id.cheese_exp_c_cv_secondary_selection)
        clParent = findViewById(R.id.cheese_exp_c_cl_weight_parent)
        tvNone = findViewById(R.id.cheese_exp_c_tv_none)
    }

    override fun getLayoutId(): Int = R.layout.exp_cheese_selection

    /**
     * Only animates; quantities are left unchanged.
     */
    override fun onOptionWeightChangeRequest(
        optionWeightsView: OptionWeightExpCView,
        toppingSide: ToppingSide,
        isPrimary: Boolean
    ) {
        handleOptionWeightAnimation(optionWeightsView, isPrimary)
    }

    override fun onOptionWeightChanged(
        optionWeightsView: OptionWeightExpCView,
        toppingSide: ToppingSide,
        isPrimary: Boolean,
        optionWeight: Float
    ) {
        // Index 0 is the first entry of optionWeightAvailability.
        if (isPrimary) {
            amountPrimaryIndex = topping.optionWeightAvailability.indexOf(optionWeight)
        } else {
            amountSecondaryIndex = topping.optionWeightAvailability.indexOf(optionWeight)
        }

        // No amount selected on any part: reset to no cheese
        if (amountPrimaryIndex == 0 && (amountSecondaryIndex == 0 || amountSecondaryIndex == -1)) {
            initialSetup = false
            toppingOption.weightDistribution.clear()
            ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, 0f)

            // The collapse starts from the height that matches what is showing: without the
            // secondary view if no secondary amount was set, otherwise the full height.
            hidePrimary(if (amountSecondaryIndex == -1) secondaryGoneHeight else allVisibleHeight)
            amountPrimaryIndex = -1
            amountSecondaryIndex = -1
            // Called after the reset so the listener is still notified.
            handleOptionWeightAnimation(optionWeightsView, isPrimary)
        } else {
            ToppingUtil.setQuantityForPart(toppingOption, toppingSide, optionWeight)
            handleOptionWeightAnimation(optionWeightsView, isPrimary)
        }
    }

    override fun onPartSelected(toppingSide: ToppingSide) {
        setCheesePartSelected(toppingSide)
    }

    /**
     * Rebuilds the distribution as two entries, primary side first; a side with no amount yet
     * defaults to the index of 1f, so choosing LEFT with availability 0, 0.5, 1 and 1.5 gives LEFT
     * 1 and RIGHT 1.
     */
    private fun setCheesePartSelected(toppingSidePrimary: ToppingSide, toppingSideSecondary: ToppingSide): List<WeightDistribution> {
        val weightDistribution = toppingOption.weightDistribution
        initialSetup = false

        weightDistribution.clear()

        if (amountPrimaryIndex == -1) {
            amountPrimaryIndex = topping.optionWeightAvailability.indexOf(1f)
        }
        if (amountSecondaryIndex == -1) {
            amountSecondaryIndex = topping.optionWeightAvailability.indexOf(1f)
        }

        val primaryWeight = topping.optionWeightAvailability[amountPrimaryIndex].toFloat()
        weightDistribution.add(WeightDistribution(toppingSidePrimary, primaryWeight ))

        val secondaryWeight = topping.optionWeightAvailability[amountSecondaryIndex].toFloat()
        weightDistribution.add(WeightDistribution(toppingSideSecondary, secondaryWeight))

        cvToppingWeightSecondaryView.updateSecondary(toppingSideSecondary, toppingOption)
        showSecondary()
        listener.onCheeseStatusChanged(toppingOption)
        return weightDistribution
    }

    /**
     * LEFT and RIGHT each make the chosen side primary and the opposite side secondary, while
     * WHOLE falls back to a single whole amount and collapses the secondary view.
     */
    private fun setCheesePartSelected(toppingSide: ToppingSide) {
        when (toppingSide) {
            ToppingSide.LEFT -> setCheesePartSelected(ToppingSide.LEFT, ToppingSide.RIGHT)
            ToppingSide.WHOLE -> {
                selectDefaultPrimary()
                hideSecondary()
            }
            ToppingSide.RIGHT -> setCheesePartSelected(ToppingSide.RIGHT, ToppingSide.LEFT)
        }
    }

    /**
     * The listener is notified before the early return, so the no-cheese reset still reports its
     * state.
     */
    private fun handleOptionWeightAnimation(optionWeightsView: OptionWeightExpCView, isPrimary: Boolean) {
        listener.onCheeseStatusChanged(toppingOption)

        if (ToppingUtil.getPartWithQuantity(toppingOption) == ToppingSide.WHOLE && ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.WHOLE) == 0f) {
            return
        }

        // A primary request toggles the secondary view and shows the calling view in the opposite
        // state.
        if (isPrimary) {
            if (cvToppingWeightSecondaryView.isVisible) {
                cvToppingWeightSecondaryView.hide()
                optionWeightsView.show()
            } else {
                cvToppingWeightSecondaryView.show()
                optionWeightsView.hide()
            }
        } else {
            // A secondary request hides the primary and pulls the secondary up flush under the
            // title, or when the primary is already hidden, restores the margin and shows both.
            if (cvToppingWeightPrimaryView.isVisible) {
                optionWeightsView.show()
                cvToppingWeightPrimaryView.hide()
                adjustSecondary(false)
            } else {
                optionWeightsView.setViewGone()
                adjustSecondary(true)
                cvToppingWeightSecondaryView.show()
                cvToppingWeightPrimaryView.show()
            }
        }
    }

    /**
     * Sets a WHOLE amount, which is 1 normally, or once, right after binding, the amount the
     * option already had.
     */
    internal fun selectDefaultPrimary() {
        amountSecondaryIndex = -1

        val defaultQuantity = if (!initialSetup) {
            toppingOption.weightDistribution.clear()
            1f
        } else {
            initialSetup = false
            ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.WHOLE)
        }

        amountPrimaryIndex = topping.optionWeightAvailability.indexOf(defaultQuantity)
        ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, defaultQuantity)
        cvToppingWeightPrimaryView.selectDefault(toppingOption, defaultQuantity)

        showPrimary()
        listener.onCheeseStatusChanged(toppingOption)
    }

    companion object {
        private const val DEFAULT_INDEX = -1
    }
}
