/*
 * Holds one storage volume's path, raw path, label and kind code.
 */
package com.dorrivan.frame.manager.storage;

public class TvStorage {
    public String path;
    public String rawPath;
    public String label;
    /**
     * 101: emulated, 102: external SD, 103: USB, 0: other.
     */
    public int type;
}
