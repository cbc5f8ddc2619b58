/*
 * Tests LockPatternView's touch handling on a 300 by 300 view, whose listener logs each callback
 * as a string. One drag passes off-centre through four cells with gap points between, and must
 * report each new cell in order. The other drag stays in the gaps and must report nothing, not
 * even a start.
 */
package com.fendenor.applock.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

    private final List<String> events = new ArrayList<>();
    private LockPatternView view;

    @Before
    public void layOut() {
        view = new LockPatternView(RuntimeEnvironment.getApplication());
        // An exact 300-pixel size on both sides gives 100-pixel cells with centres at 50, 150 and
        // 250.
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
        view.setOnPatternListener(new PatternListener() {
            public void onPatternStart() { events.add("start"); }
            public void onPatternCleared() { events.add("cleared"); }
            public void onPatternProgress(List pattern) { events.add("progress" + pattern.size()); }
            public void onPatternDetected(List pattern) { events.add("detected" + pattern); }
        });
    }

    /** Cells centre at 50, 150 and 250; each point after the first is a move, the last also the up. */
    private void drag(float... xy) {
        // Index of the last x; twelve values give last = 10, the point (150, 248).
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
        view.onTouchEvent(MotionEvent.obtain(0, xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    @Test
    public void anLShapeReportsItsCellsInOrder() {
        // Points (50,45), (55,150), (48,250) and (150,248) hit cells (0,0), (1,0), (2,0) and
        // (2,1); names are (row,column). The points between lie in gaps, so progress counts only
        // rise on new cells.
        drag(50, 45, 52, 100, 55, 150, 48, 250, 100, 252, 150, 248);
        assertEquals("[start, progress1, progress2, progress3, progress4, detected[(0,0), (1,0), (2,0), (2,1)]]",
                events.toString());
    }

    @Test
    public void aDragThroughTheGapsReportsNothing() {
        // Three points lie on cell borders and (298,298) is 48 pixels from the nearest centre on
        // each axis. The test expects none of them to hit a cell.
        drag(100, 100, 100, 200, 200, 200, 298, 298);
        assertEquals("[]", events.toString());
    }
}
