// Local replacement for the wheel library's array adapter (stand-in; no registry serves it).
package kankan.wheel.widget.a;

import android.content.Context;

public class c_2 extends b_2 {

    private final String[] items;

    public c_2(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items[index];
    }
}
