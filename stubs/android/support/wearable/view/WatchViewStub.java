// Stand-in for android.support.wearable.view.WatchViewStub (com.google.android.support:wearable, not served):
// a FrameLayout that inflates its layout (the rectLayout/roundLayout attribute) when it is
// attached and then calls its OnLayoutInflatedListener; a stub with no layout calls the listener on itself.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {
    private int mLayoutId;
    private boolean mInflated;
    private OnLayoutInflatedListener mListener;

    public WatchViewStub(Context context) {
        this(context, null);
    }

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("rectLayout".equals(attrs.getAttributeName(i))) {
                    mLayoutId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mListener = listener;
        if (mInflated && listener != null) listener.onLayoutInflated(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInflated) return;
        mInflated = true;
        if (mLayoutId != 0) LayoutInflater.from(getContext()).inflate(mLayoutId, this, true);
        if (mListener != null) mListener.onLayoutInflated(this);
    }

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }
}
