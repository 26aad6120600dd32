package com.lanvenix.berdedandroid.beans;

/**
 * One phone number for sale, as the feeds give it. The JSON keys are the field names.
 * fav_status is not in the feeds: the product page sets it to "1" or "0" from the favorites
 * database.
 */
public class PhoneNumberBean {

    private String operator;
    private String sim_type;
    private String number;
    private String price;
    private String desc;
    private String sum_number;
    private String discount;
    private String seller_image;
    private String seller_phone;
    private String seller_line;
    private String seller_id;
    private String fav_status;

    public String getOperator() {
        return operator;
    }

    public String getSim_type() {
        return sim_type;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getSum_number() {
        return sum_number;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSeller_image() {
        return seller_image;
    }

    public String getSeller_phone() {
        return seller_phone;
    }

    public String getSeller_line() {
        return seller_line;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getFav_status() {
        return fav_status;
    }

    public void setFav_status(String fav_status) {
        this.fav_status = fav_status;
    }
}
