/*
 * Lets the user choose which part of a pizza a topping covers (left, whole or right) and shows the
 * chosen weight as a label that opens an embedded OptionWeightExpCView. Call bindPrimary or
 * bindSecondary only after onAfterViews has looked up the child views; both store the listener
 * that later callbacks depend on. The primary view owns the side radio group and reports side
 * choices. The secondary view makes its radio buttons non-clickable, so its side changes only
 * through updateSecondary. Weights picked in the selector come back through onWeightSelected,
 * which updates the label, toggles visibility and forwards the value to the Listener.
 */
package com.bralenor.product.builder.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.c_2
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.utils.AnimationUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.makeAccessible
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class PizzaToppingWeightView : BaseLinearLayout, OptionWeightExpCView.Listener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Callbacks for the owner; isPrimary tells the owner whether the primary or the secondary
     * instance raised the event.
     */
    interface Listener {
        fun onOptionWeightChanged(optionWeightsView: OptionWeightExpCView, toppingSide: ToppingSide, isPrimary: Boolean, optionWeight: Float)
        fun onOptionWeightChangeRequest(optionWeightsView: OptionWeightExpCView, toppingSide: ToppingSide, isPrimary: Boolean)
        fun onPartSelected(toppingSide: ToppingSide)
    }

    private lateinit var tvOptionWeight: TextView
    private lateinit var rgSides: RadioGroup
    private lateinit var rbLeft: RadioButton
    private lateinit var rbWhole: RadioButton
    private lateinit var rbRight: RadioButton
    private lateinit var cvOptionWeightView: OptionWeightExpCView
    private lateinit var clSidesContainer: ConstraintLayout
    private lateinit var clParent: ConstraintLayout
    /**
     * Starts as WHOLE. bindPrimary, updateSecondary and selectDefault change it, and every weight
     * request and change passes it along.
     */
    private var toppingSide = ToppingSide.WHOLE
    /**
     * Only bindPrimary sets this to true, and nothing resets it, so a reused view stays primary.
     */
    private var isPrimary = false
    private var toppingOption: ToppingOption? = null
    /**
     * Lazy, so resources are read only when show or hide first runs.
     */
    private val animDuration by lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    private lateinit var listener: Listener

    override fun getLayoutId(): Int = R.layout.pizza_topping_weight_view

    override fun onAfterViews() {
        tvOptionWeight = findViewById(R.id.pizza_topping_weight_tv_weight)
        rgSides = findViewById(R.id.pizza_topping_weight_rg_topping_sides)
        rbLeft = findViewById(R.id.pizza_topping_weight_rb_left)
        rbWhole = findViewById(R.id.pizza_topping_weight_rb_whole)
        rbRight = findViewById(R.id.pizza_topping_weight_rb_right)
        cvOptionWeightView = findViewById(R.id.pizza_topping_weight_cv_weight_selection)
        clSidesContainer = findViewById(R.id.pizza_topping_weight_cl_side_selection)
        clParent = findViewById(R.id.pizza_topping_weight_cl_parent)
    }

    /**
     * Uses whatever toppingSide is current at bind time, which is WHOLE unless updateSecondary ran
     * first.
     */
    fun bindSecondary(topping: Topping, toppingOption: ToppingOption, listener: Listener) {
        this.toppingOption = toppingOption
        this.listener = listener
        rbLeft.isClickable = false
        rbWhole.isClickable = false
        rbRight.isClickable = false
        cvOptionWeightView.bind(toppingOption, topping, toppingSide, this)
        // Re-syncs the selector with the option and side before toggling, so it opens on current
        // values rather than stale ones.
        tvOptionWeight.setOnClickListener {
            cvOptionWeightView.setOptionWeight(toppingOption, toppingSide)
            toggleOptionWeight()
            listener.onOptionWeightChangeRequest(cvOptionWeightView, toppingSide, isPrimary)
        }
    }

    fun bindPrimary(topping: Topping, toppingOption: ToppingOption, listener: Listener) {
        this.toppingOption = toppingOption
        this.listener = listener
        isPrimary = true
        // Registered before the programmatic check below, so a check that changes state also fires
        // this during binding.
        rgSides.setOnCheckedChangeListener { _, optionId ->
            toppingSide = when (optionId) {
                R.id.pizza_topping_weight_rb_left -> ToppingSide.LEFT
                R.id.pizza_topping_weight_rb_whole -> ToppingSide.WHOLE
                else -> ToppingSide.RIGHT
            }
            // A half side moves the weight selector below the side group, and WHOLE moves it back.
            adjustWeightConstraint(toppingSide != ToppingSide.WHOLE)
            listener.onPartSelected(toppingSide)
        }

        // Takes the part that holds a quantity in the option, for example LEFT when only the left
        // half has one.
        toppingSide = ToppingUtil.getPartWithQuantity(toppingOption)
        cvOptionWeightView.bind(toppingOption, topping, toppingSide, this)
        tvOptionWeight.setOnClickListener {
            cvOptionWeightView.setOptionWeight(toppingOption, toppingSide)
            toggleOptionWeight()
            listener.onOptionWeightChangeRequest(cvOptionWeightView, toppingSide, isPrimary)
        }

        when (toppingSide) {
            // Any part other than WHOLE, including RIGHT, checks the left button.
            ToppingSide.WHOLE -> rbWhole.isChecked = true
            else -> rbLeft.isChecked = true
        }
        updateOptionWeightText(ToppingUtil.getQuantityForPart(toppingOption, toppingSide))
    }

    /**
     * No check-change listener is set on the secondary group, so these checks fire no callbacks.
     */
    fun updateSecondary(toppingSide: ToppingSide, toppingOption: ToppingOption) {
        this.toppingOption = toppingOption
        this.toppingSide = toppingSide
        when (toppingSide) {
            // WHOLE and RIGHT both check the right button.
            ToppingSide.LEFT -> rbLeft.isChecked = true
            else -> rbRight.isChecked = true
        }
        updateOptionWeightText(ToppingUtil.getQuantityForPart(toppingOption, toppingSide))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only the primary view clears its selector's buttons when it becomes GONE, so a reopened
        // selector shows no stale choice.
        if (isPrimary && visibility == GONE) {
            cvOptionWeightView.deselectAllButton()
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    fun makeRadioGroupAccessible(tvTitle: TextView) {
        rgSides.makeAccessible(tvTitle)
    }

    private fun toggleOptionWeight() {
        // When the primary view shows WHOLE, the side container and the selector swap places.
        if (isPrimary && toppingSide == ToppingSide.WHOLE) {
            if (clSidesContainer.visibility == VISIBLE) {
                AnimationUtil.fadeOut(context, true, clSidesContainer)
                cvOptionWeightView.show()
            } else {
                AnimationUtil.fadeIn(context, clSidesContainer)
                cvOptionWeightView.hide()
            }
        } else {
            // Otherwise the opposite half's button, the whole button and the label fade together.
            // For example, RIGHT fades rbLeft.
            val visibleSide = if (toppingSide == ToppingSide.RIGHT) rbLeft else rbRight
            val items = arrayOf<View>(visibleSide, rbWhole, tvOptionWeight)
            // The selector's own visibility picks the direction: out while it is GONE, in
            // otherwise.
            if (cvOptionWeightView.visibility == GONE) {
                AnimationUtil.fadeOut(context, false, *items)
            } else {
                AnimationUtil.fadeIn(context, *items)
            }
        }
    }

    private fun updateOptionWeightText(optionWeight: Float) {
        tvOptionWeight.text = ToppingUtil.getWeightName(context, optionWeight)
    }

    override fun onWeightSelected(optionWeight: Float) {
        // A zero weight on WHOLE leaves the layout as it is. A zero weight on LEFT still toggles,
        // and the label and listener update in both cases.
        if (optionWeight != 0f || toppingSide != ToppingSide.WHOLE) {
            toggleOptionWeight()
        }
        updateOptionWeightText(optionWeight)
        listener.onOptionWeightChanged(cvOptionWeightView, toppingSide, isPrimary, optionWeight)
    }

    /**
     * Resets to WHOLE with the side group shown and the selector hidden. On a primary view,
     * checking rbWhole can also fire the side listener.
     */
    fun selectDefault(toppingOption: ToppingOption, weight: Float) {
        this.toppingOption = toppingOption
        toppingSide = ToppingSide.WHOLE
        rbWhole.isChecked = true
        cvOptionWeightView.setViewGone()
        clSidesContainer.setViewVisible()
        updateOptionWeightText(weight)
    }

    // Anchors the weight selector below the side selection when a half is chosen, otherwise on top of it
    private fun adjustWeightConstraint(constraintBelow: Boolean): c_2 {
        val set = c_2()
        set.e(clParent)
        // A half gets spacing_small below the side container, and WHOLE gets spacing_medium at its
        // top.
        set.h(R.id.pizza_topping_weight_cv_weight_selection, c_2.TOP,
                R.id.pizza_topping_weight_cl_side_selection,
                if (constraintBelow) c_2.BOTTOM else c_2.TOP,
                if (constraintBelow) context.resources.getDimensionPixelSize(R.dimen.spacing_small) else context.resources.getDimensionPixelSize(R.dimen.spacing_medium))
        set.b(clParent)
        return set
    }

    fun show() {
        // Sets alpha to 0 first so the fade starts from fully transparent.
        alpha = 0f
        setViewVisible()
        // Clearing the listener stops a pending hide listener from setting the view GONE at the
        // end of this fade-in.
        animate().alpha(1f).setDuration(animDuration).setListener(null)
    }

    fun hide() {
        // The view becomes GONE only after the fade ends, so it stays laid out while fading.
        animate().alpha(0f).setDuration(animDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setViewGone()
            }
        })
    }
}
