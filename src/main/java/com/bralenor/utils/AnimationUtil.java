/*
 * Runs view animations from resources: single plays, paired out-and-in transitions (slide left,
 * slide right, fade) and a punch-card flip. A paired transition starts the outgoing animation,
 * then attaches a listener to it. That listener shows and animates the incoming view as soon as
 * the outgoing animation starts, and hides the outgoing view only when it ends.
 */
package com.bralenor.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bralenor.R;

public class AnimationUtil {

    private AnimationUtil() {}

    public static void playAnimation(Context context, View sllidingView, int animationResId) {
        runSimpleAnimation(context, sllidingView, animationResId);
    }

    private static void runSimpleAnimation(Context context, View slidingView, int animation) {
        // loadAnimation throws Resources.NotFoundException if the id is not an animation resource.
        Animation slideAnimation = AnimationUtils.loadAnimation(context, animation);
        slidingView.startAnimation(slideAnimation);
    }

    private static void transitionAnimation(
            final Context context,
            final View slidingOutView,
            final View slidingInView,
            int slidingOutAnimation,
            final int slidingInAnimation) {
        runSimpleAnimation(context, slidingOutView, slidingOutAnimation);
        // The animation is read back only after runSimpleAnimation has started it, so the listener
        // attaches to that same instance rather than a null or stale one.
        Animation animation = slidingOutView.getAnimation();
        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The incoming view is made visible before its animation plays, so it is
                        // drawn during the transition.
                        slidingInView.setVisibility(View.VISIBLE);
                        // The outgoing view is disabled while it leaves so it takes no input. It
                        // is re-enabled in onAnimationEnd.
                        slidingOutView.setEnabled(false);
                        playAnimation(context, slidingInView, slidingInAnimation);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE takes the outgoing view out of layout, and re-enabling it
                        // afterwards leaves it usable if it is shown again.
                        slidingOutView.setVisibility(View.GONE);
                        slidingOutView.setEnabled(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
    }

    /**
     * The outgoing view slides out to the left while the incoming view slides in from the right.
     */
    public static void transitionToLeft(
            Context context, View slidingOutView, View slidingInView) {
        transitionAnimation(
                context,
                slidingOutView,
                slidingInView,
                R.anim.slide_out_left,
                R.anim.slide_in_right);
    }

    /**
     * Fades the current view out and the new one in, in the same place (the topping's side choice and its amount bar).
     */
    public static void fadeOutIn(Context context, View fadingOutView, View fadingInView) {
        transitionAnimation(
                context,
                fadingOutView,
                fadingInView,
                android.R.anim.fade_out,
                android.R.anim.fade_in);
    }

    /**
     * This mirrors transitionToLeft: the outgoing view leaves to the right and the incoming view
     * enters from the left.
     */
    public static void transitionToRight(
            Context context, View slidingOutView, View slidingInView) {
        transitionAnimation(
                context,
                slidingOutView,
                slidingInView,
                R.anim.slide_out_right,
                R.anim.slide_in_left);
    }

    /**
     * Pizza points tray: turns a punch card over, a half turn about its vertical axis; its back shows the expiration
     * date, its front the punch. {@code isFlipped} says the card shows its back now.
     */
    public static void flipPunchCard(View card, boolean isFlipped, View clickedView) {
        View front = card.findViewById(R.id.punch_card_image);
        View back = card.findViewById(R.id.expiration_date_view);
        // The card turns to 180 degrees when it is showing the front and back to 0 when it is
        // flipped, over 300 ms; the visibility swap below happens at once, not midway through the
        // turn.
        card.animate().rotationY(isFlipped ? 0f : 180f).setDuration(300).start();
        front.setVisibility(isFlipped ? View.VISIBLE : View.INVISIBLE);
        back.setVisibility(isFlipped ? View.INVISIBLE : View.VISIBLE);
        // The back is pre-rotated 180 degrees, so when the card sits at 180 the two turns cancel
        // and the back reads unmirrored.
        back.setRotationY(isFlipped ? 0f : 180f);
    }
}
