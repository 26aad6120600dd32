package com.lanvenix.berdedandroid.util;

import android.app.Activity;

/** The product pages' image loader; their images are loaded with Glide. */
public class ImageLoader {

    public ImageLoader(Activity activity) {
    }
}
