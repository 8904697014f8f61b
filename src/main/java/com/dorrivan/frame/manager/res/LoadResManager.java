/*
 * Serves app resources with optional overrides from an external package file. initInstance must
 * run once before getInstance returns anything but null. It records the package name and path and
 * builds a second Resources over that file. Each typed getter takes a local id and maps it to the
 * entry name in the app's own resources. It then looks up that name and type in the loaded
 * package. If found, it reads there, otherwise from the local Resources. String-name overloads
 * first resolve the name in the app's own package, so a name must exist locally to be overridden.
 */
package com.dorrivan.frame.manager.res;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.dorrivan.application.BaseApplication;

import java.io.File;
import java.lang.reflect.Method;

public class LoadResManager {

    private static final String TAG = "LoadResManager";
    private String mLoadPackage;
    private String mLoadPath;

    public Context mContext;
    /**
     * Stays null when the path or package is missing or loading fails; every getter then reads
     * from local resources only.
     */
    private Resources mLoadResources;
    private Resources mLocalResources;
    private static LoadResManager instance;

    private LoadResManager(BaseApplication application) {
        this.mContext = application;
    }

    /**
     * Later calls are ignored, even with a different package or path.
     */
    public synchronized static void initInstance(BaseApplication application, String packageName, String path) {
        if (instance == null) {
            instance = new LoadResManager(application);
            instance.mLoadPackage = packageName;
            instance.mLoadPath = path;
            instance.initResources();
        }
    }

    public static LoadResManager getInstance() {
        return instance;
    }

    /**
     * 加载资源
     */
    private void initResources() {
        //初始化本地资源
        mLocalResources = mContext.getResources();
        if (mLoadPath == null || mLoadPackage == null) {
            return;
        }
        //加载外部资源
        try {
            //创建AssetManager对象
            AssetManager mAssetManager = AssetManager.class.newInstance();
            //添加资源路径,得到AssetManager对象
            Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            // addAssetPath is not public AssetManager API, so it is reached by reflection; any
            // failure here is caught and logged, leaving mLoadResources null.
            addAssetPath.invoke(mAssetManager, mLoadPath);

            //用外部资源路径创建Resources
            mLoadResources = new Resources(mAssetManager, mContext.getResources().getDisplayMetrics(), mContext.getResources().getConfiguration());
            Log.d("LoadResources", " ============ mLoadResources    ============" + mLoadResources);
            Log.d("LoadResources", " ============ LoadPath exists ============" + new File(mLoadPath).exists());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Resources getResources(int resourceId) {
        Resources resources = mLocalResources;
        // Here resourceId is the id found in the loaded package; 0 means the name was not found
        // there, so the local Resources are kept.
        if (resourceId > 0 && mLoadResources != null) {
            resources = mLoadResources;
        }
        return resources;
    }

    /**
     * 根据应用中引用的id获取其实际的id后再获取string
     */
    public String getString(int resourceId) {
        if (resourceId <= 0) {
            return null;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            // Trace: a local string id maps to its entry name, for example "title", which is then
            // looked up in the loaded package. A positive result is read from mLoadResources with
            // that id. A result of 0 falls back to the local Resources with the original id.
            int loadResId = getLoadResid(resourceId, "string");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getString(resourceId);
    }

    /**
     * The single formatArgs object is passed as the one format argument.
     */
    public String getString(int resourceId, Object formatArgs) {
        if (resourceId <= 0) {
            return null;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "string");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getString(resourceId, formatArgs);
    }

    public String getString(String nameStr) {
        // getIdentifier returns 0 for an unknown name, so getString then returns null.
        int resourceId = getLocalResid(nameStr, "string");
        return getString(resourceId);
    }

    public int getInteger(int resourceId) {
        if (resourceId <= 0) {
            return 0;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "integer");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getInteger(resourceId);
    }

    public int getInteger(String nameStr) {
        int resourceId = getLocalResid(nameStr, "integer");
        return getInteger(resourceId);
    }

    public int getColor(int resourceId) {
        if (resourceId <= 0) {
            return 0;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "color");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getColor(resourceId);
    }

    public int getColor(String nameStr) {
        int resourceId = getLocalResid(nameStr, "color");
        return getColor(resourceId);
    }

    public Drawable getDrawable(int resourceId) {
        if (resourceId <= 0) {
            return null;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "drawable");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getDrawable(resourceId);
    }

    public Drawable getDrawable(String nameStr) {
        int resourceId = getLocalResid(nameStr, "drawable");
        return getDrawable(resourceId);
    }

    public float getDimension(int resourceId) {
        if (resourceId <= 0) {
            return 0.0f;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "dimen");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getDimension(resourceId);
    }

    public float getDimension(String nameStr) {
        int resourceId = getLocalResid(nameStr, "dimen");
        return getDimension(resourceId);
    }

    public int getDimensionPixelSize(int resourceId) {
        if (resourceId <= 0) {
            return 0;
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "dimen");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getDimensionPixelSize(resourceId);
    }

    public int getDimensionPixelSize(String nameStr) {
        int resourceId = getLocalResid(nameStr, "dimen");
        return getDimensionPixelSize(resourceId);
    }

    public String[] getStringArray(int resourceId) {
        if (resourceId <= 0) {
            // Non-positive ids give an empty array rather than null.
            return new String[]{};
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "array");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getStringArray(resourceId);
    }

    public String[] getStringArray(String nameStr) {
        int resourceId = getLocalResid(nameStr, "array");
        return getStringArray(resourceId);
    }

    public int[] getIntArray(int resourceId) {
        if (resourceId <= 0) {
            return new int[]{};
        }
        Resources resources = mLocalResources;
        if (mLoadResources != null) {
            int loadResId = getLoadResid(resourceId, "array");
            resources = getResources(loadResId);
            resourceId = getResid(resourceId, loadResId);
        }
        return resources.getIntArray(resourceId);
    }

    public int[] getIntArray(String nameStr) {
        int resourceId = getLocalResid(nameStr, "array");
        return getIntArray(resourceId);
    }

    //******************************************  相关ID工具方法  *************************************/

    /**
     * 获取加载资源ID
     *
     * @param localResId 应用ID
     * @param type       资源类型
     * @return 资源ID
     */
    private int getLoadResid(int localResId, String type) {
        String str = null;
        try {
            // Any lookup failure leaves str null, and the by-name lookup then ends with 0, so
            // callers fall back to the local id.
            str = mLocalResources.getResourceEntryName(localResId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getLoadResid(str, type);
    }

    /**
     * 根据资源名获取当前应用中的资源ID
     *
     * @param nameStr 资源名
     * @param type    资源类型
     * @return 本应用中的资源ID
     */

    private int getLocalResid(String nameStr, String type) {
        ApplicationInfo myApp = mContext.getApplicationInfo();
        try {
            // Resolves the name under the app's own package name, so only local resources are
            // searched here.
            return mLocalResources.getIdentifier(nameStr, type, myApp.packageName);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获取加载资源ID
     *
     * @param nameStr 资源名
     * @param type    资源类型
     * @return 加载资源ID
     */
    private int getLoadResid(String nameStr, String type) {
        try {
            // Names are looked up under mLoadPackage because the external file's resources are
            // registered under that package.
            return mLoadResources.getIdentifier(nameStr, type, mLoadPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据取到的加载资源ID，获取最终的资源ID
     */
    private int getResid(int localResId, int useResid) {
        int resId = localResId;
        // A positive id from the loaded package takes precedence; otherwise the original local id
        // is kept.
        if (useResid > 0) {
            resId = useResid;
        }
        return resId;
    }
}
