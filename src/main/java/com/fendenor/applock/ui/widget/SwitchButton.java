package com.fendenor.applock.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch that toggles on tap. Its callers check it to mean off, so checked is drawn
 * as off (grey, knob left) and unchecked as on (green, knob right).
 */
public class SwitchButton extends CompoundButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clickable so a tap reaches CompoundButton's click handling, which toggles checked.
		setClickable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 52 x 30 dp; resolveSize lets the parent's spec shrink or override it.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		float radius = track.height() / 2;
		paint.setColor(isChecked() ? 0xFFBDBDBD : 0xFF43A047);
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(0xFFFFFFFF);
		// The knob is 0.8 of the track's half-height and sits at the left end when checked.
		canvas.drawCircle(isChecked() ? track.left + radius : track.right - radius, track.centerY(),
				radius * 0.8f, paint);
	}
}
