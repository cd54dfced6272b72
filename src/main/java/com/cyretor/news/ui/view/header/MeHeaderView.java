/*
 * The header has a fixed life cycle. init inflates the layout, binds the views and builds the
 * tappable policy line. The host then pushes state in through setUser, setUserInfo,
 * refreshRecharge and setUnread, and reads getThirdLoginType back after a third-party login.
 * Whether a user is logged in is judged by SystemValue.token: setUser needs a token and a user,
 * and onViewClicked checks the token again when a tap arrives. All taps go through onViewClicked,
 * which routes by view id and needs an Activity context.
 */
package com.cyretor.news.ui.view.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.main.me.userLevel.CoinCenterActivity;
import com.cyretor.news.main.me.userLevel.CoinDetailActivity;
import com.cyretor.news.main.me.userLevel.LevelIndexActivity;
import com.cyretor.news.main.recommend.activity.RechargeActivity;
import com.cyretor.news.myMessage.MyMessageActivity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.user.info.UserInfoActivity;
import com.cyretor.news.user.login.LoginActivityI;
import com.cyretor.news.user.login.LoginTypeActivity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.AppDataUtil;
import com.cyretor.news.util.ThirdLoginUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Top of the Me tab. Logged out it offers WeChat, QQ and phone login (WeChat and QQ answer the Me
 * tab with a MeThirdLoginEvent); logged in it shows the user, the coin balance with the wallet,
 * coin centre, recharge and sign-in entries, and the level badge. The message entry carries the
 * unread dot.
 */
public class MeHeaderView extends FrameLayout {

    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    /**
     * flLogin and llWallet show together and flNoLogin shows alone, as set by setUser.
     */
    @BindView(R.id.fl_login)
    FrameLayout flLogin;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_earn_coin)
    TextView tvEarnCoin;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.fl_no_login)
    FrameLayout flNoLogin;
    @BindView(R.id.tv_login_wechat_tip)
    TextView tvLoginWechatTip;
    @BindView(R.id.login_wechat)
    LinearLayout loginWechat;
    @BindView(R.id.tv_login_qq_tip)
    TextView tvLoginQqTip;
    @BindView(R.id.login_qq)
    LinearLayout loginQq;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;

    /**
     * Looked up by hand after binding. Only refreshRecharge changes its visibility; until then it
     * keeps the layout's setting.
     */
    View viewRecharge;

    /**
     * Which third-party login the header started last (LoginActivityI.Type), or -1; the Me tab
     * stores it once the login succeeds.
     */
    private int mThirdLoginType = -1;

    public MeHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view is what lets ButterKnife.bind(this) and findViewById reach the
        // header's children.
        LayoutInflater.from(context).inflate(R.layout.view_me_header, this, true);
        ButterKnife.bind(this);
        viewRecharge = findViewById(R.id.view_recharge);
        SpannableStringBuilder builder = new SpannableStringBuilder("登录即同意《软件许可及隐私政策》");
        // "登录即同意" is 5 chars (0..5), the policy title 11 (5..16).
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String privacyUrl = PreferenceUtil.getString(getContext(), "COPYRIGHT_URL", UrlConst.PRIVACY_URL);
                ActivityUtil.gotoWebActivity(getContext(), privacyUrl,
                        getResources().getString(R.string.settings_privacy_policy), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The underline is removed. The link colour comes from the ForegroundColorSpan set
                // over the same 5..16 range.
                ds.setUnderlineText(false);
            }
        }, 5, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5789FF")), 5, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvLoginTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginTip.setText(builder);
    }

    /**
     * Shows the login offer or the user. The last third-party login channel gets its tip; the balance and the
     * level of the last user are cleared.
     */
    public void setUser(UserEntity user) {
        // Both a token and a user are needed; a user object with an empty token still gets the
        // logged-out view.
        boolean login = !TextUtils.isEmpty(SystemValue.token) && user != null;
        flLogin.setVisibility(login ? View.VISIBLE : View.GONE);
        llWallet.setVisibility(login ? View.VISIBLE : View.GONE);
        flNoLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            tvNickname.setText(user.nickname);
            GlideUtil.loadImage(getContext(), user.avatar, ivFace, R.drawable.me_face, R.drawable.me_face);
        } else {
            // No saved LOGIN_TYPE gives -1, which matches neither channel, so both tips stay
            // hidden.
            int type = PreferenceUtil.getInteger(getContext(), "LOGIN_TYPE", -1);
            tvLoginWechatTip.setVisibility(type == LoginActivityI.Type.LOGIN_WECHAT ? View.VISIBLE : View.GONE);
            tvLoginQqTip.setVisibility(type == LoginActivityI.Type.LOGIN_QQ ? View.VISIBLE : View.GONE);
            // On logout the unread dot is hidden and the balance and level are reset with null and
            // 0.
            setUnread(0);
            setUserInfo(null, 0);
        }
    }

    /**
     * The coin balance and the level badge of the logged-in user.
     */
    public void setUserInfo(String redMoney, int level) {
        // On logout redMoney is null; what is shown then depends on AppDataUtil.convertPrice.
        tvSum.setText(AppDataUtil.convertPrice(redMoney));
        ivLevel.setImageResource(AppDataUtil.getLevelSmallResource(level));
    }

    /**
     * Recharging shows only while the cached centre menu offers it.
     */
    public void refreshRecharge() {
        viewRecharge.setVisibility(ApiViewUtil.isShowRecharge() ? View.VISIBLE : View.GONE);
    }

    public void setUnread(int count) {
        // Zero and negative counts hide the dot; any positive count shows it.
        ivUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public int getThirdLoginType() {
        return mThirdLoginType;
    }

    @OnClick({R.id.ll_msg, R.id.rl_login, R.id.tv_sum, R.id.tv_earn_coin, R.id.iv_level, R.id.login_wechat,
            R.id.login_qq, R.id.tv_phone_login, R.id.view_recharge, R.id.tv_sign})
    public void onViewClicked(View view) {
        // With a non-Activity context every tap is ignored, login entries included.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        int id = view.getId();
        if (id == R.id.login_wechat) {
            // The channel is recorded before authorisation starts so the Me tab can read it when
            // the result arrives. It stays set if the login fails.
            mThirdLoginType = LoginActivityI.Type.LOGIN_WECHAT;
            ThirdLoginUtil.auth(activity, SHARE_MEDIA.WEIXIN, true);
            return;
        } else if (id == R.id.login_qq) {
            mThirdLoginType = LoginActivityI.Type.LOGIN_QQ;
            ThirdLoginUtil.auth(activity, SHARE_MEDIA.QQ, true);
            return;
        } else if (id == R.id.tv_phone_login) {
            LoginTypeActivity.startLoginInputPhone(activity);
            return;
        }
        // Every other entry belongs to a logged-in user.
        if (TextUtils.isEmpty(SystemValue.token)) {
            // While logged out, any of the entries below opens login instead of its own page.
            ActivityUtil.gotoLoginActivity(activity);
            return;
        }
        if (id == R.id.ll_msg) {
            MyMessageActivity.start(activity);
        } else if (id == R.id.rl_login) {
            UserInfoActivity.start(activity);
        } else if (id == R.id.tv_sum) {
            CoinDetailActivity.start(activity);
        } else if (id == R.id.tv_earn_coin || id == R.id.tv_sign) {
            CoinCenterActivity.start(activity);
        } else if (id == R.id.iv_level) {
            LevelIndexActivity.start(activity);
        } else if (id == R.id.view_recharge) {
            RechargeActivity.start(activity);
        }
    }
}
