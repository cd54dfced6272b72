/*
 * Switches one screen between two states, the recent-search tags in ll_body and the results in
 * layoutContent. startSearch puts the keyword at the front of mHistory, saves the list as JSON and
 * asks for page 1. search fetches one page for mKeyword; on success it replaces or extends the
 * adapter's list and records the page in mPage. Pull-to-refresh reloads page 1 and load-more asks
 * for the next page, both for the last keyword searched. Emptying the box or clearing the history
 * brings the tags back.
 */
package com.cyretor.news.main.community.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.common.base.ui.BaseActivity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.PreferenceConst;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ScreenUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.community.adapters.UpdatesAdapter;
import com.cyretor.news.main.community.beans.SquareListsEntity;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.ui.view.EmptyView;
import com.cyretor.news.ui.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索动态: a search box, the recent searches while nothing is searched, and the matching posts
 * page by page. Recent searches are kept in the preference SP_SEARCH, newest first.
 */
public class SearchPostActivity extends BaseActivity {

    /**
     * When an eleventh keyword is searched, the oldest one is dropped.
     */
    private static final int HISTORY_MAX = 10;

    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.image_clear)
    ImageView imageClear;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;
    @BindView(R.id.fl_body)
    FlowLayout fl_body;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;

    private CommunityBusiness mBusiness;
    private UpdatesAdapter mAdapter;
    private SmartRefreshLayout srlSearch;
    /**
     * init makes sure this is never null, so the other methods use it without checks.
     */
    private List<String> mHistory;
    private String mKeyword;
    /**
     * The last page that loaded; it only advances when a request succeeds.
     */
    private int mPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchPostActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_post;
    }

    @Override
    protected void init() {
        mBusiness = new CommunityBusiness();
        String json = PreferenceUtil.getString(this, PreferenceConst.SP_SEARCH, "");
        // An empty preference leaves mHistory null, which the check below turns into an empty
        // list.
        mHistory = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Also covers stored JSON that Gson reads as null.
        if (mHistory == null) {
            mHistory = new ArrayList<>();
        }
    }

    @Override
    protected void setViews() {
        // These two views are looked up here instead of being bound as fields.
        srlSearch = findViewById(R.id.srl_search);
        RecyclerView rvSearch = findViewById(R.id.rv_search);
        mAdapter = new UpdatesAdapter(this);
        mAdapter.setEmptyView(new EmptyView(this, "没有找到相关动态"));
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(mAdapter);
        // A refresh always reloads the first page of the current keyword.
        srlSearch.setOnRefreshListener(refreshLayout -> search(1));
        // mPage changes only on success, so a failed load-more asks for the same page again next
        // time.
        srlSearch.setOnLoadMoreListener(refreshLayout -> search(mPage + 1));

        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                imageClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // An emptied box goes back to the recent searches.
                if (s.length() == 0) {
                    showHistory();
                }
            }
        });
        editSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or an Enter key; event is null for a plain
            // editor action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                startSearch(editSearchContent.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Starts hidden because the box starts empty.
        imageClear.setVisibility(View.GONE);
        showHistory();
    }

    @OnClick({R.id.image_clear, R.id.txt_cancel, R.id.txt_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_clear:
                // Emptying the box also fires the text watcher, which shows the recent searches
                // again.
                editSearchContent.setText("");
                break;
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_search:
                startSearch(editSearchContent.getText().toString().trim());
                break;
        }
    }

    /**
     * Clears the recent searches.
     */
    @OnClick(R.id.iv_delete)
    public void click(View view) {
        // The cleared list is saved, so it stays empty after a restart.
        mHistory.clear();
        saveHistory();
        showHistory();
    }

    private void showHistory() {
        // Hides the results while the tags are shown.
        layoutContent.setVisibility(View.GONE);
        // With no history, the whole recent-search section is hidden.
        ll_body.setVisibility(mHistory.isEmpty() ? View.GONE : View.VISIBLE);
        fl_body.removeAllViews();
        // With a base of 6 dp, each tag gets 12 dp of horizontal padding, 6 dp of vertical
        // padding, and a 12 dp margin to the right and below.
        int padding = ScreenUtil.dip2px(6);
        for (String keyword : mHistory) {
            TextView tag = new TextView(this);
            tag.setText(keyword);
            tag.setTextColor(getResources().getColor(R.color.common_tip_black));
            tag.setBackgroundColor(getResources().getColor(R.color.common_gray_bg));
            tag.setPadding(padding * 2, padding, padding * 2, padding);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, padding * 2, padding * 2);
            // A tapped tag fills the box, puts the cursor at the end, and searches that keyword.
            tag.setOnClickListener(v -> {
                editSearchContent.setText(keyword);
                editSearchContent.setSelection(keyword.length());
                startSearch(keyword);
            });
            fl_body.addView(tag, params);
        }
    }

    private void startSearch(String keyword) {
        // An empty or blank keyword is refused before it touches the history.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        // Removing the keyword before adding it moves a repeat to the front instead of listing it
        // twice. For example, [a, b, c] becomes [b, a, c] when b is searched.
        mHistory.remove(keyword);
        mHistory.add(0, keyword);
        // Trims from the end, where the oldest keywords are.
        while (mHistory.size() > HISTORY_MAX) {
            mHistory.remove(mHistory.size() - 1);
        }
        saveHistory();
        UpdateDetailActivity.hideKeyboard(editSearchContent);
        mKeyword = keyword;
        ll_body.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        // The old results are cleared first so they do not show while page 1 of the new keyword
        // loads.
        mAdapter.getDataHolder().setList(null);
        search(1);
    }

    private void saveHistory() {
        PreferenceUtil.putString(this, PreferenceConst.SP_SEARCH, new Gson().toJson(mHistory));
    }

    private void search(int page) {
        // The keyword the request was made for, compared with mKeyword when the answer arrives.
        final String keyword = mKeyword;
        mBusiness.searchPost(keyword, page, new BaseSubscriber<BaseResponse<SquareListsEntity>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Both are finished because the request may have come from a refresh or a
                // load-more.
                srlSearch.finishRefresh();
                srlSearch.finishLoadMore();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<SquareListsEntity> response, boolean fromCache) {
                srlSearch.finishRefresh();
                srlSearch.finishLoadMore();
                // An answer to an earlier keyword is dropped.
                if (!keyword.equals(mKeyword)) {
                    return;
                }
                SquareListsEntity entity = response.getData(SquareListsEntity.class);
                // When the response has no entity, the list passed on is null.
                List<SquareListsEntity.PostListBean> list = entity == null ? null : entity.getPost_list();
                mPage = page;
                // Page 1 replaces the list and any later page is appended.
                if (page == 1) {
                    mAdapter.getDataHolder().setList(list);
                } else {
                    mAdapter.getDataHolder().addAll(list);
                }
                // Load-more stays on while pages remain. For example, page 2 of 3 keeps it on, and
                // a missing entity turns it off.
                srlSearch.setEnableLoadMore(entity != null && page < entity.getLast_page());
            }
        });
    }
}
