/*
 * Lists wallpaper categories in a two-column grid and opens a SortDetailFragment for the tapped
 * one. initData asks SearchModel to load the categories, with this fragment as the callback.
 * onSuccess appends the results to cageList, the same list the SearchCageAdapter was built on, and
 * then refreshes the adapter. initListener uses the adapter created in initUI, so initUI must have
 * run first.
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
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.ISearchModel;
import com.pelvobex.gao7wallpaper.model.SearchModel;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseMFragment implements OnRequestListener<GsonSearchCage>, OnClickViewListener {
    @BindView(R.id.toobar)
    MyToolbar toobar;
    @BindView(R.id.rv_cage)
    RecyclerView rvCage;
    private SearchCageAdapter cageAdapterAdapter;
    /**
     * Shared with the adapter by reference, so appending here and then notifying is how new data
     * reaches the grid.
     */
    private List<PaperCageNew> cageList = new ArrayList<>();
    private ISearchModel searchModel;


    public static SortFragment getInstance() {
        return new SortFragment();
    }

    @Override
    public void initData() {
        searchModel = new SearchModel();
        searchModel.loadCageData(this);
    }

    @Override
    public void initUI(View view) {
        cageAdapterAdapter = new SearchCageAdapter(cageList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvCage.setLayoutManager(gridLayoutManager);
        rvCage.setAdapter(cageAdapterAdapter);


    }

    @Override
    public void initListener() {
        super.initListener();
        toobar.setOnClickViewListener(this);
        // The position indexes cageList directly, which works because the adapter shows this same
        // list.
        cageAdapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startFragment(SortDetailFragment.getInstance(cageList.get(position)));
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_cage;
    }

    /**
     * A null, missing or empty result changes nothing and the grid keeps what it shows. Each
     * success appends, so a second call would add the same categories again.
     */
    @Override
    public void onSuccess(GsonSearchCage cage) {
        if (cage == null || cage.getArray() == null || cage.getArray().size() == 0) {
            return;
        }
        cageList.addAll(cage.getArray());
        cageAdapterAdapter.notifyDataSetChanged();
    }

    /**
     * Only a click reported with the toolbar's own id pops; other views passed in are ignored.
     */
    @Override
    public void onClickView(View view) {
        if (view.getId() == R.id.toobar) {
            pop();
        }
    }

    @Override
    public void onError(String code, String message) {

    }
}
