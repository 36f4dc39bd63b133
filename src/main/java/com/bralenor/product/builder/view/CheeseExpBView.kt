/*
 * A cheese picker row that edits one ToppingOption's weight distribution for a cheese Topping. The
 * user either applies one weight to the whole item or splits it into two halves, and each half has
 * its own stepper. Each weight is stored as an index into topping.optionWeightAvailability. The
 * radio group listener, the steppers and the add/remove label all write to
 * toppingOption.weightDistribution and then report the change through
 * Listener.onCheeseStatusChanged. onAfterViews must have run before bindCheese, because bindCheese
 * reads the lateinit views it assigns.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.ecommerce.order.models.order.ToppingSide.LEFT
import com.bralenor.ecommerce.order.models.order.ToppingSide.RIGHT
import com.bralenor.ecommerce.order.models.order.ToppingSide.WHOLE
import com.bralenor.ecommerce.order.models.order.WeightDistribution
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.makeAccessible
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class CheeseExpBView constructor(context: Context) : BaseLinearLayout(context) {

    private lateinit var label: TextView
    private lateinit var listener: Listener
    private lateinit var toppingOption: ToppingOption
    private lateinit var topping: Topping
    /**
     * Index into topping.optionWeightAvailability for the whole item or for the first chosen half;
     * DEFAULT_INDEX means no weight is chosen.
     */
    internal var amountPrimaryIndex = DEFAULT_INDEX
    /**
     * Index for the opposite half. It stays DEFAULT_INDEX until a split is chosen, and
     * setCheesePartSelected then fills it with the index of 1f.
     */
    internal var amountSecondaryIndex = DEFAULT_INDEX

    private lateinit var rgSecondary: RadioGroup
    private lateinit var rgPrimary: RadioGroup
    private lateinit var rbWholePrimary: RadioButton

    private lateinit var btnDecrementPrimary: ImageButton
    private lateinit var btnDecrementSecondary: ImageButton
    private lateinit var btnIncrementPrimary: ImageButton
    private lateinit var btnIncrementSecondary: ImageButton

    private lateinit var tvOptionWeightPrimary: TextView
    private lateinit var tvOptionWeightSecondary: TextView
    private lateinit var tvTapToRemove: TextView
    /**
     * Set by bindCheese just before it checks the whole button. The WHOLE branch reads it once and
     * clears it, so the restored index is not replaced by the default.
     */
    private var initialSetup = false

    override fun getLayoutId(): Int {
        return R.layout.view_topping_option_cheese_b
    }

    /**
     * Restores the controls from an existing order. Checking a radio button here fires the
     * rgPrimary listener, and that listener writes the distribution and notifies the listener
     * passed in.
     */
    fun bindCheese(toppingOption: ToppingOption, topping: Topping, listener: Listener) {
        this.toppingOption = toppingOption
        this.topping = topping
        this.listener = listener

        if (!ToppingUtil.isToppingAdded(toppingOption)) {
            tvTapToRemove.setText(R.string.tap_to_add)
            hidePrimary()
            // A cheese that is not added is stored as a WHOLE quantity of 0f.
            ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, 0f)
        } else {
            if (ToppingUtil.getPartWithQuantity(toppingOption) == ToppingSide.WHOLE) {
                // Maps the stored whole weight back to its position in the available weights.
                amountPrimaryIndex = topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.WHOLE))
                initialSetup = true
                rbWholePrimary.isChecked = true
            } else {
                amountPrimaryIndex = topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, LEFT))
                amountSecondaryIndex = topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, RIGHT))
                // Checking the first-row left button runs the LEFT branch, which writes LEFT and
                // RIGHT entries from both restored indices.
                findViewById<RadioButton>(R.id.cheese_exp_b_rb_left).isChecked = true
            }
        }
        // The stepper states only matter while the primary controls are shown; when the cheese is
        // not added, hidePrimary has already hidden them.
        if (rgPrimary.visibility == View.VISIBLE) {
            btnDecrementPrimary.isEnabled = amountPrimaryIndex > 0
            btnIncrementPrimary.isEnabled = amountPrimaryIndex != topping.optionWeightAvailability.lastIndex
        }
        label.text = topping.name
    }

    /**
     * Adds the cheese at the weight 1f. Checking the whole button runs the WHOLE branch, which
     * writes the distribution and notifies the listener.
     */
    internal fun addCheeseNormal() {
        tvTapToRemove.setText(R.string.tap_to_remove)
        amountPrimaryIndex = topping.optionWeightAvailability.indexOf(1f)
        rgPrimary.setViewVisible()
        btnDecrementPrimary.setViewVisible()
        btnDecrementPrimary.isEnabled = amountPrimaryIndex > 0
        tvOptionWeightPrimary.setViewVisible()
        btnIncrementPrimary.setViewVisible()
        btnIncrementPrimary.isEnabled = amountPrimaryIndex != topping.optionWeightAvailability.lastIndex
        rbWholePrimary.isChecked = true
    }

    fun bindSectionHeader(number: Int?) {
        findViewById<SectionHeader>(R.id.cheese_exp_b_header).bind(number, getString(R.string.cheese))
    }

    /**
     * Finds the child views and wires every listener. The local side variables are captured by the
     * lambdas, so each stepper always edits the side most recently picked in the primary group.
     */
    override fun onAfterViews() {
        label = findViewById(R.id.cheese_exp_b_product_name)

        rgSecondary = findViewById(R.id.cheese_exp_b_rg_secondary)
        rgPrimary = findViewById(R.id.cheese_exp_b_rg_primary)
        rbWholePrimary = findViewById(R.id.cheese_exp_b_rb_whole)
        btnDecrementPrimary = findViewById(R.id.cheese_exp_b_btn_decrement)
        btnIncrementPrimary = findViewById(R.id.cheese_exp_b_btn_increment)
        btnDecrementSecondary = findViewById(R.id.cheese_exp_b_btn_decrement2)
        btnIncrementSecondary = findViewById(R.id.cheese_exp_b_btn_increment2)
        tvOptionWeightPrimary = findViewById(R.id.cheese_exp_b_option_weight)
        tvOptionWeightSecondary = findViewById(R.id.cheese_exp_b_option_weight2)
        var toppingSidePrimary = ToppingSide.WHOLE
        var toppingSideSecondary = ToppingSide.WHOLE
        val rbSideLeft = findViewById<RadioButton>(R.id.cheese_exp_b_rb_left2)
        val rbSideRight = findViewById<RadioButton>(R.id.cheese_exp_b_rb_right2)

        // clearCheck in hidePrimary calls this listener with an id that matches no branch, so
        // clearing writes nothing.
        rgPrimary.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.cheese_exp_b_rb_whole -> {
                    toppingSidePrimary = ToppingSide.WHOLE
                    // Reset so that the next split starts the second half at the index of 1f
                    // again.
                    amountSecondaryIndex = DEFAULT_INDEX
                    hideSecondary()
                    setCheesePartSelected(toppingSidePrimary)
                }
                R.id.cheese_exp_b_rb_right -> {
                    toppingSidePrimary = ToppingSide.RIGHT
                    toppingSideSecondary = ToppingSide.LEFT
                    toggleSecondarySideOption(rbSideLeft, rbSideRight, toppingSidePrimary, rgSecondary)
                }
                R.id.cheese_exp_b_rb_left -> {
                    toppingSidePrimary = ToppingSide.LEFT
                    toppingSideSecondary = ToppingSide.RIGHT
                    toggleSecondarySideOption(rbSideLeft, rbSideRight, toppingSidePrimary, rgSecondary)
                }
            }
        }

        // Steppers are disabled at either end of the list, which keeps the index inside
        // optionWeightAvailability.
        btnDecrementPrimary.setOnClickListener {
            amountPrimaryIndex -= 1
            updateOptionWeightButtons(tvOptionWeightPrimary, btnDecrementPrimary, btnIncrementPrimary, toppingSidePrimary, amountPrimaryIndex)
        }
        btnIncrementPrimary.setOnClickListener {
            amountPrimaryIndex += 1
            updateOptionWeightButtons(tvOptionWeightPrimary, btnDecrementPrimary, btnIncrementPrimary, toppingSidePrimary, amountPrimaryIndex)
        }

        btnDecrementSecondary.setOnClickListener {
            amountSecondaryIndex -= 1
            updateOptionWeightButtons(tvOptionWeightSecondary, btnDecrementSecondary, btnIncrementSecondary, toppingSideSecondary, amountSecondaryIndex)
        }
        btnIncrementSecondary.setOnClickListener {
            amountSecondaryIndex += 1
            updateOptionWeightButtons(tvOptionWeightSecondary, btnDecrementSecondary, btnIncrementSecondary, toppingSideSecondary, amountSecondaryIndex)
        }
        tvTapToRemove = findViewById(R.id.cheese_exp_b_tap_to_remove)
        // The current label tells whether the tap removes or adds the cheese
        tvTapToRemove.setOnClickListener {
            if (tvTapToRemove.text.toString() == tvTapToRemove.context.getString(R.string.tap_to_remove)) {
                tvTapToRemove.setText(R.string.tap_to_add)
                hidePrimary()
                amountPrimaryIndex = DEFAULT_INDEX
                amountSecondaryIndex = DEFAULT_INDEX
                // Removal drops every part before storing WHOLE as 0f, so no half weight survives.
                toppingOption.weightDistribution.clear()
                ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, 0f)
                listener.onCheeseStatusChanged(toppingOption)
            } else if (tvTapToRemove.text.toString() == tvTapToRemove.context.getString(R.string.tap_to_add)) {
                addCheeseNormal()
            }
        }
        // Tapping anywhere on the row adds the cheese only while the primary controls are hidden,
        // that is, while it is not added.
        setOnClickListener {
            if (rgPrimary.visibility == View.GONE) {
                addCheeseNormal()
            }
        }

        // Ties both radio groups to the product label for accessibility.
        rgPrimary.makeAccessible(label)
        rgSecondary.makeAccessible(label)
    }

    /**
     * Clearing the check before hiding leaves no side selected, so the next add starts from the
     * whole option.
     */
    internal fun hidePrimary() {
        rgPrimary.clearCheck()
        rgPrimary.setViewGone()
        btnDecrementPrimary.setViewGone()
        tvOptionWeightPrimary.setViewGone()
        btnIncrementPrimary.setViewGone()
        hideSecondary()
    }

    private fun hideSecondary() {
        // Skips the work when the secondary controls are already hidden, as in the whole case.
        if (rgSecondary.visibility == View.GONE) return
        rgSecondary.clearCheck()
        rgSecondary.setViewGone()
        btnDecrementSecondary.setViewGone()
        tvOptionWeightSecondary.setViewGone()
        btnIncrementSecondary.setViewGone()
    }

    /**
     * Replaces the distribution with two entries, one for each half. For example, with LEFT at
     * index 2 and no second index yet, RIGHT gets the index of 1f.
     */
    private fun setCheesePartSelected(toppingSidePrimary: ToppingSide, toppingSideSecondary: ToppingSide) {
        toppingOption.weightDistribution.clear()
        if (amountSecondaryIndex == DEFAULT_INDEX) {
            amountSecondaryIndex = topping.optionWeightAvailability.indexOf(1f)
        }
        toppingOption.weightDistribution.add(
            WeightDistribution(
                toppingSidePrimary,
                topping.optionWeightAvailability[amountPrimaryIndex]
            )
        )
        toppingOption.weightDistribution.add(
            WeightDistribution(
                toppingSideSecondary,
                topping.optionWeightAvailability[amountSecondaryIndex]
            )
        )
        tvOptionWeightPrimary.text = ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption, toppingSidePrimary))
        tvOptionWeightSecondary.text = ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption, toppingSideSecondary))
    }

    /**
     * Routes a side choice to a split or to a whole write, then notifies the listener in every
     * case.
     */
    private fun setCheesePartSelected(toppingSide: ToppingSide) {
        when (toppingSide) {
            LEFT -> {
                setCheesePartSelected(LEFT, RIGHT)
            }
            RIGHT -> {
                setCheesePartSelected(RIGHT, LEFT)
            }
            WHOLE -> {
                // On the first selection after binding, keep the index restored from the order
                if (!initialSetup) amountPrimaryIndex = topping.optionWeightAvailability.indexOf(1f) else initialSetup = false
                toppingOption.weightDistribution.clear()
                toppingOption.weightDistribution.add(
                    WeightDistribution(
                        WHOLE,
                        topping.optionWeightAvailability[amountPrimaryIndex]
                    )
                )
                tvOptionWeightPrimary.text = ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption, WHOLE))
                btnDecrementPrimary.isEnabled = amountPrimaryIndex > 0
                btnIncrementPrimary.isEnabled = amountPrimaryIndex != topping.optionWeightAvailability.lastIndex
            }
        }
        listener.onCheeseStatusChanged(toppingOption)
    }

    /**
     * Checks the opposite side in the second row, writes the split, and then shows the second
     * stepper. When rgSide is null, only the write happens.
     */
    private fun toggleSecondarySideOption(rbSideLeft: RadioButton, rbSideRight: RadioButton, toppingSide: ToppingSide, rgSide: RadioGroup? = null) {
        if (toppingSide == LEFT) {
            rbSideRight.isChecked = true
        } else {
            rbSideLeft.isChecked = true
        }
        // Only LEFT keeps its side; any other value is treated as RIGHT.
        setCheesePartSelected(if (toppingSide == LEFT) LEFT else RIGHT)
        rgSide ?: return
        rgSide.setViewVisible()
        btnDecrementSecondary.setViewVisible()
        btnDecrementSecondary.isEnabled = amountSecondaryIndex > 0
        tvOptionWeightSecondary.setViewVisible()
        btnIncrementSecondary.setViewVisible()
        btnIncrementSecondary.isEnabled = amountSecondaryIndex != topping.optionWeightAvailability.lastIndex
    }

    /**
     * Sets the stepper bounds for the new index, stores that weight for the side, and updates the
     * label. With four weights, index 3 disables increment, index 0 disables decrement, and any
     * other index enables both.
     */
    private fun updateOptionWeightButtons(tvOptionWeight: TextView, btnDecrement: ImageButton, btnIncrement: ImageButton, toppingSide: ToppingSide, index: Int) {
        if (index == topping.optionWeightAvailability.lastIndex) {
            btnIncrement.isEnabled = false
            btnDecrement.isEnabled = index > 0
        } else if (index == 0) {
            btnDecrement.isEnabled = false
            btnIncrement.isEnabled = true
        } else {
            btnIncrement.isEnabled = true
            btnDecrement.isEnabled = true
        }
        // Writes only the given side's quantity through ToppingUtil and leaves any other part as
        // it is.
        ToppingUtil.setQuantityForPart(toppingOption, toppingSide, topping.optionWeightAvailability[index])
        tvOptionWeight.text = ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption, toppingSide))
        listener.onCheeseStatusChanged(toppingOption)
    }

    companion object {
        /**
         * Marker for a weight that has not been chosen; it is never used to read from
         * optionWeightAvailability directly.
         */
        private const val DEFAULT_INDEX = -1
    }

    /**
     * Receives the same ToppingOption instance after every change this view makes to it.
     */
    interface Listener {
        fun onCheeseStatusChanged(cheeseToppingOption: ToppingOption)
    }
}
