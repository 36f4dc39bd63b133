/*
 * Builds a donation upsell card whose description text depends on whether the order has savings,
 * and fills a radio group with one button for each offer whose price is positive. Each radio
 * button reports taps back through onRadioButtonSelected, which keeps mSelectedProductLine
 * current, and the add button passes that offer to the item listener. The first priced offer is
 * the default selection. The image name is chosen by locale.
 */
package com.bralenor.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.model.UpsellInfo;
import com.bralenor.utils.FormatUtil;
import com.bralenor.utils.ImageManagerCDN;
import com.vallerel.R;

import java.util.List;

public class UpsellStJudeItemView extends RelativeLayout implements UpsellStJudeRadioButtonView.UpsellStJudeRadioButtonListener {
    private static final String ENGLISH_IMAGE_NAME = "STJUDE";
    private static final String SPANISH_IMAGE_NAME = "STJUDE-es";
    /**
     * The offer the add button will send. It stays null until setupRadioButtons finds an offer
     * priced above 0, and stays null if none is found.
     */
    UpsellInfo mSelectedProductLine;

    public interface UpsellStJudeItemListener {
        void onAddDonationButtonClick(UpsellInfo selectedProductLine);
    }

    public UpsellStJudeItemView(final Context context, final UpsellStJudeItemListener upsellStJudeItemListener, List<UpsellInfo> products, double savings) {
        super(context);
        this.inflate(context, R.layout.view_upsell_st_jude, this);

        // Savings of 0 or less use the no-savings text. A positive value such as 2.5 is formatted
        // by FormatUtil into the savings string.
        if(savings > 0) {
            ((TextView) findViewById(R.id.upsell_item_tv_description)).setText(context.getString(R.string.st_jude_upsell_description_savings, FormatUtil.convertDoubleToDollarString(savings)));
        } else {
            ((TextView) findViewById(R.id.upsell_item_tv_description)).setText(R.string.st_jude_upsell_description_no_savings);
        }
        setupRadioButtons(products, context);

        this.findViewById(R.id.upsell_item_button_add_to_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(upsellStJudeItemListener != null) {
                    // Sends the offer that is current when the button is tapped, so a later radio
                    // change is reflected here.
                    upsellStJudeItemListener.onAddDonationButtonClick(mSelectedProductLine);
                }
            }
        });

        // A Spanish locale picks the "-es" image name. Every other locale gets the English one.
        ImageManagerCDN.INSTANCE.addStJudeUpsellImage(((ImageView)findViewById(R.id.upsell_item_iv_product_image)), (LocalizationUtil.isSpanishLocale() ? SPANISH_IMAGE_NAME : ENGLISH_IMAGE_NAME));
    }

    private void setupRadioButtons(List<UpsellInfo> productOptions, Context context) {
        RadioGroup rgRadioButtons = (RadioGroup) findViewById(R.id.upsell_rg_radio_button_container);

        for(UpsellInfo productOption : productOptions) {
            // Offers with a missing, unparsable or non-positive price get no button. For example,
            // prices "5", "abc" and "10" yield a $5 button (the default) and a $10 button.
            if(UpsellStJudeRadioButtonView.priceOf(productOption) > 0) {
                UpsellStJudeRadioButtonView radioButton;

                // The first product with a positive price becomes the default selection, matching
                // the first added child that is checked below.
                if(mSelectedProductLine == null) {
                    mSelectedProductLine = productOption;
                    radioButton = new UpsellStJudeRadioButtonView(context, this, productOption, true);
                } else {
                    radioButton = new UpsellStJudeRadioButtonView(context, this, productOption, false);
                }
                rgRadioButtons.addView(radioButton);
            }
        }
        if(rgRadioButtons.getChildCount() > 0) {
            // Checks the first added child through the group, so the visible selection matches
            // mSelectedProductLine. This is skipped when no button was added.
            rgRadioButtons.check(rgRadioButtons.getChildAt(0).getId());
        }

    }

    @Override
    public void onRadioButtonSelected(UpsellInfo selectedStJudeProduct) {
        // Called from a radio button's click listener. It replaces the offer the add button will
        // send.
        mSelectedProductLine = selectedStJudeProduct;
    }
}
