/*
 * Offers to lock a newly installed app named by the "packagename" intent extra. The package is
 * first resolved to its ApplicationInfo, and if that fails the activity finishes with no UI.
 * Otherwise a dialog shows the app's icon and label. Its accept button receives an already opened
 * AppLockRepository through NewAppConfirmListener.
 */
package com.fendenor.applock.ui.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.gc.materialdesign.widgets.Dialog;
import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.ui.BaseActivity;

/**
 * 锁定新安装的应用提示
 */
public class TipsLockActivity extends BaseActivity {

    String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra("packagename");
        showNewAppDialog();
    }

    /**
     * Returns null instead of throwing when the package is not installed; flags 0 asks for no
     * extra metadata.
     */
    public ApplicationInfo getAppInfo(String pkg) {
        ApplicationInfo info = null;
        try {
            info = this.getApplicationContext().getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    private void showNewAppDialog() {
        ApplicationInfo info = getAppInfo(packageName);
        if (info != null) {
            AppLockRepository lockRepository = new AppLockRepository(this.getApplicationContext());
            // Opened before the dialog is built and handed to the accept listener in its open
            // state.
            lockRepository.open();
            Dialog dialog = new Dialog(this);
            View dialogView = dialog.getLayoutInflater().inflate(R.layout.new_install_layout, null);
            ImageView appIcon = (ImageView) dialogView.findViewById(R.id.app_icon);
            TextView desc = (TextView) dialogView.findViewById(R.id.desc);
            appIcon.setImageDrawable(info.loadIcon(getPackageManager()));
            // The label fills the new_app_text format, and the result is parsed as HTML so any
            // markup in that string is rendered.
            desc.setText(Html.fromHtml(getString(R.string.new_app_text, info.loadLabel(getPackageManager()))));
            dialog.setTitle(R.string.new_app_title);
            dialog.setIcon(R.drawable.ic_launcher);
            dialog.setContentView(dialogView);
            dialog.addAcceptButton(R.string.new_app_btn, new NewAppConfirmListener(this, lockRepository));
            dialog.addCancelButton(R.string.cancel, null);
            dialog.show();
            // The dismiss listener is attached after show().
            dialog.setOnDismissListener(new DialogDismissListener(this));
            Analytics.onEventWithLabel(this, "", "");
        }else{
            finish();
        }
    }
}
