/*
 * Fills a RecyclerView with numbered cards, each showing a title, a running number and one shared
 * drawable. onCreateViewHolder inflates card_row and builds a NumberedCardHolder, which finds
 * three views and sets the Asap font on the title and number. onBindViewHolder then fills those
 * views for the position. The row count follows titles, while only the first image entry is used.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NumberedCardAdapter extends RecyclerView.Adapter {

    private ArrayList<String> titles;
    /**
     * Only index 0 is read, so one entry is enough, and an empty array throws on the first bind.
     */
    private int[] images;
    private Context context;

    public NumberedCardAdapter(ArrayList<String> titles,
                               int[] images,
                               Context context) {
        this.titles = titles;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Every title becomes one card, and an empty list shows an empty grid.
        return titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCardHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindCardHolder((NumberedCardHolder) viewHolder, i);
    }

    public void bindCardHolder(NumberedCardHolder cardHolder, int position) {
        cardHolder.titleView.setText(titles.get(position));
        cardHolder.imageView.setImageResource(images[0]);
        // Numbers are 1-based: position 0 shows "1" and position 9 shows "10".
        cardHolder.numberView.setText(Integer.toString(position + 1));
    }


    public NumberedCardHolder createCardHolder(ViewGroup viewGroup, int i) {
        View cardView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_row,
                        viewGroup, false);

        return new NumberedCardHolder(cardView);
    }

    /**
     * A non-static inner class, so its constructor can reach the adapter's context for the font
     * asset.
     */
    public class NumberedCardHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView numberView;
        private ImageView imageView;

        public NumberedCardHolder(View cardView) {
            super(cardView);

            titleView = cardView.findViewById(R.id.tv_First);
            numberView = cardView.findViewById(R.id.textNumber);

            // The font is loaded from assets once per holder, and recycled holders keep it across
            // rebinds.
            Typeface custom_font = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    "fonts/Asap-Regular.ttf");
            titleView.setTypeface(custom_font);
            numberView.setTypeface(custom_font);
            imageView = cardView.findViewById(R.id.imageView);
        }
    }

}
