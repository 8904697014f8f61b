/*
 * Reports the device's network snapshot: connection type, state, IP address and MAC address. All
 * of it goes through one process-wide instance, built from the first Context passed in. getTvNet
 * fills a single reused TvNet from getType, getState, getIp and getMac. getIp and getMac each call
 * getType again to choose between the Wi-Fi path and the interface or Ethernet path. MAC lookups
 * read the kernel's sysfs address files first. When that read throws, they fall back to
 * ConnectivityManager or WifiManager.
 */
package com.dorrivan.frame.manager.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class TvNetManager {

    public ConnectivityManager mConnectivityManager;
    /**
     * A single object is handed to every caller, and each getTvNet call overwrites its fields, so
     * earlier holders see the refreshed values too.
     */
    private TvNet mTvNet = new TvNet();

    private static TvNetManager instance;
    private Context context;

    private TvNetManager(Context context) {
        this.context = context;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Only the first caller's Context is kept and used for the instance's lifetime; the argument
     * is ignored on every later call.
     */
    public static synchronized TvNetManager getInstance(Context context) {
        if (instance == null) {
            instance = new TvNetManager(context);
        }
        return instance;
    }

    public TvNet getTvNet() {
        mTvNet.type = getType();
        mTvNet.state = getState();
        mTvNet.ip = getIp();
        mTvNet.mac = getMac();
        return mTvNet;
    }

    /**
     * 获取网络类型
     *
     * @return 2: 有线, 1: 无线, 0: 无网络, -1: 其他
     */
    public int getType() {
        NetworkInfo activeNetInfo = mConnectivityManager.getActiveNetworkInfo();
        NetworkInfo isEthernet = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        NetworkInfo isWifi = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A connected Ethernet link wins over a connected Wi-Fi link, so with both up the result
        // is 2.
        if (isEthernet != null && isEthernet.isConnected()) {
            return 2;
        } else if (isWifi != null && isWifi.isConnected()) {
            return 1;
        } else {
            // With neither link connected, the active network's type is used even when it is not
            // connected; for example, an active but disconnected Wi-Fi network gives 1, and mobile
            // or any other type gives -1.
            if (activeNetInfo == null) {
                return 0;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return 2;
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * 获取网络状态
     *
     * @return 0: 无网络, 2: 已连接, 1: 连接中, 4: 故障转移, 3: 其他
     */
    public int getState() {
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            return 0;
        }
        // isConnectedOrConnecting is also true for connected networks, so isConnected must be
        // tested first; a result of 1 means connecting only.
        if (mNetworkInfo.isConnected()) {
            return 2;
        } else if (mNetworkInfo.isConnectedOrConnecting()) {
            return 1;
        } else if (mNetworkInfo.isFailover()) {
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * 获取IP
     *
     * @return 如: "192.168.0.1"
     */
    public String getIp() {
        int mNetType = getType();
        // Only type 1 reads the address from WifiInfo; Ethernet, no network and other types all
        // scan the interfaces.
        if (mNetType == 1) {
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return TvNetUtil.intToIp(ipAddress);
        } else {
            try {
                Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
                while (enNetI.hasMoreElements()) {
                    NetworkInterface netI = enNetI.nextElement();
                    Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // Returns the first non-loopback address in enumeration order from any
                        // interface, which may be an IPv6 address or belong to an interface other
                        // than the active one.
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                return "0.0.0.0";
            }
        }
        // Reached when only loopback addresses exist.
        return "0.0.0.0";
    }

    /**
     * 获取MAC
     */
    public String getMac() {
        int mNetType = getType();
        if (mNetType == 1) {
            return getWifiMac();
        } else {
            return getEthMac();
        }
    }


    /**
     * 获取有线mac
     * 通过sys/class/net/eth0/address获取
     *
     * @return 字符串形式，如：FF:FF:FF:FF:FF:FF
     */
    public String getEthMac() {
        try {
            // The 17 characters keep the "XX:XX:XX:XX:XX:XX" form and drop the trailing newline; a
            // missing file or shorter content throws, and either case falls through to getMAC2.
            return TvNetUtil.loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        } catch (Exception e) {
        }
        return getMAC2();
    }

    /**
     * 获取有线的mac
     * 方式2,通过有线网络的附加信息获取
     *
     * @return 字符串形式，如：FF:FF:FF:FF:FF:FF
     */
    private String getMAC2() {
        // Uses the extra info of the first Ethernet network found; "00:00:00:00:00:00" when there
        // is none or it carries no extra info.
        Network[] nets = mConnectivityManager.getAllNetworks();
        //通过循环将网络信息逐个取出来
        for (Network net : nets) {
            NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(net);
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                if (net != null) {
                    NetworkInfo info = mConnectivityManager.getNetworkInfo(net);
                    // The first Ethernet network decides the result, and its extra info is
                    // returned upper-cased as it stands.
                    return info.getExtraInfo() == null ? "00:00:00:00:00:00" : info.getExtraInfo().toUpperCase();
                }
                return null;
            }
        }
        return "00:00:00:00:00:00";
    }


    /**
     * 获取无线的mac
     * 方式1,通过sys/class/net/wlan0/address获取
     *
     * @return 字符串形式，如：FF:FF:FF:FF:FF:FF
     */
    public String getWifiMac() {
        try {
            // Same 17-character trim as the Ethernet read; any failure falls back to the
            // WifiManager lookup.
            return TvNetUtil.loadFileAsString("/sys/class/net/wlan0/address").toUpperCase().substring(0, 17);
        } catch (Exception e) {
        }
        return getWifiMac(context);
    }

    /**
     * 获取无线的mac
     * 得到“02:00:00:00:00:00”时改为从wlan0网卡读取
     *
     * @return 字符串形式，如：FF:FF:FF:FF:FF:FF
     */
    public String getWifiMac(Context context) {
        String str = "02:00:00:00:00:00";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) {
            str = "02:00:00:00:00:00";
        } else {
            str = info.getMacAddress();
        }
        // Both a missing WifiInfo or MAC and this reported value lead to reading wlan0's hardware
        // address, which yields "" when that is unavailable.
        if (str != null && str.endsWith("02:00:00:00:00:00")) {
            str = TvNetUtil.getWifiMac6();
        }
        return str;
    }
}
