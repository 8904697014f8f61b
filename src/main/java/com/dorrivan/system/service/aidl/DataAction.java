/*
 * String constants naming commands and operations, grouped into nested classes by feature area.
 * The top-level constants name verbs, and System lists feature keys. Most of those keys match a
 * nested class of operation names, such as APP with App or DATEITME with DateTime, and Net and
 * Display do the same for network and display sub-areas. Values are compared as plain
 * case-sensitive strings, and several values repeat across groups, so a lookup needs the group as
 * well as the name.
 */
package com.dorrivan.system.service.aidl;

/**
 * 数据功能相关管理
 */

public class DataAction {
    /*------------------------指令trigger------------------------*/
    public static final String REGISTER = "register";
    /**
     * The four verbs are lowercase plain words; code comparing them with equals must use these
     * exact spellings.
     */
    public static final String UNREGISTER = "unregister";
    /**
     * SET and GET are generic verbs, separate from the per-feature operation names such as setIme
     * or getIme below.
     */
    public static final String SET = "set";
    public static final String GET = "get";

    /**
     * A nested class named System hides java.lang.System inside DataAction, so code added here
     * must write java.lang.System to reach the platform class.
     */
    public static class System {
        /*------------------------系统信息------------------------*/
        public static final String SCREENOFF = "ScreenOff";//息屏
        /**
         * Values keep mixed case: SECURITY is "Security" while Intelligence.SECURITY is
         * "security", and equals treats them as different keys.
         */
        public static final String SECURITY = "Security";//安全隐私
        public static final String DEVICE = "device";//设备信息
        public static final String TEMP = "temperature";//温度
        public static final String IME = "ime";//输入法
        public static final String SIGNAL = "signal";//信号源
        public static final String POWER = "power";//关机
        public static final String RECOVERY = "recovery";//系统更新
        public static final String LANGUAGE = "language";//更改语言
        /**
         * ITMEZONE carries the value "timeZone", which pairs with the TimeZone operation group.
         */
        public static final String ITMEZONE = "timeZone";//更改时区
        public static final String APP = "app";//应用程序
        /**
         * DATEITME pairs with DateTime; its value "datetime" is all lowercase, unlike the class
         * name.
         */
        public static final String DATEITME = "datetime";//时间设置
    }//end System


    /*------------------------息屏动作------------------------*/
    public static class ScreenOff {
        /**
         * Operations for the ScreenOff key; here each value equals its field name, as in most
         * groups below.
         */
        public static final String fastSleepScreen = "fastSleepScreen";
        public static final String setScreenOffEnable = "setScreenOffEnable";
        public static final String setScreenOffDisable = "setScreenOffDisable";
        public static final String setScreenSaverEnable = "setScreenSaverEnable";
        public static final String getScreenSaverEnable = "getScreenSaverEnable";
        public static final String getScreenOffTimeOut = "getScreenOffTimeOut";
        public static final String setScreenOffTimeOut = "setScreenOffTimeOut";
    }

    /*------------------------应用程序------------------------*/
    public static class App {
        /**
         * App operations. Here enable and disable share their values with Bluetooth.enable and
         * Bluetooth.disable, so the group key must tell them apart.
         */
        public static final String install = "install"; //安装app
        public static final String uninstall = "uninstall"; // 卸载app
        public static final String disable = "disable"; // 禁用app
        public static final String enable = "enable";  //启用app
        public static final String clearData = "clearData"; //清除数据
        public static final String clearCache = "clearCache"; //清除缓存
        /**
         * getSize, getCodeBytes, getCacheBytes and getDataBytes are four distinct operation values
         * even though their trailing comments are identical.
         */
        public static final String getSize = "getSize"; //获取apk大小
        public static final String getCodeBytes = "getCodeBytes"; //获取apk大小
        public static final String getCacheBytes = "getCacheBytes"; //获取apk大小
        public static final String getDataBytes = "getDataBytes"; //获取apk大小
        public static final String forceStop = "forceStop"; //清除后台
        public static final String clearDefaults = "clearDefaults"; //清除默认设置
        public static final String areNotificationsEnabled = "areNotificationsEnabled"; //是否允许推送
        public static final String setNotificationsEnabled = "setNotificationsEnabled"; //允许推送
        public static final String setNotificationsDisable = "setNotificationsDisable"; //禁止推送
        public static final String execCommand = "execCommand"; // 调用shell指令
    }

