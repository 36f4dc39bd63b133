/*
 * A sauce row with a weight label that expands to reveal a weight selector and collapses once a
 * weight is picked. bind stores the sauce and its option, binds the selector, then after a post
 * measures the expanded and collapsed heights into allVisibleHeight and weightsGoneHeight.
 * showWeights and hideWeights animate layoutParams.height between those two heights. When a weight
 * is picked, the selector calls back onWeightSelected, which reports the option and the weight's
 * index to OnUpdateSauce and collapses the row. sauceOption is public, and bind and resetSauce
 * replace it.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.utils.ToppingUtil.getPartWithQuantity
import com.bralenor.utils.ToppingUtil.getQuantityForPart
import com.bralenor.utils.ToppingUtil.getWeightName
import com.bralenor.utils.ToppingUtil.setQuantityForPart
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView
import kotlin.math.max
import kotlin.math.min

class SauceExpCView @JvmOverloads constructor(context: Context) :
    BaseLinearLayout(context), OptionWeightExpCView.Listener {
    companion object {
        /**
         * Pixels added or removed on each animation step, whatever the interpolated time, so the
         * total change depends on how many frames run.
         */
        private const val HEIGHT_CHANGE = 8
    }

    private val animDuration by lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    private lateinit var listener: OnUpdateSauce
    private lateinit var weightGroup: OptionWeightExpCView
    private lateinit var weightLabel: TextView
    private lateinit var sauce: Topping
    lateinit var sauceOption: ToppingOption
    private var weightIndex = 0

    override fun getLayoutId() = R.layout.vm_sauce_option_item

    /**
     * Stays -1 until the post in bind measures the row.
     */
    private var allVisibleHeight = -1

    private var weightsGoneHeight = -1

    /**
     * Collapses from the expanded height by 8 px per step down to weightsGoneHeight, then hides
     * the selector and cancels. For heights 200 and 120 this takes ten steps. The label fades back
     * in.
     */
    private fun hideWeights() {
        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (layoutParams.height == weightsGoneHeight) {
                    weightGroup.setViewGone()
                    cancel()
                }
                // max keeps the height from going below the collapsed height, so 124 becomes 120
                // and not 116.
                layoutParams.height = max(layoutParams.height - HEIGHT_CHANGE, weightsGoneHeight)
                requestLayout()
            }

            override fun willChangeBounds() = true
        }
        weightLabel.animate()
            .alpha(1f)
            .setDuration(animDuration)
            .withStartAction { weightLabel.setViewVisible() }
        layoutParams.height = allVisibleHeight
        anim.duration = animDuration
        startAnimation(anim)
    }

    /**
     * Starts from the collapsed height and grows by 8 px per step up to the expanded height, while
     * the label fades out and is then hidden.
     */
    private fun showWeights() {
        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (layoutParams.height == allVisibleHeight) {
                    cancel()
                }
                layoutParams.height = min(layoutParams.height + HEIGHT_CHANGE, allVisibleHeight)
                requestLayout()
            }

            override fun willChangeBounds() = true
        }
        weightLabel.animate()
            .alpha(0f)
            .setDuration(animDuration)
            .withEndAction { weightLabel.setViewGone() }
        // A one-shot listener that removes itself and shows the selector only after the next
        // layout pass.
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                weightGroup.setViewVisible()
            }
        })
        layoutParams.height = weightsGoneHeight
        anim.duration = animDuration
        startAnimation(anim)
    }

    /**
     * Uses the option's WHOLE quantity, or the sauce default if that is 0. If the result is still
     * 0 and 1F is an offered weight, it switches to 1F and writes that into sauceOption. For a
     * quantity of 0, a default of 0 and weights [0.5, 1, 1.5], the label shows the name for 1F and
     * the index is 1.
     */
    private fun updateWeight() {
        val weights = sauce.getOptionWeightAvailability()
        val weight =
            if (getQuantityForPart(
                    sauceOption, ToppingSide.WHOLE
                ) != 0F
            ) getQuantityForPart(sauceOption, ToppingSide.WHOLE) else sauce.defaultWeight
        val weightName: String
        if (weight == 0F) {
            if (weights.contains(1F)) {
                weightName = getWeightName(context, 1F)
                weightIndex = weights.indexOf(1F)
                setQuantityForPart(sauceOption, ToppingSide.WHOLE, 1F)
            } else {
                weightName = getWeightName(context, weight)
                weightIndex = weights.indexOf(weight)
            }
        } else {
            weightName = getWeightName(context, weight)
            weightIndex = weights.indexOf(weight)
        }
        weightLabel.text = weightName
    }

    /**
     * Always starts from a fresh option with the sauce code, and adopts the given option and its
     * chosen part only when the codes match.
     */
    fun bind(sauce: Topping, listener: OnUpdateSauce, sauceToppingOption: ToppingOption?) {
        this.sauce = sauce
        this.listener = listener
        this.sauceOption = ToppingOption().apply { code = sauce.code }
        findViewById<TextView>(R.id.sauce_topping_exp_c_label).text = sauce.name
        if (sauceToppingOption != null && sauceToppingOption.code == sauce.code) {
            this.sauceOption = sauceToppingOption
            updateWeight()
        } else {
            weightLabel.text =
                getWeightName(context, sauce.defaultWeight)
        }
        weightLabel.setOnClickListener {
            listener.onAddSauce(this)
            showWeights()
        }
        weightGroup.bind(
            sauceOption, sauce,
            if (sauceToppingOption != null && sauceToppingOption.code == sauce.code)
                getPartWithQuantity(sauceToppingOption)
            else
                null, this
        )
        // Runs after a post, once the row has been measured with the selector shown. Expanded 200,
        // selector 64 and an 8dp dimension of 16 px give a collapsed height of 120. Then it hides
        // the selector.
        weightGroup.post {
            allVisibleHeight = measuredHeight
            weightsGoneHeight = (allVisibleHeight - weightGroup.measuredHeight -
                    resources.getDimension(R.dimen.size_8dp)).toInt()
            weightGroup.setViewGone()
        }
    }

    override fun onAfterViews() {
        weightGroup = findViewById(R.id.sauce_topping_exp_c_weight_bar)
        weightLabel = findViewById(R.id.sauce_topping_exp_c_tv_weight)
    }

    /**
     * Called by the weight selector. The index is looked up again in the availability list before
     * it is reported, then the row collapses.
     */
    override fun onWeightSelected(optionWeight: Float) {
        if (optionWeight == 0f) {
            weightGroup.deselectNoneButton()
        }
        weightIndex = sauce.getOptionWeightAvailability().indexOf(optionWeight)
        weightLabel.text = getWeightName(context, optionWeight)
        listener.onUpdateSauce(sauceOption, weightIndex)
        hideWeights()
    }

    /**
     * Collapses only if the selector is showing, then clears the selection and replaces
     * sauceOption with a fresh one that has only the sauce code.
     */
    fun resetSauce() {
        if (weightGroup.visibility == View.VISIBLE) {
            hideWeights()
        }
        weightGroup.deselectAllButton()
        sauceOption = ToppingOption().apply { code = sauce.code }
        weightLabel.text = getWeightName(context, sauce.defaultWeight)
    }

    interface OnUpdateSauce {
        fun onUpdateSauce(toppingOption: ToppingOption, weightIndex: Int)
        fun onAddSauce(view: SauceExpCView)
    }
}
