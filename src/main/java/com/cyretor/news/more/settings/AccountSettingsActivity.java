/*
 * Shows one of three settings lists in a single RecyclerView, chosen by the int extra passed to
 * start: the account page (0), the logged-in more-settings page (1) or the logged-out
 * more-settings page (2). Pages 0 and 1 ask AccountSettingViewModel for the user's settings and
 * turn the result into rows with convert. Page 2 builds its rows from MatchParamConst through
 * localSettings. EventBus events from other screens feed back in: third-party login and unbind
 * requests go to the view model, and bind, unbind and notification results rewrite single rows,
 * which are found by their int tag. When the activity stops on either more-settings page, it
 * writes the red and yellow card switches back to MatchParamConst.
 */
package com.cyretor.news.more.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.net.gson.MGson;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.bean.SMSCodeEntity;
import com.cyretor.news.bean.UpdUserSetBean;
import com.cyretor.news.bean.UserSetBean;
import com.cyretor.news.event.BindMobileSuccessEvent;
import com.cyretor.news.event.MatchNotifySettingsEvent;
import com.cyretor.news.event.ThirdLoginEvent;
import com.cyretor.news.event.UnbindAccountEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.user.login.LoginTypeActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSettingsActivity extends BaseActivity {

    /**
     * Mode values for EXTRA_INT_SETTINGS_TYPE; init switches on the same numbers 0, 1 and 2.
     */
    public static final int MORE_LOGIN_TYPE = 1;
    public static final int MORE_UNLOGIN_TYPE = 2;
    public static final String EXTRA_INT_SETTINGS_TYPE = "extra_int_settings_type";
    public static final int ACCOUNT_TYPE = 0;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Page mode read from the intent in init; it defaults to 0, the account page, when the extra
     * is absent. convert and saveRedYellowCardAndNotify also branch on it.
     */
    int mType;
    AccountSettingsAdapter mAccountSettingsAdapter;
    /**
     * The list currently handed to the adapter. Row updates change its entries in place and then
     * notify the adapter by index, so they depend on this being the same list the adapter shows.
     */
    List<AccountSettingsBean> mAccountSettingBeans;

    AccountSettingViewModel mAccountSettingViewModel;
    /**
     * Built when the activity is created, so it posts to the main thread; onDestroy clears its
     * pending dialog runnables.
     */
    Handler mHandler = new Handler();
    /**
     * Phone number stored by the "phone" unbind event and read later by the SMS-code observer, so
     * it must be set before the code request is sent.
     */
    String mPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void setViews() {
    }

    /**
     * Launch helper; type should be one of ACCOUNT_TYPE, MORE_LOGIN_TYPE or MORE_UNLOGIN_TYPE.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, AccountSettingsActivity.class);
        intent.putExtra(EXTRA_INT_SETTINGS_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registered before any rows exist; the row handlers check for a null list.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(EXTRA_INT_SETTINGS_TYPE, 0);
        }

        switch (mType) {
            case 0://账户设置页
                ToolbarUtility.initBackTitle(mActivity, "账户设置");
                rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
                mAccountSettingsAdapter = new AccountSettingsAdapter(mActivity, false);
                rvContent.setAdapter(mAccountSettingsAdapter);
                initViewModel();
                break;
            case 1:  //登录后的更多设置页
                ToolbarUtility.initBackTitle(mActivity, "更多设置");
                rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
                mAccountSettingsAdapter = new AccountSettingsAdapter(mActivity, false);
                rvContent.setAdapter(mAccountSettingsAdapter);
                initViewModel();
                break;
            case 2://未登录的更多设置页
                ToolbarUtility.initBackTitle(mActivity, "更多设置");
                rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
                // Only the logged-out page passes true to the adapter, and only this page skips
                // the view model.
                mAccountSettingsAdapter = new AccountSettingsAdapter(mActivity, true);
                rvContent.setAdapter(mAccountSettingsAdapter);
                // Reads the stored card switches synchronously; any exception is printed and
                // leaves the list empty.
                try {
                    mAccountSettingBeans = localSettings();
                    mAccountSettingsAdapter.setDataList(mAccountSettingBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that its third-party authorization flow started from
        // this screen receives them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The observers are attached first and userSet is called last, so the loaded settings reach
     * the UserSetBean observer, which rebuilds the whole list.
     */
    private void initViewModel() {
        mAccountSettingViewModel = ViewModelProviders.of(this).get(AccountSettingViewModel.class);

        mAccountSettingViewModel.getShowProgressMutableLiveData().observe(this, showProgress -> {
            if (showProgress) {
                showLoading();
            } else dismissLoading();
        });

        mAccountSettingViewModel.getUserSetBeanMutableLiveData().observe(this, new Observer<UserSetBean>() {
            @Override
            public void onChanged(UserSetBean userSetBean) {
                mAccountSettingBeans = convert(userSetBean);
                mAccountSettingsAdapter.setDataList(mAccountSettingBeans);
            }
        });

        mAccountSettingViewModel.getUpdUserSetBeanMutableLiveData().observe(this, new Observer<UpdUserSetBean>() {
            @Override
            public void onChanged(UpdUserSetBean updUserSetBean) {
            }
        });
        mAccountSettingViewModel.getSmsCodeMutableLiveData().observe(this, new Observer<SMSCodeEntity>() {
            @Override
            public void onChanged(SMSCodeEntity smsCodeEntity) {
                // Reached after getSmsCode from the "phone" unbind event succeeds; opens the
                // unbind code screen with the number saved in mPhone.
                LoginTypeActivity.startUnBindCode(mActivity, mPhone);
            }
        });
        mAccountSettingViewModel.getUnBindThirdMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // The message carries a platform marker: with "wechat" the row with tag 1 is
                // chosen, with "qq" tag 2, and the marker is removed before the text goes into the
                // dialog. With neither marker the tag stays -1, which no row built here uses, so
                // only the dialog appears.
                if (message != null) {
                    int tag = -1;
                    if (message.contains("wechat")) {
                        tag = 1;
                        message = message.replace("wechat", "");
                    } else if (message.contains("qq")) {
                        tag = 2;
                        message = message.replace("qq", "");
                    }
                    thirdBindNotifyDataChanged(tag, "未绑定");
                }

                new CommonDialog(mActivity)
                        .setSimply(true)
                        .setContent(message)
                        .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                            @Override
                            public void onClickSubmit(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        mAccountSettingViewModel.getBindThirdErrorMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                new CommonDialog(mActivity)
                        .setSimply(true)
                        .setContent(message)
                        .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                            @Override
                            public void onClickSubmit(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        mAccountSettingViewModel.getBindThirdSuccessMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Same marker parsing as the unbind observer, but the leftover text becomes the
                // row's content. For example "wechatNick" updates row 1 to "Nick", while the
                // dialog shows the fixed success text.
                if (message != null) {
                    int tag = -1;
                    if (message.contains("wechat")) {
                        tag = 1;
                        message = message.replace("wechat", "");
                    } else if (message.contains("qq")) {
                        tag = 2;
                        message = message.replace("qq", "");
                    }
                    thirdBindNotifyDataChanged(tag, message);
                }
                new CommonDialog(mActivity)
                        .setSimply(true)
                        .setContent("绑定成功")
                        .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                            @Override
                            public void onClickSubmit(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        mAccountSettingViewModel.userSet(mActivity);

    }

    /**
     * Rows for the logged-out page: a header, the red (tag 10) and yellow (tag 11) card switches
     * from the values stored in MatchParamConst, and a divider. It has no notification rows.
     */
    public List<AccountSettingsBean> localSettings() {
        List<AccountSettingsBean> list = new ArrayList<>();
        list.add(new AccountSettingsBean.TipType("足球视图开关"));
        list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(10, "显示红牌", MatchParamConst.getInstance().isShowRedCard()));
        list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(11, "显示黄牌", MatchParamConst.getInstance().isShowYellowCard()));
        list.add(new AccountSettingsBean.UnderLineType());


        return list;
    }

    /**
     * Turns the server settings into rows. Tags 0 to 2 (phone, WeChat, QQ, or the not-bound text
     * when empty) and 9 appear only on the account page. Tags 10 and 11 appear only on the
     * logged-in more page, switched on when the field equals 1. Both pages get tag 3 and the app
     * notice rows 6 to 8. Returns an empty list for null.
     */
    public List<AccountSettingsBean> convert(UserSetBean userSetBean) {
        List<AccountSettingsBean> list = new ArrayList<>();
        if (userSetBean == null) return list;
        if (mType == ACCOUNT_TYPE) {
            list.add(AccountSettingsBean.ContentType.genTextStyleContentType(0, "手机号", TextUtils.isEmpty(userSetBean.getMobile()) ? "未绑定" : userSetBean.getMobile()));
            list.add(AccountSettingsBean.ContentType.genTextStyleContentType(1, "微信", TextUtils.isEmpty(userSetBean.getWechat()) ? "未绑定" : userSetBean.getWechat()));
            list.add(AccountSettingsBean.ContentType.genTextStyleContentType(2, "QQ号", TextUtils.isEmpty(userSetBean.getQq()) ? "未绑定" : userSetBean.getQq()));
            list.add(new AccountSettingsBean.UnderLineType());
        } else {
            list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(10, "显示红牌", userSetBean.getRed_card() == 1));
            list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(11, "显示黄牌", userSetBean.getYellow_card() == 1));
            list.add(new AccountSettingsBean.UnderLineType());

        }
        AccountSettingsBean.ContentType contentTypeFb = AccountSettingsBean.ContentType.genTextStyleContentType(3, "足球通知范围", UserSetBean.getNotifyTypeTitle(userSetBean.getFb_notice()));
        if (userSetBean.getFb_notice_list() != null) {
            // The full football notification choice is kept as JSON in the row's extra, next to
            // the title text shown.
            contentTypeFb.setExtra(MGson.newGson().toJson(userSetBean.getFb_notice_list()));
        }
        list.add(contentTypeFb);

        list.add(new AccountSettingsBean.UnderLineType());
        // Any non-zero app_notice counts as on. Rows 7 and 8 also take this value as their fourth
        // argument, so their state follows row 6.
        boolean appNotice = userSetBean.getApp_notice() != 0;
        list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(6, "APP应用内弹出通知", appNotice ? true : false));
        list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(7, "开启提示音", userSetBean.getApp_voice() != 0, appNotice));
        list.add(AccountSettingsBean.ContentType.genSwitchStyleContentType(8, "开启震动", userSetBean.getApp_shock() != 0 ? true : false, appNotice));
        if (mType == ACCOUNT_TYPE) {
            list.add(new AccountSettingsBean.UnderLineType());
            list.add(AccountSettingsBean.ContentType.genTextStyleContentType(9, "注销账户", ""));
        }

        return list;
    }


    //是否开启了通知权限
    boolean mNotificationsEnabled;

    @Override
    protected void onStart() {
        super.onStart();
        checkNotifySetting();
    }

    /**
     * Runs on every onStart, so the stored flag reflects the system permission again after the
     * user comes back from another screen.
     */
    private void checkNotifySetting() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        mNotificationsEnabled = manager.areNotificationsEnabled();
    }


    /**
     * Sets the content of the first row whose tag equals type and stops. Tags used by callers are
     * 0 phone, 1 WeChat and 2 QQ. A tag with no matching row, or a null list, changes nothing.
     */
    private void thirdBindNotifyDataChanged(int type, String content) {
        if (mAccountSettingBeans != null) {
            for (AccountSettingsBean accountSettingsBean : mAccountSettingBeans) {
                if (accountSettingsBean instanceof AccountSettingsBean.ContentType) {
                    AccountSettingsBean.ContentType contentType = (AccountSettingsBean.ContentType) accountSettingsBean;
                    if (contentType.getTag() == type) {
                        contentType.setContent(content);
                        // The adapter is only notified when its item count equals the list size,
                        // so the index refers to the same row the adapter shows.
                        if (mAccountSettingBeans.indexOf(accountSettingsBean) != -1 && mAccountSettingsAdapter.getItemCount() == mAccountSettingBeans.size()) {
                            mAccountSettingsAdapter.notifyItemChanged(mAccountSettingBeans.indexOf(accountSettingsBean));
                        }
                        return;
                    }
                }
            }
        }
    }

    //离开界面时，保存红黄牌设置
    @Override
    protected void onStop() {
        super.onStop();
        // Saves the switches each time the page stops, not only when it is destroyed.
        saveRedYellowCardAndNotify();
    }

    /**
     * Reads the switch state of rows 10 (red card) and 11 (yellow card). A row that is absent
     * counts as false. Nothing is saved while the list is still null or on the account page.
     */
    private void saveRedYellowCardAndNotify() {
        // A logged-out page that failed in localSettings still has a non-null list, and it then
        // saves false for both switches because no rows are found.
        if (mAccountSettingBeans != null && mType != ACCOUNT_TYPE) {
            boolean redCard = false, yellowCard = false;
            for (AccountSettingsBean accountSettingsBean : mAccountSettingBeans) {
                if (accountSettingsBean instanceof AccountSettingsBean.ContentType) {
                    AccountSettingsBean.ContentType contentType = (AccountSettingsBean.ContentType) accountSettingsBean;
                    if (contentType.getTag() == 10) {
                        redCard = contentType.isOpen();
                    }
                    if (contentType.getTag() == 11) {
                        yellowCard = contentType.isOpen();
                    }
                }
            }
            MatchParamConst.getInstance().setShowRedYellowCardAndNotify(redCard, yellowCard);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Pending delayed dialogs are removed so they don't run after the activity is destroyed;
        // the UMShareAPI instance is released last.
        UMShareAPI.get(this).release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdLoginEvent(ThirdLoginEvent event) {
        //绑定第三方
        mAccountSettingViewModel.bindThird(mActivity, event.type, event.open_id, event.access_token);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindMobileSuccessEvent(BindMobileSuccessEvent event) {
        //绑定手机号码成功
        String value = "";
        // Only an 11-character value is masked: "13812345678" keeps the first three and last two
        // characters and gives "138*******78". Any other length, or null, sets row 0 to an empty
        // string.
        if (event.getValue() != null && event.getValue().length() == 11){
            String prefix = event.getValue().substring(0,3);
            String suffix = event.getValue().substring(9,11);
            value = prefix+"*******"+suffix;
        }

        thirdBindNotifyDataChanged(0, value);
        // The result dialog appears 50 ms after the row update, on the main-thread handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new CommonDialog(mActivity)
                        .setSimply(true)
                        .setContent(event.getMsg())
                        .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                            @Override
                            public void onClickSubmit(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }, 50);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbindAccountEvent(UnbindAccountEvent event) {
        //标识 wechat qq手机号码
        if ("wechat".equals(event.getType()) || "qq".equals(event.getType())) {
            // For WeChat and QQ the view model performs the unbind; the row and the dialog are
            // updated by the unBindThird observer.
            mAccountSettingViewModel.unbindThird(mActivity, event.getType());
        } else if ("phone_unbind_success".equals(event.getType())) {
            // The phone unbind finished elsewhere, so row 0 is reset here and the confirmation
            // shows 50 ms later.
            thirdBindNotifyDataChanged(0, "未绑定");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new CommonDialog(mActivity)
                            .setSimply(true)
                            .setContent("手机号解绑成功")
                            .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                                @Override
                                public void onClickSubmit(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }, 50);

        } else if ("phone".equals(event.getType())) {
            //获取验证码
            UserEntity entity = UserHelper.getInstance().getUserEntity();
            if (entity != null) {
                mPhone = event.getPhone();
                mAccountSettingViewModel.getSmsCode(mActivity, entity.mobile, 3);
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchNotifySettingsEvent(MatchNotifySettingsEvent event) {
        //更新比赛推送的选择显示
        if (event.getKey() != null) {
            // Maps the event key to a row tag: fb_notice_list gives 3 and bb_notice_list gives 4.
            // Other keys keep the initial value 0.
            int tag = 0;
            switch (event.getKey()) {
                case "fb_notice_list":
                    tag = 3;
                    break;
                case "bb_notice_list":
                    tag = 4;
                    break;
            }
            if (mAccountSettingBeans != null) {
                for (AccountSettingsBean accountSettingsBean : mAccountSettingBeans) {
                    if (accountSettingsBean instanceof AccountSettingsBean.ContentType) {
                        AccountSettingsBean.ContentType contentType = (AccountSettingsBean.ContentType) accountSettingsBean;
                        if (contentType.getTag() == tag) {
                            // Both the stored choice (extra) and the shown title are replaced, so
                            // the value saved in the row matches the text on screen.
                            accountSettingsBean.setExtra(event.getExtra());
                            contentType.setContent(UserSetBean.getNotifyTypeTitle(event.getNoticeCount()));
                            int index = mAccountSettingBeans.indexOf(accountSettingsBean);
                            // Here the index is only checked against the adapter's item count, not
                            // against the list size as in thirdBindNotifyDataChanged.
                            if (index >= 0 && index < mAccountSettingsAdapter.getItemCount()) {
                                mAccountSettingsAdapter.notifyItemChanged(index);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
