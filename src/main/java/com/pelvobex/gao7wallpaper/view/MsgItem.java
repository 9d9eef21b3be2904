package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;

/**
 * A settings row: title on the left, value on the right, an optional image and an arrow. The title,
 * first value and which of image and arrow show come from the MsgItem styleable (msgTitle,
 * msgContent, msgShowIcon default false, msgShowArrow default true). The views are built in code.
 */
public class MsgItem extends LinearLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivIcon;
    private ImageView ivArrow;

    public MsgItem(Context context) {
        this(context, null);
    }

    public MsgItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MsgItem);
        tvTitle.setText(ta.getString(R.styleable.MsgItem_msgTitle));
        tvContent.setText(ta.getString(R.styleable.MsgItem_msgContent));
        ivIcon.setVisibility(ta.getBoolean(R.styleable.MsgItem_msgShowIcon, false) ? VISIBLE : GONE);
        ivArrow.setVisibility(ta.getBoolean(R.styleable.MsgItem_msgShowArrow, true) ? VISIBLE : GONE);
        ta.recycle();
    }

    private void initUI() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        // The layout's own padding wins; rows without one get the usual page margin.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }
        // Rows are click targets; a layout that sets its own background keeps it.
        if (getBackground() == null) {
            TypedArray ta = getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            setBackground(ta.getDrawable(0));
            ta.recycle();
        }

        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setSingleLine(true);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(getContext());
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#999999"));
        tvContent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = dp(15);
        addView(tvContent, contentParams);

        ivIcon = new ImageView(getContext());
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams iconParams = new LayoutParams(dp(36), dp(36));
        iconParams.leftMargin = dp(10);
        addView(ivIcon, iconParams);

        ivArrow = new ImageView(getContext());
        ivArrow.setImageDrawable(arrowDrawable());
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(10);
        addView(ivArrow, arrowParams);
    }

    /**
     * A grey right-pointing chevron, 8 x 14 dp.
     */
    private ShapeDrawable arrowDrawable() {
        Path path = new Path();
        path.moveTo(1, 1);
        path.lineTo(7, 7);
        path.lineTo(1, 13);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 8, 14));
        Paint paint = drawable.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#BBBBBB"));
        drawable.setIntrinsicWidth(dp(8));
        drawable.setIntrinsicHeight(dp(14));
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Never null: an empty value gives "".
     */
    public String getContent() {
        return tvContent.getText().toString();
    }

    /**
     * The image on the right (for example the background picture); shown when msgShowIcon is set.
     */
    public ImageView getIcon() {
        return ivIcon;
    }
}
