package com.dorvovex.internetbox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap loading helpers. The decoding methods are synchronized on the class, so only one large
 * decode runs at a time, which keeps peak memory down.
 */
public class ImageUtils {
    /**
     * No side of a decoded or scaled bitmap is allowed to exceed this many pixels.
     */
    private static final int MAX_IMAGE_SIZE = 4096;
    private static final String TAG = "ImageUtils";

    /**
     * Decodes the image file without any scaling.
     *
     * @param imagePath image filepath
     * @return Bitmap
     * @throws java.lang.OutOfMemoryError
     */
    public synchronized static Bitmap getBitmap(String imagePath) throws OutOfMemoryError {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
    }

    /**
     * Get and shrink the bitmap to be as close as possible to the desired size without going smaller,
     * as in its width and height, it shouldn't be smaller than width or height of the desired.
     * This function is quite efficient using way less memory without creating huge bitmaps,
     * so if no 100% accuracy/quality is needed should be used first.
     * Next step is scaling down the bitmap for display.
     *
     * @param imagePath     image filepath
     * @param desiredWidth  needed width
     * @param desiredHeight needed height
     * @return Bitmap
     * @throws java.lang.OutOfMemoryError
     */
    public synchronized static Bitmap shrinkBitmap(String imagePath, int desiredWidth, int desiredHeight)
            throws OutOfMemoryError {

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);

        int heightRatio = (int) ((float) bmpFactoryOptions.outHeight / desiredHeight);
        int widthRatio = (int) ((float) bmpFactoryOptions.outWidth / desiredWidth);
        // For a 4000x3000 source and an 800x800 target, the ratios are 5 and 3, so the sample size
        // is 3. The decoder may round a sample size down to a power of two, which gives a larger
        // result, never a smaller one.
        bmpFactoryOptions.inSampleSize = Math.max(Math.min(widthRatio, heightRatio), 1); // choose minimum so that we don't shrink too much and bitmap size > desired size

        // This prediction assumes the decoder uses exactly inSampleSize. It is used only to check
        // the MAX_IMAGE_SIZE limit.
        int bmpWidth = bmpFactoryOptions.outWidth / bmpFactoryOptions.inSampleSize;
        int bmpHeight = bmpFactoryOptions.outHeight / bmpFactoryOptions.inSampleSize;

        // keep both sides within MAX_IMAGE_SIZE
        if (bmpWidth > MAX_IMAGE_SIZE || bmpHeight > MAX_IMAGE_SIZE) {
            // These ratios come from dimensions that are already sampled, so they multiply the
            // sample size. They are rounded up so that each side comes under the limit.
            heightRatio = (int) Math.ceil(bmpHeight / (float) MAX_IMAGE_SIZE);
            widthRatio = (int) Math.ceil(bmpWidth / (float) MAX_IMAGE_SIZE);
            bmpFactoryOptions.inSampleSize *= Math.max(heightRatio, widthRatio);
        }

