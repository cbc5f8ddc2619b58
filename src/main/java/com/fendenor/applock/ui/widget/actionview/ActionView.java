package com.fendenor.applock.ui.widget.actionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fendenor.applock.StyleableIds;

/**
 * Draws an Action in the av_color colour (white by default) and morphs from one Action to the
 * next; av_action picks the first (0 the dots, 1 the cross).
 */
public class ActionView extends View implements ValueAnimator.AnimatorUpdateListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float[] drawn = new float[12];
	private float[] from;
	private Action action;
	/**
	 * 1 means the current action is drawn fully, with no morph under way.
	 */
	private float fraction = 1f;
	private int direction = 1;
	private ValueAnimator animator;

	public ActionView(Context context) {
		this(context, null);
	}

	public ActionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ActionView);
		paint.setColor(a.getColor(StyleableIds.ActionView_av_color, 0xFFFFFFFF));
		action = a.getInt(StyleableIds.ActionView_av_action, 0) == 1 ? new ActionShowAnimation() : new ActionHideAnimation();
		a.recycle();
		from = action.lines;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * Morphs to the action while turning half a turn: clockwise for rotation 0, counter-clockwise
	 * for 1.
	 */
	public void setAction(Action action, int rotation) {
		if (animator != null) {
			animator.cancel();
		}
		// The shape on screen now, even in mid-morph, becomes the start, so a new morph does not
		// jump.
		interpolate();
		// Cloned because drawn is rewritten on every frame.
		from = drawn.clone();
		this.action = action;
		fraction = 0f;
		direction = rotation == 1 ? -1 : 1;
		animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
		animator.addUpdateListener(this);
		animator.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Runs from 0 to 1 over the 300 ms set in setAction.
		fraction = (Float) animation.getAnimatedValue();
		invalidate();
	}

	private void interpolate() {
		for (int i = 0; i < drawn.length; i++) {
			drawn[i] = from[i] + (action.lines[i] - from[i]) * fraction;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft(), top = getPaddingTop();
		float width = getWidth() - left - getPaddingRight(), height = getHeight() - top - getPaddingBottom();
		float size = Math.min(width, height);
		// The lines are drawn in the largest square that fits, centred in the padded area.
		left += (width - size) / 2;
		top += (height - size) / 2;
		paint.setStrokeWidth(size * 0.1f);
		interpolate();
		canvas.save();
		// Both actions look the same after half a turn, so the turn ends where it began.
		canvas.rotate(direction * 180 * fraction, left + size / 2, top + size / 2);
		for (int i = 0; i < drawn.length; i += 4) {
			canvas.drawLine(left + drawn[i] * size, top + drawn[i + 1] * size, left + drawn[i + 2] * size,
					top + drawn[i + 3] * size, paint);
		}
		canvas.restore();
	}
}
