/*
 * Drives the Me tab through its lifecycle: onCreate registers with EventBus and RxBus, setViews
 * builds the grid and list adapters and fills them from the cached menu, and each time the tab is
 * resumed or shown, refresh reloads the user header, the centre menu and the unread count. A
 * successful menu answer is written to the cache before it is shown, so the next start begins from
 * it. Login, logout, third-party login and balance events arriving on EventBus re-run parts of
 * that flow, and onDestroy drops both registrations.
 */
package com.cyretor.news.main.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseStatusBarFragment;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.event.MeThirdLoginEvent;
import com.cyretor.news.event.RedMoneyChangedEvent;
import com.cyretor.news.event.UserEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.main.community.event.NoticeEvent;
import com.cyretor.news.main.me.userLevel.CoinCenterActivity;
import com.cyretor.news.main.me.userLevel.CoinDetailActivity;
import com.cyretor.news.main.me.userLevel.LevelIndexActivity;
import com.cyretor.news.main.recommend.activity.PurchasedActivity;
import com.cyretor.news.main.recommend.activity.RechargeActivity;
import com.cyretor.news.main.recommend.activity.RecommendFollowActivity;
import com.cyretor.news.more.settings.AccountSettingsActivity;
import com.cyretor.news.more.settings.SettingsActivityI;
import com.cyretor.news.myMessage.MyMessageActivity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MenuDataEntity;
import com.cyretor.news.net.entity.MsgUnReadEntity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.ui.view.header.MeHeaderView;
import com.cyretor.news.user.feedback.FeedbackActivityI;
import com.cyretor.news.user.follow.FollowActivity;
import com.cyretor.news.user.home.HomeTeamActivity;
import com.cyretor.news.user.info.UserInfoActivity;
import com.cyretor.news.user.login.LoginTypeActivity;
import com.cyretor.news.user.message.MessageListActivity;
import com.cyretor.news.user.notice.NoticeListActivity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MenuUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

/**
 * The Me tab: the header (login or user, wallet, level, messages) over the two menus of the
 * centre menu, a grid of entries and a list below it. The menu JSON is cached in the pref
 * SP_CJ_CENTER_MENU_CACHE (ApiViewUtil reads its recharge flag there) and shown from the cache
 * until the server answers. Each row opens the screen its menu_code names.
 */
public class MeFragment extends BaseStatusBarFragment {

