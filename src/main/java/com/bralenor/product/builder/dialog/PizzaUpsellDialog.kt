/*
 * Shows one of three upsell popups: an extra topping, extra cheese or PBB, selected by flags that
 * the three show functions put in the arguments bundle. onAttach captures the host context as the
 * listener, and every click handler calls it with a non-null assertion, so the host must implement
 * SpecialtyPizzaToppingsUpsellListener. onCreate unpacks the arguments and onCreateView keeps the
 * binding. onAfterViews wires the buttons and fills the texts for the mode, and onStart sizes the
 * window and logs a page view. Each button logs an analytics event, notifies the listener and then
 * dismisses.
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
import androidx.fragment.app.FragmentManager
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.utils.ImageManagerCDN
import com.vallerel.R
import com.vallerel.databinding.DialogPizzaUpsellBinding
import androidx.core.os.bundleOf
import java.util.Locale

class PizzaUpsellDialog : BaseDialogFragment() {

    /**
     * Every callback has an empty default, so a host overrides only what it needs. In PBB mode,
     * reject and dismiss arrive as the topping callbacks because those handlers branch only on
     * isCheese.
     */
    interface SpecialtyPizzaToppingsUpsellListener {
        fun onToppingAdded(topping: Topping) {}
        fun onToppingUpsellRejected() {}
        fun onToppingUpsellDismissed() {}
        fun onCheeseAdded() {}
        fun onCheeseRejected() {}
        fun onCheeseDismissed() {}
        fun onEmergencyPizzaUpsellAccept() {}
    }

    /**
     * Set in onCreate. All three show functions supply it, and it labels analytics events and
     * fills the topping message.
     */
    private lateinit var pizzaName: String
    /**
     * Initialized only when the arguments carry a topping, which only showToppingUpsell provides.
     * It is read only in the topping branches, which run when neither mode flag is set.
     */
    private lateinit var topping: Topping
    private var listener: SpecialtyPizzaToppingsUpsellListener? = null
    /**
     * Mode flags: isCheese takes precedence over isEmergencyPizzaUpsell, and with neither set the
     * dialog is in topping mode.
     */
    private var isCheese = false
    private var isEmergencyPizzaUpsell = false

    /**
     * Valid between onCreateView and onDestroyView; the setup and listener methods assert it
     * non-null.
     */
    private var binding: DialogPizzaUpsellBinding? = null

    companion object {
        private const val TAG = "PizzaUpsellDialog"
        private const val KEY_PRODUCT = "upsell.dialog.key.product"
        private const val KEY_TOPPING = "upsell.dialog.key.topping"
        private const val KEY_IS_CHEESE = "upsell.dialog.key.isCheese"
        private const val KEY_IS_PBB_UPSELL = "upsell.dialog.key.isPBBUpsell"
        private const val letterS = 's'

        /**
         * The PBB key is absent here, so getBoolean reads it as false and the dialog opens in
         * topping mode.
         */
        fun showToppingUpsell(manager: FragmentManager, pizzaName: String, topping: Topping) {
            PizzaUpsellDialog().apply {
                arguments = bundleOf(
                    KEY_PRODUCT to pizzaName,
                    KEY_TOPPING to topping,
                    KEY_IS_CHEESE to false
                )
            }.show(manager, TAG)
        }

        /**
         * No topping is stored, so topping stays uninitialized, which is fine because cheese mode
         * never reads it.
         */
        fun showCheeseUpsell(manager: FragmentManager, pizzaName: String) {
            PizzaUpsellDialog().apply {
                arguments = bundleOf(
                    KEY_PRODUCT to pizzaName,
                    KEY_IS_CHEESE to true
                )
            }.show(manager, TAG)
        }

        /**
         * The cheese key is absent and reads as false, so the PBB branches are reached.
         */
        fun showPbbUpsell(manager: FragmentManager, pizzaName: String) {
            PizzaUpsellDialog().apply {
                arguments = bundleOf(
                    KEY_IS_PBB_UPSELL to true,
                    KEY_PRODUCT to pizzaName
                )
            }.show(manager, TAG)
        }

        /**
         * Handlers take the dialog instance so they can read its private mode fields, and the
         * branch order matches onAfterViews.
         */
        private fun onAcceptClick(dialog: PizzaUpsellDialog) {
            when {
                dialog.isCheese -> {
                    Analytics.trackEvent(
                        Analytics.Builder()
                            .pageName("Specialty Topping Upsell")
                            .eventName("Yes, Add Cheese")
                            .eventAction("Tap")
                            .eventLabel(dialog.pizzaName)
                            .build()
                    )
                    dialog.listener!!.onCheeseAdded()
                }

                dialog.isEmergencyPizzaUpsell -> {
                    Analytics.trackEvent(
                        Analytics.Builder()
                            .pageName("PBB Upsell")
                            .eventName("PBB upsell - yes ")
                            .eventAction("Tap")
                            .eventLabel(dialog.pizzaName)
                            .build()
                    )
                    // Marked on the session both here and in onRejectClick.
                    dialog.session.isHasShownPbbUpsell = true
                    dialog.listener!!.onEmergencyPizzaUpsellAccept()
                }

                else -> {
                    // The event name embeds the topping name; for example, a topping named Bacon
                    // yields "Yes, Add Bacon".
                    Analytics.trackEvent(
                        Analytics.Builder()
                            .pageName("Specialty Topping Upsell")
                            .eventName(
                                String.format(
                                    "Yes, Add %s",
                                    dialog.topping.name
                                )
                            )
                            .eventAction("Tap")
                            .eventLabel(dialog.pizzaName)
                            .build()
                    )
                    dialog.listener!!.onToppingAdded(dialog.topping)
                }
            }
            // Runs after the listener call, so the listener is notified while the dialog is still
            // showing.
            dialog.dismiss()
        }

        private fun onRejectClick(dialog: PizzaUpsellDialog) {
            // The page name switches only on PBB mode; cheese and topping share the specialty page
            // name.
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName(if (dialog.isEmergencyPizzaUpsell) "PBB Upsell" else "Specialty Topping Upsell")
                    .eventName("No Thanks")
                    .eventAction("Tap")
                    .eventLabel(dialog.pizzaName)
                    .build()
            )

            if (dialog.isCheese) {
                dialog.listener!!.onCheeseRejected()
            } else {
                dialog.listener!!.onToppingUpsellRejected()
            }

            if (dialog.isEmergencyPizzaUpsell) {
                dialog.session.isHasShownPbbUpsell = true
            }

            dialog.dismiss()
        }

        /**
         * Same logging pattern as reject, with the event name "X", followed by the dismissed
         * callbacks.
         */
        private fun onDismissClick(dialog: PizzaUpsellDialog) {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName(if (dialog.isEmergencyPizzaUpsell) "PBB Upsell" else "Specialty Topping Upsell")
                    .eventName("X")
                    .eventAction("Tap")
                    .eventLabel(dialog.pizzaName)
                    .build()
            )

            if (dialog.isCheese) {
                dialog.listener!!.onCheeseDismissed()
            } else {
                dialog.listener!!.onToppingUpsellDismissed()
            }
            dialog.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean returns false for absent keys, which is how each show function's omitted
        // flags select the mode.
        arguments?.run {
            getString(KEY_PRODUCT)?.let {
                pizzaName = it
            }
            // Typed getSerializable exists only from TIRAMISU onward; older releases use the
            // untyped call with a safe cast, which gives null for a missing key or another type.
            val argumentTopping = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(KEY_TOPPING, Topping::class.java)
            } else {
                getSerializable(KEY_TOPPING) as? Topping
            }
            // Assigned only when a topping is present, leaving the lateinit unset in cheese and
            // PBB modes.
            if (argumentTopping != null) {
                topping = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(KEY_TOPPING, Topping::class.java)
                }
                else{
                    getSerializable(KEY_TOPPING) as? Topping
                }!!
            }
            isCheese = getBoolean(KEY_IS_CHEESE)
            isEmergencyPizzaUpsell = getBoolean(KEY_IS_PBB_UPSELL)
        }
        // Theme 0 lets DialogFragment choose its default theme while removing the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogPizzaUpsellBinding.inflate(inflater, container, false).also {
            // Kept for the setup methods and cleared in onDestroyView.
            binding = it
        }.root

    /**
     * Uses binding, so it must run after onCreateView, and the branch order mirrors
     * onAcceptClick's precedence.
     */
    override fun onAfterViews() {
        setOnClickListeners()
        when {
            isCheese ->
                setupCheeseUpsell()

            isEmergencyPizzaUpsell ->
                setupEmgPizzaUpsell()

            else ->
                setupToppingUpsell()
        }
    }

    private fun setOnClickListeners() {
        binding!!.run {
            btnAcceptDealPopup.setOnClickListener { onAcceptClick(this@PizzaUpsellDialog) }
            btnRejectDealPopup.setOnClickListener { onRejectClick(this@PizzaUpsellDialog) }
            ibCloseUpsellPopup.setOnClickListener { onDismissClick(this@PizzaUpsellDialog) }
        }
    }

    private fun setupCheeseUpsell() {
        binding!!.run {
            tvPopupTittle.text = getString(R.string.upsell_cheese_title)
            tvPopupMessage.text = getString(R.string.upsell_cheese_message)
            btnAcceptDealPopup.text = getString(R.string.upsell_cheese_accept)
        }
    }

    private fun setupEmgPizzaUpsell() {
        binding!!.run {
            tvPopupTittle.text = getString(R.string.upsell_bread_bites_title)
            tvPopupMessage.text = getString(R.string.upsell_bread_bites_message)
            btnAcceptDealPopup.text = getString(R.string.upsell_bread_bites_accept)
            // Loads the product image for the fixed code F_PBITES into pizzaUpsellImg.
            ImageManagerCDN.addProductDetailImage(pizzaUpsellImg, "F_PBITES")
            // Swaps the specialty legal text for the PBB legal text and shows the image.
            with(DigitalWalletBadgeBinding.BonusChallenge) { specialtyUpsellTvLegal.gone() }
            with(DigitalWalletBadgeBinding.BonusChallenge) { pizzaUpsellTvLegal.visible() }
            with(DigitalWalletBadgeBinding.BonusChallenge) { pizzaUpsellImg.visible() }
        }
    }

    /**
     * Example: a topping name ending in "s" or "S" picks R.string.upsell_topping_have; any other
     * name, or an empty one, picks R.string.upsell_topping_has.
     */
    private fun setupToppingUpsell() {
        // Case-insensitive check on the last character; the isNotEmpty guard keeps last() from
        // throwing on an empty name.
        val plural = if (topping.getName().isNotEmpty() &&
            topping.getName().last().equals(letterS, true)
        ) R.string.upsell_topping_have else R.string.upsell_topping_has
        val haveOrHas = getString(plural.toInt())
        binding!!.run {
            tvPopupTittle.text = getString(R.string.upsell_topping_title)
            // Arguments are, in order, the uppercased topping name, the have/has word and the
            // uppercased pizza name; for example, Olives on Veggie gives OLIVES, the have string
            // and VEGGIE. Locale.ROOT keeps the uppercasing the same on every device locale.
            tvPopupMessage.text = String.format(
                getString(R.string.upsell_topping_message),
                topping.getName().uppercase(Locale.ROOT),
                haveOrHas,
                pizzaName.uppercase(Locale.ROOT),
            )
            btnAcceptDealPopup.text = getString(
                R.string.upsell_topping_accept,
                topping.getName().uppercase(Locale.ROOT)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that doesn't implement the interface leaves listener null.
        listener = context as? SpecialtyPizzaToppingsUpsellListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Removes the title feature on the created dialog before content is set, alongside
            // setStyle in onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.run {
                // Full width with height wrapping the content, applied once the dialog window
                // exists.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        // The PBB page view has no event label, whereas the specialty view is labelled with the
        // pizza name.
        if (isEmergencyPizzaUpsell) {
            Analytics.trackPageView(
                Analytics
                    .Builder()
                    .pageName("PBB Upsell")
                    .build()
            )
        } else {
            Analytics.trackPageView(
                Analytics
                    .Builder()
                    .pageName("Specialty Topping Upsell")
                    .eventLabel(pizzaName)
                    .build()
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding doesn't hold the destroyed view tree.
        binding = null
        super.onDestroyView()
    }
}
