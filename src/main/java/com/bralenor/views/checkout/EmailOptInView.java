package com.bralenor.views.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;

/**
 * Email Opt In View shows a check box for opting in to emails.
 */
public class EmailOptInView extends BaseLinearLayout {

    /**
     * The email opt in check box
     */
    private CheckBox mEmailOptInCheckBox;

    /**
     * Instantiates a new email opt in view.
     *
     * @param context the context
     */
    public EmailOptInView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new email opt in view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public EmailOptInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gets the layout id.
     *
     * @return the layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_email_opt_in;
    }

    /**
     * Returns true if the email opt in check box is checked, false otherwise.
     *
     * @return true, if is checked
     */
    public boolean isChecked() {
        // Must be called after onAfterViews; before that the check box is null.
        return mEmailOptInCheckBox.isChecked();
    }

    /**
     * On after views.
     */
    @Override
    public void onAfterViews() {
        // The check box is looked up once after inflation, and isChecked reads this cached
        // reference.
        mEmailOptInCheckBox = getViewById(R.id.cbEmailOptIn);
    }
}
