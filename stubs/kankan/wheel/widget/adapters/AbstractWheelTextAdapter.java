// Local replacement for the wheel library's text adapter base (stand-in; no registry serves it).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private int itemResource;
    private int itemTextResource;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** The item layout; without one an item is a centred TextView. */
    public void setItemResource(int layout) {
        itemResource = layout;
    }

    /** The id of the item layout's TextView; without one the layout's root is the TextView. */
    public void setItemTextResource(int id) {
        itemTextResource = id;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The library's getItem also takes a view to reuse and a parent; this one always builds a new
     * view.
     */
    public View getItem(int index) {
        View view;
        TextView text;
        if (itemResource == 0) {
            view = text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(20);
            text.setPadding(0, 15, 0, 15);
        } else {
            view = LayoutInflater.from(context).inflate(itemResource, new FrameLayout(context), false);
            text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        }
        text.setText(getItemText(index));
        return view;
    }
}
