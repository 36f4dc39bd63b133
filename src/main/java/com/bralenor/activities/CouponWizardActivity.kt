package com.bralenor.activities

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.android.sdk.core.models.CouponWizardLineHolder
import com.bralenor.cart.CartMainActivity
import com.bralenor.couponwizard.CouponWizardAdapter
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.common.ProductBaseActivity
import com.bralenor.product.size.SizeListActivity
import com.vallerel.R

/**
 * The coupon wizard: the products a coupon in the order asks for, one line each (CouponWizardHelper.initialize). A
 * line is filled by a product of its group put in the order (the builder returns here); tapping an empty line opens
 * its group's product, tapping a filled one edits that product, a long tap takes it out again. Done goes to the cart.
 */
class CouponWizardActivity : ProductBaseActivity(), CouponWizardAdapter.CouponWizardInterface {

    private lateinit var adapter: CouponWizardAdapter

    override fun onAfterViews() {
        setContentView(R.layout.activity_coupon_wizard)
        setUpToolBar(R.drawable.ic_back_arrow, couponWizardHelper.coupon?.name)
        onBackPresOverride { leaveWizard() }
        if (session.couponWizardLineHolders == null) {
            couponWizardHelper.initialize(session.couponLine)
        }
        session.isFromCouponWizard = true
        adapter = CouponWizardAdapter(session.applicationConfiguration.sodiumWarningPizzaToppingCount, menuHelper, this)
        findViewById<RecyclerView>(R.id.coupon_wizard_list).apply {
            layoutManager = LinearLayoutManager(this@CouponWizardActivity)
            adapter = this@CouponWizardActivity.adapter
        }
        findViewById<TextView>(R.id.coupon_wizard_title).text = couponWizardHelper.coupon?.name
        findViewById<Button>(R.id.coupon_wizard_done).setOnClickListener { onDoneClicked() }
    }

    override fun onResume() {
        super.onResume()
        fillLines()
        adapter.setLineList(lineHolders())
    }

    private fun lineHolders(): List<CouponWizardLineHolder> = session.couponWizardLineHolders.orEmpty()

    /** Each empty line takes a product of the order from its group that no other line and no other coupon of the order holds yet. */
    private fun fillLines() {
        val holders = lineHolders()
        val taken = holders.mapNotNull { it.line as? OrderProduct }.toMutableList()
        val couponId = session.couponLine.couponId.toString()
        holders.filter { it.line == null }.forEach { holder ->
            val codes = holder.group?.productCodes.orEmpty()
            session.orderProducts.orEmpty().firstOrNull { product ->
                product.variantCode in codes && taken.none { it === product } && product.couponIds.orEmpty().all { it == couponId }
            }?.let { product ->
                holder.line = product
                taken.add(product)
            }
        }
    }

    override fun onEditCouponItem(position: Int) {
        val holder = lineHolders().getOrNull(position) ?: return
        val line = holder.line as? OrderProduct
        session.isFromCouponWizard = true
        productWizardHelper.isFromCouponWizard = true
        if (line != null) {
            // edits the product that fills the line
            productWizardHelper.initialize(menuHelper.getProductFromVariantCode(line.variantCode))
            productWizardHelper.productLineInEdit = line
            productWizardHelper.isEditMode = true
            startActivity(Intent(this, ProductBuilderActivity::class.java))
            return
        }
        val product = menuHelper.getProductFromVariantCode(holder.group?.targetProductCode) ?: return
        productWizardHelper.initialize(product, holder.group?.productCodes)
        startActivity(Intent(this, SizeListActivity::class.java))
    }

    override fun onRemoveCouponItem(position: Int) {
        val holder = lineHolders().getOrNull(position) ?: return
        val line = holder.line as? OrderProduct ?: return
        session.orderProducts?.remove(line)
        holder.line = null
        orderHelper.clearPrices()
        adapter.setLineList(lineHolders())
    }

    private fun onDoneClicked() {
        session.isFromCouponWizard = false
        orderHelper.clearPrices()
        CartMainActivity.openWithClearTop(this)
        finish()
    }

    /** Leaving the wizard ends the coupon flow; the coupon and the products already added stay in the order. */
    private fun leaveWizard(): Boolean {
        session.isFromCouponWizard = false
        return true
    }

    companion object {
        /** Opens the wizard on the coupon the coupon list just added (CouponWizardHelper.initialize ran). */
        @JvmStatic
        fun openActivityFromCouponList(context: Context) {
            context.startActivity(Intent(context, CouponWizardActivity::class.java))
        }
    }
}
