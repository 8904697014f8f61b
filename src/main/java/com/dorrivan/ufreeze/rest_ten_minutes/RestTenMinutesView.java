/*
 * Lock screen that shows only the rest message in a title over a black background. createPresenter
 * pairs it with RestTenMinutesPersenter, and getLayout gives the layout to inflate. findView
 * stores the title and the root group, and initView uses those stored references to apply the
 * colour and the text, so initView depends on findView running first. Unlike the homework screen,
 * it has no drawing area or tool buttons.
 */
package com.dorrivan.ufreeze.rest_ten_minutes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.lock_view.LockView;

public class RestTenMinutesView extends LockView<IRestTenMinutesPersenter> implements IRestTenMinutesView<IRestTenMinutesPersenter> {

    private TextView infoTitle;

    private ViewGroup rootGroup;

    public RestTenMinutesView(WindowManagerService service, OSDManager osdManager) {
        super(service, osdManager);
    }

    @Override
    public IRestTenMinutesPersenter createPresenter() {
        return new RestTenMinutesPersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_freeze_tiem;
    }

    @Override
    public void findView(View mainView) {
        super.findView(mainView);
        infoTitle = mainView.findViewById(R.id.info_title);

        rootGroup = mainView.findViewById(R.id.root_group);
    }

    @Override
    public void initView() {
        super.initView();
        int colorInt= ContextCompat.getColor(getContext(),R.color.black_background_color);
        rootGroup.setBackgroundColor(colorInt);
        infoTitle.setVisibility(View.VISIBLE);
        infoTitle.setText(R.string.rest_ten_minutes_msg);
    }

    @Override
    public int getViewId() {
        return VIEW_REST_TEN_MINUTES;
    }
}
