/*
 * Shows a coupon's drink bundle as a dialog where the user picks drinks until an exact required
 * count is reached, then either adds the bundle to the order or saves edits to one already in the
 * cart. The factory methods put the coupon plus either starting quantities or a cart hash into the
 * arguments. onAfterViews reads these, builds the quantity map and the adapter that edits it, and
 * wires the buttons. The adapter reports each new total to qtyUpdate, which gates the add button.
 * Outcomes go to the host's Listener and to fragment results, and any dismissal that did not add
 * or save also posts a remove-coupon result.
 */
package com.bralenor.cokeupsell

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.views.custom.TextView

class CokeUpsellDialog : BaseDialogFragment(), CokeUpsellAdapter.Listener {


    private lateinit var tvStatus: TextView
    private lateinit var ivCheckMark: ImageView
    private lateinit var btnAddToOrder: Button
    private lateinit var btnAddMoreDrinks: Button

    // hash is set if you're editing a bundle in the cart
    private var hash: String? = null
    // drink quantities by variant code, populated upon creation of the dialog
    private var drinksQtyMap: HashMap<String, Int> = HashMap()

    /**
     * Set from the coupon's first product group in onAfterViews. qtyUpdate treats only an exact
     * match as complete.
     */
    private var requiredQty: Int? = null

    private var listener: Listener? = null

    /**
     * Stays true unless the add or save button is used. As a result, onDismiss posts the
     * remove-coupon result after close, no thanks, back press and outside taps alike.
     */
    private var shouldRemoveCoupon = true
    /**
     * When false, the add-more button stays hidden even once the count is met. editInstance can
     * set it, and qtyUpdate reads it.
     */
    private var displayFourMoreBtn = true

    interface Listener {
        fun rejectCokeUpsell()
        fun onUpdateCokeUpsellProducts(coupon: Coupon, addAdditional: Boolean)
        fun onCokeUpsellProductsAdded(coupon: Coupon, addAdditional: Boolean)
    }

    companion object {

        const val TAG = "CokeUpsellDialog"
        const val REMOVE_COUPON_TAG = "removeCoupon"
        const val EXTRA_COUPON = "EXTRA_COUPON"
        const val EXTRA_ADD_ADDITIONAL = "EXTRA_ADD_ADDITIONAL"
        private const val EXTRA_COUPON_HASH = "EXTRA_COUPON_HASH"
        private const val EXTRA_QTY_MAP = "EXTRA_QTY_MAP"
        private const val NUM_COLUMNS = 2


        fun showInstance(menuHelper: MenuHelper, orderProducts: List<OrderProduct>, coupon: Coupon, fragmentManager: FragmentManager): CokeUpsellDialog {

            return CokeUpsellDialog().apply {
                // Passed as the initial quantity map, which the adapter reads by variant code.
                val productsFromCart: HashMap<String, Int> = CokeUpsellUtil.getProductsFromCart(menuHelper, orderProducts as ArrayList<OrderProduct>, coupon)
                arguments = bundleOf(EXTRA_COUPON to coupon, EXTRA_QTY_MAP to productsFromCart)
                show(fragmentManager, TAG)
            }
        }

        // used for editing cu products from cart
        fun editInstance(coupon: Coupon, couponHash: String, fragmentManager: FragmentManager, displayFourMoreButton: Boolean = true): CokeUpsellDialog {
            return CokeUpsellDialog().apply {
                // No quantity map is passed here. onAfterViews loads it from the session using the
                // hash.
                arguments = bundleOf(EXTRA_COUPON to coupon, EXTRA_COUPON_HASH to couponHash)
                show(fragmentManager, TAG)
                this.displayFourMoreBtn = displayFourMoreButton // default to true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves this null, and every callback is then
        // skipped.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply{
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_coke_upsell, container, false)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onAfterViews() {
        val session = Factory.appManager.session
        val coupon = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(EXTRA_COUPON, Coupon::class.java)
            else it.getSerializable(EXTRA_COUPON) as? Coupon
        }!!
        requiredQty = (coupon.getProductGroups()[0] as CouponProductGroup).requiredQty
        hash = arguments?.getString(EXTRA_COUPON_HASH)
        val couponHash = hash
        if(couponHash != null){
            // getValue throws if the session holds no map for this hash, so an edit needs that
            // entry to exist first. The entries are copied, so later clicks change the dialog's
            // map, not the session's.
            drinksQtyMap.putAll(session.cokeUpsellQtyMap.getValue(couponHash))
        }else{
            // The field is replaced before the adapter is built, so the adapter receives and
            // mutates this same instance.
            drinksQtyMap = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(EXTRA_QTY_MAP, HashMap::class.java)
                else it.getSerializable(EXTRA_QTY_MAP) as? HashMap<*, *>
            }!! as HashMap<String, Int>
        }
        // For example, a map of two of one drink and one of another gives 3. That value is the
        // starting total for the adapter, the status text and the button state.
        val currQty: Int = if(drinksQtyMap.isEmpty()){
            0
        }else{
            drinksQtyMap.entries.sumOf { entry -> entry.value }
        }

        // adapter
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.coke_upsell_rv_drinks)
        recyclerView.run {
            layoutManager = GridLayoutManager(context, NUM_COLUMNS)
            itemAnimator = null
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = CokeUpsellAdapter(session, coupon, drinksQtyMap, currQty, this@CokeUpsellDialog)
        }

