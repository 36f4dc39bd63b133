package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.vallerel.R
import com.vallerel.databinding.TextPairBinding

/**
 * The seasoning item view. Shows the seasoning name and whether it is added.
 */
class SeasoningView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    private val binding: TextPairBinding = TextPairBinding.inflate(LayoutInflater.from(context), this, true)
    var name = ""
    private var isAdded = false

    constructor(context: Context) : this(context, null)

    /**
     * @param name name of the seasoning
     * @param toppingOptions list of seasoning options passed to [onClick]
     * @param added is this seasoning added or not
     * @param onClick invoked when the view is clicked while the seasoning is not added
     */
    fun bind(
        name: String,
        toppingOptions: List<ToppingOption>,
        added: Boolean,
        onClick: (List<ToppingOption>) -> Unit
    ) {
        binding.apply {
            titleText.text = name
        }
        // Public so callers can identify which seasoning this view shows after binding.
        this.name = name
        updateStatus(added)
        setOnClickListener {
            // The flag is read at click time, so a later updateStatus call changes whether this
            // listener fires without rebinding; once added, clicks are ignored.
            if (!isAdded) {
                onClick(
                    toppingOptions
                )
            }
        }
    }

    /**
     * Can be called on its own to flip the subtitle and click gating without replacing the click
     * listener.
     */
    fun updateStatus(added: Boolean) {
        binding.apply {
            isAdded = added
            subtitleText.text = if (added) context.getString(R.string.text_added)
            else context.getString(R.string.text_add)
        }
    }
}
