/*
 * One bottom-bar entry made of an icon and a text label, whose text, text size and icon can be set
 * from XML attributes. The attribute constructors obtain a TypedArray of this view's styleable
 * attributes. onAfterViews then applies them to the looked-up children. setText changes the label
 * afterwards.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralenor.common.BaseLinearLayout;
import com.vallerel.R;

public class BottomBarIconView extends BaseLinearLayout {

    /**
     * Null when built with the context-only constructor, so only the layout's own defaults apply
     * then.
     */
    private TypedArray mAttributes;
    private TextView mTextView;

    public BottomBarIconView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_bottom_bar_icon;
    }

    @Override
    protected void onAfterViews() {
        ImageView icon = (ImageView) getViewById(R.id.view_bottom_option_icon);
        mTextView = (TextView) getViewById(R.id.view_bottom_option_text);
        if (mAttributes != null) {
            // Styleable indices: 2 = text, 3 = text size, 0 = icon
            mTextView.setText(mAttributes.getString(2));
            float textSize = mAttributes.getFloat(3, 0);
            // A missing size attribute reads as 0, which keeps the layout's text size, as does an
            // explicit 0.
            if (textSize != 0) {
                mTextView.setTextSize(textSize);
            }
            int id = mAttributes.getResourceId(0, 0);
            // A resource id of 0 means no icon attribute, so the layout's image stays.
            if (id != 0) {
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
            }
        }
    }

    public void setText(String text) {
        // Needs onAfterViews to have run, or mTextView is still null.
        mTextView.setText(text);
    }

    public BottomBarIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttributes = context.obtainStyledAttributes(attrs, R.styleable.BottomBarIconView);
    }

    public BottomBarIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttributes = context.obtainStyledAttributes(attrs, R.styleable.BottomBarIconView);
    }
}
