/*
 * Drives MainActivity under Robolectric against the local server that ServerTestBase starts,
 * checking the two number lists, the row tap that opens ProductDetailsActivity, and the call
 * dialog behind each row's call button. Each test calls launch first. launch waits until the
 * sample feeds have filled both adapters, with two new numbers and three listed numbers, so the
 * row helpers can build views by position. Rows are built straight from the adapter. Dialogs are
 * whichever one ShadowDialog saw last.
 */
package com.lanvenix.android.cmcms.berded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher, its two lists and their call dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    private ListView newList;
    private ListView berDedList;

    /**
     * setupActivity runs create, start and resume. The lists fill asynchronously from the server,
     * so the wait keeps idling the main looper until the counts reach 2 and 3, and fails after
     * ServerTestBase's timeout.
     */
    private void launch() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        newList = activity.findViewById(R.id.newNumberList);
        berDedList = activity.findViewById(R.id.berdedList);
        waitFor(() -> newList.getAdapter().getCount() == 2 && berDedList.getAdapter().getCount() == 3);
    }

    /**
     * Passing no recycled view makes the adapter bind this position into a new row each time. The
     * row is not attached to the list.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A null badge means the sale layout must not be visible. Otherwise it must be visible and
     * show exactly that text. The sum label always carries its fixed Thai prefix before the
     * digits.
     */
    private static void assertRow(View row, String number, String price, String sum, String badge) {
        assertEquals(number, text(row, R.id.phoneNumberText));
        assertEquals(price, text(row, R.id.priceText));
        assertEquals("ผลรวม " + sum, text(row, R.id.sumNumTextView));
        assertEquals(badge != null, row.findViewById(R.id.linearLayout_sale).getVisibility() == View.VISIBLE);
        if (badge != null) {
            assertEquals(badge, text(row, R.id.salePercentRecommend));
        }
    }

    /**
     * getLatestDialog returns the most recent dialog. If the button opened none, an older dialog
     * from an earlier click would come back here.
     */
    private Dialog openCallDialog(ListView list, int position) {
        row(list, position).findViewById(R.id.callButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launchFillsBothListsAndTapOpensProductPage() throws Exception {
        launch();
        // The intent must carry the tapped position, 2, and the detail-page title under head_name.
        berDedList.performItemClick(row(berDedList, 2), 2, 2);
        Intent intent = nextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals("รายละเอียดเบอร์", intent.getStringExtra("head_name"));
    }

    @Test
    public void newNumberRowsShowNumberPriceSumAndBadge() throws Exception {
        launch();
        View row = row(newList, 0);
        assertRow(row, "089-123-4567", "  25,000฿", "45", "ลด 10%");
        ImageView seller = row.findViewById(R.id.sellerImageView);
        waitFor(() -> seller.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) seller.getDrawable()).isCircular());
        assertRow(row(newList, 1), "061-777-8899", "  1,900฿", "62", null);
    }

    @Test
    public void berDedRowsShowNumberPriceSumAndBadge() throws Exception {
        launch();
        assertRow(row(berDedList, 0), "089-123-4567", "  25,000฿", "45", "ลด 10%");
        assertRow(row(berDedList, 1), "082-444-5555", "  3,500฿", "42", null);
        assertRow(row(berDedList, 2), "061-777-8899", "  1,900฿", "62", null);
    }

    @Test
    public void newNumberCallDialogLogsCutSellerPhoneAndDials() throws Exception {
        launch();
        Dialog dialog = openCallDialog(newList, 0);
        Spanned number = (Spanned) ((TextView) dialog.findViewById(R.id.deteilTextView)).getText();
        assertEquals("089-123-4567", number.toString());
        // Exactly one UnderlineSpan must lie over the number text.
        assertEquals(1, number.getSpans(0, number.length(), UnderlineSpan.class).length);
        assertEquals("ราคา 25,000 ฿", ((TextView) dialog.findViewById(R.id.priceTextView)).getText().toString());
        dialog.findViewById(R.id.button_call).performClick();
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI and the line the server logged must hold the same string. contactLogs(1)
        // waits until the server has appended that line.
        assertEquals("tel:081-234-56", dial.getDataString());
        assertEquals("081-234-56", contactLogs(1).get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void callDialogsOpenLineForOfficialAndPersonalIds() throws Exception {
        launch();
        // Row 0 of the new list opens an official LINE id, written with %40 in the URL. Row 2 of
        // the other list opens a personal id prefixed with ~. In both cases the dialog closes.
        openCallDialog(newList, 0).findViewById(R.id.line_button).performClick();
        assertEquals("http://line.me/ti/p/%40goodnumber", nextStartedActivity().getDataString());
        Dialog dialog = openCallDialog(berDedList, 2);
        dialog.findViewById(R.id.line_button).performClick();
        assertEquals("http://line.me/ti/p/~luckyshop", nextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void berDedCallDialogLogsAndCloses() throws Exception {
        launch();
        Dialog dialog = openCallDialog(berDedList, 2);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
        // A second dialog for the same row opens after the first was closed. This seller's number
        // is dialed and logged without dashes.
        openCallDialog(berDedList, 2).findViewById(R.id.button_call).performClick();
        assertEquals("tel:0899990000", nextStartedActivity().getDataString());
        assertEquals("0899990000", contactLogs(1).get(0));
    }
}
