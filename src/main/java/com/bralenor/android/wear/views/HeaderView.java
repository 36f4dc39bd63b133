/*
 * Shows one line of header text and applies the custom font from FontManager to the whole view
 * when onSetupFonts is invoked.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.TextView;

import com.bralenor.android.wear.common.FontManager;
import com.vallerel.R;

public class HeaderView extends BaseLinearLayout {
    private TextView mHeaderTextView;
    /**
     * Kept so onSetupFonts can hand the context to FontManager.
     */
    private final Context mContext;

    public HeaderView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_header;
    }

    @Override
    protected void onAfterViews() {
        mHeaderTextView = getViewById(R.id.headerTextView);
    }

    protected void onSetupFonts() {
        // Apply custom font
        FontManager.applyDominosFont(mContext, this);
    }

    /**
     * Relies on onAfterViews having already looked up the text view.
     */
    public void setHeaderText(String headerText) {
        mHeaderTextView.setText(headerText);
    }
}
