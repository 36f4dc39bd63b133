/*
 * Shows a title-less ranch upsell pop-up for one Product and Variant, with the variant's price and
 * the product's image. If the hosting Context implements RanchUpsellListener, it receives the
 * user's choice. showDialog packs both objects into the arguments, and onCreate reads them into
 * lateinit fields. setup reads those fields from onCreateView, so onCreate must finish before the
 * view is built. Each button tap logs an analytics event and then calls onAddRanch with the
 * product or onRanchRejected.
 */
package com.bralenor.product.builder.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bralenor.analytics.Analytics
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.utils.ImageManagerCDN
import com.vallerel.R
import com.vallerel.databinding.RanchUpsellBinding
import androidx.core.os.bundleOf

class RanchUpsellDialog : DialogFragment(), View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: RanchUpsellBinding? = null

    /**
     * Set in onCreate from the arguments; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: Product
    private lateinit var variant: Variant

    private var listener: RanchUpsellListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the Context is not a RanchUpsellListener, the as? cast gives null and the early
        // return leaves listener null.
        listener = context as? RanchUpsellListener ?: return
    }

    override fun onClick(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // requireArguments throws IllegalStateException when no bundle was set, as showDialog
        // does. On API 33 and above the values come from CheckoutArgsExtractor, below that from
        // getSerializable with KEY_PRODUCT and KEY_VARIANT. A missing or wrongly typed value ends
        // in a NullPointerException from !!.
        requireArguments().apply {
            product =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CheckoutArgsExtractor.getUpsellProduct(this) else getSerializable(KEY_PRODUCT) as? Product)!! as Product
            variant =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CheckoutArgsExtractor.getUpsellVariant(this) else getSerializable(KEY_VARIANT) as? Variant)!! as Variant
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RanchUpsellBinding.inflate(inflater, container, false)

        setup()

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setup() {
        setOnClickListeners()

        // Fills the price_format string resource with variant.price.
        binding!!.priceText.text = getString(R.string.price_format, variant.price)
        // The popup image is chosen by the product's code.
        ImageManagerCDN.addProductPopupImage(binding!!.iconImage, product.code)
        Analytics.trackPageView(Analytics.Builder("Ranch Upsell", "/ranch_upsell").build())
    }

    private fun setOnClickListeners() {
        binding!!.primaryButton.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Ranch Upsell", "Yes Please", "Button", "Tap", "Pop up").build())
            listener!!.onAddRanch(product)
        }
        binding!!.secondaryButton.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Ranch Upsell", "No Thanks", "Button", "Tap", "Pop up").build())
            listener!!.onRanchRejected()
        }
    }

    companion object {

        val TAG: String = "RanchUpsellDialog"

        /**
         * Keys shared by showDialog, which writes the arguments, and onCreate, which reads them on
         * older API levels.
         */
        private const val KEY_PRODUCT = "upsell.dialog.key.product"
        private const val KEY_VARIANT = "upsell.dialog.key.variant"

        fun showDialog(fragmentManager: FragmentManager, product: Product, variant: Variant) {
            RanchUpsellDialog().apply {
                // The entries use the keys onCreate reads, and show then adds the dialog under
                // TAG.
                arguments = bundleOf(
                    KEY_PRODUCT to product,
                    KEY_VARIANT to variant,
                )
            }.show(fragmentManager, TAG)
        }
    }

    interface RanchUpsellListener {
        fun onAddRanch(product: Product)
        fun onRanchRejected()
    }
}
