package com.lanvenix.berdedandroid.feeds;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvenix.berdedandroid.beans.PhoneNumberBean;
import com.lanvenix.berdedandroid.beans.SellerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds what the server's feed.json and seller feeds give. The adapters keep references to these
 * lists, so parsing refills the same list objects instead of replacing them.
 */
public class FeedParser {

    private static final Gson GSON = new Gson();
    private static FeedParser instance;

    /** The sellers of feed.json keyed by seller_id, in feed order. */
    public static final HashMap<String, SellerBean> sellerHashMap = new LinkedHashMap<>();

    private final ArrayList<PhoneNumberBean> phoneBerDedBeanList = new ArrayList<>();
    private final ArrayList<PhoneNumberBean> phoneMumberBeanList = new ArrayList<>();

    public static synchronized FeedParser getInstance() {
        if (instance == null) {
            instance = new FeedParser();
        }
        return instance;
    }

    /** The numbers of feed.json. */
    public ArrayList<PhoneNumberBean> getPhoneBerDedBeanList() {
        return phoneBerDedBeanList;
    }

    /** The numbers of the last seller feed loaded. */
    public ArrayList<PhoneNumberBean> getPhoneMumberBeanList() {
        return phoneMumberBeanList;
    }

    /** Parses feed.json, an object {"numbers":[...],"sellers":[...]}. */
    public void parseFeed(String json) {
        JsonObject feed = JsonParser.parseString(json).getAsJsonObject();
        refill(phoneBerDedBeanList, feed.get("numbers"));
        sellerHashMap.clear();
        for (SellerBean seller : GSON.fromJson(feed.get("sellers"), SellerBean[].class)) {
            sellerHashMap.put(seller.getSeller_id(), seller);
        }
    }

    /** Parses seller/&lt;seller_id&gt;.json, an array of that seller's numbers. */
    public void parseSellerFeed(String json) {
        refill(phoneMumberBeanList, JsonParser.parseString(json));
    }

    static void refill(ArrayList<PhoneNumberBean> list, JsonElement numbers) {
        list.clear();
        Collections.addAll(list, GSON.fromJson(numbers, PhoneNumberBean[].class));
    }
}
