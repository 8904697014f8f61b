/*
 * Base class for handlers of a BaseGridFragment's item events. The constructor or setGridFragment
 * registers the instance as all five item listeners, and every callback records the touched item
 * and view holder for subclasses. Adapter changes go through a Handler, where a newer request
 * cancels any pending one, and the subclass's getAdapter runs only when the message is handled.
 * Resource lookups go to LoadResManager, and data reads and writes go to one shared
 * DataInfoManager, each wrapped in a fresh DataInfo.
 */
package com.dorrivan.frame.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.dorrivan.frame.fragment.BaseGridFragment;
import com.dorrivan.frame.listener.OnItemChildViewClickedListener;
import com.dorrivan.frame.listener.OnItemViewClickedListener;
import com.dorrivan.frame.listener.OnItemViewFocusedListener;
import com.dorrivan.frame.listener.OnItemViewLongClickedListener;
import com.dorrivan.frame.listener.OnItemViewSelectedListener;
import com.dorrivan.frame.manager.aidl.DataInfoManager;
import com.dorrivan.frame.manager.res.LoadResManager;
import com.dorrivan.frame.models.ItemData;
import com.dorrivan.system.service.aidl.DataInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEvent implements OnItemViewSelectedListener, OnItemViewClickedListener, OnItemChildViewClickedListener
        , OnItemViewLongClickedListener, OnItemViewFocusedListener {

    /**
     * Message codes handled by mHandler; the update codes carry the target position in obj, while
     * the clear and first-update codes carry nothing.
     */
    public static final int MSG_UPDATE_ADAPTER = 0;
    public static final int MSG_UPDATE_OLD_ADAPTER = 1;
    public static final int MSG_CLEAR_ADAPTER = 2;
    public static final int MSG_UPDATE_FIRST = 17;
    /**
     * Starts true and is only ever set to false in this class.
     */
    public boolean isFirstUpdate = true;

    public Context mContext;
    public BaseGridFragment mGridFragment;
    // item类型
    public int mType;
    // 当前处理的item
    public ItemData mItem;
    public List<ItemData> mItems = new ArrayList<>();
    public Presenter.ViewHolder mViewHolder;

    /**
     * A null fragment is accepted, but listeners are then registered only once setGridFragment
     * gets a non-null one. The adapter methods need a non-null fragment by the time their message
     * runs.
     */
    public BaseEvent(BaseGridFragment gridFragment, Context context, int type) {
        this.mGridFragment = gridFragment;
        this.mContext = context;
        this.mType = type;
        if (gridFragment != null) {
            gridFragment.setOnItemViewClickedListener(this);
            gridFragment.setOnItemViewSelectedListener(this);
            gridFragment.setOnItemChildViewClickedListener(this);
            gridFragment.setOnItemViewLongClickedListener(this);
            gridFragment.setOnItemViewFocusedListener(this);
        }
    }

    /**
     * Replaces the fragment even with null but registers listeners only on a non-null one; nothing
     * is removed from the previous fragment.
     */
    public void setGridFragment(BaseGridFragment gridFragment) {
        this.mGridFragment = gridFragment;
        if (gridFragment != null) {
            gridFragment.setOnItemViewClickedListener(this);
            gridFragment.setOnItemViewSelectedListener(this);
            gridFragment.setOnItemChildViewClickedListener(this);
            gridFragment.setOnItemViewLongClickedListener(this);
            gridFragment.setOnItemViewFocusedListener(this);
        }
    }

    // 子类需要实现此方法，返回对应的adapter，让底层只进行更新adapter操作
    public abstract ArrayObjectAdapter getAdapter();

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * this object, and every adapter swap runs on that thread. Creating a BaseEvent on a thread
     * without a Looper throws.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_ADAPTER:
                    // obj holds the position boxed by obtainMessage, so the Integer cast matches
                    // what the two update methods below put in.
                    updateAdapter((Integer) msg.obj);
                    break;
                case MSG_UPDATE_OLD_ADAPTER:
                    updateOldAdapter((Integer) msg.obj);
                    break;
                case MSG_CLEAR_ADAPTER:
                    clearAdapter();
                    break;
                case MSG_UPDATE_FIRST:
                    isFirstUpdate = false;
                    break;
            }
        }
    };

    /**
     * Clearing every pending message first makes the latest of the three scheduling calls win. For
     * example, a call with time 300 followed 100 ms later by another with 300 runs only the second
     * request, at 400 ms. This also drops a pending MSG_UPDATE_FIRST, which updateAdapter posts
     * again.
     */
    public void updateAdapterByHandler(int position, long time) {
        mHandler.removeCallbacksAndMessages(null);
        Message m = mHandler.obtainMessage(MSG_UPDATE_ADAPTER, position);
        mHandler.sendMessageDelayed(m, time);
    }

    public void updateOldAdapterByHandler(int position, long time) {
        mHandler.removeCallbacksAndMessages(null);
        Message m = mHandler.obtainMessage(MSG_UPDATE_OLD_ADAPTER, position);
        mHandler.sendMessageDelayed(m, time);
    }

    /**
     * By default this supplies an empty adapter; subclasses override it to provide the list that
     * updateOldAdapter installs.
     */
    public ArrayObjectAdapter getOldAdapter() {
        return new ArrayObjectAdapter();
    }

    public void clearAdapterByHandler(long time) {
        mHandler.removeCallbacksAndMessages(null);
        Message m = mHandler.obtainMessage(MSG_CLEAR_ADAPTER);
        mHandler.sendMessageDelayed(m, time);
    }

    private void clearAdapter() {
        mGridFragment.setAdapter(new ArrayObjectAdapter());
    }

    /**
     * getAdapter is called when the message runs rather than when it was scheduled, so the
     * subclass's newest adapter gets installed. removeMessages drops only an earlier first-update
     * message before a new one is posted 250 ms out.
     */
    private void updateAdapter(int selectPosition) {
        Log.d("VerticalGF", "updateAdapter selectedPosition XXX:" + selectPosition);
        mGridFragment.setAdapter(getAdapter(), selectPosition);
        isFirstUpdate = false;
        mHandler.removeMessages(MSG_UPDATE_FIRST);
        Message m = mHandler.obtainMessage(MSG_UPDATE_FIRST);
        mHandler.sendMessageDelayed(m, 250);
    }

    private void updateOldAdapter(int selectPosition) {
        Log.d("VerticalGF", "updateOldAdapter selectedPosition:" + selectPosition);
        mGridFragment.setAdapter(getOldAdapter(), selectPosition);
        isFirstUpdate = false;
        mHandler.removeMessages(MSG_UPDATE_FIRST);
        Message m = mHandler.obtainMessage(MSG_UPDATE_FIRST);
        mHandler.sendMessageDelayed(m, 250);
    }

    /**
     * Returns the read-only list view of the fragment adapter's contents, so items cannot be added
     * or removed through it.
     */
    private List<Object> getItems() {
        ArrayObjectAdapter adapter = mGridFragment.getAdapter();
        List<Object> items = adapter.unmodifiableList();
        return items;
    }

    @Override
    public void onItemViewLongClicked(Presenter.ViewHolder viewHolder, Object o) {
        onItem(viewHolder, o);
    }

    @Override
    public void onItemViewClicked(Presenter.ViewHolder viewHolder, Object o) {
        onItem(viewHolder, o);
    }

    public void onItemViewSelected(Presenter.ViewHolder viewHolder, Object o) {
        onItem(viewHolder, o);

    }

    @Override
    public void onItemChildViewClicked(Presenter.ViewHolder viewHolder, Object o, View view) {
        onItem(viewHolder, o);
    }

    @Override
    public void onItemViewFocused(Presenter.ViewHolder viewHolder, Object o, boolean b) {
        onItem(viewHolder, o);
    }

    /**
     * All five callbacks end here, so a focus or selection move overwrites the item from the last
     * click. mItem is cleared first so that a non-ItemData object leaves it null rather than
     * stale, while mViewHolder is always replaced.
     */
    private void onItem(Presenter.ViewHolder viewHolder, Object o) {
        mItem = null;
        this.mViewHolder = viewHolder;
        if (o instanceof ItemData) {
            mItem = (ItemData) o;
        }
    }

    /**
     * Each getter below passes straight through to the LoadResManager singleton, by resource id or
     * by resource name.
     */
    public String getString(int id) {
        return LoadResManager.getInstance().getString(id);
    }

    public String getString(String resName) {
        return LoadResManager.getInstance().getString(resName);
    }

    public Drawable getDrawable(int id) {
        return LoadResManager.getInstance().getDrawable(id);
    }

    public Drawable getDrawable(String resName) {
        return LoadResManager.getInstance().getDrawable(resName);
    }

    public int getColor(int id) {
        return LoadResManager.getInstance().getColor(id);
    }

    public int getColor(String resName) {
        return LoadResManager.getInstance().getColor(resName);
    }

    public int getDimensionPixelSize(int id) {
        return LoadResManager.getInstance().getDimensionPixelSize(id);
    }

    public int getDimensionPixelSize(String resName) {
        return LoadResManager.getInstance().getDimensionPixelSize(resName);
    }

    public String[] getStringArray(int id) {
        return LoadResManager.getInstance().getStringArray(id);
    }

    public String[] getStringArray(String resName) {
        return LoadResManager.getInstance().getStringArray(resName);
    }

    public int[] getIntArray(int id) {
        return LoadResManager.getInstance().getIntArray(id);
    }

    public int[] getIntArray(String resName) {
        return LoadResManager.getInstance().getIntArray(resName);
    }


    /**
     * 加载图片，Drawable、Bitmap、资源id直接设置，其他交给Glide
     *
     * @param imageView ImageView
     * @param loadType  Path类型：id,URL,FILE
     */
    public void loadImage(ImageView imageView, Object loadType) {
        if (loadType == null) {
            imageView.setImageDrawable(null);
        } else if (loadType instanceof Drawable) {
            imageView.setImageDrawable((Drawable) loadType);
        } else if (loadType instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) loadType);
        } else if (loadType instanceof Integer) {
            // An Integer is treated as a resource id and resolved by LoadResManager, as in
            // getDrawable(int), never by Glide. Any other type, such as a String URL or a File,
            // goes to Glide, whose request follows the ImageView's lifecycle.
            imageView.setImageDrawable(LoadResManager.getInstance().getDrawable((Integer) loadType));
        } else {
            Glide.with(imageView).load(loadType).into(imageView);
        }
    }

    /**
     * Static and created when the class loads, so all instances and the static setDataInfo
     * overloads share one manager.
     */
    private static DataInfoManager mDataManager = DataInfoManager.getInstance();

    public DataInfo getDataInfo(String name) {
        return getDataInfo(name, "get");
    }

    /**
     * Builds a new DataInfo on each call with the given action and returns whatever the manager
     * hands back; the one-argument form passes the action get.
     */
    public DataInfo getDataInfo(String name, String action) {
        DataInfo info = new DataInfo(name);
        info.action = action;
        return mDataManager.getDataInfo(info);
    }


    public boolean setDataInfo(String name) {
        return setDataInfo(name, "set");
    }

    /**
     * Static so it can be called without an instance; the instance form above passes the action
     * set.
     */
    public static boolean setDataInfo(String name, String action) {
        DataInfo info = new DataInfo(name);
        info.action = action;
        return mDataManager.setDataInfo(info);
    }

    /**
     * These overloads fill value, valueList or both on a new DataInfo; any field not passed keeps
     * DataInfo's default.
     */
    public static boolean setDataInfo(String name, String action, String value) {
        DataInfo info = new DataInfo(name);
        info.action = action;
        info.value = value;
        return mDataManager.setDataInfo(info);
    }

    public static boolean setDataInfo(String name, String action, String[] values) {
        DataInfo info = new DataInfo(name);
        info.action = action;
        info.valueList = values;
        return mDataManager.setDataInfo(info);
    }

    public static boolean setDataInfo(String name, String action, String value, String[] values) {
        DataInfo info = new DataInfo(name);
        info.action = action;
        info.value = value;
        info.valueList = values;
        return mDataManager.setDataInfo(info);
    }
}
