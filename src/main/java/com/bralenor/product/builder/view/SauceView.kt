/*
 * A sauce row that lets the user add a sauce, remove it and step its weight through the sauce's
 * optionWeightAvailability list, in two modes that share the same child views. The first mode
 * starts with bind(): tapping the add/remove text shows or hides the stepper, weightIndex moves
 * through the list, and every change is reported through OnUpdateSauce. The second mode starts
 * with bindSauceAsWhole(): it keeps its own option, index and isAdded flag, reports through
 * OnSauceAsWholeClickListener, and redraws its controls in toggleWholeToppingControls(). The four
 * enable/disable helpers switch a button's enabled state and its grey icon together, so the two
 * always match.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setTouchFocusForAccessibility
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class SauceView : BaseLinearLayout {
	
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
	
	private lateinit var sauce: Topping
	private lateinit var listener: OnUpdateSauce
	/**
	 * Replaced by bind() and resetSauce() with a fresh ToppingOption that carries only sauce.code;
	 * updateLabelForSauce() may write a whole-side quantity into it.
	 */
	lateinit var currentSauceOption: ToppingOption
	/**
	 * Set to true by bind() when the sauce offers exactly one weight; while true, the weight goes
	 * to singleWeightTv and the stepper is not shown.
	 */
	private var showWeightInTv = false
	private var isBuildOwnPasta = false
	
	private lateinit var sauceLabel: TextView
	private lateinit var quantityControlLn: LinearLayout
	private lateinit var reduceButton: ImageButton
	private lateinit var increaseButton: ImageButton
	private lateinit var weightTv: TextView
	private lateinit var singleWeightTv: TextView
	private lateinit var tapAddRemoveTv: TextView
	/**
	 * Index into sauce.optionWeightAvailability for the bind() mode; updateLabelForSauce() sets it
	 * from the current quantity, and it can be -1 when that quantity is not in the list.
	 */
	private var weightIndex: Int = 0
	
	/**
	 * For simple pizza  builder sauce as whole controls
	 * */
	private lateinit var wholeClickListener: OnSauceAsWholeClickListener
	private lateinit var wholeCurrentSauceOption: ToppingOption
	private lateinit var wholeTopping: Topping
	/**
	 * Index into wholeTopping.optionWeightAvailability for the bindSauceAsWhole() mode; indexOf()
	 * can leave it at -1.
	 */
	private var wholeSauceAmountIndex = 0
	private var isAdded = false
	
	interface OnUpdateSauce {
		fun onUpdateSauceWeight(toppingOption: ToppingOption, weightIndex: Int)
		fun onAddSauce(view: SauceView)
	}
	
	override fun getLayoutId(): Int = R.layout.layout_sauce
	
	/**
	 * Every other method relies on these lateinit view fields, so this lookup must have run before
	 * bind() or bindSauceAsWhole().
	 */
	override fun onAfterViews() {
		sauceLabel = getViewById(R.id.ll_sauce_label) as TextView
		quantityControlLn = getViewById(R.id.ll_quantity_displayer) as LinearLayout
		tapAddRemoveTv = getViewById(R.id.tv_tap_add_remove) as TextView
		reduceButton = getViewById(R.id.ib_reduce_quantity) as ImageButton
		increaseButton = getViewById(R.id.ib_increase_quantity) as ImageButton
		weightTv = getViewById(R.id.tv_weight_selected) as TextView
		singleWeightTv = getViewById(R.id.tv_weight_selected_single) as TextView
		
		// announce the selected weight together with the sauce name
		weightTv.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				announceForAccessibility("${weightTv.text} ${sauceLabel.text}")
			}

			override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
		})
	}
	
	/**
	 * Refresh UI for internal state
	 * @param sauce - sauce model object
	 * @param listener - click listener
	 * @param isBuildOwnPasta - if the pizza type is build own pasta, which has different UX from regular pizza
	 * @param currentToppingOption - refresh state
	 * */
	fun bind(
		sauce: Topping,
		listener: OnUpdateSauce,
		isBuildOwnPasta: Boolean,
		currentToppingOption: ToppingOption?
	) {
		this.isBuildOwnPasta = isBuildOwnPasta
		this.sauce = sauce
		this.listener = listener
		
		// Starting from a fresh option drops any earlier quantity, unless a matching
		// currentToppingOption is restored just below.
		currentSauceOption = ToppingOption().apply {
			code = sauce.code
		}
		
		sauceLabel.text = sauce.name
		
		if (sauce.optionWeightAvailability.size == 1) {
			disableIncreaseButton()
			disableReduceButton()
			showWeightInTv = true
		}
		
		// Restores the previous state: the caller's option for this same sauce is adopted, and
		// onLabelClicked() then runs; while the stepper is hidden it takes the add branch and
		// calls onAddSauce.
		if (currentToppingOption != null && currentToppingOption.code == sauce.code) {
			currentSauceOption = currentToppingOption
			onLabelClicked(listener)
		}


		// These listeners replace any that bindSauceAsWhole() set, since both modes share the same
		// buttons.
		tapAddRemoveTv.setOnClickListener { onLabelClicked(listener) }
		increaseButton.setOnClickListener { onIncreaseButtonClicked() }
		reduceButton.setOnClickListener { onReduceButtonClicked() }
		setIncrementDecrementA11yDesc()
	}
	
	/**
	 * For regular pizza builder
	 */
	
	private fun onLabelClicked(listener: OnUpdateSauce) {
		// A visible stepper means the sauce is added, so this branch removes it and reports weight
		// index 0. This method does not clear the option's quantity.
		if (quantityControlLn.isVisible) {
			quantityControlLn.setViewGone()
			tapAddRemoveTv.text = getString(R.string.add)
			tapAddRemoveTv.setTouchFocusForAccessibility()
			listener.onUpdateSauceWeight(currentSauceOption, 0)
		} else {
			// Add branch: updateLabelForSauce() picks the weight and weightIndex. For
			// build-own-pasta the add/remove text is hidden, so removal then happens by reducing
			// to index 0.
			updateLabelForSauce(sauce)
			if (!showWeightInTv) quantityControlLn.setViewVisible()
			if (isBuildOwnPasta) tapAddRemoveTv.setViewGone()
			tapAddRemoveTv.text = getString(R.string.remove)
			listener.onAddSauce(this)
		}
	}
	
	/**
	 * Continuous ingredient math for increase button
	 * */
	private fun onIncreaseButtonClicked() {
		// There is no bounds check here; the method relies on the increase button being disabled
		// at the last index. Example: weights [0, 0.5, 1, 2] at index 2 become index 3, show the
		// name for 2 and disable increase.
		weightIndex++
		weightTv.text =
			ToppingUtil.getWeightName(context, sauce.optionWeightAvailability[weightIndex])
		if (weightIndex == sauce.optionWeightAvailability.size - 1) disableIncreaseButton()
		listener.onUpdateSauceWeight(currentSauceOption, weightIndex)
		if (weightIndex > 0 && !reduceButton.isEnabled) enableReduceButton()
	}
	
	/**
	 * There is no lower bounds check; the method relies on the reduce button being disabled at
	 * index 0.
	 */
	private fun onReduceButtonClicked() {
		weightIndex--
		if (weightIndex == 0) disableReduceButton()
		weightTv.text =
			ToppingUtil.getWeightName(context, sauce.optionWeightAvailability[weightIndex])
		if (weightIndex < sauce.optionWeightAvailability.size - 1 && !increaseButton.isEnabled) enableIncreaseButton()
		listener.onUpdateSauceWeight(currentSauceOption, weightIndex)
		// The whole quantity read here is whatever onUpdateSauceWeight left in currentSauceOption,
		// because this method never writes the quantity itself.
		if (weightIndex == 0 && ToppingUtil.getQuantityForPart(currentSauceOption, ToppingSide.WHOLE) == 0f) {
			resetSauce()
			tapAddRemoveTv.setTouchFocusForAccessibility()
		}
	}
	
	/**
	 * Enable/disable states for buttons
	 * */
	private fun disableIncreaseButton() {
		increaseButton.isEnabled = false
		increaseButton.setImageResource(R.drawable.ic_plus_fill_light_grey_circle)
	}
	
	private fun enableIncreaseButton() {
		increaseButton.isEnabled = true
		increaseButton.setImageResource(R.drawable.ic_plus_fill_dark_grey_circle)
	}
	
	private fun enableReduceButton() {
		reduceButton.isEnabled = true
		reduceButton.setImageResource(R.drawable.ic_minus_fill_dark_grey_circle)
	}
	
	private fun disableReduceButton() {
		reduceButton.isEnabled = false
		reduceButton.setImageResource(R.drawable.ic_minus_fill_light_grey_circle)
	}
	
	/**
	 * It is called with the sauce field, so saucy and sauce refer to the same Topping. Both
	 * buttons are first enabled for a multi-weight list, and the top-index and bottom-index checks
	 * below then disable one of them.
	 */
	private fun updateLabelForSauce(saucy: Topping) {
		if (sauce.optionWeightAvailability.size == 1) {
			disableIncreaseButton()
			disableReduceButton()
		} else {
			enableIncreaseButton()
			enableReduceButton()
		}
		// dynamic ui changes for selection
		val currentWeight = when {
			ToppingUtil.getQuantityForPart(
				currentSauceOption,
				ToppingSide.WHOLE
			) == 0f -> saucy.defaultWeight
			else -> ToppingUtil.getQuantityForPart(currentSauceOption, ToppingSide.WHOLE)
		}
		// Example: weights [0, 0.5, 1] with defaultWeight 0 give index 2, disable increase, write
		// 1 into the option and show the name for 1.
		val weightText: String = if (currentWeight == 0f) { // default weight can be 0
			if (saucy.optionWeightAvailability.contains(1f)) {
				val index = saucy.optionWeightAvailability.indexOf(1f)
				weightIndex = index
				if (index == saucy.optionWeightAvailability.size - 1) disableIncreaseButton()
				// default quantity
				ToppingUtil.setQuantityForPart(currentSauceOption, ToppingSide.WHOLE, 1f)
				ToppingUtil.getWeightName(context, 1f)
			} else {
				// Without 1x offered, the index of 0 is used, or -1 if 0 is not in the list
				// either.
				val index = saucy.optionWeightAvailability.indexOf(currentWeight)
				weightIndex = index
				ToppingUtil.getWeightName(context, currentWeight)
			}
		} else {
			val index =
				saucy.optionWeightAvailability.indexOf(currentWeight)
			weightIndex = index
			// This branch and the 1x branch disable increase at the top index. Both buttons were
			// enabled above.
			if (weightIndex == sauce.optionWeightAvailability.size - 1) disableIncreaseButton()
			ToppingUtil.getWeightName(context, currentWeight)
		}
		// Covers index 0 as well as -1, which means the weight was not found in the list.
		if (weightIndex <= 0) disableReduceButton()

		// Single-weight sauces show their text in singleWeightTv and leave weightTv unchanged, so
		// the weightTv announcement does not fire.
		if (showWeightInTv) {
			singleWeightTv.text = weightText
			singleWeightTv.visibility = View.VISIBLE
			return
		}
		weightTv.text = weightText

	}
	
	/**
	 * Puts the bind() mode back in its not-added state. weightIndex is not reset here;
	 * updateLabelForSauce() recomputes it on the next add.
	 */
	fun resetSauce() {
		quantityControlLn.setViewGone()
		tapAddRemoveTv.text = getString(R.string.add)
		if (isBuildOwnPasta) tapAddRemoveTv.setViewVisible()
		if (singleWeightTv.isVisible) singleWeightTv.setViewGone()
		currentSauceOption = ToppingOption().apply {
			code = sauce.code
		}
	}

	/**
	 * Appends the sauce name to each button's description; it reads sauceLabel, so it must run
	 * after the label text is set.
	 */
	private fun setIncrementDecrementA11yDesc(){
		increaseButton.contentDescription = String.format("%s, %s", resources.getText(R.string.increase_ingredient_amount), sauceLabel.text)
		reduceButton.contentDescription = String.format("%s, %s", resources.getText(R.string.decrease_ingredient_amount), sauceLabel.text)
	}
	private fun toggleAddRemoveTvA11yDesc(){
		tapAddRemoveTv.contentDescription = String.format("%s, %s", tapAddRemoveTv.text, sauceLabel.text)
	}

	/**
	 * Keeps the add/remove description equal to its current text plus the sauce name. Each call
	 * registers one more watcher.
	 */
	fun addA11yTooltips(){
		tapAddRemoveTv.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				toggleAddRemoveTvA11yDesc()
			}

			override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		toggleAddRemoveTvA11yDesc()
		setIncrementDecrementA11yDesc()
	}

	/**
	 * For simple  pizza  builder sauce whole controls
	 * */
	interface OnSauceAsWholeClickListener {
		fun onWholeSauceToppingAdded(
			toppingOption: ToppingOption,
			amountIndex: Int,
			sauceView: SauceView
		)
		fun onWholeSauceToppingRemoved(toppingOption: ToppingOption)
		fun onWholeSauceToppingWeightUpdate(
			toppingOption: ToppingOption,
			weightIndex: Int,
			sauceView: SauceView
		)
	}
	
	/**
	 * wholeTopping must be set before toggleWholeToppingControls() runs at the end. Tapping the
	 * text adds when not added; when already added it removes only if more than one weight exists.
	 */
	fun bindSauceAsWhole(
		toppingOption: ToppingOption,
		topping: Topping,
		toppingAdded: Boolean,
		clickListener: OnSauceAsWholeClickListener
	) {
		this.wholeCurrentSauceOption = toppingOption
		this.wholeTopping = topping
		this.wholeClickListener = clickListener
		this.isAdded = toppingAdded
		reduceButton.setOnClickListener {
			decrementAmount()
		}
		increaseButton.setOnClickListener {
			incrementAmount()
		}
		tapAddRemoveTv.setOnClickListener {
			if (!isAdded) {
				addToppingIfWasNotAdded()
			
			} else if (wholeTopping.optionWeightAvailability.size > 1) {
				isAdded = false
				toggleWholeToppingControls(wholeCurrentSauceOption)
				wholeClickListener.onWholeSauceToppingRemoved(wholeCurrentSauceOption)
			}
		}
		toggleWholeToppingControls(wholeCurrentSauceOption)
	}
	
	/**
	 * No bounds check here; it relies on increase being disabled at the last index. The option's
	 * quantity is not written; the listener receives the option and the new index.
	 */
	private fun incrementAmount(){
		++wholeSauceAmountIndex
		if (wholeSauceAmountIndex == wholeTopping.optionWeightAvailability.size - 1) {
			disableIncreaseButton()
		}
		if (wholeSauceAmountIndex > 0 && !reduceButton.isEnabled){
			enableReduceButton()
		}
		weightTv.text = ToppingUtil.getWeightName(context, wholeTopping.optionWeightAvailability[wholeSauceAmountIndex])
		wholeClickListener.onWholeSauceToppingWeightUpdate(wholeCurrentSauceOption, wholeSauceAmountIndex, this)
	}
	
	private fun decrementAmount(){
		--wholeSauceAmountIndex
		if (wholeSauceAmountIndex == 0){
			disableReduceButton()
		}
		if (wholeSauceAmountIndex < wholeTopping.optionWeightAvailability.size - 1){
			if (!increaseButton.isEnabled){
				enableIncreaseButton()
			}
		}

		weightTv.text = ToppingUtil.getWeightName(context, wholeTopping.optionWeightAvailability[wholeSauceAmountIndex])

		// Reaching a weight of 0 counts as a removal: the reduce button disabled above is enabled
		// again, the controls hide, and the listener gets onWholeSauceToppingRemoved instead of a
		// weight update.
		if (wholeTopping.optionWeightAvailability[wholeSauceAmountIndex] == 0f) {
			enableReduceButton()
			isAdded = false
			toggleWholeToppingControls(wholeCurrentSauceOption)
			wholeClickListener.onWholeSauceToppingRemoved(wholeCurrentSauceOption)
			return
		}

		wholeClickListener.onWholeSauceToppingWeightUpdate(wholeCurrentSauceOption, wholeSauceAmountIndex, this)
	}

	/**
	 * Sets 1x on the option and reports the add when 1x is offered; otherwise it reports a removal.
	 * The controls are not updated here; the caller is expected to call setToppingAdded.
	 */
	private fun addToppingIfWasNotAdded(){
		if (!isAdded) {
			ToppingUtil.setQuantityForPart(
				wholeCurrentSauceOption,
				ToppingSide.WHOLE,
				1f
			)
			wholeSauceAmountIndex =
				wholeTopping.optionWeightAvailability.indexOf(1f)
			// don't add unavailable 1x optionWeight
			if (wholeSauceAmountIndex == -1) {
				// When 1x is not offered, the index falls back to the position of 0 (or -1), the
				// quantity becomes 0, and a removal is reported instead of an add.
				wholeSauceAmountIndex =
					wholeTopping.optionWeightAvailability.indexOf(0f)
				ToppingUtil.setQuantityForPart(
					wholeCurrentSauceOption,
					ToppingSide.WHOLE,
					0f
				)
				wholeClickListener.onWholeSauceToppingRemoved(wholeCurrentSauceOption)
				return
			}
			wholeClickListener.onWholeSauceToppingAdded(
				wholeCurrentSauceOption,
				wholeSauceAmountIndex,
				this
			)
		}
	}

	/**
	 * The caller's way back in after an add or remove report; it stores the flag and redraws with
	 * the option it passes.
	 */
	fun setToppingAdded(added: Boolean, toppingOption: ToppingOption) {
		this.isAdded = added
		toggleWholeToppingControls(toppingOption)
	}
	
	/**
	 * Needs wholeTopping from bindSauceAsWhole(). When added, the weight and the index come from
	 * the quantity of the part that getPartWithQuantity() returns; if that quantity is not listed,
	 * the index is -1, so increase is enabled and reduce is disabled.
	 */
	fun toggleWholeToppingControls(toppingOption: ToppingOption) {
		this.wholeCurrentSauceOption = toppingOption
		sauceLabel.text = wholeTopping.name
		
		if (isAdded) {
			tapAddRemoveTv.text = getString(R.string.remove)
			weightTv.text = ToppingUtil.getWeightName(
				context, ToppingUtil.getQuantityForPart(
					wholeCurrentSauceOption, ToppingUtil.getPartWithQuantity(wholeCurrentSauceOption)
				)
			)
			quantityControlLn.setViewVisible()
			
			//we added topping, but we want to show the current amount.
			wholeSauceAmountIndex = wholeTopping.optionWeightAvailability.indexOf(ToppingUtil.getQuantityForPart(wholeCurrentSauceOption, ToppingUtil.getPartWithQuantity(wholeCurrentSauceOption)))
			
			// With a single weight there is nothing to step or remove, so the stepper and the
			// add/remove text are hidden and only the weight text is shown.
			if (wholeTopping.optionWeightAvailability.size == 1) {
				quantityControlLn.setViewGone()
				tapAddRemoveTv.setViewGone()
				singleWeightTv.isVisible = true
				singleWeightTv.text = ToppingUtil.getWeightName(
					singleWeightTv.context, ToppingUtil.getQuantityForPart(
						wholeCurrentSauceOption, ToppingUtil.getPartWithQuantity(wholeCurrentSauceOption)
					)
				)
			} else {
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
			tapAddRemoveTv.text = getString(R.string.add)
			tapAddRemoveTv.setTouchFocusForAccessibility()
			
		}
		setIncrementDecrementA11yDesc()
	}
}
