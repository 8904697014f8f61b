/*
 * Lock screen that shows a message over a black background and reveals a drawing pad with pen and
 * eraser buttons. createPresenter pairs it with ReleaseHomeworkPersenter, getLayout names the
 * layout, and findView stores references from the inflated view. initView then applies the colour
 * and text and calls showHomeworkView, which inflates the drawing area and wires the tool buttons.
 * initView relies on findView having run first, because it uses the views stored there.
 */
package com.dorrivan.ufreeze.release_homework;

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

public class ReleaseHomeworkView extends LockView<IReleaseHomeworkPersenter> implements IReleaseHomeworkView<IReleaseHomeworkPersenter> {
    private ViewStub homeworkGroup;
    private TextView infoTitle;

    private ViewGroup rootGroup;
    private ImageView eraser;
    private ImageView pen;
    private SketchView sketchpad;
    private View currView;

    public ReleaseHomeworkView(WindowManagerService service, OSDManager osdManager) {
        super(service, osdManager);
    }

    @Override
    public IReleaseHomeworkPersenter createPresenter() {
        return new ReleaseHomeworkPersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_freeze_tiem_homework;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        // Kept so that showHomeworkView can find views that exist only after the stub is inflated.
        currView = view;
        infoTitle = view.findViewById(R.id.info_title);
        // Held as a ViewStub: making it visible inflates its layout, which is why the sketchpad
        // and the buttons are looked up only afterwards.
        homeworkGroup = view.findViewById(R.id.homework_group);
        rootGroup = view.findViewById(R.id.root_group);
    }

    @Override
    public void initView() {
        super.initView();
        int colorInt = ContextCompat.getColor(getContext(), R.color.black_background_color);
        rootGroup.setBackgroundColor(colorInt);
        infoTitle.setVisibility(View.VISIBLE);
        infoTitle.setText(R.string.release_homework_msg);
        showHomeworkView();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    private void showHomeworkView() {
        homeworkGroup.setVisibility(View.VISIBLE);
        // Looked up from currView rather than from the stub, because setVisibility has just
        // inflated the stub's content into the hierarchy.
        sketchpad = currView.findViewById(R.id.sketchpad);
        eraser = currView.findViewById(R.id.eraser);
        pen = currView.findViewById(R.id.pen);
        // Sets both button images and switches the sketchpad to erase mode. The pen listener below
        // sets the opposite pair of images and switches back to pen mode.
        eraser.setOnClickListener(l -> {
            eraser.setImageResource(R.mipmap.eraser_1);
            pen.setImageResource(R.mipmap.pen_2);
            sketchpad.setMode(SketchView.PaintModel.eraser);

        });
        pen.setOnClickListener(l -> {
            eraser.setImageResource(R.mipmap.eraser_2);
            pen.setImageResource(R.mipmap.pen_1);
            sketchpad.setMode(SketchView.PaintModel.pen);

        });
    }

    @Override
    public int getViewId() {
        return VIEW_RELEASE_HOMEWORK;
    }
}
