/*
 * Static helpers that call newer platform APIs. They cover typed Bundle and Intent extra reads,
 * text layout construction, line-break settings, editor bounds builders and back-callback
 * registration.
 */
package androidx.activity;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.bralenor.contactless.dto.DialogData;
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.model.UpsellInfo;

import java.io.Serializable;
import java.util.HashMap;

public abstract class s {

    public static Serializable A(Bundle bundle) {
        // The class-typed getSerializable and getParcelable overloads return null when the key is
        // missing or holds another type.
        return bundle.getSerializable("EXTRA_QTY_MAP", HashMap.class);
    }

    public static Object B(Bundle bundle) {
        return bundle.getParcelable("EXTRA", DialogData.class);
    }

    public static Serializable o(Intent intent) {
        return intent.getSerializableExtra("venmoInfo", VenmoInfo.class);
    }

    public static LineBreakConfig.Builder a() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics d(CharSequence charSequence,
                                         TextPaint textPaint,
                                         TextDirectionHeuristic textDir) {
        // Passing null metrics asks isBoring to allocate new ones. It returns null when the text
        // cannot use a single-line boring layout. The true argument enables fallback line spacing.
        return BoringLayout.isBoring(charSequence, textPaint, textDir, true, null);
    }

    public static BoringLayout e(CharSequence charSequence,
                                 TextPaint textPaint,
                                 int w,
                                 Layout.Alignment align,
                                 BoringLayout.Metrics metrics,
                                 boolean includePad,
                                 TextUtils.TruncateAt ellipsis,
                                 int ellipsizedWidth) {
        // The spacing multiplier 1 and extra spacing 0 keep natural line height. The trailing true
        // again enables fallback line spacing.
        return new BoringLayout(charSequence, textPaint, w, align, 1f, 0f,
                metrics, includePad, ellipsis, ellipsizedWidth, true);
    }

    public static Serializable p(Bundle bundle) {
        return bundle.getSerializable("EXTRA_COUPON", Coupon.class);
    }

    public static Object q(Bundle bundle) {
        return bundle.getParcelable("upsell_info", UpsellInfo.class);
    }

    public static void s(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static EditorBoundsInfo.Builder h() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable D(Bundle bundle) {
        return bundle.getSerializable("upsell-product", Product.class);
    }

    public static OnBackInvokedCallback k(Object target) {
        // The cast throws a ClassCastException unless target already implements
        // OnBackInvokedCallback.
        return (OnBackInvokedCallback) target;
    }

    public static void v(
            OnBackInvokedDispatcher onBackInvokedDispatcher,
            e0 callback) {
        // PRIORITY_OVERLAY puts this callback ahead of default-priority callbacks on the same
        // dispatcher.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
