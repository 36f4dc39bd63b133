/*
 * Provides a ten-digit keypad for entering a phone number on the watch. Each tap appends the
 * tapped view's tag, strips dashes and reformats the whole number through ExtrasUtil, so the
 * displayed text is always the formatted form. A text watcher shows the Go button only when the
 * display has exactly the maximum length. Go hands the displayed number to
 * FindOrderProgressActivity and closes the keypad.
 */
package com.bralenor.android.wear.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bralenor.android.wear.common.ExtrasUtil;
import com.vallerel.R;

public class NumberInputActivity extends BaseActivity {

  /**
   * Counts displayed characters, including any dashes the formatter inserts, not just digits.
   */
  private static final int MAX_INPUT_NUMBERS = 12;
  private TextView mNumberTextView;
  private ImageButton mNumberGoView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_number_input;
  }

  @Override
  protected void onAfterViews() {
    mNumberTextView = getViewById(R.id.numberTextView);
    mNumberGoView = getViewById(R.id.numberGoView);

    setNumberClickListener(R.id.numberItemTextView0);
    setNumberClickListener(R.id.numberItemTextView1);
    setNumberClickListener(R.id.numberItemTextView2);
    setNumberClickListener(R.id.numberItemTextView3);
    setNumberClickListener(R.id.numberItemTextView4);
    setNumberClickListener(R.id.numberItemTextView5);
    setNumberClickListener(R.id.numberItemTextView6);
    setNumberClickListener(R.id.numberItemTextView7);
    setNumberClickListener(R.id.numberItemTextView8);
    setNumberClickListener(R.id.numberItemTextView9);

    getViewById(R.id.numberBackSpaceView).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onNumberBackSpaceClicked();
      }
    });

    mNumberGoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onNumberGoClicked();
      }
    });

    mNumberTextView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        onAfterTextChange();
      }
    });
  }

  private void onNumberItemClick(View view) {
    // Each digit view's tag must be a String holding the digit to append; any other tag type fails
    // this cast.
    String tag = (String) view.getTag();
    String numbers = mNumberTextView.getText().toString();

    // Once the formatted text reaches the limit, further digit taps are ignored.
    if (mNumberTextView.length() < MAX_INPUT_NUMBERS) {
      numbers += tag;
      // Dashes are removed before reformatting so the formatter always works on bare digits and
      // never doubles up separators.
      numbers = ExtrasUtil.removeDashes(numbers);
      mNumberTextView.setText(ExtrasUtil.getFormattedPhoneNumber(numbers));
    }
  }

  private void onAfterTextChange() {
    // Go is shown only at exactly twelve characters; any shorter text, including after a
    // backspace, hides it again.
    if (mNumberTextView.length() == MAX_INPUT_NUMBERS) {
      mNumberGoView.setVisibility(View.VISIBLE);
    } else {
      mNumberGoView.setVisibility(View.INVISIBLE);
    }
  }

  private void onNumberBackSpaceClicked() {
    if (mNumberTextView.length() > 0) {

      String text = mNumberTextView.getText().toString();
      // Drops the last displayed character, then strips dashes and reformats, so the remaining
      // digits are laid out again from scratch.
      text = text.substring(0, text.length() - 1);

      text = ExtrasUtil.removeDashes(text);
      mNumberTextView.setText(ExtrasUtil.getFormattedPhoneNumber(text));
    }
  }

  private void onNumberGoClicked() {
    // Passes the formatted text, dashes included, as the phone number.
    startActivity(new FindOrderProgressActivity.IntentBuilder(this).phoneNumber(
        mNumberTextView.getText().toString()).build());

    // Finishing removes the keypad from the back stack, so returning from the progress screen does
    // not land here.
    finish();
  }

  private void setNumberClickListener(int id) {
    getViewById(id).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onNumberItemClick(view);
      }
    });
  }

}
