/*
 * Shows a no-title dialog that offers a wings bonus tied to a points value and a coupon code,
 * built from a WingBonusInformation passed through newInstance's argument bundle. onAttach takes
 * the hosting context as the Listener if it implements it, and onDetach clears it. onAfterViews
 * reads the bonus back, logs a page view, wires the close and decline buttons, fills the header
 * and description, and adds one SpecialtyUpsellItemView per order product. Each item view reports
 * back through onAddWingsToOrderClick, which logs the acceptance and forwards it to the listener.
 */
package com.bralenor.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.bandjumper.model.WingBonusInformation
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.views.upsell.SpecialtyUpsellItemView

class WingsUpsellDialog : BaseDialogFragment(), SpecialtyUpsellItemView.SpecialtyUpsellItemListener {

    /**
     * Null when the host does not implement Listener, so every listener call uses ?. and is
     * skipped in that case.
     */
    private var listener: Listener? = null
    private lateinit var wingBonusInformation: WingBonusInformation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only drops the title. The window feature
        // request in onCreateDialog drops it again on the dialog itself.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_wings_upsell, container, false)
    }


    override fun onStart() {
        super.onStart()
        // The dialog's window is set here because it exists by onStart. It spans the full width
        // and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAfterViews() {
        requireArguments().let {
            // Newer platforms use the typed getParcelable, and older ones use a cast. The trailing
            // !! throws if the argument is missing or of another type. It must run before the
            // setUp calls, because reading the lateinit field earlier throws.
            wingBonusInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_WINGS_BONUS, WingBonusInformation::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_WINGS_BONUS) as? WingBonusInformation
            }!!
        }

        // Every analytics call uses the same page label, for example points 50 gives "Wings Upsell
        // - 50 Pts".
        Analytics.trackPageView(
            Analytics.Builder(String.format("Wings Upsell - %s Pts", wingBonusInformation.points))
                .eventName("Wings Bonus Upsell")
                .couponCode(wingBonusInformation.couponCode)
                .build()
        )

        setUpClickListener()
        setUpText()
        setUpProducts()
    }

    override fun onDetach() {
        // Dropping the reference means no callback reaches a context the fragment has left.
        listener = null
        super.onDetach()
    }

    /**
     * The close icon and the decline button behave the same way. Each logs a decline, tells the
     * listener, then dismisses.
     */
    private fun setUpClickListener() {
        requireView().findViewById<ImageButton>(R.id.image_button_close_button).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(String.format("Wings Upsell - %s Pts", wingBonusInformation.points))
                    .eventName("Wings Bonus Upsell - Declined")
                    .couponCode(wingBonusInformation.couponCode)
                    .build()
            )
            listener?.rejectUpsell()
            dismiss()
        }
        requireView().findViewById<Button>(R.id.upsell_decline_button).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(String.format("Wings Upsell - %s Pts", wingBonusInformation.points))
                    .eventName("Wings Bonus Upsell - Declined")
                    .couponCode(wingBonusInformation.couponCode)
                    .build()
            )
            listener?.rejectUpsell()
            dismiss()
        }
    }

    private fun setUpProducts() {
        val container = requireView().findViewById<LinearLayout>(R.id.upsell_products_container)
        // orderProduct must be non-null or this throws. products is paired with it by index, so
        // when present it needs at least as many entries. A null products list passes null to each
        // item.
        wingBonusInformation.orderProduct!!.forEachIndexed { i, wingBonusProduct ->
            val item = SpecialtyUpsellItemView(requireContext())
            item.bindWings(this, wingBonusProduct, wingBonusInformation.products?.get(i))
            container.addView(item)
        }
    }

    private fun setUpText() {
        // The header fills its template with the points text and "10" or "8", chosen by
        // isTenPiece. isTenPiece must be non-null here and in the description below.
        requireView().findViewById<TextView>(R.id.upsell_header).text =
            getString(
                R.string.upsell_header_wings,
                requireArguments().getString(wingBonusInformation.points, wingBonusInformation.points),
                if (wingBonusInformation.isTenPiece!!) "10" else "8"
            )
        requireView().findViewById<TextView>(R.id.upsell_description).text =
            getString(
                if (wingBonusInformation.isTenPiece!!) R.string.upsell_description_wings_ten_piece
                else R.string.upsell_description_wings
            )
    }

    override fun onAddToOrderButtonClick(product: Product) {
        // Do nothing
    }

    /**
     * This path does not call dismiss, unlike both decline paths. It only logs the product name
     * and hands the product to the listener.
     */
    override fun onAddWingsToOrderClick(orderProduct: OrderProduct) {
        Analytics.trackEvent(
            Analytics.Builder(String.format("Wings Upsell - %s Pts", wingBonusInformation.points))
                .eventName("Wings Bonus Upsell - Accepted")
                .productName(orderProduct.name)
                .couponCode(wingBonusInformation.couponCode)
                .build()
        )
        listener?.acceptUpsell(orderProduct)
    }

    interface Listener {
        fun acceptUpsell(orderProduct: OrderProduct)
        fun rejectUpsell()
    }

    companion object {

        private const val ARG_WINGS_BONUS = "Bonus_Wings"

        /**
         * This is the only place the arguments are set. An instance created without it makes
         * requireArguments throw in onAfterViews.
         */
        fun newInstance(wingBonusInformation: WingBonusInformation): WingsUpsellDialog {
            val dialogFragment = WingsUpsellDialog()
            val args = Bundle()
            args.putParcelable(ARG_WINGS_BONUS, wingBonusInformation)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
