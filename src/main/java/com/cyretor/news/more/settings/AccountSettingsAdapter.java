/*
 * Renders a list of account settings rows (tip headers, underline separators and content rows) in
 * a RecyclerView and turns taps on content rows into actions. Those actions open bind flows,
 * confirm unbinds in dialogs that post an UnbindAccountEvent on EventBus, send switch changes to
 * the server through NewsRequestBusiness, and start the account cancellation request. bind picks
 * which section of the shared row layout is shown from the style type, then initContentType
 * dispatches on the right-side style to the text, switch or selectable setup. The adapter-level
 * mUnBindCounts set is shared by all holders and decides whether a bound account may be unbound.
 */
package com.cyretor.news.more.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.bean.UpdUserSetBean;
import com.cyretor.news.event.UnbindAccountEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.CancelAccountUserInfoEntity;
import com.cyretor.news.user.login.LoginTypeActivity;
import com.cyretor.news.util.ThirdLoginUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Items are AccountSettingsBean objects. mActivity, mDataList and getItemCount are inherited and
 * used directly by the inner holder.
 */
public class AccountSettingsAdapter extends BaseAdapter<AccountSettingsBean> {
    /**
     * When true, the tag 10 and 11 switches change only the local bean and send nothing to the
     * server.
     */
    private boolean mLocalSettings;
    /**
     * Positions of text rows whose content currently reads "未绑定". Positions are added or removed
     * only when a text row is bound, so the set reflects rows that have been bound at least once.
     * Every holder of this adapter shares it.
     */
    private Set<Integer> mUnBindCounts = new HashSet<>();

    public AccountSettingsAdapter(Activity activity) {
        super(activity);
        // The default constructor treats the settings as remote, so every switch tag with a server
        // key sends an update.
        mLocalSettings = false;
    }
    public AccountSettingsAdapter(Activity activity, boolean localSettings) {
        super(activity);
        mLocalSettings = localSettings;
    }

