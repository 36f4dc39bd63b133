/*
 * Draws a short-lived burst of drawables that fly out from a point and fade away as particles. A
 * TimeAnimator, started during construction, calls tick with the total elapsed time on each frame.
 * tick advances every particle, drops the dead ones and may replace each one, then invalidates so
 * onDraw paints what is left. The emission point and offset come from the view's visible rect
 * after layout, and burstParticles moves the point, resets the rate and fills the list at once.
 * Detaching cancels the animator and clears the particles, and attaching starts it again.
 */
package com.bralenor.pizzapoints.view;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.vallerel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Particle Emitter
 */
public class PizzaFettiView extends View implements TimeAnimator.TimeListener {

  private PointF mEmissionPt;
  private float mEmissionRate;
  private float mMaxOffset;
  private TimeAnimator mAnimator;
  private long mCurrentTime;
  private List<Drawable> mDrawables;
  private List<P4PParticle> mParticles;
  private float mMaxVel = 12;
  private float mMinVel = 4;
  private long mMaxLifetime = 1_000;
  private long mMinLifetime = 300;
  private int mMaxParticles = 60;
  private float mEmissionRateDecay = 0.94f;

  public PizzaFettiView(final Context context) {
    super(context);
    init();
  }

  public PizzaFettiView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PizzaFettiView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Picks one random angle in [0, 2π), but x and y each draw their own magnitude between minMag
   * and maxMag before being scaled by the cosine or sine.
   */
  private PointF createRandomVector(final float minMag, final float maxMag) {
    final double tau = Math.PI * 2;
    final double radians = Math.random() * tau;
    return new PointF(((float) (Math.cos(radians) * (minMag + (maxMag - minMag) * ((float) Math.random())))),
        ((float) (Math.sin(radians) * (minMag + (maxMag - minMag) * ((float) Math.random())))));
  }

  private void emitParticle(long startTime) {
    // Lifetime falls between mMinLifetime and mMaxLifetime, so 300 to 1000 ms with the defaults.
    final long lifeTime = mMinLifetime + (long) (Math.random() * (mMaxLifetime - mMinLifetime));

    // The point stays null until the first layout pass or burstParticles, and until then nothing
    // is emitted.
    if (mEmissionPt == null) {
      return;
    }
    final PointF vel = createRandomVector(mMinVel, mMaxVel);
    final PointF pt = new PointF(mEmissionPt.x, mEmissionPt.y);
    Rect bounds = new Rect();
    getLocalVisibleRect(bounds);

    // Moves the start point toward the edge the particle heads for, by the share vel.x/mMaxVel of
    // the distance left. For example, with width 1000, x 500 and max velocity 12, a vel.x of 6
    // starts at 750 and a vel.x of -6 starts at 250.
    if (vel.x > 0) {
      pt.x += (bounds.width() - pt.x) * (vel.x / mMaxVel);
    } else {
      pt.x += pt.x * (vel.x / mMaxVel);
    }
    // Pushes the point further along the velocity by a random factor up to mMaxOffset. The shift
    // is vel times that factor, so it can be several times mMaxOffset in pixels.
    final float offsetDist = ((float) Math.random()) * mMaxOffset;
    pt.offset(vel.x * offsetDist, vel.y * offsetDist);
    // Math.random() is below 1, so the index stays in [0, size).
    final Drawable randomDrawable = mDrawables
        .get((int) Math.floor(Math.random() * mDrawables.size()));
    final P4PParticle par = new P4PParticle(randomDrawable);
    par.reset(pt, vel, lifeTime, startTime);
    mParticles.add(par);
  }

  private void init() {
    mParticles = new ArrayList<>();
    mDrawables = new ArrayList<>();
    mDrawables.add(getResources().getDrawable(R.drawable.dom_check_circle_regular));
    mDrawables.add(getResources().getDrawable(R.drawable.dom_cot3_order_confirmation));
    mDrawables.add(getResources().getDrawable(R.drawable.dom_dominos_rewards_blue_new));

    mEmissionRate = 1;
    mAnimator = new TimeAnimator();
    mAnimator.setTimeListener(this);
    mAnimator.start();
    Rect bounds = new Rect();

    // Runs on each global layout and re-centres the emission point on the visible rect. mMaxOffset
    // is set to a tenth of its width.
    getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      getLocalVisibleRect(bounds);
      mEmissionPt = new PointF(bounds.exactCenterX(), bounds.exactCenterY());
      mMaxOffset = 0.1f * bounds.width();
    });
    setUpMaxParticle();
  }

  private void setUpMaxParticle() {
    // Devices on API 23 or lower get a cap of 40. setMaxParticles can still change it later.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      mMaxParticles = 40;
    }
  }

  private void tick(final long currentTime) {
    // Dead particles are gathered first and removed afterwards, so the loop never changes the list
    // it is indexing.
    final List<P4PParticle> deadParticles = new ArrayList<>();
    for (int i = 0; i < mParticles.size(); ++i) {
      final P4PParticle par = mParticles.get(i);
      par.tick(currentTime);
      if (!par.isAlive()) {
        deadParticles.add(par);
      }
    }

    for (int i = 0; i < deadParticles.size(); ++i) {
      mParticles.remove(deadParticles.get(i));
      // Each removal allows at most one new particle, so tick never grows the list. Only
      // burstParticles adds many at once.
      if (((float) Math.random()) < mEmissionRate && mParticles.size() < mMaxParticles) {
        emitParticle(currentTime);
      }
    }

    // The chance of a replacement shrinks geometrically. With 0.94 it is about 0.54 after 10
    // frames and 0.045 after 50, so the burst thins out.
    mEmissionRate *= mEmissionRateDecay;
    mCurrentTime = currentTime;
    invalidate();
  }

  public void burstParticles(int width, int height) {
    // Integer division, so a width of 1001 gives a centre x of 500.
    mEmissionPt = new PointF(width / 2, height / 2);
    mEmissionRate = 1;
    mParticles.clear();
    for (int i = 0; i < mMaxParticles; ++i) {
      // Stamps the new particles with the last tick time so they follow the animator's clock.
      emitParticle(mCurrentTime);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (int i = 0; i < mParticles.size(); ++i) {
      mParticles.get(i).draw(canvas);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // init already started the animator, so it is only restarted after a detach has cancelled it.
    if (!mAnimator.isStarted()) {
      mAnimator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    mAnimator.cancel();
    // A restarted animator counts totalTime from zero again, so older particles would not match.
    mParticles.clear();
    mCurrentTime = 0;
    super.onDetachedFromWindow();
  }

  @Override
  public void onTimeUpdate(final TimeAnimator animation, long totalTime,
      long deltaTime) {
    // totalTime is the running clock that particles are ticked against. deltaTime is not read.
    tick(totalTime);
  }

  public void setEmissionRateDecay(float mEmissionRateDecay) {
    this.mEmissionRateDecay = mEmissionRateDecay;
  }

  /**
   * A lower cap does not remove live particles. It only limits replacements and the size of the
   * next burst.
   */
  public void setMaxParticles(int mMaxParticles) {
    this.mMaxParticles = mMaxParticles;
  }
}
