/*
 * Builds the launcher's list of apps from the launchable activities of the current user. Each
 * activity is turned into a TvApp, using the custom name and custom icon tables. Packages marked
 * true in filterList are left out. Apps whose key appears in sortPckClass come first, in that
 * array's order, and all other apps follow in label order. The constructor fills the lookup
 * tables, and the setters can change them before a scan. getAppMap and getApp read allAppMap,
 * which only getAppList fills.
 */
package com.dorrivan.frame.manager.apps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dorrivan.frame.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TvAppManager {
    /**
     * Maps a package name to a label that replaces the activity's own label; it is read at the
     * next getAppList.
     */
    private HashMap<String, String> customNameList =new HashMap<>(); //自定义名字表
    /**
     * Only a value of true hides an app; an entry of false acts the same as having no entry.
     */
    private HashMap<String, Boolean> filterList = new HashMap<String, Boolean>();//过滤列表
    /**
     * Keyed by package name, so when a package has several launcher activities, the last one in
     * label order is kept. Filtered apps are stored here too.
     */
    private HashMap<String, TvApp> allAppMap = new HashMap<String, TvApp>();//所有APP列表
    /**
     * Its keys are the fixed-order slots. A value stays null until a scan finds a matching app.
     */
    private HashMap<String, TvApp> sortAppMap = new HashMap<String, TvApp>();//默认排序APP列表
    /**
     * Maps a package name to a drawable resource id; the id is used only when it is greater than
     * 0.
     */
    private HashMap<String, Integer> iconListMap = new HashMap<>();//自定义Icon列表
    /**
     * Keys are package names, except com.dorrivan.ushow, which is keyed as "package/class" to
     * match the key built in getAppList.
     */
    private String[] sortPckClass = new String[]{ //默认排序
            "org.mozilla.firefox",//浏览器
            "com.dorrivan.file", //文件管理器
            "com.dazzle.umind",
            "com.dorrivan.server",
            "org.videolan.vlc",//播放器
            "com.dorrivan.settings",
            "com.dorrivan.ushow/com.dorrivan.ushow.video",
            "com.dorrivan.ushow/com.dorrivan.ushow.vip",
            "com.dorrivan.ushow/com.dorrivan.ushow.ui.WelcomeAc",
            "cn.wps.moffice_eng",
            "com.ecloud.eshare.server",
            "innovateam.instore",//应用商店
            "com.dorrivan.uplay",
            "com.dorrivan.upicture"

    };
     PackageManager  mPackageManager;
    LauncherApps mLauncherApps;
    ActivityManager mActivityManager;
     Context mContext;

    private static TvAppManager instance;
    private TvAppManager(Context context){
        this.mContext=context;
        mPackageManager = mContext.getPackageManager();
        mLauncherApps = (LauncherApps) mContext.
                getSystemService(Context.LAUNCHER_APPS_SERVICE);
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        // Seeds every key with null. getAppList fills only keys already present, which is how an
        // app gets picked out for the fixed order.
        for (int i = 0; i < sortPckClass.length; i++) {//默认排序列表初始化
            setSortList(sortPckClass[i],null);
        }

        setIconListMap("com.android.deskclock", R.drawable.app_icon_clock);//设置自定义图标
        setIconListMap("com.dazzlewisdom.calendar", R.drawable.app_icon_callendar);
        setIconListMap("com.dazzlewisdom.simplecam", R.drawable.app_icon_camera);
        setIconListMap("com.dazzlewisdom.calculator", R.drawable.app_icon_calculator);
        setIconListMap("com.hisilicon.miracast", R.drawable.app_icon_mcast);
        setIconListMap("cn.wps.moffice_eng", R.drawable.app_icon_wps);
        setIconListMap("org.videolan.vlc", R.drawable.app_icon_vlc);
        setIconListMap("com.dazzle.umind", R.drawable.app_icon_whiteboard);
        setIconListMap("innovateam.instore", R.drawable.app_icon_appstore);
        setIconListMap("org.mozilla.firefox", R.drawable.app_icon_fire_fox);
        setIconListMap("com.dorrivan.upicture", R.drawable.app_icon_picture);
        setIconListMap("com.dorrivan.uplay", R.drawable.app_icon_play);
        setIconListMap("com.dorrivan.server", R.drawable.app_icon_server);
        setIconListMap("com.dorrivan.file", R.drawable.app_icon_file);
        setIconListMap("com.ilitek.touchutility", R.drawable.app_icon_touchutility);

        // A later put on the same package overwrites the earlier one. The repeated entries below
        // therefore leave a single value each, and the last call for a package decides.
        setFilterList("com.example.xypaintpad",false);
        setFilterList("com.baidu.input",false);//百度输入法
        setFilterList("com.android.chrome",false);//谷歌浏览器
        setFilterList("com.ecloud.eshare.server",false);
        setFilterList("com.example.xypaintpad",false);
        setFilterList("cn.wps.moffice_eng",false);


        setFilterList("com.dazzlewisdom.simplecam",true);//摄像头
        setFilterList("com.dazzlewisdom.simplecam",true);
        setFilterList("com.dazzlewisdom.calculator",true);//计算器
        setFilterList("com.dazzlewisdom.calendar",true);//日历
        setFilterList("com.android.deskclock",true);//闹钟
        setFilterList("com.hisilicon.miracast",true);//无线投射
        setFilterList("com.dazzlewisdom.simplecam",true);//摄像头
        setFilterList("com.dazzlewisdom.calculator",true);//计算器
        setFilterList("com.dazzlewisdom.calendar",true);//日历
        setFilterList("com.android.deskclock",true);//闹钟
        setFilterList("com.ecloud.eshare.server",false);
        setFilterList("com.dazzle.timer",true);
        setFilterList("com.dazzle.screenshots",true);//截图
        setFilterList("com.dazzlewisdom.screenrec",true);
        setFilterList("com.dazzle.annotation",true);//批注
        setFilterList("dazzle.com.filebrower",true);//文件管理器
        setFilterList("com.dazzle.vip",true);
        setFilterList("com.dazzleview.setting",true);
        setFilterList("com.hisilicon.explorer",true);//HISI文件管理
        setFilterList("com.android.email",true);//邮箱
        setFilterList("com.android.calculator2",true);//计算器
        setFilterList("com.android.calendar",true);
        setFilterList("com.android.settings",true);//安卓设置
        setFilterList("com.android.contacts",true);//电话簿
        setFilterList("com.android.gallery3d",true);//图库
        setFilterList("com.android.documentsui",true);//文件管理器
        setFilterList("com.android.music",true);//音乐
        setFilterList("com.android.quicksearchbox",true);//快速搜索框
        setFilterList("com.hisilicon.tvsetting",true);
        setFilterList("com.hisilicon.dlna.dmp",true);
        setFilterList("com.hisilicon.hifactory",true);
        setFilterList("com.hisilicon.tvui",true);
        setFilterList("org.chromium.webview_shell",true);
        setFilterList("com.sohu.inputmethod.sogouoem",true);
        setFilterList("com.ecloud.eairplay",true);
        setFilterList("com.google.android.exoplayer.demo",true);
        setFilterList("com.touchtype.swiftkey",true);
        setFilterList("com.explorer",true);
        // Matching is by exact package name, so this hides only "com.dorrivan", not packages
        // starting with it.
        setFilterList("com.dorrivan",true);//这个包不显示
        setFilterList("com.dorrivan.ucat",true);
        setFilterList("com.dorrivan.ucut",true);
        setFilterList("com.dorrivan.ufreeze",true);

    }

    /**
     * getAppList sets every value back to null before it scans, so a tvApp passed here lasts only
     * until the next scan.
     */
    public void setSortList(String component, TvApp tvApp) {//设置排序表
        this.sortAppMap.put(component,tvApp);
    }
    public void setFilterList(String component, boolean b) {//设置过滤表 true:过滤 false:不过滤
        this.filterList.put(component,b);
    }
    public void setIconListMap(String component,int iconResource) {//设置图标 表
        this.iconListMap.put(component,iconResource);
    }
    public void setCustomNameListMap(String component,String customName) {//设置自定义名字表
        this.customNameList.put(component,customName);
    }
    /**
     * The Context from the first call is kept; the argument of later calls is ignored.
     */
    public static synchronized TvAppManager getInstance(Context context){
        if(instance==null){
            instance=new TvAppManager(context);
        }
        return instance;
    }
    public List<TvApp> getAppList(){
        List<TvApp> tempAppInfo = new ArrayList<TvApp>();//过滤后未排序的APP列表
        List<TvApp> defaultAppInfo = new ArrayList<TvApp>();//默认排序后的APP列表
        allAppMap.clear();
        // Sort keys go back to null, so an app uninstalled or filtered since the last scan drops out.
        for (String component : sortAppMap.keySet()) {
            sortAppMap.put(component, null);
        }
        // Passing null as the package returns the launchable activities of every package for this
        // user.
        List<LauncherActivityInfo> activities = mLauncherApps.getActivityList(null, android.os.Process.myUserHandle());
        // Orders by user, then by label compared with a locale-aware Collator, then by activity
        // name. The unsorted apps at the end of the result keep this order.
        Collections.sort(activities, appNameComparator());
        // The launcher icon density, passed to getBadgedIcon so icons come at the size the
        // launcher uses.
        int INITIAL_ICON_SIZE = mActivityManager.getLauncherLargeIconDensity();
        if(activities!=null){
            int size=activities.size();
            for (int i = 0; i < size; i++) {
                TvApp tvApp=new TvApp();

                LauncherActivityInfo app = activities.get(i);
                tvApp.packageName=app.getComponentName().getPackageName();
                if(customNameList.containsKey(tvApp.packageName)){
                    tvApp.name=customNameList.get(tvApp.packageName);
                }else {
                    tvApp.name=app.getLabel().toString();
                }
                tvApp.className=app.getComponentName().getClassName();
                // When TvAppUtil yields no intent, the leanback launch intent of the package is
                // used instead, and type is set to 1.
                tvApp.intent= TvAppUtil.getIntent(app.getComponentName());
                tvApp.type=0;
                tvApp.version=getPackageInfo(tvApp.packageName).versionName;
                // The int versionCode becomes a String through concatenation with an empty string.
                tvApp.versionCode=getPackageInfo(tvApp.packageName).versionCode+"";
                if(tvApp.intent==null){
                    tvApp.intent=mPackageManager.
                            getLeanbackLaunchIntentForPackage(app.getComponentName().getPackageName());
                    tvApp.type=1;
                }
                tvApp.icon=app.getBadgedIcon(INITIAL_ICON_SIZE);
                // A custom resource replaces the badged icon, for example the clock package gets
                // app_icon_clock.
                if(iconListMap.containsKey(tvApp.packageName)&&iconListMap.get(tvApp.packageName)>0){//设置自定义Icon
                    tvApp.icon=mContext.getDrawable(iconListMap.get(tvApp.packageName));
                }

                // Stored before the filter check, so hidden apps can still be found through getApp
                // and getAppMap.
                allAppMap.put(tvApp.packageName,tvApp);
                String component="";
                if(filterList.containsKey(tvApp.packageName)&&filterList.get(tvApp.packageName)){//过滤掉
                    continue;
                }else {
                    component=tvApp.packageName;
                }
                // ushow activities are keyed as package/class, so each of its activities gets its
                // own slot, for example "com.dorrivan.ushow/com.dorrivan.ushow.vip".
                if("com.dorrivan.ushow".equals(tvApp.packageName)){
                    component =tvApp.packageName+"/"+tvApp.className;
                }
                // A match is moved into its slot instead of the tail list. If two activities of
                // one package share a key, the later one in label order overwrites the earlier,
                // and the earlier one is dropped.
                if(sortAppMap.containsKey(component)){//默认排序列表加入APP
                    sortAppMap.put(component,tvApp);
                    continue;
                }
                tempAppInfo.add(tvApp);
            }
        }


        // Walks sortPckClass and skips slots still null, for example apps that are not installed
        // or are filtered out.
        for (int i = 0; i < sortPckClass.length; i++) {
            if(sortAppMap.get(sortPckClass[i])!=null){
                defaultAppInfo.add(sortAppMap.get(sortPckClass[i]));
            }
        }
        defaultAppInfo.addAll(tempAppInfo);
        return defaultAppInfo;
    }

    /**
     * Rescans on every call and returns the field itself, which the next scan clears and fills
     * again.
     */
    public HashMap<String, TvApp> getAppMap(){
        getAppList();
        return allAppMap;
    }
    public TvApp getApp(String packageName){
        // Scans only while the map is empty. Otherwise it answers from the last scan, so an app
        // installed since then is not found until getAppList runs again.
        if(allAppMap.size()==0){
            getAppList();
        }
        if(allAppMap.containsKey(packageName)&& !TextUtils.isEmpty(packageName)){
            return allAppMap.get(packageName);
        }else {
            // An unknown or empty package name yields a blank TvApp with an empty Intent rather
            // than null.
            TvApp tvApp=new TvApp();
            tvApp.intent=new Intent();
            return  tvApp;
        }

    }
    private static final Comparator<LauncherActivityInfo> appNameComparator() {
        final Collator collator = Collator.getInstance();
        return new Comparator<LauncherActivityInfo>() {
            @Override
            public final int compare(LauncherActivityInfo ai1, LauncherActivityInfo ai2) {
                // Activities of different users are grouped by the string form of their UserHandle
                // before labels are compared.
                if (!ai1.getUser().equals(ai2.getUser())) {
                    return ai1.getUser().toString().compareTo(ai2.getUser().toString());
                }

                int result = collator.compare(ai1.getLabel().toString(),
                        ai2.getLabel().toString());

                if (result == 0) {
                    // Equal labels fall back to the activity class name, so the order of the sort
                    // does not depend on the order the activities came in.
                    return ai1.getName().compareTo(ai2.getName());
                }

                return result;
            }
        };
    }
    /**
     * Returns null when the package is not installed; the exception is only logged.
     */
    private PackageInfo getPackageInfo(String pkgName) {
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = mPackageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkgInfo;
    }
}
