/*
 * Lists chapter titles in a RecyclerView and, when a row's icon is tapped, asks for storage and
 * phone-state permissions. It then either opens that chapter's PDF from a fixed folder on external
 * storage or downloads the PDF there first. Whether the file exists is checked by name at bind
 * time, and the result sets the row's background and whether its delete icon shows. After a
 * download, the hosting ChapterList is asked to refresh so the rows rebind. An interstitial ad
 * held in one adapter field may be shown before ChildActivity opens the PDF, and a new ad is
 * loaded ten seconds after it closes.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Priority;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * The context must be a ChapterList, because the delete and download-complete paths cast it to
 * that type. Index i of chapterNames pairs with index i of downloadUrls.
 */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {
    /**
     * All view holders share this field. Each holder's constructor replaces it with a new ad and
     * starts loading it, so taps on any row use the ad of the most recently created holder.
     */
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private ArrayList<String> chapterNames;
    private int[] iconIds;
    private String[] downloadUrls;
    private String[] appNames;
    private Context context;
    /**
     * Reassigned on each downloadOrOpen call. The download callbacks dismiss whichever dialog the
     * field holds when they run.
     */
    ProgressDialog progressDialog;

    public ChapterListAdapter(ArrayList<String> _chapter, int[] _icon, Context context,String[] _downloadUrl,String[] _appNames) {

        // The list and arrays are kept by reference as passed in, so the caller's later changes
        // show up in rows once they are rebound.
        chapterNames = _chapter;
        iconIds = _icon;
        this.context=context;
        downloadUrls=_downloadUrl;
        appNames=_appNames;
    }

    /**
     * Builds the same path that downloadOrOpen writes to: the external storage root, the
     * NCERT_CLASS_12TH_BOARDPAPER folder, then the name plus .pdf. For example, "Chapter 1" maps
     * to <root>/NCERT_CLASS_12TH_BOARDPAPER/Chapter 1.pdf.
     */
    private boolean checkForLocalFile(String name){
        File localFile=new File(Environment.getExternalStorageDirectory()  +"/NCERT_CLASS_12TH_BOARDPAPER/"+name+".pdf");
        return localFile.exists();
    }
    /**
     * True only when there is an active network that reports itself connected. When there is no
     * active network the info is null, so the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public int getItemCount() {
        // The row count follows chapterNames alone. downloadUrls must be at least this long, or a
        // download from a later row indexes past its end.
        return chapterNames.size();
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChapterRow(parent, viewType);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        bindChapterRow(holder, position);
    }

    @SuppressLint("ResourceAsColor")
    public void bindChapterRow(final ChapterViewHolder holder, final int position) {


        // A colour is picked at random on every bind, so a row's divider can change colour each
        // time the row is rebound, for example after refreshAdapter or scrolling.
        int dividerColors[]={R.color.colorPrimary,R.color.colorPrimaryDark,R.color.colorAccent,R.color.colorAccent1,R.color.colorAccent2,R.color.colorAccent3,R.color.colorAccent4,R.color.colorAccent5};
        Random random=new Random();
        int colorIndex=random.nextInt(dividerColors.length);

        // Rows whose PDF exists get the light card background and a visible delete icon. Otherwise
        // the icon is INVISIBLE, which keeps its space in the layout but hides it and stops it
        // receiving clicks.
        if (checkForLocalFile(chapterNames.get(position))) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.parentCard.setBackgroundColor( context.getResources().getColor(R.color.cardview_light_background));

        }
        else {
                holder.deleteButton.setVisibility(View.INVISIBLE);
                holder.parentCard.setBackgroundColor( context.getResources().getColor(R.color.colorAccent_need));

        }
        holder.titleText.setText(chapterNames.get(position));
        // Every row shows the first entry of iconIds, whatever its position.
        holder.iconView.setImageResource(iconIds[0]);
        // Numbers are one-based, so position 0 shows "1".
        holder.numberText.setText(Integer.toString(position + 1));
        holder.divider.setBackgroundResource(dividerColors[colorIndex]);
    }

    public ChapterViewHolder createChapterRow(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView add the row itself while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_row_chapter_list, parent, false);
        return new ChapterViewHolder(view);
    }

    /**
     * index is the adapter position read at click time. On OK, the chapter name at that index is
     * handed to the host, and the host must be a ChapterList or the cast throws
     * ClassCastException.
     */
    public void showDeleteDialog(final int index) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are You Sure Want to Delete File?");
        builder.setMessage("क्या आप निश्चित रूप से फ़ाइल को हटाना चाहते हैं");
        builder.setIcon(R.drawable.ic_delete_forever_red_24dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChapterList chapterList = (ChapterList) context;
                chapterList.deletePdf(chapterNames.get(index));

            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
    // Loads a fresh interstitial ten seconds later.
    public void  scheduleInterstitial(){

        // The Handler uses the looper of the calling thread, here the main thread from onAdClosed.
        // It reloads the shared ad so the ad can be shown on a later open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        },10_000);

    }

    /**
     * Reached only when the PDF is missing and no connection is available. The dialog only
     * informs, and OK closes it.
     */
    public  void showFirstTimeInternetDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("First Time Need Internet !");
        builder.setMessage("पहली बार इंटरनेट की आवश्यकता है फ़ाइल डाउनलोड के लिये,फिर आप ऑफ़लाइन उपयोग करेंगे");
        builder.setIcon(R.drawable.ic_arrow_downward_24dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Besides finding views, each holder initializes MobileAds and puts a new interstitial into
     * the adapter field, so every inflated row starts an ad load.
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText,numberText,helloText;
        private ImageView iconView,deleteButton;
        private View divider;
        private LinearLayout parentCard;



        public ChapterViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.tv_First);
            divider = view.findViewById(R.id.myview);
            numberText = view.findViewById(R.id.textNumber);
            MobileAds.initialize(context,context.getString(R.string.app_id));

            helloText=view.findViewById(R.id.Hello);
            parentCard=view.findViewById(R.id.Parent_card);

            // The font comes from assets/fonts/Asap-Regular.ttf.
            titleText.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/Asap-Regular.ttf"));

            iconView = view.findViewById(R.id.imageView);
            deleteButton=view.findViewById(R.id.delet_Downlode);

            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.inetr));
            adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            // Tapping the icon requests write-storage and phone-state permissions through
            // TedPermission. downloadOrOpen runs only from the granted callback.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The position is read when permission is granted, not at tap time, so
                            // it reflects the row's place at that moment.
                            downloadOrOpen(getAdapterPosition());

                        }
                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                            Toast.makeText(context, "You Denied Permission,You Can Not Use This Service", Toast.LENGTH_SHORT).show();
                        }


                    };

                    TedPermission.with(context).setPermissionListener(permissionListener).setDeniedMessage("If You Denied Permission,You Can Not Use This Service" +
                            "\n\nPlease Turn On Permissions At [Setting] > [Permission]").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).check();
                }
            });
            // The delete icon is visible only on rows whose file existed at bind time, so this
            // dialog opens for downloaded chapters.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(getAdapterPosition());

                }
            });

        }
        /**
         * Has three outcomes. An existing file opens, after an ad if one is loaded. A missing file
         * is downloaded and then opened when a network is available. Otherwise the first-time
         * dialog is shown. The progress dialog is built on every call but shown only for
         * downloads.
         */
        public void downloadOrOpen(final int index){
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Downloading File !");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            // A false return from mkdir, for example when the folder already exists, is ignored.
            // The catch covers only thrown exceptions.
            final File folder = new File(Environment.getExternalStorageDirectory() +
                    "/NCERT_CLASS_12TH_BOARDPAPER");
            try {
                folder.mkdir();


            } catch (Exception e) {
                e.printStackTrace();
            }
            // This must stay the same path that checkForLocalFile checks.
            final File pdfFile = new File(folder.getPath() + "/" +chapterNames.get(index)+".pdf");
            if (pdfFile.exists()){
                // With an ad ready, the activity is started from onAdClosed, so the PDF opens only
                // after the user dismisses the ad. Closing the ad also schedules the next ad load.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            scheduleInterstitial();
                            Intent intent=new Intent(context,ChildActivity.class);
                            // All four open paths build the same intent with the same three
                            // extras, so a change to ChildActivity's keys must be made in each of
                            // them.
                            intent.putExtra("Path",pdfFile.getPath());
                            intent.putExtra("EXTRA_SESSION_ID","100");
                            intent.putExtra("EXTRA_SESSION_ID_CHILD","100");
                            context.startActivity(intent);

                        }
                    });

                }else {
                    Intent intent=new Intent(context,ChildActivity.class);
                    intent.putExtra("Path",pdfFile.getPath());
                    intent.putExtra("EXTRA_SESSION_ID","100");
                    intent.putExtra("EXTRA_SESSION_ID_CHILD","100");
                    context.startActivity(intent);
                }

            }else if (isNetworkAvailable()){
                // The dialog is not cancelable, so it stays up until onDownloadComplete or onError
                // dismisses it.
                progressDialog.show();
                // The file is saved into folder under pdfFile's name, which is exactly the path
                // checkForLocalFile tests, so the row shows as downloaded on its next bind.
                PRDownloader.download(downloadUrls[index], folder.getPath(),pdfFile.getName())
                        .setTag("downloadTest")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(long progress, long total) {
                                // progress is not shown, the dialog is indeterminate

                            }
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                Toast.makeText(context, "Download Complete" , Toast.LENGTH_SHORT).show();
                                ChapterList chapterList = (ChapterList) context;
                                // Row appearance is decided by checkForLocalFile at bind time, so
                                // the rows must be rebound now that the file exists. This cast
                                // also requires the ChapterList host.
                                chapterList.refreshAdapter();
                                progressDialog.dismiss();

                                // Makes the same ad-then-open choice as for an existing file,
                                // after the progress dialog has been dismissed.
                                if(interstitialAd.isLoaded()){
                                    interstitialAd.show();

                                    interstitialAd.setAdListener(new AdListener(){
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            scheduleInterstitial();

                                            Intent intent=new Intent(context,ChildActivity.class);
                                            intent.putExtra("Path",pdfFile.getPath());
                                            intent.putExtra("EXTRA_SESSION_ID","100");
                                            intent.putExtra("EXTRA_SESSION_ID_CHILD","100");
                                            context.startActivity(intent);
                                        }
                                    });
                                }else {
                                    Intent intent=new Intent(context,ChildActivity.class);
                                    intent.putExtra("Path",pdfFile.getPath());
                                    intent.putExtra("EXTRA_SESSION_ID","100");
                                    intent.putExtra("EXTRA_SESSION_ID_CHILD","100");
                                    context.startActivity(intent);
                                }

                            }

                            @Override
                            public void onError(Error error) {
                                // Only the dialog is closed and a toast shown. Nothing is retried,
                                // and the row keeps its not-downloaded look.
                                progressDialog.dismiss();
                                Toast.makeText(context, "Something went Wrong", Toast.LENGTH_SHORT).show();

                            }
                        });
            } else {
                showFirstTimeInternetDialog();
            }

        }
    }


}
