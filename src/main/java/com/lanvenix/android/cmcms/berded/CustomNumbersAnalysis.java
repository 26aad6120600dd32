package com.lanvenix.android.cmcms.berded;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lanvenix.berdedandroid.util.StringUtil;

/** Analysis of a phone number by the sum of its digits. */
public class CustomNumbersAnalysis {

    /** Shows the number, the sum of its digits and the th_description entry for that sum. */
    public void CulatePhoneNumber(Activity activity, String number) {
        int sum = 0;
        for (char c : number.toCharArray()) {
            if (Character.isDigit(c)) {
                sum += c - '0';
            }
        }
        CharSequence description = activity.getResources().getTextArray(R.array.th_description)[sum];
        new AlertDialog.Builder(activity)
                .setTitle(StringUtil.getStringPhoneFormat(number))
                .setMessage(activity.getString(R.string.sort_menu_sum_number) + " " + sum + "\n\n" + description)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