    /**
     * Public so other code reads the same pref; its value is the data JSON of the last successful
     * centre menu answer.
     */
    public static final String SP_CJ_CENTER_MENU_CACHE = "SP_CJ_CENTER_MENU_CACHE";

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.view_me_header)
    MeHeaderView viewMeHeader;
    @BindView(R.id.cv_nav_up)
    CardView cvNavUp;
    @BindView(R.id.rv_nav_up)
    RecyclerView rvNavUp;
    @BindView(R.id.rv_nav_down)
    RecyclerView rvNavDown;

    /**
     * Both lists use the same adapter class; only their layout managers differ, a four-column grid
     * above and a vertical list below.
     */
    MeNavUpAdapter mNavUpAdapter;
    MeNavUpAdapter mNavDownAdapter;
    /**
     * One instance serves every request this fragment makes.
     */
    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so events can arrive while the view is
        // gone; the handlers that touch views check viewMeHeader first.
        EventBus.getDefault().register(this);
        // A comment, like or message read elsewhere changes the unread count.
        RxBus.getDefault().register(MeFragment.class, new Consumer<NoticeEvent>() {
            @Override
            public void accept(NoticeEvent noticeEvent) throws Exception {
                loadUnread();
            }
        });
    }

    @Override
    public View statusBarView() {
        return commonIndexActivityViewStatusBar;
    }

    @Override
    protected void setViews() {
        super.setViews();
        mNavUpAdapter = new MeNavUpAdapter(mActivity);
        mNavUpAdapter.setNeedEmpty(false);
        rvNavUp.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvNavUp.setNestedScrollingEnabled(false);
        rvNavUp.setAdapter(mNavUpAdapter);
        mNavDownAdapter = new MeNavUpAdapter(mActivity);
        mNavDownAdapter.setNeedEmpty(false);
        rvNavDown.setLayoutManager(new LinearLayoutManager(mActivity));
        rvNavDown.setNestedScrollingEnabled(false);
        rvNavDown.setAdapter(mNavDownAdapter);
        // The cached menu is shown before any request runs; with no cache, or a cache that fails
        // to parse, readCache gives null and the lists stay empty until the server answers.
        showMenu(readCache());
    }

    @Override
    protected void setListeners() {
        // One listener serves both adapters, so a row opens the same way wherever it sits.
        BaseAdapter.BaseOnItemClickListener<MenuDataEntity> listener = new BaseAdapter.BaseOnItemClickListener<MenuDataEntity>() {
            @Override
            public void onItemClick(View view, int position, MenuDataEntity bean) {
                openMenu(bean);
            }
        };
        mNavUpAdapter.setOnItemClickListener(listener);
        mNavDownAdapter.setOnItemClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With show and hide tab switching a hidden fragment still resumes, so loading waits until
        // onHiddenChanged reports it visible.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * The user from the session, then the centre menu and the unread count from the server.
     */
    private void refresh() {
        // Events can call this before the view is bound or after it is torn down; a null header
        // means there is nothing to update.
        if (viewMeHeader == null) {
            return;
        }
        viewMeHeader.setUser(UserHelper.getInstance().getUserEntity());
        // Shows the recharge state from the cached flag now; loadCenterMenu calls this again once
        // a new answer has been cached.
        viewMeHeader.refreshRecharge();
        loadCenterMenu();
        loadUnread();
    }

    private CenterMenuEntity readCache() {
        String json = PreferenceUtil.getString(NewsApplication.getContext(), SP_CJ_CENTER_MENU_CACHE);
        if (!TextUtils.isEmpty(json)) {
            try {
                return MGson.newGson().fromJson(json, CenterMenuEntity.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void loadCenterMenu() {
        mRequestBusiness.centerMenu(new BaseSubscriber<BaseResponse<CenterMenuEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
            }

            @Override
            public void onSuccess(BaseResponse<CenterMenuEntity> response, boolean fromCache) {
                CenterMenuEntity entity = response.getData(CenterMenuEntity.class);
                // A null entity leaves both the cache and the screen as they were.
                if (entity == null) {
                    return;
                }
                // The raw JSON is kept, so ApiViewUtil.isShowRecharge reads menus.red_status.
                PreferenceUtil.putString(NewsApplication.getContext(), SP_CJ_CENTER_MENU_CACHE, response.getDataJson());
                // The cache is written before this check, so an answer that arrives after the view
                // is gone still updates it.
                if (viewMeHeader == null) {
                    return;
                }
                showMenu(entity);
                // Runs after the cache write, so it reads the new recharge flag.
                viewMeHeader.refreshRecharge();
            }
        });
    }

    /**
     * Shows the entity's two menus, and the user's balance and level (none when it carries none).
     */
    private void showMenu(CenterMenuEntity entity) {
        if (entity == null) {
            return;
        }
        // Without menus the adapters keep their current lists; the header is still updated below.
        if (entity.getMenus() != null) {
            mNavUpAdapter.setDataList(entity.getMenus().getUp_list());
            mNavDownAdapter.setDataList(entity.getMenus().getDown_list());
        }
        if (entity.getUser_info() != null) {
            viewMeHeader.setUserInfo(entity.getUser_info().getRed_money(), entity.getUser_info().getLevel());
        } else {
            // Clears a balance and level shown from an earlier answer, e.g. one cached while a
            // user was logged in.
            viewMeHeader.setUserInfo(null, 0);
        }
    }

    /**
     * Opens what the row names; a row that needs a login opens the login screen instead while
     * nobody is logged in. Names this tab does not know go to MenuUtil, which knows the main tabs.
     */
    private void openMenu(MenuDataEntity menu) {
        Activity activity = mActivity;
        // A row without a code, or a detached fragment, does nothing.
        if (activity == null || menu == null || menu.getMenu_code() == null) {
            return;
        }
        // Example: a row with need_login 1 tapped while the token is empty opens the login screen
        // and never reaches the switch; with need_login 0 it opens directly.
        if (menu.getNeed_login() == 1 && TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(activity);
            return;
        }
        switch (menu.getMenu_code()) {
            case "web":
                ActivityUtil.gotoWebActivity(activity, menu.getMenu_url(), menu.getMenu_name(), false);
                break;
            case "follow":
                activity.startActivity(new Intent(activity, FollowActivity.class));
                break;
            case "home_team":
                activity.startActivity(new Intent(activity, HomeTeamActivity.class));
                break;
            case "purchased":
                PurchasedActivity.start(activity);
                break;
            case "recommend_follow":
                RecommendFollowActivity.start(activity);
                break;
            case "coin_center":
                CoinCenterActivity.start(activity);
                break;
            case "coin_detail":
                CoinDetailActivity.start(activity);
                break;
            case "recharge":
                RechargeActivity.start(activity);
                break;
            case "level":
                LevelIndexActivity.start(activity);
                break;
            case "my_message":
                MyMessageActivity.start(activity);
                break;
            case "message":
                activity.startActivity(new Intent(activity, MessageListActivity.class));
                break;
            case "notice":
                activity.startActivity(new Intent(activity, NoticeListActivity.class));
                break;
            case "feedback":
                activity.startActivity(new Intent(activity, FeedbackActivityI.class));
                break;
            case "settings":
                activity.startActivity(new Intent(activity, SettingsActivityI.class));
                break;
            case "account_settings":
                AccountSettingsActivity.start(activity, AccountSettingsActivity.ACCOUNT_TYPE);
                break;
            case "user_info":
                UserInfoActivity.start(activity);
                break;
            default:
                // Unknown codes are handed on with the row's need_login value turned into a
                // boolean, so MenuUtil receives the login requirement too.
                MenuUtil.toNative(activity, menu.getMenu_code(), "0", menu.getNeed_login() == 1);
                break;
        }
    }

    private void loadUnread() {
        // No token means no request, so the header keeps the count it shows.
        if (TextUtils.isEmpty(SystemValue.token)) {
            return;
        }
        ApiService.wrap(NewsApplication.getServiceInterface().msgUnRead(), MsgUnReadEntity.class)
                .subscribe(new ApiBaseSubscribe<ApiBaseResponse<MsgUnReadEntity>>() {
                    @Override
                    protected void onSuccess(ApiBaseResponse<MsgUnReadEntity> response, boolean hasErr) {
                        MsgUnReadEntity entity = response.getEntity();
                        // The answer can land after the view is gone, and a null entity carries no
                        // count.
                        if (viewMeHeader != null && entity != null) {
                            viewMeHeader.setUnread(entity.getAll_un_read());
                        }
                    }

                    // The last count stays on an error.
                    @Override
                    protected void onError(ApiServiceException e) {
                    }
                });
    }

    /**
     * WeChat or QQ answered the header's login buttons: log in with it, as the login screen does;
     * an account that still needs a phone goes on to the bind screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeThirdLoginEvent(MeThirdLoginEvent event) {
        // mActivity is read once; null means the fragment is detached and the login is not
        // attempted.
        final Activity activity = mActivity;
        if (activity == null) {
            return;
        }
        mRequestBusiness.thridLogin(event.type, event.open_id, event.access_token, new BaseSubscriber<BaseResponse<UserEntity>>(activity) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response, boolean fromCache) {
                UserEntity entity = response.getData(UserEntity.class);
                // An answer without do_type gives no way to tell login from binding, so it is
                // ignored.
                if (entity == null || entity.do_type == null) {
                    return;
                }
                if (entity.do_type.equals("login")) {
                    // Login order: store the user, cache the raw JSON under USER_DATA_CACHE,
                    // record the login type, fetch full user info, then post LoginNotifyEvent,
                    // which this fragment also receives and answers with refresh, and a UserEvent
                    // to MainActivity.
                    UserHelper.getInstance().setUserEntity(entity, activity);
                    PreferenceUtil.putString(activity, "USER_DATA_CACHE", response.getDataJson());
                    if (viewMeHeader != null) {
                        // The login type comes from the header, so it is only saved while the view
                        // exists.
                        PreferenceUtil.putInteger(activity, "LOGIN_TYPE", viewMeHeader.getThirdLoginType());
                    }
                    UserHelper.getInstance().getUserInfo(activity);
                    EventBus.getDefault().post(new LoginNotifyEvent());
                    RxBus.getDefault().post(MainActivity.class, new UserEvent(0));
                } else if (entity.do_type.equals("wechat") || entity.do_type.equals("qq")) {
                    // Any do_type other than login, wechat or qq is ignored.
                    LoginTypeActivity.startBindPhone(activity, entity.open_id, entity.do_type);
                }
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // The failure is shown as a toast and nothing else changes.
                ToastUtil.showToast(e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginNotifyEvent(LoginNotifyEvent event) {
        // A hidden tab skips the reload; onHiddenChanged runs refresh when it is shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutNotifyEvent(LogoutNotifyEvent event) {
        if (viewMeHeader != null) {
            // Only the header user is cleared here; the menus and balance stay until the next
            // refresh.
            viewMeHeader.setUser(null);
        }
    }

    /**
     * A plan was bought: the balance in the centre menu changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedMoneyChangedEvent(RedMoneyChangedEvent event) {
        // Runs even while the tab is hidden, so the cached menu and the balance in it are current
        // when the tab is shown.
        loadCenterMenu();
    }

    @Override
    public void onDestroy() {
        // Both registrations end here, matching onCreate; RxBus is released by the same
        // MeFragment.class key it was registered under.
        EventBus.getDefault().unregister(this);
        RxBus.getDefault().unregister(MeFragment.class);
        super.onDestroy();
    }
}
