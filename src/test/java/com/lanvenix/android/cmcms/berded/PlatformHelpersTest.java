/*
 * Calls overloads of Timestamp$$ExternalSyntheticApiModelOutline0.m on platform objects and
 * Material views, then checks what the matching platform getter reports afterwards. Each block
 * builds its own object and shares nothing with the others except the activity, which serves only
 * as the Context for the views.
 */
package com.lanvenix.android.cmcms.berded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.PriorityQueue;

/** Each forwarder reaches its platform or Material call. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {

    @Test
    public void forwardersReachTheirCalls() {
        // get() without setup returns the activity before onCreate has run, which is all a Context
        // for view constructors needs.
        Activity activity = Robolectric.buildActivity(MainActivity.class).get();
        assertNotNull(Timestamp$$ExternalSyntheticApiModelOutline0.m());
        // 1920 by 1080 at 30 must equal the FHD_30 performance point constant.
        assertEquals(MediaCodecInfo.VideoCapabilities.PerformancePoint.FHD_30, Timestamp$$ExternalSyntheticApiModelOutline0.m(1920, 1080, 30));

        // The comparator puts larger integers first. After adding 1, 3 and 2 the head must be 3,
        // which shows the queue orders by the comparator it was given rather than by natural
        // order.
        PriorityQueue<Object> queue = Timestamp$$ExternalSyntheticApiModelOutline0.m((Comparator<Object>) (a, b) -> ((Integer) b) - ((Integer) a));
        queue.add(1);
        queue.add(3);
        queue.add(2);
        assertEquals(3, queue.peek());

        AppBarLayout appBar = new AppBarLayout(activity);
        Timestamp$$ExternalSyntheticApiModelOutline0.m(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());

        BottomNavigationItemView item = new BottomNavigationItemView(activity);
        Timestamp$$ExternalSyntheticApiModelOutline0.m(item, false);
        assertFalse(item.getDefaultFocusHighlightEnabled());

        SearchBar searchBar = new SearchBar(activity);
        Runnable delegate = () -> { };
        Timestamp$$ExternalSyntheticApiModelOutline0.m(searchBar, delegate);
        assertSame(delegate, searchBar.getHandwritingDelegatorCallback());
        // Of the four offsets passed, the third, 3f, is the one checked against the right-hand
        // bound.
        Timestamp$$ExternalSyntheticApiModelOutline0.m(searchBar, 1f, 2f, 3f, 4f);
        assertEquals(3f, searchBar.getHandwritingBoundsOffsetRight(), 0f);

        TextInputLayout input = new TextInputLayout(activity);
        // The NO mode must be stored as given and also make isImportantForAutofill return false.
        Timestamp$$ExternalSyntheticApiModelOutline0.m(input, View.IMPORTANT_FOR_AUTOFILL_NO);
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_NO, input.getImportantForAutofill());
        assertFalse(input.isImportantForAutofill());
    }
}
