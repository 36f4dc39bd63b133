/*
 * Backs a list of variants in which each row reuses or inflates the platform's two-line item. The
 * first line shows a display name and the second shows the price. Assigning variantList redraws
 * the list at once, but changing showFlavorOnly only takes effect at the next redraw.
 */
package com.bralenor.product.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.helper.MenuHelper

/**
 * The size and flavor lists of the product wizard: one row per variant, its name (or only its flavor's
 * name when showFlavorOnly) and its price.
 */
class VariantListAdapter(private val context: Context, private val menuHelper: MenuHelper) : BaseAdapter() {

    var variantList: List<Variant> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var showFlavorOnly: Boolean = false

    override fun getCount(): Int = variantList.size

    override fun getItem(position: Int): Variant = variantList[position]

    /**
     * Ids are the row positions, so a row's id changes whenever the list does.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val variant = getItem(position)
        // With showFlavorOnly, the flavor's name is used when menuHelper returns a flavor with a
        // non-null name; otherwise the row falls back to the variant's own name.
        val name = if (showFlavorOnly) menuHelper.getFlavor(variant)?.name ?: variant.name else variant.name
        view.findViewById<TextView>(android.R.id.text1).text = name
        // A null price leaves the second line empty. A price that prints as 12.99 shows as
        // "$12.99".
        view.findViewById<TextView>(android.R.id.text2).text = variant.price?.let { "$$it" }
        return view
    }
}
