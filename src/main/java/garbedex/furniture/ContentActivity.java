/*
 * Displays one raw HTML resource in a WebView, chosen by a resource name carried in the launching
 * intent, together with an adaptive banner ad. newIntent stores the name under
 * KEY_NUMBER_ARTICLES. onCreate inflates the layout, starts Mobile Ads, builds the banner in the
 * block_ads container and then passes the name to setDescription. setDescription turns the name
 * into a raw resource id and loads the text that readRawTextFile returns. Pause, resume and
 * destroy are forwarded to the banner.
 */
package garbedex.furniture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ContentActivity extends AppCompatActivity {

    public static final String KEY_NUMBER_ARTICLES = "number_articles";
    FrameLayout blockAds;
    private AdView adView;

    public static Intent newIntent(Context context, String numberArticles) {

        Intent intent = new Intent(context, ContentActivity.class);

        intent.putExtra(KEY_NUMBER_ARTICLES, numberArticles);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // This must be looked up before loadBanner runs, because loadBanner clears, fills and
        // resizes this container.
        blockAds = findViewById(R.id.block_ads);
        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadBanner();
        setDescription(this,getIntent().getStringExtra(KEY_NUMBER_ARTICLES));
    }
    // Shows the raw HTML resource whose name is given, with slightly smaller text.
    public void setDescription(Context context, String numberArticles){
        WebView webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Subtracts 15 from the current zoom percentage each time this runs, so the default 100
        // becomes 85.
        webSettings.setTextZoom(webSettings.getTextZoom() - 15);
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource inside
        // readRawTextFile then throws Resources.NotFoundException.
        int uid = getResources().getIdentifier(numberArticles, "raw", getPackageName());
        String  readerWebView = readRawTextFile(context, uid);

        // The asset base URL lets relative links in the HTML resolve against the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", readerWebView,"text/html", "en_US", null);
    }
    /**
     * Creates a fresh AdView on each call and makes it the container's only child. It then sizes
     * the container to the ad's pixel height and requests the ad.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        blockAds.removeAllViews();
        blockAds.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        blockAds.getLayoutParams().height = adSize.getHeightInPixels(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Converts the container width from pixels to dp and asks for an anchored adaptive banner of
     * that width. Before layout the container reports width 0, so the code falls back to the
     * screen width: 1080 px at density 2.75 gives 392 dp after truncation.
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
    @Override
    public void onPause() {
        // adView stays null until loadBanner runs, which is why these lifecycle callbacks check it
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Reads the whole resource line by line with the default charset and appends '\n' after every
     * line. As a result '\r\n' endings become '\n', and a non-empty file always ends with one
     * newline. An empty resource gives an empty string, and a read error gives null.
     */
    public static String readRawTextFile(Context context, int id) {
        InputStream inputStream = context.getResources().openRawResource(id);
        InputStreamReader inputStreamreader = new InputStreamReader(inputStream);
        BufferedReader bufferedreader = new BufferedReader(inputStreamreader);
        StringBuilder text = new StringBuilder();
        try {
            String line;
            while ((line = bufferedreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                bufferedreader.close();
            } catch (IOException ignored) {
            }
        }
        return text.toString();
    }
}
