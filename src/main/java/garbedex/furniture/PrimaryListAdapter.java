/*
 * Adapts the primary category list for a RecyclerView and appends one extra row that offers up to
 * three recommended apps. Rows 0 to n-1 use ListHolder, which binds an image and text from the
 * list. On click it plays a short wobble and then, depending on the row's position, opens a
 * secondary list, the share chooser or the rate dialog. Row n uses MoreAppHolder, which shows the
 * list set through setRecommended, or built-in defaults when that list is empty, and opens the
 * chosen app's store page. Clicks on a server-supplied recommendation also send a countClick
 * request on a background thread.
 */
package garbedex.furniture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garbedex.furniture.network.PostCTR;
import garbedex.furniture.network.Recommended;

public class PrimaryListAdapter extends RecyclerView.Adapter<PrimaryListAdapter.ViewHolder>{

    /**
     * The view type of the trailing row.
     */
    public static final int MORE_APP_TYPE = 1;
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    /**
     * Primary items; its size n fixes the index of the trailing recommended row.
     */
    private final List<PrimaryPojo> mListPrimary;
    /**
     * Starts empty so the recommended row shows its defaults; setRecommended replaces it by
     * reference.
     */
    private List<Recommended> recommended;

    /**
     * Keeps the given list by reference without copying it; the fragment manager is used only to
     * show the rate dialog.
     */
    public PrimaryListAdapter(Context context, List<PrimaryPojo> list, FragmentManager fragmentManager){
        mContext = context;
        mListPrimary = list;
        mFragmentManager = fragmentManager;
        recommended = new ArrayList<>();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(mContext);
        // Only getItemViewType returns MORE_APP_TYPE, and only for position n; every other view
        // type gets a ListHolder.
        if(viewType == MORE_APP_TYPE){
            return new MoreAppHolder(inflater,parent);
        }else {
            return new ListHolder(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; onCreateViewHolder keeps the
        // two in step.
        if (holder instanceof PrimaryListAdapter.ListHolder){
            ((ListHolder) holder).bind(position);
        }else {
            ((MoreAppHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size. For n items, rows 0 to n-1 are categories and row n is the
        // recommended block; with an empty list, that block is the only row.
        return mListPrimary.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==mListPrimary.size()) return MORE_APP_TYPE;
        // The base adapter returns 0 for every position, which can't clash with MORE_APP_TYPE,
        // which is 1.
        return super.getItemViewType(position);
    }

    /**
     * Common base that lets onBindViewHolder call bind(position) on either kind of row.
     */
    abstract static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    /**
     * Holder for a category row; the whole item view is its click target.
     */
    class ListHolder extends ViewHolder
            implements View.OnClickListener {

        private final ImageView mImageView;
        private final TextView mTextView;

        public ListHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.primary_item, parent, false));
            itemView.setOnClickListener(this);

            mImageView = itemView.findViewById(R.id.image_primary);
            mTextView = itemView.findViewById(R.id.text_primary);
        }

        @Override
        public void bind(int position) {
            // Indexes mListPrimary directly, which is valid because this holder is bound only for
            // positions below n.
            mImageView.setImageResource(mListPrimary.get(position).getImageResId());
            mTextView.setText(mListPrimary.get(position).getText());
        }

        @Override
        public void onClick(View view) {
            // The cycle interpolator maps time to sin(2π·5·t), so rotationY swings between -20 and
            // 20 degrees five times over the second and ends back at 0.
            Animator animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 20f);

            // The rotationY animator plays for 1 second with a CycleInterpolator of 5 cycles. The
            // click action runs in onAnimationEnd, so navigation waits until the wobble finishes.
            CycleInterpolator cycleInterpolator = new CycleInterpolator(5f);
            AnimatorSet animatorSet = new AnimatorSet();

            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(cycleInterpolator);
            animatorSet.play(animator);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationCancel(animation);
                    Intent intent;
                    String clickedButton = "";

                    // The position is read when the animation ends, not at the click. Adding one
                    // makes case k match row k-1: row 0 gives BATHROOM, row 12 gives SHARE and row
                    // 13 gives RATE. Any other position leaves clickedButton as the empty string
                    // and reaches the last branch below.
                    switch (getAdapterPosition() + 1) {
                        case 1:
                            clickedButton = Constants.BATHROOM;
                            break;
                        case 2:
                            clickedButton = Constants.LIVINGROOM;
                            break;
                        case 3:
                            clickedButton = Constants.KITCHEN;
                            break;
                        case 4:
                            clickedButton = Constants.BEDROOM;
                            break;
                        case 5:
                            clickedButton = Constants.KLASS;
                            break;
                        case 6:
                            clickedButton = Constants.OFFICE;
                            break;
                        case 7:
                            clickedButton = Constants.POOL;
                            break;
                        case 8:
                            clickedButton = Constants.CAFE;
                            break;
                        case 9:
                            clickedButton = Constants.GAME_ROOM;
                            break;
                        case 10:
                            clickedButton = Constants.CINEMA;
                            break;
                        case 11:
                            clickedButton = Constants.STORE_SWEETS;
                            break;
                        case 12:
                            clickedButton = Constants.STORE_DRESS;
                            break;
                        case 13:
                            clickedButton = Constants.SHARE;
                            break;
                        case 14:
                            clickedButton = Constants.RATE;
                            break;
                    }

                    // RATE and SHARE are handled in place; every other key is passed to
                    // SecondaryListActivity as its category.
                    if (clickedButton.equals(Constants.RATE)) {
                        DialogFragment rateDialog = new RateDialog();
                        rateDialog.show(mFragmentManager, "rate");
                    } else if (clickedButton.equals(Constants.SHARE)) {
                        shareApp(mContext.getPackageName());
                    } else {
                        intent = SecondaryListActivity.newIntent(mContext, clickedButton);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Builds a plain-text share whose subject is the app name and whose body is the name, a
         * newline, the store listing address for the given package and two newlines. Any exception
         * from starting the chooser is caught and ignored.
         */
        private void shareApp(String appPackageName) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
                String appName = mContext.getResources().getString(R.string.app_name);
                String shareMessage = appName + "\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="+appPackageName+"\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share)));
            } catch(Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Holder for the trailing row, with three image and description slots in layout order app1 to
     * app3; only the images respond to clicks.
     */
    class MoreAppHolder extends ViewHolder implements View.OnClickListener {

        /**
         * Index i in both lists is slot i, which pairs with recommended.get(i).
         */
        List<ImageView> imageViewList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();

        public MoreAppHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.more_app_item, parent, false));

            imageViewList.add(itemView.findViewById(R.id.app1));
            imageViewList.add(itemView.findViewById(R.id.app2));
            imageViewList.add(itemView.findViewById(R.id.app3));
            textViewList.add(itemView.findViewById(R.id.description1));
            textViewList.add(itemView.findViewById(R.id.description2));
            textViewList.add(itemView.findViewById(R.id.description3));

            for (ImageView iv : imageViewList){
                iv.setOnClickListener(this);
            }
        }

        /**
         * Tries the Play Store app's market URI first and falls back to the web listing when no
         * installed activity can handle it.
         */
        private void openGP(String linkApp){
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + linkApp)));
            } catch (ActivityNotFoundException anfe) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + linkApp)));
            }
        }

        @Override
        public void bind(int position){
            // A non-empty list fills slots 0 to size-1 from the server data, and any slots past
            // its size keep their current content. An empty list shows the three built-in
            // recommendations.
            if(!recommended.isEmpty()){
                for (int i=0; i<recommended.size(); i++){
                    imageViewList.get(i).setImageBitmap(recommended.get(i).getBitmap());
                    textViewList.get(i).setText(recommended.get(i).getDescription());
                }
            }
            else {
                imageViewList.get(0).setImageDrawable(mContext.getResources().getDrawable(R.drawable.dress_for_dolls));
                imageViewList.get(1).setImageDrawable(mContext.getResources().getDrawable(R.drawable.mini_food));
                imageViewList.get(2).setImageDrawable(mContext.getResources().getDrawable(R.drawable.kanc));
                textViewList.get(0).setText(mContext.getResources().getString(R.string.recommended1));
                textViewList.get(1).setText(mContext.getResources().getString(R.string.recommended2));
                textViewList.get(2).setText(mContext.getResources().getString(R.string.recommended3));
            }
        }

        @Override
        public void onClick(View v) {
            String appLinkRecommended = "";
            // Slot i reads recommended.get(i); a slot past the list's size opens its default.
            int slot = v.getId() == R.id.app1 ? 0 : v.getId() == R.id.app2 ? 1 : 2;
            // Example: with two recommendations, app1 and app2 open their server links and report
            // a click, while app3 (slot 2) opens Constants.RECOMMENDED3 and reports nothing.
            if (slot < recommended.size()) {
                if (v.getId() == R.id.app1) {
                    openGP(recommended.get(0).getAppLink());
                    appLinkRecommended = recommended.get(0).getAppLink();
                } else if (v.getId() == R.id.app2) {
                    openGP(recommended.get(1).getAppLink());
                    appLinkRecommended = recommended.get(1).getAppLink();
                } else if (v.getId() == R.id.app3) {
                    openGP(recommended.get(2).getAppLink());
                    appLinkRecommended = recommended.get(2).getAppLink();
                }
                // Copied into an effectively final local so the lambda below can capture it.
                String link = appLinkRecommended;
                new Thread(()-> {
                    try {
                        // Reports this app's package and the opened link. It runs off the main
                        // thread, and failures are only printed.
                        PostCTR.doGet(Constants.SERVER_ADDRESS + "countClick/?appLinkAndroid="
                                + mContext.getPackageName() + "&appLinkRecommended=" + link);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();

            }else {
                if(v.getId() == R.id.app1){
                    openGP(Constants.RECOMMENDED1);
                }else  if(v.getId() == R.id.app2){
                    openGP(Constants.RECOMMENDED2);
                }else if(v.getId() == R.id.app3){
                    openGP(Constants.RECOMMENDED3);
                }
            }
        }
    }

    /**
     * Replaces the list by reference without notifying observers, so the caller must refresh the
     * trailing row, as PrimaryListActivity.setRecommended does with notifyItemChanged.
     */
    public void setRecommended(List<Recommended> r){
        recommended=r;
    }
}