    /*------------------------信号处理------------------------*/
    public static class Signal {
        /**
         * Signal operation names keep HDMI and EDID upper case inside the values, so callers must
         * match that casing exactly.
         */
        public static final String getOpsState = "getOpsState";
        public static final String isHDMIPort = "isHDMIPort";
        public static final String getOpsPreview = "getOpsPreview";
        public static final String getSignalList = "getSignalList";
        public static final String getHDMIEDIDVersion = "getHDMIEDIDVersion";
        public static final String setHDMIEDIDVersion = "setHDMIEDIDVersion";
    }

    /*------------------------电源------------------------*/
    public static class Power {
        /**
         * Power has a single operation and pairs with System.POWER.
         */
        public static final String powerOff = "powerOff";
    }

    /*------------------------系统升级------------------------*/
    public static class Recovery {
        public static final String reboot = "reboot";
        public static final String update = "update";
        public static final String factoryReset = "factoryReset";
    }

    /*------------------------设备信息------------------------*/
    public static class Device {
        /**
         * Device operations under System.DEVICE; getDeviceName and setDeviceName are the only
         * read-and-write pair here.
         */
        public static final String getCPUCore = "getCPUCore";
        public static final String getGPUCore = "getGPUCore";
        public static final String getMemorySize = "getMemorySize";
        public static final String getStorageAvailSize = "getStorageAvailSize";
        public static final String getStorageAllSize = "getStorageAllSize";
        public static final String getDeviceName = "getDeviceName";
        public static final String setDeviceName = "setDeviceName";
        public static final String getSoftWareVersion = "getSoftWareVersion";
        public static final String getKernelVersion = "getKernelVersion";
        public static final String getAndroidVersion = "getAndroidVersion";
        public static final String getDeviceNo = "getDeviceNo";
    }

    /**
     * TimeZone and Language each hold one get and set pair, keyed by ITMEZONE and LANGUAGE.
     */
    public static class TimeZone {
        public static final String getTimeZone = "getTimeZone";
        public static final String setTimeZone = "setTimeZone";
    }

    public static class Language {
        public static final String getLanguage = "getLanguage";
        public static final String setLanguage = "setLanguage";
    }

    /*------------------------时间日期------------------------*/
    public static class DateTime {
        /**
         * DateTime splits time and date into separate get and set operations, and set24Hour pairs
         * with is24HourFormat rather than with a get-prefixed name.
         */
        public static final String getTime = "getTime";
        public static final String getDate = "getDate";
        public static final String setTime = "setTime";
        public static final String setDate = "setDate";
        public static final String getAutoTime = "getAutoTime";
        public static final String setAutoTime = "setAutoTime";
        public static final String set24Hour = "set24Hour";
        public static final String is24HourFormat = "is24HourFormat";
    }

    /*------------------------温度------------------------*/
    public static class Temp {
        /**
         * Temp has only a read operation.
         */
        public static final String getTemp = "getTemp";
    }

    /*------------------------输入法------------------------*/
    public static class Ime {
        /**
         * Ime pairs with System.IME.
         */
        public static final String getIme = "getIme";
        public static final String setIme = "setIme";
    }

    /*-------------------- 网络状态-------------------------*/
    public static class Net {
        /**
         * WIFI, ETH and AP are sub-area keys whose values are lowercase forms of the Wifi, Eth and
         * AP class names; the remaining Net values are operations.
         */
        public static final String WIFI = "wifi";
        public static final String ETH = "eth";
        public static final String AP = "ap";
        /**
         * Reads cover address, mask, gateway, two DNS entries, mode and MAC; the writes are
         * setStatic, setDhcp and setIp.
         */
        public static final String getIpAddress = "getIpAddress";
        public static final String getNetmask = "getNetmask";
        public static final String getGateway = "getGateway";
        public static final String getDns1 = "getDns1";
        public static final String getDns2 = "getDns2";
        public static final String getMode = "getMode";
        public static final String getMac = "getMac";
        public static final String setStatic = "setStatic";
        public static final String setDhcp = "setDhcp";
        public static final String setIp = "setIp";
    }

