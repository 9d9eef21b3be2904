/*
 * Shows a rules dialog whose body text turns two substrings into clickable links, and whose cancel
 * and agree buttons report to one listener. The constructor first inflates the views and reads the
 * link colour, then builds the spanned text, then wires the buttons. Every click is forwarded to
 * OnClickItemListener, which is read at click time, so it can be set after construction. Until it
 * is set, clicks do nothing, and no click dismisses the dialog.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyClickSpan;

public class MyRuleDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvAgree;
    private TextView tvContent;
    private OnClickItemListener onClickItemListener;
    int normalColor;
    int pressColor;

    public MyRuleDialog(@NonNull Context context) {
        this(context, R.style.mydialog);
    }

    public MyRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initUI();
        // Must follow initUI, because tvContent and the colours handed to each span are only
        // assigned there; before that the colours would still be 0.
        setConent();
        initListener();
    }

    private void setConent() {
        String content = getContext().getString(R.string.rules_content);
        SpannableStringBuilder value = new SpannableStringBuilder(content);

        String agreementText= getContext().getString(R.string.rules_content_2);
        // indexOf finds the first occurrence, and the link covers it. For example, agreementText
        // at index 10 with length 6 gives a span over [10, 16). The range relies on
        // rules_content_2 occurring inside rules_content, and privacyText below follows the same
        // rule.
        int start = content.indexOf(agreementText);

        MyClickSpan agreementSpan = new MyClickSpan(normalColor, pressColor) {
            @Override
            public void onMultiClick(@NonNull View widget) {
                if (onClickItemListener != null)
                    onClickItemListener.OnClickRule1();
            }
        };
        value.setSpan(agreementSpan, start, start + agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String privacyText= getContext().getString(R.string.rules_content_4);
        int privacyStart = content.indexOf(privacyText);

        MyClickSpan privacySpan = new MyClickSpan(normalColor, pressColor) {
            @Override
            public void onMultiClick(@NonNull View widget) {
                if (onClickItemListener != null)
                    onClickItemListener.OnClickRule2();
            }
        };
        value.setSpan(privacySpan, privacyStart, privacyStart + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(value);
        // LinkMovementMethod routes taps on the text to the spans; without it the links would not
        // respond. The white highlight replaces the default tint drawn over a pressed link.
        tvContent.setHighlightColor(getContext().getResources().getColor(R.color.color_white));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null)
                    onClickItemListener.OnClickCancel();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null)
                    onClickItemListener.OnClickAgree();
            }
        });
    }

    private void initUI() {
        setContentView(R.layout.dialog_rules);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);
        tvContent = findViewById(R.id.tv_content);
        normalColor = getContext().getResources().getColor(R.color.color_239EFE);
        pressColor = getContext().getResources().getColor(R.color.color_239EFE);
        // Neither an outside touch nor the back key closes the dialog, and the buttons do not
        // dismiss it, so closing is left to the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {

        void OnClickCancel();

        void OnClickAgree();

        void OnClickRule1();

        void OnClickRule2();

    }

}