        bmpFactoryOptions.inJustDecodeBounds = false;
        // RGB_565 uses half the memory of ARGB_8888, but it drops alpha, so transparent images
        // lose their transparency.
        bmpFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmpFactoryOptions.inDither = true;
        bmp = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
        return bmp;
    }

    /**
     * Scale bitmap as close as possible to the desired size without going smaller.
     * As in its width and height, it shouldn't be smaller than width or height of the desired.
     *
     * @param imagePath     image filepath
     * @param desiredWidth  needed width
     * @param desiredHeight needed height
     * @return Bitmap
     */
    public synchronized static Bitmap scaleBitmap(String imagePath, int desiredWidth, int desiredHeight)
            throws OutOfMemoryError {

        // first shrink the bitmap
        Bitmap bmp = shrinkBitmap(imagePath, desiredWidth, desiredHeight);

        // shrinkBitmap returns null when the file cannot be decoded. That null is passed on
        // unchanged.
        if (bmp != null) {
            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();

            float widthRatio = bmpWidth / (float) desiredWidth;
            float heightRatio = bmpHeight / (float) desiredHeight;
            // A scale ratio of at least 1 means the bitmap is only ever scaled down, never up.
            float scaleRatio = Math.max(Math.min(widthRatio, heightRatio), 1); // choose minimum so that we don't shrink too much and bitmap size > desired size

            bmpWidth = (int) (bmpWidth / scaleRatio);
            bmpHeight = (int) (bmpHeight / scaleRatio);

            // keep both sides within MAX_IMAGE_SIZE
            if (bmpWidth > MAX_IMAGE_SIZE || bmpHeight > MAX_IMAGE_SIZE) {
                heightRatio = bmpHeight / (float) MAX_IMAGE_SIZE;
                widthRatio = bmpWidth / (float) MAX_IMAGE_SIZE;
                // The extra factor is multiplied in, so both the desired-size limit and the
                // MAX_IMAGE_SIZE limit hold together.
                scaleRatio *= Math.max(heightRatio, widthRatio);

            }

            // Now we scale it
            if (scaleRatio > 1) {
                bmpWidth = (int) (bmp.getWidth() / scaleRatio);
                bmpHeight = (int) (bmp.getHeight() / scaleRatio);
                bmp = Bitmap.createScaledBitmap(bmp, bmpWidth, bmpHeight, true);
            }
        }
        return bmp;
    }

    /**
     * Fits the source inside the target area while keeping the aspect ratio. For 1000x500 into
     * 400x400, the ratio is 2.5 and the result is 400x200. The image can be enlarged when it is
     * smaller than the target.
     */
    public static Point getScaledSize(int widthSrc, int heightSrc, int widthDesired, int heightDesired) {
        Point ret = new Point();
        float widthRatio = widthSrc / (float) widthDesired;
        float heightRatio = heightSrc / (float) heightDesired;
        float scaleRatio = Math.max(widthRatio, heightRatio); // choose maximum so that bitmap size < drawing surface
        ret.x = (int) (widthSrc / scaleRatio);
        ret.y = (int) (heightSrc / scaleRatio);
        return ret;
    }

    /**
     * Scales the image first and then rotates it, so the rotation matrix works on the smaller
     * bitmap.
     */
    public synchronized static Bitmap prepareBitmap(String imagePath, int widthDesired, int heightDesired, int rotation) throws OutOfMemoryError {
        Bitmap bmp = scaleBitmap(imagePath, widthDesired, heightDesired);
        if (bmp == null || rotation == 0)
            return bmp;

        Matrix m = new Matrix();
        m.postRotate(rotation);
        // This creates a second bitmap and does not recycle the scaled one.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        return bmp;
    }

    /**
     * Converts the EXIF orientation to clockwise degrees (0, 90, 180 or 270). Mirrored
     * orientations and a missing tag give 0. An unreadable file throws IOException.
     */
    public static int getImageRotation(String imagePath) throws IOException {
        int ret = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case 3:
                    ret = 180;
                    break;
                case 6:
                    ret = 90;
                    break;
                case 8:
                    ret = 270;
                    break;
                default:
                    break;
            }
        } catch (java.lang.ClassCastException e) {
            Log.e(TAG, e);
        }

        return ret;
    }

    /**
     * Move specified view to the background. This does not work for the View
     * objects itself.
     *
     * @param currentView - View which you want to move to back.
     */
    public static void moveToBack(View currentView) {
        // Brings every sibling that comes before this view to the front, so the view ends up first
        // in the drawing order, at the back. The view must have a ViewGroup parent; otherwise a
        // ClassCastException or NullPointerException is thrown.
        ViewGroup vg = ((ViewGroup) currentView.getParent());
        int index = vg.indexOfChild(currentView);
        for (int i = 0; i < index; i++) {
            vg.bringChildToFront(vg.getChildAt(0));
        }
    }

    /**
     * Get contact's photo
     *
     * @param myUri - contact's uri
     * @return - Bitmap for the contact photo
     */
    public static Bitmap getContactPhotoBitmap(Uri myUri) {
        InputStream photo_stream = null;

        // The final true asks for the high-resolution photo where one exists. This returns null
        // when the contact has no photo.
        photo_stream = ContactsContract.Contacts.openContactPhotoInputStream(AppHolder.getContentResolver(), myUri, true);
        try {
            return BitmapFactory.decodeStream(photo_stream);
        } finally {
            if (photo_stream != null) {
                try {
                    photo_stream.close();
                } catch (IOException e) {
                    Log.e(TAG, e);
                }
            }
        }
    }

    public static void setImage(ImageView imgView, int resource) {
        imgView.setImageDrawable(AppHolder.getDrawable(resource));
    }

    public static void setColorFilter(ImageView imgView, int colorResource) {
        imgView.setColorFilter(AppHolder.getColor(colorResource));
    }
}
