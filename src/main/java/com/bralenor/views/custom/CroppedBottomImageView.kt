package com.bralenor.views.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CroppedBottomImageView : AppCompatImageView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context, attributeSet, defStyle
    )

    constructor(context: Context) : super(context, null)

    // Scales the image to the view's width, anchored at the top so the bottom gets cropped
    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // The matrix is set before super.setFrame so the new scale applies to this layout pass;
        // pivot 0,0 keeps the top edge fixed.
        imageMatrix = imageMatrix.apply {
            // With no drawable the divisor is -1, giving a negative scale; a 0 intrinsic width
            // divides to infinity.
            val scale: Float = (r - l).toFloat() / (drawable?.intrinsicWidth ?: -1)
            setScale(scale, scale, 0f, 0f)
        }
        return super.setFrame(l, t, r, b)
    }


}
