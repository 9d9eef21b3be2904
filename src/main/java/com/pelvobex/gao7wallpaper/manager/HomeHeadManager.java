/*
 * Builds and fills the home screen header: a carousel, a three-column function grid, horizontal
 * rows of new wallpapers, authors and categories, and an ad banner. initData creates the backing
 * lists. loadData() hands those same list objects to new adapters, and initListener attaches click
 * handlers to those adapters, so the three must run in that order. Server data arrives later
 * through loadData(GsonHomeData) and loadAuthorList, which clear and refill the shared lists and
 * notify the adapters rather than replacing the lists. Every click ends in a navigation call on
 * the owning HomeFragment.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.HomeAdlistAdapter;
import com.pelvobex.gao7wallpaper.adapter.HomeAuthorAdapter;
import com.pelvobex.gao7wallpaper.adapter.HomeBannerAdapter;
import com.pelvobex.gao7wallpaper.adapter.HomeCageAdapter;
import com.pelvobex.gao7wallpaper.adapter.HomeFuncAdapter;
import com.pelvobex.gao7wallpaper.adapter.HomeNewAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonHomeData;
import com.pelvobex.gao7wallpaper.bean.GsonLastLoginIN;
import com.pelvobex.gao7wallpaper.bean.HomeAuthorItem;
import com.pelvobex.gao7wallpaper.bean.HomeCageItem;
import com.pelvobex.gao7wallpaper.bean.HomeCarouseItem;
import com.pelvobex.gao7wallpaper.bean.HomeColumnItem;
import com.pelvobex.gao7wallpaper.bean.HomePaperItem;
import com.pelvobex.gao7wallpaper.bean.JoinAuthor;
import com.pelvobex.gao7wallpaper.bean.PaperCageNew;
import com.pelvobex.gao7wallpaper.fragment.HomeFragment;
import com.pelvobex.gao7wallpaper.fragment.JoinUsFragment;
import com.pelvobex.gao7wallpaper.fragment.MoreAuthorFragment;
import com.pelvobex.gao7wallpaper.fragment.OpenVipFragment;
import com.pelvobex.gao7wallpaper.fragment.RecentlyPaperFragment;
import com.pelvobex.gao7wallpaper.fragment.SortDetailFragment;
import com.pelvobex.gao7wallpaper.fragment.SortFragment;
import com.pelvobex.gao7wallpaper.view.recyclerview.HorizantalRecyclerview;
import com.pelvobex.gao7wallpaper.view.recyclerview.RvHomeAuthorDriverLine;
import com.pelvobex.gao7wallpaper.view.recyclerview.RvHomeCageDriverLine;
import com.pelvobex.gao7wallpaper.view.recyclerview.RvHomeTenDriverLine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeFragment头部布局管理
 */
public class HomeHeadManager extends BaseHeaderManager implements View.OnClickListener{

    private RecyclerView rvHomeFunction;
    private HorizantalRecyclerview rvHomeNew;
    private HorizantalRecyclerview rvHomeAuthor;
    private HorizantalRecyclerview rvHomeCage;
    private TextView tvRecommondMore,tvCageMore;
    private TextView tvJoin;
    private HomeFuncAdapter funcAdapter;
    private HomeAuthorAdapter authorAdapter;
    private HomeNewAdapter homeNewAdapter;
    private HomeCageAdapter cageAdapter;
    /**
     * Owning fragment. Every click handled here is turned into one of its navigation methods.
     */
    private HomeFragment homeFragment;
    /**
     * The lists below are assigned only in initData and are shared by reference with their
     * adapters. Later code only clears and refills them, so each adapter keeps seeing the same
     * object.
     */
    private List<HomeColumnItem> columnItemList;
    private List<HomeAuthorItem> authorItemList;
    /**
     * Filled once only: loadBannerData returns early whenever this already holds items, so later
     * home data never changes the carousel.
     */
    private List<HomeCarouseItem> carouseItemList;
    private List<HomeCageItem> cageItemList;
    private List<HomePaperItem> paperItemList;
    private MZBannerView vBanner;
    private HomeBannerAdapter homeBannerAdapter;
    private TextView tvRecently;
    /**
     * Given to the ad banner adapter in loadData(). loadAuthorList feeds the banner through
     * setDatas directly, not through this list.
     */
    private List<JoinAuthor> joinAuthors;
    private Banner bannerAd;
    private HomeAdlistAdapter homeAdlistAdapter;
    private ImageView ivVip;

    /**
     * Keeps the fragment for navigation. The context goes to the base class, and the layout
     * managers get it back through getContext().
     */
    public HomeHeadManager(Context context, HomeFragment fragment){
        super(context);
        this.homeFragment = fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.head_homefragment;
    }

