package com.lanvenix.android.cmcms.berded;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanvenix.berdedandroid.adapter.PagerAdapter_ProductDetails;
import com.lanvenix.berdedandroid.beans.PhoneNumberBean;
import com.lanvenix.berdedandroid.feeds.FeedParser;

import java.util.ArrayList;

/**
 * Product pages of the numbers of feed.json, one page a number, opened at the extra "position"
 * and titled with the extra "head_name".
 */
public class ProductDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        setTitle(getIntent().getStringExtra("head_name"));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter_ProductDetails(getNumberList(),
                getResources().getDisplayMetrics().widthPixels, this));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /** The numbers that the pages show. */
    protected ArrayList<PhoneNumberBean> getNumberList() {
        return FeedParser.getInstance().getPhoneBerDedBeanList();
    }

    /** Shares a seller's shop: bundle holds seller_name, seller_desc and subdomain. */
    public void newShare(Bundle bundle) {
        String shop = "https://www.shop.example/" + bundle.getString("subdomain").trim();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, bundle.getString("seller_name"));
        share.putExtra(Intent.EXTRA_TEXT, bundle.getString("seller_name") + "\n"
                + bundle.getString("seller_desc") + "\n" + shop);
        startActivity(Intent.createChooser(share, getString(R.string.share_seller)));
    }
}
