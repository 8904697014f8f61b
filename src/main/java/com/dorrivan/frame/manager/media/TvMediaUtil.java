/*
 * Static helpers for media display text: a title read from file metadata, with fallbacks, and a
 * millisecond time formatted as clock time.
 */
package com.dorrivan.frame.manager.media;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

public class TvMediaUtil {

    /**
     * A missing title falls back to the file name, while a failure to read the file leaves the
     * full path as the result.
     */
    public static String getMeidaTitle(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Falls back to the path itself if the metadata cannot be read
        String result = path;
        try {
            mmr.setDataSource(path);
            result = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (RuntimeException e) {
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        if (result == null) {
            return new File(path).getName();
        } else {
            return result;
        }
    }

    /**
     * Created on the first call and reused; setLength(0) clears earlier output before each format.
     */
    static StringBuilder mFormatBuilder;
    static Formatter mFormatter;

    public static String stringForTime(int timeMs) {

        if (mFormatter == null) {
            mFormatBuilder = new StringBuilder();
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        }

        // Example: 3723456 ms is 3723 s, giving 1 hour, 2 minutes and 3 seconds, so "1:02:03";
        // 65000 ms has no hours and gives "01:05".
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
