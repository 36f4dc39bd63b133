/*
 * Lists one SpecialInstructionView per cooking-instruction type, in map order, with dividers
 * between them. It relays their taps to its own Listener and later finds a view by its position to
 * update the shown choice. bindInstructions must run before taps or updates, and updates must use
 * a map with the same key order.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.views.DividerView
import java.util.Locale

class SpecialInstructionsView(context: Context) : BaseLinearLayout(context),
    SpecialInstructionView.Listener {

    /**
     * Set in bindInstructions; a tap relayed before that would throw as uninitialized.
     */
    private lateinit var listener: Listener

    private lateinit var llContainer: LinearLayout

    override fun getLayoutId() = R.layout.view_special_instructions

    override fun onAfterViews() {
        llContainer = findViewById(R.id.instructionsContainer)
    }

    fun bindInstructions(cookingInstructionsMap: Map<String, List<CookingInstruction>>, selectedCookingInstructions: List<CookingInstruction>, defaultCookingInstructions: List<CookingInstruction>, listener: Listener) {
        this.listener = listener
        // Child order follows the map's iteration order; updateInstructionInView depends on this
        // order matching.
        cookingInstructionsMap.entries.forEachIndexed { i, instruction ->
            val instructionView = SpecialInstructionView(context)
            instructionView.bind(instruction.key, instruction.value, selectedCookingInstructions, defaultCookingInstructions, this)
            llContainer.addView(instructionView)
            if (i != cookingInstructionsMap.entries.size - 1) {
                llContainer.addView(DividerView(context))
            }
        }
    }

    override fun onInstructionTapped(instructionType: String, instructionsList: List<String?>) {
        listener.onSpecialInstructionsTapped(instructionType, instructionsList)
    }

    fun updateInstructionInView(cookingInstructionsMap: Map<String, List<CookingInstruction>>, instructionType: String, instruction: String) {
        // Instruction views alternate with dividers in the container
        val index = cookingInstructionsMap.keys.indexOf(instructionType) * 2
        val view: View? = llContainer.getChildAt(index)
        if (view != null) {
            (view as SpecialInstructionView).updateInstructionInView(instruction)
        } else {
            throw IndexOutOfBoundsException("Index: $index, Size: ${llContainer.childCount}")
        }
    }

    fun bindSectionHeader(number: Int?) {
        // Locale.US keeps the uppercasing independent of the device language.
        val title = getString(R.string.cooking_instructions).uppercase(Locale.US)
        findViewById<SectionHeader>(R.id.instructionsHeader).bind(number, title)
    }

    interface Listener {
        fun onSpecialInstructionsTapped(instructionType: String, instructionsList: List<String?>)
    }

}
