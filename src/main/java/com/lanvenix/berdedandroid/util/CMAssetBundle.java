package com.lanvenix.berdedandroid.util;

import android.content.Context;

public class CMAssetBundle {

    /** The app's data folder, where its databases are kept. */
    public static String getAppPackagePath(Context context) {
        return context.getFilesDir().getParent();
    }
}
