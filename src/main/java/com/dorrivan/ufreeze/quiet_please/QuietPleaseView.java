/*
 * Lock screen that shows a quiet-please message, registered under VIEW_QUIET_PLEASE so the menu
 * can open it through the OSDManager. It reuses the freeze-time layout and LockView behaviour, and
 * in initView it turns the root black and shows the title with the message text.
 */
package com.dorrivan.ufreeze.quiet_please;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.lock_view.LockView;

public class QuietPleaseView extends LockView<IQuietPleasePersenter> implements IQuietPleaseView<IQuietPleasePersenter> {

    private TextView infoTitle;
    private ViewGroup rootGroup;

    public QuietPleaseView(WindowManagerService service, OSDManager manager) {
        super(service, manager);
    }

    @Override
    public int getViewId() {
        return VIEW_QUIET_PLEASE;
    }

    @Override
    public IQuietPleasePersenter createPresenter() {
        return new QuietPleasePersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_freeze_tiem;
    }

    @Override
    public void findView(View view) {
        // Base lookups run first, and initView below relies on both fields found here.
        super.findView(view);
        infoTitle = view.findViewById(R.id.info_title);
        rootGroup = view.findViewById(R.id.root_group);

    }

    @Override
    public void initView() {
        super.initView();

        // Set after super.initView() so these values are applied last.
        int bgColor = ContextCompat.getColor(getContext(), R.color.black_background_color);
        rootGroup.setBackgroundColor(bgColor);
        infoTitle.setVisibility(View.VISIBLE);
        infoTitle.setText(R.string.quiet_please_msg);

    }
}
