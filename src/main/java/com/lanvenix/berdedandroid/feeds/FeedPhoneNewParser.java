package com.lanvenix.berdedandroid.feeds;

import com.google.gson.JsonParser;
import com.lanvenix.berdedandroid.beans.PhoneNumberBean;

import java.util.ArrayList;

/**
 * Holds the newest numbers that the server's feed_new.json gives. PhoneNumberNewAdapter keeps a
 * reference to the list, so parsing refills the same list object.
 */
public class FeedPhoneNewParser {

    private static FeedPhoneNewParser instance;

    private final ArrayList<PhoneNumberBean> phoneNewBeanList = new ArrayList<>();

    public static synchronized FeedPhoneNewParser getInstance() {
        if (instance == null) {
            instance = new FeedPhoneNewParser();
        }
        return instance;
    }

    public ArrayList<PhoneNumberBean> getPhoneNewBeanList() {
        return phoneNewBeanList;
    }

    /** Parses feed_new.json, an array of numbers. */
    public void parseFeed(String json) {
        FeedParser.refill(phoneNewBeanList, JsonParser.parseString(json));
    }
}
