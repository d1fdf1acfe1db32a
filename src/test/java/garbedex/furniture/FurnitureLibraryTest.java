package garbedex.furniture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules the lists and articles rest on. */
@RunWith(RobolectricTestRunner.class)
public class FurnitureLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FurnitureLibrary library = new FurnitureLibrary(context);

    @Test
    public void keysWithoutACategoryGiveAnEmptyList() {
        for (String key : new String[] {Constants.RATE, Constants.SHARE, "", "Bathroom"}) {
            assertTrue(library.getFurniture(key).isEmpty());
        }
    }

    @Test
    public void everyItemOfEveryCategoryHasItsArticle() {
        String[] keys = {Constants.BATHROOM, Constants.LIVINGROOM, Constants.KITCHEN, Constants.BEDROOM,
                Constants.KLASS, Constants.OFFICE, Constants.POOL, Constants.CAFE, Constants.GAME_ROOM,
                Constants.CINEMA, Constants.STORE_SWEETS, Constants.STORE_DRESS};
        int[] sizes = {7, 10, 6, 16, 4, 2, 12, 5, 1, 4, 4, 6};
        for (int k = 0; k < keys.length; k++) {
            List<PrimaryPojo> items = library.getFurniture(keys[k]);
            assertEquals(keys[k], sizes[k], items.size());
            for (int i = 0; i < items.size(); i++) {
                int article = context.getResources().getIdentifier(keys[k] + (i + 1), "raw", context.getPackageName());
                assertNotEquals(keys[k] + (i + 1), 0, article);
                assertTrue(ContentActivity.readRawTextFile(context, article).contains(items.get(i).getText()));
            }
        }
    }
}
