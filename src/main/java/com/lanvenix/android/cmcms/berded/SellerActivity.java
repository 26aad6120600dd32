package com.lanvenix.android.cmcms.berded;

/** The seller screen as the product page opens it. */
public class SellerActivity extends SellerDetailsActivity {
}
