/*
 * Shows search categories in a two-column grid below a header view from SearchHeadManager. The
 * categories are requested once in initData and added to cageList when they arrive. A tap on the
 * header opens SearchcontentFragment, and a tap on a grid item opens SortDetailFragment for that
 * category. cageList, created in loadData, is the same list the adapter shows, so onSuccess needs
 * both the list and the adapter to exist.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SearchCageAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSearchCage;
import com.pelvobex.gao7wallpaper.bean.PaperCageNew;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.SearchHeadManager;
import com.pelvobex.gao7wallpaper.model.ISearchModel;
import com.pelvobex.gao7wallpaper.model.SearchModel;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseMFragment implements OnRequestListener<GsonSearchCage> {

    @BindView(R.id.ll_search)
    BaseLinLayout llSearch;
    @BindView(R.id.rv_search_content)
    RecyclerView rvSearchContent;

    private SearchHeadManager searchHeadManager;
    /**
     * Created in loadData, not where it is declared. The adapter wraps this same list, so
     * additions show up after notifyDataSetChanged.
     */
    private List<PaperCageNew> cageList;
    private SearchCageAdapter searchCageAdapter;
    private ISearchModel searchModel;

    public static SearchFragment getInstance() {
        return new SearchFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search;
    }


    @Override
    public void loadData() {
        super.loadData();
        cageList = new ArrayList<>();
    }

    @Override
    public void initData() {
        searchModel = new SearchModel();
        // The request starts at once, and its result comes back to this fragment's onSuccess or
        // onError.
        searchModel.loadCageData(this);
    }

    @Override
    public void initUI(View view) {
        searchHeadManager = new SearchHeadManager(getContext());
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvSearchContent.setLayoutManager(layoutManager);
        searchCageAdapter = new SearchCageAdapter(cageList);
        rvSearchContent.setAdapter(searchCageAdapter);
        // The header scrolls with the grid as its first row.
        searchCageAdapter.addHeaderView(searchHeadManager.getView());

    }


    @Override
    public void initListener() {
        searchHeadManager.setOnClickItemListener(new SearchHeadManager.OnClickItemListener() {
            @Override
            public void onClick(View view) {
                ToNextFragment();
            }
        });
        searchCageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail page for the category in cageList at the tapped position.
                startFragment(SortDetailFragment.getInstance(cageList.get(position)));
            }
        });
    }

    /**
     * 跳转到搜索内容界面
     */
    public void ToNextFragment() {
        // Opens the search screen only when this fragment sits inside a parent fragment. Otherwise
        // the header tap does nothing.
        if (getParentFragment() != null) {
            startFragment(SearchcontentFragment.getInstance());
        }
    }

    /**
     * 搜索分类返回
     */
    @Override
    public void onSuccess(GsonSearchCage data) {
        // A null or empty reply leaves the grid as it was. A reply with categories adds them after
        // any already in the list.
        if (data != null && data.getArray().size() != 0) {
            cageList.addAll(data.getArray());
            searchCageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Errors are ignored, so the grid shows only the header.
     */
    @Override
    public void onError(String code, String errorMessage) {

    }
}
