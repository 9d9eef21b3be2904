/*
 * Bottom sheet for typing a text message, with a send button, a back button and an input field
 * that takes focus and asks for the soft keyboard as soon as it is built. Text is delivered
 * through sendMsg, which rejects empty input with a toast and otherwise passes it to
 * OnInputContentDoneListener. Closing goes through the overridden dismiss, which first hides the
 * keyboard. That step needs an Activity registered with setDialogDissmiss beforehand and is
 * skipped without one.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvobex.gao7wallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.logger.Logger;

public class EditInputDialog extends BottomSheetDialog {
    private ImageView ivBack;
    private TextView tvSend;
    private AppCompatEditText etContent;
    private OnInputContentDoneListener onInputContentDoneListener;

    public EditInputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_editinput);
        initView();
        initListener();
        // The keyboard is requested right after the views are found, so etContent must already be
        // set at this call.
        showInput();
    }

    public void showInput() {
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);//显示软键盘
    }

    private void initListener() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes after send even when the text was empty and only the toast was
                // shown.
                sendMsg();
                dismiss();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's done action sends without closing the sheet; returning false
                // leaves the editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//  如果请求为完成
                    sendMsg();//      发送评论
                }
                return false;
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void sendMsg() {
        String content = etContent.getText().toString();
        // Empty text stops here, so the listener never receives an empty string.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "输入不能为空~", Toast.LENGTH_SHORT).show();
            return;
        }
        if (onInputContentDoneListener != null) {
            onInputContentDoneListener.onInputContent(content);
        }
    }

    private Activity activity;

    /**
     * The Activity is used only to get the input method service when hiding the keyboard on
     * dismiss.
     */
    public void setDialogDissmiss(Activity activity) {
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps and back are both allowed to cancel the sheet.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void dismiss() {
        Logger.d("dismiss");
        // The keyboard is hidden before the window goes away, while the focused view still has a
        // window token.
        hiddenKeyboard_force();
        super.dismiss();
    }

    private void initView() {
        ivBack = (ImageView) this.findViewById(R.id.iv_back);
        tvSend = (TextView) this.findViewById(R.id.tv_send);
        etContent = (AppCompatEditText) this.findViewById(R.id.et_content);
        svMain = (ScrollView) this.findViewById(R.id.sv_main);
    }

    private ScrollView svMain;

    private void hiddenKeyboard_force() {
        if (activity == null) return;
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every link in the chain to the focused view's window token is checked, so hiding does
        // nothing when nothing has focus.
        if (inputManager != null && getWindow() != null && getWindow().getCurrentFocus() != null
                && getWindow().getCurrentFocus().getWindowToken() != null)
            inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
                    0);
    }

    public void setOnInputContentDoneListener(OnInputContentDoneListener onInputContentDoneListener) {
        this.onInputContentDoneListener = onInputContentDoneListener;
    }

    /**
     * Receives the non-empty text typed by the user.
     */
    public interface OnInputContentDoneListener {
        void onInputContent(String content);
    }
}
