/*
 * Base screen for previewing the files of one group before hiding them. onCreate runs the subclass
 * hooks initLayout and initData, then initViews; onStart reads the group id from the launching
 * intent and dims the hide button. Subclasses report selection changes through
 * onCheckStateChanged. The hide button's alpha doubles as its enabled state, so onClick only hides
 * and finishes once a check has made the button fully opaque.
 */
package com.fendenor.applock.files.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.files.adapter.CheckStateListener;
import com.fendenor.applock.ui.BaseActivity;

public abstract class BaseFilePreViewActivity extends BaseActivity implements CheckStateListener {
    private View hideButton;
    protected long groupId;
    private TextView titleView;

    abstract void hideFile();

    abstract void initData();

    abstract void initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        // initData runs before initViews, so hideButton and titleView are still null inside it.
        initData();
        initViews();
    }

    protected void initViews() {
        this.hideButton = findViewById(R.id.preview_btn_hide);
        this.titleView = (TextView) findViewById(R.id.file_hide_txt_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getIntExtra yields an int that is widened to long; a missing extra gives -1.
        this.groupId = getIntent().getIntExtra("beyondGroupId", -1);
        onCheckStateChanged(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goBack();
                break;
            case R.id.preview_btn_hide:
                // A fully opaque button means at least one item is checked
                if (this.hideButton.getAlpha() == 1.0f) {
                    hideFile();
                    new Handler().postDelayed(new FinishActivityRunnable(this), 100L);
                    break;
                }
                break;
        }
        super.onClick(view);
    }

    protected boolean goBack() {
        finish();
        return true;
    }

    protected void showTitle(int id) {
        this.titleView.setText(id);
    }

    @Override
    public void onCheckStateChanged(boolean anyChecked) {
        if (anyChecked) {
            this.hideButton.setAlpha(1.0f);
        } else {
            // 0.3 must differ from the 1.0 that onClick tests, or the hide button would act with
            // nothing checked.
            this.hideButton.setAlpha(0.3f);
        }
    }
}
