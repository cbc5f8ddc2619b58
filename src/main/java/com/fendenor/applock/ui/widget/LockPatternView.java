/*
 * Takes a drawn pattern over a 3x3 grid and reports it to a PatternListener, then draws it.
 * onTouchEvent starts a new pattern on down, adds cells through addHit on every move and up
 * sample, and hands a copy to the listener on up. The pattern list and the selected grid are kept
 * in step, so a cell can appear only once. onDraw reads both lists, plus the last touch point and
 * the display mode, to draw the path, the circles and the arrows. resetPattern returns the mode to
 * Correct, so a Wrong state lasts only until the next touch or clear.
 */
package com.fendenor.applock.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.fendenor.applock.StyleableIds;

import java.util.ArrayList;

/**
 * A 3x3 pattern input. Drawables named by the attributes are drawn when set, plain circles
 * otherwise.
 */
public class LockPatternView extends View {

	/**
	 * These colours are used where no drawable is set, and for the path when the mode is Wrong.
	 */
	private static final int COLOR_NORMAL = 0xFFB0BEC5;
	private static final int COLOR_CORRECT = 0xFF43A047;
	private static final int COLOR_WRONG = 0xFFE53935;
	// A touch hits a cell within this share of the cell's size around its centre.
	private static final float HIT_FACTOR = 0.6f;
	/**
	 * The cells are shared by every view, and patterns hold these same instances, so cells can be
	 * compared by identity.
	 */
	private static final Cell[][] CELLS = new Cell[3][3];

