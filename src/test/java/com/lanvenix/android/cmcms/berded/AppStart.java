/*
 * Robolectric runner that starts the launcher against a live server and prints the rows of both
 * lists.
 */
package com.lanvenix.android.cmcms.berded;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start, not a test: runs the app in its host against the server at the system property
 * server.url (default http://127.0.0.1:8089/) and prints the rows both lists show. Run it with
 * the README's start command; the test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        // Written with commit before the activity starts, because onCreate begins the downloads
        // that read server_url.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", System.getProperty("server.url", "http://127.0.0.1:8089/")).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView newList = activity.findViewById(R.id.newNumberList);
        ListView berDedList = activity.findViewById(R.id.berdedList);
        // Waits up to 250 rounds of 20 ms, about five seconds, and stops once either list has a
        // row. Idling the main looper runs the runOnUiThread task that the download thread posts.
        for (int i = 0; i < 250 && newList.getCount() + berDedList.getCount() == 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        print(activity.getString(R.string.new_numbers), newList);
        print(activity.getString(R.string.all_numbers), berDedList);
    }

    private static void print(String title, ListView list) {
        System.out.println("== " + title + " (" + list.getCount() + ")");
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : new int[]{R.id.phoneNumberText, R.id.priceText, R.id.sumNumTextView, R.id.salePercentRecommend, R.id.detaiTextView}) {
                TextView text = row.findViewById(id);
                // A field is printed only when its parent view is visible, so fields a row hides
                // are left out of the line.
                if (((View) text.getParent()).getVisibility() == View.VISIBLE) {
                    line.append(text.getText().toString().trim()).append("  ");
                }
            }
            // Fields are joined with two spaces, and trim drops the final separator.
            System.out.println(line.toString().trim());
        }
    }
}
