/*
 * Lets the user turn cheese on or off and set its amount, either once for the whole product or
 * separately for each half, writing the choice into the bound ToppingOption's weight distribution
 * and reporting each change to a CheeseClickListener. Amounts are positions in the topping's list
 * of available weights: mMainIndex holds the side picked in the main radio group, and
 * mSecondaryIndex holds the opposite half when the cheese is split. onAfterViews finds the child
 * views and wires the tappable label and the four step buttons; bindView must come after it, and
 * it loads the saved state and wires the radio group. Checking a main radio button runs
 * setCheesePartSelected, which rebuilds the whole distribution, while the step buttons go through
 * updateIncrementDecrement, which changes one part in place.
 */
package com.bralenor.product.builder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.MenuHelper;
import com.bralenor.utils.ToppingUtil;
import com.bralenor.utils.ViewExtensionsKt;

/**
 * View for displaying the cheese options.
 */
public class CheeseView extends BaseLinearLayout implements RadioGroup.OnCheckedChangeListener,
    View.OnClickListener {
  public interface CheeseClickListener {

    /**
     * Callback to notify activities that we've changed the status of the cheese.
     * @param mCheese The current selected cheese.
     */
    void onCheeseStatusChanged(ToppingOption mCheese);
  }

  private static final String TAG = CheeseView.class.getSimpleName();
  /**
   * Passed to setBackgroundResource, where resource id 0 removes the background instead of loading
   * a drawable.
   */
  private static final int TRANSPARENT_BG = 0;
  /**
   * Marks an index with no selection; it equals what List.indexOf returns when a weight is absent.
   */
  private static final int DEFAULT_INDEX = -1;
  private RelativeLayout mMainLayout;
  private RelativeLayout mSecondaryLayout;
  private RadioGroup mMainRadioGroup;
  private RadioButton mMainRadioBtnLeft;
  private RadioButton mMainRadioBtnWhole;
  private RadioButton mMainRadioBtnRight;
  private ImageButton mMainDecrementBtn;
  private ImageButton mMainIncrementBtn;
  private TextView mTitleText;
  private TextView mTappableText;
  private TextView mMainQuantityText;
  private RadioGroup mSecRadioGroup;
  private RadioButton mSecRadioBtnLeft;
  private RadioButton mSecRadioBtnRight;
  private ImageButton mSecDecrementBtn;
  private ImageButton mSecIncrementBtn;
  private TextView mSecQuantityText;
  private ToppingOption mCheeseToppingOption;
  private Topping mCheeseTopping;
  private CheeseClickListener mCheeseClickListener;
  private OrderProduct mOrderProduct;
  /**
   * Position in the available-weights list for the side checked in the main radio group, or for
   * the whole product.
   */
  private int mMainIndex;
  /**
   * Position for the opposite half when the cheese is split; DEFAULT_INDEX while the cheese covers
   * the whole product.
   */
  private int mSecondaryIndex;

  public CheeseView(Context context) {
    super(context);
  }

  public CheeseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CheeseView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Sets the onClickListeners to this view components.
   */
  private void setListeners() {
    // Only the label and the step buttons are wired here; the radio group, the whole button and
    // this view's own click are wired in bindView.
    mTappableText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onStatusChanged();
      }
    });

    mMainDecrementBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mainDecrementButton();
      }
    });

    mMainIncrementBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mainIncrementButton();
      }
    });

    mSecDecrementBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        secDecrementButton();
      }
    });

    mSecIncrementBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        secIncrementButton();
      }
    });
  }

  /**
   * Called after all Views are inflated and setup. You can now safely reference any View member.
   */
  @Override
  protected void onAfterViews() {
    mTitleText = getViewById(R.id.title_cheese_text);
    mTappableText = getViewById(R.id.tappable_text);
    mMainLayout = getViewById(R.id.amount_cheese_layout);
    mSecondaryLayout = getViewById(R.id.second_amount_layout);
    mMainRadioGroup = getViewById(R.id.amount_cheese_radio_group);
    mMainRadioBtnLeft = getViewById(R.id.amount_cheese_left_radio_btn);
    mMainRadioBtnWhole = getViewById(R.id.amount_cheese_whole_radio_btn);
    mMainRadioBtnRight = getViewById(R.id.amount_cheese_right_radio_btn);
    mMainDecrementBtn = getViewById(R.id.amount_cheese_left_decrement_btn);
    mMainIncrementBtn = getViewById(R.id.amount_cheese_left_increment_btn);
    mMainQuantityText = getViewById(R.id.amount_cheese_quantity_text);
    mSecRadioGroup = getViewById(R.id.second_amount_cheese_radio_group);
    mSecRadioBtnLeft = getViewById(R.id.second_amount_cheese_left_radio_btn);
    mSecRadioBtnRight = getViewById(R.id.second_amount_cheese_right_radio_btn);
    mSecDecrementBtn = getViewById(R.id.second_amount_cheese_left_decrement_btn);
    mSecIncrementBtn = getViewById(R.id.second_amount_cheese_left_increment_btn);
    mSecQuantityText = getViewById(R.id.second_amount_cheese_quantity_text);

    ViewExtensionsKt.makeAccessible(mMainRadioGroup, mTitleText);
    ViewExtensionsKt.makeAccessible(mSecRadioGroup, mTitleText);

    // setListeners dereferences the views found above, so it has to come last.
    setListeners();
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    // The id passed is the newly checked button, and the isChecked guards rebuild the part only
    // when that button really is checked; clearCheck reports -1, which falls through to the
    // default branch.
    switch (i) {
      case R.id.amount_cheese_left_radio_btn:
        if (mMainRadioBtnLeft.isChecked()) {
          setCheesePartSelected(ToppingSide.LEFT);
        }
        break;
      case R.id.amount_cheese_right_radio_btn:
        if (mMainRadioBtnRight.isChecked()) {
          setCheesePartSelected(ToppingSide.RIGHT);
        }
        break;
      case R.id.amount_cheese_whole_radio_btn:
        if (mMainRadioBtnWhole.isChecked()) {
          setCheesePartSelected(ToppingSide.WHOLE);
        }
        break;
      default:
        break;
    }
  }

  /**************************************************************************
   * Public API
   **************************************************************************/
  /**
   * Binds the view.
   *
   * @param cheeseToppingOption Option with cheese topping information.
   * @param cheeseTopping       Topping with all available cheeses.
   */
  public void bindView(OrderProduct orderProduct, ToppingOption cheeseToppingOption,
                       Topping cheeseTopping, CheeseClickListener listener) {
    mOrderProduct = orderProduct;
    mCheeseToppingOption = cheeseToppingOption;
    mCheeseClickListener = listener;
    mCheeseTopping = cheeseTopping;
    mTitleText.setText(cheeseTopping.getName());
    // Reset so that a split selection starts the opposite half at the 1.0 weight, unless the saved
    // split below sets it.
    mSecondaryIndex = -1;
    mMainLayout.setVisibility(VISIBLE);
    setSelected(true);
    // The change listener is registered before the radio buttons are checked below, so those
    // setChecked calls run setCheesePartSelected and rebuild the distribution and labels for the
    // saved state.
    mMainRadioGroup.setOnCheckedChangeListener(this);


    // Not added: the view shows the add prompt, collapses both amount layouts and stores a zero
    // whole amount. Boolean.FALSE.equals sends a null result to the else branch, as if the cheese
    // were added.
    if (Boolean.FALSE.equals(ToppingUtil.isToppingAdded(mCheeseToppingOption))) {
      mTappableText.setText(R.string.add_cheese);
      mTappableText.setBackgroundResource(TRANSPARENT_BG);
      mMainRadioGroup.clearCheck();
      mMainLayout.setVisibility(GONE);
      mSecondaryLayout.setVisibility(GONE);
      ToppingUtil.setQuantityForPart(mCheeseToppingOption, ToppingSide.WHOLE, 0f);
      setSelected(false);
    } else {
      // Saved amounts are turned back into list positions with indexOf; a split keeps the left
      // amount as the main one and the right as the secondary, matching the LEFT branch of
      // setCheesePartSelected that checking the left button triggers.
      if (ToppingUtil.getPartWithQuantity(mCheeseToppingOption) == ToppingSide.WHOLE) {
        mMainIndex =
            mCheeseTopping.getOptionWeightAvailability()
                .indexOf(ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.WHOLE));
        mMainRadioBtnWhole.setChecked(true);
      } else {
        mMainIndex =
            mCheeseTopping.getOptionWeightAvailability()
                .indexOf(ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.LEFT));
        mSecondaryIndex =
            mCheeseTopping.getOptionWeightAvailability()
                .indexOf(ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.RIGHT));
        mMainRadioBtnLeft.setChecked(true);
      }
    }

    mMainRadioBtnWhole.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The change listener only fires on a change, so a whole button that is already checked
        // rebuilds the distribution here when it does not hold a whole amount yet.
        if (ToppingUtil.getPartWithQuantity(mCheeseToppingOption) != ToppingSide.WHOLE) {
          setCheesePartSelected(ToppingSide.WHOLE);
        }
      }
    });

    // Tapping anywhere on the view adds cheese only while the amount controls are hidden.
    setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (mMainLayout.getVisibility() != VISIBLE) {
      addCheeseNormal();
    }
  }

  /***************************************************************************
   * Private Methods
   ***************************************************************************/

  /**
   * Return the checked radio button.
   *
   * @return The {@link ToppingSide} of the checked radio button.
   */
  private ToppingSide getCheckedMainRadioBtn() {
    // No checked button (id -1) and the whole button both map to WHOLE.
    if (mMainRadioGroup.getCheckedRadioButtonId() == R.id.amount_cheese_left_radio_btn) {
      return ToppingSide.LEFT;
    } else if (mMainRadioGroup.getCheckedRadioButtonId() == R.id.amount_cheese_right_radio_btn) {
      return ToppingSide.RIGHT;
    }
    return ToppingSide.WHOLE;
  }

  private ToppingSide getCheckedSecondaryRadioBtn() {
    // Any id other than the secondary left button, including none, counts as RIGHT.
    return mSecRadioGroup.getCheckedRadioButtonId() == R.id.second_amount_cheese_left_radio_btn ?
        ToppingSide.LEFT : ToppingSide.RIGHT;
  }

  /**
   * Increments this topping amount and updates the topping info accordingly.
   *
   * @param index The index of available amount of this topping to be incremented.
   * @return The (incremented) amount.
   */
  private int incrementAmount(int index) {
    // Example: with four available weights and index 3, newIndex is 4 and is clamped to 3, so the
    // top amount cannot be passed.
    int newIndex = index + 1;
    if (newIndex >= mCheeseTopping.getOptionWeightAvailability().size()) {
      newIndex = mCheeseTopping.getOptionWeightAvailability().size() - 1;
    }

    // The order product is validated as it stands, before the new amount is written; any code
    // other than the valid one keeps the old index, so updateIncrementDecrement writes the same
    // amount back.
    MenuHelper menuHelper = new MenuHelper(getSession());
    if (!menuHelper.validateSidesOptionsQuantity(mOrderProduct)
        .equals("VALID_TOPPINGS_QUANTITY_CODE")) {
      // invalid quantity, keep the current amount
      LogUtil.d(TAG, "POSTING INVALID INCREMENT AMOUNT EVENT.");
      return index;
    }

    return newIndex;
  }

  /**
   * Modifies the amount of cheese for the main layout.
   */
  private void mainDecrementButton() {
    mMainIndex = decrementAmount(mMainIndex);
    updateIncrementDecrement(true);
  }

  /**
   * Modifies the amount of cheese for the main layout.
   */
  private void mainIncrementButton() {
    mMainIndex = incrementAmount(mMainIndex);
    updateIncrementDecrement(true);
  }

  /**
   * Sets the state of the cheese (ie. enabled, disabled).
   */
  private void onStatusChanged() {
    // The label text doubles as the on/off state. Showing add_cheese_only_whole means cheese is
    // on, so a tap removes it; showing add_cheese means it is off, so a tap adds it. Any other
    // text does nothing, and the comparison ignores case.
    if (StringUtil.equalsIgnoreCase(mTappableText.getText().toString(), getContext
        ().getString(R.string.add_cheese_only_whole))) {
      mTappableText.setText(R.string.add_cheese);
      mTappableText.setBackgroundResource(TRANSPARENT_BG);
      mMainRadioGroup.clearCheck();
      mMainLayout.setVisibility(GONE);
      mSecondaryLayout.setVisibility(GONE);
      setSelected(false);
      // Both indexes return to DEFAULT_INDEX and the distribution is emptied before a zero whole
      // amount is stored, so no half amount survives the removal.
      mMainIndex = DEFAULT_INDEX;
      mSecondaryIndex = DEFAULT_INDEX;
      mCheeseToppingOption.getWeightDistribution().clear();
      ToppingUtil.setQuantityForPart(mCheeseToppingOption, ToppingSide.WHOLE, 0f);
      if (mCheeseClickListener != null) {
        mCheeseClickListener.onCheeseStatusChanged(mCheeseToppingOption);
      }
    } else if (StringUtil.equalsIgnoreCase(mTappableText.getText().toString(), getContext
        ().getString(R.string.add_cheese))) {
      addCheeseNormal();
    }
  }

  /**
   * Adds the cheese with a normal amount on the whole pizza.
   */
  private void addCheeseNormal() {
    mTappableText.setText(R.string.add_cheese_only_whole);
    mTappableText.setBackgroundResource(R.drawable.tappable_background);
    mMainLayout.setVisibility(VISIBLE);
    setSelected(true);
    // The listener is not called here directly: checking the whole button fires onCheckedChanged,
    // and setCheesePartSelected then writes the whole amount and notifies.
    mMainIndex =
        mCheeseTopping.getOptionWeightAvailability().indexOf(1.0f);
    mMainRadioBtnWhole.setChecked(true);
  }

  /**
   * Decrements this topping amount and updates the topping info accordingly.
   *
   * @param index The index of available amount of this topping to be decremented.
   * @return The (decremented) amount.
   */
  private int decrementAmount(int index) {
    // Clamps at 0. For example, index 0 gives -1 and becomes 0, and DEFAULT_INDEX gives -2 and
    // also becomes 0. No menu validation is done on the way down.
    index = index - 1;
    if (index < 0) {
      index = 0;
    }
    return index;
  }

  /**
   * Modifies the amount of cheese for the secondary layout.
   */
  private void secDecrementButton() {
    mSecondaryIndex = decrementAmount(mSecondaryIndex);
    updateIncrementDecrement(false);
  }

  /**
   * Modifies the amount of cheese for the secondary layout.
   */
  private void secIncrementButton() {
    mSecondaryIndex = incrementAmount(mSecondaryIndex);
    updateIncrementDecrement(false);
  }

  /**
   * Sets the state of a part of the cheese (ie. left, right, whole).
   *
   * @param cheesePartLocation The part we want to select.
   */
  private void setCheesePartSelected(ToppingSide cheesePartLocation) {
    // WHOLE replaces the distribution with a single whole entry at mMainIndex and drops the
    // secondary half.
    if (cheesePartLocation == ToppingSide.WHOLE) {
      mSecondaryLayout.setVisibility(GONE);
      mSecondaryIndex = DEFAULT_INDEX;

      // When nothing is stored yet, as after addCheeseNormal where the whole amount is 0, the main
      // amount starts at the 1.0 weight. Otherwise the current mMainIndex is kept, which carries a
      // left or right amount over to the whole product.
      if (Boolean.FALSE.equals(ToppingUtil.isToppingAdded(mCheeseToppingOption))) {
        mMainIndex =
            mCheeseTopping.getOptionWeightAvailability().indexOf(1.0f);
      }
      mCheeseToppingOption.getWeightDistribution().clear();
      mCheeseToppingOption.getWeightDistribution().add(
          new WeightDistribution(cheesePartLocation, mCheeseTopping.getOptionWeightAvailability()
              .get(mMainIndex)));

      mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
          ToppingUtil.getQuantityForPart(mCheeseToppingOption, cheesePartLocation)));
      mMainIncrementBtn.setEnabled(mMainIndex < mCheeseTopping.getOptionWeightAvailability()
          .size() - 1);
      // Enabled for every index of 0 or above.
      mMainDecrementBtn.setEnabled(mMainIndex > DEFAULT_INDEX);
    } else {

      mSecondaryLayout.setVisibility(VISIBLE);
      mCheeseToppingOption.getWeightDistribution().clear();

      // A first switch from whole to a half starts the opposite half at the 1.0 weight; a later
      // switch between left and right keeps the current secondary amount.
      if (mSecondaryIndex == DEFAULT_INDEX) {
        mSecondaryIndex =
            mCheeseTopping.getOptionWeightAvailability().indexOf(1.0f);
      }

      // The main controls edit the side just checked and the secondary controls edit the other
      // side, so the secondary group is marked on the opposite button; no change listener is set
      // on that group, so checking it only moves the mark. Example: LEFT with mMainIndex 2 and
      // mSecondaryIndex 1 stores LEFT at weight[2] and RIGHT at weight[1].
      if (cheesePartLocation == ToppingSide.LEFT) {
        mSecRadioBtnRight.setChecked(true);
        mCheeseToppingOption.getWeightDistribution().clear();
        mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.LEFT,
            mCheeseTopping.getOptionWeightAvailability().get(mMainIndex)));
        mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.RIGHT,
            mCheeseTopping.getOptionWeightAvailability().get(mSecondaryIndex)));

        mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
            ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.LEFT)));
        mSecQuantityText.setText(ToppingUtil.getWeightName(getContext(),
            ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.RIGHT)));

      } else if (cheesePartLocation == ToppingSide.RIGHT) {
        mSecRadioBtnLeft.setChecked(true);
        mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.RIGHT,
            mCheeseTopping.getOptionWeightAvailability().get(mMainIndex)));
        mCheeseToppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.LEFT,
            mCheeseTopping.getOptionWeightAvailability().get(mSecondaryIndex)));

        mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
            ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.RIGHT)));
        mSecQuantityText.setText(ToppingUtil.getWeightName(getContext(),
            ToppingUtil.getQuantityForPart(mCheeseToppingOption, ToppingSide.LEFT)));
      }

      mMainIncrementBtn
          .setEnabled(mMainIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
      // Decrement stays enabled while the index is above the position of the 0 weight; if 0 is not
      // in the list, indexOf gives -1 and the button is enabled at every index.
      mMainDecrementBtn
          .setEnabled(mMainIndex > mCheeseTopping.getOptionWeightAvailability().indexOf(0f));

      mSecIncrementBtn
          .setEnabled(mSecondaryIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
      mSecDecrementBtn
          .setEnabled(mSecondaryIndex > mCheeseTopping.getOptionWeightAvailability().indexOf(0f));
    }

    // Both the whole and the split paths end by reporting the rebuilt option.
    if (mCheeseClickListener != null) {
      mCheeseClickListener.onCheeseStatusChanged(mCheeseToppingOption);
    }
  }

  /**
   * Updates the current views with the corresponding amount.
   *
   * @param isMainView Boolean indicating whether its the main view or the secondary.
   */
  private void updateIncrementDecrement(boolean isMainView) {
    // Unlike setCheesePartSelected, this overwrites only the amount for the side checked in the
    // given group and leaves the other entries of the distribution in place. Example: with the
    // main group on RIGHT and mMainIndex 3, only the RIGHT amount becomes weight[3].
    if (isMainView) {
      mMainIncrementBtn.setEnabled(mMainIndex < mCheeseTopping.getOptionWeightAvailability()
          .size() - 1);
      // Increment is disabled at the last index and decrement at index 0, matching the clamps in
      // incrementAmount and decrementAmount.
      mMainDecrementBtn.setEnabled(mMainIndex > 0);
      ToppingUtil.setQuantityForPart(mCheeseToppingOption, getCheckedMainRadioBtn(),
          mCheeseTopping.getOptionWeightAvailability().get(mMainIndex));
      mMainQuantityText.setText(ToppingUtil.getWeightName(getContext(),
          ToppingUtil.getQuantityForPart(mCheeseToppingOption,
              getCheckedMainRadioBtn())));
    } else {
      mSecIncrementBtn
          .setEnabled(mSecondaryIndex < mCheeseTopping.getOptionWeightAvailability().size() - 1);
      mSecDecrementBtn.setEnabled(mSecondaryIndex > 0);
      ToppingUtil.setQuantityForPart(mCheeseToppingOption, getCheckedSecondaryRadioBtn(),
          mCheeseTopping.getOptionWeightAvailability().get(mSecondaryIndex));
      mSecQuantityText.setText(ToppingUtil.getWeightName(getContext(),
          ToppingUtil.getQuantityForPart(mCheeseToppingOption, getCheckedSecondaryRadioBtn())));
    }

    if (mCheeseClickListener != null) {
      mCheeseClickListener.onCheeseStatusChanged(mCheeseToppingOption);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_cheese;
  }
}
