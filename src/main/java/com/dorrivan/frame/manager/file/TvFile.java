/*
 * Holds one listed entry's path, display label, file name, kind code and length.
 */
package com.dorrivan.frame.manager.file;

public class TvFile {
    public String path;
    public String label;
    public String name;
    /**
     * 1: video, 2: audio, 10: folder.
     */
    public int type;
    public long size;
}
