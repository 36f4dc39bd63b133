/*
 * Renders a cheese row on the pizza builder where the user adds or removes cheese, picks whole or
 * split (left/right) coverage, and steps the amount through the topping's allowed weights. Every
 * change is written into the bound ToppingOption and reported to a Listener. onAfterViews finds
 * the views and wires the listeners, and bindCheese relies on those views. bindCheese then stores
 * the option, topping and listener and checks a radio button, which triggers the same flow as a
 * user tap. Radio checks go through setCheesePartSelected, which rebuilds weightDistribution, and
 * the +/- buttons move amountPrimaryIndex or amountSecondaryIndex and go through
 * updateOptionWeightButtons.
 */
package com.bralenor.product.builder.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.ecommerce.order.models.order.WeightDistribution
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.makeAccessible
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

/**
 * The class declares only a Context constructor, so the lint check that asks views to offer the
 * constructors used for XML inflation is suppressed.
 */
@SuppressLint("ViewConstructor")
class PizzaCheeseView(context: Context) : BaseLinearLayout(context) {

    companion object {
        /**
         * Marks an amount index that has not been chosen; it is the same value indexOf returns
         * when a weight is absent.
         */
        private const val DEFAULT_INDEX = -1
    }

    /**
     * Set by bindCheese when it restores a stored WHOLE amount, so that the WHOLE branch of
     * setCheesePartSelected keeps that index instead of resetting it. That branch clears the flag,
     * so it applies to one call only.
     */
    private var initialSetup = false

    private lateinit var topping: Topping

    private lateinit var label: TextView

    private lateinit var rgSecondary: RadioGroup
    private lateinit var rgPrimary: RadioGroup
    private lateinit var rbWholePrimary: RadioButton

    private lateinit var btnDecrementPrimary: ImageButton
    private lateinit var btnDecrementSecondary: ImageButton
    private lateinit var btnIncrementPrimary: ImageButton
    private lateinit var btnIncrementSecondary: ImageButton
    private lateinit var tvTapToRemove: TextView
    private lateinit var tvOptionWeightPrimary: TextView
    private lateinit var tvOptionWeightSecondary: TextView

    /**
     * Both indices point into topping.optionWeightAvailability. The primary one covers WHOLE or
     * the first half of a split, and the secondary one covers the opposite half.
     */
    private var amountPrimaryIndex = DEFAULT_INDEX
    private var amountSecondaryIndex = DEFAULT_INDEX

    private lateinit var toppingOption: ToppingOption

    private lateinit var listener: Listener

    override fun getLayoutId(): Int {
        return R.layout.view_pizza_cheese
    }

