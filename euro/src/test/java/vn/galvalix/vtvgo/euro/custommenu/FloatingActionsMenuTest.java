package vn.galvalix.vtvgo.euro.custommenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main button opens and closes the menu, showing and hiding its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingActionsMenuTest {

    @Test
    public void theMainButtonTogglesTheButtonsAndTellsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        FloatingActionsMenu menu = new FloatingActionsMenu(context);
        FloatingActionButton action = new FloatingActionButton(context);
        menu.addView(action);
        menu.onFinishInflate();
        final List<String> events = new ArrayList<String>();
        menu.setOnFloatingActionsMenuUpdateListener(new MenuStateListener() {
            @Override
            public void onOpen() {
                events.add("open");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });

        assertEquals(View.GONE, action.getVisibility());
        assertEquals(View.VISIBLE, menu.getmAddButton().getVisibility());

        menu.getmAddButton().performClick();
        assertTrue(menu.isExpanded());
        assertEquals(View.VISIBLE, action.getVisibility());

        menu.getmAddButton().performClick();
        assertFalse(menu.isExpanded());
        assertEquals(View.GONE, action.getVisibility());

        // collapsing a closed menu tells nobody
        menu.collapse();
        assertEquals(2, events.size());
        assertEquals("open", events.get(0));
        assertEquals("close", events.get(1));
    }
}
