/*
 * Shows paged wallpaper results for one keyword in a three-column grid and opens a tapped
 * wallpaper through showPaper. getInstance stores the keyword in the arguments, loadData reads it,
 * and requestData asks SearchModel for page pageIndex with this fragment as the listener.
 * onSuccess and onError move llBase between the loading, success and empty states and append each
 * non-empty page to both item lists. On the first successful page they also save the keyword to
 * history and post EventRefreshHistory.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SearchResultAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSearchResult;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.event.EventRefreshHistory;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.ISearchModel;
import com.pelvobex.gao7wallpaper.model.SearchModel;
import com.pelvobex.gao7wallpaper.utils.HistoryUtils;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果
 */
public class SearchResultFragment extends BaseMFragment implements OnRequestListener<GsonSearchResult> {


    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private SearchResultAdapter resultAdapter;


    ISearchModel searchModel;

    /**
     * Stays "" when no arguments are set, and that empty value is then searched and shown.
     */
    private String keyWords = "";
    /**
     * These filters are private and never reassigned here, so every request sends 0 for each of
     * them.
     */
    private int searchType = 0;
    private int searchSource = 0;
    private int searchOriginal = 0;
    private int searchSort = 0;
    private int isCharge = 0;


    /**
     * Both lists get the same items in the same order. objectList backs the adapter, while
     * paperList is the typed list passed to showPaper.
     */
    private List<PaperItem> paperList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();

    public static SearchResultFragment getInstance(String keyword){
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // The class name is the bundle key, so loadData must read with the same key.
        bundle.putString(SearchResultFragment.class.getName(),keyword);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_searchresult;
    }

    @Override
    public void requestData() {
        // pageIndex advances only in onSuccess, so a retry after an error requests the same page
        // again.
        searchModel.loadSearchList(pageIndex,searchType,keyWords,searchSource, searchOriginal,searchSort, isCharge,this);
    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            keyWords = arguments.getString(SearchResultFragment.class.getName(),"");
        }
    }

    @Override
    public void initData() {
        searchModel = new SearchModel();
        EventBus.getDefault().post(new EventRefreshHistory(true));
    }


    @Override
    public void initUI(View view) {
        llBase.setStatus(ViewStatus.VLoading);
        resultAdapter = new SearchResultAdapter(this,objectList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setAdapter(resultAdapter);
        tvContent.setText(keyWords);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Uses the resultAdapter created in initUI, which must have run first or this throws a
        // NullPointerException.
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

        llBase.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                // Resetting to VLoading lets the next onSuccess switch to VSuccess again and, if
                // that reply is for page 0, save the keyword.
                llBase.setStatus(ViewStatus.VLoading);
                requestData();
            }
        });

        resultAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View view, int position, PaperItem item) {
                // indexOf returns the first equal item, or -1 if the item is absent. Because both
                // lists hold the same order, the result equals the item's grid position.
                int index = paperList.indexOf(item);
                showPaper(paperList,index);
            }
        });

    }

    @OnClick({R.id.ll_search_content, R.id.tv_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_content:
                pop();
                break;
            case R.id.tv_search_back:
                pop();
                break;
        }
    }


    @Override
    public void onSuccess(GsonSearchResult gsonSearchResult) {
        // Only the first reply after entering VLoading does this. Only a reply for page 0 also
        // stores the keyword and notifies history listeners.
        if(llBase.getMstatus()==ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
            if(pageIndex==0){
                HistoryUtils.saveHistoryKeyWord(keyWords);
                EventBus.getDefault().post(new EventRefreshHistory(true));
            }
        }

        // Example: a first page of 30 items moves pageIndex from 0 to 1 and grows both lists to 30
        // items; an empty page changes neither.
        if(gsonSearchResult!=null&&gsonSearchResult.getArray()!=null&&gsonSearchResult.getArray().size()>0){
            pageIndex++;
            objectList.addAll(gsonSearchResult.getArray());
            paperList.addAll(gsonSearchResult.getArray());
            resultAdapter.notifyDataSetChanged();
        }
        // A null reply or null array shows the empty state only when nothing is loaded yet.
        // Otherwise, even for an empty array, hasNext goes to isLoadFinish.
        if(gsonSearchResult==null||gsonSearchResult.getArray()==null){
            if(paperList.size()==0) llBase.setStatus(ViewStatus.VEmpty);
        }else {
            isLoadFinish(resultAdapter,gsonSearchResult.isHasNext());
        }

    }

    @Override
    public void onError(String errorNo, String msg) {
        // On page 0 the whole screen shows the empty state. On later pages only the load-more
        // footer is marked failed, and the loaded items stay visible.
        if(pageIndex==0){
            llBase.setStatus(ViewStatus.VEmpty);
        }else {
            resultAdapter.getLoadMoreModule().loadMoreFail();
        }

    }
}
