/*
 * Backs wallpaper grids that mix PaperItem rows with full-width TTNativeExpressAd rows in one
 * Object list. addPaperData appends a page, then insertAdList asks getInsertCount how many ads fit
 * and getInsertPosition where each goes. insertData records the last ad index in topitemPosition,
 * so the next ad lands distancePositon items later. Ad rows get their own view type, a full grid
 * row through the span lookup, and a holder that hosts the ad's express view, while subclasses
 * bind paper rows through BindAdapter, usually with showItem. clearData resets this placement
 * state; without it, topitemPosition keeps pointing into earlier data.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.TTADManager;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseADPaperMulityAdapter extends BaseMultityAdapter<Object, BasePaperViewHolder> {
    /**
     * View type for ad rows; getDefItemViewType returns it, and onCreateViewHolder and the span
     * lookup branch on it.
     */
    private static final int ITEM_VIEW_TYPE_IMAGE = 112;
    private static final int ITEM_VIEW_TYPE_Normal = 113;

    /**
     * Same list object that was handed to the base adapter; ads are inserted into it directly, so
     * its indices include ad rows.
     */
    protected List mydata;

    protected Context context;
    /**
     * Default number of paper items between two ads.
     */
    private static int OriginPosition = 24;
    /**
     * Index in mydata of the most recently inserted ad; 0 means no ad has been placed yet.
     */
    private int topitemPosition = 0;
    /**
     * Current spacing between ads. It is also the minimum number of new items needed before any ad
     * is inserted.
     */
    private int distancePositon = OriginPosition;
    protected OnClickRvItemListener onClickRvItemListener;
    protected Fragment fragment;
    public void setOnClickRvItemListener(OnClickRvItemListener onClickRvItemListener) {
        this.onClickRvItemListener = onClickRvItemListener;
    }

    public BaseADPaperMulityAdapter(int layoutId, Fragment fragment,List<Object> links) {
        super(layoutId, links);
        mydata = links;
        this.fragment = fragment;
        context =fragment.getContext();
    }

    /**
     * Resets only the placement state; the list itself is not touched.
     */
    public void clearData(){
        topitemPosition = 0;
        distancePositon = OriginPosition;
    }
    /**
     * Null or empty pages are ignored, and nothing happens when mydata is null.
     */
    public void addPaperData(List datas) {
        if (datas != null && datas.size() > 0) {
            if (mydata != null) {
                mydata.addAll(datas);
                insertAdList(datas.size());
            }
        }
    }

    /**
     * Example with a fresh list and a 50-item page: getInsertCount returns 2, the first ad goes to
     * index 24 and the second to 49, leaving 24 paper items between them.
     */
    private void insertAdList(int length) {
        int adCount = getInsertCount(length);
        while (adCount > 0) {

            int position = getInsertPosition(length);
            insertData(position, TTADManager.getInstance().getAdItem());
            adCount--;
        }
    }


    /**
     * Before the first ad, the index is distancePositon on a fresh list, or the start of the new
     * page when older data exists. After that, it is distancePositon past the last ad. An index
     * outside 0..size falls back to size minus distancePositon, or to the list end when that is
     * not positive.
     */
    public int getInsertPosition(int length) {
        int position = mydata.size();
        int oldDataLength = Math.max(mydata.size() - length, 0);

        //还没有插入过广告
        if (topitemPosition ==0){
            if (oldDataLength==0){
                //没有旧数据
                position = distancePositon;
            }else {

                position = mydata.size() - length;
            }
        }else {
            position = distancePositon+topitemPosition;
        }

        if (position < 0 || position > mydata.size()) {
            if (mydata.size() - distancePositon > 0) {
                position = mydata.size() - distancePositon;
            } else {
                position = mydata.size();
            }
        }
        return position;
    }


    private void refreshTopPosition(int topPosition) {
        topitemPosition = topPosition;
    }

    /**
     * Counts the items after the last ad and returns 0 when there are fewer than distancePositon.
     * It caps the count at the page size plus distancePositon, then divides by the spacing.
     * Example: last ad at 49 and the list now at 82 after a 30-item page gives 33 items, under the
     * cap of 54, so 33 / 24 gives one ad.
     */
    public int getInsertCount(int netAdSize) {
        if (mydata == null || mydata.size() == 0) {
            return 0;
        }
        int datasize = mydata.size();

        int newdatasize = datasize - topitemPosition;
        if (newdatasize < 0) {
            // 有错误
            return 0;
        }
        if (newdatasize < distancePositon) {
            //新增数量不足 distancepostion 不插入广告
            return 0;
        }
        if (newdatasize > datasize) {
            newdatasize = netAdSize;
        }
        if (newdatasize > netAdSize + distancePositon) {
            newdatasize = netAdSize + distancePositon;
        }
        return newdatasize / distancePositon;
    }

    /**
     * Positions past the list end are clamped to the end before anything else.
     */
    public void insertData(int position, Object newData) {

        if (position > mydata.size()) {
            position = mydata.size();
        }
        //顶部图片不为0开始插入下一位 否则每次插入顶部数据需要+1
        if (topitemPosition != 0) {
            position++;
        }
        // topitemPosition is updated before the null check and reset to 0 when no ad is available,
        // so the next page starts placement over.
        refreshTopPosition(position);
        if (newData == null) {
            refreshTopPosition(0);
            return;
        }
        // Ads go through addADData, which renders them and inserts them into mydata; any other
        // object goes through the base adapter's addData.
        if (newData instanceof TTNativeExpressAd) {
            addADData((TTNativeExpressAd) newData, position);
        }
        else {
            addData(position,newData);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // An empty list defers to the base adapter. Otherwise any TTNativeExpressAd element gets
        // the ad view type and everything else gets the default.
        if (mydata == null||mydata.size()==0) {
            return super.getItemViewType(position);
        }else {

            if (mydata.get(position)!=null){
                if (mydata.get(position) instanceof TTNativeExpressAd) {
                    return ITEM_VIEW_TYPE_IMAGE;
                }
            }

        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BasePaperViewHolder helper, Object object) {
        if (object instanceof PaperItem){
            BindAdapter(helper, (PaperItem) object);
        }
    }

    abstract void BindAdapter(BasePaperViewHolder myViewHolder, PaperItem paperItem);
    /**
     * A null ad is ignored. The listener only logs render failures. render() is requested before
     * the ad is placed at position, or appended when position is at or past the end.
     */
    public void addADData(TTNativeExpressAd expressAdView, int position) {
        if (expressAdView != null) {
            expressAdView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Logger.d("failure: " + msg + "  " + code);

                }

                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                }
            });
            expressAdView.render();
            if (mydata == null) return;
            if (mydata.size() > position) {
                mydata.add(position, expressAdView);
            } else {
                mydata.add(expressAdView);
            }

        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //头部、空布局、底部、广告和加载更多占满一行
                    int type = getItemViewType(position);
                    // A header spans the full row only when it sits at position 0.
                    if (position == 0 && type == HEADER_VIEW) {
                        return gridManager.getSpanCount();
                    } else if(type == EMPTY_VIEW) {
                        return gridManager.getSpanCount();
                    }else if(type == FOOTER_VIEW) {
                        return gridManager.getSpanCount();
                    } else if (type == ITEM_VIEW_TYPE_IMAGE) {
                        return gridManager.getSpanCount();
                    } else if(type == LOAD_MORE_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BasePaperViewHolder holder, int position) {
        if (holder instanceof ImageAdViewHolder) {
            // The ad is read from mydata at position - 1, one index before the adapter position.
            TTNativeExpressAd mTTAd =(TTNativeExpressAd) mydata.get(position-1);
            View mBannerView = mTTAd.getExpressAdView();
            // ViewGroup.addView throws if the child already belongs to another container, so the ad
            // view is taken out of any other parent before it is added.
            if (mTTAd != null && mBannerView.getParent() != ((ImageAdViewHolder) holder).expressContainer) {
                ImageAdViewHolder mAdViewHolder = (ImageAdViewHolder) holder;
                if (mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                // The container is cleared before adding, so a recycled holder never shows two ad
                // views.
                mAdViewHolder.expressContainer.removeAllViews();
                mAdViewHolder.expressContainer.addView(mBannerView);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public BasePaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows inflate their own layout with an express container; every other type falls back
        // to the base adapter.
        if (viewType == ITEM_VIEW_TYPE_IMAGE) {

            return new ImageAdViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_ad_tt_images, parent, false));
        }
        else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holder for ad rows; onBindViewHolder puts the ad's express view into expressContainer.
     */
    public class ImageAdViewHolder extends BasePaperViewHolder {

        private RelativeLayout expressContainer ;
        public ImageAdViewHolder(View itemView) {
            super(itemView);
            expressContainer  = itemView.findViewById(R.id.express_container);


        }
    }

    /**
     * Shared binding for paper cards: a card background from GlideUtils.randomColor, the VIP badge
     * only for pay-locked items, the video icon only when a video URL is present, and an image
     * click handler. The click forwards the card, its current layout position and the item. Each
     * view is optional and skipped when the holder lacks it.
     */
    public void showItem(PaperItem items, BasePaperViewHolder myViewHolder) {
        if (items == null) {
            return;
        }

        if (myViewHolder.cdPaper!=null){
            myViewHolder.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        }
        //VIP
        if (myViewHolder.ivVip != null) {
            if (items.getLockType() == Extra.PaperShowType.Show_Pay_Item) {
                myViewHolder.ivVip.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivVip.setVisibility(View.GONE);

            }
        }

        //Video
        if (myViewHolder.ivVideo != null) {
            if (!TextUtils.isEmpty(items.getVideoUrl())) {
                myViewHolder.ivVideo.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivVideo.setVisibility(View.GONE);
            }
        }

        //img
        if (myViewHolder.ivImg != null) {
            // Avatar images are fitted whole inside the frame.
            if (items.getImgType() == Extra.PaperImgType.imgtype_avatar) {
                myViewHolder.ivImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }


            myViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickRvItemListener != null) {
                        // getLayoutPosition is read at click time, so the reported position
                        // reflects any ads or items inserted since binding.
                        onClickRvItemListener.OnClickItem(myViewHolder.itemView, myViewHolder.getLayoutPosition(), items);
                    }
                }
            });
        }
    }
    /**
     * Writes the private mMaxFlingVelocity field by reflection. getDeclaredField only sees fields
     * declared on the view's exact runtime class. When the field is not found there, or cannot be
     * set, the exception is printed and the velocity stays unchanged.
     */
    public void setMaxFlingVelocity(RecyclerView view, int velocity) {
        try {
            Field field = view.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(view, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
