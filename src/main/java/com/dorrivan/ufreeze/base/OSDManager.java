/*
 * Runs a single full-screen overlay window and swaps page views inside it. initWindowManager adds
 * a LinearLayout root, with the bitmap from setBitmap as its background, to the window manager.
 * showView(int) builds each page once and caches it by id, and on later calls it reattaches the
 * cached page instead of rebuilding it. Pages inflate through createView and attach with
 * showView(View), which keeps one page view in the root at a time. Calls must go setBitmap,
 * initWindowManager, then showView, and onDestory tears the pages down before removing the window.
 */
package com.dorrivan.ufreeze.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.count_down.CountDownView;
import com.dorrivan.ufreeze.count_down.ICountDownView;
import com.dorrivan.ufreeze.customize_msg.CustomizeMsgView;
import com.dorrivan.ufreeze.freezeingpage.FreezeingPageView;
import com.dorrivan.ufreeze.menu.MenuView;
import com.dorrivan.ufreeze.quiet_please.QuietPleaseView;
import com.dorrivan.ufreeze.release_homework.ReleaseHomeworkView;
import com.dorrivan.ufreeze.rest_ten_minutes.RestTenMinutesView;
import com.dorrivan.ufreeze.utlis.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class OSDManager {
    private WindowManagerService service;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Page most recently shown through showView(int), and the one stopped when a new page is
     * built.
     */
    private IView currView;
    private LinearLayout rootView;
    /**
     * Page view now attached to rootView; it is removed before the next one is added.
     */
    private View lastView;
    /**
     * Pages by id, built lazily; the LinkedHashMap keeps creation order, so allViewDestory visits
     * pages in the order they were first shown.
     */
    private HashMap<Integer, IView> views;
    /**
     * Last time passed to showView(int, long), in milliseconds as CountDownModel counts it; 0
     * until set.
     */
    private long countDownTime;
    private Bitmap cutBitmap;

    public OSDManager(WindowManagerService service) {
        this.service = service;
        views = new LinkedHashMap<>();
    }

    public void setBitmap(Bitmap bitmap){
        this.cutBitmap = bitmap;
    }

    /**
     * Call setBitmap first, because the root background is taken from cutBitmap here and later
     * changes are not applied. This must run before any showView, which needs rootView.
     */
    public void initWindowManager(Context ctx) {
        // Full-size overlay that keeps the screen on and takes no key focus;
        // TYPE_APPLICATION_OVERLAY draws above other apps and needs the overlay permission on
        // Android.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

        rootView = new LinearLayout(ctx);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        if(cutBitmap !=null){
            LogUtil.e("cutBitmap",cutBitmap.getWidth()+"||"+cutBitmap.getHeight());
        }else{
            LogUtil.e("cutBitmap","is null");
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(cutBitmap);
        rootView.setBackground(bitmapDrawable);
        windowManager.addView(rootView, layoutParams);
    }

    public WindowManagerService getService() {
        return service;
    }

    public Context getContext() {
        return service;
    }

    public void showView(int viewId, long countDownTime) {
        // A plain showView(int) for the countdown page reuses whatever time was stored here last.
        this.countDownTime = countDownTime;
        showView(viewId);
    }

    public void showView(int viewId) {
        IView view = views.get(viewId);
        if (view == null) {
            // First show of this id: construct the page and cache it before its onCreate runs.
            switch (viewId) {
                case IView.VIEW_ID_MENU:
                    view = new MenuView(service, this);
                    views.put(viewId, view);
                    break;
                case IView.VIEW_QUIET_PLEASE:
                    view = new QuietPleaseView(service, this);
                    views.put(viewId, view);
                    break;
                case IView.VIEW_COUNT_DOWN:
                    view = new CountDownView(service, this, countDownTime);
                    views.put(viewId, view);
                    break;
                case IView.VIEW_REST_TEN_MINUTES:
                    view = new RestTenMinutesView(service, this);
                    views.put(viewId, view);
                    break;
                case IView.VIEW_RELEASE_HOMEWORK:
                    view = new ReleaseHomeworkView(service, this);
                    views.put(viewId, view);
                    break;
                case IView.VIEW_CUSTOMIZE_MSG:
                    view = new CustomizeMsgView(service, this);
                    views.put(viewId, view);
                    break;
                case IView.VIEW_FREEZEING:
                    view = new FreezeingPageView(service, this);
                    views.put(viewId, view);
                    break;
            }
            // Stop the outgoing page before the new page's onCreate attaches its view.
            if (currView != null) {
                currView.onStop();
            }
            view.onCreate();
        } else {
            // Cached page: put its saved root view back in place of the current one and resume it;
            // a countdown page also starts again from countDownTime.
            showView(view.getView());
            view.onRestart();
            if (view instanceof ICountDownView) {
                ICountDownView iCountDownView = (ICountDownView) view;
                iCountDownView.startCountDown(countDownTime);
            }

        }
        currView = view;
    }

    private void allViewDestory() {
        Set<Integer> integers = views.keySet();
        for (int key : integers) {
            IView iView = views.get(key);
            if (iView != null) {
                // Pages already in VIEW_STATE_DESTORY are skipped, so this path does not run
                // onDestory on them twice.
                if (iView.getViewState() == IView.VIEW_STATE_DESTORY) {
                    continue;
                }
                iView.onDestory();
            }
        }
    }

    /**
     * Re-creates the current page when it is not in the created state, for example after
     * onDestory.
     */
    public void onCreate() {
        if (currView != null && currView.getViewState() != IView.VIEW_STATE_CREATE) {
            currView.onCreate();
        }
    }

    public View createView(int layout) {
        LogUtil.e("createView","layoutId:"+layout);
        // Inflated with no parent, so the layout's own root size is dropped; showView(View) gives
        // it MATCH_PARENT instead.
        View inflate = LayoutInflater.from(service).inflate(layout, null);
        if(inflate==null){
            LogUtil.e("createView","is null");
        }else{
            LogUtil.e("createView","not null");
        }
        return inflate;
    }

    public void showView(View view) {
        if (lastView != null) {
            rootView.removeView(lastView);
        }
        rootView.addView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        lastView = view;
    }

    /**
     * Drops the cache without calling onDestory on the pages, so the next showView(int) for each
     * id builds a new instance.
     */
    public void clearAllViews() {
        views.clear();
    }

    public void onDestory() {
        allViewDestory();
        // Pages are destroyed first, then the root is removed from the window manager, which needs
        // initWindowManager to have run.
        windowManager.removeView(rootView);
    }

    public IView getCurrView() {
        return currView;
    }

    public void setCurrView(IView currView) {
        this.currView = currView;
    }
}
