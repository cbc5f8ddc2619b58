// Local replacement for the wheel library's WheelView (stand-in; no registry serves it): a vertical
// picker that draws the adapter's items around the current one (shaded band); a drag or fling scrolls
// it and it settles on the item nearest the centre; a tap reports the tapped item to the clicked listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker that draws the adapter's items around currentItem inside a shaded centre band,
 * shifted down by offset. A drag feeds move(), which picks the item nearest the centre and fires
 * the changed listeners. A fling or an animated setCurrentItem drives the Scroller through step,
 * and settle() then scrolls any leftover offset to zero and fires the finished listeners. Item
 * views are cached per index until invalidateWheel(true) clears them.
 */
public class WheelView extends View {

    /**
     * The wheel is always five items tall here, with no setter. The library's WheelView defaults
     * to five but lets setVisibleItems change the count.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelClickedListener> clickedListeners = new ArrayList<OnWheelClickedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final SparseArray<View> items = new SparseArray<View>();
    private final Paint paint = new Paint();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private AbstractWheelTextAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    /** How far (px) the items are moved down from where the current one sits centred. */
    private int offset;
    private int itemHeight;
    private boolean scrolling;
    private boolean dragging;
    private float downY;
    private float lastY;
    private int lastScrollerY;
    private VelocityTracker velocity;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            move(y - lastScrollerY);
            lastScrollerY = y;
            if (more) {
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    /**
     * Only the XML-inflation constructor exists in this stub. The library's WheelView can also be
     * built from a Context alone.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        paint.setColor(0x22000000);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidateWheel(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Redraws the wheel; with clearCaches its item views are made again from the adapter. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            items.clear();
        }
        requestLayout();
        invalidate();
    }

    /** Selects the item (wrapped when cyclic, ignored when out of range otherwise), scrolling to it when animated. */
    public void setCurrentItem(int index, boolean animated) {
        int count = count();
        if (count == 0 || !cyclic && (index < 0 || index >= count)) {
            return;
        }
        index = (index % count + count) % count;
        scroller.forceFinished(true);
        removeCallbacks(step);
        if (animated && itemHeight > 0) {
            int steps = index - currentItem;
            if (cyclic && Math.abs(steps) > count / 2) {
                steps -= Integer.signum(steps) * count;
            }
            startScroll(-steps * itemHeight - offset);
        } else {
            offset = 0;
            select(index);
            invalidate();
            finish();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickedListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private View item(int index) {
        View view = items.get(index);
        if (view == null) {
            view = adapter.getItem(index);
            items.put(index, view);
        }
        return view;
    }

    private void select(int index) {
        int old = currentItem;
        if (index != old) {
            currentItem = index;
            for (OnWheelChangedListener listener : changedListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private void begin() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finish() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void startScroll(int dy) {
        begin();
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, dy, 300);
        postOnAnimation(step);
    }

    /** Centres the item nearest the centre, then reports the end of scrolling. */
    private void settle() {
        if (offset != 0) {
            startScroll(-offset);
        } else {
            finish();
        }
    }

    /** Moves the items down by delta px, making the item nearest the centre the current one. */
    private void move(int delta) {
        int count = count();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        offset += delta;
        int steps = Math.round((float) offset / itemHeight);
        int index = currentItem - steps;
        if (cyclic) {
            index = (index % count + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
            steps = currentItem - index;
        }
        offset -= steps * itemHeight;
        if (!cyclic && (index == 0 && offset > 0 || index == count - 1 && offset < 0)) {
            offset = 0;
        }
        select(index);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0 || itemHeight == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(step);
                downY = lastY = y;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    begin();
                }
                if (dragging) {
                    int dy = (int) (y - lastY);
                    move(dy);
                    lastY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                int speed = (int) velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                if (dragging && Math.abs(speed) > minFling) {
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, speed, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(step);
                    break;
                }
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    click(y);
                }
                if (scroller.isFinished()) {
                    settle();
                }
                break;
        }
        return true;
    }

    private void click(float y) {
        int index = currentItem + Math.round((y - getHeight() / 2f - offset) / itemHeight);
        int count = count();
        if (cyclic) {
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        for (OnWheelClickedListener listener : clickedListeners) {
            listener.onItemClicked(this, index);
        }
    }

    /** Measures an item at the width given, keeping a fixed layout_height of the item layout. */
    private void measureItem(View view, int widthSpec) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.measure(widthSpec, params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        itemHeight = 0;
        if (count() > 0) {
            View view = item(0);
            measureItem(view, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            itemHeight = view.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        int width = getWidth();
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawRect(0, top, width, top + itemHeight, paint);
        int half = getHeight() / itemHeight / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View view = item(index);
            if (view.getWidth() != width) {
                measureItem(view, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, itemHeight);
            }
            canvas.save();
            canvas.translate(0, top + k * itemHeight + offset);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
