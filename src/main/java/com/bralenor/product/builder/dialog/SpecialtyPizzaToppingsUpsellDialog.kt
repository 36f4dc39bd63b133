/*
 * Presents a dialog that offers a named specialty pizza either more cheese or more of one topping.
 * Callers open it through showCheeseUpsell or showToppingUpsell, which pack the pizza name, the
 * cheese flag and, in topping mode, the Topping into the arguments; onCreate reads these back into
 * fields. onCreateView checks that the layout holds every required view and builds the binding.
 * onAfterViews wires the three buttons and fills the texts for the chosen mode, and onStart sizes
 * the window and logs a page view. Each button logs an analytics event, calls the matching method
 * on the listener taken from the host context in onAttach, and then dismisses the dialog.
 */
package com.bralenor.product.builder.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.g1
import androidx.work.impl.v

import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.p

import java.util.Locale

class SpecialtyPizzaToppingsUpsellDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! below throws if it is used
     * outside that span.
     */
    private var binding: p? = null

    /**
     * Null when the host context does not implement the interface; the button handlers dereference
     * it with !!.
     */
    private var listener: SpecialtyPizzaToppingsUpsellListener? = null
    private var isCheese = false
    /**
     * Must not be read in cheese mode. It is assigned only when the arguments hold a Topping, so
     * it stays uninitialised there, and only the non-cheese branches read it.
     */
    private lateinit var topping: Topping
    /**
     * A missing KEY_PRODUCT entry becomes the text "null" through toString, not an unset field.
     */
    private lateinit var pizzaName: String

    /**
     * Each mode has its own add, reject ("No Thanks") and dismiss (close "X") callback, and only
     * the set that matches isCheese is ever invoked.
     */
    interface SpecialtyPizzaToppingsUpsellListener {
        fun onToppingAdded(topping: Topping)
        fun onToppingUpsellRejected()
        fun onToppingUpsellDismissed()

        fun onCheeseAdded()
        fun onCheeseRejected()
        fun onCheeseDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pizzaName = it.getString(KEY_PRODUCT).toString()

            // The class-typed getSerializable is used from API 33 onward; older versions use the
            // untyped call with a safe cast.
            val topping = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_TOPPING, Topping::class.java)
            } else {
                it.getSerializable(KEY_TOPPING) as? Topping
            }

            // Runs only when the first read found a Topping, so the repeated read of the same key
            // below is non-null.
            topping?.let { _ ->
                this.topping = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(KEY_TOPPING, Topping::class.java)
                } else {
                    it.getSerializable(KEY_TOPPING) as? Topping
                }!!
            }

            // getBoolean falls back to false when the key is absent, so arguments without the flag
            // take the topping path.
            isCheese = it.getBoolean(KEY_IS_CHEESE)
        }
        // A theme of 0 leaves the DialogFragment default theme in place.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = super.onCreateDialog(savedInstanceState)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_specialty_pizza_toppings_upsell, container, false)
        // Each required view is checked in turn. The first one that is absent aborts creation with
        // a NullPointerException that names its resource id.
        val addButton = v.i(view, R.id.addToppingButton) as Button?
        if (addButton == null) {
            val missingId = view.resources.getResourceName(R.id.addToppingButton)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val cancelButton = v.i(view, R.id.cancelToppingButton) as Button?
        if (cancelButton == null) {
            val missingId = view.resources.getResourceName(R.id.cancelToppingButton)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val closeButton = v.i(view, R.id.closeButton) as ImageButton?
        if (closeButton == null) {
            val missingId = view.resources.getResourceName(R.id.closeButton)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val secondaryText = v.i(view, R.id.secondaryText) as TextView?
        if (secondaryText == null) {
            val missingId = view.resources.getResourceName(R.id.secondaryText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val primaryText = v.i(view, R.id.primaryText) as TextView?
        if (primaryText == null) {
            val missingId = view.resources.getResourceName(R.id.primaryText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The layout must contain this view, although it is not bound
        if (v.i(view, R.id.tertiaryText) as TextView? == null) {
            val missingId = view.resources.getResourceName(R.id.tertiaryText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        binding = p(
            view as ConstraintLayout,
            addButton,
            cancelButton,
            closeButton,
            secondaryText,
            primaryText,
        )
        return view
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so the fragment keeps no references to views that
        // are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The width fills the parent and the height wraps the content.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // Logged on every start, so a dialog that stops and starts again records another page
        // view.
        Analytics.trackPageView(
            Analytics.Builder()
                .pageName("Specialty Topping Upsell")
                .eventLabel(pizzaName)
                .build()
        )
    }

    /**
     * Every handler follows the same order: it logs, then notifies the listener, then dismisses.
     * All events carry pizzaName as their label.
     */
    private fun setOnClickListeners() {
        binding!!.addToppingButton.setOnClickListener {
            if (isCheese) {
                Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Specialty Topping Upsell")
                        .eventName("Yes, Add Cheese")
                        .eventAction("Tap")
                        .eventLabel(pizzaName)
                        .build()
                )
                listener!!.onCheeseAdded()
            } else {
                // The event name embeds the topping name; a topping named "Bacon" gives "Yes, Add
                // Bacon".
                Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Specialty Topping Upsell")
                        .eventName(String.format("Yes, Add %s", topping.name))
                        .eventAction("Tap")
                        .eventLabel(pizzaName)
                        .build()
                )
                listener!!.onToppingAdded(topping)
            }
            dismiss()
        }
        binding!!.cancelToppingButton.setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("Specialty Topping Upsell")
                    .eventName("No Thanks")
                    .eventAction("Tap")
                    .eventLabel(pizzaName)
                    .build()
            )
            if (isCheese)
                listener!!.onCheeseRejected()
            else
                listener!!.onToppingUpsellRejected()
            dismiss()
        }
        binding!!.closeButton.setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("Specialty Topping Upsell")
                    .eventName("X")
                    .eventAction("Tap")
                    .eventLabel(pizzaName)
                    .build()
            )
            if (isCheese)
                listener!!.onCheeseDismissed()
            else
                listener!!.onToppingUpsellDismissed()
            dismiss()
        }
    }

    private fun setupCheeseUpsell() {
        binding!!.primaryText.text = getString(R.string.add_more_than_one)
        binding!!.secondaryText.text = getString(R.string.specialty_topping_upsell_more_cheese_body)
        binding!!.addToppingButton.text = getString(R.string.add_more)
    }

    private fun setupToppingUpsell() {
        // Picks the ending from the topping name's last letter, ignoring case. "Mushrooms" ends in
        // s and gets ST_upsell_dialog_again, "Bacon" gets ST_upsell_dialog_add_another, and an
        // empty name gives null from lastOrNull and so also takes add_another.
        val pluralEnding = if (topping.name.lastOrNull()?.equals(letterS, ignoreCase = true) == true)
            R.string.ST_upsell_dialog_again else R.string.ST_upsell_dialog_add_another
        val primaryText = getString(R.string.ST_upsell_dialog_title)
        // The format arguments are, in order, the uppercased topping name, the chosen ending and
        // the uppercased pizza name.
        val secondaryText = String.format(
            getString(R.string.ST_upsell_secondary_text),
            topping.name.uppercase(Locale.ROOT),
            getString(pluralEnding),
            pizzaName.uppercase(Locale.ROOT)
        )
        // Kotlin's uppercase() without an argument is locale-invariant, the same as the
        // Locale.ROOT calls above.
        val addText = getString(R.string.ST_upsell_contribute_btn, topping.name.uppercase())

        binding!!.primaryText.text = primaryText
        binding!!.secondaryText.text = secondaryText
        binding!!.addToppingButton.text = addText
    }

    /**
     * Reads the binding through !!, so it must run after onCreateView. The click listeners are set
     * first, and then isCheese decides which text setup runs.
     */
    override fun onAfterViews() {
        setOnClickListeners()
        if (isCheese) {
            setupCheeseUpsell()
        } else {
            setupToppingUpsell()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the host context is checked for the interface; anything else that implements it is
        // not picked up.
        listener = context as? SpecialtyPizzaToppingsUpsellListener
    }

    companion object {
        /**
         * Both show methods use this tag with the FragmentManager-typed manager they receive.
         */
        private val TAG = SpecialtyPizzaToppingsUpsellDialog::class.simpleName!!
        private const val KEY_TOPPING = "upsell.dialog.key.topping"
        private const val KEY_PRODUCT = "upsell.dialog.key.product"
        private const val KEY_IS_CHEESE = "upsell.dialog.key.ischeese"
        private const val letterS = 's'

        /**
         * Leaves KEY_TOPPING out of the bundle, which is why topping stays uninitialised in cheese
         * mode.
         */
        fun showCheeseUpsell(manager: g1, pizzaName: String) {
            val fragment = SpecialtyPizzaToppingsUpsellDialog()
            fragment.arguments = bundleOf(
                KEY_PRODUCT to pizzaName,
                KEY_IS_CHEESE to true,
            )
            fragment.show(manager, TAG)
        }

        /**
         * bundleOf stores the Topping as a Serializable, which matches the getSerializable reads
         * in onCreate.
         */
        fun showToppingUpsell(manager: g1, pizzaName: String, topping: Topping) {
            val fragment = SpecialtyPizzaToppingsUpsellDialog()
            fragment.arguments = bundleOf(
                KEY_PRODUCT to pizzaName,
                KEY_TOPPING to topping,
                KEY_IS_CHEESE to false
            )
            fragment.show(manager, TAG)
        }
    }
}
