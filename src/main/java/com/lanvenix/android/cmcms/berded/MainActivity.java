/*
 * Launcher screen with two lists of numbers, filled from two server feeds. onCreate attaches the
 * adapters and the tap listener first, then starts loadFeeds. A background thread downloads
 * feed_new.json and then feed.json, and only after both arrive does it hand the text to the UI
 * thread. There the shared parser singletons refill the lists the adapters read, and the adapters
 * are told to redraw.
 */
package com.lanvenix.android.cmcms.berded;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvenix.berdedandroid.adapter.PhoneNumberBerDedAdapter;
import com.lanvenix.berdedandroid.adapter.PhoneNumberNewAdapter;
import com.lanvenix.berdedandroid.feeds.FeedParser;
import com.lanvenix.berdedandroid.feeds.FeedPhoneNewParser;
import com.lanvenix.berdedandroid.util.HttpUtil;

import java.io.IOException;

/**
 * The launcher: the newest numbers above, all numbers below. Both lists are filled from the
 * server's feeds in the background; a tap on a number opens its product page.
 */
public class MainActivity extends AppCompatActivity {

    private PhoneNumberNewAdapter mNewAdapter;
    private PhoneNumberBerDedAdapter mBerDedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mNewAdapter = new PhoneNumberNewAdapter(this);
        mBerDedAdapter = new PhoneNumberBerDedAdapter(this);
        ((ListView) findViewById(R.id.newNumberList)).setAdapter(mNewAdapter);
        ListView berDedList = (ListView) findViewById(R.id.berdedList);
        berDedList.setAdapter(mBerDedAdapter);
        // A tap passes the row position, which the product pages use as the index of their
        // starting page among the feed.json numbers.
        berDedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, ProductDetailsActivity.class);
                intent.putExtra("head_name", getString(R.string.product_details_head));
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Runs last, so the adapters exist before any result reaches them.
        loadFeeds();
    }

    /** Downloads both feeds off the UI thread; the lists are refilled and shown on it. */
    private void loadFeeds() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The downloads run one after the other; if the first throws, the second is
                    // never tried.
                    final String feedNew = HttpUtil.download(MainActivity.this, "feed_new.json");
                    final String feed = HttpUtil.download(MainActivity.this, "feed.json");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs on the UI thread, so the lists the adapters read change
                            // on the same thread that draws them.
                            FeedPhoneNewParser.getInstance().parseFeed(feedNew);
                            FeedParser.getInstance().parseFeed(feed);
                            mNewAdapter.notifyDataSetChanged();
                            mBerDedAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (IOException e) {
                    // After a download failure neither list is refilled, and both keep their
                    // earlier contents, which are empty on a first start.
                    Log.e("MainActivity", "feeds not loaded", e);
                }
            }
        }).start();
    }
}
