/*
 * Reserves a gap below each list row and paints the divider into it. getItemOffsets gives every
 * row except the adapter's last one a bottom gap the height of the drawable. onDraw paints the
 * drawable across the padded width, starting just below each attached child's bottom margin. Both
 * do nothing when there is no drawable.
 */
package com.bralenor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line under every row of a vertical list but the last one; the theme's list divider
 * unless a drawable is given.
 */
public class DividerLineDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerLineDecoration(Context context) {
        // Reads the theme's android:listDivider. getDrawable(0) gives null when the theme sets
        // none, and a null drawable turns the decoration off.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attributes.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        attributes.recycle();
    }

    public DividerLineDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stops before the last attached child, so with three rows on screen, dividers are drawn
        // under rows 0 and 1 only.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Begins below the child's bottom margin, which is where the gap from getItemOffsets
            // starts.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        // Math.max keeps the gap at 0 when the drawable reports no intrinsic height (-1).
        outRect.set(0, 0, 0, mDivider == null || last ? 0 : Math.max(mDivider.getIntrinsicHeight(), 0));
    }
}