    /**
     * Every row inflates the same item_account_settings layout. Row variety comes from showing and
     * hiding sections inside it, not from separate layouts.
     */
    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_settings, parent, false);
        return new SettingsViewHolder(mActivity, view);
    }

    @Override
    public int getItemType(int position) {
        // With one constant view type, RecyclerView may reuse any holder for any row, so bind must
        // reset every section and listener that another row style could have changed.
        return 1000;
    }


    public class SettingsViewHolder extends BaseViewHolder<AccountSettingsBean> {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.fl_tip_type)
        FrameLayout flTipType;
        @BindView(R.id.fl_underline_type)
        FrameLayout flUnderlineType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_right_arrow)
        LinearLayout llRightArrow;
        @BindView(R.id.sw_on_off)
        Switch swOnOff;
        @BindView(R.id.rl_edit_type)
        RelativeLayout rlEditType;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.view_placeholder)
        View viewPlaceholder;

        /**
         * Created lazily on the first switch tap or cancellation request, then reused by later
         * calls from this holder.
         */
        private NewsRequestBusiness mNewsRequestBusiness;
        /**
         * A single subscriber is created once and reused for every switch update. Its callbacks
         * ignore both success and error, so a failed update leaves the bean and switch in their
         * toggled state.
         */
        private BaseSubscriber<BaseResponse<UpdUserSetBean>> mBaseSubscriber;


        public SettingsViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<AccountSettingsBean> list) {
            // Skips positions past the end of the list, and every position when the list is empty.
            // Example: with 3 items, position 3 is greater than 2 and returns.
            if (position > list.size() - 1) return;
            AccountSettingsBean bean = list.get(position);

            // Hidden rows get 0x0 layout params as well as GONE so they take no space. Visible
            // rows get match_parent/wrap_content back because a recycled view may still carry the
            // zero size.
            ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
            if(!bean.isVisible()) {
                layoutParams.width = 0;
                layoutParams.height = 0;
                llContent.setLayoutParams(layoutParams);
                llContent.setVisibility(View.GONE);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llContent.setLayoutParams(layoutParams);
                llContent.setVisibility(View.VISIBLE);
            }
            // Exactly one of the three sections is shown for the known style types. Any other
            // value leaves the visibility from the previous bind unchanged.
            switch (bean.getStyleType()) {
                case AccountSettingsBean.TIP_TYPE:
                    flTipType.setVisibility(View.VISIBLE);
                    flUnderlineType.setVisibility(View.GONE);
                    rlEditType.setVisibility(View.GONE);
                    break;
                case AccountSettingsBean.UNDERLINE_TYPE:
                    flTipType.setVisibility(View.GONE);
                    flUnderlineType.setVisibility(View.VISIBLE);
                    rlEditType.setVisibility(View.GONE);
                    break;
                case AccountSettingsBean.CONTENT_TYPE:
                    flTipType.setVisibility(View.GONE);
                    flUnderlineType.setVisibility(View.GONE);
                    rlEditType.setVisibility(View.VISIBLE);
                    break;
            }
            if (bean instanceof AccountSettingsBean.TipType) {
                tvTip.setText(((AccountSettingsBean.TipType) bean).getTip());
            }
            // The placeholder shows only under the last row, where position equals the item count
            // minus 1. Example: with 5 items, only position 4 shows it.
            viewPlaceholder.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            initContentType(position, bean);
        }

        /**
         * Beans that are not ContentType are ignored here. The switch and select icon take their
         * state from isOpen for every content row, even when hidden. Each branch hides the other
         * two right-side widgets and removes their listeners, so a recycled holder keeps no
         * listener from a row of another style. The text branch leaves rlEditType's listener alone
         * because initContentTextType replaces it.
         */
        private void initContentType(int position, final AccountSettingsBean bean) {
            if (bean instanceof AccountSettingsBean.ContentType) {
                final AccountSettingsBean.ContentType contentBean = (AccountSettingsBean.ContentType) bean;
                tvName.setText(contentBean.getTitle());
                tvContent.setText(contentBean.getContent());
                swOnOff.setChecked(contentBean.isOpen());
                ivSelect.setSelected(contentBean.isOpen());
                switch (contentBean.getStyleRightType()) {
                    case AccountSettingsBean.ContentType.STYLE_RIGHT_TYPE_TEXT:
                        swOnOff.setVisibility(View.GONE);
                        swOnOff.setOnClickListener(null);
                        ivSelect.setVisibility(View.GONE);
                        ivSelect.setOnClickListener(null);
                        initContentTextType(position, contentBean);
                        break;
                    case AccountSettingsBean.ContentType.STYLE_RIGHT_TYPE_SWITCH:
                        llRightArrow.setVisibility(View.GONE);
                        rlEditType.setOnClickListener(null);
                        ivSelect.setVisibility(View.GONE);
                        ivSelect.setOnClickListener(null);
                        initContentSwitchType(contentBean);
                        break;
                    case AccountSettingsBean.ContentType.STYLE_RIGHT_TYPE_SELECTABLE:
                        llRightArrow.setVisibility(View.GONE);
                        rlEditType.setOnClickListener(null);
                        swOnOff.setVisibility(View.GONE);
                        swOnOff.setOnClickListener(null);
                        initContentSelectableType(contentBean);
                        break;
                }
            }
        }

        /**
         * Records whether this row counts as unbound, then makes the whole edit area act on the
         * bean's tag. Tags 0–2 bind or unbind phone, WeChat and QQ. Tags 3 and 4 open match
         * notification settings. Tag 9 starts account cancellation. Any other tag does nothing.
         */
        private void initContentTextType(final int position, final AccountSettingsBean.ContentType contentBean) {
            //是否绑定
            if ("未绑定".equals(contentBean.getContent())) {
                // Set semantics keep a position from being counted twice when the same row is
                // bound repeatedly.
                mUnBindCounts.add(position);
            } else {
                mUnBindCounts.remove(position);
            }

            llRightArrow.setVisibility(View.VISIBLE);
            // The listener captures contentBean and reads its content at click time, not at bind
            // time.
            rlEditType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //解绑或绑定
                    switch (contentBean.getTag()) {
                        //手机号
                        case 0: {
                            if ("未绑定".equals(contentBean.getContent())) {
                                LoginTypeActivity.startSettingsBindPhone(mActivity);
                            } else {
                                // Unbinding is refused while exactly two text rows are unbound.
                                // Example: if the WeChat and QQ rows both read "未绑定", the set
                                // holds their two positions, so tapping the bound phone row shows
                                // the ban dialog instead of the confirm dialog.
                                if (mUnBindCounts.size() == 2) {
                                    showBanUnBindDialog();
                                } else {
                                    // The account string goes both into the confirm text and as
                                    // the account argument; only the phone case uses that argument
                                    // later.
                                    showSettingDialog(0, "是否确认要解绑手机号？\n" + contentBean.getContent(), contentBean.getContent());
                                }
                            }
                            break;
                        }
                        //微信
                        case 1: {
                            if ("未绑定".equals(contentBean.getContent())) {
                                ThirdLoginUtil.auth(mActivity, SHARE_MEDIA.WEIXIN);
                            } else {
                                if (mUnBindCounts.size() == 2) {
                                    showBanUnBindDialog();
                                } else {
                                    showSettingDialog(1, "是否确认要解绑微信号？\n" + contentBean.getContent(), contentBean.getContent());
                                }
                            }
                            break;
                        }
                        //QQ
                        case 2: {
                            if ("未绑定".equals(contentBean.getContent())) {
                                ThirdLoginUtil.auth(mActivity, SHARE_MEDIA.QQ);
                            } else {
                                if (mUnBindCounts.size() == 2) {
                                    showBanUnBindDialog();
                                } else {
                                    showSettingDialog(2, "是否确认要解绑QQ号？\n" + contentBean.getContent(), contentBean.getContent());
                                }
                            }
                            break;
                        }
                        //足球
                        case 3:
                            // Tags 3 and 4 differ only in the list key passed along with the
                            // bean's extra string.
                            MatchNotifySettingsActivity.start(mActivity, "fb_notice_list", contentBean.getExtra());
                            break;
                        //篮球
                        case 4:
                            MatchNotifySettingsActivity.start(mActivity, "bb_notice_list", contentBean.getExtra());
                            break;
                        case 9:
                            userCanleConfim();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        /**
         * Sends the cancellation application request. On success it opens CancelAccountActivity
         * with the response data parsed as CancelAccountUserInfoEntity; on failure it shows the
         * error as a toast. It opens no dialog or confirmation first.
         */
        private void userCanleConfim() {
            if (mNewsRequestBusiness == null) {
                mNewsRequestBusiness = new NewsRequestBusiness();
            }
            mNewsRequestBusiness.userCancelApply(new BaseSubscriber<BaseResponse<CancelAccountUserInfoEntity>>(mActivity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                    ToastUtil.showToast(respondThrowable);
                }

                @Override
                public void onSuccess(BaseResponse<CancelAccountUserInfoEntity> basedata, boolean hasData) {
                    // SettingsViewHolder.this is needed because mActivity would otherwise be
                    // looked up on the anonymous subscriber first.
                    CancelAccountActivity.start(SettingsViewHolder.this.mActivity, basedata.getData(CancelAccountUserInfoEntity.class));
                }
            });

        }

        /**
         * Shows the switch and handles taps. Each tap flips the bean's isOpen, syncs the switch,
         * and sends the new value as 1 or 0 under a server key chosen by tag: 6 app_notice, 7
         * app_voice, 8 app_shock, 10 red_card, 11 yellow_card. Other tags only flip the bean.
         */
        private void initContentSwitchType(AccountSettingsBean.ContentType contentBean) {
            final AccountSettingsBean.ContentType contentType = contentBean;
            swOnOff.setVisibility(View.VISIBLE);
            swOnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When offline, the switch is reset to the bean's stored state to undo the
                    // toggle the tap already made. The bean stays unchanged and nothing is sent.
                    if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                        ToastUtil.showToast("网络未连接");
                        swOnOff.setChecked(contentType.isOpen());
                        return;
                    }

                    if (mNewsRequestBusiness == null) {
                        mNewsRequestBusiness = new NewsRequestBusiness();
                    }
                    if (mBaseSubscriber == null) {
                        mBaseSubscriber = new BaseSubscriber<BaseResponse<UpdUserSetBean>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {

                            }

                            @Override
                            public void onSuccess(BaseResponse<UpdUserSetBean> response, boolean b) {

                            }
                        };
                    }
                    // The bean is flipped first and the switch forced to match, so widget and bean
                    // agree before the request. Nothing rolls the bean back if the request fails.
                    contentType.setOpen(!contentType.isOpen());
                    if (view instanceof Switch) {
                        ((Switch) view).setChecked(contentType.isOpen());
                    }
                    switch (contentType.getTag()) {
                        case 6:
                            mNewsRequestBusiness.updUserSet("app_notice", contentType.isOpen() ? 1 : 0, mBaseSubscriber);

                            //是否打开了消息通知
                            if(mDataList != null) {
                                // Tag 6 also shows or hides the two rows right after it. index > 0
                                // excludes the first row, and index + 2 < size requires both
                                // following rows to exist. Example: with 5 items, index 2 toggles
                                // rows 3 and 4; index 3 skips because 5 is not less than 5.
                                // notifyDataSetChanged rebinds all rows so bind applies the new
                                // visibility.
                                int index = mDataList.indexOf(contentBean);
                                if(index > 0 && (index + 2) < mDataList.size()) {
                                    mDataList.get(index + 1).setVisible(contentType.isOpen());
                                    mDataList.get(index + 2).setVisible(contentType.isOpen());
                                    notifyDataSetChanged();
                                }
                            }
                            break;
                        case 7:
                            mNewsRequestBusiness.updUserSet("app_voice", contentType.isOpen() ? 1 : 0, mBaseSubscriber);
                            break;
                        case 8:
                            mNewsRequestBusiness.updUserSet("app_shock", contentType.isOpen() ? 1 : 0, mBaseSubscriber);
                            break;
                        case 10:
                            // In local settings mode only the bean and switch change.
                            if(!mLocalSettings) {
                                mNewsRequestBusiness.updUserSet("red_card", contentType.isOpen() ? 1 : 0, mBaseSubscriber);
                            }
                            break;
                        case 11:
                            if(!mLocalSettings) {
                                mNewsRequestBusiness.updUserSet("yellow_card", contentType.isOpen() ? 1 : 0, mBaseSubscriber);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        /**
         * Selectable rows only flip the bean and the icon's selected state. No request is sent, so
         * whoever owns the list reads the choice from the beans.
         */
        private void initContentSelectableType(AccountSettingsBean.ContentType contentBean) {
            final AccountSettingsBean.ContentType contentType = contentBean;
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contentType.setOpen(!contentType.isOpen());
                    if (view instanceof ImageView) {
                        ((ImageView) view).setSelected(contentType.isOpen());
                    }
                }
            });
        }

        /**
         * Single-button dialog shown instead of an unbind confirmation when the bound-account
         * check refuses the unbind. Its button only dismisses it.
         */
        private void showBanUnBindDialog() {
            CommonDialog mSetDialog = new CommonDialog(mActivity);
            mSetDialog.setSimply(true);
            mSetDialog.setContent("至少需要保留一种绑定方式")
                    .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        /**
         * Confirm dialog for unbinding. Confirming dismisses it and posts an UnbindAccountEvent
         * whose kind comes from type: 0 phone (also carrying the account), 1 wechat, 2 qq. Any
         * other type just dismisses. Cancel only dismisses and posts nothing.
         */
        private void showSettingDialog(final int type, String content, final String account) {
            CommonDialog mSetDialog = new CommonDialog(mActivity);
            mSetDialog.setShowTitle(false); //不显示标题
            mSetDialog.setContent(content)
                    .setNegativeButton("取消", new CommonDialog.onCancelListener() {
                        @Override
                        public void onClickCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            dialog.dismiss();
                            switch (type) {
                                case 0: {
                                    UnbindAccountEvent event = new UnbindAccountEvent("phone");
                                    event.setPhone(account);
                                    EventBus.getDefault().post(event);
                                    break;
                                }
                                case 1:
                                    EventBus.getDefault().post(new UnbindAccountEvent("wechat"));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new UnbindAccountEvent("qq"));
                                    break;
                            }
                        }
                    })
                    .show();
        }


        public void openNotif() {
        }
    }
}
