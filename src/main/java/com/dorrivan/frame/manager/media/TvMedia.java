/*
 * Holds a media item's path, names, title, size, int codes and full flag.
 */
package com.dorrivan.frame.manager.media;

public class TvMedia {
    public String path;
    public String label;
    public String name;
    public String title;
    public long size;
    public int type;
    public int state;
    public int msg;
    public int mode;
    public boolean isFull;
}
