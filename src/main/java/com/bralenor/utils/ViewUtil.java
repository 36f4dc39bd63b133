package com.bralenor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * View helpers the older screens share (maps, tabs, dialogs, card expiry pickers); the Kotlin
 * extensions of the same file name are in ViewUtil.kt (ViewUtilKt).
 */
public final class ViewUtil {
    /** Years offered for a card's expiry, this year first. */
    private static final int CREDIT_CARD_YEARS = 11;

    private ViewUtil() {
    }

    /**
     * Moves (moveCamera true) or animates the map's camera; a bounds update needs the map's size,
     * so it waits until the map's container is laid out.
     */
    public static void safelyUpdateCamera(final GoogleMap googleMap, final View mapContainer, final boolean moveCamera,
                                          final CameraUpdate cameraUpdate) {
        if (googleMap == null) {
            return;
        }
        if (mapContainer == null || (mapContainer.getWidth() > 0 && mapContainer.getHeight() > 0)) {
            updateCamera(googleMap, moveCamera, cameraUpdate);
            return;
        }
        mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mapContainer.getWidth() > 0 && mapContainer.getHeight() > 0) {
                    mapContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateCamera(googleMap, moveCamera, cameraUpdate);
                }
            }
        });
    }

    private static void updateCamera(GoogleMap googleMap, boolean moveCamera, CameraUpdate cameraUpdate) {
        if (moveCamera) {
            googleMap.moveCamera(cameraUpdate);
        } else {
            googleMap.animateCamera(cameraUpdate);
        }
    }

    /** Padding around map bounds: a tenth of the container's smaller side, so markers stay off the edges. */
    public static int getMapFragmentPadding(View mapContainer) {
        if (mapContainer == null) {
            return 0;
        }
        return Math.min(mapContainer.getWidth(), mapContainer.getHeight()) / 10;
    }

    /** A thin grey line between the tabs of the tab layout. */
    public static void addDividerToTabs(TabLayout tabLayout) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof LinearLayout) {
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(Color.LTGRAY);
            divider.setSize(dp(tabLayout.getContext(), 1), 1);
            LinearLayout strip = (LinearLayout) tabStrip;
            strip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            strip.setDividerDrawable(divider);
            strip.setDividerPadding(dp(tabLayout.getContext(), 10));
        }
    }

    public static void displayWarningToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The older dialogs are drawn on a see-through window as wide as the screen allows. */
    public static void setDialogStyle(Activity activity, Dialog dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Index of the month (e.g. "3" or "03") in the month entries (credit_card_months, numbered from 1); 0 when absent. */
    public static int getMonthIndex(String month, String[] months) {
        if (month == null || months == null) {
            return 0;
        }
        for (int i = 0; i < months.length; i++) {
            String entry = months[i].trim();
            if (entry.equals(month) || (isNumber(entry) && isNumber(month) && Integer.parseInt(entry) == Integer.parseInt(month))) {
                return i;
            }
        }
        return 0;
    }

    private static boolean isNumber(String value) {
        return value.matches("\\d{1,2}");
    }

    /** The years a card can expire in, this year first ("2026", "2027" ...). */
    public static List<String> getCreditCardYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = 0; i < CREDIT_CARD_YEARS; i++) {
            years.add(String.valueOf(year + i));
        }
        return years;
    }

    /** Width over height of a resolution such as "1920x1080" or "16:9"; 1 when it cannot be read. */
    public static float getAspectRatio(String resolution) {
        String[] parts = resolution == null ? new String[0] : resolution.trim().split("[^0-9.]+");
        if (parts.length == 2) {
            try {
                float width = Float.parseFloat(parts[0]);
                float height = Float.parseFloat(parts[1]);
                if (width > 0 && height > 0) {
                    return width / height;
                }
            } catch (NumberFormatException ignored) {
                // falls through to the square ratio
            }
        }
        return 1f;
    }

    /** Shows the view, growing from no height to its own. */
    public static void expandView(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /** Hides the view, shrinking it to no height. */
    public static void collapseView(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.start();
    }

    /** A map marker from a vector drawable; null when the drawable cannot be read. */
    public static BitmapDescriptor convertVectorToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** The cart's added rows (the coke upsell line) get the divider margin of the cart's own rows. */
    public static void cartScreenAddDividerMargin(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(view.getContext(), 8);
        view.setLayoutParams(params);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
