/*
 * Renders one past order line: a title built from quantity and name, plus a description that is
 * shown either as one plain text block or split into labelled sections. bind is the only entry
 * point. It runs the raw description through getDescriptionText, then chooses the plain view or
 * setDescription. setDescription splits the text into lines, and each recognised label line
 * reveals its own text and icon pair after removeNoToppings strips out "No ..." items. All target
 * views come from the layout returned by getLayoutId, and every step here only makes views
 * visible, never hides them.
 */
package com.bralenor.reorders.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralenor.R
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.setViewVisible

import java.util.Locale

class HistoricalProductReorderView : BaseLinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.historical_product_reorder_layout

    override fun onAfterViews() {}

    /**
     * The four label strings from resources are passed to OrderUtil so that setDescription, which
     * splits the result with lines(), can match each labelled section on its own line.
     */
    private fun getDescriptionText(itemDesc: String): String {
        return OrderUtil.insertNewlinesInDescription(
                itemDesc,
        resources.getString(R.string.whole_colon),
        resources.getString(R.string.left_colon),
        resources.getString(R.string.right_colon),
        resources.getString(R.string.special_colon))
    }

    /**
     * Removes the label text, then the "No <words>" items together with their adjoining comma. For
     * example, with the label already removed, " Pepperoni, No Onions" matches the third pattern
     * at the comma, which gives " Pepperoni" and then "Pepperoni". The removal is case-sensitive
     * and the character class includes spaces, so a match runs on until the next comma or the end
     * of the line.
     */
    private fun removeNoToppings(portion: String, line: String): String? {
        val removedPortionString = line.replace(portion, "")
        var removedNoString = removedPortionString.replace(
            Regex("(No [a-zA-Z ]+,)|(No [a-zA-Z ]+)|(, No [a-zA-Z ]+)"), "")

        // A line that held only "No" items becomes blank and returns null, so the caller leaves
        // that section's text and icon hidden.
        if (removedNoString.isBlank()) {
            return null
        }
        return removedNoString.trim()
    }

    private fun setDescription(des: String) {
        // The section container is shown unconditionally, even if no line below turns out to match
        // a label.
        val descriptionLayout: ConstraintLayout = getViewById(R.id.product_description_layout)
        descriptionLayout.visibility = VISIBLE

        val lines = des.lines()
        // Labels are tested in a fixed order: whole, left, right, special. Only the first match
        // counts for each line, and a later line with the same label overwrites the earlier text.
        lines.forEach { line ->
            if (line.contains(resources.getString(R.string.whole_colon), ignoreCase = true)) {
                val descriptionString =
                    removeNoToppings(resources.getString(R.string.whole_colon), line)
                descriptionString?.let {
                    val tvIncludedDescription: com.bralenor.views.custom.TextView = getViewById(
                        R.id.tvIncludedDescription)
                    tvIncludedDescription.text = descriptionString
                    tvIncludedDescription.visibility = VISIBLE
                    val ivIncludes = getViewById<ImageView>(R.id.ivIncludes)
                    ivIncludes.visibility = VISIBLE
                }
            } else if (line.contains(resources.getString(R.string.left_colon), ignoreCase = true)) {
                val descriptionString =
                    removeNoToppings(resources.getString(R.string.left_colon), line)
                descriptionString?.let {
                    val tvSideDescription: com.bralenor.views.custom.TextView = getViewById(R.id.tv_side_description)
                    tvSideDescription.text = descriptionString
                    tvSideDescription.visibility = VISIBLE
                    val ivSide = getViewById<ImageView>(R.id.iv_side)
                    ivSide.visibility = VISIBLE
                }
            } else if (line.contains(resources.getString(R.string.right_colon), ignoreCase = true)) {
                val descriptionString =
                    removeNoToppings(resources.getString(R.string.right_colon), line)
                descriptionString?.let {
                    val tvWith: com.bralenor.views.custom.TextView = getViewById(R.id.tvWithDescription)
                    tvWith.text = descriptionString
                    tvWith.visibility = VISIBLE
                    val ivWith = getViewById<ImageView>(R.id.ivWith)
                    ivWith.visibility = VISIBLE
                }
            } else if (line.contains(resources.getString(R.string.special_colon), ignoreCase = true)) {
                val noDescription: com.bralenor.views.custom.TextView = getViewById(R.id.tv_no)
                noDescription.visibility = VISIBLE
                val descriptionString = noDescription.resources.getString(R.string.special_colon)
                noDescription.text = line.removePrefix(descriptionString)
                val noTitle = getViewById<com.bralenor.views.custom.TextView>(R.id.no)
                noTitle.setViewVisible()
            }
        }
    }

    fun bind(orderProduct: OrderProduct) {
        val productName: TextView = getViewById(R.id.historical_product_name)
        // Two spaces separate quantity and name. capitalizeFully lowercases the string and then
        // capitalises each word, so quantity 2 and "LARGE PIZZA" become "2  Large Pizza".
        productName.text = org.apache.commons.lang.WordUtils.capitalizeFully(String.format(Locale.US, "%d  %s", orderProduct.quantity,
            orderProduct.name))
        val description = orderProduct.productDescription
        // When the description is blank, every description view keeps its layout visibility.
        if (description.isNotBlank()) {
            val itemDescription = getDescriptionText(orderProduct.productDescription)
            // Only the whole label switches to the sectioned layout. A description with just left,
            // right or special labels is shown unsplit in the plain view.
            if (!itemDescription.contains(resources.getString(R.string.whole_colon),
                    ignoreCase = true)) {
                val productDescription: com.bralenor.views.custom.TextView =
                    getViewById(R.id.historical_order_product_description)
                productDescription.text = itemDescription
                productDescription.visibility = VISIBLE
            } else {
                setDescription(itemDescription)
            }
        }
    }
}
