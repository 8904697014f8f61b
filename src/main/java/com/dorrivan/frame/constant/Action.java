/*
 * Collects the string constants used to reach other apps and components. They include action
 * names, package and activity class pairs for playing audio, video, images and documents, and
 * action names for the file picker, floating window, sidebar, update, theme and wallpaper. Only
 * the three file picker values can change at runtime; all the others are compile-time constants.
 */
package com.dorrivan.frame.constant;

public class Action {
    /**
     * FILE_CLASS starts with a dot, the Android shorthand for a class relative to FILE_PACKAGE, so
     * together they name com.dorrivan.file.ExplorerActivity. These three are not final and can be
     * reassigned at runtime.
     */
    public static String FILE_PACKAGE = "com.dorrivan.file";
    public static String FILE_CLASS = ".ExplorerActivity";
    /**
     * Mutable like the two fields above, so a reader gets whatever value was last assigned, which
     * may differ from this initial one.
     */
    public static String FILE_ACTION = "com.dorrivan.action.OPEN_FILE_PICKER";

    /**
     * The two screem_ names below have no package prefix, unlike most actions here, so they must
     * be matched exactly as written, spelling included.
     */
    public static final String ACTION_LAUNCHER_WALLPAPER_CHANGE = "com.dorrivan.action.wallpaper.change";
    public static final String ACTION_SCREEM_COMMENT_STARTED = "screem_comment_started";
    public static final String ACTION_SCREEM_COMMENT_CLOSED = "screem_comment_closed";

    public static final String SET_DATA = "com.dorrivan.setting.ACTION.SET_DATA";
    public static final String OPEN_WIFI = "com.dorrivan.setting.ACTION.OPEN_WIFI";
    /**
     * This value is a settings event class name, and its package segment is settings rather than
     * setting as in the two lines above.
     */
    public static final String OPEN_LOCK = "com.dorrivan.settings.event.LockedEvent";

    // 播放对应文件
    public static final String PLAY_PATHS = "playPaths";
    public static final String PLAY_AUDIO = "com.dorrivan.action.PLAY_AUDIO";
    public static final String PLAY_VIDEO = "com.dorrivan.action.PLAY_VIDEO";
    public static final String PLAY_IMAGE = "com.dorrivan.action.PLAY_IMAGE";

    public static final String PLAY_WPS = "cn.wps.moffice.scanner.camera";

    // 视频
    public static final String PLAY_VIDEO_CLASS_UPLAY = "com.dorrivan.uplay.MainActivity";
    public static final String PLAY_VIDEO_PACKAGE_UPLAY = "com.dorrivan.uplay";

    public static final String PLAY_VIDEO_CLASS_VLC = "org.videolan.vlc.StartActivity";
    public static final String PLAY_VIDEO_PACKAGE_VLC = "org.videolan.vlc";
    /**
     * A lone asterisk, not a package or class name; PLAY_IMAGE_GALLERY below holds the same value.
     */
    public static final String PLAY_VIDEO_VLC = "*";

    // 音频
    public static final String PLAY_AUDIO_CLASS = "com.dorrivan.uaudio.MainActivity";
    public static final String PLAY_AUDIO_PACKAGE = "com.dorrivan.uaudio";

    // 图片
    public static final String PLAY_IMAGE_CLASS = "com.dorrivan.upicture.activity.UPShow2Activity";
    public static final String PLAY_IMAGE_PACKAGE = "com.dorrivan.upicture";
    public static final String PLAY_IMAGE_GALLERY = "*";

    // WPS 文档
    private static final String WPS_CLASS = "cn.wps.moffice.documentmanager.PreStartActivity2";
    /**
     * Private, so the document entries below reach this class and package only through their
     * aliases. The EXCEL, WORD, PPT and PDF pairs all copy these two, so editing them here
     * retargets all four document types at once.
     */
    private static final String WPS_PACKAGE = "cn.wps.moffice_eng";

    /**
     * This pair lies outside the com.dorrivan namespace, while the PLAY_DZD action further down
     * lies inside it.
     */
    public static final String PLAY_DZD_CLASS = "com.dazzle.umind.MainActivity";
    public static final String PLAY_DZD_PACKAGE = "com.dazzle.umind";

    public static final String PLAY_EXCEL_CLASS_WPS = WPS_CLASS;
    public static final String PLAY_EXCEL_PACKAGE_WPS = WPS_PACKAGE;

    public static final String PLAY_WORD_CLASS_WPS = WPS_CLASS;
    public static final String PLAY_WORD_PACKAGE_WPS = WPS_PACKAGE;

    public static final String PLAY_PPT_CLASS_WPS = WPS_CLASS;
    public static final String PLAY_PPT_PACKAGE_WPS = WPS_PACKAGE;

    public static final String PLAY_PDF_CLASS_WPS = WPS_CLASS;
    public static final String PLAY_PDF_PACKAGE_WPS = WPS_PACKAGE;

    // 文件管理
    public static final String OPEN_FILE = "com.dorrivan.action.OPEN_FILE";

    // 悬浮窗
    public static final String SHOW_FLOAT = "com.dorrivan.action.OPEN_FLOAT";
    public static final String HIDE_FLOAT = "com.dorrivan.action.HIDE_FLOAT";

    // 侧边栏
    public static final String SHOW_SIDEBAR = "com.dorrivan.action.OPEN_SIDEBAR";
    public static final String HIDE_SIDEBAR = "com.dorrivan.action.HIDE_SIDEBAR";

    public static final String PLAY_DZD = "com.dorrivan.action.PLAY_DZD";

    // 升级
    public static final String UPDATE_OTA_PACKAGE = "com.dorrivan.server";
    public static final String UPDATE_OTA_CLASS = "com.dorrivan.server.OtaActivity";
    public static final String UPDATE_OTA = "com.dorrivan.action.UPDATE_OTA";

    // 主题
    public static final String SELECT_THEME = "com.dorrivan.action.SELECT_THEME";
    // 壁纸
    public static final String SELECT_WALLPAPER = "com.dorrivan.action.SELECT_WALLPAPER";

    public static final String SWITCH_OEM = "com.dorrivan.action.SWITCH_OEM";
}
