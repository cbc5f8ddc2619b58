/*
 * Robolectric tests of the time-lock rule screens, each starting from TestSupport.freshStart with
 * two installed packages. The first test chains screens by the intents they start: manager, then
 * editor, then app chooser and back. It saves a rule named "Night" for both apps, then checks the
 * list row, the stored rule and the lock repository. It then edits, switches off and deletes the
 * rule through the row's buttons, with a second stored rule present. The second test expects a
 * save with no app to show the lock_done_none toast and store nothing.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.service.TimeLockManager;
import com.fendenor.applock.service.TimeManagerStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeLockTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        // The chooser screen later in the first test is expected to list these two packages by
        // name.
        TestSupport.startWithApps("com.example.a", "com.example.b");
    }

    /**
     * Depth-first search through ViewGroups for a TextView whose text equals label; it returns
     * that TextView's parent, the clickable cell, so a row layout holding the text "com.example.a"
     * is what gets clicked. The first match in child order wins, and null means no such text
     * exists yet.
     */
    private static View cell(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the intent the click started, or null if none; the test feeds it to buildActivity to
     * open the next screen the way the app would.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void makesListsSwitchesOffAndDeletesARule() throws Exception {
        ActivityController<TimeLockMgrActivity> mgr = Robolectric.buildActivity(TimeLockMgrActivity.class).setup();
        ActivityController<TimeLockEditActivity> edit = Robolectric.buildActivity(TimeLockEditActivity.class,
                click(mgr.get(), R.id.btn_add_timelock)).setup();
        final ChooseAppsActivity choose = Robolectric.buildActivity(ChooseAppsActivity.class,
                click(edit.get(), R.id.btn_enter_app)).setup().get();
        // cell gives null until the chooser has a cell for the second package, so the clicks below
        // wait for it.
        TestSupport.idleUntil(() -> cell(choose.viewPager, "com.example.b") != null);
        cell(choose.viewPager, "com.example.a").performClick();
        cell(choose.viewPager, "com.example.b").performClick();
        choose.finish();
        // The editor is paused and resumed after the chooser finishes, the point at which the test
        // expects it to take up the two chosen apps.
        edit.pause().resume();
        View repeat = edit.get().findViewById(R.id.cb_repeat);
        repeat.performClick();
        // A second click returns the repeat box to where it began, after passing through the other
        // state.
        repeat.performClick();
        ((EditText) edit.get().findViewById(R.id.et_lockname)).setText("Night");
        edit.get().findViewById(R.id.btn_done).performClick();
        // A valid save finishes the editor.
        assertTrue(edit.get().isFinishing());

        // A second row: after the delete its rebinding must not save the deleted rule back.
        new TimeManagerStore(app).add(new TimeManagerInfo(null, "Other", 0, 0, false, "0000000", true));
        // Resuming the manager and running the main looper's queued work lets the list show both
        // stored rules before the rows are counted.
        mgr.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = (ViewGroup) mgr.get().findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        // Row 0 shows the app count ("2 apps") in tv_name, while the name "Night" is read back
        // from the store below.
        assertEquals("2 apps", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The test takes the first stored rule to be the one behind row 0.
        TimeManagerInfo rule = (TimeManagerInfo) new TimeManagerStore(app).getAll().get(0);
        assertEquals("Night", rule.getTimeName());
        assertTrue(app.getLockRepository().needsLock("com.example.a"));

        // A long click and then a click on the item come before each row button the test presses.
        row.findViewById(R.id.layout_item).performLongClick();
        row.findViewById(R.id.layout_item).performClick();
        row.findViewById(R.id.btn_edit).performClick();
        // The manager's next started intent opens the editor on the existing rule; pressing done
        // unchanged must keep its name.
        TimeLockEditActivity again = Robolectric.buildActivity(TimeLockEditActivity.class,
                shadowOf(mgr.get()).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.btn_done).performClick();
        assertEquals("an edit keeps the name", "Night", new TimeManagerStore(app).findById(rule.getId()).getTimeName());

        // Switching the rule off must also drop com.example.a from the apps that need a lock.
        row.findViewById(R.id.iv_check).performClick();
        assertFalse(new TimeManagerStore(app).findById(rule.getId()).getTimeIsOn());
        assertFalse(app.getLockRepository().needsLock("com.example.a"));

        row.findViewById(R.id.layout_item).performLongClick();
        row.findViewById(R.id.layout_item).performClick();
        row.findViewById(R.id.btn_del).performClick();
        // Queued main-looper work runs before the checks, so any rebinding of the remaining row
        // happens first; after it one rule must remain and no time-lock entry may point at the
        // deleted rule.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new TimeManagerStore(app).getAll().size());
        assertEquals(0, new TimeLockManager(app).getByTimeManager(rule).size());
    }

    @Test
    public void savingWithNoAppShowsTheToastAndStoresNothing() {
        // Opened with no intent and no app chosen, so done must refuse to save.
        TimeLockEditActivity edit = Robolectric.buildActivity(TimeLockEditActivity.class).setup().get();
        edit.findViewById(R.id.btn_done).performClick();
        assertEquals(app.getString(R.string.lock_done_none), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new TimeManagerStore(app).getAll().size());
    }
}
