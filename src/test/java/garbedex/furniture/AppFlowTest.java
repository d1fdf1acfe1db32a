package garbedex.furniture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** From the launcher through the begin screen, the grid and a list to an article. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a grid entry and lets its wobble animation end. */
    static void tapGridEntry(PrimaryListActivity grid, int position) {
        RecyclerView recycler = grid.findViewById(R.id.recycler_category);
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void launcherShowsBeginScreenOpensBeginActivityAndFinishes() {
        Activity launcher = start(LaunchActivity.class, null);
        assertTrue(launcher.findViewById(R.id.button_start) != null);
        assertEquals(BeginActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void beginStartControlOpensTheGrid() {
        BeginActivity begin = start(BeginActivity.class, null);
        begin.findViewById(R.id.button_start).performClick();
        assertEquals(PrimaryListActivity.class.getName(), next(begin).getComponent().getClassName());
    }

    @Test
    public void gridShowsFourteenEntriesInTwoColumnsAndAFullWidthRecommendedRow() {
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        RecyclerView recycler = grid.findViewById(R.id.recycler_category);
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        assertEquals(15, adapter.getItemCount());
        TextView first = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_primary);
        assertEquals("Bathroom", first.getText().toString());
        GridLayoutManager layout = (GridLayoutManager) recycler.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        for (int position = 0; position < 14; position++) {
            assertEquals(0, adapter.getItemViewType(position));
            assertEquals(1, layout.getSpanSizeLookup().getSpanSize(position));
        }
        assertEquals(PrimaryListAdapter.MORE_APP_TYPE, adapter.getItemViewType(14));
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(14));
    }

    @Test
    public void categoryTapOpensItsListOnceTheAnimationEnds() {
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        RecyclerView recycler = grid.findViewById(R.id.recycler_category);
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(next(grid));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = next(grid);
        assertEquals(SecondaryListActivity.class.getName(), intent.getComponent().getClassName());

        SecondaryListActivity list = start(SecondaryListActivity.class, intent);
        RecyclerView items = list.findViewById(R.id.recycler_primary);
        assertEquals(6, items.getAdapter().getItemCount());
        TextView title = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_primary);
        assertEquals("Kitchen 1", title.getText().toString());
    }

    @Test
    public void itemTapOpensItsArticleInTheWebView() {
        SecondaryListActivity list = start(SecondaryListActivity.class,
                SecondaryListActivity.newIntent(RuntimeEnvironment.getApplication(), Constants.BEDROOM));
        RecyclerView items = list.findViewById(R.id.recycler_primary);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next(list);
        assertEquals("bedroom2", intent.getStringExtra(ContentActivity.KEY_NUMBER_ARTICLES));

        ContentActivity article = start(ContentActivity.class, intent);
        WebView webView = article.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h1>Bedroom 2</h1>"));
        assertEquals(85, webView.getSettings().getTextZoom());
    }
}
