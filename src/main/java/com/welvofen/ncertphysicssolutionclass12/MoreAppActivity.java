/*
 * Lists other apps in a single-column grid and shows an interstitial on some Back presses.
 * onCreate starts loading the interstitial and draws one random number. It then builds the grid
 * from three parallel arrays given to MoreAppsAdapter and loads two banners. onBackPressed weighs
 * network state, that number's parity and whether the ad has loaded. It then either shows the ad
 * and finishes when it goes away, or takes the default Back path.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class MoreAppActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    Random random;
    /**
     * Set to a value from 1 to 50 once in onCreate. The 25 even values allow the interstitial on
     * Back.
     */
    int randomDraw;

    private ArrayList appTitles;
    private ArrayList unusedItems;
    /**
     * appIcons, packageNames and appNames are parallel arrays of 15 entries, where index i of each
     * describes the same app. Any reorder or addition must change all three. Both physics parts
     * share the hc1_2icon drawable.
     */
    int[] appIcons = {R.drawable.neet, R.drawable.aiims, R.drawable.hc1_2icon, R.drawable.hc1_2icon,
            R.drawable.op_, R.drawable.ie, R.drawable.bio_12, R.drawable.chem12, R.drawable.bio11,
            R.drawable.ncert_hindi_me11, R.drawable.ncert_hindi_me12, R.drawable.rd11, R.drawable.rd12,
            R.drawable.ncert11_en_medium, R.drawable.ncert12_en_medium};

    String[] packageNames = {"com.welvofen.neetpaper", "com.welvofen.aiims_paper",
            "com.welvofen.hcvermaconceptsofphysicspart1", "com.welvofen.hcvermaconceptsofphysicspart2",
            "com.welvofen.optandonchemistry", "com.welvofen.ieirodovsolutions",
            "com.welvofen.ncertbiologysolutionsclass12", "com.welvofen.ncertchemistrysolutionclass12",
            "com.welvofen.ncertbiologysolutionclass11th", "com.welvofen.hindimediumncertclass11textbook",
            "com.welvofen.hindimediumncertclass12textbook", "com.welvofen.rdsharmaclass11mathsolutions",
            "com.welvofen.rdsharmaclass12mathsolution", "com.welvofen.ncertclass11textbook",
            "com.welvofen.ncertclass12textbook"};

    String[] appNames = {"20 Years NEET / AIPMT Solved Papers", "24 Years AIIMS Solved Papers ",
            "HC Verma Physics Textbook/Solution Part-1", "HC Verma Physics Textbook/Solution Part-2",
            "Op Tandon Organic / Inorganic / Physical Chemistry", "IE Irodov Physics Solutions",
            "NCERT Biology Solutions/Notes 12th", "NCERT Chemistry Solutions/Notes 12th",
            "NCERT Class 11 Biology Solutions/Textbook ", "NCERT CLASS 11 TEXTBOOK IN HINDI",
            "NCERT CLASS 12 TEXTBOOK IN HINDI", "RD Sharma Class 11 Math Solutions OFFLINE",
            "RD Sharma Class 12 Math Solutions OFFLINE", "NCERT CLASS 11TH TEXTBOOK IN ENGLISH",
            "NCERT CLASS 12TH TEXTBOOK IN ENGLISH"};

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void setupAppGrid() {
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a vertical list with one app per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        appTitles = new ArrayList<>();
        unusedItems = new ArrayList<>();

        // appTitles copies appNames in order, so its indices line up with the icon and package
        // arrays.
        for (int i = 0; i < appNames.length; i++) {
            appTitles.add(appNames[i]);
        }
        RecyclerView.Adapter adapter = new MoreAppsAdapter(appTitles, appIcons, this, packageNames, appNames);
        recyclerView.setAdapter(adapter);
        // The listener always returns false, so every touch still reaches the RecyclerView and its
        // children.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(MoreAppActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View recyclerView_view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (recyclerView_view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    recyclerView.getChildAdapterPosition(recyclerView_view);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

    }

    /**
     * The banner becomes visible only once onAdLoaded fires.
     */
    public void loadTopBanner() {
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The same load-then-reveal pattern, used for the second banner.
     */
    public void loadBottomBanner() {
        final AdView bottomView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomView.loadAd(adRequest);
        bottomView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bottomView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The interstitial is only shown when online and the number drawn in onCreate is even
        if (isNetworkAvailable()) {
            // randomDraw is fixed in onCreate, so every Back press on this instance takes the
            // same branch.
            if (randomDraw % 2 == 0) {
                // If the ad hasn't finished loading, Back acts normally instead of waiting for it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // Set after show(). Either callback calls finish(), so the activity closes
                    // once the ad is dismissed or fails, instead of through super.onBackPressed.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            finish();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses activity_main, which must therefore contain card_recycler_view, toolbar, adView
        // and adView2, all of which are looked up here.
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, getString(R.string.app_id));

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle("You Should INSTALL / SHARE These App");
        setSupportActionBar(myToolbar);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inetr));
        adRequest = new AdRequest.Builder().build();
        // Loading starts here, so by the time the user presses Back the ad may already be ready.
        interstitialAd.loadAd(adRequest);

        random = new Random();
        // nextInt(50) yields 0 to 49, and adding 1 gives 1 to 50. A raw 0 becomes 1 (odd, no ad)
        // and a raw 49 becomes 50 (even).
        randomDraw = random.nextInt(50) + 1;
        setupAppGrid();
        loadTopBanner();
        loadBottomBanner();


    }
}
