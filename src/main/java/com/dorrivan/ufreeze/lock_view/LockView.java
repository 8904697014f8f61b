/*
 * Base lock screen shown as an overlay from a WindowManagerService. Finishing the slide gesture
 * calls onFinish: with no password set it exits the service at once; otherwise it hides the slider
 * and shows a non-cancelable password dialog. Confirm sends the input to the presenter, which
 * calls back verificationSuccess to exit or verificationFailure to show the failure text and
 * recolor the input. Typing again clears the failure state, and Cancel closes the dialog and
 * restores the slider. findView must run before setListener and initView, which use the bound
 * views.
 */
package com.dorrivan.ufreeze.lock_view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dorrivan.ufreeze.widget.OnFinishListener;
import com.dorrivan.ufreeze.widget.SlideView;

/**
 * 锁屏界面
 * */
public abstract class LockView<P extends ILockPersenter> extends BaseView<P> implements ILockView<P>, OnFinishListener {

    /**
     * Bound to R.id.touch_lock; subclasses that look up the same id get this same widget.
     */
    protected SlideView slideView;

    /**
     * 查看更多动作
     */
    protected View moreView;

    /**
     * Created by initView and created again by showPasswordDialog if still null;
     * hidePasswordDialog tolerates null.
     */
    private AlertDialog dialog;

    /**
     * Kept so verificationFailure can reach the failure text and input of the current dialog.
     */
    private View dialogView;

    public LockView(WindowManagerService service, OSDManager osdManager) {
        super(service, osdManager);
    }

    @Override
    public void findView(View view) {
        super.findView(view);

        slideView = view.findViewById(R.id.touch_lock);
        moreView = view.findViewById(R.id.more);
    }

    @Override
    public void setListener() {
        super.setListener();
        slideView.setOnFinishListener(this);
        moreView.setOnClickListener(v -> osdManager.showView(VIEW_ID_MENU));
    }

    @Override
    public void initView() {
        super.initView();
        slideView.reset();
        slideView.setVisibility(View.VISIBLE);
        // Each initView builds a new dialog, replacing the previous dialog and dialogView
        // references.
        createAlertDialog();
    }

    @Override
    public void unLock() {
        service.exit();
    }

    @Override
    public void showPasswordDialog() {
        if (dialog == null) {
            createAlertDialog();
        } else {
            dialog.dismiss();
        }
        dialog.show();
        // Width and height come from dimension resources and are applied after show() on every
        // call.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (getContext().getResources().getDimension(R.dimen.verification_password_group_width));
        attributes.height = (int) (getContext().getResources().getDimension(R.dimen.verification_password_group_height));
        dialog.getWindow().setAttributes(attributes);
    }

    private void createAlertDialog() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.verification_password, null, false);
        TextView confirm = dialogView.findViewById(R.id.confirm);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        EditText passwordInput = dialogView.findViewById(R.id.password_input);
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a previous failure indication.
                dialogView.findViewById(R.id.failure_info).setVisibility(View.INVISIBLE);
                passwordInput.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.password_input_text_color));
            }
        });

        confirm.setOnClickListener((v) -> {
            mvpPresenter.verificationPassword(passwordInput.getText().toString());
        });

        cancel.setOnClickListener((v) -> {
            // Cancel only restores the slider; the lock stays until the slide is completed again.
            hidePasswordDialog();
            resetUnLock();
        });

        // Built on the application context, so the dialog needs the overlay window type set below
        // to be displayed.
        dialog = new AlertDialog.Builder(getContext().getApplicationContext())
                .setView(dialogView)
                .create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        // The back key and outside taps cannot dismiss it; only Cancel or a successful check ends
        // the dialog.
        dialog.setCancelable(false);
    }

    @Override
    public void hidePasswordDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void resetUnLock() {
        slideView.setVisibility(View.VISIBLE);
        slideView.reset();
    }

    @Override
    public void onFinish() {
        // Called by the slider when the slide completes.
        if (mvpPresenter.passwordEnable()) {
            slideView.setVisibility(View.INVISIBLE);
            showPasswordDialog();
        } else {
            unLock();
        }
    }

    @Override
    public void verificationSuccess() {
        LogUtil.e("verification", "verificationSuccess");
        service.exit();
    }

    @Override
    public void verificationFailure() {
        LogUtil.e("verification", "verificationFailure");
        if (dialogView != null) {
            dialogView.findViewById(R.id.failure_info).setVisibility(View.VISIBLE);
            EditText passwordInput = dialogView.findViewById(R.id.password_input);
            passwordInput.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.verification_failure_msg_color));
        }
    }
}
