/*
 * Fills the leaderboard header with up to three top authors, each in its own row showing avatar,
 * nickname and score. All three rows start hidden. loadData shows a row for each index the list
 * has and keeps the list, so onClick can map a tapped row back to its author. That author's page
 * then opens through the PaperLeaderFragment.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.LeaderAuthor;
import com.pelvobex.gao7wallpaper.fragment.PaperLeaderFragment;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;

import java.util.List;

/**
 * 壁纸排行榜头显示
 */
public class PaperLeaderHeadManager extends BaseHeaderManager implements View.OnClickListener{

    private ImageView ivFirBg,ivSecBg,ivThiBg;
    private TextView tvFirNickname,tvFirNum,tvSecNickname,tvSecNum,tvThiNickname,tvThiNum;
    private LinearLayout llFir,llSec,llThi;
    /**
     * The last non-null list passed to loadData. onClick reads it at index 0, 1 or 2.
     */
    private List<LeaderAuthor> authors;
    private PaperLeaderFragment paperLeaderFragment;

    public PaperLeaderHeadManager(PaperLeaderFragment paperLeaderFragment) {
        super(paperLeaderFragment);
        this.paperLeaderFragment=paperLeaderFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.head_paper_leader_fragment;
    }

    @Override
    protected void initUI(View headerview) {
        initView(headerview);
    }

    @Override
    protected void initListener() {
        super.initListener();
        llFir.setOnClickListener(this::onClick);
        llSec.setOnClickListener(this::onClick);
        llThi.setOnClickListener(this::onClick);
    }

    /**
     * 加载排行前三的作者
     * @param leaderAuthors
     */
    public void loadData(List<LeaderAuthor> leaderAuthors) {
        // A null list hides all three rows and leaves authors as it was.
        if(leaderAuthors==null){
            llFir.setVisibility(View.GONE);
            llSec.setVisibility(View.GONE);
            llThi.setVisibility(View.GONE);
            return;
        }
        authors = leaderAuthors;
        // A row is shown only when the list reaches its index. A list of two shows the first and
        // second rows and hides the third; an empty list hides all three.
        if(leaderAuthors.size()>=1){
            setFirAuthor(leaderAuthors.get(0));
        }else{
            setFirAuthor(null);
        }
        if(leaderAuthors.size()>=2){
            setSecAuthor(leaderAuthors.get(1));
        }else{
            setSecAuthor(null);
        }
        if(leaderAuthors.size()>=3){
            setThiAuthor(leaderAuthors.get(2));
        }else{
            setThiAuthor(null);
        }
    }



    /**
     * A null author hides the row. Otherwise the row is made visible and filled with the nickname,
     * the score as text and the avatar image.
     */
    private void setFirAuthor(LeaderAuthor leaderAuthor) {
        if(leaderAuthor==null){
            llFir.setVisibility(View.GONE);
            return;
        }
        llFir.setVisibility(View.VISIBLE);
        tvFirNickname.setText(leaderAuthor.getNickName());
        tvFirNum.setText(String.valueOf(leaderAuthor.getScore()));
        GlideUtils.loadImagesAvatar(myFragment,ivFirBg,leaderAuthor.getAvatatUrl());
    }

    /**
     * Same steps as setFirAuthor, applied to the second row.
     */
    private void setSecAuthor(LeaderAuthor leaderAuthor) {
        if(leaderAuthor==null){
            llSec.setVisibility(View.GONE);
            return;
        }
        llSec.setVisibility(View.VISIBLE);
        tvSecNickname.setText(leaderAuthor.getNickName());
        tvSecNum.setText(String.valueOf(leaderAuthor.getScore()));
        GlideUtils.loadImagesAvatar(myFragment,ivSecBg,leaderAuthor.getAvatatUrl());
    }

    /**
     * Same steps as setFirAuthor, applied to the third row.
     */
    private void setThiAuthor(LeaderAuthor leaderAuthor) {
        if(leaderAuthor==null){
            llThi.setVisibility(View.GONE);
            return;
        }
        llThi.setVisibility(View.VISIBLE);
        tvThiNickname.setText(leaderAuthor.getNickName());
        tvThiNum.setText(String.valueOf(leaderAuthor.getScore()));
        GlideUtils.loadImagesAvatar(myFragment,ivThiBg,leaderAuthor.getAvatatUrl());
    }

    /**
     * 初始化视图
     * @param headerview
     */
    private void initView(View headerview) {
        llFir =headerview.findViewById(R.id.ll_fir);
        ivFirBg = headerview.findViewById(R.id.iv_fir_bg);
        tvFirNickname =headerview.findViewById(R.id.tv_fir_nickname);
        tvFirNum =headerview.findViewById(R.id.tv_fir_num);

        llSec =headerview.findViewById(R.id.ll_sec);
        ivSecBg = headerview.findViewById(R.id.iv_sec_bg);
        tvSecNickname =headerview.findViewById(R.id.tv_sec_nickname);
        tvSecNum =headerview.findViewById(R.id.tv_sec_num);

        llThi =headerview.findViewById(R.id.ll_thi);
        ivThiBg = headerview.findViewById(R.id.iv_thi_bg);
        tvThiNickname =headerview.findViewById(R.id.tv_thi_nickname);
        tvThiNum =headerview.findViewById(R.id.tv_thi_num);
        // The rows stay hidden until loadData has authors for them.
        llFir.setVisibility(View.GONE);
        llSec.setVisibility(View.GONE);
        llThi.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Compares view identity rather than ids. A row receives taps only after loadData has made
        // it visible, and loadData does that only when authors has that row's index.
        if(v==llFir){
            paperLeaderFragment.showAuthorFragment(authors.get(0).getUserID());
        }
        if(v==llSec){
            paperLeaderFragment.showAuthorFragment(authors.get(1).getUserID());
        }
        if(v==llThi){
            paperLeaderFragment.showAuthorFragment(authors.get(2).getUserID());
        }
    }

}
