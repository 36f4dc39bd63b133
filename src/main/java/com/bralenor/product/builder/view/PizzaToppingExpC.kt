/*
 * A custom linear layout for one pizza topping row. It shows the topping's name and one of three
 * states: a "none" label, a weight bar, or a left/whole/right side selector. bind() stores the
 * models and listener, wires the clicks, and calls togglePizzaToppingControls, which works out
 * amountIndex and picks which controls to show. Weight picks come back through onWeightSelected.
 * They are written into toppingOption and reported to the listener as an add, a removal or an
 * update. A side change moves the quantity to the new side and is rolled back if menuHelper
 * rejects it. The lateinit views are assigned in onAfterViews, so bind relies on that having run
 * first.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.AnimationUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.makeAccessible
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class PizzaToppingExpC(context: Context)
	: BaseLinearLayout(context)
	, OptionWeightExpCView.Listener {

	/**
	 * Position of the current quantity in topping.optionWeightAvailability, recomputed in
	 * togglePizzaToppingControls. It is -1 when the quantity is not in that list, and it is sent
	 * as originalAmountIndex on weight updates.
	 */
	private var amountIndex = 0
	private val animDuration by lazy {
		resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
	}

	private var allVisibleHeight = -1
	private var weightsGoneHeight = -1

	private lateinit var topping: Topping
	private lateinit var rgGroup: RadioGroup
	private lateinit var noneTv: TextView
	private lateinit var weightLabel: TextView
	private lateinit var listener: OnPizzaToppingExpCClickListener
	private lateinit var orderProduct: OrderProduct
	private lateinit var menuHelper: MenuHelper
	private lateinit var rbLeft: RadioButton
	private lateinit var rbRight: RadioButton
	private lateinit var rbWhole: RadioButton
	private lateinit var toppingOption: ToppingOption

	private lateinit var weightOptionContainer: View
	private lateinit var radioGroupContainer: View

	private lateinit var optionWeightBar: OptionWeightExpCView

	private var isToppingAdded = false

	/**
	 * Any id other than the left or right button gives WHOLE, including when nothing is checked
	 * (-1). So this never yields null despite its nullable type.
	 */
	private val selectedPart: ToppingSide?
		get() = when (rgGroup.checkedRadioButtonId) {
			R.id.rbLeft -> ToppingSide.LEFT
			R.id.rbRight -> ToppingSide.RIGHT
			else -> ToppingSide.WHOLE
		}

	override val layoutId: Int
		get() = R.layout.item_pizza_topping_exp_c

	/**
	 * Puts the row back in its "none" state and clears the weight bar's none button.
	 */
	private fun hideWeights() {
		noneTv.setViewVisible()
		weightOptionContainer.setViewGone()
		radioGroupContainer.setViewGone()
		optionWeightBar.setViewGone()
		optionWeightBar.deselectNoneButton()
	}

	/**
	 * The caller passes this.toppingOption itself, so the old side and its quantity must be read
	 * before weightDistribution is cleared. Example: LEFT holds 1.0 and the user taps Right, so
	 * RIGHT gets 1.0. If validation fails, LEFT gets 1.0 back.
	 */
	private fun setSelectedPartForItem(part: ToppingSide?, originalToppingOption: ToppingOption) {
		val oldPart = ToppingUtil.getPartWithQuantity(originalToppingOption)
		val currentValue = ToppingUtil.getQuantityForPart(originalToppingOption, oldPart)
		toppingOption.weightDistribution.clear()
		ToppingUtil.setQuantityForPart(toppingOption, part!!, currentValue)

		// Validate toppings quantity for chosen choice of side
		val validationCode = menuHelper.validateSidesOptionsQuantity(orderProduct)

		// On a non-valid code the new side is cleared and the old side gets its quantity back;
		// the controls are then redrawn from that option.
		if (validationCode != "VALID_TOPPINGS_QUANTITY_CODE") {
			toppingOption.weightDistribution.clear()
			ToppingUtil.setQuantityForPart(toppingOption, oldPart, currentValue)
			togglePizzaToppingControls(toppingOption)
		}
	}

	private fun showWeights() {
		noneTv.setViewGone()
		radioGroupContainer.setViewGone()
		optionWeightBar.setViewVisible()
		weightOptionContainer.setViewVisible()
	}

	/**
	 * Cross-fades between the side selector and the weight bar. Whichever one is currently gone is
	 * the one faded in, so each call flips the two.
	 */
	private fun switchToppingControls() {
		if (optionWeightBar.visibility == View.GONE) {
			AnimationUtil.fadeOutIn(context, radioGroupContainer, optionWeightBar)
		} else {
			AnimationUtil.fadeOutIn(context, optionWeightBar, radioGroupContainer)
		}
	}

	override fun onAfterViews() {
		weightOptionContainer = findViewById(R.id.weightOptionContainer)
		radioGroupContainer = findViewById(R.id.radioGroupContainer)
		noneTv = findViewById(R.id.noneTv)
		weightLabel = findViewById(R.id.weightLabel)
		rgGroup = findViewById(R.id.rgGroup)
		optionWeightBar = findViewById(R.id.optionWeightBar)

		rbLeft = findViewById(R.id.rbLeft)
		rbWhole = findViewById(R.id.rbWhole)
		rbRight = findViewById(R.id.rbRight)
		optionWeightBar = findViewById(R.id.optionWeightBar)

		rgGroup.makeAccessible(findViewById(R.id.mainTitleTv))
	}

	/**
	 * A weight of 0f means removal. Otherwise the quantity stays on its current side if the
	 * topping is already added, or goes on WHOLE for a new add. Example: availability [0.5, 1.0,
	 * 1.5] and 1.5 chosen on an added LEFT topping gives LEFT = 1.5 and weightIndex 2. The
	 * active-weight-bar signal is cleared first by passing null.
	 */
	override fun onWeightSelected(optionWeight: Float) {
		listener.onWeightBarIsActive(null)
		when {
			optionWeight == 0f -> {
				listener.onPizzaToppingRemovedExpC(toppingOption, this)
				isToppingAdded = false
			}
			isToppingAdded -> {
				ToppingUtil.setQuantityForPart(toppingOption, ToppingUtil.getPartWithQuantity(toppingOption), optionWeight)
				listener.onPizzaToppingWeightUpdateExpC(toppingOption, topping.optionWeightAvailability.indexOf(optionWeight), this, amountIndex)
			}
			else -> {
				ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, optionWeight)
				listener.onPizzaToppingAddedExpC(toppingOption, topping.optionWeightAvailability.indexOf(optionWeight), this)
			}
		}
	}

	fun bind(
		toppingOption: ToppingOption
		, topping: Topping
		, orderProduct: OrderProduct
		, isAdded: Boolean
		, listener: OnPizzaToppingExpCClickListener
		, menuHelper: MenuHelper
	) {
		findViewById<TextView>(R.id.mainTitleTv).text = topping.name
		this.toppingOption = toppingOption
		this.topping = topping
		this.orderProduct = orderProduct
		this.listener = listener
		this.menuHelper = menuHelper
		this.isToppingAdded = isAdded
		// An added topping shows its weight area at once, instead of the "none" label.
		if (isAdded) {
			noneTv.setViewGone()
			weightOptionContainer.setViewVisible()
			optionWeightBar.setViewVisible()
		}
		togglePizzaToppingControls(toppingOption)

		noneTv.setOnClickListener {
			showWeights()
			listener.onWeightBarIsActive(this)
		}

		weightLabel.setOnClickListener {
			listener.onWeightBarIsActive(this)
			switchToppingControls()
		}

		// One handler is shared by all three side buttons. It reads this.toppingOption when
		// clicked, so it sees any option that togglePizzaToppingControls stored later.
		val onTogglePiece = View.OnClickListener {
			setSelectedPartForItem(selectedPart, this.toppingOption)
			listener.onPizzaToppingPartChangedExpC()
		}

		rbLeft.setOnClickListener(onTogglePiece)
		rbRight.setOnClickListener(onTogglePiece)
		rbWhole.setOnClickListener(onTogglePiece)

		// The weight bar only gets a preselected side when the topping is already added.
		optionWeightBar.bind(toppingOption, topping, if (isAdded) ToppingUtil.getPartWithQuantity(toppingOption) else null, this)
	}

	/**
	 * Replaces the stored option and redraws the controls from it. For an added topping it flips
	 * the controls, checks the radio button for the side holding quantity, and labels the weight.
	 * Otherwise it hides the weights.
	 */
	fun togglePizzaToppingControls(toppingOption: ToppingOption) {
		this.toppingOption = toppingOption
		val availableOptionWeightList = topping.optionWeightAvailability
		amountIndex = availableOptionWeightList.indexOf(ToppingUtil.getQuantityForPart(this.toppingOption, ToppingUtil.getPartWithQuantity(this.toppingOption)))
		if (ToppingUtil.isToppingAdded(toppingOption)) {
			switchToppingControls()

			val part = ToppingUtil.getPartWithQuantity(this.toppingOption)
			if (part != null) {
				when (part) {
					ToppingSide.LEFT -> rbLeft.isChecked = true
					ToppingSide.WHOLE -> rbWhole.isChecked = true
					ToppingSide.RIGHT -> rbRight.isChecked = true
				}
			}

			weightLabel.text = ToppingUtil.getWeightName(context, ToppingUtil.getQuantityForPart(this.toppingOption, ToppingUtil.getPartWithQuantity(this.toppingOption)))
		} else {
			hideWeights()
		}
	}

	/**
	 * Callbacks through which the row reports adds, removals, weight and side changes, and which
	 * row's weight bar is active.
	 */
	interface OnPizzaToppingExpCClickListener {
		fun onPizzaToppingRemovedExpC(toppingOption: ToppingOption, pizzaToppingExpC: PizzaToppingExpC)
		fun onPizzaToppingAddedExpC(toppingOption: ToppingOption, amountIndex: Int, pizzaToppingExpC: PizzaToppingExpC)
		fun onPizzaToppingWeightUpdateExpC(toppingOption: ToppingOption, weightIndex: Int, pizzaToppingExpC: PizzaToppingExpC, originalAmountIndex: Int)
		fun onPizzaToppingPartChangedExpC()
		fun onWeightBarIsActive(pizzaToppingExpC: PizzaToppingExpC?)
	}

	companion object {
		private const val HEIGHT_CHANGE = 8
	}

	/**
	 * For an added topping whose weight bar is showing, fades back to the side selector. A topping
	 * that is not added returns to "none".
	 */
	fun collapseIfExpended() {
		if (this.isToppingAdded) {
			if (optionWeightBar.visibility == View.VISIBLE) {
				switchToppingControls()
			}
		} else {
			hideWeights()
		}
	}

	fun resetToppingWeightBar() {
		optionWeightBar.deselectAllButton()
	}

	/**
	 * Updates the added flag and then redraws the controls from the given option.
	 */
	fun setToppingAdded(toppingOption: ToppingOption, isAdded: Boolean) {
		this.isToppingAdded = isAdded
		togglePizzaToppingControls(toppingOption)
	}

}
