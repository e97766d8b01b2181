package ru.ixvilor.carsmaster.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public static final Paint paint = new Paint();
    static {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromAsset(AssetManager assetManager, String assetFileName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        Bitmap bit = null;
        InputStream input = null;
        try {
            input = assetManager.open(assetFileName);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass only fills outWidth and outHeight; no pixels are decoded.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(input, null, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The bounds-only pass has read the stream, so rewind it to the start before the real
            // decode reads it again.
            input.reset();
            bit = BitmapFactory.decodeStream(input, null, options);
        } catch (IOException e) {
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
            }
        }
        // Null when the asset cannot be opened or read.
        return bit;
    }

    public static Bitmap makeBitmapWithWidth(Bitmap srcBmps, int width, Bitmap.Config conf) {
        // Height follows the source aspect ratio. Example: 600x400 scaled to width 300 gives coeff
        // 0.5 and height 200.
        float coeff = (float) width / srcBmps.getWidth();
        int newHeight = Math.round(srcBmps.getHeight() * coeff);
        Bitmap wideBmp = Bitmap.createBitmap(width, newHeight, conf);
        Canvas wideBmpCanvas = new Canvas(wideBmp);
        Rect src = new Rect(0, 0, srcBmps.getWidth(), srcBmps.getHeight());
        Rect dest = new Rect(0, 0, width, newHeight);
        wideBmpCanvas.drawBitmap(srcBmps,src,dest,paint);
        return wideBmp;
    }

    public static Bitmap makeBitmapWithHeightAndWidth(Bitmap srcBmps, int height, int width, Bitmap.Config conf) {
        float srcCoeff = (float) srcBmps.getWidth()/srcBmps.getHeight();
        float coeff = (float) width/height;
        Rect src;
        // new bmp w/h coeff shows to the final width / final height
        // bmps w/h coeff shows to the final width / final height
        // coeff less then srcCoeff means:
        // a. final bitmap is more square than source image
        // b. final bitmap is more thin than source image
        if (srcCoeff > coeff)   // for b case
        {
            float cf = (float) height / srcBmps.getHeight();
            int newWidth = Math.round(srcBmps.getWidth() * cf);
            int diffWidth = newWidth - width;
            // diffWidth / 2 is integer division before dividing by cf. Example: a 400x200 source
            // into 100x100 gives cf 0.5, newWidth 200, diffWidth 100, halfDiff 100, so the source
            // rect is x 100..300, a centered 200x200 square.
            int halfDiff = Math.round(diffWidth/2/cf);
            src = new Rect(halfDiff, 0, srcBmps.getWidth() - halfDiff, srcBmps.getHeight());
        } else {    // for a case, need to cut by height
            float cf = (float) width / srcBmps.getWidth();
            int newHeight = Math.round(srcBmps.getHeight() * cf);
            int diffHeight = newHeight - height;
            int halfDiff = Math.round(diffHeight/2/cf);
            src = new Rect(0, halfDiff, srcBmps.getWidth(), srcBmps.getHeight() - halfDiff);
        }
        Bitmap wideBmp = Bitmap.createBitmap(width, height, conf);
        Canvas wideBmpCanvas = new Canvas(wideBmp);
        Rect dest = new Rect(0, 0, width, height);
        wideBmpCanvas.drawBitmap(srcBmps, src, dest, paint);
        return wideBmp;
    }
}
