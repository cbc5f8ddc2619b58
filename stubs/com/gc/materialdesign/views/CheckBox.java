// Local replacement for the material design library's CheckBox (stand-in; no registry serves it):
// a box that is filled blue with a white tick when checked and a grey outline when not; a tap toggles it.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gc.materialdesign.utils.Utils;

public class CheckBox extends View {

    public interface OnCheckListener {
        void onCheck(CheckBox checkBox, boolean checked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean check;
    private OnCheckListener listener;

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        setCheckedNoAnim(checked);
    }

    public void setCheckedNoAnim(boolean checked) {
        check = checked;
        invalidate();
    }

    public boolean isCheck() {
        return check;
    }

    public void setOncheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!check);
        if (listener != null) {
            listener.onCheck(this, check);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Utils.dpToPx(32, getResources());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight()) * 0.7f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        paint.setStrokeWidth(side / 8);
        paint.setStyle(check ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(check ? 0xFF1E88E5 : 0xFF9E9E9E);
        canvas.drawRect(left, top, left + side, top + side, paint);
        if (check) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawLine(left + side * 0.2f, top + side * 0.5f, left + side * 0.42f, top + side * 0.72f, paint);
            canvas.drawLine(left + side * 0.42f, top + side * 0.72f, left + side * 0.8f, top + side * 0.28f, paint);
        }
    }
}
