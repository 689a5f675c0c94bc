/*
 * Fills a RecyclerView with cards, each pairing a title with its own drawable, matched by
 * position. onCreateViewHolder inflates card_row2 and wraps it in an ImageCardHolder. That holder
 * finds its views and sets the Asap font once. onBindViewHolder then writes the title and image
 * for the requested position.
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

public class ImageCardAdapter extends RecyclerView.Adapter {

    private ArrayList<String> titles;
    /**
     * Drawable resource IDs kept in step with titles, so entry i is drawn beside title i.
     */
    private int[] images;
    private Context context;

    public ImageCardAdapter(ArrayList<String> titles,
                            int[] images,
                            Context context) {
        this.titles = titles;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Only titles sets the row count, so images needs at least as many entries, or binding the
        // extra positions throws ArrayIndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCardHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindCardHolder((ImageCardHolder) viewHolder, i);
    }

    public void bindCardHolder(ImageCardHolder cardHolder, int position) {
        cardHolder.titleView.setText(titles.get(position));
        cardHolder.imageView.setImageResource(images[position]);
    }


    public ImageCardHolder createCardHolder(ViewGroup viewGroup, int i) {
        View cardView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_row2,
                        viewGroup, false);
        return new ImageCardHolder(cardView);
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's context to load the font
     * asset.
     */
    public class ImageCardHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView numberView;
        private ImageView imageView;

        public ImageCardHolder(View cardView) {
            super(cardView);

            titleView = cardView.findViewById(R.id.tv_First);
            numberView = cardView.findViewById(R.id.textNumber);

            // The font is loaded per holder, not per bind, and recycled holders keep it.
            Typeface custom_font = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    "fonts/Asap-Regular.ttf");
            titleView.setTypeface(custom_font);

            imageView = cardView.findViewById(R.id.imageView);
        }
    }

}
