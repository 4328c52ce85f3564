/*
 * Chained builder that collects picker options and launches FileSelectorActivity for a result.
 * Each setter stores one option and returns this, so calls run from from(activity) to start().
 * start packs the options into the Intent under the package-private EXTRA_ keys, which the
 * activity side must read under the same names.
 */
package com.obvoro.cl.lawyer.fileselectorlib;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens FileSelectorActivity for a result: the chosen files come back under
 * EXTRA_RESULT_SELECTION as an ArrayList of their paths.
 */
public class FileSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_FILE_TYPES = "file_types";
    static final String EXTRA_SORT_TYPE = "sort_type";

    private final AppCompatActivity activity;
    /**
     * If a setter is skipped, the defaults are one file, every type, sorting by name and request
     * code 0.
     */
    private int maxCount = 1;
    private String[] fileTypes = new String[0];
    private int sortType;
    private int requestCode;

    private FileSelector(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static FileSelector from(AppCompatActivity activity) {
        return new FileSelector(activity);
    }

    public FileSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Extensions without the dot; none means every file.
     */
    public FileSelector setFileTypes(String... fileTypes) {
        // Calling it with no arguments stores an empty array, the same as the default.
        this.fileTypes = fileTypes;
        return this;
    }

    /**
     * 0 sorts by name, any other value puts the newest first.
     */
    public FileSelector setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public FileSelector requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, FileSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_FILE_TYPES, fileTypes);
        intent.putExtra(EXTRA_SORT_TYPE, sortType);
        // The chosen paths arrive in the calling activity's onActivityResult under this
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
