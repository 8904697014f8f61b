/*
 * Floating menu, shown through the OSDManager, whose buttons open other overlay screens by view
 * ID, plus a time-change panel for the countdown and a password dialog. onClick stores the clicked
 * ID in selectedId and dispatches on it, and most actions first hide the time panel if
 * isShowTimeMenu says it is open. The time panel and the dialog are built lazily on first use and
 * reused afterwards. For the two protected buttons the presenter decides whether a password is
 * needed. If it is, the dialog's confirm goes through the presenter, which calls
 * verificationSuccess or verificationFailure, and success reads selectedId to pick the screen.
 */
package com.dorrivan.ufreeze.menu;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.base.BaseView;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.release_homework.SimpleTextWatcher;
import com.dorrivan.ufreeze.utlis.LogUtil;
import com.dorrivan.ufreeze.utlis.SharedPreferencesUtil;
import com.dorrivan.ufreeze.utlis.StringUtils;
import com.dorrivan.ufreeze.widget.WheelView;

import java.util.LinkedList;
import java.util.List;

public class MenuView extends BaseView<IMenuPersenter> implements IMenuView<IMenuPersenter>, View.OnClickListener {

    /**
     * Both bounds are inclusive: minutes run 00–60 (61 entries) and seconds 00–59 (60 entries), so
     * the longest countdown that can be picked is 60:59, or 3659000 ms.
     */
    private final int MAX_MINUTE_VALUE = 60;
    private final int MAX_SECOND_VALUE = 59;

    private View freezeCurrPage;
    private View countDown;
    private View restTenMinutes;
    private View customizeMsg;
    private View timeChangeMenu;
    private ViewGroup timeChangeMenuGroup;
    private View releaseHomework;
    private View quietPlease;
    private View settingCountDown;
    /**
     * ID of the last clicked button, kept after onClick so verificationSuccess knows which
     * protected screen the password unlocks.
     */
    private int selectedId;
    private View changeTimeCancel;
    private View changeTimeConfirm;

    private List<String> minuteDatas;
    private List<String> secondDatas;
    /**
     * True while the time panel is visible; set in showTimeChangeMenu, cleared in
     * hideTimeChangeMenu, and read to toggle the panel.
     */
    private boolean isShowTimeMenu;
    private AlertDialog dialog;
    private WheelView timeMinute;
    private WheelView timeSecond;
    private View dialogView;

    public MenuView(WindowManagerService service, OSDManager manager) {
        super(service, manager);
    }

    @Override
    public int getViewId() {
        return VIEW_ID_MENU;
    }

