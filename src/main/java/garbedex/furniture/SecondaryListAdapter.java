/*
 * Lists the items of one category and opens ContentActivity for a tapped row. The content key is
 * the category string followed by the row's 1-based position, so the third row of category "X"
 * opens "X3". Rows come straight from the given list, with no extra trailing row.
 */
package garbedex.furniture;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SecondaryListAdapter extends RecyclerView.Adapter<SecondaryListAdapter.ListHolder> {

    private final Context mContext;
    private final List<PrimaryPojo> mListPrimary;
    private final String mCategory;

    class ListHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        private ImageView mImageView;
        private TextView mTextView;

        public ListHolder(View itemView){
            super(itemView);
            itemView.setOnClickListener(this);

            mImageView = itemView.findViewById(R.id.image_primary);
            mTextView = itemView.findViewById(R.id.text_primary);
        }

        private void bind(int position){
            mImageView.setImageResource(mListPrimary.get(position).getImageResId());
            mTextView.setText(mListPrimary.get(position).getText());
        }

        @Override
        public void onClick(View view) {
            // Adds one so the first row gives suffix 1; the position is read at click time.
            int position = getAdapterPosition()+1;
            String category = mCategory + position;
            Intent intent = ContentActivity.newIntent(mContext, category);
            mContext.startActivity(intent);
        }
    }

    public SecondaryListAdapter(Context context, List<PrimaryPojo> list, String category){
        mContext = context;
        mListPrimary = list;
        mCategory = category;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.secondary_item, parent, false);
        return new ListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Exactly the list size, with no appended row, unlike PrimaryListAdapter.
        return mListPrimary.size();
    }
}
