// Local replacement for the wheel library's clicked listener (stand-in; no registry serves it).
package kankan.wheel.widget;

public interface c_2 {
    void a(WheelView wheel, int itemIndex);
}
