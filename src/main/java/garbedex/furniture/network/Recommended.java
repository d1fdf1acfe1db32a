package garbedex.furniture.network;

import android.graphics.Bitmap;

/**
 * One recommended app as the server lists it: its package, shown as a store link, a description
 * and an image.
 */
public class Recommended {
    private final String mAppLink;
    private final String mDescription;
    private final Bitmap mBitmap;

    public Recommended(String appLink, String description, Bitmap bitmap) {
        mAppLink = appLink;
        mDescription = description;
        mBitmap = bitmap;
    }

    public String getAppLink() {
        return mAppLink;
    }

    public String getDescription() {
        return mDescription;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
