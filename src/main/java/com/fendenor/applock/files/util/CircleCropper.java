/*
 * Crops a bitmap to a square whose side is its shorter dimension, then masks that square into an
 * anti-aliased circle on a new transparent ARGB_8888 bitmap.
 */
package com.fendenor.applock.files.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class CircleCropper {

	public static Bitmap cropToCircle(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int targetWidth;
		int targetHeight;
		float left, right, bottom, top;
		float radius;
		// A tall or square source keeps its top square, so 200x300 reads (0,0,200,200); a wide one
		// is centred, so 300x200 reads (50,0,250,200).
		if (width <= height) {
			radius = (width / 2);
			left = 0;
			top = 0;
			right = width;
			targetWidth = width;
			bottom = width;
			targetHeight = width;
		} else {
			radius = (height / 2);
			left = (width - height) / 2;
			top = 0;
			right = width - left;
			targetWidth = height;
			bottom = height;
			targetHeight = height;
		}

		Bitmap circleBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circleBitmap);
		Paint paint = new Paint();
		Rect srcRect = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		Rect tarRect = new Rect(0, 0, targetWidth,
				targetHeight);
		RectF tarRectF = new RectF(tarRect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(tarRectF, radius, radius, paint);
		// SRC_IN keeps bitmap pixels only where the circle was painted, so the circle has to be
		// drawn first.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The source is recycled right after this draw, so the caller must not use it again.
		canvas.drawBitmap(src, srcRect, tarRect, paint);
		// 回收
		src.recycle();

		return circleBitmap;
	}

}
