// Stand-in for com.jaiselrahman.filepicker.activity.FilePickerActivity (FilePicker library by
// jaiselrahman, served by no registry here). Lists the files on the device's storage that the
// Configurations under CONFIGS ask for; a tap returns that file as the one MediaFile in the
// ArrayList under MEDIA_FILES with RESULT_OK, back returns RESULT_CANCELED.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FilePickerActivity extends Activity {

    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private static final List<String> IMAGE_SUFFIXES =
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEO_SUFFIXES =
            Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v");
    private static final List<String> AUDIO_SUFFIXES =
            Arrays.asList("mp3", "wav", "m4a", "aac", "amr", "awb", "ogg", "oga", "opus", "flac", "3gpp", "wma");

    private final List<File> files = new ArrayList<>();

    private Configurations configs;
    private final Set<String> mediaSuffixes = new HashSet<>();
    private final Set<String> fileSuffixes = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select a file");
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        intent.setExtrasClassLoader(Configurations.class.getClassLoader());
        configs = intent.getParcelableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations.Builder().build();
        }
        if (configs.isShowImages()) {
            mediaSuffixes.addAll(IMAGE_SUFFIXES);
        }
        if (configs.isShowVideos()) {
            mediaSuffixes.addAll(VIDEO_SUFFIXES);
        }
        if (configs.isShowAudios()) {
            mediaSuffixes.addAll(AUDIO_SUFFIXES);
        }
        if (configs.getSuffixes() != null) {
            for (String suffix : configs.getSuffixes()) {
                fileSuffixes.add(normalizeSuffix(suffix));
            }
        }

        collectFiles(Environment.getExternalStorageDirectory(), false);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });

        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnFile(files.get(position));
            }
        });

        TextView emptyText = new TextView(this);
        emptyText.setText("No files found");
        emptyText.setGravity(Gravity.CENTER);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyText);
        setContentView(layout);
    }

    private void returnFile(File file) {
        ArrayList<MediaFile> result = new ArrayList<>();
        result.add(new MediaFile(Uri.fromFile(file)));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(MEDIA_FILES, result);
        setResult(RESULT_OK, data);
        finish();
    }

    // Walks dir recursively. Below a folder holding ".nomedia" (unless the configuration ignores
    // it) images, videos and audios are left out; files matching the suffixes still show.
    private void collectFiles(File dir, boolean noMedia) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        if (!noMedia && !configs.isIgnoreNoMedia()) {
            noMedia = new File(dir, ".nomedia").exists();
        }
        for (File child : children) {
            if (configs.isIgnoreHiddenFile() && child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collectFiles(child, noMedia);
            } else if (child.isFile() && isWanted(child, noMedia)) {
                files.add(child);
            }
        }
    }

    private boolean isWanted(File file, boolean noMedia) {
        if (configs.isSkipZeroSizeFiles() && file.length() == 0) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (!noMedia && mediaSuffixes.contains(suffix)) {
            return true;
        }
        // Files asked for with no suffixes given means every file.
        return configs.isShowFiles() && (fileSuffixes.isEmpty() || fileSuffixes.contains(suffix));
    }

    private static String normalizeSuffix(String suffix) {
        String s = suffix.trim().toLowerCase(Locale.ROOT);
        return s.startsWith(".") ? s.substring(1) : s;
    }
}
