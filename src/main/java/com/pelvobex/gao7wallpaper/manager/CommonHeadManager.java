/*
 * Builds a header that lists hot comments in a vertical RecyclerView. initUI, run from the base
 * constructor, creates the backing list and the adapter. Later, setData replaces the list contents
 * and refreshes the adapter, and setOnClickItemListener forwards a click listener to the adapter.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AlbumCommentAdapter;
import com.pelvobex.gao7wallpaper.bean.HotComment;

import java.util.ArrayList;
import java.util.List;

public class CommonHeadManager extends BaseHeaderManager {
    private RecyclerView rvComment;
    private List<HotComment> commentList;
    private AlbumCommentAdapter albumCommentAdapter;
    /**
     * Hides the base class's package-private field of the same name; the setter below takes the
     * adapter's listener type, so it overloads the base setter rather than overriding it.
     */
    private AlbumCommentAdapter.OnClickItemListener onClickItemListener;

    public CommonHeadManager(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int setLayout() {
        return R.layout.head_comment_fragment;
    }

    @Override
    protected void initUI(View view) {
        rvComment = (RecyclerView) view.findViewById(R.id.rv_comment);
        commentList = new ArrayList<>();
        // commentList is passed to the adapter by reference, so the changes setData makes reach
        // the adapter.
        albumCommentAdapter = new AlbumCommentAdapter(myFragment, commentList, "精彩评论");
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(albumCommentAdapter);
        albumCommentAdapter.setOnClickItemListener(onClickItemListener);
    }

    /**
     * Replaces the shown hot comments with the given ones. Null or empty input is ignored.
     */
    public void setData(List<HotComment> data) {
        if (data == null) return;
        if (data.size() > 0) {
            commentList.clear();
            commentList.addAll(data);
            albumCommentAdapter.notifyDataSetChanged();
        }

    }

    public void setOnClickItemListener(AlbumCommentAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
        // initUI runs inside the super constructor, before any listener can be set
        albumCommentAdapter.setOnClickItemListener(onClickItemListener);
    }
}
