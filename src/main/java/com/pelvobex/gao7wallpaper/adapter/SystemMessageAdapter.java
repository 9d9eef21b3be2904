/*
 * Binds MessageItem entries into rv_message_system rows, showing the title, the time string and a
 * dot whose selected state follows the read flag.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.MessageItem;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SystemMessageAdapter extends BaseMultityAdapter<MessageItem, SystemMessageAdapter.MyViewHolder> implements LoadMoreModule {

    public SystemMessageAdapter(Fragment fragment, List<MessageItem> data) {
        super(R.layout.rv_message_system, data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, MessageItem messageItem) {
        myViewHolder.tvMsg.setText(messageItem.getMsgTitle());
        // The time is shown as the item supplies it, with no formatting.
        myViewHolder.tvTime.setText(messageItem.getMsgTime());
        // An isRead value of 0 leaves the dot unselected; any other value, not only 1, selects it.
        // Both branches set the state, so a recycled row never keeps the previous message's dot
        // state.
        if (messageItem.getIsRead() == 0) {
            myViewHolder.ivRedPoint.setSelected(false);
        } else {
            myViewHolder.ivRedPoint.setSelected(true);
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView ivRedPoint;
        private TextView tvMsg, tvTime;

        public MyViewHolder(View view) {
            super(view);
            ivRedPoint = (ImageView) view.findViewById(R.id.iv_red_point);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }


}
