/*
 * Shows a weekly author leaderboard. homeMedel loads the data and reports back through onSuccess
 * or onError. On success, the first three entries go to a header built by PaperLeaderHeadManager,
 * and the rest are appended to authorList, which the adapter displays. The user's own rank is
 * shown separately in rlMyrank, with the rank drawn as digit images. leaderAdapter is created in
 * initUI and used in initListener and in the callbacks, so initUI must run before either.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.PaperLeaderAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonLeaderData;
import com.pelvobex.gao7wallpaper.bean.LeaderAuthor;
import com.pelvobex.gao7wallpaper.dialog.ListPopup;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.PaperLeaderHeadManager;
import com.pelvobex.gao7wallpaper.model.HomeMedel;
import com.pelvobex.gao7wallpaper.model.IHomeMedel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.Helper;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PaperLeaderFragment extends BaseMFragment implements OnRequestListener<GsonLeaderData> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_myavatar)
    CircleImageView ivMyavatar;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.rl_myrank)
    RelativeLayout rlMyrank;
    @BindView(R.id.tv_mylikenum)
    TextView tvMylikenum;
    @BindView(R.id.ll_myindex)
    LinearLayout llMyindex;
    private PaperLeaderHeadManager paperLeaderHeadManager;
    private PaperLeaderAdapter leaderAdapter;
    /**
     * The adapter is given this same list instance, so appending here and calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<LeaderAuthor> authorList = new ArrayList<>();
    private IHomeMedel homeMedel;

    public static PaperLeaderFragment getInstance() {
        return new PaperLeaderFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_paper_leader;
    }

    @Override
    public void initData() {
        homeMedel = new HomeMedel();
    }

    @Override
    public void requestData() {
        // pageIndex and pageSizes are inherited fields; the result arrives via this fragment's
        // onSuccess or onError.
        homeMedel.loadLeaderList(pageIndex, pageSizes, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        leaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showAuthorFragment(authorList.get(position).getUserID());
            }
        });
    }

    @Override
    public void initUI(View view) {
        paperLeaderHeadManager = new PaperLeaderHeadManager(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        leaderAdapter = new PaperLeaderAdapter(this, authorList);
        rvList.setAdapter(leaderAdapter);

        // The header is attached before the loading view, so the top-three header stays in place
        // while rows load.
        leaderAdapter.setHeaderView(paperLeaderHeadManager.getView());
        leaderAdapter.showLoadingView(getContext());

    }

    @OnClick({R.id.iv_back, R.id.iv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.iv_question:
                new ListPopup.Builder(getContext())
                    .setList(new String[]{"原创实力周榜:通过结算每个自然周内,用户对原创的赞赏数和视频解锁指数进行综合排名,排名一致时,以先到时间排名靠前的原创.榜单更新时间以每周三0:00"})
                    .showAsDropDown(ivQuestion);
                break;
        }
    }

    /**
     * The rank row is hidden when there is no entry, when userID is 0, or when index is 0.
     * Otherwise it shows the avatar, the name, the score and the digit images for the index.
     */
    public void setUserRank(LeaderAuthor leaderAuthor) {
        if (leaderAuthor != null && leaderAuthor.getUserID() != 0) {
            if (leaderAuthor.getIndex() == 0) {
                rlMyrank.setVisibility(View.GONE);
                return;
            } else {
                rlMyrank.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImages(this, ivMyavatar, leaderAuthor.getAvatatUrl());
            setText(tvMyname, leaderAuthor.getNickName());
            tvMylikenum.setText(String.valueOf(leaderAuthor.getScore()));

            setImageIndex(leaderAuthor.getIndex(), llMyindex);

        } else {
            rlMyrank.setVisibility(View.GONE);

        }
    }

    /**
     * Draws the index one digit at a time as mipmap images named icon_myrank_num plus the digit.
     * For example, 57 gives num5 then num7, and 305 gives 3 (305/100), 0 (305/10%10) and 5. An
     * index of 1000 or more leaves the layout empty.
     */
    public void setImageIndex(int index, LinearLayout linearLayout) {
        if (linearLayout.getChildCount() > 0) {

            // Clearing first stops a repeated call from appending its digits after the previous
            // ones.
            linearLayout.removeAllViews();
        }
        if (index < 10) {
            String indexw = "icon_myrank_num" + index;
            int id = Helper.getMipmapId(indexw, getContext());
            leaderAdapter.setImageResourcee(id, linearLayout);
        }
        else if (index < 100) {
            String indexw = "icon_myrank_num" + index / 10;
            int id = Helper.getMipmapId(indexw, getContext());
            leaderAdapter.setImageResourcee(id, linearLayout);
            String indexw2 = "icon_myrank_num" + index % 10;
            int id2 = Helper.getMipmapId(indexw2, getContext());
            leaderAdapter.setImageResourcee(id2, linearLayout);
        } else if (index < 1000) {
            String indexw = "icon_myrank_num" + index / 100;
            int id = Helper.getMipmapId(indexw, getContext());
            leaderAdapter.setImageResourcee(id, linearLayout);
            String indexw2 = "icon_myrank_num" + index / 10 % 10;
            int id2 = Helper.getMipmapId(indexw2, getContext());
            leaderAdapter.setImageResourcee(id2, linearLayout);
            String indexw3 = "icon_myrank_num" + index % 10;
            int id3 = Helper.getMipmapId(indexw3, getContext());
            leaderAdapter.setImageResourcee(id3, linearLayout);

        }

    }

    @Override
    public void onSuccess(GsonLeaderData data) {
        // A null response changes nothing, not even the loading view.
        if (data == null) {
            return;
        }
        setUserRank(data.getMyRank());

        // The switch to the success view happens only while the adapter is still loading, so later
        // calls leave the view state alone.
        if (leaderAdapter.getmViewStatus() == ViewStatus.VLoading) {
            leaderAdapter.showSuccess(getContext());
        }
        // This condition reduces to at least three entries. With fewer, neither the header nor the
        // list is filled. For example, 10 entries put items 0–2 in the header and 3–9 in the list.
        if (data.getArray() != null && data.getArray().size() > 0 && data.getArray().size() >= 3) {
            List<LeaderAuthor> list = data.getArray().subList(0, 3);
            paperLeaderHeadManager.loadData(list);
            // Entries are appended, so rows from earlier responses remain in authorList.
            authorList.addAll(data.getArray().subList(3, data.getArray().size()));

            leaderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String code, String msg) {
        showToast(msg);
        if (leaderAdapter.getmViewStatus() == ViewStatus.VLoading) {
            leaderAdapter.showEmptyData(getContext());
        }
    }
}
