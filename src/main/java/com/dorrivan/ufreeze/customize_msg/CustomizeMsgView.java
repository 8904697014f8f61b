/*
 * Drives a lock overlay screen where the user draws a message on a SketchView. findView wires up
 * the views, initView sets the starting state, the menu buttons switch between drawing and a
 * read-only sketch, and onRestart brings back drawing mode. The stub-based menu and the slideView
 * and moreView controls inherited from LockView are shown and hidden opposite each other, so the
 * menu is visible only while drawing.
 */
package com.dorrivan.ufreeze.customize_msg;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.lock_view.LockView;
import com.dorrivan.ufreeze.widget.wst_pens.SketchView;

public class CustomizeMsgView extends LockView<ICustomizeMsgPersenter> implements ICustomizeMsgView<ICustomizeMsgPersenter>, View.OnClickListener {

    private ViewStub customizeMenu; //操作按钮

    private TextView infoTitle;
    private ViewGroup rootGroup;

    private ImageView pen;
    private ImageView eraser;
    private ImageView confirm;

    private SketchView sketchpad;

    private View currView;


    public CustomizeMsgView(WindowManagerService windowManagerService, OSDManager osdManager) {
        super(windowManagerService, osdManager);
    }

    @Override
    public ICustomizeMsgPersenter createPresenter() {
        return new CustomizeMsgPersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_customize_msg;
    }

    @Override
    public int getViewId() {
        return VIEW_CUSTOMIZE_MSG;
    }

    @Override
    public void findView(View osdView) {
        super.findView(osdView);
        currView = osdView;
        infoTitle = osdView.findViewById(R.id.info_title);
        rootGroup = osdView.findViewById(R.id.root_group);

        customizeMenu = osdView.findViewById(R.id.customize_menu);
        sketchpad = osdView.findViewById(R.id.sketchpad);

        // Making a ViewStub visible inflates its layout the first time. That is why this runs
        // before the pen, eraser and confirm lookups below, since those ids are not among the
        // views of this screen's own layout.
        customizeMenu.setVisibility(View.VISIBLE);
        pen = osdView.findViewById(R.id.pen);
        eraser = osdView.findViewById(R.id.eraser);
        confirm = osdView.findViewById(R.id.confirm);

    }

    @Override
    public void initView() {
        super.initView();

        // These are GONE here but INVISIBLE in onRestart: GONE frees their layout space, while
        // INVISIBLE keeps it.
        slideView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        mvpPresenter.initPresenter();

        int color = ContextCompat.getColor(getContext(), R.color.black_background_color);
        rootGroup.setBackgroundColor(color);


        pen.setOnClickListener(this);
        eraser.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // Starts in pen mode so the pad can be drawn on as soon as the screen opens.
        sketchpad.setMode(SketchView.PaintModel.pen);
        sketchpad.setStrokeWidth(12);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        sketchpad.setMode(SketchView.PaintModel.pen);
        slideView.setVisibility(View.INVISIBLE);
        moreView.setVisibility(View.INVISIBLE);
        showCustomizeMenu();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.eraser) {
            // CLEAR mode sets every pixel of the canvas to transparent whatever the color passed,
            // so this erases the whole drawing rather than a single stroke.
            sketchpad.getmCanvas().drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清空画布
        }
        if (id == R.id.confirm) {
            // Confirm freezes the sketch as read-only and swaps the drawing menu for the lock
            // controls. onRestart reverses each of these steps.
            sketchpad.setMode(SketchView.PaintModel.unableEdit);
            slideView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            hideCustomizeMenu();
        }

    }

    private void hideCustomizeMenu() {
        customizeMenu.setVisibility(View.GONE);
    }

    private void showCustomizeMenu() {
        customizeMenu.setVisibility(View.VISIBLE);
    }
}
