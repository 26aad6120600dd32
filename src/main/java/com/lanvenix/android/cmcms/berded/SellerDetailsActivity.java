/*
 * Shows the numbers of one seller, chosen from the sellers parsed out of feed.json. onCreate finds
 * the seller in FeedParser.sellerHashMap, empties the shared seller-number list and attaches the
 * adapter. loadNumbers then downloads that seller's feed on a background thread and parses it on
 * the UI thread into the same list. phoneNum_loading stays true from the start of loading until
 * that parse is done, whether the download worked or not.
 */
package com.lanvenix.android.cmcms.berded;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvenix.berdedandroid.adapter.PhoneNumberSellerAdapter;
import com.lanvenix.berdedandroid.beans.SellerBean;
import com.lanvenix.berdedandroid.feeds.FeedParser;
import com.lanvenix.berdedandroid.util.GlobalVariable;
import com.lanvenix.berdedandroid.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One seller's numbers. The seller is the extra "seller_id", or else the seller whose name is the
 * extra "has_request_to_open_seller_info"; its numbers come from the server's
 * seller/&lt;seller_id&gt;.json.
 */
public class SellerDetailsActivity extends AppCompatActivity {

    /** True while the seller's numbers are loading. */
    public boolean phoneNum_loading;
    /** The seller's index in the order of feed.json. */
    public int mPosition;

    private PhoneNumberSellerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_details);

        String sellerId = getIntent().getStringExtra("seller_id");
        String sellerName = getIntent().getStringExtra("has_request_to_open_seller_info");
        // The map is a LinkedHashMap filled in feed order, so an index here is the seller's place
        // in feed.json.
        ArrayList<SellerBean> sellers = new ArrayList<>(FeedParser.sellerHashMap.values());
        for (int i = 0; i < sellers.size(); i++) {
            SellerBean seller = sellers.get(i);
            // Matches on seller_id when that extra is given, or else on seller_name. The loop
            // never stops early, so with several matches the last one sets the position and title.
            // A match by name also sets sellerId to that seller's id for the download.
            if (sellerId != null ? seller.getSeller_id().equals(sellerId) : seller.getSeller_name().equals(sellerName)) {
                mPosition = i;
                sellerId = seller.getSeller_id();
                setTitle(seller.getSeller_name());
            }
        }

        // Empties the shared list before the adapter is attached, so the previous seller's numbers
        // are not shown while this seller's numbers load.
        FeedParser.getInstance().getPhoneMumberBeanList().clear();
        mAdapter = new PhoneNumberSellerAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.sellerNumberList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadNumbers(sellerId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the one-tap flag each time this screen comes to the front, so one tap after each
        // return can open a product page.
        GlobalVariable.isJustClickedListView = true;
    }

    /** Downloads the seller's feed off the UI thread; the list is refilled and shown on it. */
    private void loadNumbers(final String sellerId) {
        phoneNum_loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The default "[]" parses to an empty list, so a failed download ends with no
                // numbers and with loading cleared.
                String feed = "[]";
                try {
                    feed = HttpUtil.download(SellerDetailsActivity.this, "seller/" + sellerId + ".json");
                } catch (IOException e) {
                    Log.e("SellerDetailsActivity", "seller feed not loaded", e);
                }
                final String numbers = feed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FeedParser.getInstance().parseSellerFeed(numbers);
                        // Cleared only after the list is refilled, so once the flag is false the
                        // list is complete.
                        phoneNum_loading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