    @Override
    public IMenuPersenter createPresenter() {
        return new MenuPersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_meun;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        freezeCurrPage = view.findViewById(R.id.freeze_curr_page);
        countDown = view.findViewById(R.id.count_down);
        quietPlease = view.findViewById(R.id.quiet_please);
        restTenMinutes = view.findViewById(R.id.rest_ten_minutes);
        releaseHomework = view.findViewById(R.id.release_homework);
        customizeMsg = view.findViewById(R.id.customize_msg);
        timeChangeMenuGroup = view.findViewById(R.id.time_change_menu);
        settingCountDown = view.findViewById(R.id.setting_count_down);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Builds zero-padded labels such as "00", "05" and "60" so the wheel shows two digits and
     * getCountDownTime can parse them back with Long.parseLong.
     */
    private List<String> builderMinuteDatas() {
        List<String> list = new LinkedList<>();
        for (int i = 0; i <= MAX_MINUTE_VALUE; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    private List<String> builderSecondData() {
        List<String> list = new LinkedList<>();
        for (int i = 0; i <= MAX_SECOND_VALUE; i++) {
            list.add(String.format("%02d", i));

        }
        return list;
    }

    @Override
    public void setListener() {
        super.setListener();
        freezeCurrPage.setOnClickListener(this);
        countDown.setOnClickListener(this);
        quietPlease.setOnClickListener(this);
        restTenMinutes.setOnClickListener(this);
        releaseHomework.setOnClickListener(this);
        customizeMsg.setOnClickListener(this);
        settingCountDown.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Stored before dispatch so the later password result can be matched to this button. The
        // checks are separate ifs, but view IDs are distinct, so at most one branch runs.
        selectedId = v.getId();
        if (selectedId == R.id.freeze_curr_page) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }
            osdManager.showView(VIEW_FREEZEING);
        }

        if (selectedId == R.id.count_down) {
            // Uses the last confirmed duration, or 600000 ms (10 minutes) when none is saved,
            // which matches the panel's default 10:00. The time panel is left as it is here.
            long time = SharedPreferencesUtil.getInstance(getContext()).getCountDownTime(600000L);
            osdManager.showView(VIEW_COUNT_DOWN, time);

        }
        // The same button toggles the panel open and closed.
        if (selectedId == R.id.setting_count_down) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            } else {
                showTimeChangeMenu();
            }

        }
        if (selectedId == R.id.quiet_please) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }
            osdManager.showView(VIEW_QUIET_PLEASE);
        }
        if (selectedId == R.id.rest_ten_minutes) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }
            osdManager.showView(VIEW_REST_TEN_MINUTES);
        }
        if (selectedId == R.id.release_homework) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }
            // With a password enabled, the screen opens only from verificationSuccess, after the
            // dialog's confirm passes the check.
            if (mvpPresenter.passwordEnable()) {
                showPasswordDialog();
            } else {
                osdManager.showView(VIEW_RELEASE_HOMEWORK);
            }
        }
        if (selectedId == R.id.customize_msg) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }
            if (mvpPresenter.passwordEnable()) {
                showPasswordDialog();
            } else {
                osdManager.showView(VIEW_CUSTOMIZE_MSG);
            }
        }

        // Cancel and confirm belong to the time panel and only get clicks once showTimeChangeMenu
        // has created it, so timeMinute and timeSecond are set by then.
        if (selectedId == R.id.change_time_cancel) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }
            // Resets the wheels to index 10 and 0, that is "10" and "00", so the next open starts
            // at 10:00; nothing is saved.
            timeMinute.setSeletion(10);
            timeSecond.setSeletion(0);
        }

        if (selectedId == R.id.change_time_confirm) {
            if (isShowTimeMenu) {
                hideTimeChangeMenu();
            }

            long time = getCountDownTime();
            // Persisted so the plain countdown button reuses this duration next time.
            SharedPreferencesUtil.getInstance(getContext()).saveCountDownTime(time);
            osdManager.showView(VIEW_COUNT_DOWN, time);
        }
    }

    /**
     * Converts the wheel labels to milliseconds: "10" minutes and "30" seconds give 10*60*1000 +
     * 30*1000 = 630000. An empty label adds zero.
     */
    private long getCountDownTime() {
        String itemMinute = timeMinute.getSeletedItem();
        String itemSecond = timeSecond.getSeletedItem();
        LogUtil.e("getCountDownTime", "minute:" + itemMinute + "||second:" + itemSecond);
        long time = 0;
        if (!StringUtils.isEmpty(itemMinute)) {
            time = Long.parseLong(itemMinute) * 60 * 1000;
        }

        if (!StringUtils.isEmpty(itemSecond)) {
            time += Long.parseLong(itemSecond) * 1000;
        }

        return time;
    }


    @Override
    public void showTimeChangeMenu() {
        // Built only on the first call; later calls just make the group visible again, and the
        // wheels keep their last selection.
        if (timeChangeMenu == null) {
            timeChangeMenu = osdManager.createView(R.layout.time_change_menu);
            timeChangeMenuGroup.addView(timeChangeMenu);
            changeTimeConfirm = timeChangeMenu.findViewById(R.id.change_time_confirm);
            changeTimeCancel = timeChangeMenu.findViewById(R.id.change_time_cancel);
            changeTimeConfirm.setOnClickListener(this);
            changeTimeCancel.setOnClickListener(this);

            timeMinute = timeChangeMenu.findViewById(R.id.time_minute);
            timeSecond = timeChangeMenu.findViewById(R.id.time_second);

            minuteDatas = builderMinuteDatas();
            secondDatas = builderSecondData();

            timeMinute.setItems(minuteDatas);
            timeSecond.setItems(secondDatas);

            // Index 10 of the minute list is "10" and index 0 of the second list is "00", which
            // gives a 10:00 default.
            timeMinute.setSeletion(10);
            timeSecond.setSeletion(0);
        }
        timeChangeMenuGroup.setVisibility(View.VISIBLE);
        isShowTimeMenu = true;

    }


    public void showPasswordDialog() {

        // A reused dialog is dismissed before show() so it is shown again; typed text and any
        // failure marking stay as they were.
        if (dialog == null) {
            createAlertDialog();
        } else {
            dialog.dismiss();
        }

        dialog.show();

        // Size is applied after show() so the dimension resources replace the dialog window's
        // default size.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = (int) getContext().getResources().getDimension(R.dimen.verification_password_group_width);
        attr.height = (int) getContext().getResources().getDimension(R.dimen.verification_password_group_height);
        dialog.getWindow().setAttributes(attr);
    }

    private void createAlertDialog() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.verification_password, null, false);
        TextView confirm = dialogView.findViewById(R.id.confirm);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        EditText passwordEdit = dialogView.findViewById(R.id.password_input);

        // Any edit after a failed attempt hides the failure message and restores the normal input
        // colour.
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dialogView.findViewById(R.id.failure_info).setVisibility(View.INVISIBLE);
                passwordEdit.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.password_input_text_color));
            }
        });

        // The presenter answers through verificationSuccess or verificationFailure, so the dialog
        // is not closed here.
        confirm.setOnClickListener(v -> mvpPresenter.verificationPassword(passwordEdit.getText().toString()));

        cancel.setOnClickListener(v -> hidePasswordDialog());

        // Built on the application context, which is not an activity, so the window needs the
        // overlay type to be shown.
        dialog = new AlertDialog.Builder(getContext().getApplicationContext()).setView(dialogView).create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        // Back presses and outside touches do not close it; only cancel or a successful check
        // dismisses it.
        dialog.setCancelable(false);
    }


    public void hidePasswordDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void hideTimeChangeMenu() {
        // INVISIBLE rather than GONE, so the group keeps its layout space.
        timeChangeMenuGroup.setVisibility(View.INVISIBLE);
        isShowTimeMenu = false;
    }


    @Override
    public void verificationSuccess() {
        hidePasswordDialog();
        // selectedId still holds the protected button that opened the dialog; any other value
        // opens nothing.
        if (R.id.release_homework == selectedId) {
            osdManager.showView(VIEW_RELEASE_HOMEWORK);
        } else if (R.id.customize_msg == selectedId) {
            osdManager.showView(VIEW_CUSTOMIZE_MSG);
        }
    }


    @Override
    public void verificationFailure() {
        LogUtil.e("verification", "verificationFailure");
        // Null only if the dialog has never been created, in which case there is nothing to mark.
        if (dialogView != null) {
            dialogView.findViewById(R.id.failure_info).setVisibility(View.VISIBLE);
            ((EditText) dialogView.findViewById(R.id.password_input)).setTextColor(
                    ContextCompat.getColor(getContext().getApplicationContext(), R.color.verification_failure_msg_color));
        }

    }
}
