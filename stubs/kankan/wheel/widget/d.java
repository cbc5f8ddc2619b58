// Local replacement for the wheel library's scrolling listener (stand-in; no registry serves it).
package kankan.wheel.widget;

public interface d {
    /** Scrolling started. */
    void a(WheelView wheel);

    /** Scrolling finished. */
    void b(WheelView wheel);
}
