// Local replacement for the wheel library's scrolling listener (stand-in; no registry serves it).
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    /** Scrolling started. */
    void onScrollingStarted(WheelView wheel);

    /** Scrolling finished. */
    void onScrollingFinished(WheelView wheel);
}
