/*
 * Just before the root layout's first draw, when its size is known, sets its background to a
 * blurred bitmap made from the given drawable.
 */
package com.fendenor.applock.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

/**
 * Once the root is laid out, its background becomes the blurred icon of the locked app.
 */
class BackgroundDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final GestureUnlockActivity activity;
    final Drawable drawable;

    BackgroundDrawListener(
            GestureUnlockActivity activity, Drawable drawable) {
        super();
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the blur is built once and not on every later
        // frame.
        this.activity.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.rootLayout.setBackgroundDrawable(new BitmapDrawable(
                this.activity.getResources(), this.activity.drawableToBlurredBitmap(this.drawable)));
        // Returning true lets this frame draw as usual.
        return true;
    }
}
