package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bralenor.views.custom.TextView

/**
 * The store's carside parking instructions on the older tracker's check-in panels; hidden when
 * the store gives none.
 */
class ParkingInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    fun bind(instructions: String?) {
        text = instructions
        visibility = if (instructions.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