    /*------------------------Wifi------------------------*/
    public static class Wifi {
        /**
         * connect also appears as Bluetooth.connect with the same value.
         */
        public static final String connect = "connect"; // 连接热点
        public static final String forget = "forget";  //注销wifi
        public static final String setWifiEnable = "setWifiEnable";
        public static final String setWifiDisable = "setWifiDisable";
        public static final String getWifiState = "getWifiState";
        public static final String getSsid = "getSsid";
        public static final String getWifiList = "getWifiList";
        public static final String getDongleState = "getDongleState";
        public static final String addSsid = "addSsid";
        public static final String getConnectedHz = "getConnectedHz";
    }

    /*-------------------- 热点状态-------------------------*/
    public static class AP {
        /**
         * Hotspot values mix casing, as in getApState and getAPSecurityType, so names must be
         * copied exactly.
         */
        public static final String getApState = "getApState";
        public static final String setApEnabled = "setApEnabled";
        public static final String setApDisabled = "setApDisabled";
        public static final String getAPSecurityType = "getAPSecurityType";
        public static final String getApSsid = "getApSsid";
        public static final String getAPPassword = "getAPPassword";
    }

    /*-------------------- 蓝牙状态-------------------------*/
    public static class Bluetooth {
        /**
         * enable, disable and connect repeat values from App and Wifi, and BT is the area key
         * "bluetooth" rather than an operation.
         */
        public static final String enable = "enable";
        public static final String disable = "disable";
        public static final String bonded = "bonded";
        public static final String unBonded = "unBonded";
        public static final String connect = "connect";
        public static final String disConnect = "disConnect";
        /**
         * Renaming uses reBluetoothName, while reading uses getBluetoothName.
         */
        public static final String reBluetoothName = "reBluetoothName";
        public static final String getBluetoothName = "getBluetoothName";
        public static final String BT = "bluetooth";

        public static final String getBluetoothAddress = "getBluetoothAddress";
        public static final String getBluetoothState = "getBluetoothState";
        public static final String getBluetoothList = "getBluetoothList";
        public static final String discoverable = "discoverable";
    }

    /*-------------------- 以太网状态-------------------------*/
    public static class Eth {
        /**
         * Operations for the Net.ETH key.
         */
        public static final String setEthEnable = "setEthEnable";
        public static final String setEthDisable = "setEthDisable";
        public static final String getEthState = "getEthState";
        public static final String getEthInfo = "getEthInfo";
    }


    /*-------------------- 音频-------------------------*/
    public static class Audio {
        /**
         * Audio holds only a key, with no operation group of its own.
         */
        public static final String VOLUME = "volume"; //音量
    }


    /*-------------------- 硬件显示-------------------------*/
    public static class Display {
        /**
         * Each Display value is the lowercase name of a nested group below, for example ZOOM with
         * Zoom and NR with NR; BRIGHTNESS pairs with Brightness.
         */
        public static final String COLOR = "color";
        public static final String PICTURE = "picture";
        public static final String RESOLUTION = "resolution";
        public static final String BRIGHTNESS = "brightness";
        public static final String ZOOM = "zoom";
        public static final String NR = "nr";
        public static final String MEMC = "memc";
        public static final String DCI = "dci";
        public static final String HDR = "hdr";
    }

    /*-------------------- 色温-------------------------*/
    public static class Color {
        /**
         * getCustomValueList and setCustomValueList appear in both Color and Picture with
         * identical values, so the Display key decides which group applies.
         */
        public static final String getColorTemp = "getColorTemp"; //色温展示
        public static final String setColorTemp = "setColorTemp"; //色温展示
        public static final String getCustomValueList = "getCustomValueList"; //Custom展示
        public static final String setCustomValueList = "setCustomValueList"; //Custom展示
    }


