/*
 * A custom layout that offers a topping's weight choices as buttons mapped to float weights, lets
 * the user pick one, and reports the pick through a listener. onAfterViews looks up the buttons
 * and the flow. bind then adjusts the layout to the number of offered weights, shows and wires a
 * button for each weight, and restores the current pick through setOptionWeight. A selection
 * exists only as styling: updateBackground resets the offered buttons, and selectWeight highlights
 * one and stores it in btnSelected. Because those steps read the lateinit topping, bind must run
 * before setOptionWeight, deselectAllButton or any click.
 */
package com.bralenor.product.builder.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.bralenor.R
import com.bralenor.android.sdk.common.ConversionUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

class OptionWeightExpCView(context: Context, attributeSet: AttributeSet) :
    BaseLinearLayout(context, attributeSet) {
    /**
     * The platform's medium animation time in milliseconds, read the first time show or hide runs.
     */
    private val animDuration by lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    override fun getLayoutId(): Int = R.layout.view_topping_half_option
    private lateinit var btnNone: Button
    private lateinit var btnLight: Button
    private lateinit var btnNormal: Button
    private lateinit var btnExtra: Button
    private lateinit var btnDouble: Button
    private lateinit var btnTriple: Button
    private lateinit var flowConstraint: Flow
    /**
     * Lazy because the buttons are only assigned in onAfterViews. Weights from the topping must
     * equal one of these keys exactly, because getValue throws NoSuchElementException otherwise
     * (for example 0.75f).
     */
    private val toppingWeightBtnMap by lazy {
        mapOf(
            0f to btnNone,
            0.5f to btnLight,
            1f to btnNormal,
            1.5f to btnExtra,
            2f to btnDouble,
            3f to btnTriple
        )
    }

    private lateinit var listener: Listener
    private lateinit var btnSelected: Button
    private lateinit var topping: Topping

    interface Listener {
        fun onWeightSelected(optionWeight: Float)
    }

    /**
     * Only styles the given button and does not clear the others, so callers reset them first with
     * updateBackground.
     */
    private fun selectWeight(button: Button) {
        btnSelected = button
        button.run {
            background = context.getDrawable(R.drawable.bg_half_button_selected)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Resets only the buttons for the topping's offered weights, so a hidden button keeps whatever
     * style it last had.
     */
    private fun updateBackground() {
        topping.optionWeightAvailability.forEach {
            toppingWeightBtnMap.getValue(it).run {
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    private fun updateConstraints(topping: Topping) {
        if (topping.optionWeightAvailability.size > 3) {
            // Stretch the flow to the container's end and hide every button; bind shows the available ones again
            findViewById<ConstraintLayout>(R.id.option_weight_exp_c_cl_container).run {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.connect(
                    R.id.option_weight_exp_c_flw_btn_flow,
                    ConstraintSet.END,
                    R.id.option_weight_exp_c_cl_container,
                    ConstraintSet.END,
                    0
                )
                constraintSet.applyTo(this)
            }
            toppingWeightBtnMap.values.forEach { it.setViewGone() }
            return
        }

        // With a single weight the whole view gets a 4.6dp start margin, converted to pixels. This
        // needs the parent's layout params to be MarginLayoutParams.
        if (topping.optionWeightAvailability.size == 1) {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                ConversionUtil.dpToPixels(context, 4.6f)
        }

        // Only zero to three offered weights reach this gap setting, since larger counts return
        // early.
        flowConstraint.setHorizontalGap(resources.getDimensionPixelSize(R.dimen.default_margin_sm))
    }

    fun bind(
        toppingOption: ToppingOption,
        topping: Topping,
        toppingSide: ToppingSide?,
        listener: Listener
    ) {
        this.listener = listener
        this.topping = topping
        updateConstraints(topping = topping)
        // Each click listener captures its own weight. A click resets the styling, highlights its
        // button and then notifies, so the listener runs after the new styling is in place.
        topping.optionWeightAvailability.forEach { weight ->
            val button = toppingWeightBtnMap.getValue(weight)
            button.setViewVisible()
            button.setOnClickListener {
                updateBackground()
                selectWeight(button)
                listener.onWeightSelected(weight)
            }
        }

        // Runs after the buttons are wired so the saved pick is highlighted among the visible
        // buttons.
        setOptionWeight(toppingOption, toppingSide)
    }

    fun deselectAllButton() {
        updateBackground()
    }

    /**
     * Changes only the style of btnNone. btnSelected may still refer to it.
     */
    fun deselectNoneButton() {
        btnNone.run {
            setBackgroundColor(Color.TRANSPARENT)
            setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    fun hide() {
        // The gone step runs only at the end of this fade, because show clears the listener for
        // its own fade-in.
        animate().alpha(0f)
            .setDuration(animDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@OptionWeightExpCView.setViewGone()
                }
            })
    }

    override fun onAfterViews() {
        btnNone = getViewById(R.id.option_weight_exp_c_btn_none) as Button
        btnLight = getViewById(R.id.option_weight_exp_c_btn_light) as Button
        btnNormal = getViewById(R.id.option_weight_exp_c_btn_normal) as Button
        btnExtra = getViewById(R.id.option_weight_exp_c_btn_extra) as Button
        btnDouble = getViewById(R.id.option_weight_exp_c_btn_double) as Button
        btnTriple = getViewById(R.id.option_weight_exp_c_btn_triple) as Button
        flowConstraint = getViewById(R.id.option_weight_exp_c_flw_btn_flow) as Flow
    }

    fun setOptionWeight(toppingOption: ToppingOption, toppingSide: ToppingSide?) {
        // With no side the current highlighting is left unchanged.
        if (toppingSide == null) return
        deselectAllButton()
        val selectedWeight = ToppingUtil.getQuantityForPart(toppingOption, toppingSide)
        // The quantity for the side must be a map key. For example, 1.5f selects btnExtra, and an
        // unmapped value throws through !!.
        selectWeight(toppingWeightBtnMap[selectedWeight]!!)
    }

    fun show() {
        // Starting from zero alpha makes the fade-in visible even when the view is already shown.
        alpha = 0f
        this@OptionWeightExpCView.setViewVisible()
        animate().alpha(1f)
            .setDuration(animDuration)
            .setListener(null)
    }
}
