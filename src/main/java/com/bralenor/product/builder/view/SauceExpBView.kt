/*
 * A custom linear layout that shows one sauce with a tap-to-add/remove label and a weight stepper
 * over the sauce's list of allowed weights. It runs in two modes that share the same child views.
 * In the bind mode, currentSauceOption and weightIndex track the choice, and each add, step or
 * removal goes to an OnUpdateSauce listener. In the bindSauceAsWhole mode, the whole* fields and
 * isAdded track it, and an OnSauceAsWholeClickListener gets added, removed and weight-update
 * calls. onAfterViews must have looked up the child views before either bind method runs, and
 * calling bindSauceAsWhole after bind replaces the three click handlers.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class SauceExpBView : BaseLinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Receiver for the bind mode; onUpdateSauceWeight gets the current option with an index into
     * optionWeightAvailability, and index 0 when the sauce is taken off through the label.
     */
    interface OnUpdateSauce {
        fun onUpdateSauceWeight(currentSauceOption: ToppingOption, weightIndex: Int)
        fun onAddSauce(sauceExpBView: SauceExpBView)
    }

    /**
     * Receiver for the bindSauceAsWhole mode; every index passed is a position in the whole
     * topping's optionWeightAvailability.
     */
    interface OnSauceAsWholeClickListener {

        fun onWholeSauceToppingAdded(
            toppingOption: ToppingOption,
            amountIndex: Int,
            sauceExpBView: SauceExpBView
        )

        fun onWholeSauceToppingRemoved(toppingOption: ToppingOption)

        fun onWholeSauceToppingWeightUpdate(
            toppingOption: ToppingOption,
            weightIndex: Int,
            toppingView: SauceExpBView
        )
    }

    // region Fields
    private lateinit var sauce: Topping
    private lateinit var listener: OnUpdateSauce
    lateinit var currentSauceOption: ToppingOption
    /**
     * Position of the shown weight in sauce.optionWeightAvailability for the bind mode; the
     * stepper buttons move it by one and updateLabelForSauce sets it afresh.
     */
    private var weightIndex = 0
    private var isBuildOwnPasta = false
    /**
     * Set only in bind, when the sauce has exactly one allowed weight; the weight is then shown in
     * singleWeightTv and the stepper panel stays hidden.
     */
    private var showWeightInTv = false
    private lateinit var quantityControlLn: LinearLayout
    private lateinit var tapAddRemoveTv: TextView
    private lateinit var reduceButton: ImageButton
    private lateinit var increaseButton: ImageButton
    private lateinit var weightTv: TextView
    private lateinit var singleWeightTv: TextView

    override fun getLayoutId(): Int {
        return R.layout.view_sauce_exp_b
    }

    fun bind(
        sauce: Topping,
        listener: OnUpdateSauce,
        isBuildOwnPasta: Boolean,
        currentToppingOption: ToppingOption?
    ) {
        this.isBuildOwnPasta = isBuildOwnPasta
        this.sauce = sauce
        this.listener = listener
        // A fresh option carrying only the sauce code; it is replaced below when the caller passes
        // an option for this same sauce.
        currentSauceOption = ToppingOption()
        currentSauceOption.code = sauce.code
        (getViewById<View>(R.id.sauce_exp_b_label) as TextView).text = sauce.name

        val availableWeightsSize = sauce.optionWeightAvailability.size
        // With a single allowed weight there is nothing to step through, so both stepper buttons
        // start disabled.
        if (availableWeightsSize == 1) {
            disableIncreaseButton()
            disableReduceButton()
            showWeightInTv = true
        }
        // An existing choice for this sauce is shown as added straight away, which also calls
        // listener.onAddSauce during bind.
        if (currentToppingOption != null && currentToppingOption.code == sauce.code) {
            currentSauceOption = currentToppingOption
            onLabelClicked(listener)
        }
        tapAddRemoveTv.setOnClickListener {
            onLabelClicked(
                listener
            )
        }
        increaseButton.setOnClickListener {
            onIncreaseButtonClicked()
        }
        reduceButton.setOnClickListener {
            onReduceButtonClicked()
        }
    }

    /**
     * Returns the bind mode to the not-added look and replaces currentSauceOption with a new
     * option holding only the code, so quantities set on the old object are no longer seen by this
     * view.
     */
    fun resetSauce() {
        quantityControlLn.setViewGone()
        tapAddRemoveTv.text = getString(R.string.tap_add)
        // In the build-your-own-pasta case the label is hidden while the sauce is added, so it has
        // to be shown again here.
        if (isBuildOwnPasta) {
            tapAddRemoveTv.setViewVisible()
        }
        if (singleWeightTv.visibility == VISIBLE) {
            singleWeightTv.setViewGone()
        }
        currentSauceOption = ToppingOption()
        currentSauceOption.code = sauce.code
    }

    private fun onLabelClicked(listener: OnUpdateSauce) {
        // The stepper panel's visibility serves as the added state: visible means added, so this
        // click removes the sauce and reports weight index 0.
        if (quantityControlLn.visibility == VISIBLE) {
            quantityControlLn.setViewGone()
            tapAddRemoveTv.text = getString(R.string.tap_add)
            listener.onUpdateSauceWeight(currentSauceOption, 0)
        } else {
            updateLabelForSauce(sauce)
            // For a single-weight sauce the weight text lives in singleWeightTv, set by
            // updateLabelForSauce, and the stepper panel is left hidden.
            if (!showWeightInTv) {
                quantityControlLn.setViewVisible()
            }
            if (isBuildOwnPasta) tapAddRemoveTv.setViewGone()
            tapAddRemoveTv.text = getString(R.string.tap_remove)
            listener.onAddSauce(this)
        }
    }

    private fun onReduceButtonClicked() {
        // The reduce button is disabled by bind(), updateLabelForSauce() and, at index 0, below,
        // so it cannot step below zero.
        weightIndex--
        weightTv.text = ToppingUtil.getWeightName(context, sauce.optionWeightAvailability[weightIndex])
        // Leaving the last weight makes increase usable again.
        if (weightIndex < sauce.optionWeightAvailability.size - 1 && !increaseButton.isEnabled) {
            enableIncreaseButton()
        }
        // The view does not write the new weight into currentSauceOption itself; the WHOLE
        // quantity checked below is whatever the option holds after this call.
        listener.onUpdateSauceWeight(currentSauceOption, weightIndex)
        // At the first weight the sauce is cleared from the view only when its WHOLE quantity
        // reads 0f.
        if (weightIndex == 0) {
            disableReduceButton()
            if (ToppingUtil.getQuantityForPart(
                    currentSauceOption,
                    ToppingSide.WHOLE
                ) == 0f
            ) resetSauce()
        }
    }

    private fun onIncreaseButtonClicked() {
        weightIndex++
        weightTv.text = ToppingUtil.getWeightName(context, sauce.optionWeightAvailability[weightIndex])
        // Example: with four allowed weights, stepping from index 2 to 3 reaches the last one and
        // disables increase.
        if (weightIndex == sauce.optionWeightAvailability.size - 1) {
            disableIncreaseButton()
        }
        listener.onUpdateSauceWeight(currentSauceOption, weightIndex)
        if (weightIndex > 0 && !reduceButton.isEnabled) {
            enableReduceButton()
        }
    }

    /**
     * Picks the starting weight when the sauce is added and sets both buttons to match, using the
     * option's WHOLE quantity if non-zero and otherwise the topping's defaultWeight. The size
     * checks use the sauce field, while the weight list comes from the saucy parameter.
     */
    private fun updateLabelForSauce(saucy: Topping) {
        if (sauce.optionWeightAvailability.size == 1) {
            disableIncreaseButton()
            disableReduceButton()
        } else {
            enableIncreaseButton()
            enableReduceButton()
        }
        val availableAmounts = saucy.optionWeightAvailability
        var amountName: String
        val quantityToCheck = if (ToppingUtil.getQuantityForPart(
                currentSauceOption,
                ToppingSide.WHOLE
            ) != 0f
        ) ToppingUtil.getQuantityForPart(
            currentSauceOption, ToppingSide.WHOLE
        ) else saucy.defaultWeight
        // Example: with allowed [0f, 0.5f, 1f, 1.5f], no WHOLE quantity and defaultWeight 0f, the
        // index becomes 2 and 1f is written to the WHOLE side; defaultWeight 1.5f instead gives
        // index 3 and disables increase, without writing a quantity.
        if (quantityToCheck == 0f) {
            if (availableAmounts.contains(1f)) {
                amountName = ToppingUtil.getWeightName(context, 1f)
                weightIndex = availableAmounts.indexOf(1f)
                if (weightIndex == sauce.optionWeightAvailability.size - 1) {
                    disableIncreaseButton()
                }
                ToppingUtil.setQuantityForPart(
                    currentSauceOption,
                    ToppingSide.WHOLE,
                    1f
                )
            } else {
                // Without 1f in the list, the zero weight is named, and indexOf returns -1 when 0f
                // is not listed either.
                amountName = ToppingUtil.getWeightName(context, quantityToCheck)
                weightIndex = availableAmounts.indexOf(quantityToCheck)
            }
        } else {
            amountName = ToppingUtil.getWeightName(context, quantityToCheck)
            weightIndex = availableAmounts.indexOf(quantityToCheck)
            if (weightIndex == sauce.optionWeightAvailability.size - 1) {
                disableIncreaseButton()
            }
        }
        // An index of -1 also lands here, so reduce is disabled whenever the quantity is not found
        // in the list.
        if (weightIndex <= 0) {
            disableReduceButton()
        }
        if (showWeightInTv) {
            singleWeightTv.text = amountName
            singleWeightTv.visibility = VISIBLE
        } else {
            weightTv.text = amountName
        }
    }

    /**
     * Looks up the child views that both bind modes rely on; the lateinit view fields stay unset
     * until this runs.
     */
    override fun onAfterViews() {
        quantityControlLn = getViewById<View>(R.id.sauce_exp_b_quantity_control_layout) as LinearLayout
        tapAddRemoveTv = getViewById<View>(R.id.sauce_exp_b_tv_tap_to_add) as TextView
        reduceButton = getViewById<View>(R.id.sauce_exp_b__ib_decrement_button) as ImageButton
        increaseButton = getViewById<View>(R.id.sauce_exp_b_increment_button) as ImageButton
        weightTv = getViewById<View>(R.id.sauce_exp_b_quantity_label) as TextView
        singleWeightTv = getViewById<View>(R.id.sauce_exp_b_tv_single_weight) as TextView
    }

    private fun disableReduceButton() {
        reduceButton.isEnabled = false
        reduceButton.setImageResource(R.drawable.ic_decrease_disabled)
    }

    private fun disableIncreaseButton() {
        increaseButton.isEnabled = false
        increaseButton.setImageResource(R.drawable.ic_increase_disabled)
    }

    private fun enableReduceButton() {
        reduceButton.isEnabled = true
        reduceButton.setImageResource(R.drawable.ic_decrease)
    }

    private fun enableIncreaseButton() {
        increaseButton.isEnabled = true
        increaseButton.setImageResource(R.drawable.ic_increase)
    }

    // endregion

    /**
     * Used in the value for sauce as whole in the Build Your Own product for EXP B
     */

    // region Fields
    private var isAdded = false
    private lateinit var wholeClickListener: OnSauceAsWholeClickListener
    private lateinit var wholeCurrentSauceOption: ToppingOption
    private lateinit var wholeTopping: Topping
    /**
     * Position of the shown weight in wholeTopping.optionWeightAvailability; it is -1 when the
     * option's quantity is not in the list.
     */
    private var wholeSauceAmountIndex = 0

    fun bindSauceAsWhole(
        toppingOption: ToppingOption,
        topping: Topping,
        toppingAdded: Boolean,
        clickListener: OnSauceAsWholeClickListener
    ) {
        wholeCurrentSauceOption = toppingOption
        wholeTopping = topping
        wholeClickListener = clickListener
        isAdded = toppingAdded

        // These handlers replace any set earlier by bind, so from here on the view reports only to
        // the whole-sauce listener.
        reduceButton.setOnClickListener { decrementAmount() }
        increaseButton.setOnClickListener { incrementAmount() }
        tapAddRemoveTv.setOnClickListener {
            if (!isAdded)
                addToppingIfWasNotAdded()
            else if (wholeTopping.optionWeightAvailability.size > 1) {
                isAdded = false
                toggleWholeToppingControls(wholeCurrentSauceOption)
                wholeClickListener.onWholeSauceToppingRemoved(wholeCurrentSauceOption)
            }
        }
        toggleWholeToppingControls(wholeCurrentSauceOption)
    }

    /**
     * Besides bindSauceAsWhole, this is the only place in this view that can set isAdded to true;
     * it then redraws the controls for the given option.
     */
    fun setToppingAdded(added: Boolean, toppingOption: ToppingOption) {
        isAdded = added
        toggleWholeToppingControls(toppingOption)
    }

    /**
     * Redraws the whole mode from isAdded and the given option, which becomes the current one. The
     * weight shown is the quantity on whichever part getPartWithQuantity returns, not necessarily
     * WHOLE.
     */
    fun toggleWholeToppingControls(toppingOption: ToppingOption) {
        wholeCurrentSauceOption = toppingOption

        (getViewById<View>(R.id.sauce_exp_b_label) as TextView).text = wholeTopping.name
        if (isAdded) {
            tapAddRemoveTv.text = getString(R.string.tap_remove)
            weightTv.text = ToppingUtil.getWeightName(
                context,
                ToppingUtil.getQuantityForPart(
                    wholeCurrentSauceOption,
                    ToppingUtil.getPartWithQuantity(wholeCurrentSauceOption)
                )
            )

            quantityControlLn.setViewVisible()
            wholeSauceAmountIndex = wholeTopping.optionWeightAvailability.indexOf(
                ToppingUtil.getQuantityForPart(
                    wholeCurrentSauceOption,
                    ToppingUtil.getPartWithQuantity(wholeCurrentSauceOption)
                )
            )
            // A single allowed weight hides both the stepper and the label and shows the weight as
            // plain text.
            if (wholeTopping.optionWeightAvailability.size == 1) {
                quantityControlLn.setViewGone()
                tapAddRemoveTv.setViewGone()
                singleWeightTv.visibility = VISIBLE
                singleWeightTv.text = ToppingUtil.getWeightName(
                    singleWeightTv.context,
                    ToppingUtil.getQuantityForPart(
                        wholeCurrentSauceOption,
                        ToppingUtil.getPartWithQuantity(wholeCurrentSauceOption)
                    )
                )
            } else {
                // Example: allowed [0f, 1f, 2f] with quantity 1f gives index 1, so both buttons
                // are enabled; a quantity missing from the list gives -1, which enables increase
                // and disables reduce.
                if (wholeSauceAmountIndex < wholeTopping.optionWeightAvailability.size - 1) {
                    enableIncreaseButton()
                } else {
                    disableIncreaseButton()
                }
                if (wholeSauceAmountIndex > 0) {
                    enableReduceButton()
                } else {
                    disableReduceButton()
                }
            }
        } else {
            quantityControlLn.setViewGone()
            tapAddRemoveTv.text = getString(R.string.tap_add)
        }
    }

    /**
     * isAdded is not set here, so the added look appears only once setToppingAdded or a rebind
     * marks the sauce as added.
     */
    private fun addToppingIfWasNotAdded() {
        if (!isAdded) {
            // Adding writes the normal 1f weight on the WHOLE side before the index is looked up;
            // it is taken off again below when 1f is not an allowed weight.
            ToppingUtil.setQuantityForPart(
                wholeCurrentSauceOption,
                ToppingSide.WHOLE,
                1f
            )

            // get index of default weight
            wholeSauceAmountIndex = wholeTopping.optionWeightAvailability.indexOf(
                1f
            )

            // When 1f is not in the availability list, indexOf returns -1; the sauce then goes back
            // to the zero weight and the listener receives only a removal.
            if (wholeSauceAmountIndex == -1) {
                // fall back to the zero weight when the normal weight isn't available
                wholeSauceAmountIndex = wholeTopping.optionWeightAvailability.indexOf(
                    0f
                )
                ToppingUtil.setQuantityForPart(
                    wholeCurrentSauceOption,
                    ToppingSide.WHOLE,
                    0f
                )

                // invoke removing whole topping if doesn't have default value
                wholeClickListener.onWholeSauceToppingRemoved(wholeCurrentSauceOption)
                return
            }

            // notify listener
            wholeClickListener.onWholeSauceToppingAdded(
                wholeCurrentSauceOption,
                wholeSauceAmountIndex,
                this
            )
        }
    }

    /**
     * Steps down one allowed weight; reaching a 0f weight counts as a removal rather than a weight
     * update.
     */
    private fun decrementAmount() {
        wholeSauceAmountIndex--

        // get name for current amount index
        val amountName: String

        // disable 'decrement' button if can't decrement more
        if (wholeSauceAmountIndex == 0)
            disableReduceButton()

        if (wholeSauceAmountIndex < wholeTopping.optionWeightAvailability.size - 1) {
            if (!increaseButton.isEnabled) enableIncreaseButton()
        }

        amountName = ToppingUtil.getWeightName(
            context,
            wholeTopping.optionWeightAvailability[wholeSauceAmountIndex]
        )
        weightTv.text = amountName

        // Example: allowed [0f, 1f, 2f] at index 1 steps to 0, whose weight is 0f, so the sauce is
        // marked not added, the panel hides and the listener gets a removal. Reduce is re-enabled
        // here so it is not left disabled by the check above.
        if (wholeTopping.optionWeightAvailability[wholeSauceAmountIndex] == 0f) {
            enableReduceButton()
            isAdded = false
            toggleWholeToppingControls(wholeCurrentSauceOption)
            wholeClickListener.onWholeSauceToppingRemoved(wholeCurrentSauceOption)
        } else {
            wholeClickListener.onWholeSauceToppingWeightUpdate(
                wholeCurrentSauceOption,
                wholeSauceAmountIndex,
                this
            )
        }
    }

    /**
     * Steps up one allowed weight and always reports the new index as a weight update. Example:
     * allowed [0f, 1f, 2f] at index 1 moves to 2, the last, which disables increase.
     */
    private fun incrementAmount() {
        wholeSauceAmountIndex++

        // disable increase button if reach max amount
        if (wholeSauceAmountIndex == wholeTopping.optionWeightAvailability.size - 1)
            disableIncreaseButton()

        // get name for current amount index
        val amountName: String

        if (wholeSauceAmountIndex > 0 && !reduceButton.isEnabled) {
            enableReduceButton()
        }
        amountName = ToppingUtil.getWeightName(
            context,
            wholeTopping.optionWeightAvailability[wholeSauceAmountIndex]
        )
        weightTv.text = amountName

        // notify listener
        wholeClickListener.onWholeSauceToppingWeightUpdate(
            wholeCurrentSauceOption,
            wholeSauceAmountIndex,
            this
        )
    }
}
