/*
 * Shows a paged list of message items in a RecyclerView, fetching pages through MessageModel with
 * this fragment as the callback. initData must run before requestData, because it creates the
 * model. initUI must run before initListener and the callbacks, because all of them use
 * messageAdapter. Each non-empty page is appended to messageItemList, the list the adapter shares,
 * and advances pageIndex. Load-more then calls requestData again with the new index.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SystemMessageAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonMessageList;
import com.pelvobex.gao7wallpaper.bean.MessageItem;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.IMessageModel;
import com.pelvobex.gao7wallpaper.model.MessageModel;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息
 */
public class MessageUserFragment extends MFChildFragment implements OnRequestListener<GsonMessageList> {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private IMessageModel messageModel;

    /**
     * Backing list handed to the adapter at creation, so new pages appear by appending here and
     * notifying the adapter.
     */
    private List<MessageItem> messageItemList = new ArrayList<>();

    private SystemMessageAdapter messageAdapter;

    public static MessageUserFragment getInstance() {
        return new MessageUserFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_message_system;
    }

    @Override
    public void initData() {
        messageModel = new MessageModel();
    }

    @Override
    public void requestData() {
        messageModel.loadMessage(2000, pageIndex, 0, this);
    }

    @Override
    public void initListener() {
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
    }

    @Override
    public void initUI(View view) {
        messageAdapter = new SystemMessageAdapter(this, messageItemList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvMessage.setLayoutManager(manager);
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.showLoadingView(getContext());
    }

    @Override
    public void onSuccess(GsonMessageList data) {
        // A non-empty page advances pageIndex so the next load-more asks for the following page;
        // e.g. pageIndex 0 with 10 items becomes 1 and the list grows by 10.
        if (data != null && data.getMessageList() != null && data.getMessageList().size() > 0) {
            pageIndex++;
            messageItemList.addAll(data.getMessageList());
            messageAdapter.notifyDataSetChanged();
        }
        // This repeats the non-empty test: a non-empty page lets load-more fire again, while a
        // null or empty result shows the empty view if nothing has loaded yet (pageIndex still 0)
        // or ends load-more for good.
        if (data != null && data.getMessageList() != null && data.getMessageList().size() != 0) {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (pageIndex == 0) {
                messageAdapter.showEmptyData(getContext());
            } else {
                messageAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Errors show a toast and end the pending load. pageIndex stays as it was.
        showToast(msg);
        if (pageIndex == 0) {
            messageAdapter.showEmptyData(getContext());
        } else {
            messageAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
