/*
 * Robolectric test of the app picker that clicks the rows labelled with package names and checks
 * what the lock repository and SecretChecker then store. The picker is opened twice: first plainly
 * to lock apps, then with app_list_flag 3 and a model name to pick guest apps while the visitor
 * state is on.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.service.SecretChecker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseAppsTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        TestSupport.startWithApps("com.example.a", "com.example.b");
    }

    private ChooseAppsActivity open(Intent intent) throws Exception {
        final ChooseAppsActivity activity = Robolectric.buildActivity(ChooseAppsActivity.class, intent).setup().get();
        // Waits for the row of com.example.a to appear, so clicks never hit a pager that has not
        // been filled yet.
        TestSupport.idleUntil(() -> cell(activity.viewPager, "com.example.a") != null);
        return activity;
    }

    /**
     * Depth-first search that returns the parent of the first TextView showing the label, taken as
     * its row, or null when no text matches.
     */
    static View cell(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // The loop condition ends at once for a view that is not a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<String> checked(List<CommLockInfo> apps) {
        List<String> names = new ArrayList<>();
        for (CommLockInfo info : apps) {
            if (info.getIsLocked()) {
                names.add(info.getPackageName());
            }
        }
        return names;
    }

    @Test
    public void locksAppsAndPicksVisitorApps() throws Exception {
        ChooseAppsActivity screen = open(new Intent(app, ChooseAppsActivity.class));
        cell(screen.viewPager, "com.example.a").performClick();
        cell(screen.viewPager, "com.example.b").performClick();
        // A second click on the same row takes it back out, so only com.example.a stays locked.
        cell(screen.viewPager, "com.example.b").performClick();
        assertEquals("[com.example.a]", checked(app.getLockRepository().getLockedAppInfos()).toString());
        assertEquals("1", screen.selectedCountText.getText().toString());

        LockPreferences.setVisitorState(app, true);
        Intent visitors = new Intent(app, ChooseAppsActivity.class).putExtra("app_list_flag", 3);
        ChooseAppsActivity picker = open(visitors.putExtra("model_name", "Guest"));
        cell(picker.viewPager, "com.example.a").performClick();
        assertEquals("[com.example.a]", checked(new SecretChecker(app).getLockedAppList()).toString());
        // Unpicking the only guest app leaves no visitors, and the test expects the visitor state
        // to be switched off with them.
        cell(picker.viewPager, "com.example.a").performClick();
        assertFalse(new SecretChecker(app).hasVisitors());
        assertFalse(LockPreferences.getVisitorState(app));
    }
}
