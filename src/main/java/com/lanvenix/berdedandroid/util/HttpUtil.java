package com.lanvenix.berdedandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanvenix.android.cmcms.berded.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Talks to the site's server, whose address is the setting server_url. */
public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /** The server's address, ending in "/": the setting server_url, by default the site. */
    public static String getServerUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_url", context.getString(R.string.server_url));
    }

    /** Downloads path (such as "feed.json") from the server. Call it off the UI thread. */
    public static String download(Context context, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getServerUrl(context) + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Posts the seller phone to the server's contact log in the background, then opens the dialer
     * on that phone.
     */
    public static void submitContactSellerLog(final Activity activity, final String phone) {
        final String url = getServerUrl(activity) + "contact_log";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(phone.getBytes(StandardCharsets.UTF_8));
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    Log.e(TAG, "contact log not sent", e);
                }
            }
        }).start();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
