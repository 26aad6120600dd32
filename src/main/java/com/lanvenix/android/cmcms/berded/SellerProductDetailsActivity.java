package com.lanvenix.android.cmcms.berded;

import com.lanvenix.berdedandroid.beans.PhoneNumberBean;
import com.lanvenix.berdedandroid.feeds.FeedParser;

import java.util.ArrayList;

/** Product pages of the numbers of the seller that SellerDetailsActivity shows. */
public class SellerProductDetailsActivity extends ProductDetailsActivity {

    @Override
    protected ArrayList<PhoneNumberBean> getNumberList() {
        return FeedParser.getInstance().getPhoneMumberBeanList();
    }
}
