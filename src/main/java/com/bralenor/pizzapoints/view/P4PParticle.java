package com.bralenor.pizzapoints.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;


/**
 * A class that represents a particle that will fly out from its initial position.
 */
public class P4PParticle {

	// The scale at which this particle will start.
	private float mStartScale = 0.5f;
	// The drawable used by this particle.
	private Drawable mDrawable;
	// The target size of the particle.
	private int mSize = 200;
	private PointF mPos;
	private PointF mVel;
	private PointF mScale;
	private float mRotation;
	private long mLifetime;
	private long mStartTime;
	private long mCurrentTime;
	private Matrix mMatrix;

	/**
	 * Constructor.
	 *
	 * @param pDrawable The drawable that will represent this particle.
	 */
	public P4PParticle(Drawable pDrawable) {
		// Initialize the drawable.
		this.mDrawable = pDrawable;
		// Bounds are centred on the origin, so the matrix translation places the particle's centre
		// at mPos.
		this.mDrawable.setBounds(new Rect(-this.mSize / 2, -this.mSize / 2, this.mSize / 2, this.mSize / 2));
		// Initialize the velocity.
		this.mVel = new PointF();
		// Initialize the matrix.
		this.mMatrix = new Matrix();
	}

	/**
	 * For the last 30% of the lifetime a growing hole is cut from the centre; at t = 0.85 the
	 * radius is half of maxRadius, and at t = 1 the whole drawable is gone.
	 */
	public void draw(Canvas pCanvas) {
		Path circle = new Path();
		Rect bounds = this.mDrawable.getBounds();
		float halfLife = 0.7f;
		// Divides by mLifetime, so reset must be called with a non-zero lifetime before draw or
		// tick.
		float t = (float) this.mCurrentTime / (float) this.mLifetime;
		if (t > halfLife) {
			float maxRadius = bounds.width() / 2;
			float radius = ((t - halfLife) / (1f - halfLife)) * maxRadius;
			circle.addCircle(0f, 0f, Math.min(maxRadius, radius), Path.Direction.CCW);
		}
		pCanvas.save();
		pCanvas.setMatrix(getMatrix());
		pCanvas.clipPath(circle, Region.Op.DIFFERENCE);
		this.mDrawable.draw(pCanvas);
		pCanvas.restore();
	}

	public Matrix getMatrix() {
		Matrix matrix = new Matrix();
		matrix.postTranslate(this.mPos.x, this.mPos.y);
		// Rotation and scale pivot on mPos so the particle turns and grows in place after the
		// translation.
		matrix.postRotate(this.mRotation, this.mPos.x, this.mPos.y);
		matrix.postScale(this.mScale.x, this.mScale.y, this.mPos.x, this.mPos.y);
		return matrix;
	}

	public Boolean isAlive() {
		return this.mCurrentTime < this.mLifetime;
	}

	public void reset(PointF pPos, PointF pVel, long pLifetime, long pStartTime) {
		this.mPos = pPos;
		this.mVel = pVel;
		this.mScale = new PointF(this.mStartScale, this.mStartScale);

		// Points the drawable along its velocity: atan2 gives the heading, shifted into 0 to 2π,
		// and the extra quarter turn rotates its top edge to face forward.
		double angle = Math.atan2(pVel.y, pVel.x);
		if (angle < 0.0) {
			angle += 2 * Math.PI;
		}
		this.mRotation = (float) Math.toDegrees(angle + (Math.PI / 2));
		this.mLifetime = pLifetime;
		this.mStartTime = pStartTime;
		this.mCurrentTime = 0;
	}

	/**
	 * Position moves by mVel once per tick, so speed depends on tick rate; t is taken before
	 * mCurrentTime is updated, so scale lags one tick.
	 */
	public void tick(long pTime) {
		// Calculate t.
		float t = (float) this.mCurrentTime / (float) this.mLifetime;
		// Calculate pos.
		this.mPos.x += this.mVel.x;
		this.mPos.y += this.mVel.y;
		// Calculate scale.
		this.mScale.x = (1.0f - this.mStartScale) * t + this.mStartScale;
		this.mScale.y = (1.0f - this.mStartScale) * t + this.mStartScale;
		// Increase the current time.
		this.mCurrentTime = pTime - this.mStartTime;
	}
}
