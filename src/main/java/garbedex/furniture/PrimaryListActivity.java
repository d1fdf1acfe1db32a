/*
 * Shows the top-level category grid and ties it to interstitial ads, server-supplied recommended
 * apps and a show counter. onCreate builds a two-column grid from FurnitureLibrary's primary list,
 * whose extra trailing row spans both columns. It then starts a ConnectToServer, which reports
 * back through setRecommended. setRecommended stores the list in the adapter, refreshes that last
 * row and arms isPostShow, so a later scroll that brings the last row fully into view sends one
 * countShow request on a background thread. The interstitial is loaded in onCreate and reloaded
 * after each dismissal, and onStart shows it once enough starts have been counted.
 */
package garbedex.furniture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import garbedex.furniture.network.ConnectToServer;
import garbedex.furniture.network.PostCTR;
import garbedex.furniture.network.Recommended;

/**
 * Implements RateDialog.Rate to answer that dialog's openGP callback, and
 * ConnectToServer.LoadingRecommended to receive the recommended list.
 */
public class PrimaryListActivity extends AppCompatActivity
                                 implements RateDialog.Rate, ConnectToServer.LoadingRecommended{
    /**
     * Null until a load succeeds, and null again after a failed load; onStart shows it only when
     * it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so the start count survives recreation of the activity and is shared by all its
     * instances; it is reset to 0 after each showing.
     */
    private static int count=0;
    private PrimaryListAdapter adapter;
    /**
     * False until setRecommended runs; it gates the scroll listener so countShow is sent at most
     * once per arming.
     */
    private boolean isPostShow;

    /**
     * Returns an intent that starts this activity from any Context; the intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PrimaryListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_recyclerview);
        final RecyclerView recyclerView = findViewById(R.id.recycler_category);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Ad loading starts before the grid is built, and every later reload reuses this same
        // request object.
        loadInterstitialAd(adRequest);

        final FurnitureLibrary furnitureLibrary = new FurnitureLibrary(this);
        // The adapter field must be assigned before the grid measures any rows, because
        // getSpanSize reads it; the adapter adds one row after the primary list.
        adapter = new PrimaryListAdapter(this,
                furnitureLibrary.getPrimaryList(),
                getSupportFragmentManager());

        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this,2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For a primary list of n items the adapter has n+1 rows; position n is
                // MORE_APP_TYPE and takes both columns, while every other row takes one.
                return adapter.getItemViewType(position) == PrimaryListAdapter.MORE_APP_TYPE ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(mGridLayoutManager);
        //Connect To Server, Loading  Recommended
        new ConnectToServer(this);

        //Add RecyclerView Listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For n primary items the trailing row sits at index n, so this condition holds
                // only when that row is completely on screen and recommendations have already
                // arrived.
                if(mGridLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        furnitureLibrary.getPrimaryList().size() && isPostShow) {
                    // Cleared here on the main thread before the request, so later scroll callbacks
                    // start no second one, whether the request succeeds or throws.
                    isPostShow = false;
                    // The request runs on a new thread because Android does not allow network I/O
                    // on the main thread; any exception is printed and dropped.
                    new Thread(() -> {
                        try {
                            PostCTR.doGet(Constants.SERVER_ADDRESS + "countShow/?appLinkAndroid=" + getPackageName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads an interstitial asynchronously. On success it stores the ad and registers a callback
     * that starts a fresh load when the ad is dismissed, so a new ad is fetched after each
     * showing.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this,getResources().getString(R.string.interstitialAd), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed; load the next ad.
                        loadInterstitialAd(adRequest);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves no ad, so onStart skips showing it; no retry is scheduled
                // from here.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Callback from ConnectToServer. Only the trailing recommended row is rebound, and the scroll
     * listener is then armed for one countShow report.
     */
    @Override
    public void setRecommended(List<Recommended> recommendedList) {
        adapter.setRecommended(recommendedList);
        // getItemCount()-1 is the trailing row's index, which is n for n primary items.
        adapter.notifyItemChanged(adapter.getItemCount()-1);
        isPostShow=true;
    }

    /**
     * Builds an ACTION_SEND intent with a fixed recipient, a subject made of the wishes string, a
     * space and the app name, and an empty body, then shows it through a chooser. The dialog
     * argument is not used.
     */
    @Override
    public void openGP(DialogFragment dialog) {
        String appName = getResources().getString(R.string.app_name);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        String[] sendTo = { "feedback@apps.example" };
        emailIntent.putExtra(Intent.EXTRA_EMAIL, sendTo);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.wishes)+ " " +appName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, getString(R.string.recommendation)));

    }

    @Override
    protected void onStart() {
        super.onStart();
        count++;
        // Example: counting from 0, the third onStart makes count 3 and shows a loaded ad, then
        // resets count to 0. If no ad is loaded yet, count keeps rising, and the next start with a
        // loaded ad shows it.
        if (mInterstitialAd != null && count>2) {
            mInterstitialAd.show(PrimaryListActivity.this);
            count=0;
        }
    }
}
