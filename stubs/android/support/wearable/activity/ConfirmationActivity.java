// Stand-in for android.support.wearable.activity.ConfirmationActivity (com.google.android.support:wearable, not
// served): shows its animation type's message for a moment, then finishes with RESULT_OK.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {
    public static final String EXTRA_ANIMATION_TYPE = "com.google.android.wearable.extra.ANIMATION_TYPE";
    public static final String EXTRA_MESSAGE = "com.google.android.wearable.extra.MESSAGE";
    public static final int OPEN_ON_PHONE_ANIMATION = 2;
    private static final long DURATION_MS = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the message text only, ignoring EXTRA_ANIMATION_TYPE; the library plays that
        // type's animation.
        TextView view = new TextView(this);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        view.setText(message != null ? message : "");
        setContentView(view);
        view.postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
        }, DURATION_MS);
    }
}
