/*
 * Names Android system property keys for host, build version, network addresses, feature switches,
 * alarms, OEM details, security and user choices. Keys starting with ro. are read-only build
 * properties, while the platform keeps persist. keys across reboots.
 */
package com.dorrivan.frame.constant;

public class Property {
    public static final String HOST = "persist.dorrivan.host";

    /**
     * Unlike its neighbours, this key has neither the ro. nor the persist. prefix, so the platform
     * treats it as an ordinary property that does not survive a reboot.
     */
    public static final String VERSION = "info.str.version";
    public static final String VERSION_INCREMENTAL = "ro.build.version.incremental";
    public static final String VERSION_YS = "ro.build.display.id";
    public static final String OPS_BOOT = "persist.ops.boot.status";

    public static final String DEVICE_MAC = "persist.eth.mac";
    public static final String BDADDR="persist.service.bdroid.bdaddr";

    public static final String SIDEBAR_ENABLE = "persist.sidebar.enable";
    public static final String FLOAT_ENABLE = "persist.float.enable";

    public static final String PATH_WALLPAPER = "persist.launcher.wallpaper";

    public static final String ALARM_POWER = "persist.alarm.power";
    public static final String ALARM_POWER_ENABLE = "persist.alarm.powerable";
    public static final String ALARM_TEMP = "persist.alarm.temp";

    // 设备名称
    public static final String DEVICE_NAME = "persist.sys.device.name";

    /**
     * A standard platform key, set at build time to the device maker's name.
     */
    public static final String MANUFACTURER = "ro.product.manufacturer";

    public static final String OEM_INFO = "persist.oem.info";
    // 公司名称
    public static final String OEM_NAME = "persist.oem.name";
    // 公司网址
    public static final String OEM_WEB = "persist.oem.web";
    // 公司地址
    public static final String OEM_ADDRESS = "persist.oem.address";
    // 公司电话
    public static final String OEM_TEL = "persist.oem.tel";
    // 公司邮箱
    public static final String OEM_EMAIL = "persist.oem.email";

    // 小 LOGO
    public static final String OEM_LOGO = "persist.oem.logo";
    // 大 LOGO
    public static final String OEM_LOGO_LARGE = "persist.oem.logo.large";

    // 额外
    public static final String OEM_EXTRA = "persist.oem.extra";

    //安全设置
    public static final String SECURITY_PASSWORD="persist.security.password";
    public static final String SECURITY_ENABLE="persist.security.enable";
    public static final String SELECT_SIGNAL = "persist.select.signal";

    public static final String MEMORY_SIGNAL = "persist.memory.signal";

    public static final String SECURITY_USERS = "persist.security.user";
    public static final String HDR_ENABLE = "persist.hdr.enable";
    public static final String GUIDE_COMPLETED = "persist.guide.completed";
    public static final String SCENES_INDEX = "persist.scenes.index";
    public static final String USER_NAME = "persist.user.name";
    /**
     * These share their names with the SELECT_THEME and SELECT_WALLPAPER actions in Action but
     * hold property keys, so the constants of the two classes cannot stand in for each other.
     */
    public static final String SELECT_THEME = "persist.select.theme";
    public static final String SELECT_WALLPAPER = "persist.select.wallpaper";
}
