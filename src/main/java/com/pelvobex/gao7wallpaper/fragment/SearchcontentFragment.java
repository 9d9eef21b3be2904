/*
 * Runs the search entry screen: history tags read from HistoryUtils, hot words fetched once from
 * SearchModel, and suggestion words fetched on each edit of the text box. Pressing the search key
 * with typed text, or tapping a history, hot or suggestion word, hides the keyboard and passes the
 * word to showSearchContent; only the typed query is saved to history here. The fragment registers
 * with EventBus in initData and unregisters in onDestroy. In between, refreshHistory reloads the
 * history tags whenever EventRefreshHistory is posted, for example by SearchResultFragment.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.HistoryWordAdapter;
import com.pelvobex.gao7wallpaper.adapter.HotWordAdapter;
import com.pelvobex.gao7wallpaper.adapter.RelativeSearchWordAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonHotWord;
import com.pelvobex.gao7wallpaper.bean.GsonRelativeWord;
import com.pelvobex.gao7wallpaper.bean.HotWord;
import com.pelvobex.gao7wallpaper.dialog.DoubleChoiseDialog;
import com.pelvobex.gao7wallpaper.event.EventRefreshHistory;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.ISearchModel;
import com.pelvobex.gao7wallpaper.model.SearchModel;
import com.pelvobex.gao7wallpaper.utils.HistoryUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchcontentFragment extends BaseMFragment implements OnRequestListener<GsonHotWord> {


    @BindView(R.id.et_search_content)
    AppCompatEditText etSearchContent;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.fl_search_history)
    TagFlowLayout flSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.fl_search_hot)
    TagFlowLayout flSearchHot;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    @BindView(R.id.rv_search_relative)
    RecyclerView rvSearchRelative;


    private HistoryWordAdapter historyWordAdapter;
    private HotWordAdapter hotWordAdapter;
    private RelativeSearchWordAdapter relativeSearchWordAdapter;

    private List<String> historylist = new ArrayList<>();
    /**
     * This list is created in loadData rather than here, so initUI, which hands hotWordList and
     * relativeList to their adapters, needs loadData to have run first.
     */
    private List<HotWord> hotWordList;

    private List<String> relativeList;//搜索关联词列表

    private ISearchModel searchModel;

    public static SearchcontentFragment getInstance(){
        return new SearchcontentFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_searchcontent;
    }

    @Override
    public void loadData() {
        hotWordList = new ArrayList<>();
        relativeList = new ArrayList<>();
        searchModel = new SearchModel();
        // The stored history is copied once. Later changes reach this list only through
        // refreshHistory or the clear dialog.
        historylist.addAll(HistoryUtils.getHistory());
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // The hot words are requested only here, with the argument "0"; onSuccess appends the
        // reply.
        searchModel.loadSearchHotWord("0",this);
    }

    @Override
    public void initUI(View view) {
        historyWordAdapter = new HistoryWordAdapter(getContext(),historylist);
        flSearchHistory.setAdapter(historyWordAdapter);

        hotWordAdapter = new HotWordAdapter(getContext(),hotWordList);
        flSearchHot.setAdapter(hotWordAdapter);
        etSearchContent.addTextChangedListener(editTextWatcher);
        hotWordAdapter.setOnClickTextListener(onClickTextListener);
        //实例化适配器
        relativeSearchWordAdapter = new RelativeSearchWordAdapter(relativeList);
        //设置适配器
        rvSearchRelative.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchRelative.setAdapter(relativeSearchWordAdapter);
        // Hides the history block right away when no history is saved.
        showHistoryView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData. Without it, EventBus would keep a
        // reference to this fragment and keep delivering events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void showHistoryView(){
        if(historylist!=null&&historylist.size()>0){
            llSearchHistory.setVisibility(View.VISIBLE);
        }else {
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. An empty query shows a toast and is neither
                // saved nor searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearchContent.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("搜索内容不能为空");
                    } else {
                        HistoryUtils.saveHistoryKeyWord(keyword);
                        hiddenKeyboard();
                        showSearchContent(keyword);
                    }

                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                return false;
            }
        });
        relativeSearchWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                hiddenKeyboard();
                showSearchContent(relativeList.get(position));
            }
        });

        // initUI already registered onClickTextListener on this same adapter. This listener reads
        // the title from hotWordList by position instead of using the passed text.
        hotWordAdapter.setOnClickTextListener(new HotWordAdapter.OnClickTextListener() {
            @Override
            public void OnClickItem(int position, String data) {
                hiddenKeyboard();
                showSearchContent(hotWordList.get(position).getTitle());
            }
        });

        historyWordAdapter.setOnClickTextListener(new HistoryWordAdapter.OnClickTextListener() {
            @Override
            public void OnClickItem(int position, String data) {
                hiddenKeyboard();
                showSearchContent(historylist.get(position));
            }
        });
    }


    /**
     * Events arrive on the main thread, so the list and adapter are updated directly. The list is
     * cleared before reloading so entries are not doubled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHistory(EventRefreshHistory eventRefreshHistory){
        historylist.clear();
        historylist.addAll(HistoryUtils.getHistory());
        historyWordAdapter.notifyDataChanged();
        showHistoryView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        hiddenKeyboard();
        pop();
    }

    @OnClick(R.id.iv_search_clear)
    public void onViewClear() {
        // Nothing changes unless the user confirms. Confirming wipes the stored history, empties
        // the in-memory list and hides the history block.
        DoubleChoiseDialog doubleChoiseDialog = new DoubleChoiseDialog(getContext(),"提示","是否删除历史记录");
        doubleChoiseDialog.setOnClickDialogListner(new DoubleChoiseDialog.OnClickDialogListner() {
            @Override
            public void OnClickSure() {
                doubleChoiseDialog.dismiss();
                HistoryUtils.clearHistoryList();
                historylist.clear();
                llSearchHistory.setVisibility(View.GONE);
            }
        });
        doubleChoiseDialog.show();
    }

    private TextWatcher editTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Empty text hides the suggestion list. Any other text, down to each single keystroke,
            // sends a new suggestion request for the full current text.
            if(TextUtils.isEmpty(etSearchContent.getText().toString())){
                rvSearchRelative.setVisibility(View.GONE);
            }else {
                rvSearchRelative.setVisibility(View.VISIBLE);
                searchModel.quickLoadRelateWord(etSearchContent.getText().toString(),onRequestListener);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    private HotWordAdapter.OnClickTextListener onClickTextListener = new HotWordAdapter.OnClickTextListener() {
        @Override
        public void OnClickItem(int position, String data) {
            hiddenKeyboard();
            showSearchContent(data);
        }
    };

    private OnRequestListener<GsonRelativeWord> onRequestListener = new OnRequestListener<GsonRelativeWord>() {
        @Override
        public void onSuccess(GsonRelativeWord gsonRelativeWord) {
            // The list is cleared before refilling so it holds only the latest reply's words. With
            // several requests in flight, whichever reply arrives last is shown.
            relativeList.clear();
            if(gsonRelativeWord.getArray()!=null&&gsonRelativeWord.getArray().size()>0){
                relativeList.addAll(gsonRelativeWord.getArray());
            }
            relativeSearchWordAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String errorNo, String msg) {

        }
    };

    @Override
    public void onSuccess(GsonHotWord data) {
        // The reply is appended rather than replacing the list; a null reply or null array leaves
        // the hot words unchanged.
        if(data!=null&&data.getArray()!=null){
            hotWordList.addAll(data.getArray());
            hotWordAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onError(String errorNo, String msg) {
        Logger.d("error:"+msg);
    }


    private void hiddenKeyboard() {
        // Each step on the way to the focused view's window token may be null. All of them are
        // checked, and the call is skipped if any is missing.
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getWindow() != null && getActivity().getWindow().getCurrentFocus() != null && getActivity().getWindow().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void showKeyboard(){
        // Focus is requested before the activity check, so the box gains focus even when the
        // keyboard cannot be shown. SHOW_FORCED asks the input method to show it explicitly.
        etSearchContent.requestFocus();
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(etSearchContent, InputMethodManager.SHOW_FORCED);
    }
}
