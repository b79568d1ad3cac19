/*
 * Checks AutoFlowLayout's tag selection, using three plain TextView tags made by a TagAdapter. By
 * default one tag is selected at a time, in multi-checked mode each tag toggles on its own, and
 * long clicks are taken only with a listener. The item listener records each clicked position, so
 * the expected lists follow the taps in order.
 */
package flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagSelectionTest {

    private AutoFlowLayout layout;
    private final List<Integer> clicked = new ArrayList<>();

    @Before
    public void showThreeTags() {
        layout = new AutoFlowLayout(RuntimeEnvironment.getApplication());
        layout.setAdapter(new TagAdapter<String>(new String[]{"约会", "聊天", "表白"}) {
            @Override
            public View getView(int index) {
                TextView tag = new TextView(RuntimeEnvironment.getApplication());
                tag.setText(getItem(index));
                return tag;
            }
        });
        layout.setOnItemClickListener((position, view) -> clicked.add(position));
    }

    /**
     * Children are the adapter's views in index order, so child 0 is the first tag.
     */
    private View tag(int index) {
        return layout.getChildAt(index);
    }

    @Test
    public void oneTagIsSelectedAtATimeAndASecondClickClearsIt() {
        tag(0).performClick();
        // Clicking tag 2 moves the selection off tag 0. Clicking tag 2 again clears it, yet the
        // listener still hears that click, which gives 0, 2, 2.
        tag(2).performClick();
        assertFalse(tag(0).isSelected());
        assertTrue(tag(2).isSelected());
        assertSame(tag(2), layout.getSelectedView());

        tag(2).performClick();
        assertFalse(tag(2).isSelected());
        assertEquals(Arrays.asList(0, 2, 2), clicked);
    }

    @Test
    public void multiCheckedKeepsEveryCheckedTagUntilItIsClickedAgain() {
        layout.setMultiChecked(true);
        tag(0).performClick();
        tag(1).performClick();
        // Clicking tag 0 a second time unchecks it, so only tag 1 is left in getCheckedViews.
        tag(0).performClick();

        assertFalse(tag(0).isSelected());
        assertTrue(tag(1).isSelected());
        assertEquals(Arrays.asList(tag(1)), layout.getCheckedViews());
        assertEquals(Arrays.asList(0, 1, 0), clicked);
    }

    @Test
    public void aLongClickIsTakenOnlyWhenSomeoneListens() {
        // performLongClick returns false while no long listener is set. Once one is set, it
        // returns true and reports position 1.
        assertFalse(tag(1).performLongClick());

        List<Integer> longClicked = new ArrayList<>();
        layout.setOnLongItemClickListener((position, view) -> longClicked.add(position));
        assertTrue(tag(1).performLongClick());
        assertEquals(Arrays.asList(1), longClicked);
    }
}
