// Local replacement for the wheel library's numeric adapter (stand-in; no registry serves it):
// the numbers min..max, through the format when it is not empty.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(Context context, int min, int max, String format) {
        super(context);
        this.min = min;
        this.max = max;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Any index gives a number here; the library returns null outside the range.
        int value = min + index;
        return format == null || format.isEmpty() ? Integer.toString(value) : String.format(format, value);
    }
}
