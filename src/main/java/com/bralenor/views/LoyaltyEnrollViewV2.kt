/*
 * Inflates its layout through a generated binding. In bind, it sets text from an HTML string
 * resource and forwards three kinds of user action to the enroll event listener. isEnrollChecked
 * reads the current checked state on demand rather than caching it.
 */
package com.bralenor.views

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.vallerel.R
import com.vallerel.databinding.y0

class LoyaltyEnrollViewV2(context: Context) : ConstraintLayout(context) {
    private val binding: y0 = y0.a(LayoutInflater.from(context), this)


    fun bind(eventListener: LoyaltyEnrollView.EventListener) {
        binding.c.text = HtmlCompat.fromHtml(resources.getString(R.string.loyalty_confirmation_checkbox), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only a change to checked notifies the listener; unchecking is silent.
        binding.a.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                eventListener.onLoyaltyCheckBoxClick()
            }
        }
        binding.c.setOnClickListener {
            eventListener.onLoyaltyTermsClick()
        }
        binding.b.setOnClickListener {
            eventListener.onLoyaltyInfoClick()
        }
    }

    fun isEnrollChecked(): Boolean = binding.a.isChecked
}
