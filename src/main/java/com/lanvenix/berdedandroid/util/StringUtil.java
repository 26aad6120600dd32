package com.lanvenix.berdedandroid.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtil {

    /**
     * Puts dashes into a phone number: 10 digits as 3-3-4 ("0812345678" gives "081-234-5678"),
     * 9 digits as 2-3-4 ("021234567" gives "02-123-4567"). Anything else is returned unchanged.
     */
    public static String getStringPhoneFormat(String phone) {
        if (phone == null || !phone.matches("\\d{9,10}")) {
            return phone;
        }
        int head = phone.length() - 7;
        return phone.substring(0, head) + "-" + phone.substring(head, head + 3) + "-" + phone.substring(head + 3);
    }

    /**
     * Puts thousands commas into a price: "15000" gives "15,000". A price that is not a number is
     * returned unchanged.
     */
    public static String getStringformat(String price) {
        try {
            return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(price.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return price;
        }
    }
}