        // product name title
        requireView().findViewById<TextView>(R.id.coke_upsell_tv_title).text = coupon.getName()
        // checkmark icon
        ivCheckMark = requireView().findViewById<ImageView>(R.id.coke_upsell_iv_check)
        // status message
        tvStatus = requireView().findViewById<TextView>(R.id.coke_upsell_tv_status).apply {
            this.text = getString(R.string.cokeupsell_status_message_frmt, currQty, requiredQty)
        }
        // Add to order/remove from order/insert
        requireView().findViewById<Button>(R.id.coke_upsell_btn_add_to_order).apply {
            // In edit mode the same button saves instead of adding. addDrinksClickListener picks
            // the action from hash.
            if(hash != null) this.setText(R.string.cokeupsell_Save)
            addDrinksClickListener(this, session, coupon, hash, false) // add to order btn
            // qtyUpdate at the end of this method reads these lateinit fields, so they must be
            // assigned before it runs.
            btnAddToOrder = this // define early for qtyUpdate()
        }

        // add additional + 4 btn
        requireView().findViewById<Button>(R.id.coke_upsell_btn_add_more).apply {
            addDrinksClickListener(this, session, coupon, hash,true)
            btnAddMoreDrinks = this // define early for qtyUpdate()
        }

        // x btn
        requireView().findViewById<ImageButton>(R.id.coke_upsell_ib_close).apply{
            contentDescription = getString(R.string.cokeupsell_cancel_content_description)
            setOnClickListener{
                trackEventAnalytics(session, "Cancel")
                // Rejection is reported only for a new bundle, while editing a cart bundle just
                // closes. onDismiss still posts the remove-coupon result either way.
                if(hash == null) listener?.rejectCokeUpsell()
                dismiss()
            }
        }

        // no thanks btn
        requireView().findViewById<Button>(R.id.cu_btn_dismiss_dialog).setOnClickListener{
            trackEventAnalytics(session, "No Thanks")
            if(hash == null) listener?.rejectCokeUpsell()
            dismiss()
        }

        // initialize btn state/checkmark visibility

        qtyUpdate(currQty)

    }

    /**
     * hash is captured when the listener is set. When null, a new bundle is added from
     * drinksQtyMap. Otherwise the bundle stored under that hash is updated from the map. Both
     * paths read the map as the adapter left it at click time.
     */
    private fun addDrinksClickListener(targetView: View, session: MobileAppSession, coupon: Coupon, hash: String?, isAddAdditional: Boolean) {
        targetView.setOnClickListener{
            when(hash) {
                null -> {
                    trackEventAnalytics(session, if (isAddAdditional) "Add 4 More Drinks" else "Add To Order")
                    CokeUpsellUtil.addCokeUpsellBundleToOrder(session, coupon, drinksQtyMap)
                    listener?.onCokeUpsellProductsAdded(coupon, isAddAdditional)
                }
                else -> {
                    trackEventAnalytics(session, "Save Changes")
                    CokeUpsellUtil.updateCokeUpsellProducts(session, MenuHelper(session), hash, drinksQtyMap)
                    listener?.onUpdateCokeUpsellProducts(coupon, isAddAdditional)
                }
            }
            // The parent fragment manager receives the coupon, and whether more drinks were
            // requested, under TAG, in addition to the Listener callback.
            parentFragmentManager.setFragmentResult(TAG, Bundle().apply{
                putSerializable(EXTRA_COUPON, coupon)
                putBoolean(EXTRA_ADD_ADDITIONAL, isAddAdditional)
            })
            // Must be cleared before dismiss(), because onDismiss reads it to decide whether to
            // post the remove-coupon result.
            shouldRemoveCoupon = false
            dismiss()
        }
    }

    private fun trackEventAnalytics(session: MobileAppSession, eventName: String) {
        if (session.isCokeUpsellReorder) return
        Analytics.trackEvent(Analytics.Builder().pageName("Coke Upsell").eventName(eventName).build())
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width, with height following its content.
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Covers back press and outside taps. A new bundle counts as rejected here, and onDismiss
        // runs afterwards as for any other close.
        if(hash == null) listener?.rejectCokeUpsell()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldRemoveCoupon) parentFragmentManager.setFragmentResult(REMOVE_COUPON_TAG, Bundle(0)) // remove coupon if dialog is dismissed/declined/backed away
    }

    //region adapter listener
    override fun qtyUpdate(totalQty: Int) {
        // With requiredQty 4, a total of 4 enables add, shows the check mark and, if
        // displayFourMoreBtn is true, shows the add-more button. A total of 3 disables add and
        // hides both.
        val hasMetRequiredQty = requiredQty != null && totalQty == requiredQty

        btnAddToOrder.isEnabled = hasMetRequiredQty
        btnAddMoreDrinks.visibility =  if(!hasMetRequiredQty || !displayFourMoreBtn) View.GONE else View.VISIBLE
        ivCheckMark.visibility =  if(!hasMetRequiredQty) View.GONE else View.VISIBLE
        tvStatus.text = getString(R.string.cokeupsell_status_message_frmt, totalQty, requiredQty)
    }
    //endregion
}
