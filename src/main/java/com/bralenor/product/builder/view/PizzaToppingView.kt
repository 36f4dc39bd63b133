package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.widget.Button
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

/**
 * One topping row of the pizza builder (the default experience; PizzaToppingExpB/ExpC are the test
 * experiences): the action button adds the topping on the whole pizza at the normal amount or removes
 * it, the secondary action switches between the side choice (left, whole, right) and the amount bar.
 * Every change goes to the Listener, which validates it against the product (PizzaToppingListFragment).
 */
class PizzaToppingView(context: Context)
	: BaseLinearLayout(context)
	, OptionWeightExpCView.Listener {

	private var amountIndex = 0
	private var isToppingAdded = false

	private lateinit var topping: Topping
	private lateinit var toppingOption: ToppingOption
	private lateinit var orderProduct: OrderProduct
	private lateinit var menuHelper: MenuHelper
	private lateinit var listener: Listener

	private lateinit var actionButton: Button
	private lateinit var weightLabel: TextView
	private lateinit var rgGroup: RadioGroup
	private lateinit var rbLeft: RadioButton
	private lateinit var rbWhole: RadioButton
	private lateinit var rbRight: RadioButton
	private lateinit var weightOptionContainer: View
	private lateinit var radioGroupContainer: View
	private lateinit var optionWeightBar: OptionWeightExpCView

	/**
	 * Any checked id other than left or right, including no checked button (-1), counts as whole.
	 */
	private val selectedPart: ToppingSide
		get() = when (rgGroup.checkedRadioButtonId) {
			R.id.rbLeft -> ToppingSide.LEFT
			R.id.rbRight -> ToppingSide.RIGHT
			else -> ToppingSide.WHOLE
		}

	override fun getLayoutId(): Int = R.layout.item_pizza_topping

	override fun onAfterViews() {
		actionButton = findViewById(R.id.btnToppingAction)
		weightLabel = findViewById(R.id.weightLabel)
		rgGroup = findViewById(R.id.rgGroup)
		rbLeft = findViewById(R.id.rbLeft)
		rbWhole = findViewById(R.id.rbWhole)
		rbRight = findViewById(R.id.rbRight)
		weightOptionContainer = findViewById(R.id.weightOptionContainer)
		radioGroupContainer = findViewById(R.id.radioGroupContainer)
		optionWeightBar = findViewById(R.id.optionWeightBar)

		actionButton.setOnClickListener(PizzaToppingActionClickListener(this, 0))
		weightLabel.setOnClickListener(PizzaToppingActionClickListener(this, 1))
		rgGroup.makeAccessible(findViewById(R.id.mainTitleTv))
	}

	fun bind(
		toppingOption: ToppingOption,
		availableToppingOption: Topping,
		orderProduct: OrderProduct,
		isToppingAdded: Boolean,
		listener: Listener,
		menuHelper: MenuHelper
	) {
		findViewById<TextView>(R.id.mainTitleTv).text = availableToppingOption.name
		this.toppingOption = toppingOption
		this.topping = availableToppingOption
		this.orderProduct = orderProduct
		this.isToppingAdded = isToppingAdded
		this.listener = listener
		this.menuHelper = menuHelper

		// Click rather than checked-change listeners, so checking a button from
		// togglePizzaToppingControls does not re-run side validation.
		val onTogglePiece = View.OnClickListener {
			setSelectedPartForItem(selectedPart, this.toppingOption)
			listener.onPizzaToppingPartChanged()
		}
		rbLeft.setOnClickListener(onTogglePiece)
		rbRight.setOnClickListener(onTogglePiece)
		rbWhole.setOnClickListener(onTogglePiece)

		optionWeightBar.bind(toppingOption, availableToppingOption, if (isToppingAdded) ToppingUtil.getPartWithQuantity(toppingOption) else null, this)
		togglePizzaToppingControls(toppingOption)
	}

	override fun onWeightSelected(optionWeight: Float) {
		when {
			// A weight of zero removes the topping.
			optionWeight == 0f -> listener.onPizzaToppingRemoved(toppingOption, this)
			isToppingAdded -> {
				// An added topping keeps its side; only its amount changes.
				ToppingUtil.setQuantityForPart(toppingOption, ToppingUtil.getPartWithQuantity(toppingOption), optionWeight)
				listener.onPizzaToppingWeightUpdate(toppingOption, topping.optionWeightAvailability.indexOf(optionWeight), this, amountIndex)
			}
			else -> addTopping(optionWeight)
		}
	}

	private fun addTopping(optionWeight: Float) {
		// A newly added topping always starts on the whole pizza.
		ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, optionWeight)
		listener.onPizzaToppingAdded(toppingOption, topping.optionWeightAvailability.indexOf(optionWeight), this)
	}

	private fun setSelectedPartForItem(part: ToppingSide, originalToppingOption: ToppingOption) {
		// The old side and amount are captured before the clear below.
		val oldPart = ToppingUtil.getPartWithQuantity(originalToppingOption)
		val currentValue = ToppingUtil.getQuantityForPart(originalToppingOption, oldPart)
		toppingOption.weightDistribution.clear()
		ToppingUtil.setQuantityForPart(toppingOption, part, currentValue)

		// An invalid side choice puts the amount back on the old side and redraws the controls.
		if (menuHelper.validateSidesOptionsQuantity(orderProduct) != "VALID_TOPPINGS_QUANTITY_CODE") {
			toppingOption.weightDistribution.clear()
			ToppingUtil.setQuantityForPart(toppingOption, oldPart, currentValue)
			togglePizzaToppingControls(toppingOption)
		}
	}

	/**
	 * isToppingAdded is set before the controls are redrawn from the given option.
	 */
	fun setToppingAdded(toppingOption: ToppingOption, isAdded: Boolean) {
		this.isToppingAdded = isAdded
		togglePizzaToppingControls(toppingOption)
	}

	fun togglePizzaToppingControls(toppingOption: ToppingOption) {
		this.toppingOption = toppingOption
		isToppingAdded = ToppingUtil.isToppingAdded(toppingOption)
		// -1 when the option holds no amount; passed on as the original amount index.
		amountIndex = topping.optionWeightAvailability.indexOf(
			ToppingUtil.getQuantityForPart(toppingOption, ToppingUtil.getPartWithQuantity(toppingOption)))
		if (isToppingAdded) {
			actionButton.setText(R.string.remove)
			weightOptionContainer.setViewVisible()
			radioGroupContainer.setViewVisible()
			optionWeightBar.setViewGone()
			when (ToppingUtil.getPartWithQuantity(toppingOption)) {
				ToppingSide.LEFT -> rbLeft.isChecked = true
				ToppingSide.RIGHT -> rbRight.isChecked = true
				else -> rbWhole.isChecked = true
			}
			weightLabel.text = ToppingUtil.getWeightName(context,
				ToppingUtil.getQuantityForPart(toppingOption, ToppingUtil.getPartWithQuantity(toppingOption)))
		} else {
			actionButton.setText(R.string.add)
			weightOptionContainer.setViewGone()
			radioGroupContainer.setViewGone()
			optionWeightBar.setViewGone()
			optionWeightBar.deselectAllButton()
		}
	}

	interface Listener {
		fun onPizzaToppingAdded(toppingOption: ToppingOption, amountIndex: Int, pizzaToppingView: PizzaToppingView)
		fun onPizzaToppingWeightUpdate(toppingOption: ToppingOption, weightIndex: Int, pizzaToppingView: PizzaToppingView, originalAmountIndex: Int)
		fun onPizzaToppingPartChanged()
		fun onPizzaToppingRemoved(toppingOption: ToppingOption, pizzaToppingView: PizzaToppingView)
	}

	companion object {
		/** The normal amount a topping is added with. */
		private const val NORMAL_WEIGHT = 1f

		/** Add (normal amount, whole pizza) or remove. */
		@JvmStatic
		fun onActionClick(view: PizzaToppingView, clicked: View) {
			if (view.isToppingAdded) {
				view.listener.onPizzaToppingRemoved(view.toppingOption, view)
			} else {
				view.addTopping(NORMAL_WEIGHT)
			}
		}

		/** Switches between the side choice and the amount bar of an added topping. */
		@JvmStatic
		fun onSecondaryActionClick(view: PizzaToppingView, clicked: View) {
			if (!view.isToppingAdded) return
			if (view.optionWeightBar.visibility == View.GONE) {
				AnimationUtil.fadeOutIn(view.context, view.radioGroupContainer, view.optionWeightBar)
			} else {
				AnimationUtil.fadeOutIn(view.context, view.optionWeightBar, view.radioGroupContainer)
			}
		}
	}
}
