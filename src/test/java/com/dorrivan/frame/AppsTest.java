/*
 * Checks how TvAppManager builds its launcher app list. A Robolectric package manager and launcher
 * service are filled by hand before the list is read. Each test installs packages through install,
 * which registers a PackageInfo and a launcher activity for the current user. It then asks a
 * freshly built manager for its sorted list, its map and single-app lookups. The singleton is
 * cleared before each test, so one test's apps never show up in another.
 */
package com.dorrivan.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.dorrivan.frame.manager.apps.TvApp;
import com.dorrivan.frame.manager.apps.TvAppManager;
import com.dorrivan.ufreeze.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppsTest {
    private Context app;

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        // The singleton would otherwise keep an earlier test's context and app list, and the
        // packages installed in this test would not be seen.
        ReflectionHelpers.setStaticField(TvAppManager.class, "instance", null);
    }

    private void install(String pkg, String cls, String label) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = appInfo;
        // The package manager must know the package as well, because the resulting TvApp is
        // expected to carry this versionName of 1.0.
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = cls;
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = appInfo;
        // LauncherActivityInfo has no public constructor, so it is built reflectively from an
        // internal record holding the activity, a fully loaded incremental state and the current
        // user.
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activity,
                new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle());
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        shadowOf((LauncherApps) app.getSystemService(Context.LAUNCHER_APPS_SERVICE)).addActivity(Process.myUserHandle(), info);
    }

    @Test
    public void launcherAppsComeSortedFilteredAndCustomized() {
        install("com.z.zebra", "com.z.zebra.Main", "Zebra");
        install("org.videolan.vlc", "org.videolan.vlc.Main", "VLC");
        install("com.dorrivan.ushow", "com.dorrivan.ushow.Other", "Show");
        // A second launcher activity in the same package, so one package gives two list entries
        // with different labels.
        install("com.dorrivan.ushow", "com.dorrivan.ushow.vip", "Show VIP");
        install("com.android.settings", "com.android.settings.Settings", "Settings");
        install("com.zz.apple", "com.zz.apple.Main", "apple");
        install("org.mozilla.firefox", "org.mozilla.firefox.App", "Firefox");
        TvAppManager apps = TvAppManager.getInstance(app);
        // The custom name replaces the zebra label, so that entry is expected to sort as Zed, last
        // in the list.
        apps.setCustomNameListMap("com.z.zebra", "Zed");

        List<TvApp> list = apps.getAppList();
        // The order comes from the manager, not from plain label order: lowercase apple lands
        // between Show VIP and Show, and the settings package is left out.
        assertEquals(List.of("Firefox", "VLC", "Show VIP", "apple", "Show", "Zed"),
                list.stream().map(tvApp -> tvApp.name).collect(Collectors.toList()));
        // The second entry is expected to use a bundled drawable rather than the icon from its
        // launcher activity.
        assertEquals(com.dorrivan.frame.R.drawable.app_icon_vlc, shadowOf(list.get(1).icon).getCreatedFromResId());
        assertEquals("org.videolan.vlc.Main", list.get(1).intent.getComponent().getClassName());
        assertEquals("1.0", list.get(1).version);
        // The settings package stays in the map even though the list hides it.
        assertTrue(apps.getAppMap().containsKey("com.android.settings"));
        assertFalse(list.stream().anyMatch(tvApp -> "com.android.settings".equals(tvApp.packageName)));
        // Adding a package to the filter list with true drops it from the next list that is built.
        apps.setFilterList("org.videolan.vlc", true);
        assertFalse(apps.getAppList().stream().anyMatch(tvApp -> "org.videolan.vlc".equals(tvApp.packageName)));

        // An unknown package still yields a TvApp, not null, with no package name and an intent
        // without a component, so callers can use the result without a null check.
        TvApp unknown = apps.getApp("com.unknown");
        assertNull(unknown.packageName);
        assertNull(unknown.intent.getComponent());
        assertEquals("Firefox", apps.getApp("org.mozilla.firefox").name);
    }
}
