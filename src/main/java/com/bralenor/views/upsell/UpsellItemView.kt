/*
 * Renders one upsell offer as a row. The constructor inflates the layout and collects its six
 * child views into a binding, and bind() fills them from an UpsellInfo. bind builds the price line
 * first: the struck-through original price sits beside a highlighted discounted price when a
 * discount exists, and the image and button reuse that text as their accessibility descriptions.
 * The description text combines the short or full description with optional side nutrition. A
 * button click reports the item and its 1-based position through the supplied callback.
 */
package com.bralenor.views.upsell

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bralenor.ecommerce.order.util.NumberUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.UpsellInfo
import com.bralenor.utils.UpsellUtil
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.setViewGone
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.ViewUpsellItemBinding

class UpsellItemView(context: Context) : ConstraintLayout(context) {

    private lateinit var binding: ViewUpsellItemBinding

    init {
        // Inflated without attaching, so the returned root is the layout itself rather than this
        // view; it is then added as the single child, and the lookups below search inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_upsell_item, this, false)
        addView(view)
        // Each required child is looked up by id, and a missing one fails construction with a
        // NullPointerException naming the resource, so the binding never holds nulls.
        val button = ViewBindings.findChildViewById<View>(view, R.id.button) as Button? ?: throw missingViewException(view, R.id.button)
        val nutritionText = ViewBindings.findChildViewById<View>(view, R.id.nutritionText) as TextView? ?: throw missingViewException(view, R.id.nutritionText)
        val discountLabel = ViewBindings.findChildViewById<View>(view, R.id.discountLabel) as TextView? ?: throw missingViewException(view, R.id.discountLabel)
        val descriptionText = ViewBindings.findChildViewById<View>(view, R.id.descriptionText) as TextView? ?: throw missingViewException(view, R.id.descriptionText)
        val productImage = ViewBindings.findChildViewById<View>(view, R.id.productImage) as ImageView? ?: throw missingViewException(view, R.id.productImage)
        val priceText = ViewBindings.findChildViewById<View>(view, R.id.priceText) as TextView? ?: throw missingViewException(view, R.id.priceText)
        binding = ViewUpsellItemBinding(
            button,
            nutritionText,
            discountLabel,
            descriptionText,
            productImage,
            priceText
        )
    }

    companion object {
        // Reports the clicked item with its 1-based position.
        private fun invokeItemClick(onItemClick: (UpsellInfo, String) -> Unit, info: UpsellInfo, productLocation: Int, v: View) {
            // A productLocation of 0 is reported as "1", so callers pass a 0-based index.
            onItemClick(info, (productLocation + 1).toString())
        }
    }

    /**
     * Captures the item, position and callback at bind time, so each click reports the values from
     * the most recent bind of this button.
     */
    private class UpsellItemClickListener(
        private val info: UpsellInfo, private val productLocation: Int, private val onItemClick: (UpsellInfo, String) -> Unit,
    ) : View.OnClickListener {

        override fun onClick(v: View) = invokeItemClick(onItemClick, info, productLocation, v)

    }

    /**
     * Builds but does not throw the exception; the callers throw it, and getResourceName supplies
     * the package-qualified id name for the message.
     */
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

    /**
     * displayPrice is computed first because the image and button descriptions reuse it further
     * down.
     */
    fun bind(upsellInfo: UpsellInfo, productLocation: Int, onItemClick: (UpsellInfo, String) -> Unit) {
        val displayPrice = when {
            // A non-blank discountPrice selects the discounted line; null or blank falls through
            // to the plain price string.
            !upsellInfo.discountPrice.isNullOrBlank() -> {
                val spannedStringBuilder = SpannableStringBuilder().apply {
                    val messageText = upsellInfo.name
                    val truePrice = SpannableString(NumberUtil.formatAsDollarAmount(upsellInfo.price))
                    val discountPrice = SpannableString(NumberUtil.formatAsDollarAmount(upsellInfo.discountPrice) + "*")

                    // The strike covers the whole formatted original price.
                    truePrice.setSpan(StrikethroughSpan(), 0, truePrice.length, 0)
                    discountPrice.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.dominos_red)),
                        0,
                        upsellInfo.discountPrice.length + 2, 0
                    )

                    // The result reads name, the connector string, the struck price, a space, then
                    // the discounted price followed by an asterisk.
                    append(SpannableString("${messageText} ${context.getString(R.string.onmyown_for)} "))

                    append(truePrice)
                    append(" ")
                    append(discountPrice)
                }
                // The SPANNABLE buffer keeps the strike and color spans on the TextView; the
                // discount label is hidden only in this branch.
                binding.priceText.setText(spannedStringBuilder, android.widget.TextView.BufferType.SPANNABLE)
                binding.discountLabel.setViewGone()

                spannedStringBuilder
            }
            else -> {
                val regularString = context.getString(
                    R.string.side_dish_price,
                    upsellInfo.name,
                    NumberUtil.formatAsDollarAmount(upsellInfo.price)
                )
                // The plain branch sets text without spans and leaves the discount label's
                // visibility unchanged.
                binding.priceText.text = regularString

                regularString
            }
        }

        // The short description wins when not blank; otherwise the full description is used, even
        // if it is blank.
        var productDescription = when {
            StringUtil.isNotBlank(upsellInfo.shortDescription) -> upsellInfo.shortDescription
            else -> upsellInfo.description
        }
        // Side nutrition is trimmed, wrapped in the label string and appended after a space only
        // when it is not blank.
        if (!StringUtil.isBlank(upsellInfo.sideNutrition)) {
            productDescription = "$productDescription ${context.getString(
                R.string.upsell_side_nutrition_label,
                upsellInfo.sideNutrition.trim().toString()
            )}"
        }

        binding.apply {
            with(binding) {
                val descriptionTextView = descriptionText
                val imageView = productImage
                val nutritionTextView = nutritionText

                descriptionTextView.text = productDescription
                if (upsellInfo.type == UpsellUtil.UpsellServiceType.STJUDE) {
                    nutritionTextView.visibility = View.GONE
                } else {
                    nutritionTextView.text = upsellInfo.productNutrition
                }
                // toString drops the spans, so the description is plain text.
                imageView.contentDescription = displayPrice.toString()

                // The image is looked up by productCode.
                ImageManagerCDN.addProductDetailImage(imageView, upsellInfo.productCode)

                button.run {
                    setOnClickListener(
                        UpsellItemClickListener(
                            upsellInfo,
                            productLocation,
                            onItemClick
                        )
                    )
                    // The button's announcement reads the price line, a comma, then the add-item
                    // string and a period.
                    contentDescription = String.format(
                        "%s, %s.",
                        displayPrice,
                        context.getString(R.string.order_add_item)
                    )
                }
            }
        }
    }
}
