/*
 * Draws a copy of the current section's heading over the top of a RecyclerView on every frame.
 * onDrawOver takes the first visible child and asks the StickyHeaderInterface for that item's
 * heading position. It then inflates and binds a new heading view and measures it against the
 * list's width. If a heading row crosses the copy's bottom edge, the copy is shifted up so it
 * looks pushed off; otherwise it is drawn at the top. stickyHeaderHeight is set by fixLayoutSize
 * and read by getChildInContact, so measuring must happen first.
 */
package com.bralenor.product.menu.adapter

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the heading of the section at the top of the list drawn over the list, and pushes it up
 * when the next heading reaches it.
 */
class StickHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    private var stickyHeaderHeight = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child that is not tied to an adapter position reports NO_POSITION, and that frame
        // draws no heading.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        val currentHeader = getHeaderViewForItem(headerPosition, parent)
        // This must run before the contact check, which reads the heading's bottom and the stored
        // height.
        fixLayoutSize(parent, currentHeader)
        val childInContact = getChildInContact(parent, currentHeader.bottom, headerPosition)

        // Only a heading in contact pushes the copy up; an ordinary row under its edge leaves it
        // in place.
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact)
            return
        }
        drawHeader(c, currentHeader)
    }

    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Take a next heading with top 30 and a copy 80 tall: the copy is drawn at -50. Only its
        // lower 30 pixels then stay visible, just above the next heading.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            var heightTolerance = 0
            if (currentHeaderPos != i) {
                val isChildHeader = listener.isHeader(parent.getChildAdapterPosition(child))
                if (isChildHeader) {
                    // A heading child's bottom is stretched as if it were as tall as the sticky
                    // heading. For example, a 40-tall heading under an 80-tall sticky heading
                    // gains 40.
                    heightTolerance = stickyHeaderHeight - child.height
                }
            }
            // Rows whose top is at or above the list's top use their real bottom, with no
            // tolerance.
            val childBottomPosition = if (child.top > 0) child.bottom + heightTolerance else child.bottom
            // A child is in contact when it spans the contact point: it starts at or above the
            // point and ends below it. The first such child in layout order is returned.
            if (childBottomPosition > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // The heading gets the list's width minus horizontal padding. Because the height spec is
        // unspecified, the heading takes whatever height its layout params allow.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
        stickyHeaderHeight = view.measuredHeight
        // The view is laid out at 0,0, so drawing it without translation paints it at the list's
        // top-left.
        view.layout(0, 0, view.measuredWidth, stickyHeaderHeight)
    }

    /** What the list's adapter tells the decoration about its headings. */
    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }
}
