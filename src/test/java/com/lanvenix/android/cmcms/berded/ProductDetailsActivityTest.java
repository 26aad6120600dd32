/*
 * Opens ProductDetailsActivity on position 0 of feed.json, number 0891234567, and checks what its
 * page shows and where each control leads: dialogs, clipboard, dial and email intents, seller
 * screens, web links, sharing and the favorites database. JUnit runs ServerTestBase's @Before
 * first, so the server and feed are ready when openPage builds the activity. page picks the
 * ViewPager child whose number view is tagged with the undashed number, since the pager may also
 * hold neighbouring pages. click idles the looper for 300 ms after each tap so delayed handlers
 * run, then takes the next started activity.
 */
package com.lanvenix.android.cmcms.berded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvenix.berdedandroid.util.CMAssetBundle;
import com.lanvenix.berdedandroid.util.GlobalVariable;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import hyogeun.github.com.colorratingbarlib.ColorRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The product page and its actions, on the first number of feed.json. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest extends ServerTestBase {

    private ProductDetailsActivity activity;
    private View page;

    @Before
    public void openPage() {
        // These extras match what MainActivity sends on a row tap: the title text and the feed
        // position.
        Intent intent = new Intent().putExtra("head_name", "รายละเอียดเบอร์").putExtra("position", 0);
        activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        page = page("0891234567");
    }

    /**
     * Only the pager's current children are searched. A number whose page has not been created
     * fails with an AssertionError naming it. Matching on the tag rather than the shown text keeps
     * the lookup independent of dash formatting.
     */
    private View page(String number) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (number.equals(pager.getChildAt(i).findViewById(R.id.phoneNumberTextView).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for " + number);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the tap started no activity. Idling for 300 ms lets posted and delayed
     * work run before the check.
     */
    private Intent click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return nextStartedActivity();
    }

    /**
     * Fails unless the intent is a chooser, then returns the intent it wraps in EXTRA_INTENT.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Each call opens a new adapter on the app's berded_new.sqlite file. Queries therefore read
     * what the activity has written to disk.
     */
    private DBAdapterOfFavoriteNumbers favorites() {
        return new DBAdapterOfFavoriteNumbers(CMAssetBundle.getAppPackagePath(activity) + "/berded_new.sqlite", activity);
    }

    @Test
    public void pageShowsNumberAndSellerBlock() {
        assertEquals("รายละเอียดเบอร์", activity.getTitle().toString());
        assertEquals("089-123-4567", text(R.id.phoneNumberTextView));
        // 28 sp is converted to pixels with the scaled density and compared within 0.01 px.
        assertEquals(28f * activity.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) page.findViewById(R.id.phoneNumberTextView)).getTextSize(), 0.01f);
        assertEquals("25,000", text(R.id.priceText));
        assertEquals("10%", text(R.id.salePercentRecommend));
        assertEquals("Good Number Shop", text(R.id.Vendor_name));
        assertEquals("081-234-5678", text(R.id.Vendor_phoneText));
        assertEquals("โอนผ่านธนาคาร", text(R.id.Vendor_payText));
        assertEquals("(4.5/5)", text(R.id.ratingNumber));
        assertEquals(4.5f, ((ColorRatingBar) page.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals(View.VISIBLE, page.findViewById(R.id.certifiedBtn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.noCertificate).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearLayoutView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ProcessbarIcon).getVisibility());
        // getCreatedFromResId tells which drawable resource the image was made from. The unliked
        // icon is the starting state for a number not yet in favorites.
        assertEquals(R.drawable.favorite_unlike, shadowOf(((ImageView) page.findViewById(R.id.favoriteButton)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void descriptionAndAnalyzeShowDigitSumAndMeaning() {
        // Both controls must open a dialog with the same content. The message starts with the
        // digit sum, 0+8+9+1+2+3+4+5+6+7 = 45, and ends with entry 45 of th_description. Each
        // dialog is dismissed so the next loop reads a fresh one.
        for (int id : new int[]{R.id.detaiTextView, R.id.analyzeThisNumber}) {
            click(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.startsWith("ผลรวม 45"));
            assertTrue(message.endsWith(activity.getResources().getTextArray(R.array.th_description)[45].toString()));
            dialog.dismiss();
        }
    }

    @Test
    public void copyPutsUndashedNumberOnClipboard() {
        // The page shows 089-123-4567, but the clipboard must receive the digits without dashes,
        // and a Thai toast confirms the copy.
        click(R.id.phoneNumberTextView);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("0891234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("คัดลอกเบอร์แล้ว", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellerButtonsOpenTheSellerScreen() {
        // The all-numbers button passes only the seller name under
        // has_request_to_open_seller_info. The image and allPhone buttons pass id and name, and
        // is_show_seller must be false. It is read with a true default, so a missing extra fails
        // the test.
        Intent all = click(R.id.Vendor_all_numbers);
        assertEquals(SellerActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("Good Number Shop", all.getStringExtra("has_request_to_open_seller_info"));
        for (int id : new int[]{R.id.Vendor_image, R.id.allPhone}) {
            Intent seller = click(id);
            assertEquals(SellerActivity.class.getName(), seller.getComponent().getClassName());
            assertEquals("s1", seller.getStringExtra("seller_id"));
            assertEquals("Good Number Shop", seller.getStringExtra("seller_name"));
            assertFalse(seller.getBooleanExtra("is_show_seller", true));
        }
    }

    @Test
    public void phoneTextAndButtonLogAndDial() throws Exception {
        // Both controls dial the seller phone without dashes and each posts a contact log. Two
        // identical lines must therefore reach the server.
        assertEquals("tel:0812345678", click(R.id.Vendor_phoneText).getDataString());
        assertEquals("tel:0812345678", click(R.id.Vendor_phoneButton).getDataString());
        assertEquals(List.of("0812345678", "0812345678"), contactLogs(2));
    }

    @Test
    public void emailOpensChooserWithAddressSubjectAndBody() {
        Intent email = chosen(click(R.id.Vendor_emailText));
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The subject carries the undashed number. The body starts with the dashed number and the
        // price with its .- suffix.
        assertEquals("shop@goodnumber.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("สนใจเบอร์ 0891234567", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("เบอร์: 089-123-4567\nราคา: 25,000.-"));
    }

    @Test
    public void webLinksOpenInTheWebView() {
        // Resource ids are kept as strings so each id and its URL fit one array. Every click must
        // start FinestWebViewActivity with that URL in its url extra.
        String[][] links = {{"" + R.id.Vendor_webText, "https://goodnumber.example/"},
                {"" + R.id.Vendor_facebookText, "https://facebook.example/goodnumber"},
                {"" + R.id.Vendor_twitterText, "https://twitter.example/goodnumber"},
                {"" + R.id.linkRatingBtn, "https://www.shop.example/goodnumber-review.php"},
                {"" + R.id.Vendor_guideline, "https://www.shop.example/help.php#guideline"},
                {"" + R.id.term_and_condition, "https://www.shop.example/help.php#agreement"}};
        for (String[] link : links) {
            Intent web = click(Integer.parseInt(link[0]));
            assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getStringExtra("url"));
        }
        // A new click yields a new intent, which is used to build the web activity itself and
        // check what it loads.
        FinestWebViewActivity webActivity = Robolectric.buildActivity(FinestWebViewActivity.class,
                click(R.id.Vendor_webText)).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) webActivity.findViewById(android.R.id.content)).getChildAt(0);
        // The WebView is taken as the third child of the activity's root layout. Changing that
        // layout's child order breaks this lookup.
        WebView webView = (WebView) layout.getChildAt(2);
        assertEquals("https://goodnumber.example/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
    }

    @Test
    public void lineTextOpensOfficialAccount() {
        assertEquals("http://line.me/ti/p/%40goodnumber", click(R.id.Vendor_lineText).getDataString());
    }

    @Test
    public void buyDialogCallLogsSellerPhone() throws Exception {
        // The buy button opens the same call-dialog layout as the list rows. Here the call dials
        // the seller's full phone without dashes, logs it and closes the dialog.
        click(R.id.buyButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("089-123-4567", ((TextView) dialog.findViewById(R.id.deteilTextView)).getText().toString());
        dialog.findViewById(R.id.button_call).performClick();
        assertEquals("tel:0812345678", nextStartedActivity().getDataString());
        assertEquals("0812345678", contactLogs(1).get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void favoriteTapInsertsThenDeletes() {
        ImageView favorite = page.findViewById(R.id.favoriteButton);
        // The first tap must insert one row for this number and seller s1, swap the icon to liked,
        // send FAVORITE_NUMBER_CHANGED as the first broadcast and show a toast. The second tap
        // must remove the row and restore the unliked icon.
        click(R.id.favoriteButton);
        assertEquals(1, favorites().queryFavoriteNumber("0891234567", "s1").size());
        assertEquals(R.drawable.favorite_like, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        assertEquals("FAVORITE_NUMBER_CHANGED", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("กดค้าง เพื่อไปหน้า \"ถูกใจ\"", ShadowToast.getTextOfLatestToast());
        // The snackbar is not inside the page, so its action is found through the window's decor
        // view.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(MainFavoriteActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(R.id.favoriteButton);
        assertEquals(0, favorites().queryFavoriteNumber("0891234567", "s1").size());
        assertEquals(R.drawable.favorite_unlike, shadowOf(favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favoriteButtonStaysHiddenWhenFlagged() {
        // The flag is static and outlives the test, so finally resets it. openPage is run again so
        // a new activity builds its page with the flag set.
        GlobalVariable.mIsFavoriteButtonGone = true;
        try {
            openPage();
            assertEquals(View.GONE, page.findViewById(R.id.favoriteButton).getVisibility());
        } finally {
            GlobalVariable.mIsFavoriteButtonGone = false;
        }
    }

    @Test
    public void longPressOpensFavoritesWhichReloadOnChange() {
        // Liking first puts one entry in the favorites list. Liking page 0824445555 while
        // MainFavoriteActivity is still alive must grow its list to 2. That shows the list reloads
        // on the change, not only when the activity is created.
        click(R.id.favoriteButton);
        page.findViewById(R.id.favoriteButton).performLongClick();
        Intent intent = nextStartedActivity();
        assertEquals(MainFavoriteActivity.class.getName(), intent.getComponent().getClassName());
        MainFavoriteActivity favoriteActivity = Robolectric.buildActivity(MainFavoriteActivity.class, intent).setup().get();
        ListView list = favoriteActivity.findViewById(R.id.favoriteList);
        // Each item is the dashed number, two spaces, then the price with a baht sign.
        assertEquals("089-123-4567  25,000฿", list.getAdapter().getItem(0));
        page = page("0824445555");
        click(R.id.favoriteButton);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void shareOpensChooserWithSellerAndShop() {
        // The share text joins the seller name, a shop line and the shop URL with newlines.
        Intent share = chosen(click(R.id.shareBtn));
        assertEquals("Good Number Shop\nร้านเบอร์สวย ส่งทั่วประเทศ\nhttps://www.shop.example/goodnumber",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void certifiedOpensAdvice() {
        Intent intent = click(R.id.certifiedBtn);
        assertEquals(AdviceActivity.class.getName(), intent.getComponent().getClassName());
        // AdviceActivity is built from the started intent, and its title must be the
        // certified-shop heading.
        assertEquals("ร้านค้ารับรอง", Robolectric.buildActivity(AdviceActivity.class, intent).setup().get().getTitle().toString());
    }
}
