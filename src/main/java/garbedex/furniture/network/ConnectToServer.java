package garbedex.furniture.network;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import garbedex.furniture.BuildConfig;
import garbedex.furniture.Constants;

/**
 * Loads the apps recommended for this one from the server at Constants.SERVER_ADDRESS on a thread
 * of its own, and hands them to LoadingRecommended on the main thread. On a failure nothing is
 * handed on, so the row keeps its built-in defaults.
 */
public class ConnectToServer {
    /** The recommended row has three slots. */
    private static final int MAX_RECOMMENDED = 3;

    public interface LoadingRecommended {
        void setRecommended(List<Recommended> recommendedList);
    }

    public ConnectToServer(final LoadingRecommended loadingRecommended) {
        new Thread(() -> {
            try {
                final List<Recommended> recommendedList = loadRecommended();
                new Handler(Looper.getMainLooper()).post(() -> loadingRecommended.setRecommended(recommendedList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The server answers a JSON array of {appLink, description, image}, where image names a PNG
     * under SERVER_ADDRESS + "image/".
     */
    private static List<Recommended> loadRecommended() throws Exception {
        JSONArray apps = new JSONArray(PostCTR.doGet(Constants.SERVER_ADDRESS
                + "?appLinkAndroid=" + BuildConfig.APPLICATION_ID));
        List<Recommended> recommendedList = new ArrayList<>();
        for (int i = 0; i < apps.length() && i < MAX_RECOMMENDED; i++) {
            JSONObject app = apps.getJSONObject(i);
            byte[] image = PostCTR.readBytes(Constants.SERVER_ADDRESS + "image/" + app.getString("image"));
            recommendedList.add(new Recommended(app.getString("appLink"), app.getString("description"),
                    BitmapFactory.decodeByteArray(image, 0, image.length)));
        }
        return recommendedList;
    }
}
