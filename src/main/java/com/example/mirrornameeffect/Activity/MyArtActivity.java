/*
 * Builds the My Art grid from the JPEGs in the app-named folder under external storage. onCreate
 * reads and orders the files once, and the adapter shows them three per row. A click passes the
 * chosen file's path to ShowImageActivity through the static Utils.filepath.
 */
package com.example.mirrornameeffect.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mirrornameeffect.Adapter.MyartAdapter;
import com.example.mirrornameeffect.Constant.Utils;
import com.example.mirrornameeffect.ModelClass.Creation;
import com.example.mirrornameeffect.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the JPEGs that MainActivity.saveImage wrote, newest first; a tap shows one in
 * ShowImageActivity.
 */
public class MyArtActivity extends AppCompatActivity implements MyartAdapter.ArtClickListener {
    /**
     * Filled once in onCreate and shared with the adapter, so a position from onItemClick indexes
     * the same order the grid shows.
     */
    ArrayList<Creation> creations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_art);
        File myDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        // Only names ending in lowercase ".jpg" pass. listFiles gives null when the folder does
        // not exist or is not a directory.
        File[] files = myDir.listFiles((dir, name) -> name.endsWith(".jpg"));
        if (files != null) {
            // Larger lastModified comes first: files stamped 2000 and 1000 end up in the order
            // [2000, 1000].
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                creations.add(new Creation(file));
            }
        }
        RecyclerView rv_my_art = findViewById(R.id.rv_my_art);
        rv_my_art.setLayoutManager(new GridLayoutManager(this, 3));
        rv_my_art.setAdapter(new MyartAdapter(creations, this, this));
    }

    @Override
    public void onItemClick(int position) {
        // Must be set before startActivity, since the new screen reads this static field in its
        // onCreate.
        Utils.filepath = creations.get(position).getFile().getAbsolutePath();
        startActivity(new Intent(this, ShowImageActivity.class));
    }
}
