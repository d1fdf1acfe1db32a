package garbedex.furniture;

/**
 * One menu entry: an image resource and its title. The title is null for the icon-only entries.
 */
public class PrimaryPojo {
    private final int mImageResId;
    private final String mText;

    public PrimaryPojo(int imageResId, String text) {
        mImageResId = imageResId;
        mText = text;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public String getText() {
        return mText;
    }
}
