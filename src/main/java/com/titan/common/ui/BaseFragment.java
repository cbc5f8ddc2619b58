package com.titan.common.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A tab's fragment: its root view and the activity it is attached to.
 */
public class BaseFragment extends Fragment {
    protected View rootView;
    protected Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    protected View findView(int id) {
        // Subclasses set rootView, and until they do this dereferences null.
        return rootView.findViewById(id);
    }
}
