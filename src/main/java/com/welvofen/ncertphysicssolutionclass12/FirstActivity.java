/*
 * Builds the home screen: a full-screen toolbar layout, a two-column grid of seven cards, and the
 * notification channel for pushed messages. Taps are caught by an item touch listener on the
 * RecyclerView, not by click listeners on the cards. It finds the card under the finger and passes
 * its adapter position to openCard, which chooses the next activity by position.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. Shows the Name2 titles as a two-column grid: the five sections, which open
 * MainActivity with their position as EXTRA_SESSION_ID, then the board papers and the other apps.
 */
public class FirstActivity extends AppCompatActivity {
    int[] cardImages = {R.drawable.book, R.drawable.book_2, R.drawable.science, R.drawable.dispersion,
            R.drawable.atoms, R.drawable.paper, R.drawable.more_apps};

    private void setupCardGrid() {
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList<String> cardTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Name2)));
        recyclerView.setAdapter(new ImageCardAdapter(cardTitles, cardImages, this));
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector only answers true from onSingleTapUp, so onTouchEvent is true just on
            // the ACTION_UP of a tap. A drag past touch slop or a long press opens nothing.
            GestureDetector gestureDetector = new GestureDetector(FirstActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View recyclerView_view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (recyclerView_view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    openCard(recyclerView.getChildAdapterPosition(recyclerView_view));
                }
                // Returning false never takes over the gesture, so the grid still scrolls and the
                // cards still get their touches; the tap is acted on while only being watched.
                return false;
            }

            // Never called, since onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }

    private void openCard(int position) {
        Intent intent;
        // Positions 0 to 4 are the sections, and the position goes as a string, so card 3 sends
        // "3". Position 5 is the board papers; anything above goes to the other apps.
        if (position < 5) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("EXTRA_SESSION_ID", "" + position);
        } else if (position == 5) {
            intent = new Intent(this, ChapterList.class);
        } else {
            intent = new Intent(this, MoreAppActivity.class);
        }
        startActivity(intent);
    }

    /**
     * NotificationHelper posts on the channel "MyChanelId", which must exist from Android 8 on.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match NotificationHelper's exactly, spelling included. Creating a
            // channel that already exists does not add a second one, so doing this on every
            // onCreate is harmless.
            NotificationChannel channel = new NotificationChannel("MyChanelId",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.app_name);
        setSupportActionBar(myToolbar);

        createNotificationChannel();
        setupCardGrid();
    }
}
