/*
 * A radio-button row for one donation variant. bind fills the label with the variant's price
 * formatted as dollars, sets the checked state and records the variant code. A click on the button
 * reports the variant to the listener, and setChecked lets the owner change the state later
 * without rebinding.
 */
package com.bralenor.product.builder.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.utils.FormatUtil;
import com.vallerel.R;

public class StJudeVariantView extends BaseLinearLayout {

    /**
     * Null until bind has run; afterwards it holds the code of the variant last bound.
     */
    private String mVariantCode;

    public StJudeVariantView(Context context) {
        super(context);
    }

    public void bind(Variant variant,
                     boolean checked,
                     StJudeProductViewListener listener) {

        RadioButton variantRadioButton = (RadioButton) getViewById(R.id.variant_radio_button);
        variantRadioButton.setText(getContext().getString(R.string.st_jude_donation_item,
                FormatUtil.convertDoubleToDollarString(Double.valueOf(variant.getPrice()))));
        variantRadioButton.setChecked(checked);
        mVariantCode = variant.getCode();

        // The listener may be null; a click then still checks the RadioButton, but no one is told.
        getViewById(R.id.variant_radio_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStJudeRadioButtonSelected(variant);
                }
            }
        });
    }

    public String getVariantCode() {
        return mVariantCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_st_jude_variations_item_layout;
    }

    @Override
    public void onAfterViews() {

    }

    /**
     * Calling setChecked does not fire the click listener, so it causes no
     * onStJudeRadioButtonSelected callback.
     */
    public void setChecked(boolean checked) {
        RadioButton variantRadioButton = (RadioButton) getViewById(R.id.variant_radio_button);
        variantRadioButton.setChecked(checked);
    }

    public interface StJudeProductViewListener {
        void onStJudeRadioButtonSelected(Variant variant);
    }
}
