/*
 * Pins StringUtil's two formatters. The phone format dashes only 10-digit strings (3-3-4) and
 * 9-digit strings (2-3-4) and returns other input unchanged. The price format adds thousands
 * commas to plain digit strings and passes text through as given.
 */
package com.lanvenix.berdedandroid.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The number and price formats that every list and page shows. */
public class StringUtilTest {

    @Test
    public void phoneFormatDashesTenAndNineDigitsOnly() {
        assertEquals("081-234-5678", StringUtil.getStringPhoneFormat("0812345678"));
        assertEquals("02-123-4567", StringUtil.getStringPhoneFormat("021234567"));
        assertEquals("12345678", StringUtil.getStringPhoneFormat("12345678"));
        assertEquals("08-1234-5678", StringUtil.getStringPhoneFormat("08-1234-5678"));
    }

    @Test
    public void priceFormatAddsThousandsCommasToNumbersOnly() {
        assertEquals("1,234,567", StringUtil.getStringformat("1234567"));
        assertEquals("999", StringUtil.getStringformat("999"));
        assertEquals("ติดต่อ", StringUtil.getStringformat("ติดต่อ"));
    }
}
