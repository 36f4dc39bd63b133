// Stand-in for android.support.wearable.view.DelayedConfirmationView (com.google.android.support:wearable, not
// served): an ImageView that counts down its total time once started and then calls
// DelayedConfirmationListener.onTimerFinished; a tap calls onTimerSelected.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DelayedConfirmationView extends ImageView {
    private long mTotalTimeMs;
    private DelayedConfirmationListener mListener;
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.onTimerFinished(DelayedConfirmationView.this);
        }
    };

    public DelayedConfirmationView(Context context) {
        this(context, null);
    }

    public DelayedConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mListener != null) mListener.onTimerSelected(DelayedConfirmationView.this);
        });
    }

    public void setTotalTimeMs(long totalTimeMs) {
        mTotalTimeMs = totalTimeMs;
        removeCallbacks(mFinish);
    }

    public void setListener(DelayedConfirmationListener listener) {
        mListener = listener;
    }

    public void start() {
        removeCallbacks(mFinish);
        // Only posts the finish callback; the library's view also animates a progress ring around
        // the image over that time.
        if (mTotalTimeMs > 0) postDelayed(mFinish, mTotalTimeMs);
    }

    public interface DelayedConfirmationListener {
        void onTimerFinished(android.view.View view);

        void onTimerSelected(android.view.View view);
    }
}