	static {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				CELLS[row][column] = new Cell(row, column);
			}
		}
	}

	/**
	 * One cell; each exists once, and toString gives "(row,column)", which stored patterns keep.
	 */
	public static final class Cell {
		final int row;
		final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		@Override
		public String toString() {
			return "(" + row + "," + column + ")";
		}
	}

	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	/**
	 * Mirrors the pattern so that addHit can reject a repeat; on reset it is replaced rather than
	 * cleared.
	 */
	private boolean[][] selected = new boolean[3][3];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final String aspect;
	private final int lineColor;
	private final Drawable btnNormal, btnTouched, circleNormal, circleGreen, circleRed, arrowGreenUp, arrowRedUp;
	private PatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean tactileFeedback;
	private boolean inProgress;
	private float touchX, touchY;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LockPatternView);
		aspect = a.getString(StyleableIds.LockPatternView_aspect);
		// The line colour defaults to the correct green and is used only outside Wrong mode.
		lineColor = a.getColor(StyleableIds.LockPatternView_line, COLOR_CORRECT);
		btnNormal = a.getDrawable(StyleableIds.LockPatternView_btnNormal);
		btnTouched = a.getDrawable(StyleableIds.LockPatternView_btnTouched);
		circleNormal = a.getDrawable(StyleableIds.LockPatternView_circleNormal);
		circleGreen = a.getDrawable(StyleableIds.LockPatternView_circleGreen);
		circleRed = a.getDrawable(StyleableIds.LockPatternView_circleRed);
		arrowGreenUp = a.getDrawable(StyleableIds.LockPatternView_arrowGreenUp);
		arrowRedUp = a.getDrawable(StyleableIds.LockPatternView_arrowRedUp);
		a.recycle();
		// Round caps and joins smooth the corners where path segments meet at cell centres.
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedback = enabled;
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		resetPattern();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private void resetPattern() {
		pattern.clear();
		selected = new boolean[3][3];
		displayMode = DisplayMode.Correct;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, 600 wide by 900 high gives 600x600 by default or for lock_width, and
		// 600x900 for lock_height.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// "square" (the default) and "lock_width" keep the width, "lock_height" the height.
		if (!"lock_height".equals(aspect)) {
			height = Math.min(width, height);
		}
		if (!"lock_width".equals(aspect)) {
			width = Math.min(width, height);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		// The last touch point is kept so that onDraw can extend the line to the finger.
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts from an empty pattern in Correct mode.
			resetPattern();
			inProgress = true;
			addHit(touchX, touchY);
			break;
		case MotionEvent.ACTION_MOVE:
			// The batched samples between events are checked as well, so a fast swipe across a
			// cell still hits it.
			for (int i = 0; i < event.getHistorySize(); i++) {
				addHit(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			addHit(touchX, touchY);
			break;
		case MotionEvent.ACTION_UP:
			addHit(touchX, touchY);
			inProgress = false;
			// The listener gets a copy that later touches cannot change; a touch that hit no cell
			// reports nothing.
			if (!pattern.isEmpty() && listener != null) {
				listener.onPatternDetected(new ArrayList<Cell>(pattern));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			// onPatternCleared is sent only if a cell had been hit.
			if (!pattern.isEmpty()) {
				clearPattern();
			}
			break;
		default:
			// Other actions, such as a second pointer, are not handled, and returning false leaves
			// the view unredrawn.
			return false;
		}
		invalidate();
		return true;
	}

	private void addHit(float x, float y) {
		int row = hitIndex(y - getPaddingTop(), cellHeight());
		int column = hitIndex(x - getPaddingLeft(), cellWidth());
		// Misses and repeats are dropped. Cells that the line passes between two samples are not
		// filled in, so a cell is added only when a sample lands in its hit area.
		if (row < 0 || column < 0 || selected[row][column]) {
			return;
		}
		selected[row][column] = true;
		pattern.add(CELLS[row][column]);
		if (listener != null) {
			// onPatternStart comes once, before the first progress call.
			if (pattern.size() == 1) {
				listener.onPatternStart();
			}
			listener.onPatternProgress(new ArrayList<Cell>(pattern));
		}
		if (tactileFeedback) {
			// FLAG_IGNORE_VIEW_SETTING makes the feedback play even when the view's own haptic
			// setting is off.
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
					HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
		}
	}

	/**
	 * With size 100, offset 130 gives index 1 with centre 150, and 20 < 30 hits. Offset 110 is 40
	 * from the centre and misses with -1, as does any offset outside the three cells.
	 */
	private static int hitIndex(float offset, float size) {
		int index = (int) Math.floor(offset / size);
		float centre = (index + 0.5f) * size;
		return index >= 0 && index < 3 && Math.abs(offset - centre) < size * HIT_FACTOR / 2 ? index : -1;
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centreX(Cell cell) {
		return getPaddingLeft() + (cell.column + 0.5f) * cellWidth();
	}

	private float centreY(Cell cell) {
		return getPaddingTop() + (cell.row + 0.5f) * cellHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is 30% of the smaller cell side, so cells of 100 by 120 give 30.
		float radius = Math.min(cellWidth(), cellHeight()) * 0.3f;
		boolean wrong = displayMode == DisplayMode.Wrong;
		if (!pattern.isEmpty()) {
			// The path is reused for each frame, so it is emptied first.
			path.rewind();
			path.moveTo(centreX(pattern.get(0)), centreY(pattern.get(0)));
			for (Cell cell : pattern) {
				path.lineTo(centreX(cell), centreY(cell));
			}
			// While the finger is down, the line goes on from the last cell to the finger.
			if (inProgress) {
				path.lineTo(touchX, touchY);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius * 0.15f);
			paint.setColor(wrong ? COLOR_WRONG : lineColor);
			canvas.drawPath(path, paint);
		}
		paint.setStrokeWidth(radius * 0.08f);
		for (Cell[] cells : CELLS) {
			for (Cell cell : cells) {
				boolean touched = selected[cell.row][cell.column];
				// Untouched cells are grey; touched cells are red in Wrong mode and green
				// otherwise.
				int color = !touched ? COLOR_NORMAL : wrong ? COLOR_WRONG : COLOR_CORRECT;
				float x = centreX(cell), y = centreY(cell);
				drawCircle(canvas, !touched ? circleNormal : wrong ? circleRed : circleGreen, color,
						Paint.Style.STROKE, x, y, radius);
				// The inner dot grows when touched, from 0.2 to 0.35 of the radius.
				drawCircle(canvas, touched ? btnTouched : btnNormal, color, Paint.Style.FILL, x, y,
						radius * (touched ? 0.35f : 0.2f));
			}
		}
		Drawable arrow = wrong ? arrowRedUp : arrowGreenUp;
		// Arrows are drawn only if the mode's drawable is set, one for each pair of neighbouring
		// cells, so none for fewer than two cells.
		for (int i = 0; arrow != null && i < pattern.size() - 1; i++) {
			Cell from = pattern.get(i), to = pattern.get(i + 1);
			float x = centreX(from), y = centreY(from);
			canvas.save();
			// The bounds below put the arrow above the cell's centre. Rotating by the angle plus
			// 90 turns that spot toward the next cell, so a cell to the right (angle 0) gets a 90
			// degree turn and the arrow sits on its right.
			canvas.rotate((float) Math.toDegrees(Math.atan2(centreY(to) - y, centreX(to) - x)) + 90, x, y);
			// The box is two thirds of the radius wide and reaches from one radius to a third of a
			// radius above the centre.
			arrow.setBounds((int) (x - radius / 3), (int) (y - radius), (int) (x + radius / 3), (int) (y - radius / 3));
			arrow.draw(canvas);
			canvas.restore();
		}
	}

	private void drawCircle(Canvas canvas, Drawable drawable, int color, Paint.Style style, float x, float y, float r) {
		// A drawable is scaled to the circle's box; without one, a circle is painted in the given
		// colour and style.
		if (drawable != null) {
			drawable.setBounds((int) (x - r), (int) (y - r), (int) (x + r), (int) (y + r));
			drawable.draw(canvas);
		} else {
			paint.setStyle(style);
			paint.setColor(color);
			canvas.drawCircle(x, y, r, paint);
		}
	}
}