    @Override
    protected void initUI(View headerview) {
        // Only looks up views here. Layout managers, decorations and adapters are attached later,
        // in loadData().
        rvHomeFunction = headerview.findViewById(R.id.rv_home_function);
        rvHomeNew = headerview.findViewById(R.id.rv_home_new);
        rvHomeAuthor = headerview.findViewById(R.id.rv_home_author);
        rvHomeCage = headerview.findViewById(R.id.rv_home_cage);
        tvRecommondMore = headerview.findViewById(R.id.tv_recommond_more);
        tvCageMore = headerview.findViewById(R.id.tv_cage_more);
        tvRecently = headerview.findViewById(R.id.tv_recently);
        vBanner = headerview.findViewById(R.id.v_banner);
        ivVip = headerview.findViewById(R.id.iv_vipicon);
        bannerAd = headerview.findViewById(R.id.banner_ad);
        tvJoin = headerview.findViewById(R.id.tv_join);


    }

    /**
     * Uses funcAdapter, authorAdapter, homeNewAdapter, cageAdapter and homeBannerAdapter, which
     * are created only in loadData(). If this runs before loadData(), the first adapter call
     * throws a NullPointerException.
     */
    @Override
    protected void initListener() {
        tvRecommondMore.setOnClickListener(this);
        // The two "more" links, the recent link and the VIP icon all go to onClick, which tells
        // them apart by view id.
        tvCageMore.setOnClickListener(this::onClick);
        tvRecommondMore.setOnClickListener(this::onClick);
        tvRecently.setOnClickListener(this::onClick);
        ivVip.setOnClickListener(this::onClick);
        funcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the same list the adapter displays, so the entry read here is
                // the one tapped. A null entry is ignored.
                if(columnItemList.get(position)!=null){
                    homeFragment.openFragment(columnItemList.get(position).getOpenType());

                }
            }
        });
        authorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(authorItemList.get(position)!=null){
                    homeFragment.showAuthorFragment(authorItemList.get(position).getUserID());
                }
            }
        });
        homeNewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(paperItemList.get(position)!=null){
                    homeFragment.showAuthorAlbumFragment(paperItemList.get(position).getAlbumID());
                }
            }
        });
        cageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(cageItemList.get(position)!=null){

                    // The category list is typed as HomeCageItem, but the detail page takes
                    // PaperCageNew. Each entry must actually be a PaperCageNew, or this cast
                    // throws ClassCastException.
                    homeFragment.startFragment(SortDetailFragment.getInstance((PaperCageNew) cageItemList.get(position)));
                }
            }
        });
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeFragment.startFragment(JoinUsFragment.getInstance());
            }
        });
        // The banner adapter reports both the page position and an item value. Only the item value
        // is used, passed on as the album id.
        homeBannerAdapter.setOnClickViewListener(new HomeBannerAdapter.OnClickBannerListener() {
            @Override
            public void clickItem(int position, int item) {
                homeFragment.showAuthorAlbumFragment(item);

            }
        });
    }

    /**
     * Must run before loadData(), because the adapters there are built around these lists.
     * super.initData() runs first.
     */
    @Override
    protected void initData() {
        super.initData();
        columnItemList=new ArrayList<>();
        authorItemList=new ArrayList<>();
        carouseItemList=new ArrayList<>();
        cageItemList=new ArrayList<>();
        paperItemList=new ArrayList<>();
        joinAuthors=new ArrayList<>();
    }

    @Override
    public void loadData() {
        super.loadData();
        //1:首次加载功能菜单
        GridLayoutManager memberLayoutManager=new GridLayoutManager(getContext(),3);
        // Three columns: six function items fill two rows, and seven start a third.
        rvHomeFunction.setLayoutManager(memberLayoutManager);
        //首次创建一个空列表
        funcAdapter=new HomeFuncAdapter(columnItemList);
        rvHomeFunction.setAdapter(funcAdapter);

        //2、初始化推荐作者布局
        LinearLayoutManager authorLayoutManager=new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        rvHomeAuthor.setLayoutManager(authorLayoutManager);
        // Each horizontal row gets its own spacing decoration: authors, categories and new
        // wallpapers use different ones.
        RvHomeAuthorDriverLine driverLine=new RvHomeAuthorDriverLine(getContext());
        rvHomeAuthor.addItemDecoration(driverLine);
        authorAdapter=new HomeAuthorAdapter(authorItemList);
        rvHomeAuthor.setAdapter(authorAdapter);

        //3、初始化壁纸分类布局
        LinearLayoutManager cageLayoutManager=new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        rvHomeCage.setLayoutManager(cageLayoutManager);
        RvHomeCageDriverLine cageDriverLine=new RvHomeCageDriverLine(getContext());
        rvHomeCage.addItemDecoration(cageDriverLine);
        cageAdapter=new HomeCageAdapter(cageItemList);
        rvHomeCage.setAdapter(cageAdapter);

        //4、新品推荐布局
        LinearLayoutManager newLayoutManager=new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        rvHomeNew.setLayoutManager(newLayoutManager);
        RvHomeTenDriverLine tenDriverLine=new RvHomeTenDriverLine(getContext());
        rvHomeNew.addItemDecoration(tenDriverLine);
        homeNewAdapter=new HomeNewAdapter(paperItemList);
        rvHomeNew.setAdapter(homeNewAdapter);
        // The carousel adapter is not attached to a view here. loadBannerData passes it to
        // vBanner.setPages once carousel items arrive.
        homeBannerAdapter=new HomeBannerAdapter();
        // The ad banner gets its adapter now, while joinAuthors is still empty.
        homeAdlistAdapter=new HomeAdlistAdapter(context,joinAuthors);
        bannerAd.setAdapter(homeAdlistAdapter);
    }

    /**
     * 加载数据
     * @param homeData
     */
    public void loadData(GsonHomeData homeData) {
        // A null response leaves every section unchanged. Each section loader below also keeps its
        // current items when its part of the response is empty.
        if(homeData==null){
            return;
        }
        loadBannerData(homeData);
        loadFunction(homeData);
        loadNewRecommond(homeData);
        loadAuthorRecommond(homeData);
        loadItemCage(homeData);
    }
    public void loadAuthorList(GsonLastLoginIN homeData) {
        if(homeData==null){
            return;
        }
        // Only a non-empty array replaces the banner data, so an empty reply keeps the ads already
        // shown.
        if (homeData.getArray()!=null&&homeData.getArray().size()>0){
            bannerAd.setDatas(homeData.getArray());
        }

    }

    /**
     * 加载轮播广告
     */
    private void loadBannerData(GsonHomeData homeData) {
        // Runs at most once. After the first non-empty carousel is stored, the size check below
        // returns early on every later call.
        if(homeData==null||homeData.getCarouselArray().size()==0){
            return;
        }
        if(carouseItemList.size()>0){
            return;
        }
        carouseItemList.addAll(homeData.getCarouselArray());
        // Short carousels are padded by repeating the server list. One item becomes two copies
        // here, and then three after the next check. Two items skip this check and become four.
        // Three or more items are left as sent.
        if (carouseItemList.size()==1){
            carouseItemList.addAll(homeData.getCarouselArray());
        }
        if (carouseItemList.size()==2){
            carouseItemList.addAll(homeData.getCarouselArray());
        }
        vBanner.setPages(carouseItemList,homeBannerAdapter);
        // Looping is turned off and the page indicator hidden before start() begins the banner.
        vBanner.setCanLoop(false);
        vBanner.setIndicatorVisible(false);
        vBanner.start();

    }

    /**
     * 加载特色功能
     * @param homeData
     */
    private void loadFunction(GsonHomeData homeData) {
        // This loader does not check homeData for null again; it relies on loadData(GsonHomeData)
        // having done so.
        if(homeData.getColumnArray()!=null&&homeData.getColumnArray().size()>0){
            // Clearing and refilling keeps the list object the adapter holds, so
            // notifyDataSetChanged redraws the new items. The same pattern is used in the loaders
            // below.
            columnItemList.clear();
            columnItemList.addAll(homeData.getColumnArray());
            funcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载新品推荐
     * @param homeData
     */
    private void loadNewRecommond(GsonHomeData homeData) {
        if(homeData==null||homeData.getAuthorWallList()==null||homeData.getAuthorWallList().size()==0){
            return;
        }
        // A non-empty reply replaces the whole row, not an append, so repeated loads do not
        // duplicate wallpapers.
        paperItemList.clear();
        paperItemList.addAll(homeData.getAuthorWallList());
        homeNewAdapter.notifyDataSetChanged();
    }
    /**
     * 加载推荐作者
     * @param homeData
     */
    private void loadAuthorRecommond(GsonHomeData homeData) {
        if(homeData==null||homeData.getAuthorList()==null||homeData.getAuthorList().size()==0){
            return;
        }
        authorItemList.clear();
        authorItemList.addAll(homeData.getAuthorList());
        authorAdapter.notifyDataSetChanged();
    }

    /**
     * 加载壁纸分类
     * @param homeData
     */
    private void loadItemCage(GsonHomeData homeData) {
        if(homeData==null||homeData.getOcCategoryArray()==null||homeData.getOcCategoryArray().size()==0){
            return;
        }
        cageItemList.clear();
        cageItemList.addAll(homeData.getOcCategoryArray());
        cageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. A view whose id is not listed falls through to default and does
        // nothing.
        switch (v.getId()){
            case R.id.tv_recommond_more:
                homeFragment.startFragment(MoreAuthorFragment.getInstance());
                break;
            case R.id.tv_cage_more:
                homeFragment.startFragment(SortFragment.getInstance());
                break;
            case R.id.tv_recently:
                homeFragment.startFragment(RecentlyPaperFragment.getInstance());
                break;
            //跳转到VIP充值页面
            case R.id.iv_vipicon:
                // The VIP page opens through startFragmentAfterLogin, unlike the other entries
                // here, which all use startFragment.
                homeFragment.startFragmentAfterLogin(OpenVipFragment.getInstance());
                break;
            default:
                break;
        }
    }

}
