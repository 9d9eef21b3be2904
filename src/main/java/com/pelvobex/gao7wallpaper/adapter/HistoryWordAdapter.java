/*
 * Renders search-history words as tags in a flow layout. It inflates one text tag per word and
 * passes taps to the listener registered with setOnClickTextListener.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HistoryWordAdapter extends TagAdapter<String> {

    private Context context;
    private OnClickTextListener onClickTextListener;

    public HistoryWordAdapter(Context context, List<String> mdata) {
        super(mdata);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String searchword) {

        // A new view is inflated on every call rather than reused.
        View view = LayoutInflater.from(context).inflate(R.layout.rv_searchtag_item, parent, false);
        TextView tvTag = view.findViewById(R.id.tv_rv_tagname);


        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up when the tag is tapped, so one set after the tags are
                // shown still receives clicks; with none set, taps do nothing.
                if (onClickTextListener != null) {
                    onClickTextListener.OnClickItem(position, searchword);
                }
            }
        });
        tvTag.setText(searchword);
        return view;
    }

    public void setOnClickTextListener(OnClickTextListener onClickTextListener) {
        this.onClickTextListener = onClickTextListener;
    }

    /**
     * Receives the tapped word and its index in the list given to the adapter.
     */
    public interface OnClickTextListener {
        void OnClickItem(int position, String searchword);
    }
}
