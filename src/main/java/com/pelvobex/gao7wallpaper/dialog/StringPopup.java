/*
 * Builds a popup menu with an upward-pointing arrow, one text line and three fixed actions,
 * reported as positions 0, 1 and 2. The Builder inflates the layout and wires each action to call
 * the listener with null data and then dismiss. It then wraps the content in an ArrowDrawable. A
 * separate item-click path passes the content TextView as data and dismisses only when
 * auto-dismiss is on. Choosing centre gravity also switches the popup to a scale animation.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.base.BaseAdapter;
import com.pelvobex.gao7wallpaper.view.ArrowDrawable;

/**
 *    desc   : 菜单弹窗
 */
public final class StringPopup {

    public interface OnListener<T> {

        /**
         * 选择条目时回调
         *
         * @param popupWindow          PopupWindow对象
         * @param position           对应的position
         * @param data            对应条目的对象
         */
        void onSelected(BasePopupWindow popupWindow, int position, T data);
    }

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener  {

        /**
         * Only onItemClick reads this flag; the three action views dismiss whatever its value.
         */
        private boolean mAutoDismiss = true;

        private OnListener mListener;
        private TextView tvContent;

        public Builder(Context context) {
            super(context);

            // Must come first, because every findViewById below searches this inflated layout.
            setContentView(R.layout.dialog_pop_content);
            LinearLayout via= findViewById(R.id.ll_main);
            // Replaces the root's layout params with wrap-content in both directions, so the popup
            // sizes itself to its content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            via.setLayoutParams(params);
            tvContent = findViewById(R.id.tv_content);
            // The listener is called before dismiss, with position 0 here, 1 for copy and 2 for
            // report; data is null on all three paths.
            findViewById(R.id.tv_repack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null)
                        mListener.onSelected(getPopupWindow(),0,null);
                    dismiss();
                }
            });
            findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null)
                        mListener.onSelected(getPopupWindow(),1,null);
                    dismiss();
                }
            });
            findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null)
                        mListener.onSelected(getPopupWindow(),2,null);
                    dismiss();
                }
            });
            // The 10 dp shadow is converted to pixels, which gives 30 px at a density of 3.0. The
            // drawable is applied to the content view inflated above.
            new ArrowDrawable.Builder(context)
                    // 箭头的方向
                    .setArrowOrientation(Gravity.TOP)
                    // 设置箭头在整个 PopupWindow 中的位置
                    .setArrowGravity(Gravity.CENTER)
                    // 设置阴影大小
                    .setShadowSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))
                    // 设置背景颜色
                    .setBackgroundColor(Color.WHITE)
                    // 应用 ArrowDrawable 到菜单布局上
                    .apply(getContentView());
        }

        @Override
        public Builder setGravity(int gravity) {
            // Only an exact CENTER or CENTER_VERTICAL value selects the scale animation. Other
            // values, including combined flags, keep the current animation style.
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setAnimStyle(R.style.ScaleAnimStyle);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        /**
         * Sets the single text line; this same TextView is what onItemClick hands to the listener
         * as data.
         */
        public Builder setList(String text) {
            tvContent.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Dismisses before notifying when auto-dismiss is on. The data passed is the content
            // TextView, not an item for the position.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener != null) {
                mListener.onSelected(getPopupWindow(), position, tvContent);
            }
        }
    }
}
