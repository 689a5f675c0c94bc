/*
 * Shows the board paper names in one column, each bound with its download URL from a parallel
 * string array. Deleting a downloaded copy goes through deletePdf, which removes the file and then
 * rebinds the rows so each row's state matches the disk again.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the board papers in a single column. ChapterListAdapter downloads and opens them and asks
 * before a delete; this activity removes the file and rebinds the rows.
 */
public class ChapterList extends AppCompatActivity {
    /**
     * Set only in onCreate, so deletePdf and refreshAdapter are usable only after the activity is
     * created.
     */
    private RecyclerView.Adapter adapter;

    /**
     * Removes the same file that ChapterListAdapter downloads and checks for.
     */
    public void deletePdf(String name) {
        // The name is the row title, so "CBSE Board Paper 2017" maps to
        // NCERT_CLASS_12TH_BOARDPAPER/CBSE Board Paper 2017.pdf under external storage; the result
        // of delete is not looked at, and the rows are rebound either way.
        new File(Environment.getExternalStorageDirectory() + "/NCERT_CLASS_12TH_BOARDPAPER/" + name + ".pdf").delete();
        refreshAdapter();
    }

    /**
     * A row's colour and delete button are decided at bind time, so they follow the files only
     * after the rows are bound again.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects a window feature requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle("Board Papers");
        setSupportActionBar(myToolbar);

        String[] paperNames = getResources().getStringArray(R.array.board_papers);
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The titles are copied into an ArrayList, so the adapter's list is separate from
        // paperNames, which it also receives as a plain array beside the URL array.
        adapter = new ChapterListAdapter(new ArrayList<>(Arrays.asList(paperNames)), new int[]{R.drawable.paper},
                this, getResources().getStringArray(R.array.board_paper_urls), paperNames);
        recyclerView.setAdapter(adapter);
    }
}
