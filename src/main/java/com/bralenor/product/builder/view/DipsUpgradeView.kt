/*
 * Displays one dip offer, with its name, description and CDN image, plus add and remove buttons,
 * and reports presses to a Listener. The parent decides which row stays upgraded and can reset a
 * row by calling degrade.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewInvisible
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView
import com.vallerel.R

class DipsUpgradeView(context: Context) : BaseLinearLayout(context) {
    private lateinit var degradeButton: Button
    private lateinit var upgradeButton: Button

    override fun getLayoutId(): Int {
        return R.layout.view_dips_upgrade_to_twist
    }

    /**
     * bind relies on these lateinit buttons, so it must run after this hook has assigned them.
     */
    override fun onAfterViews() {
        upgradeButton = findViewById(R.id.button_add)
        degradeButton = findViewById(R.id.button_remove)
    }

    fun bind(dipProduct: Product, listener: Listener, twistProduct: Product, twistOrderProduct: OrderProduct, twistFlavor: Flavor?) {
        findViewById<TextView>(R.id.text_name).text = dipProduct.name
        findViewById<TextView>(R.id.text_description).text = dipProduct.description
        val imageView = findViewById<ImageView>(R.id.image_dip)
        ImageManagerCDN.addMenuImage(imageView, dipProduct.imageCode)
        imageView.contentDescription = dipProduct.name

        // The listener hears about the upgrade before the buttons swap. The add button becomes
        // invisible, so it keeps its layout space, and the remove button is shown.
        upgradeButton.setOnClickListener { view ->
            listener.upgrade(twistProduct, twistOrderProduct, twistFlavor, this)
            view.setViewInvisible()
            degradeButton.setViewVisible()
        }
        // Notifies the listener first, then resets this row's own buttons.
        degradeButton.setOnClickListener {
            listener.degrade()
            degrade()
        }
    }

    /**
     * Called both by the remove button and by the parent when another row is upgraded. It does not
     * notify the listener itself.
     */
    fun degrade() {
        degradeButton.setViewGone()
        upgradeButton.setViewVisible()
    }

    interface Listener {
        fun upgrade(twistProduct: Product, twistOrderProduct: OrderProduct, twistFlavor: Flavor?, view: DipsUpgradeView)
        fun degrade()
    }
}
