/*
 * A radio button for one donation offer, labelled with the offer's price truncated to whole
 * dollars, that hands its offer to a listener when tapped. priceOf is shared with the item view,
 * which uses it to decide which offers get a button at all.
 */
package com.bralenor.views;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;

import com.bralenor.model.UpsellInfo;
import com.vallerel.R;

public class UpsellStJudeRadioButtonView extends RadioButton {

    public interface UpsellStJudeRadioButtonListener {
        void onRadioButtonSelected(UpsellInfo productLine);
    }

    public UpsellStJudeRadioButtonView(final Context context, final UpsellStJudeRadioButtonListener upsellStJudeRadioButtonListener,
                                           final UpsellInfo stJudeProduct, boolean isChecked) {
        super(context);
        this.inflate(context, R.layout.view_upsell_st_jude_radio_button, null);
        // The int cast drops any cents, so a price of "5.75" is shown through the dollar_sign
        // string as 5.
        this.setText(context.getString(R.string.dollar_sign, String.valueOf((int) priceOf(stJudeProduct))));
        this.setTextColor(ContextCompat.getColor(context, R.color.dominos_blue));
        // Starts unchecked. The containing RadioGroup's check call sets which button appears
        // selected.
        this.setChecked(false);

        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(upsellStJudeRadioButtonListener != null) {
                    upsellStJudeRadioButtonListener.onRadioButtonSelected(stJudeProduct);
                }
            }
        });

    }

    /** The donation's amount (the offer's price text); 0 when it has none. */
    static double priceOf(UpsellInfo upsellInfo) {
        try {
            // Surrounding whitespace is trimmed first, so " 5 " parses to 5.0. A null or
            // unparsable price yields 0, which callers treat as "no button".
            return upsellInfo.getPrice() == null ? 0 : Double.parseDouble(upsellInfo.getPrice().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
