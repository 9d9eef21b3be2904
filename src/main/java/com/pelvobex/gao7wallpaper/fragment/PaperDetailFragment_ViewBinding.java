/*
 * Binds each view of a PaperDetailFragment layout to the fragment's matching field and sends
 * clicks on ten of those views to fragment methods. The constructor does all the lookups against
 * an already inflated source view and attaches the listeners. unbind reverses this: it clears the
 * fragment fields, then detaches and forgets the listener views. The instance can be unbound only
 * once, and after that it keeps no reference to the fragment.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.recyclerview.HorizantalRecyclerview;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaperDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, and unbind checks that to detect a
     * second call.
     */
    private PaperDetailFragment target;

    /**
     * These fields keep the views that received click listeners, so unbind can remove those
     * listeners after the fragment's own fields have been cleared.
     */
    private View llLikeView;
    private View llDownlaodView;
    private View llPreviewView;
    private View llSetView;
    private View tvSupportView;
    private View ivBackView;
    private View llAuthorinfoView;
    private View ivLockviewView;
    private View ivMoreInfoView;
    private View ivLike2View;

    /**
     * A lookup that finds no view with the id, or finds one of the wrong class, throws and names
     * the field in its message. A layout missing any of these ids therefore fails here instead of
     * leaving a null field.
     */
    public PaperDetailFragment_ViewBinding(final PaperDetailFragment target, View source) {
        this.target = target;

        target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager2.class);
        // A view that is both a field and a click target is fetched once, cast for the field, and
        // kept as the same View for its listener.
        View view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'LikePaper'");
        target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        llLikeView = view;
        // Each listener is a debouncing listener, so a rapid second click is ignored. Each
        // listener also captures the final target, which keeps the fragment reachable from the
        // view until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LikePaper();
            }
        });
        // The download button calls the fragment's permission request method, not a download
        // method directly.
        view = Utils
                .findRequiredView(source, R.id.ll_downlaod, "field 'llDownlaod' and method 'reQuireDownlaodPermission'");
        target.llDownlaod = Utils.castView(view, R.id.ll_downlaod, "field 'llDownlaod'", LinearLayout.class);
        llDownlaodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reQuireDownlaodPermission();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_preview, "field 'llPreview' and method 'preViewPaper'");
        target.llPreview = Utils.castView(view, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
        llPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.preViewPaper();
            }
        });
        // The set button likewise goes through reQuirePermission before any wallpaper action.
        view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'reQuirePermission'");
        target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        llSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reQuirePermission();
            }
        });
        // Views from here onwards only get fields and receive no listener.
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        target.llNovipHead = Utils.findRequiredViewAsType(source, R.id.ll_novip_head, "field 'llNovipHead'", LinearLayout.class);
        target.llVipHead = Utils.findRequiredViewAsType(source, R.id.ll_vip_head, "field 'llVipHead'", LinearLayout.class);
        target.llVipMsg = Utils.findRequiredViewAsType(source, R.id.ll_vip_msg, "field 'llVipMsg'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLikenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.rvPaperAuthor = Utils
                .findRequiredViewAsType(source, R.id.rv_paper_author, "field 'rvPaperAuthor'", HorizantalRecyclerview.class);
        target.rvRecommond = Utils.findRequiredViewAsType(source, R.id.rv_recommond, "field 'rvRecommond'", RecyclerView.class);
        // tv_support is the only view routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
        target.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", TextView.class);
        tvSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_authorinfo, "field 'llAuthorinfo' and method 'onClickAuthorInfo'");
        target.llAuthorinfo = Utils.castView(view, R.id.ll_authorinfo, "field 'llAuthorinfo'", LinearLayout.class);
        llAuthorinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAuthorInfo();
            }
        });
        // iv_like gets a field but no listener; likes come only from ll_like (LikePaper) and
        // iv_like2 (LikePaper2).
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_lockview, "field 'ivLockview' and method 'onclickLockScreen'");
        target.ivLockview = Utils.castView(view, R.id.iv_lockview, "field 'ivLockview'", ImageView.class);
        ivLockviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickLockScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_info, "field 'ivMoreInfo' and method 'clickMoreInfo'");
        target.ivMoreInfo = Utils.castView(view, R.id.iv_more_info, "field 'ivMoreInfo'", ImageView.class);
        ivMoreInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMoreInfo();
            }
        });
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_like2, "field 'ivLike2' and method 'LikePaper2'");
        target.ivLike2 = Utils.castView(view, R.id.iv_like2, "field 'ivLike2'", ImageView.class);
        ivLike2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LikePaper2();
            }
        });
    }

    /**
     * Must be called at most once; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        PaperDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the instance is marked unbound even if a
        // later step throws.
        this.target = null;

        // All 24 fields set in the constructor are cleared, so the fragment holds no views after
        // unbind.
        target.vpPaper = null;
        target.llLike = null;
        target.llDownlaod = null;
        target.llPreview = null;
        target.llSet = null;
        target.llMenu = null;
        target.llNovipHead = null;
        target.llVipHead = null;
        target.llVipMsg = null;
        target.tvTitle = null;
        target.tvLikenum = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.rvPaperAuthor = null;
        target.rvRecommond = null;
        target.tvSupport = null;
        target.clMain = null;
        target.ivBack = null;
        target.llAuthorinfo = null;
        target.ivLike = null;
        target.ivLockview = null;
        target.ivMoreInfo = null;
        target.rlMain = null;
        target.ivLike2 = null;

        // Removing each listener drops the anonymous listener's captured fragment from the view,
        // and nulling the field drops the view from this object.
        llLikeView.setOnClickListener(null);
        llLikeView = null;
        llDownlaodView.setOnClickListener(null);
        llDownlaodView = null;
        llPreviewView.setOnClickListener(null);
        llPreviewView = null;
        llSetView.setOnClickListener(null);
        llSetView = null;
        tvSupportView.setOnClickListener(null);
        tvSupportView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llAuthorinfoView.setOnClickListener(null);
        llAuthorinfoView = null;
        ivLockviewView.setOnClickListener(null);
        ivLockviewView = null;
        ivMoreInfoView.setOnClickListener(null);
        ivMoreInfoView = null;
        ivLike2View.setOnClickListener(null);
        ivLike2View = null;
    }
}
