/*
 * Holds a chosen file's path as given and returns it unchanged.
 */
package com.obvoro.cl.lawyer.fileselectorlib.bean;

/**
 * A file chosen in FileSelectorActivity, known by its path.
 */
public class EssFile {
    private final String mFilePath;

    public EssFile(String path) {
        mFilePath = path;
    }

    public String getAbsolutePath() {
        return mFilePath;
    }
}
