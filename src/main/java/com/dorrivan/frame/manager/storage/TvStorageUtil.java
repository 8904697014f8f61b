/*
 * Takes a path's last segment; trailing slashes are dropped first, so a folder path still gives
 * its own name.
 */
package com.dorrivan.frame.manager.storage;

public class TvStorageUtil {

    /**
     * The last name of a path: "/mnt/usb_storage/sda1/" gives "sda1".
     */
    public static String getPathLastName(String path) {
        String trimmed = path.replaceAll("/+$", "");
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }
}
