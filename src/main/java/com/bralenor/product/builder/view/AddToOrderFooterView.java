/*
 * Footer view with an add-to-order button and an optional legal notice, both routed to one
 * OnButtonClickListener. onAfterViews looks up the button, so bind must run after it; bind then
 * picks the button label and attaches the click handlers.
 */
package com.bralenor.product.builder.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseRelativeLayout;

public class AddToOrderFooterView extends BaseRelativeLayout {
    Button mSaveButton;

    public interface OnButtonClickListener {
        void onBreadBowlWarningClick();
        void onAddToOrderClick();
    }

    public AddToOrderFooterView(Context context) {
        super(context);
    }

    /**
     * Editing takes precedence over swapping; when both flags are false the button keeps the text
     * the layout gives it. A null listener is allowed and makes both clicks do nothing. The legal
     * text is only made visible here; a false isBreadBowl leaves its visibility as it was.
     */
    public void bind(final OnButtonClickListener listener, boolean isEditingProduct, boolean isSwappingProduct, boolean isBreadBowl) {
        if(isBreadBowl){
            TextView viewById = getViewById(R.id.legal_text);
            viewById.setVisibility(View.VISIBLE);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBreadBowlWarningClick();
                    }
                }
            });
        }

        if (isEditingProduct){
            mSaveButton.setText(getResources().getString(R.string.text_save));
        } else if (isSwappingProduct) {
            mSaveButton.setText(getResources().getString(R.string.card_send_request_swap_card_title));
        }

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddToOrderClick();
                }
            }
        });
    }

    @Override
    protected void onAfterViews() {
        mSaveButton = getViewById(R.id.save_button);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_add_to_order_footer;
    }
}
