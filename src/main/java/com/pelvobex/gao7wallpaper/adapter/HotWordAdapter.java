/*
 * Turns a list of HotWord into tag views for a FlowLayout. getView inflates rv_searchtag_item for
 * each word, shows its title and wires a click that reports the position and title to the
 * OnClickTextListener given to setOnClickTextListener.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HotWord;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HotWordAdapter extends TagAdapter<HotWord> {

    private Context context;
    private OnClickTextListener onClickTextListener;

    public HotWordAdapter(Context context, List<HotWord> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, final int position, final HotWord searchword) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_searchtag_item,parent,false);
        TextView textView = view.findViewById(R.id.tv_rv_tagname);
        // The listener field is read when a tag is clicked, so a listener set after the tags are
        // built still receives clicks; with none set, clicks do nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTextListener != null){
                    onClickTextListener.OnClickItem(position,searchword.getTitle());
                }
            }
        });
        textView.setText(searchword.getTitle());
        return view;
    }

    public void setOnClickTextListener(OnClickTextListener onClickTextListener) {
        this.onClickTextListener = onClickTextListener;
    }


    public interface OnClickTextListener{
        void OnClickItem(int position, String text);
    }
}
