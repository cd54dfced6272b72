/*
 * Shows a community user's profile and two paged post lists for the user id passed in the intent.
 * setViews builds one ListPage per tab and gives their root views to a ViewPager adapter linked to
 * the TabLayout. It then starts the header request and the first page of both lists at once. Each
 * ListPage keeps its own page number and routes every result through onLoaded or onFailed. When
 * the page belongs to the signed-in user, an unread-message view model drives the red dot and is
 * asked again on each resume.
 */
package com.cyretor.news.main.me.personalPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ehenjoom.redspot.RedSpot;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseActivity;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.constant.IntentExtra;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.community.adapters.UpdatesAdapter;
import com.cyretor.news.main.community.beans.SquareListsEntity;
import com.cyretor.news.myMessage.MyMessageActivity;
import com.cyretor.news.myMessage.viewmode.MyMessageViewModel;
import com.cyretor.news.net.business.PersonalPageBusiness;
import com.cyretor.news.net.entity.BBSUserTrendsEntity;
import com.cyretor.news.net.entity.BBSUserZanEntity;
import com.cyretor.news.net.entity.message.BBSUserInfoEntity;
import com.cyretor.news.ui.view.EmptyView;
import com.cyretor.news.ui.view.header.PersonalPageHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A community user's page: the profile header, then two lists, the user's posts (动态) and the
 * posts the user liked (赞过). On one's own page the message-centre button shows the unread dot.
 */
public class PersonalPageActivity extends BaseActivity {

