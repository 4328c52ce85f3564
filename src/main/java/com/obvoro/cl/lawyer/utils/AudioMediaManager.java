/*
 * Wraps one MediaRecorder and one MediaPlayer and reports each change to the one registered
 * MediaManagerLyListener. A recording runs from startRecordAudio to stopRecordAudio, which writes
 * a timestamped .m4a under the app cache and passes it on with its elapsed time. initRecord is the
 * shared reset after success, failure and release. Playback keeps at most one player: playAudio
 * stops the previous one first, and stopAudioPlay is the single exit that frees it. release ends
 * both and drops the listener, while getAudioTimes and formatAudioTime need neither recorder nor
 * player.
 */
package com.obvoro.cl.lawyer.utils;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.App;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.bean.MediaBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Records voice to an .m4a file and plays one local or remote audio at a time.
 */
public class AudioMediaManager {
    /**
     * Set only after start succeeds and cleared by initRecord; stopRecordAudio and release both
     * check it.
     */
    public boolean isRecording;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private File mRecordFile;
    /**
     * elapsedRealtime at start; the duration is measured against this instead of being read from
     * the file.
     */
    private long mRecordStart;
    private MediaManagerLyListener mListener;

    public void setMediaManagerLyListener(MediaManagerLyListener listener) {
        mListener = listener;
    }

    /**
     * Drops any unfinished recorder; the microphone is only opened by startRecordAudio.
     */
    public void initRecord() {
        if (mRecorder != null) {
            // The reference is cleared after release, so later calls never stop or release the
            // same recorder twice.
            mRecorder.release();
            mRecorder = null;
        }
        isRecording = false;
    }

    public void startRecordAudio() {
        try {
            // Lives under the app's cache directory, which needs no storage permission.
            File dir = new File(App.getContext().getCacheDir(), "audio");
            dir.mkdirs();
            // The millisecond timestamp in the name, as in record_<millis>.m4a, keeps each take in
            // its own file.
            mRecordFile = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
            mRecorder = new MediaRecorder();
            // Source, format, encoder and output file must be set in this order before prepare, or
            // MediaRecorder throws IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = SystemClock.elapsedRealtime();
            // Set only after start returns, so a failed start never leaves isRecording true.
            isRecording = true;
            if (mListener != null) mListener.onRecordStart();
        } catch (Exception e) {
            LogUtils.error(e);
            // On failure the recorder is reset and only a toast is shown; the listener hears
            // nothing.
            initRecord();
            ToastUtil.ShowShortToast("录音失败");
        }
    }

    /**
     * Ends the recording and hands it over as a MediaBean of type 13 with its duration.
     */
    public void stopRecordAudio() {
        // Returns at once when nothing is recording, so a second stop, or a stop after a failed
        // start, does nothing.
        if (!isRecording || mRecorder == null) return;
        // Taken before stop, so the stopping time is not counted: a start at 10000 ms and a stop
        // at 75000 ms give 65000, shown as 01:05.
        long duration = SystemClock.elapsedRealtime() - mRecordStart;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
            // example after a very short press; the partial file is then deleted and nothing is
            // reported.
            mRecorder.stop();
        } catch (RuntimeException e) {
            LogUtils.error(e);
            initRecord();
            mRecordFile.delete();
            return;
        }
        // The recorder is released before the result goes out, so the file is complete when the
        // listener gets it.
        initRecord();
        LocalMedia media = new LocalMedia();
        media.setPath(mRecordFile.getAbsolutePath());
        media.setRealPath(mRecordFile.getAbsolutePath());
        media.setMimeType("audio/mp4");
        // The duration is kept twice: in ms on the LocalMedia, and as mm:ss text on the bean.
        media.setDuration(duration);
        MediaBean bean = new MediaBean(media, 13);
        bean.audioDuration = formatAudioTime(String.valueOf(duration));
        if (mListener != null) mListener.onRecordFinish(bean);
    }

    public void playAudio(String path) {
        // Any current playback ends first, and the listener gets onAudioStopPlay for it before the
        // new one starts.
        stopAudioPlay();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            // Playback and onAudioStartPlay wait until asynchronous preparation finishes, so if an
            // error comes first, the listener hears only the stop.
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (mListener != null) mListener.onAudioStartPlay();
            });
            // Completion and errors both go through stopAudioPlay, so the listener hears
            // onAudioStopPlay however playback ends.
            mPlayer.setOnCompletionListener(mp -> stopAudioPlay());
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopAudioPlay();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // prepareAsync returns at once, so a remote source does not block the caller.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.error(e);
            stopAudioPlay();
            ToastUtil.ShowShortToast("播放失败");
        }
    }

    public void stopAudioPlay() {
        if (mPlayer == null) return;
        try {
            // Any IllegalStateException from stop is ignored, because release follows either way.
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mPlayer.release();
        mPlayer = null;
        // Fires only when a player existed, so two stops in a row notify once.
        if (mListener != null) mListener.onAudioStopPlay();
    }

    public void release() {
        stopAudioPlay();
        // An active recording is stopped with no listener call, and a RuntimeException from a very
        // short take is ignored.
        if (isRecording) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
            }
        }
        initRecord();
        // No callback reaches the old listener after this.
        mListener = null;
    }

    /**
     * Reads the durations (ms) of local paths or URLs in the background and answers them on the
     * main thread joined by commas, in list order; an unreadable file counts as 0.
     */
    public void getAudioTimes(List<String> paths, BaseListener<String> listener) {
        // Runs on the shared AsyncTask pool, because MediaMetadataRetriever may read over the
        // network and block.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            StringBuilder sb = new StringBuilder();
            for (String path : paths) {
                String ms = null;
                // A new retriever for each path, released in finally even when reading fails.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // URLs use the overload that takes headers, and local paths the plain one.
                    // With three paths of which the second cannot be read, the answer is
                    // "12000,0,30500".
                    if (path.startsWith("http")) retriever.setDataSource(path, new HashMap<>());
                    else retriever.setDataSource(path);
                    ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (Exception e) {
                    LogUtils.error(e);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // A comma goes only between entries, so an empty list answers an empty string.
                if (sb.length() > 0) sb.append(",");
                sb.append(ms == null ? "0" : ms);
            }
            // Posted to the main looper so the listener may touch views; only onSuccess is ever
            // called.
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(sb.toString()));
        });
    }

    /**
     * Milliseconds as mm:ss, for example "65000" becomes "01:05".
     */
    public static String formatAudioTime(String ms) {
        long s;
        try {
            // Rounds to the nearest second: 1499 ms gives 00:01 and 1500 ms gives 00:02. Text that
            // is not a number counts as 0.
            s = Math.round(Double.parseDouble(ms) / 1000);
        } catch (Exception e) {
            s = 0;
        }
        // Minutes are not capped at 59: 3725000 ms is 3725 s, shown as 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    public interface MediaManagerLyListener {
        void onRecordStart();

        void onRecordFinish(MediaBean bean);

        void onAudioStartPlay();

        void onAudioStopPlay();
    }
}
