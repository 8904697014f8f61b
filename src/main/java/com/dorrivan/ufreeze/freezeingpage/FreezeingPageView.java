/*
 * Shows the freeze-time lock screen and decides how it may be unlocked. After the inherited lock
 * setup, qrLock checks the admin password and server-lock flags. When either is set, it hides the
 * slider and shows a QR panel built from a freshly generated unlock challenge. In all cases it
 * wires the on-screen keypad into et_code. Pressing OK tries, in order, the server unlock code, a
 * fixed code, the admin password and the challenge code; a match calls unLock, and anything else
 * clears the field. The QR bitmap is rendered off the main thread and posted back to the
 * ImageView.
 */
package com.dorrivan.ufreeze.freezeingpage;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.admin.AdminToolkit;
import com.dorrivan.ufreeze.admin.ServerJob;
import com.dorrivan.ufreeze.admin.net.api.NetUtil;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.lock_view.LockView;
import com.dorrivan.ufreeze.widget.SlideView;

import net.glxn.qrgen.android.QRCode;

/**
 * 冻结时间页面
 */
public class FreezeingPageView extends LockView<IFreezeingPagePersenter> implements IFreezeingPageView<IFreezeingPagePersenter> {


    private TextView info;

    private TextView infoTitle;

    private SlideView touch_lock;

    /**
     * Keypad button ids; qrLock attaches one listener per entry and compares the captured id
     * against each key, so a button missing from this array gets no listener.
     */
    private int[] keyIds = new int[]{R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
            R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_del, R.id.key_ok};

    private EditText et_code;

    private View layout_qr;

    private ImageView qr;

    /**
     * Challenge from the most recent qrLock call: its URL is encoded in the QR image, and its code
     * is the last one OK accepts. It stays null when the QR lock was not needed.
     */
    private AdminToolkit.Unlock unlock;

    public FreezeingPageView(WindowManagerService service, OSDManager osdManager) {
        super(service, osdManager);
    }

    @Override
    public IFreezeingPagePersenter createPresenter() {
        return new FreezeingPagePersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_freeze_tiem;
    }

    @Override
    public int getViewId() {
        return VIEW_FREEZEING;
    }

    @Override
    public void findView(View view) {
        // Calls super first, so LockView also binds R.id.touch_lock as slideView; touch_lock here
        // is the same widget, which lets qrLock hide what LockView shows.
        super.findView(view);
        info = view.findViewById(R.id.info);
        infoTitle = view.findViewById(R.id.info_title);
        touch_lock = view.findViewById(R.id.touch_lock);

        et_code = view.findViewById(R.id.et_code);
        layout_qr = view.findViewById(R.id.layout_qr);
        qr = view.findViewById(R.id.qr);

    }

    @Override
    public void initView() {
        super.initView();
        // After super.initView(), which shows the slider that the QR lock hides.
        qrLock(getView());
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    private void genQr(AdminToolkit.Unlock unlock) {
        // QR encoding runs on the IO pool so the UI thread is not blocked. The task uses the
        // parameter rather than the field, so a later qrLock call cannot change which URL this
        // task encodes.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() {
                // Produces a 500 by 500 pixel bitmap of the challenge URL.
                return QRCode.from(unlock.getUrl()).withSize(500, 500).bitmap();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // Posting to the ImageView runs the update on its UI thread queue.
                qr.post(() -> {
                    qr.setImageBitmap(bitmap);
                });
            }
        });
    }

    private void qrLock(View view) {
        boolean hasAdminPasswd = AdminToolkit.INSTANCE.getHasAdminPasswd();
        boolean useServerLock = AdminToolkit.INSTANCE.getUseServerLock();
        LogUtils.a("useServerLock", useServerLock, hasAdminPasswd);
        // Either flag switches the screen from the slider to the QR panel; with neither, only the
        // slider is visible.
        boolean needUseQrLock = hasAdminPasswd || useServerLock;
        layout_qr.setVisibility(needUseQrLock ? View.VISIBLE : View.INVISIBLE);
        touch_lock.setVisibility(needUseQrLock ? View.INVISIBLE : View.VISIBLE);
        if (needUseQrLock) {
             // A new challenge is generated on every initView, so the QR image and the accepted
             // code change each time the page is set up.
             unlock = AdminToolkit.INSTANCE.genUnLock();
            genQr(unlock);
            // Focus goes to the code field so keypad appends and deletions act at its cursor.
            et_code.requestFocus();

        }
        ((TextView)view.findViewById(R.id.tv_mac)).setText("MAC: " + NetUtil.INSTANCE.getMacAddress());
        for (int i = 0; i < keyIds.length; i++) {
            // Copied to a local so each lambda captures its own id; the loop index is not
            // effectively final.
            int keyId = keyIds[i];
            view.findViewById(keyId).setOnClickListener((v) -> {
               if (keyId == R.id.key_0) {
                   et_code.append("0");
               }
                if (keyId == R.id.key_1) {
                    et_code.append("1");
                }
                if (keyId == R.id.key_2) {
                    et_code.append("2");
                }
                if (keyId == R.id.key_3) {
                    et_code.append("3");
                }
                if (keyId == R.id.key_4) {
                    et_code.append("4");
                }
                if (keyId == R.id.key_5) {
                    et_code.append("5");
                }
                if (keyId == R.id.key_6) {
                    et_code.append("6");
                }
                if (keyId == R.id.key_7) {
                    et_code.append("7");
                }
                if (keyId == R.id.key_8) {
                    et_code.append("8");
                }
                if (keyId == R.id.key_9) {
                    et_code.append("9");
                }
                if (keyId == R.id.key_del) {
                    if (!TextUtils.isEmpty(et_code.getText().toString())) {
                        // Delete removes the selected range if there is one, else the character
                        // before the cursor. For example, "123" with the cursor at 3 becomes "12",
                        // and a cursor at 0 changes nothing.
                        int selectionStart = et_code.getSelectionStart();
                        int selectionEnd = et_code.getSelectionEnd();
                        if (selectionStart != selectionEnd) {
                            et_code.getText().delete(selectionStart, selectionEnd);
                        } else if(selectionStart > 0){
                            et_code.getText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }
                if (keyId == R.id.key_ok) {
                    String code = et_code.getText().toString();
                    // The server unlock code is checked first. It also cancels the server check
                    // job and exits the whole app, not only this overlay.
                    if (AdminToolkit.INSTANCE.genServerUnLock().equals(code)) {
                        ServerJob.INSTANCE.cancelCheck();
                        unLock();
                        AppUtils.exitApp();
                        et_code.getText().clear();
                    } else if (!useServerLock && !AdminToolkit.INSTANCE.getHasAdminPasswd() && "2580".equals(code)) {
                        unLock();
                    } else if (AdminToolkit.INSTANCE.getHasAdminPasswd() && code.equals(AdminToolkit.INSTANCE.getAdminPasswd())) {
                        unLock();
                    } else if (ObjectUtils.equals(et_code.getText().toString(), unlock.getCode())) {
                        unLock();
                    } else {
                        // Any mismatch wipes the whole entry rather than only the last digit.
                        et_code.getText().clear();
                    }
                }
            });
        }

    }
}
