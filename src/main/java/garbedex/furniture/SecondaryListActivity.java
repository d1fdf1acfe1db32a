/*
 * Shows the items of one primary category, chosen by the string extra set in newIntent, with an
 * adaptive banner and an interstitial that appears on some starts. onCreate initializes the Mobile
 * Ads SDK and loads the banner sized to its container's width. It then fills a vertical list from
 * FurnitureLibrary.getFurniture for that category. The interstitial is loaded in onResume whenever
 * none is held and is dropped as soon as it is shown. onStart shows it once at least two starts
 * have been counted since the last showing. The banner is paused, resumed and destroyed along with
 * the activity's lifecycle.
 */
package garbedex.furniture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SecondaryListActivity extends AppCompatActivity{

    /**
     * Extra key shared by newIntent, which writes it, and onCreate, which reads it.
     */
    private static final String KEY_PRIMARY_CATEGORY = "primary_category";
    FrameLayout blockAds;
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    /**
     * Static start counter shared across instances of this activity and kept apart from
     * PrimaryListActivity's counter.
     */
    private static int count = 0;

    /**
     * which becomes the category passed to both FurnitureLibrary.getFurniture and
     * SecondaryListAdapter.
     */
    public static Intent newIntent(Context context, String which) {
        Intent intent = new Intent(context,SecondaryListActivity.class);
        intent.putExtra(KEY_PRIMARY_CATEGORY, which);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);


        blockAds = findViewById(R.id.block_ads);
        // The completion listener is empty, and the banner load below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadBanner();

        Intent intent  = getIntent();
        // Null if the activity was started without the extra.
        final String which = intent.getStringExtra(KEY_PRIMARY_CATEGORY);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_primary);
        recyclerView.setLayoutManager(layoutManager);
        FurnitureLibrary furnitureLibrary = new FurnitureLibrary(this);
        recyclerView.setAdapter(new SecondaryListAdapter(this, furnitureLibrary.getFurniture(which), which));

    }

    /**
     * Must run after blockAds has been looked up. It replaces the container's children with a new
     * AdView and sets the container's height to the adaptive banner height.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Replace bannerContainer's content with the new AdView.
        blockAds.removeAllViews();
        blockAds.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        ViewGroup.LayoutParams params = blockAds.getLayoutParams();
        params.height = adSize.getHeightInPixels(this);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Gives the banner width in dp: the container's width, or the full screen width while the
     * container is still unmeasured, divided by density. Example: during onCreate the container
     * usually reports 0, so a 1080-pixel-wide screen at density 2.75 gives (int)(1080 / 2.75) =
     * 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = blockAds.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads a new interstitial into mInterstitialAd. The ad is cleared once it is shown, so the
     * next onResume loads another.
     */
    private void loadingInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.interstitialAd), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown; it must not be shown a second time.
                        mInterstitialAd = null;
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        count++;
        // Example: on first creation onStart runs before onResume has started any load, so count
        // becomes 1 and nothing is shown. On the next start count becomes 2, and a loaded ad is
        // shown before count resets to 0.
        if (mInterstitialAd != null && count>1) {
            mInterstitialAd.show(SecondaryListActivity.this);
            count=0;
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        // Starts a load whenever no ad is held: at the first resume, after a failed load and after
        // each showing.
        if (mInterstitialAd==null){
            loadingInterstitialAd();
        }
        super.onResume();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
