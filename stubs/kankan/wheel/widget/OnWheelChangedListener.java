// Local replacement for the wheel library's changed listener (stand-in; no registry serves it).
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