    /**
     * Sets the side chosen in the primary group. For WHOLE it resets the amount to the entry equal
     * to 1f. For example, with [0.5, 1, 1.5] the index becomes 1 and both buttons are enabled.
     */
    private fun setCheesePartSelected(toppingSide: ToppingSide) {
        when (toppingSide) {
            ToppingSide.WHOLE -> {

                if (!initialSetup) {
                    amountPrimaryIndex = topping.optionWeightAvailability.indexOf(1f)
                } else {
                    initialSetup = false
                }

                // Clearing first leaves exactly one WHOLE entry, which replaces any left/right
                // pair from an earlier split.
                toppingOption.weightDistribution.clear()
                toppingOption.weightDistribution.add(
                    WeightDistribution(
                        ToppingSide.WHOLE,
                        topping.optionWeightAvailability[amountPrimaryIndex]
                    )
                )
                tvOptionWeightPrimary.text = ToppingUtil.getWeightName(context,
                    ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.WHOLE))
                btnDecrementPrimary.isEnabled = amountPrimaryIndex > 0
                btnIncrementPrimary.isEnabled = amountPrimaryIndex != topping.optionWeightAvailability.lastIndex
            }

            ToppingSide.LEFT -> {
                setCheesePartSelected(ToppingSide.LEFT, ToppingSide.RIGHT)
            }

            ToppingSide.RIGHT -> {
                setCheesePartSelected(ToppingSide.RIGHT, ToppingSide.LEFT)
            }
        }
        // Runs after every branch, so the split cases handled by the overload also notify the
        // listener.
        listener.onCheeseStatusChanged(toppingOption)
    }

    /**
     * Builds a two-entry split. The primary half keeps the current primary index, for example the
     * amount it had as WHOLE. The secondary half starts at the 1f entry only while its index is
     * still -1, and choosing Whole puts it back to -1. Button enablement is left to the callers.
     */
    private fun setCheesePartSelected(
        toppingSidePrimary: ToppingSide,
        toppingSideSecondary: ToppingSide
    ) {
        toppingOption.weightDistribution.clear()
        if (amountSecondaryIndex == -1) {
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

        tvOptionWeightPrimary.setText(ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption,toppingSidePrimary)))
        tvOptionWeightSecondary.setText(ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption,toppingSideSecondary)))
    }

    /**
     * Shows the primary controls with the 1f amount. Checking Whole fires the rb_whole branch in
     * onAfterViews, which writes the weight and notifies the listener.
     */
    private fun addCheeseNormal() {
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

    private fun hidePrimary() {
        // Clearing the check means a later isChecked = true counts as a change, so the group
        // listener fires again. clearCheck reports -1, which matches no branch.
        rgPrimary.clearCheck()
        rgPrimary.setViewGone()
        btnDecrementPrimary.setViewGone()
        tvOptionWeightPrimary.setViewGone()
        btnIncrementPrimary.setViewGone()
        hideSecondary()
    }

    private fun hideSecondary() {
        // Returns early when the group is already gone, so hidePrimary can call this without
        // clearing an empty group again.
        if (rgSecondary.visibility == GONE) return
        rgSecondary.clearCheck()
        rgSecondary.setViewGone()
        btnDecrementSecondary.setViewGone()
        tvOptionWeightSecondary.setViewGone()
        btnIncrementSecondary.setViewGone()
    }

    /**
     * Rebuilds the tap text's description from its current text and the topping name. Each
     * button's existing description gets the name appended after a comma. Callers run this after
     * changing the tap text.
     */
    private fun setTapA11yDesc() {
        tvTapToRemove.contentDescription = String.format("%s %s", (tvTapToRemove.text.toString()), label.text.toString())
        btnDecrementPrimary.contentDescription = String.format("%s, %s", btnDecrementPrimary.contentDescription, label.text.toString())
        btnIncrementPrimary.contentDescription = String.format("%s, %s", btnIncrementPrimary.contentDescription, label.text.toString())
        btnDecrementSecondary.contentDescription = String.format("%s, %s", btnDecrementSecondary.contentDescription, label.text.toString())
        btnIncrementSecondary.contentDescription = String.format("%s, %s", btnIncrementSecondary.contentDescription, label.text.toString())
    }

    /**
     * Restores the view from a stored option. If no cheese is added, the row shows the tap-to-add
     * text, hides its controls and writes 0 for WHOLE. A WHOLE amount is restored through the
     * Whole button with initialSetup set. A split is restored with left as the primary half and
     * right as the secondary.
     */
    fun bindCheese(toppingOption: ToppingOption, topping: Topping, listener: Listener) {
        this.toppingOption = toppingOption
        this.topping = topping
        this.listener = listener

        if (!ToppingUtil.isToppingAdded(toppingOption)) {
            tvTapToRemove.setText(R.string.tap_to_add)
            hidePrimary()
            ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, 0f)
        } else {
            if (ToppingUtil.getPartWithQuantity(toppingOption) == ToppingSide.WHOLE) {
                amountPrimaryIndex = topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.WHOLE))
                initialSetup = true
                rbWholePrimary.isChecked = true
            } else {
                amountPrimaryIndex = topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.LEFT))
                amountSecondaryIndex = topping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(toppingOption, ToppingSide.RIGHT))
                // Both indices are already set here, so the rb_left branch keeps the stored right
                // amount instead of resetting it to 1f.
                findViewById<RadioButton>(R.id.rb_left).isChecked = true
            }
        }

        // The WHOLE path sets the buttons itself, but the split path does not, so they are set
        // here whenever the controls are shown.
        if (rgPrimary.visibility == VISIBLE) {
            btnDecrementPrimary.isEnabled = amountPrimaryIndex > 0
            btnIncrementPrimary.isEnabled = amountPrimaryIndex != topping.optionWeightAvailability.lastIndex
        }

        label.text = topping.name

        setTapA11yDesc()
    }

    /**
     * The secondary group always shows the half opposite the primary choice, so choosing Left
     * checks Right there and the other way round. When rgSecondary is null, the group and its
     * buttons keep their current visibility.
     */
    private fun toggleSecondarySideOption(
        rbLeft: RadioButton, rbRight: RadioButton, side: ToppingSide, rgSecondary: RadioGroup? = null
    ) {
        if (side == ToppingSide.LEFT) {
            rbRight.isChecked = true
        } else {
            rbLeft.isChecked = true
        }
        setCheesePartSelected(if (side == ToppingSide.LEFT) ToppingSide.LEFT else ToppingSide.RIGHT)
        rgSecondary?.let {
            it.setViewVisible()
            btnDecrementSecondary.setViewVisible()
            btnDecrementSecondary.isEnabled = amountSecondaryIndex > 0
            tvOptionWeightSecondary.setViewVisible()
            btnIncrementSecondary.setViewVisible()
            btnIncrementSecondary.isEnabled = amountSecondaryIndex != topping.optionWeightAvailability.lastIndex
        }
    }

    override fun onAfterViews() {
        label = findViewById(R.id.tv_name)

        rgSecondary = findViewById(R.id.rg_secondary)
        rgPrimary = findViewById(R.id.rg_primary)
        rbWholePrimary = findViewById(R.id.rb_whole)

        btnDecrementPrimary = findViewById(R.id.rbtn_decrement1)
        btnIncrementPrimary = findViewById(R.id.rbtn_increment1)
        btnDecrementSecondary = findViewById(R.id.rbtn_decrement2)
        btnIncrementSecondary = findViewById(R.id.rbtn_increment2)
        tvOptionWeightPrimary = findViewById(R.id.tv_option_weight1)
        tvOptionWeightSecondary = findViewById(R.id.tv_option_weight2)

        // Current sides, read by the weight buttons when they are clicked
        var currentPrimarySide = ToppingSide.WHOLE
        // The lambdas below capture both locals, so the sides set by the radio listener are the
        // ones the weight buttons later read.
        var currentSecondarySide = currentPrimarySide

        val rbLeft = findViewById<RadioButton>(R.id.rb_left_secondary)
        val rbRight = findViewById<RadioButton>(R.id.rb_right_secondary)
        rgPrimary.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_left -> {
                    currentPrimarySide = ToppingSide.LEFT
                    currentSecondarySide = ToppingSide.RIGHT
                    toggleSecondarySideOption(rbLeft, rbRight, currentPrimarySide, rgSecondary)
                }

                R.id.rb_right -> {
                    currentPrimarySide = ToppingSide.RIGHT
                    currentSecondarySide = ToppingSide.LEFT
                    toggleSecondarySideOption(rbLeft, rbRight, currentPrimarySide, rgSecondary)
                }

                R.id.rb_whole -> {
                    currentPrimarySide = ToppingSide.WHOLE
                    // Resetting this index makes the next split start the second half at the 1f
                    // entry again.
                    amountSecondaryIndex = DEFAULT_INDEX
                    hideSecondary()
                    setCheesePartSelected(currentPrimarySide)
                }
            }
        }

        // The prefix operators change the field before the call. These listeners do no bounds
        // check; they rely on the buttons being disabled at either end of the list.
        btnDecrementPrimary.setOnClickListener {
            updateOptionWeightButtons(
                tvOptionWeightPrimary,
                btnDecrementPrimary,
                btnIncrementPrimary,
                currentPrimarySide,
                --amountPrimaryIndex
            )
        }
        btnIncrementPrimary.setOnClickListener {
            updateOptionWeightButtons(
                tvOptionWeightPrimary,
                btnDecrementPrimary,
                btnIncrementPrimary,
                currentPrimarySide,
                ++amountPrimaryIndex
            )
        }
        btnDecrementSecondary.setOnClickListener {
            updateOptionWeightButtons(
                tvOptionWeightSecondary,
                btnDecrementSecondary,
                btnIncrementSecondary,
                currentSecondarySide,
                --amountSecondaryIndex
            )
        }
        btnIncrementSecondary.setOnClickListener {
            updateOptionWeightButtons(
                tvOptionWeightSecondary,
                btnDecrementSecondary,
                btnIncrementSecondary,
                currentSecondarySide,
                ++amountSecondaryIndex
            )
        }

        // Chooses between remove and add by comparing the shown text with the two string
        // resources.
        tvTapToRemove = findViewById<TextView>(R.id.tv_tap_to_remove).apply {
            setOnClickListener {
                if (text.toString() == context.getString(R.string.tap_to_remove)) {
                    setText(R.string.tap_to_add)
                    setTapA11yDesc()
                    hidePrimary()
                    // Removing sets both indices back to -1, empties the distribution and writes 0
                    // for WHOLE, which is the same state bindCheese sets up for cheese that is not
                    // added.
                    amountPrimaryIndex = DEFAULT_INDEX
                    amountSecondaryIndex = DEFAULT_INDEX
                    toppingOption.weightDistribution.clear()
                    ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, 0f)

                    listener.onCheeseStatusChanged(toppingOption)
                } else if (text.toString() == context.getString(R.string.tap_to_add)) {
                    // Adding needs no direct listener call here, because addCheeseNormal checks
                    // Whole and that path notifies the listener.
                    addCheeseNormal()
                    setTapA11yDesc()
                }
            }
        }

        // Tapping the row itself adds cheese only while the controls are hidden; otherwise the tap
        // does nothing.
        setOnClickListener {
            if (rgPrimary.visibility == GONE) addCheeseNormal()
        }

        rgPrimary.makeAccessible(label)
        rgSecondary.makeAccessible(label)
    }

    fun bindSectionHeader(sectionSize: Int?) {
        // sectionSize may be null and is passed to the header unchanged, together with the cheese
        // label.
        findViewById<SectionHeader>(R.id.view_section_header)
            .bind(sectionSize, getString(R.string.label_cheese))
    }

    private fun updateOptionWeightButtons(
        tvOptionWeight: TextView,
        btnDecrement: ImageButton,
        btnIncrement: ImageButton,
        toppingSide: ToppingSide,
        index: Int
    ) {
        // The index has already been moved by the caller's ++ or --, so this only updates
        // enablement and writes the quantity. At the last index increment is disabled and at 0
        // decrement is; the opposite button is set from the index as well, since with only two
        // entries it may still be disabled from the other end.
        if (index == topping.optionWeightAvailability.lastIndex) {
            // With a single entry such as [1], index 0 is also the last index, so both buttons end
            // up disabled. With [0, 1] at index 1, decrement stays enabled.
            btnIncrement.isEnabled = false
            btnDecrement.isEnabled = index > 0
        } else if (index == 0) {
            btnDecrement.isEnabled = false
            btnIncrement.isEnabled = true
        } else {
            btnIncrement.isEnabled = true
            btnDecrement.isEnabled = true
        }
        // Writes only the chosen side's weight. For example, with [0.5, 1, 1.5] and index 2, that
        // side gets 1.5 and the label shows its weight name.
        ToppingUtil.setQuantityForPart(toppingOption, toppingSide, topping.optionWeightAvailability[index])
        tvOptionWeight.setText(ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(toppingOption, toppingSide)))
        listener.onCheeseStatusChanged(toppingOption)
    }

    /**
     * The listener receives the same ToppingOption instance after every change to its
     * distribution.
     */
    interface Listener {
        fun onCheeseStatusChanged(cheeseToppingOption: ToppingOption)
    }
}
