/*
 * Handles a selection in one cooking-instruction spinner. It reads the line's key, looks up that
 * group's options in the map the container was bound with, takes the option at the selected
 * position, passes it to the container's listener and then calls dismiss on the spinner.
 */
package com.bralenor.product.builder.view;

import android.view.View;
import android.widget.AdapterView;

import com.bralenor.ecommerce.order.models.menu.CookingInstruction;

import java.util.List;
import java.util.Map;

class CookingInstructionsItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final CookingInstructionsContainerView containerView;
    final CookingInstructionsLineView lineView;
    final Map optionsMap;
    final ProductSpinner spinner;

    CookingInstructionsItemSelectedListener(CookingInstructionsContainerView containerView,
                                            CookingInstructionsLineView lineView, Map optionsMap, ProductSpinner spinner) {
        this.containerView = containerView;
        this.lineView = lineView;
        this.optionsMap = optionsMap;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String mKey = (String) lineView.getKey();
        // The raw Map needs these casts. The position matches this list because bind filled the
        // spinner names in the same order.
        List<CookingInstruction> optionsList = (List<CookingInstruction>) optionsMap.get(mKey);
        CookingInstruction optionName = optionsList.get(position);
        containerView.mCookingInstructionsListener.onInstructionSelected(optionName);
        spinner.dismiss();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


}
