/*
 * Shows all high-quality authors in a three-column grid, loaded page by page, with a footer that
 * reports loading, error, end or more. loadData() asks the author model for page pageIndex of
 * pageSize entries and passes this object as the callback. onSuccess appends the page to the list
 * the adapter shares, advances pageIndex and sets the footer state. onError marks the footer so
 * that a tap on it requests the same page again. initData must create the model before loadData()
 * is called.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorListAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorList;
import com.pelvobex.gao7wallpaper.bean.HomeAuthorItem;
import com.pelvobex.gao7wallpaper.fragment.MoreAuthorFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.BottomMoreFoot;
import com.pelvobex.gao7wallpaper.view.base.LoadStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示全部高质量作者
 */
public class MoreAuthorHeadManager extends BaseHeaderManager implements OnRequestListener<GsonAuthorList>{

    private LinearLayout llBase;
    private RecyclerView rvAuthor;
    private BottomMoreFoot llFootview;
    private List<HomeAuthorItem> authorItemList;
    private AuthorListAdapter authorListAdapter;
    private IAuthorModel authorModel;
    /**
     * Zero-based page counter. It is advanced only when a reply brings at least one author.
     */
    private int pageIndex=0;
    private int pageSize=15;
    public MoreAuthorHeadManager(MoreAuthorFragment moreAuthorFragment) {
        super(moreAuthorFragment);
    }

    @Override
    public int setLayout() {
        return R.layout.head_fragment_more_author;
    }

    @Override
    protected void initUI(View headerview) {
        rvAuthor=headerview.findViewById(R.id.rv_authoritem);
        llFootview=headerview.findViewById(R.id.ll_footview);
        llBase=headerview.findViewById(R.id.ll_base);
        // The content stays hidden until the first non-null reply reaches onSuccess.
        llBase.setVisibility(View.GONE);
        authorItemList=new ArrayList<>();
        authorListAdapter=new AuthorListAdapter(myFragment,authorItemList);
        //设置列表
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        rvAuthor.setLayoutManager(gridLayoutManager);
        rvAuthor.setAdapter(authorListAdapter);
    }

    @Override
    protected void initListener() {
        if(llFootview!=null){
            llFootview.setOnClickRequestListener(new BottomMoreFoot.OnClickRequestListener() {
                @Override
                public void OnRequestData() {
                    // The footer shows loading before the request. onSuccess or onError then sets
                    // its next state.
                    llFootview.showType(LoadStatus.VLoading);
                    loadData();
                }
            });
        }
        // The tapped position indexes authorItemList, which is the same list the grid adapter
        // displays.
        authorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((MoreAuthorFragment)myFragment).showAuthorFragment(authorItemList.get(position).getUserID());
            }
        });

    }

    @Override
    public void loadData() {
        authorModel.loadExcellentAuthorListInfo(pageIndex,pageSize,this);
    }

    /**
     * Appends a page without notifying the adapter and without advancing pageIndex; onSuccess is
     * the path that does both.
     */
    public void loadData(GsonAuthorList gsonAuthorList){
        if(gsonAuthorList==null||gsonAuthorList.getArray().size()==0){
            return;
        }
        authorItemList.addAll(gsonAuthorList.getArray());
    }

    @Override
    protected void initData() {
        authorModel=new AuthorModel();
        pageIndex=0;
        pageSize=15;
    }

    @Override
    public void onSuccess(GsonAuthorList gsonAuthorList) {
        // A null reply is treated as the end of the list.
        if(gsonAuthorList==null){
            if(llFootview!=null){
                llFootview.showType(LoadStatus.VEnd);
            }
            return;
        }
        //开始加载数据
        if(llBase.getVisibility()==View.GONE){
            llBase.setVisibility(View.VISIBLE);
        }
        //加载数据
        if(gsonAuthorList.getArray().size()>0){
            // Example: a first reply with 15 authors moves pageIndex from 0 to 1, so the next
            // footer tap requests page 1. An empty page leaves pageIndex where it was.
            pageIndex++;
            authorItemList.addAll(gsonAuthorList.getArray());
            authorListAdapter.notifyDataSetChanged();
        }
        //设置是否还有下一页
        if(llFootview!=null){
            // hasNext decides whether the footer offers another page or shows the end.
            if(gsonAuthorList.isHasNext()){
                llFootview.showType(LoadStatus.VSuccess);
            }else{
                llFootview.showType(LoadStatus.VEnd);
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        // pageIndex is not changed here, so a retry from the footer requests the failed page
        // again.
        if(llFootview!=null){
            llFootview.showType(LoadStatus.VError);
        }
    }
}
