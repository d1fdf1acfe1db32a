package garbedex.furniture;

import static garbedex.furniture.AppFlowTest.next;
import static garbedex.furniture.AppFlowTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import garbedex.furniture.network.Recommended;
import recommended.RecommendedServer;

/** The recommended row, against the stand-in server at Constants.SERVER_ADDRESS. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {
    private static final String APP = "garbedex.furniture";
    private RecommendedServer server;

    private PrimaryListActivity gridWithServer() throws Exception {
        server = new RecommendedServer(18080, Paths.get("stubs/server/data"));
        server.start();
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        waitFor(() -> description(grid, R.id.description1).equals("Sew doll clothes"));
        return grid;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static RecyclerView recycler(PrimaryListActivity grid) {
        return grid.findViewById(R.id.recycler_category);
    }

    /** The recommended row, scrolled into view. */
    private static View row(PrimaryListActivity grid) {
        recycler(grid).scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler(grid).findViewHolderForAdapterPosition(14).itemView;
    }

    private static String description(PrimaryListActivity grid, int id) {
        return ((TextView) row(grid).findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsTheServersAppsLeavingOutThisOneAtMostThree() throws Exception {
        PrimaryListActivity grid = gridWithServer();
        assertEquals("Cook doll food", description(grid, R.id.description2));
        assertEquals("Doll school things", description(grid, R.id.description3));
        Bitmap image = ((BitmapDrawable) ((ImageView) row(grid).findViewById(R.id.app1)).getDrawable()).getBitmap();
        assertEquals(96, image.getWidth());
    }

    @Test
    public void slotTapOpensTheStorePageAndCountsTheClick() throws Exception {
        PrimaryListActivity grid = gridWithServer();
        row(grid).findViewById(R.id.app2).performClick();
        assertEquals("market://details?id=garbedex.food", next(grid).getDataString());
        waitFor(() -> server.clicks(APP, "garbedex.food") == 1);
    }

    @Test
    public void showIsCountedOnceTheArrivedRowIsFullyVisible() throws Exception {
        PrimaryListActivity grid = gridWithServer();
        recycler(grid).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        recycler(grid).scrollBy(0, 10000);
        for (int i = 0; i < 3; i++) {
            recycler(grid).scrollBy(0, -1);
            recycler(grid).scrollBy(0, 1);
        }
        waitFor(() -> server.shows(APP) == 1);
        Thread.sleep(300);
        assertEquals(1, server.shows(APP));
    }

    @Test
    public void withNoServerTheRowKeepsItsDefaults() throws Exception {
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        Thread.sleep(200);
        ImageView first = row(grid).findViewById(R.id.app1);
        assertEquals("Dress for dolls", description(grid, R.id.description1));
        assertEquals(R.drawable.dress_for_dolls, shadowOf(first.getDrawable()).getCreatedFromResId());
        first.performClick();
        assertEquals("market://details?id=garbedex.dress", next(grid).getDataString());
    }

    @Test
    public void aSlotPastAShortListOpensItsDefault() {
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        grid.setRecommended(Collections.singletonList(
                new Recommended("garbedex.other", "Other", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))));
        row(grid).findViewById(R.id.app2).performClick();
        assertEquals("market://details?id=garbedex.food", next(grid).getDataString());
    }
}