    /*-------------------- 图像设置-------------------------*/
    public static class Picture {
        public static final String getPicture = "getPicture";
        public static final String setPicture = "setPicture";
        public static final String getCustomValueList = "getCustomValueList";
        public static final String setCustomValueList = "setCustomValueList";
    }

    /*-------------------- 分辨率-------------------------*/
    public static class Resolution {
        /**
         * saveParam is the only Resolution value without a get or set prefix.
         */
        public static final String getResolution = "getResolution";
        public static final String getOutputChannel = "getOutputChannel";
        public static final String setResolution = "setResolution";
        public static final String saveParam = "saveParam";
    }

    /*-------------------- 信号放大-------------------------*/
    public static class Zoom {
        /**
         * isHDSignal is a query alongside the get and set zoom pair.
         */
        public static final String isHDSignal = "isHDSignal";
        public static final String getDisplayZoom = "getDisplayZoom";
        public static final String setDisplayZoom = "setDisplayZoom";
    }

    /*-------------------- 去噪-------------------------*/
    public static class NR {
        public static final String getImageNoise = "getImageNoise";
        public static final String setImageNoise = "setImageNoise";
    }


    /*-------------------- MEMC-------------------------*/
    public static class MEMC {
        public static final String getMemc = "getMemc";
        public static final String setMemc = "setMemc";
    }

    /*-------------------- 动态对比度-------------------------*/
    public static class DCI {
        /**
         * DCI and HDR hold the same three values, isEnable, setEnable and setDisable, so only
         * Display.DCI or Display.HDR tells them apart.
         */
        public static final String isEnable = "isEnable";
        public static final String setEnable = "setEnable";
        public static final String setDisable = "setDisable";
    }

    /*-------------------- HDR-------------------------*/
    public static class HDR {
        public static final String isEnable = "isEnable";
        public static final String setEnable = "setEnable";
        public static final String setDisable = "setDisable";
    }


    /*-------------------- 安全隐私-------------------------*/
    public static class Security {
        /**
         * Security settings come in get and set pairs, except the password operations, which pair
         * put with get.
         */
        public static final String setScreenLockEnable = "setScreenLockEnable";//息屏锁定
        public static final String getScreenLockEnable = "getScreenLockEnable";
        /**
         * setPCTouchLockEnable and setPcTouchEnable are separate operations, and "PC" is cased
         * differently in their values.
         */
        public static final String setPCTouchLockEnable = "setPCTouchLockEnable";//PC touch锁定
        public static final String getPCTouchLockEnable = "getPCTouchLockEnable";//PC touch锁定
        public static final String setThreeFingerEnable = "setThreeFingerEnable"; //3击锁定
        public static final String getThreeFingerEnable = "getThreeFingerEnable";
        public static final String setFiveFingerEnable = "setFiveFingerEnable"; //5指时限锁定
        public static final String getFiveFingerEnable = "getFiveFingerEnable";
        public static final String setUsbLockEnable = "setUsbLockEnable"; //USB只充电锁定
        public static final String getUsbLockEnable = "getUsbLockEnable";
        public static final String setPcTouchEnable = "setPcTouchEnable"; //PC端触屏正常工作锁定
        public static final String getPcTouchEnable = "getPcTouchEnable";
        public static final String putChildLockPassword = "putChildLockPassword"; // 儿童锁解锁密码
        public static final String getChildLockPassword = "getChildLockPassword";
        public static final String putUSBLockPassword = "putUSBLockPassword"; // USB只充电解锁密码
        public static final String getUSBLockPassword = "getUSBLockPassword";
    }


    /*--------------AI亮度------------*/
    public static class Brightness {
        /**
         * Pairs by name with Display.BRIGHTNESS.
         */
        public static final String getLightSensorEnable = "getLightSensorEnable";
        public static final String setLightSensorEnable = "setLightSensorEnable";
    }

    //人工智能 IO管理
    public static class Intelligence {
        /**
         * Intelligence has a single key and no operations.
         */
        public static final String SECURITY = "security";
    }
}
