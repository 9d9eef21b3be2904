/*
 * Shows system messages in a paged RecyclerView list. initUI builds the adapter over
 * messageItemList and shows a loading view, initListener hooks load-more to requestData, and each
 * response either appends a page and moves pageIndex on, or ends loading in an empty or finished
 * state.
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

public class MessageSystemFragment extends MFChildFragment implements OnRequestListener<GsonMessageList> {


    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private SystemMessageAdapter messageAdapter;
    /**
     * Shared with the adapter: pages are appended to it in place and the adapter is then notified.
     */
    private List<MessageItem> messageItemList = new ArrayList<>();
    private IMessageModel messageModel;

    public static MessageSystemFragment getInstance() {

        return new MessageSystemFragment();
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
        messageModel.loadMessage(1000,pageIndex, 0, this);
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
    public void onSuccess(GsonMessageList messageList) {

        if (messageList!=null&&messageList.getMessageList()!=null&&messageList.getMessageList().size()>0){
            pageIndex++;
            messageItemList.addAll(messageList.getMessageList());
            messageAdapter.notifyDataSetChanged();
        }

        if (messageList==null||messageList.getMessageList()==null||messageList.getMessageList().size()==0) {
            if (pageIndex==0){
                messageAdapter.showEmptyData(getContext());
            }else {
                messageAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }else {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(String code, String message) {
        showToast(message);
        if (pageIndex==0){
            messageAdapter.showEmptyData(getContext());
        }else {
            messageAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