    /**
     * Serves as the tab position, the index into mPages and the ListPage type. getPageTitle and
     * load test only against TRENDS, so any other value is treated as the liked list.
     */
    private static final int TRENDS = 0;
    private static final int ZAN = 1;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right_msg)
    ImageView ivRightMsg;
    @BindView(R.id.view_right_msg_unread)
    RedSpot viewRightMsgUnread;
    @BindView(R.id.rl_right_layout)
    RelativeLayout rlRightLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.scroll_container)
    LinearLayout scrollContainer;
    @BindView(R.id.view_header)
    PersonalPageHeaderView viewHeader;

    /**
     * Holds 0 when the intent has no USER_ID extra.
     */
    private int mUserId;
    /**
     * True only when a user is signed in and that user's user_id equals mUserId. It decides
     * whether the message button and the unread view model are set up.
     */
    private boolean mIsSelf;
    private PersonalPageBusiness mBusiness;
    /**
     * Stays null unless mIsSelf, and onResume relies on that null check.
     */
    private MyMessageViewModel mMessageViewModel;
    /**
     * The pager adapter returns these roots by position, so both entries must exist before
     * setAdapter.
     */
    private final ListPage[] mPages = new ListPage[2];

    @Override
    protected void getData() {
        mUserId = getIntent().getIntExtra(IntentExtra.USER_ID, 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal_page;
    }

    @Override
    protected void init() {
        mBusiness = new PersonalPageBusiness();
        // Reads mUserId, so getData must have run before this.
        mIsSelf = UserHelper.getInstance().getUserEntity() != null
                && UserHelper.getInstance().getUserEntity().user_id == mUserId;
    }

    @Override
    protected void setViews() {
        leftIcon.setImageResource(R.drawable.return_white);
        title.setVisibility(View.INVISIBLE);
        // The nickname shows in the toolbar once the header has scrolled away.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes from 0 toward negative values as the bar collapses. With a
                // scroll range of 300, an offset of -300 shows the title and -299 hides it.
                boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                title.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
            }
        });

        rlRightLayout.setVisibility(mIsSelf ? View.VISIBLE : View.GONE);
        // The dot stays hidden until an unread count arrives. For another user's page it stays
        // hidden, since the button is GONE.
        viewRightMsgUnread.setVisibility(View.GONE);
        if (mIsSelf) {
            mMessageViewModel = ViewModelProviders.of(this).get(MyMessageViewModel.class);
            // For example, all_un_read 3 shows the dot and 0 hides it.
            mMessageViewModel.getMsgUnReadEntity().observe(this, entity ->
                    viewRightMsgUnread.setVisibility(entity.getAll_un_read() > 0 ? View.VISIBLE : View.GONE));
        }

        // These tips appear in the empty view: "no posts published yet" and "no posts liked yet".
        mPages[TRENDS] = new ListPage(TRENDS, "还没有发布动态");
        mPages[ZAN] = new ListPage(ZAN, "还没有赞过动态");
        // Each page's view is built once and reused. destroyItem only detaches it, so its list
        // contents survive when the pager drops the page.
        vpContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the root view itself, so comparing identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The root was inflated without attaching, so it has no parent until this call.
                // Adding a view that already has a parent throws, which is why destroyItem must
                // remove it.
                container.addView(mPages[position].root);
                return mPages[position].root;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than TRENDS gets the liked-posts title.
                return position == TRENDS ? "动态" : "赞过";
            }
        });
        // Tab labels come from getPageTitle, so this must follow setAdapter.
        tlTab.setupWithViewPager(vpContent);

        // The three requests are independent and write to separate views, so their arrival order
        // does not matter.
        loadUserInfo();
        // Both lists load up front, not when their tab is first selected.
        mPages[TRENDS].load(1);
        mPages[ZAN].load(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null on another user's page, so no unread request is made there.
        if (mMessageViewModel != null) {
            mMessageViewModel.msgUnRead();
        }
    }

    private void loadUserInfo() {
        mBusiness.getBBSUserInfo(mUserId, new BaseSubscriber<BaseResponse<BBSUserInfoEntity>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // On failure the header and the toolbar title keep whatever they showed before.
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<BBSUserInfoEntity> response, boolean fromCache) {
                BBSUserInfoEntity entity = response.getData(BBSUserInfoEntity.class);
                if (entity != null) {
                    viewHeader.setData(entity);
                    // Filled here, but shown only once the offset listener sees the bar fully
                    // collapsed.
                    title.setText(entity.getUser_nickname());
                }
            }
        });
    }

    @OnClick({R.id.left_layout, R.id.rl_right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.rl_right_layout:
                MyMessageActivity.start(this);
                break;
        }
    }

    /**
     * One tab: a post list loaded page by page, pulled down to reload and up for the next page.
     */
    private class ListPage {
        /**
         * Selects which request load makes.
         */
        final int type;
        final View root;
        final SmartRefreshLayout srlList;
        final UpdatesAdapter adapter;
        /**
         * The last page that loaded successfully. Only onLoaded changes it, so after a failed load
         * the next load-more asks for the same page again.
         */
        int page = 1;

        ListPage(int type, String emptyTip) {
            this.type = type;
            // Inflating against vpContent gives the root layout params without attaching it; the
            // adapter attaches it later.
            root = LayoutInflater.from(PersonalPageActivity.this).inflate(R.layout.view_personal_page_list, vpContent, false);
            srlList = root.findViewById(R.id.srl_list);
            RecyclerView rvList = root.findViewById(R.id.rv_list);
            adapter = new UpdatesAdapter(PersonalPageActivity.this);
            adapter.setEmptyView(new EmptyView(PersonalPageActivity.this, emptyTip));
            rvList.setLayoutManager(new LinearLayoutManager(PersonalPageActivity.this));
            rvList.setAdapter(adapter);
            // Pull-down reloads page 1, which replaces the list. Pull-up asks for the page after
            // the last loaded one: after page 2 it requests 3.
            srlList.setOnRefreshListener(refreshLayout -> load(1));
            srlList.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        }

        /**
         * Both branches pass toPage on to onLoaded, so a result is applied to the page that was
         * requested, not to whatever page is current when it arrives.
         */
        void load(int toPage) {
            if (type == TRENDS) {
                mBusiness.getBBSUserTrends(mUserId, toPage, new BaseSubscriber<BaseResponse<BBSUserTrendsEntity>>(PersonalPageActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.RespondThrowable e) {
                        onFailed(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BBSUserTrendsEntity> response, boolean fromCache) {
                        BBSUserTrendsEntity entity = response.getData(BBSUserTrendsEntity.class);
                        // A null payload counts as the last page. lastPage equals toPage, which
                        // turns load-more off, and a null list is passed on; on page 1 that list
                        // replaces the current one.
                        if (entity == null) {
                            onLoaded(toPage, toPage, null);
                        } else {
                            // For example, toPage 2 with last_page 5 keeps load-more on.
                            onLoaded(toPage, entity.getLast_page(), entity.getPost_list());
                        }
                    }
                });
            } else {
                mBusiness.getBBSUserZan(mUserId, toPage, new BaseSubscriber<BaseResponse<BBSUserZanEntity>>(PersonalPageActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.RespondThrowable e) {
                        onFailed(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BBSUserZanEntity> response, boolean fromCache) {
                        BBSUserZanEntity entity = response.getData(BBSUserZanEntity.class);
                        // Same handling of a null payload as the posts branch.
                        if (entity == null) {
                            onLoaded(toPage, toPage, null);
                        } else {
                            onLoaded(toPage, entity.getLast_page(), entity.getPost_list());
                        }
                    }
                });
            }
        }

        /**
         * Page 1 replaces the list, later pages are appended; the last page ends loading more.
         */
        void onLoaded(int loadedPage, int lastPage, List<SquareListsEntity.PostListBean> list) {
            // Stops both spinners, because the call may come from either a refresh or a load-more.
            srlList.finishRefresh();
            srlList.finishLoadMore();
            // A refresh sets page back to 1 here.
            page = loadedPage;
            if (loadedPage == 1) {
                adapter.getDataHolder().setList(list);
            } else {
                adapter.getDataHolder().addAll(list);
            }
            // loadedPage 5 with lastPage 5 turns load-more off. A later refresh that loads page 1
            // with lastPage 5 turns it back on.
            srlList.setEnableLoadMore(loadedPage < lastPage);
        }

        void onFailed(ExceptionHandle.RespondThrowable e) {
            // Leaves page and the list unchanged so the user can retry.
            srlList.finishRefresh();
            srlList.finishLoadMore();
            ToastUtil.showToast(e);
        }
    }
}
