/*
 * Lists other apps by name and icon. Each row either launches the listed package or opens its
 * store page, and a second area shares a text with the store link. Index i of appNameList,
 * iconIds, packageIds and descriptions describes the same app, and clicks use the holder's current
 * adapter position to pick the entry. A pulsing animation starts in every row as soon as its
 * holder is built.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppViewHolder> {


    private ArrayList<String> appNameList;
    private String[] packageIds;
    private String[] descriptions;
    private int[] iconIds;
    private Context context;

    public MoreAppsAdapter(ArrayList<String> _appNames, int[] _icon, Context context, String[] packageIds, String[] descriptions) {
        appNameList = _appNames;
        iconIds = _icon;
        this.context = context;
        this.packageIds = packageIds;
        this.descriptions = descriptions;
    }

    /**
     * Asks PackageManager for the package. NameNotFoundException means it is not installed, and a
     * normal return means it is.
     */
    private boolean isPackageInstalled(String packagename) {

        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    @Override
    public int getItemCount() {
        // iconIds, packageIds and descriptions must each hold at least this many entries, or
        // binding or clicks index past their ends.
        return appNameList.size();
    }

    @Override
    public MoreAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppRow(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MoreAppViewHolder holder, int position) {
        bindAppRow(holder, position);
    }

    public void bindAppRow(MoreAppViewHolder holder, int position) {
        holder.titleText.setText(appNameList.get(position));
        // Unlike the chapter list, each row here uses the icon at its own position.
        holder.iconView.setImageResource(iconIds[position]);
    }

    public MoreAppViewHolder createAppRow(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_row_more_app, parent, false);
        return new MoreAppViewHolder(view);
    }

    /**
     * Sends plain text made of the description, a comma, a fixed message and the store link. For
     * example, description "D" and id "com.x.y" give "D,Must Install This App Its Very Helpful :
     * …?id=com.x.y". No chooser is wrapped around the intent.
     */
    public void shareApp(final int index) {
        String s = packageIds[index];
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, descriptions[index] + "," + "Must Install This App Its Very Helpful : https://play.google.com/store/apps/details?id=" + s);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    public class MoreAppViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText, numberText, moreOpenText;

        private RelativeLayout shareLayout, appLayout;
        private ImageView iconView;

        public MoreAppViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_First);
            numberText = view.findViewById(R.id.textNumber);
            moreOpenText = view.findViewById(R.id.moreopen);

            shareLayout = view.findViewById(R.id.shareRelL);
            appLayout = view.findViewById(R.id.relat);

            appLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PackageManager packageManager = context.getPackageManager();

                    try {
                        packageManager.getPackageInfo(packageIds[getAdapterPosition()], PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {

                    }

                    // Open the app if installed, otherwise its store page.
                    Intent startApp;
                    // An installed package with no launcher activity gives a null launch intent,
                    // and the tap then does nothing.
                    if (isPackageInstalled(packageIds[getAdapterPosition()])) {
                        startApp = context.getPackageManager().getLaunchIntentForPackage(packageIds[getAdapterPosition()]);
                        if (startApp == null) {

                            return;
                        }
                    } else {
                        // A package that is not installed opens its store page as an https URL,
                        // handled by whichever app claims that link.
                        startApp = new Intent(Intent.ACTION_VIEW);
                        startApp.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageIds[getAdapterPosition()]));
                    }
                    context.startActivity(startApp);

                }
            });
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareApp(getAdapterPosition());

                }
            });


            // The font is loaded from assets once per holder and shared by the title and the
            // "more" label.
            Typeface custom_font = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    "fonts/Asap-Regular.ttf");


            titleText.setTypeface(custom_font);
            moreOpenText.setTypeface(custom_font);
            iconView = view.findViewById(R.id.imageView);
            PulsatorLayout pulsatorLayout=view.findViewById(R.id.pulsator);
            // The animation starts when the holder is created and is not stopped anywhere in this
            // adapter.
            pulsatorLayout.start();

        }
    }

}
