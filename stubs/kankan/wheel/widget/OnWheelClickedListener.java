// Local replacement for the wheel library's clicked listener (stand-in; no registry serves it).
package kankan.wheel.widget;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
