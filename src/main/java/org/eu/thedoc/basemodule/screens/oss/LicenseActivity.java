/*
 * Shows a list of bundled library licenses. onCreate sets up the toolbar with an up arrow and
 * reads the JSON asset named by the intent extra. Gson parses it into Entry objects, which a
 * LicenseAdapter shows in a RecyclerView added to the layout's frame. Up navigation just finishes
 * the activity.
 */
package org.eu.thedoc.basemodule.screens.oss;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.files.FileUtils;
import app.licenses.LicenseAdapter;

import logger.Logger;

import org.eu.thedoc.bibtexmanager.R;

/**
 * Lists the libraries of the asset named by the "args-file-name" extra.
 */
public class LicenseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_with_appbar_and_framelayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.licenses_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The list starts empty, so a failed asset read still shows an empty screen.
        ArrayList<Entry> entries = new ArrayList<>();
        try {
            // A missing asset throws an IOException, which is logged below.
            String json = FileUtils.readText(new BufferedInputStream(getAssets().open(getIntent().getStringExtra("args-file-name"))));
            entries = new Gson().fromJson(json, new TypeToken<ArrayList<Entry>>() {
            }.getType());
        } catch (IOException e) {
            Logger.error(e);
        }
        // The list is built in code because the shared layout only offers an empty frame to fill.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LicenseAdapter(entries));
        ((FrameLayout) findViewById(R.id.activity_generic_frameLayout)).addView(recyclerView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
