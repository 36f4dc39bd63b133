/*
 * A segmented weight picker that inflates six buttons, maps each weight value to one of them and
 * lets the user pick one. bindNonPizzaTopping styles the buttons named in the topping's
 * optionWeightAvailability as a run of rounded segments. It then highlights the saved or default
 * weight and reports taps to a Listener. bindMacAndCheese instead wires only the 0 and 1 buttons
 * as a two-way toggle that reports through a callback. activeButton holds the buttons in use and
 * btnCurrent the highlighted one, so a bind call must follow onAfterViews and precede resetView.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.product.R
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setViewVisible

class OptionWeightView : BaseLinearLayout {

    interface Listener {
        fun onToppingSelected(optionWeight: Float)
    }

    private lateinit var btnNone: Button
    private lateinit var btnLight: Button
    private lateinit var btnNormal: Button
    private lateinit var btnExtra: Button
    private lateinit var btnDouble: Button
    private lateinit var btnTriple: Button
    private lateinit var btnCurrent: Button
    /**
     * Lazy, so the map is built on first use, after onAfterViews has assigned the buttons;
     * building it earlier would read uninitialized lateinit fields and throw.
     */
    private val toppingWeightBtnMap: Map<Float, Button> by lazy { createToppingWeightBtnMap() }
    private lateinit var topping: Topping


    /**
     * Holds only the buttons in use for the current bind, keyed by weight; getValue on a weight
     * not put here throws NoSuchElementException.
     */
    private var activeButton : MutableMap<Float,Button>  = mutableMapOf()
    private var listener: Listener? = null

    lateinit var currentToppingOption : ToppingOption


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.layout_option_weight
    override fun onAfterViews() {
        btnNone = getViewById(R.id.btnNone)
        btnLight = getViewById(R.id.btnLight)
        btnNormal = getViewById(R.id.btnNormal)
        btnExtra = getViewById(R.id.btnExtra)
        btnDouble = getViewById(R.id.btnDouble)
        btnTriple = getViewById(R.id.btnTriple)
    }

    private fun setAccessibilityToolTip() {
        var buttons: Array<Button> = arrayOf(btnNone,btnLight,btnNormal, btnExtra,btnDouble,btnTriple)
        for (button in buttons){
            setAccessibilityToolTip(button)
        }
    }

    private fun setAccessibilityToolTip(button: Button) {
        val weight = button.text
        val toppingName = topping.name

        button.contentDescription = "$weight $toppingName"
    }

    /**
     * Returns every active button to the unselected look before a new one is highlighted: the
     * first gets a left-rounded drawable, the last a right-rounded one and the rest a middle
     * drawable. A one-item list matches index 0 first, so its button gets the left drawable.
     */
    private fun updateBackground() {
        topping.optionWeightAvailability.forEachIndexed { index, segment ->
            val btn = activeButton.getValue(segment)
            btn.apply {
                background = when (index) {
                    0 -> getDrawable(context, R.drawable.bg_left_corner_transparent)
                    topping.optionWeightAvailability.lastIndex -> getDrawable(context, R.drawable.bg_right_corner_transparent)
                    else -> getDrawable(context, R.drawable.bg_middle_transparent)
                }
                setTextColor(getColor(btn.context, R.color.primary))
            }
        }
    }

    /**
     * Styles the buttons the same way as updateBackground but reads them from the full map and
     * fills activeButton. It must therefore run before any activeButton.getValue in the non-pizza
     * path.
     */
    private fun setBackgroundFirstTime() {
        topping.optionWeightAvailability.forEachIndexed { index, segment ->
            val btn = toppingWeightBtnMap.getValue(segment)
            btn.apply {
                background = when (index) {
                    0 -> getDrawable(context, R.drawable.bg_left_corner_transparent)
                    topping.optionWeightAvailability.lastIndex -> getDrawable(context, R.drawable.bg_right_corner_transparent)
                    else -> getDrawable(context, R.drawable.bg_middle_transparent)
                }
                setTextColor(getColor(btn.context, R.color.primary))
            }
            activeButton[segment] = btn
        }
    }

    /**
     * In the non-pizza path this is a position in optionWeightAvailability; in the mac-and-cheese
     * path it holds the chosen weight itself as 0 or 1.
     */
    private var weightIndex = 0

    private fun createToppingWeightBtnMap(): Map<Float, Button> {
        return mapOf(
            0f to btnNone,
            0.5f to btnLight,
            1f to btnNormal,
            1.5f to btnExtra,
            2f to btnDouble,
            3f to btnTriple
        )
    }

    private fun onWeightButtonClicked(btn: Button, listener: Listener, filter: Float) {
        // Requires a current selection; fails fast when none was made
        btnCurrent
        // Clears all highlights first, then marks the tapped button, and only then notifies the
        // listener, so the view is up to date when the callback runs.
        updateBackground()
        selectWeight(btn)
        listener.onToppingSelected(filter)
    }



    private fun setMacAndCheeseFirstTime(weight: Float, onClickMacAndCheese: (Float) -> Unit ) {
        val button = activeButton.getValue(weight)
        button.setViewVisible()

        updateMacAndCheeseBackground(button,weight)
        button.setOnClickListener {
            // The opposite weight of the toggle, 0 for 1 and 1 for 0, so the other button is put
            // back to its unselected look.
            val newWeight = if (weight == 0f) 1f else 0f
            val btnCurrentLocal = activeButton[newWeight]
            btnCurrentLocal?.let { inactive ->
                updateMacAndCheeseBackground(inactive, newWeight)
            }
            // The callback fires only when the choice changes. For example, with weightIndex 1,
            // tapping the 1f button again just re-highlights it.
            if (weight.toInt() != weightIndex) {
                weightIndex = weight.toInt()
                onClickMacAndCheese.invoke(weight)
            }
            selectCheeseSauce(button)
        }
    }

    private fun updateMacAndCheeseBackground(btn: Button, weight: Float) {
        btn.apply {
            // Only 0 and 1 reach here: 0 gets the left-rounded drawable and any other weight the
            // right-rounded one.
            val bg = when (weight) {
                0f -> getDrawable(context, R.drawable.bg_left_corner_transparent)
                else -> getDrawable(context, R.drawable.bg_right_corner_transparent)
            }
            background = bg
            setTextColor(getColor(btn.context, R.color.primary))
        }
    }

    /**
     * Does not set topping, so resetView and the accessibility helpers, which read it, need
     * bindNonPizzaTopping instead.
     */
    fun bindMacAndCheese(isAdded: Boolean, onClickMacAndCheese: (Float) -> Unit){
        activeButton[0f] = btnNone
        activeButton[1f] = btnNormal
        setMacAndCheeseFirstTime(0f,  onClickMacAndCheese)
        setMacAndCheeseFirstTime(1f,  onClickMacAndCheese)
        if (isAdded) {
            weightIndex = 1
            selectCheeseSauce(activeButton.getValue(1f))
        } else {
            weightIndex = 0
            selectCheeseSauce(activeButton.getValue(0f))
        }
    }

    private fun selectCheeseSauce(btn: Button) {
        btnCurrent = btn
        btn.setBackgroundColor(getColor(btn.context, R.color.primary))
        btn.setTextColor(getColor(btn.context, R.color.white))
    }

    private fun selectWeight(btn: Button) {
        // Gives the previously selected button back its plain description before the selection
        // moves.
        if (::btnCurrent.isInitialized) setAccessibilityToolTip(btnCurrent)
        btnCurrent = btn
        val toppingName = topping.name ?: ""
        val selectedString = getString(com.bralenor.product.R.string.selected)
        btn.contentDescription = "${btn.text} $toppingName $selectedString"

        btn.setBackgroundColor(getColor(btn.context, R.color.primary))
        btn.setTextColor(getColor(btn.context, R.color.white))
    }

    fun bindNonPizzaTopping(toppingOption: ToppingOption, topping: Topping, listener: Listener, isAdded: Boolean) {
        currentToppingOption = toppingOption
        this.topping = topping
        this.listener = listener
        setBackgroundFirstTime()
        setAccessibilityToolTip()
        if (isAdded) {
            // Finds where the saved quantity sits in the available list. For example, availability
            // [0, 1, 2] with a saved quantity of 2 gives index 2 and selects the 2f button. A
            // quantity not in the list gives -1, and the lookup below then throws.
            weightIndex = topping.optionWeightAvailability.indexOf(
                    ToppingUtil.getQuantityForPart(
                            toppingOption,
                            ToppingUtil.getPartWithQuantity(toppingOption)
                    )
            )
            selectWeight(activeButton.getValue(topping.optionWeightAvailability[weightIndex]))
        } else {
            selectWeight(activeButton.getValue(topping.defaultWeight))
        }

        // Only the available weights are made visible and clickable; the other buttons keep the
        // visibility set by the layout.
        for (filter in topping.optionWeightAvailability){
            val btn = activeButton.getValue(filter)
            btn.setViewVisible()
            btn.setOnClickListener {
                onWeightButtonClicked(btn, listener, filter)
            }
        }
    }

    /**
     * Goes back to the topping's default weight without notifying the listener.
     */
    fun resetView(){
        setBackgroundFirstTime()
        selectWeight(activeButton.getValue(topping.defaultWeight))
    }

}
