/*
 * Shows one cooking-instruction type and its current choice, and reports taps to a Listener. bind
 * picks the initial choice, registers a watcher that keeps the content description in step with
 * the shown text, and sets that text. The parent later pushes a new choice through
 * updateInstructionInView, which triggers the same watcher.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.views.custom.TextView
import java.util.Locale

class SpecialInstructionView(context: Context) : BaseLinearLayout(context) {

    private lateinit var tvInstruction: TextView

    fun bind(
        instructionType: String,
        instructionsList: List<CookingInstruction>,
        selectedCookingInstructions: List<CookingInstruction>,
        defaultCookingInstructions: List<CookingInstruction>,
        listener: Listener
    ) {

        // The label shown is the instruction type with each word capitalized (WordUtils.capitalizeFully); the
        // content description below uses the same text.
        findViewById<TextView>(R.id.instructionType).text = org.apache.commons.lang.WordUtils.capitalizeFully(instructionType)

        // singleOrNull gives null on zero or several matches, so two selected entries fall through
        // to the defaults and then to the first item. An empty list with no match throws.
        val visibleCI =
            instructionsList.filter { selectedCookingInstructions.contains(it) }.singleOrNull()
                ?: instructionsList.filter { defaultCookingInstructions.contains(it) }.singleOrNull()
                ?: instructionsList[0]

        // Registered before the text is set below, so the initial name also updates the
        // description. Each bind call adds another watcher.
        tvInstruction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvInstruction.contentDescription = org.apache.commons.lang.WordUtils.capitalizeFully(instructionType).plus(" ")
                    .plus(tvInstruction.text)
            }

        })
        tvInstruction.text = visibleCI.name
        tvInstruction.setOnClickListener {
            // The event name uses the type lowercased with Locale.ROOT, so it does not vary with
            // the device language.
            val event = Analytics.Builder("Pizza Builder Details").eventName(
                String.format(
                    "special instruction  %s clicked", instructionType.lowercase(
                        Locale.ROOT
                    )
                )
            ).build()
            Analytics.trackEvent(event)
            // Passes every option name so the receiver can offer the full choice. The view's text
            // changes only through updateInstructionInView.
            listener.onInstructionTapped(instructionType, instructionsList.map { it.name })
        }

    }

    override fun getLayoutId() = R.layout.view_special_instruction

    override fun onAfterViews() {
        tvInstruction = findViewById(R.id.cookingInstruction)
    }

    fun updateInstructionInView(instruction: String) {
        tvInstruction.text = instruction
    }

    interface Listener {
        fun onInstructionTapped(instructionType: String, instructionsList: List<String?>)
    }

}
