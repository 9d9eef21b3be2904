/*
 * A grid adapter whose one data list mixes PaperItem wallpapers and TTNativeExpressAd express ads.
 * addADData renders an ad and appends it to that list, and getDefItemViewType then tags the entry
 * as an image ad. onCreateViewHolder inflates the ad container layout for that type, and
 * onBindViewHolder moves the ad's view into the container, while other rows go through the base
 * bind to convert. When the adapter is attached to a GridLayoutManager, the span lookup makes the
 * first row, ad rows and the load-more row fill the whole width.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * @describe
 * 1.添加广告数据       --》addADData(单条数据)
 * 2.setOnClickRvItemListener（rv子项的点击事件）
 */
public class HomeMulityAdAdapter extends BaseMultityAdapter<Object, HomeMulityAdAdapter.MyViewHolder>
        implements LoadMoreModule
{

    /**
     * 图片广告的类型
     */
    private final static int ITEM_VIEW_TYPE_IMAGE = 112;

    /**
     * 正常数据的类型
     */
    private final static int ITEM_VIEW_TYPE_Normal = 113;


    /**
     * viewholder 的基类，都需要继承
     */
    public class MyViewHolder extends BasePaperViewHolder
    {

        public MyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * 图片广告的信息实现类
     */
    private class ImageAdViewHolder  extends MyViewHolder{

        /**
         * Container found in rv_ad_tt_images; onBindViewHolder places the ad's express view inside
         * it.
         */
        private FrameLayout express_container;
        public ImageAdViewHolder(View itemView) {
            super(itemView);
            express_container = itemView.findViewById(R.id.express_container);
        }
    }


    /**
     * May be null. The click handler in convert checks it at click time, so it can be set after
     * rows are bound.
     */
    private OnClickRvItemListener onClickRvItemListener;                //item点击事件
    /**
     * Holds the list passed to the constructor: getDefItemViewType and onBindViewHolder read
     * entries from it, and addADData appends to it. It is a raw List so that PaperItem and
     * TTNativeExpressAd objects can sit in it together.
     */
    private List mydata;                                                //数据
    /**
     * Taken from the fragment at construction and used to inflate the ad row layout in
     * onCreateViewHolder.
     */
    private Context context;

    public  HomeMulityAdAdapter(Fragment fragment, List<Object> data)
    {

        super(R.layout.rv_home_paperitem, data);
        this.context = fragment.getContext();
        this.mydata = data;
    }

    public void setOnClickRvItemListener(OnClickRvItemListener onClickRvItemListener)
    {
        this.onClickRvItemListener = onClickRvItemListener;
    }


    /**
     *  @describe 实现正常数据
     * @param helper
     * @param item
     */
    @Override
    protected void convert(MyViewHolder helper, Object item) {
       // Only PaperItem entries are bound here; any other object leaves the row as inflated.
       if (item instanceof PaperItem){
           PaperItem paperItem = (PaperItem) item;
           helper.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
           GlideUtils.loadImages(getContext(),helper.ivImg,paperItem.getThumbUrl());
           // The layout position is read when the image is clicked, not at bind time, so the
           // reported index is the row's current one.
           helper.ivImg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (onClickRvItemListener != null){
                       onClickRvItemListener.OnClickItem(helper.itemView,helper.getLayoutPosition(),paperItem);
                   }
               }
           });
           // The VIP badge shows only when the lock type equals Extra.PaperShowType.Show_Pay_Item;
           // setting GONE otherwise clears a badge left on a recycled row.
           if (paperItem.getLockType() == Extra.PaperShowType.Show_Pay_Item){
               helper.ivVip.setVisibility(View.VISIBLE);
           }else {
               helper.ivVip.setVisibility(View.GONE);
           }

       }
    }



    /**
     * 新增广告数据
     * @param ttNativeExpressAd
     * @param position
     */
    public void addADData(TTNativeExpressAd ttNativeExpressAd, int position)
    {
        // A null ad is ignored and nothing is appended.
        if (ttNativeExpressAd == null)
        {
            return;
        }
        // The listener is attached before render is called, so render callbacks reach it.
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {

            @Override
            public void onAdClicked(View view, int type)
            {

            }

            @Override
            public void onAdShow(View view, int type)
            {

            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                // Only render failures are logged; clicks, shows and successful renders do nothing
                // here.
                Logger.d("failure: " + msg + "  " + code);
            }


            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });

        //渲染图片广告
        ttNativeExpressAd.render();
        // The ad goes at the end of the list, after rendering has been started.
        mydata.add(ttNativeExpressAd);
    }

    @Override
    protected int getDefItemViewType(int position)
    {


        // An empty or missing list falls back to the base getItemViewType.
        if (mydata == null || mydata.size() ==0)
        {
            return super.getItemViewType(position);
        }


        if (mydata.get(position) != null)
        {
            // An entry that is a TTNativeExpressAd gets ITEM_VIEW_TYPE_IMAGE; every other entry
            // keeps the base type.
            if (mydata.get(position) instanceof TTNativeExpressAd)
            {

                return ITEM_VIEW_TYPE_IMAGE;
            }

        }

        return super.getDefItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && manager instanceof GridLayoutManager)
        {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // With a span count of 2, for example, position 0 and any ad or load-more row return 2
            // and take a full row, while a wallpaper row returns 1, so two wallpapers sit side by
            // side.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {

                    int viewType = getItemViewType(position);

                    //通过判断item type的类型，设置，从而实现1列或整行
                    //第一项占一整行
                    if (position == 0)
                    {
                        return gridManager.getSpanCount();
                    }
                    if (viewType == ITEM_VIEW_TYPE_IMAGE)
                    {
                        //当前item为图片广告
                        return gridManager.getSpanCount();
                    } else if (viewType == LOAD_MORE_VIEW)
                    {
                        //加载更多的 type
                        return gridManager.getSpanCount();
                    }
                    //正常的数据 item ，占一列
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {

        if (holder instanceof ImageAdViewHolder)
        {

            //注意bindview 的时候position---1
            TTNativeExpressAd ad = (TTNativeExpressAd) mydata.get(position - 1);
            // For example, the holder at position 5 shows the ad stored at list index 4.
            View adView = ad.getExpressAdView();
            // A View can have only one parent, so the ad view is taken out of any other parent
            // before it is added. The container is cleared first so it holds a single ad view.
            if (ad != null && adView.getParent() != ((ImageAdViewHolder) holder).express_container)
            {
                ImageAdViewHolder imageAdViewHolder = (ImageAdViewHolder) holder;
                if (adView.getParent() != null)
                {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                imageAdViewHolder.express_container.removeAllViews();
                imageAdViewHolder.express_container.addView(adView);
            }
        }else {
            // Non-ad holders go through the base bind, which calls convert.
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only the ad type gets a custom holder, inflated from rv_ad_tt_images. Other types come
        // from the base class, which uses the rv_home_paperitem layout passed to the constructor.
        if (viewType == ITEM_VIEW_TYPE_IMAGE)
        {
            //图片广告的 ViewHolder
            return new ImageAdViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_ad_tt_images, parent, false));
        }else
            return super.onCreateViewHolder(parent, viewType);

    }


}
