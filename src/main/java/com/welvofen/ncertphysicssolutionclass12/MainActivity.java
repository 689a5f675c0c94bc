/*
 * Shows one chosen section as a three-column grid of numbered cards, with banner and interstitial
 * ads, and opens ChildActivity for the tapped card. onCreate reads the section index from the
 * launching intent and titles the toolbar. It then loads the string arrays and starts loading the
 * interstitial, and only after that calls setupCardGrid, whose tap handler needs both. A tap
 * stores the card's position and either shows a loaded interstitial, opening the child once it
 * closes, or opens the child at once. openChildActivity forwards that position and the section
 * index.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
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

public class MainActivity extends AppCompatActivity {
    /**
     * Section index from the launching intent. It picks the toolbar title and which title array
     * fills the grid.
     */
    int sessionId;
    /**
     * Adapter position of the last tapped card. The touch listener writes it and openChildActivity
     * reads it, possibly only after an ad has closed.
     */
    int selectedPosition;
    /**
     * Holds a single drawable, since NumberedCardAdapter draws images[0] on every card.
     */
    int[] cardImages;
    private InterstitialAd interstitialAd;
    private ArrayList cardTitles;
    private ArrayList extraItems;
    private AdRequest adRequest;

    String[] toolbarTitles;

    String[] nameArray;
    String[] name4Array;
    String[] exemplarArray;
    String[] exemplarSolutionArray;

    private void setupCardGrid() {
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        cardTitles = new ArrayList<>();
        extraItems = new ArrayList<>();

        // Each section picks one drawable and one title array: 0 uses Name, 1 and 2 both use Name4
        // with different drawables, 3 uses Exempler and 4 uses Exempler_Solution.
        if (sessionId == 0) {

            cardImages = new int[]{R.drawable.book};

            for (int i = 0; i < nameArray.length; i++) {
                cardTitles.add(nameArray[i]);
            }
        }

        if (sessionId == 1) {
            cardImages = new int[]{R.drawable.book_2};
            for (int j = 0; j < name4Array.length; j++) {
                cardTitles.add(name4Array[j]);
            }
        }
        if (sessionId == 2) {
            cardImages = new int[]{R.drawable.science};

            for (int j = 0; j < name4Array.length; j++) {
                cardTitles.add(name4Array[j]);
            }
        }
        if (sessionId == 3) {
            cardImages = new int[]{R.drawable.dispersion};

            for (int n = 0; n < exemplarArray.length; n++) {
                cardTitles.add(exemplarArray[n]);
            }
        } else if (sessionId == 4) {
            cardImages = new int[]{R.drawable.atoms};

            for (int n = 0; n < exemplarSolutionArray.length; n++) {
                cardTitles.add(exemplarSolutionArray[n]);
            }
        }
        RecyclerView.Adapter adapter = new NumberedCardAdapter(cardTitles, cardImages, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onTouchEvent returns true only when the detector sees a single tap lift, so scrolls
            // and long presses don't open a card.
            GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View recyclerView_view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Requiring a child under the touch point ignores taps on empty grid space, which
                // has no adapter position.
                if (recyclerView_view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    selectedPosition = recyclerView.getChildAdapterPosition(recyclerView_view);
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // The listener is attached after show(). When the ad closes, it schedules
                        // a reload five seconds later and then opens the tapped card, so the ad
                        // sits between the tap and the detail screen.
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                showInterstitialDelayed();
                                openChildActivity();
                            }
                        });
                    } else {
                        openChildActivity();

                    }
                }
                // Returning false never claims the gesture, so the RecyclerView keeps scrolling
                // normally and the onTouchEvent below is not called.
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

    private void openChildActivity() {
        Intent intent = new Intent(this, ChildActivity.class);
        // Both values are sent as decimal strings, for example position 4 becomes "4", so the
        // receiver must parse them back.
        intent.putExtra("EXTRA_SESSION_ID", "" + selectedPosition);
        intent.putExtra("EXTRA_SESSION_ID_CHILD", "" + sessionId);
        intent.putExtra("Path", "");
        startActivity(intent);
    }

    /**
     * Requests a fresh interstitial 5000 ms later, so a later tap can show an ad again once it has
     * loaded.
     */
    public void showInterstitialDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        }, 5000);
    }

    /**
     * The banner is set visible only in onAdLoaded, so if no ad arrives it keeps the layout's own
     * visibility.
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

    public void shareApp() {
        // The package name is appended to the store listing URL, so the shared text links to this
        // app.
        String appLink = getApplicationContext().getPackageName();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "CBSE Solution On Your Hand: https://play.google.com/store/apps/details?id=" + appLink);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void rateApp() {
        String appLink = getPackageName();
        // The market scheme opens a store app directly. If no activity handles it, the catch opens
        // the same listing over http instead.
        Uri uri = Uri.parse("market://details?id=" + appLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        goToMarket.addFlags(flags);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which installs the content; after that, Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, getString(R.string.app_id));

        String id_session = getIntent().getStringExtra("EXTRA_SESSION_ID");
        // A missing or non-numeric extra makes parseInt throw NumberFormatException, and onCreate
        // stops here.
        sessionId = Integer.parseInt(id_session);

        toolbarTitles = getResources().getStringArray(R.array.Name2);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Name2 needs an entry for every section index a caller may pass, because sessionId
        // indexes it directly.
        myToolbar.setTitle(toolbarTitles[sessionId]);
        setSupportActionBar(myToolbar);
        loadTopBanner();
        loadBottomBanner();

        nameArray = getResources().getStringArray(R.array.Name);
        name4Array = getResources().getStringArray(R.array.Name4);
        exemplarArray = getResources().getStringArray(R.array.Exempler);
        exemplarSolutionArray = getResources().getStringArray(R.array.Exempler_Solution);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inetr));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Called last because the grid reads the four title arrays and its tap handler uses
        // interstitialAd.
        setupCardGrid();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.rateus) {
            rateApp();
            return true;
        } else if (id == R.id.share) {
            shareApp();
            return true;
        }
        // Items other than rate and share go to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
