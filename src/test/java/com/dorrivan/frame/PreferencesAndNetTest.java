/*
 * Covers three areas. SpUtil reads and writes typed preferences, TvNetManager reads the active
 * connection, and TvNetUtil converts IP addresses and masks to and from strings. The network test
 * sets the wifi and connectivity shadows by hand, moving from wifi to ethernet to no network, and
 * reads the manager after each change. The manager singleton is cleared before each test.
 */
package com.dorrivan.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorrivan.frame.manager.net.TvNet;
import com.dorrivan.frame.manager.net.TvNetManager;
import com.dorrivan.frame.manager.net.TvNetUtil;
import com.dorrivan.frame.manager.utils.SpUtil;
import com.dorrivan.ufreeze.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
public class PreferencesAndNetTest {
    private Context app;

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        // Keeps TvNetManager from reusing the context or state of an earlier test.
        ReflectionHelpers.setStaticField(TvNetManager.class, "instance", null);
    }

    @Test
    public void spUtilKeepsTheFourTypesInItsFile() {
        SpUtil.setKeyValue(app, "i", 7);
        SpUtil.setKeyValue(app, "s", "text");
        SpUtil.setKeyValue(app, "b", true);
        SpUtil.setKeyValue(app, "f", 1.5f);
        // The long is accepted by the call, but the assertions below show it is never stored.
        SpUtil.setKeyValue(app, "l", 9L);
        assertEquals(7, SpUtil.getKeyValue(app, "i", 0));
        assertEquals("text", SpUtil.getKeyValue(app, "s", ""));
        assertEquals(true, SpUtil.getKeyValue(app, "b", false));
        assertEquals(1.5f, SpUtil.getKeyValue(app, "f", 0f));
        // Values go into the common preferences file under their own keys, so the plain
        // SharedPreferences API can read them.
        assertEquals("text", app.getSharedPreferences("Dorrivan_common", Context.MODE_PRIVATE).getString("s", null));
        assertFalse(app.getSharedPreferences("Dorrivan_common", Context.MODE_PRIVATE).contains("l"));
        // With no long stored, the default of 3 comes back instead of the 9 written above.
        assertEquals(3L, SpUtil.getKeyValue(app, "l", 3L));
    }

    private void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available network info of the given type.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // Both the per-type entry and the active network are set, so either kind of lookup finds
        // it.
        shadowOf(cm).setNetworkInfo(type, info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void tvNetTellsWirelessWiredAndNone() throws UnknownHostException {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 10}));
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Ethernet starts out absent, so the first check sees only wifi.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, null);
        connect(ConnectivityManager.TYPE_WIFI);
        TvNet net = TvNetManager.getInstance(app).getTvNet();
        // Wifi is expected as type 1 and state 2, with the IP taken from the wifi info: bytes 192,
        // 168, 1, 10 give 192.168.1.10.
        assertEquals(1, net.type);
        assertEquals(2, net.state);
        assertEquals("192.168.1.10", net.ip);

        connect(ConnectivityManager.TYPE_ETHERNET);
        net = TvNetManager.getInstance(app).getTvNet();
        // With ethernet active, the type becomes 2.
        assertEquals(2, net.type);

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // With no network of either type and no active network, type and state are both 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        net = TvNetManager.getInstance(app).getTvNet();
        assertEquals(0, net.type);
        assertEquals(0, net.state);
    }

    @Test
    public void addressAndMaskConversions() {
        // The int is read low byte first: 0x0A01A8C0 holds bytes C0, A8, 01, 0A, which are 192,
        // 168, 1, 10.
        assertEquals("192.168.1.10", TvNetUtil.intToIp(0x0A01A8C0));
        assertEquals("0.0.0.0", TvNetUtil.intToIp(-1));
        assertEquals(24, TvNetUtil.maskStr2InetMask("255.255.255.0"));
        assertEquals(20, TvNetUtil.maskStr2InetMask("255.255.240.0"));
        assertEquals(0, TvNetUtil.maskStr2InetMask("255.255.256.0"));
        assertEquals(24, TvNetUtil.maskStr2InetMask("24"));
        // The reverse builds the dotted mask from the prefix: 20 sets the top 4 bits of the third
        // octet, giving 240.
        assertEquals("255.255.255.0", TvNetUtil.interMask2String(24));
        assertEquals("255.255.240.0", TvNetUtil.interMask2String(20));
        assertEquals("255.255.255.255", TvNetUtil.interMask2String(32));
        assertEquals("Home", TvNetUtil.removeDoubleQuotes("\"Home\""));
        // A lone quote comes back as it is instead of being stripped to nothing.
        assertEquals("\"", TvNetUtil.removeDoubleQuotes("\""));
    }
}
