package garbedex.furniture;

import static garbedex.furniture.AppFlowTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The adaptive banner and the interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerFillsBlockAdsOnTheListAndArticleScreens() {
        Activity list = start(SecondaryListActivity.class,
                SecondaryListActivity.newIntent(RuntimeEnvironment.getApplication(), Constants.POOL));
        Activity article = start(ContentActivity.class,
                ContentActivity.newIntent(RuntimeEnvironment.getApplication(), "pool3"));
        for (Activity activity : new Activity[] {list, article}) {
            FrameLayout blockAds = activity.findViewById(R.id.block_ads);
            assertTrue(blockAds.getChildAt(0) instanceof AdView);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthDp = (int) (metrics.widthPixels / metrics.density);
            assertEquals(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
                    .getHeightInPixels(activity), blockAds.getLayoutParams().height);
        }
    }

    /** The start counts are static, so only the spacing of the shown ads is fixed. */
    private static List<Integer> startsShowingAnAd(ActivityController<?> controller, int starts) {
        List<Integer> shown = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        for (int start = 0; start < starts; start++) {
            int before = ShadowLog.getLogsForTag("Ads").size();
            controller.pause().stop().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowLog.getLogsForTag("Ads").size() > before) {
                shown.add(start);
            }
        }
        return shown;
    }

    @Test
    public void interstitialShowsOnEveryThirdGridStartAndEverySecondListStart() {
        List<Integer> grid = startsShowingAnAd(Robolectric.buildActivity(PrimaryListActivity.class).setup(), 6);
        assertEquals(2, grid.size());
        assertEquals(3, grid.get(1) - grid.get(0));

        List<Integer> list = startsShowingAnAd(Robolectric.buildActivity(SecondaryListActivity.class,
                SecondaryListActivity.newIntent(RuntimeEnvironment.getApplication(), Constants.CAFE)).setup(), 4);
        assertEquals(2, list.size());
        assertEquals(2, list.get(1) - list.get(0));
    }
}
