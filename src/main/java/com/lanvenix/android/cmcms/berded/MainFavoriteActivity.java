/*
 * Lists the favorites read from the favorites database, each shown as a formatted number and
 * price. It loads once in onCreate, then again whenever a FAVORITE_NUMBER_CHANGED broadcast
 * arrives between registration in onCreate and unregistration in onDestroy.
 */
package com.lanvenix.android.cmcms.berded;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanvenix.berdedandroid.util.CMAssetBundle;
import com.lanvenix.berdedandroid.util.StringUtil;

/** The saved favorite numbers with their prices; reloaded when a favorite changes. */
public class MainFavoriteActivity extends AppCompatActivity {

    private ArrayAdapter<String> mAdapter;

    private final BroadcastReceiver mFavoriteChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFavorites();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.favoriteList)).setAdapter(mAdapter);
        loadFavorites();
        // Registered as not exported, so only broadcasts sent from within this app reach it.
        ContextCompat.registerReceiver(this, mFavoriteChanged, new IntentFilter("FAVORITE_NUMBER_CHANGED"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mFavoriteChanged);
        super.onDestroy();
    }

    private void loadFavorites() {
        String path = CMAssetBundle.getAppPackagePath(this) + "/berded_new.sqlite";
        // Cleared first, so a reload replaces the rows rather than appending to them.
        mAdapter.clear();
        // A new helper is made for each load, and the try closes it, so the database is not left
        // open between loads.
        try (DBAdapterOfFavoriteNumbers helper = new DBAdapterOfFavoriteNumbers(path, this)) {
            for (DBAdapterOfFavoriteNumbers.PhoneBean bean : helper.queryAllFavoriteNumbers()) {
                // Example: number "0812345678" with price "15000" gives "081-234-5678  15,000฿".
                mAdapter.add(StringUtil.getStringPhoneFormat(bean.getNumber()) + "  " + StringUtil.getStringformat(bean.getPrice()) + "฿");
            }
        }
    }
}
