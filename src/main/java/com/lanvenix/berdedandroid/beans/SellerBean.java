/*
 * Plain holder that Gson fills from each object of the sellers array in feed.json; a key missing
 * from the object leaves its field null. There are only getters, so a seller changes only when the
 * feed is parsed again.
 */
package com.lanvenix.berdedandroid.beans;

/**
 * One seller's shop, as the "sellers" array of feed.json gives it. The JSON keys are the field
 * names.
 */
public class SellerBean {

    /**
     * The key of FeedParser.sellerHashMap, where a later seller with the same id replaces an
     * earlier one. It also names the seller's feed, seller/<seller_id>.json.
     */
    private String seller_id;
    /**
     * Compared exactly with the has_request_to_open_seller_info extra when the seller screen opens
     * by name, and used as that screen's title.
     */
    private String seller_name;
    /**
     * Trimmed and appended to the shop address when a seller is shared.
     */
    private String subdomain;
    private String seller_desc;
    private String seller_image;
    private String certified;
    private String contact_phone;
    private String contact_email;
    private String website;
    private String line;
    private String facebook;
    private String twitter;
    private String payment;
    private String shipping;
    private String rating;

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getSeller_desc() {
        return seller_desc;
    }

    public String getSeller_image() {
        return seller_image;
    }

    public String getCertified() {
        return certified;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getWebsite() {
        return website;
    }

    public String getLine() {
        return line;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getPayment() {
        return payment;
    }

    public String getShipping() {
        return shipping;
    }

    public String getRating() {
        return rating;
    }
}
