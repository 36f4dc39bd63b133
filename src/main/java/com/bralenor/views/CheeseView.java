/*
 * Shows a cheese topping control that switches between off and a normal amount, and lets the user
 * put cheese on the whole pizza or split it into left and right halves with separate amounts.
 * bindView stores the order product, the ToppingOption being edited, the Topping whose option
 * weight availability list supplies the allowed amounts, and a listener. It then restores the
 * on/off state and side from that option, relying on the child views found in onAfterViews.
 * Amounts are tracked as indexes into the weight availability list, and each change rewrites the
 * option's weight distribution and passes the whole option to the CheeseClickListener. Side
 * changes flow from the main radio group's change listener into setCheesePartSelected, while the
 * plus and minus buttons flow into updateIncrementDecrement.
 */
package com.bralenor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.MenuHelper;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.ToppingUtil;

public class CheeseView extends BaseLinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Passed to setBackgroundResource; a resource id of 0 removes the background, which is how the
     * off state is drawn.
     */
    private static final int TRANSPARENT_BG = 0;
    /**
     * Means no amount is chosen; List.indexOf also returns -1 when a weight is not in the
     * availability list.
     */
    private static final int DEFAULT_INDEX = -1;
    private static final String TAG = CheeseView.class.getSimpleName();
    private TextView mTitleText;
    private TextView mTappableText;
    private RelativeLayout mMainLayout;
    private RelativeLayout mSecondaryLayout;
    private RadioGroup mMainRadioGroup;
    private RadioButton mMainRadioBtnLeft;
    private RadioButton mMainRadioBtnWhole;
    private RadioButton mMainRadioBtnRight;
    private ImageButton mMainDecrementBtn;
    private ImageButton mMainIncrementBtn;
    private TextView mMainQuantityText;
    private RadioGroup mSecRadioGroup;
    private RadioButton mSecRadioBtnLeft;
    private RadioButton mSecRadioBtnRight;
    private ImageButton mSecDecrementBtn;
    private ImageButton mSecIncrementBtn;
    private TextView mSecQuantityText;
    /**
     * Supplies the title and the ordered list of allowed weights; every index in this class is a
     * position in getOptionWeightAvailability().
     */
    private Topping mCheeseTopping;
    /**
     * Only used to validate side quantities through MenuHelper when an amount is increased.
     */
    private OrderProduct mOrderProduct;
    /**
     * Index of the amount for the side picked in the main radio group, which is whole, left or
     * right.
     */
    private int mMainIndex;
    /**
     * Index of the amount for the opposite half while the cheese is split; reset to -1 when the
     * pizza goes back to whole or cheese is turned off.
     */
    private int mSecondaryIndex;
    /**
     * Edited in place: its weight distribution list is cleared and refilled on each side change,
     * and the same object is handed to the listener.
     */
    private ToppingOption mCheeseToppingOption;
    private CheeseClickListener mCheeseClickListener;

    public CheeseView(Context context) {
        super(context);
    }

    public CheeseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheeseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cheese_view;
    }

    /**
     * Moves one step up the weight list, clamped to the last index; with four weights, index 3
     * stays 3. The step is kept only when MenuHelper returns VALID_TOPPINGS_QUANTITY_CODE for the
     * order product, checked before the new weight is written to the option. Any other result
     * returns the amount unchanged.
     */
    private int incrementAmount(int amount) {
        int inc = amount + 1;
        if (inc >= mCheeseTopping.getOptionWeightAvailability().size()) {
            inc = mCheeseTopping.getOptionWeightAvailability().size() - 1;
        }

        String result = new MenuHelper(getSession()).validateSidesOptionsQuantity(mOrderProduct);
        if (result.equals("VALID_TOPPINGS_QUANTITY_CODE")) {
            return inc;
        } else {
            BuildConfigUtil.isDebugMode();
        }
        return amount;
    }

    /**
     * Moves one step down, floored at 0, so index 0 stays 0 and -1 also becomes 0.
     */
    private int decrementAmount(int amount) {
        int dec = amount - 1;
        return dec < 0.0f ? 0 : dec;
    }

    private void addCheeseNormal() {
        mTappableText.setText(R.string.cheese_normal);
        mTappableText.setBackgroundResource(R.drawable.light_gray_rounded_border);
        mMainLayout.setVisibility(View.VISIBLE);
        setSelected(true);
        mMainIndex = mCheeseTopping.getOptionWeightAvailability().indexOf(1.0f);
        // This comes after mMainIndex is set because checking the button fires onCheckedChanged,
        // which builds the whole-pizza distribution from mMainIndex.
        mMainRadioBtnWhole.setChecked(true);
    }

    /**
     * The whole button and no checked button at all (after clearCheck) both map to WHOLE.
     */
    private ToppingSide getCheckedMainRadioBtn() {

        if (mMainRadioGroup.getCheckedRadioButtonId() == R.id.radio_left) {
            return ToppingSide.LEFT;
        } else if (mMainRadioGroup.getCheckedRadioButtonId() == R.id.radio_right) {
            return ToppingSide.RIGHT;
        } else {
            return ToppingSide.WHOLE;
        }
    }

    /**
     * Only the quarter-left button maps to LEFT; every other state, including no check, maps to
     * RIGHT.
     */
    private ToppingSide getCheckedSecondaryRadioBtn() {
        if (mSecRadioGroup.getCheckedRadioButtonId() == R.id.radio_btn_quarter_left) {
            return ToppingSide.LEFT;
        } else {
            return ToppingSide.RIGHT;
        }
    }

    /**
     * Each of the four button handlers changes one index and then lets updateIncrementDecrement
     * write the weight and refresh the buttons; true picks the main side and false picks the
     * secondary side.
     */
    private void mainIncrementButton() {
        mMainIndex = incrementAmount(mMainIndex);
        updateIncrementDecrement(true);
    }

    private void mainDecrementButton() {
        mMainIndex = decrementAmount(mMainIndex);
        updateIncrementDecrement(true);
    }

    private void secIncrementButton() {
        mSecondaryIndex = incrementAmount(mSecondaryIndex);
        updateIncrementDecrement(false);
    }

    private void secDecrementButton() {
        mSecondaryIndex = decrementAmount(mSecondaryIndex);
        updateIncrementDecrement(false);
    }

    /**
     * Toggles on the tappable text's current label, compared to the normal and off strings while
     * ignoring case; a label matching neither does nothing. Turning off hides both layouts, resets
     * both indexes to -1, and clears the distribution and sets a whole quantity of 0 before
     * telling the listener. Turning on goes through addCheeseNormal, which reports through the
     * radio change it triggers.
     */
    private void onStatusChanged() {
        if (StringUtil.equalsIgnoreCase(mTappableText.getText()
                                                     .toString(), getContext().getString(R.string.cheese_normal))) {
            mTappableText.setText(R.string.cheese_off);
            mTappableText.setBackgroundResource(TRANSPARENT_BG);
            // clearCheck fires onCheckedChanged with -1, which matches no case there, so no
            // distribution is rebuilt. It also unchecks whole, so checking whole in
            // addCheeseNormal later counts as a change.
            mMainRadioGroup.clearCheck();
            mMainLayout.setVisibility(View.GONE);
            mSecondaryLayout.setVisibility(View.GONE);
            setSelected(false);
            mMainIndex = DEFAULT_INDEX;
            mSecondaryIndex = DEFAULT_INDEX;
            mCheeseToppingOption.getWeightDistribution().clear();
            ToppingUtil.setQuantityForPart(mCheeseToppingOption, ToppingSide.WHOLE, 0.0f);

            if (mCheeseClickListener != null) {
                mCheeseClickListener.onCheeseStatusChanged(mCheeseToppingOption);
            }
        } else if (StringUtil.equalsIgnoreCase(mTappableText.getText()
                                                            .toString(), getContext().getString(R.string.cheese_off))) {
            addCheeseNormal();
        }
    }

    /**
     * Rebuilds the option's weight distribution for the chosen side from the two indexes,
     * refreshes the labels and plus/minus buttons, then notifies the listener. For WHOLE, the
     * split amount is dropped and the main amount falls back to the 1.0 weight if no cheese is
     * added yet. For LEFT or RIGHT, the chosen side gets the main amount and the opposite side
     * gets the secondary amount, which starts at 1.0 the first time the pizza is split.
     */
    private void setCheesePartSelected(ToppingSide cheesePartSelected) {
        if (cheesePartSelected == ToppingSide.WHOLE) {
            mSecondaryLayout.setVisibility(View.GONE);
            mSecondaryIndex = -1;
            if (!ToppingUtil.isToppingAdded(mCheeseToppingOption)) {
                // isToppingAdded reads the distribution before it is cleared below, so an amount
                // already set on a half carries over to the whole pizza.
                mMainIndex = mCheeseTopping.getOptionWeightAvailability().indexOf(1.0f);
            }
            mCheeseToppingOption.getWeightDistribution().clear();
            mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.WHOLE, getCheeseToppingOptionQuantity(mMainIndex)));
            mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                                ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                               ToppingSide.WHOLE)));
            mMainIncrementBtn.setEnabled(mMainIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
            // In this branch minus is enabled for every index from 0 up.
            mMainDecrementBtn.setEnabled(mMainIndex > -1);

        } else {
            mSecondaryLayout.setVisibility(View.VISIBLE);
            mCheeseToppingOption.getWeightDistribution().clear();
            // On the first split after whole or off, the opposite half starts at the 1.0 weight;
            // for example, the list [0.0, 0.5, 1.0, 1.5] gives index 2.
            if (mSecondaryIndex == (DEFAULT_INDEX)) {
                mSecondaryIndex = mCheeseTopping.getOptionWeightAvailability().indexOf(1.0f);
            }

            //The selected side is stored first, the opposite side second.
            if (cheesePartSelected == ToppingSide.LEFT) {
                // Checking the opposite secondary button makes getCheckedSecondaryRadioBtn return
                // RIGHT, so later secondary plus/minus clicks write to the right half.
                mSecRadioBtnRight.setChecked(true);
                mCheeseToppingOption.getWeightDistribution().clear();
                mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.LEFT,
                                                                                        getCheeseToppingOptionQuantity(
                                                                                                mMainIndex)));
                mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.RIGHT,
                                                                                        getCheeseToppingOptionQuantity(
                                                                                                mSecondaryIndex)));

                mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                                    ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                                   ToppingSide.LEFT)));
                mSecQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                                   ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                                  ToppingSide.RIGHT)));
            } else if (cheesePartSelected == ToppingSide.RIGHT) {
                // Mirror of the left case: the secondary group points at the left half. The list
                // was already cleared above before these two entries are added.
                mSecRadioBtnLeft.setChecked(true);
                mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.RIGHT,
                                                                                        getCheeseToppingOptionQuantity(
                                                                                                mMainIndex)));
                mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.LEFT,
                                                                                        getCheeseToppingOptionQuantity(
                                                                                                mSecondaryIndex)));
                mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                                    ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                                   ToppingSide.RIGHT)));
                mSecQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                                   ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                                  ToppingSide.LEFT)));
            }

            // Minus is enabled only above the position of weight 0; with [0.0, 0.5, 1.0, 1.5],
            // index 1 can step down and index 0 cannot. If 0.0 is not in the list, indexOf gives
            // -1 and minus stays enabled at index 0.
            mMainIncrementBtn.setEnabled(mMainIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
            mMainDecrementBtn.setEnabled(mMainIndex > mCheeseTopping.getOptionWeightAvailability().indexOf(0.0f));

            mSecIncrementBtn.setEnabled(mSecondaryIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
            mSecDecrementBtn.setEnabled(mSecondaryIndex > mCheeseTopping.getOptionWeightAvailability().indexOf(0.0f));
        }

        // Every path, whole or split, reports the rebuilt option.
        if (mCheeseClickListener != null) {
            mCheeseClickListener.onCheeseStatusChanged(mCheeseToppingOption);
        }
    }

    /**
     * The index must lie inside the availability list; -1 or an index past the end makes List.get
     * throw IndexOutOfBoundsException.
     */
    private Float getCheeseToppingOptionQuantity(int index) {
        return mCheeseTopping.getOptionWeightAvailability().get(index);
    }

    /**
     * Applies one side's current index after a plus or minus click. It refreshes that side's
     * buttons, writes the weight through ToppingUtil to the side returned by the matching radio
     * group, shows the weight's name, and notifies the listener. Here minus greys out at index 0,
     * and plus greys out at the last index, for example index 3 of four weights.
     */
    private void updateIncrementDecrement(boolean isMainIncrementDecrement) {
        if (isMainIncrementDecrement) {
            mMainIncrementBtn.setEnabled(mMainIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
            mMainDecrementBtn.setEnabled(mMainIndex > 0.0f);
            ToppingUtil.setQuantityForPart(mCheeseToppingOption,
                                           getCheckedMainRadioBtn(),
                                           getCheeseToppingOptionQuantity(mMainIndex));
            mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                                ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                               getCheckedMainRadioBtn())));
        } else {
            mSecIncrementBtn.setEnabled(mSecondaryIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
            mSecDecrementBtn.setEnabled(mSecondaryIndex > 0.0f);
            ToppingUtil.setQuantityForPart(mCheeseToppingOption,
                                           getCheckedSecondaryRadioBtn(),
                                           getCheeseToppingOptionQuantity(mSecondaryIndex));
            mSecQuantityText.setText(ToppingUtil.getWeightName(getContext(),
                                                               ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                              getCheckedSecondaryRadioBtn())));
        }
        if (mCheeseClickListener != null) {
            mCheeseClickListener.onCheeseStatusChanged(mCheeseToppingOption);
        }
    }

    /**
     * Stores the inputs, then restores state from the option. With no cheese added, it shows the
     * off state and sets a whole quantity of 0; otherwise it recovers the indexes by looking up
     * each stored weight in the availability list. The radio change listener is attached before
     * restoring, so checking a button here runs setCheesePartSelected and notifies the listener
     * during binding.
     */
    public void bindView(OrderProduct orderProduct,
                         ToppingOption cheeseToppingOption,
                         Topping topping,
                         CheeseClickListener cheeseClickListener) {
        mOrderProduct = orderProduct;
        mCheeseToppingOption = cheeseToppingOption;
        mCheeseClickListener = cheeseClickListener;
        mCheeseTopping = topping;

        mTitleText.setText(mCheeseTopping.getName());
        // Reset so that a later first split picks the 1.0 default, unless a split is restored
        // below.
        mSecondaryIndex = DEFAULT_INDEX;

        // The on state is shown first and undone just below when no cheese is added.
        mMainLayout.setVisibility(View.VISIBLE);
        setSelected(true);

        mMainRadioGroup.setOnCheckedChangeListener(this);

        if (!ToppingUtil.isToppingAdded(mCheeseToppingOption)) {
            mTappableText.setText(R.string.cheese_off);
            mTappableText.setBackgroundResource(TRANSPARENT_BG);
            mMainRadioGroup.clearCheck();
            mMainLayout.setVisibility(View.GONE);
            mSecondaryLayout.setVisibility(View.GONE);
            ToppingUtil.setQuantityForPart(mCheeseToppingOption, ToppingSide.WHOLE, 0.0f);
            setSelected(false);
        } else {
            // A split is always restored with left as the main side and right as the secondary
            // one, whichever half was picked first.
            if (ToppingUtil.getPartWithQuantity(mCheeseToppingOption) == ToppingSide.WHOLE) {
                mMainIndex = mCheeseTopping.getOptionWeightAvailability()
                                           .indexOf(ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                   ToppingSide.WHOLE));
                // Checking fires onCheckedChanged, which rebuilds the distribution from the index
                // just set, but only if whole was not already checked.
                mMainRadioBtnWhole.setChecked(true);
            } else {
                mMainIndex = mCheeseTopping.getOptionWeightAvailability()
                                           .indexOf(ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                   ToppingSide.LEFT));

                mSecondaryIndex = mCheeseTopping.getOptionWeightAvailability()
                                                .indexOf(ToppingUtil.getQuantityForPart(mCheeseToppingOption,
                                                                                        ToppingSide.RIGHT));
                // Because mSecondaryIndex is already set, setCheesePartSelected keeps the restored
                // right amount instead of the 1.0 default.
                mMainRadioBtnLeft.setChecked(true);
            }
        }
        // Clicking whole rebuilds the distribution when it does not already hold a whole amount,
        // because the change listener only fires on a change.
        mMainRadioBtnWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToppingUtil.getPartWithQuantity(mCheeseToppingOption) != ToppingSide.WHOLE) {
                    setCheesePartSelected(ToppingSide.WHOLE);
                }
            }
        });
        // A tap anywhere on the view turns cheese on while the main layout is hidden; see onClick.
        setOnClickListener(this);
    }

    /**
     * Finds every child view by id and wires the tappable text and the plus/minus buttons; those
     * handlers use mCheeseTopping and mCheeseToppingOption, which are set only by bindView.
     */
    @Override
    protected void onAfterViews() {
        mTitleText = (TextView) getViewById(R.id.cheese_title);
        mTappableText = (TextView) getViewById(R.id.cheese_off);
        mMainLayout = (RelativeLayout) getViewById(R.id.normal);
        mSecondaryLayout = (RelativeLayout) getViewById(R.id.indicator);
        mMainRadioGroup = (RadioGroup) getViewById(R.id.left_right_radio_group);
        mMainRadioBtnLeft = (RadioButton) getViewById(R.id.radio_left);
        mMainRadioBtnWhole = (RadioButton) getViewById(R.id.radio_whole);
        mMainRadioBtnRight = (RadioButton) getViewById(R.id.radio_right);
        mMainDecrementBtn = (ImageButton) getViewById(R.id.btnMin);
        mMainIncrementBtn = (ImageButton) getViewById(R.id.btnAdd);
        mMainQuantityText = (TextView) getViewById(R.id.text_qty);
        mSecRadioGroup = (RadioGroup) getViewById(R.id.quarter_radio_group);
        mSecRadioBtnLeft = (RadioButton) getViewById(R.id.radio_btn_quarter_left);
        mSecRadioBtnRight = (RadioButton) getViewById(R.id.radio_btn_quarter_right);
        mSecDecrementBtn = (ImageButton) getViewById(R.id.btnQuarterMin);
        mSecIncrementBtn = (ImageButton) getViewById(R.id.btnQuarterAdd);
        mSecQuantityText = (TextView) getViewById(R.id.text_quarter_qty);
        setListeners();
    }

    private void setListeners() {
        mTappableText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStatusChanged();
            }
        });
        mMainDecrementBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mainDecrementButton();
            }
        });

        mMainIncrementBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mainIncrementButton();
            }
        });

        mSecDecrementBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                secDecrementButton();
            }
        });

        mSecIncrementBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                secIncrementButton();
            }
        });
    }

    /**
     * Handles the main radio group only. The -1 sent by clearCheck matches no case, and each case
     * also checks that its own button is the checked one before rebuilding the distribution.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_left:
                if (mMainRadioBtnLeft.isChecked()) {
                    setCheesePartSelected(ToppingSide.LEFT);
                }
                break;
            case R.id.radio_whole:
                if (mMainRadioBtnWhole.isChecked()) {
                    setCheesePartSelected(ToppingSide.WHOLE);
                }
                break;
            case R.id.radio_right:
                if (mMainRadioBtnRight.isChecked()) {
                    setCheesePartSelected(ToppingSide.RIGHT);
                }
                break;
        }
    }

    /**
     * Turns cheese on only while the main layout is hidden; once it is shown, taps on the view do
     * nothing here.
     */
    @Override
    public void onClick(View v) {
        if (mMainLayout.getVisibility() != View.VISIBLE) {
            addCheeseNormal();
        }
    }

    /**
     * Receives the edited ToppingOption after each off, side or amount change, and after turning
     * on through the side change that addCheeseNormal triggers.
     */
    public interface CheeseClickListener {
        void onCheeseStatusChanged(ToppingOption cheeseToppingOption);
    }
}
