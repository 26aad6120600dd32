/*
 * Glide transformation that turns a picture into a round image with a ring border. transform
 * center-crops the picture to a square of its shorter side, paints that square through a shader
 * onto a circle, then strokes the ring. equals, hashCode and the cache key all depend on colour
 * and width, so Glide caches copies with different borders separately.
 */
package com.lanvenix.berdedandroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops a picture to a circle with a border of the given colour ("#AARRGGBB") and width in pixels. */
public class CircleTransform extends BitmapTransformation {

    private final int borderColor;
    private final int borderWidth;

    public CircleTransform(Context context, String borderColor, int borderWidth) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // colour fails when the transformation is constructed.
        this.borderColor = Color.parseColor(borderColor);
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size follows the source, not outWidth and outHeight: a 200×300 picture gives
        // a 200×200 result.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may hold old pixels; clearing it keeps the corners outside the circle
        // transparent.
        result.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // The stroke is centred on its path, so the radius is cut by half the width to keep the
        // ring inside the bitmap. With radius 100 and width 4, the path is at 98 and the ring
        // covers 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever equals would; otherwise disk cache entries made with another border
        // would be reused.
        messageDigest.update(("CircleTransform" + borderColor + "/" + borderWidth).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).borderColor == borderColor
                && ((CircleTransform) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return 31 * borderColor + borderWidth;
    }
}
