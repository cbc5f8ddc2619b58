// Local replacement for the material design library's Dialog (stand-in; no registry serves it):
// a title with an optional icon, a body (the message or the view given to setContentView) and
// accept/cancel buttons that call their listener and then dismiss the dialog.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.utils.Utils;

public class Dialog extends android.app.Dialog {

    private final TextView title;
    private final FrameLayout body;
    private final Button accept;
    private final Button cancel;

    public Dialog(Context context) {
        super(context);
        context = getContext(); // the dialog's theme, so that the text reads on its background
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Utils.dpToPx(16, context.getResources());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(20);
        title.setCompoundDrawablePadding(pad / 2);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setVisibility(View.GONE);
        body = new FrameLayout(context);
        body.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancel = new Button(context);
        accept = new Button(context);
        cancel.setVisibility(View.GONE);
        accept.setVisibility(View.GONE);
        buttons.addView(cancel);
        buttons.addView(accept);
        root.addView(title);
        root.addView(body);
        root.addView(buttons);
        super.setContentView(root);
    }

    public Dialog(Context context, String title, String message) {
        this(context);
        setTitle(title);
        TextView text = new TextView(getContext());
        text.setText(message);
        setContentView(text);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    /** Puts the view in the body, between the title and the buttons. */
    @Override
    public void setContentView(View view) {
        body.removeAllViews();
        body.addView(view);
    }

    /** The title's icon. */
    public void setIcon(int icon) {
        title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    public void addAcceptButton(int text, View.OnClickListener listener) {
        bind(accept, text, listener);
    }

    public void addCancelButton(int text, View.OnClickListener listener) {
        bind(cancel, text, listener);
    }

    private void bind(Button button, int text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
