/*
 * Checks SellerDetailsActivity and SellerActivity against sellers s1 and s2 of the sample data. It
 * covers the loading row shown before data arrives, the number rows after, the no-data row for a
 * seller without numbers, and the row tap that opens SellerProductDetailsActivity. Tests read
 * phoneNum_loading directly to know when loading is done. Every row lookup first measures and lays
 * out the RecyclerView, since view holders exist only after a layout pass.
 */
package com.lanvenix.android.cmcms.berded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvenix.berdedandroid.util.GlobalVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A seller's numbers and the way into their product pages. */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailsActivityTest extends ServerTestBase {

    /**
     * Forces a 480 by 800 px layout so the RecyclerView binds its view holders.
     * findViewHolderForAdapterPosition returns null for a position not laid out, and this line
     * would then throw.
     */
    private static View row(SellerDetailsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.sellerNumberList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shows(View row, int layout) {
        return row.findViewById(layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void sellerScreenShowsLoadingThenTheSellersNumbers() throws Exception {
        Intent intent = new Intent().putExtra("seller_id", "s1");
        // Only create runs, so no data has arrived yet and row 0 must be the loading row.
        SellerDetailsActivity activity = Robolectric.buildActivity(SellerDetailsActivity.class, intent).create().get();
        assertTrue(activity.phoneNum_loading);
        assertTrue(shows(row(activity, 0), R.id.loadingLayout));
        waitFor(() -> !activity.phoneNum_loading);
        assertEquals("Good Number Shop", activity.getTitle().toString());
        View second = row(activity, 1);
        assertTrue(shows(second, R.id.contentLayout));
        assertEquals("082-444-5555", ((TextView) second.findViewById(R.id.phoneNumberText)).getText().toString());
        // Row 1 is the second number of s1. Its price is shown with a leading slash and a .-
        // suffix.
        assertEquals(" / 3,500.-", ((TextView) second.findViewById(R.id.priceText)).getText().toString());
    }

    @Test
    public void sellerWithoutNumbersShowsNoDataRow() throws Exception {
        Intent intent = new Intent().putExtra("seller_id", "s2");
        SellerDetailsActivity activity = Robolectric.buildActivity(SellerDetailsActivity.class, intent).setup().get();
        waitFor(() -> !activity.phoneNum_loading);
        View row = row(activity, 0);
        // Exactly the no-data layout must be visible, with neither the loading layout nor the
        // content layout.
        assertTrue(shows(row, R.id.noDataLayout) && !shows(row, R.id.loadingLayout) && !shows(row, R.id.contentLayout));
    }

    @Test
    public void rowTapOpensProductPageOncePerVisit() throws Exception {
        ActivityController<SellerDetailsActivity> controller = Robolectric.buildActivity(SellerDetailsActivity.class,
                new Intent().putExtra("seller_id", "s1")).setup();
        SellerDetailsActivity activity = controller.get();
        waitFor(() -> !activity.phoneNum_loading);
        row(activity, 1).findViewById(R.id.contentLayout).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(SellerProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("รายละเอียดเบอร์", intent.getStringExtra("head_name"));
        // The tap passes seller position 0 and the tapped row position 1.
        assertEquals(0, intent.getIntExtra("position_seller", -1));
        assertEquals(1, intent.getIntExtra("position", -1));

        // A second tap in the same visit must start nothing. After pause and resume,
        // GlobalVariable.isJustClickedListView is true and a tap on row 0 opens its page.
        row(activity, 0).findViewById(R.id.contentLayout).performClick();
        assertNull(nextStartedActivity());
        controller.pause().resume();
        assertTrue(GlobalVariable.isJustClickedListView);
        row(activity, 0).findViewById(R.id.contentLayout).performClick();
        assertEquals(0, nextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void sellerActivityFindsTheSellerByName() throws Exception {
        // Only a seller name is given. SellerActivity must find Lucky Shop, set mPosition to 1 and
        // show that seller's no-data row.
        Intent intent = new Intent().putExtra("has_request_to_open_seller_info", "Lucky Shop");
        SellerActivity activity = Robolectric.buildActivity(SellerActivity.class, intent).setup().get();
        waitFor(() -> !activity.phoneNum_loading);
        assertEquals("Lucky Shop", activity.getTitle().toString());
        assertEquals(1, activity.mPosition);
        assertTrue(shows(row(activity, 0), R.id.noDataLayout));
    }
}
