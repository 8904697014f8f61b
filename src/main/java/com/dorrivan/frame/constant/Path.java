/*
 * Holds fixed file system locations and file names for update packages, downloaded apps, logo
 * images and resource archives. Every directory constant from UPDATE_OTA_PATH onward ends with a
 * slash.
 */
package com.dorrivan.frame.constant;

public class Path {

    public static final String DATA_PATH_KEYWOED = "sdcard/data";
    public static final String REPLACE_PACKAGE_NAME = "android";

    /**
     * The three update directories end with a slash, so appending UPDATE_OTA_ZIP gives a full path
     * such as /mnt/sdcard/update.zip or /data/ota_package/update.zip.
     */
    public static final String UPDATE_OTA_PATH = "/mnt/sdcard/";
    public static final String UPDATE_OTA_PATH_V3588_15 = "/data/media/0/";
    public static final String UPDATE_OTA_PATH_V100 = "/data/ota_package/";
    public static final String UPDATE_OTA_ZIP = "update.zip";

    public static final String DOWNLOAD_DIR_PATH = "/mnt/sdcard/data/cache/app/";
    public static final String LOGO_FILE_NAME = "logo.png";

    public static final String LOGO_LAUNCHER_PATH = "/mnt/sdcard/data/cache/logo/launcher/";
    public static final String LOGO_CENTER_PATH = "/mnt/sdcard/data/cache/logo/center/";
    public static final String RES_DIR_PATH = "/mnt/sdcard/data/cache/res/";
    public static final String RES_OTA_ZIP = "/res.zip";
}
