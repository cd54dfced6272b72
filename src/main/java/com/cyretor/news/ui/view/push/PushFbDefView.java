/*
 * Shows a football match push as a card and opens the match's detail screen when the card is
 * tapped. The constructor inflates the card layout and binds its views. initData then stores the
 * notification and fills in team names, logos, competition, status and score, choosing the score
 * text by push type. onViewClicked reads the stored notification, so a tap before initData, or one
 * made when the stored notification has no push data, does nothing.
 */
package com.cyretor.news.ui.view.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.notification.FbNotificationEntity;
import com.cyretor.news.util.ActivityUtil;

public class PushFbDefView extends FrameLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_match_competition)
    TextView tvMatchCompetition;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Assigned before initData's checks, so the notification is kept even when initData returns
     * early.
     */
    FbNotificationEntity mEntity;

    public PushFbDefView(@NonNull Context context) {
        super(context);
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView then gives it this frame's default parameters.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_push_fb_match_def, null);
        // Binds this view's fields to views found in the inflated layout rather than in this
        // frame, which holds no children yet.
        ButterKnife.bind(this,inflate);
        addView(inflate);
    }

    public void initData( FbNotificationEntity data){
        mEntity = data;
        // Any missing piece leaves every view as the layout defines it.
        if(mEntity==null || mEntity.getPush_type()==null || mEntity.getPush_data()==null ){
            return;
        }

        FbNotificationEntity.PushDataBean entity = mEntity.getPush_data();

        tvName.setText(entity.getR());
        // An empty competition name hides the label; otherwise the name is shown in parentheses.
        if(TextUtils.isEmpty(entity.getCn())){
            tvMatchCompetition.setVisibility(GONE);
        }else{
            tvMatchCompetition.setVisibility(VISIBLE);
            tvMatchCompetition.setText(String.format("(%s)",entity.getCn()));
        }
        // Loads the logo through the application context; a failed load shows team_icon instead.
        GlideApp.with(BaseApplication.getContext()).load(entity.getHtl()).error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(),false,25)).into(ivHome);
        GlideApp.with(BaseApplication.getContext()).load(entity.getAtl()).error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(),false,25)).into(ivAway);
        tvHome.setText(entity.getHtn());
        tvAway.setText(entity.getAtn());

        // Penalty end shows the status label and the score. Normal start always shows VS with no
        // status, and any other type shows only the score. A score needs both sides: "2" and "1"
        // give "2-1", while an empty side gives VS.
        switch (mEntity.getPush_type()){
            case "fb_penalty_end":
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("点球大战");
                if(!TextUtils.isEmpty(entity.getHts()) && !TextUtils.isEmpty(entity.getAts())){
                    tvScore.setText(String.format("%s-%s",entity.getHts(),entity.getAts()));
                }else{
                    tvScore.setText("VS");
                }
                break;

            case "fb_normal_start":
                tvScore.setText("VS");
                tvStatus.setVisibility(GONE);
                break;
            default:
                tvStatus.setVisibility(GONE);
                if(!TextUtils.isEmpty(entity.getHts()) && !TextUtils.isEmpty(entity.getAts())){
                    tvScore.setText(String.format("%s-%s",entity.getHts(),entity.getAts()));
                }else{
                    tvScore.setText("VS");
                }
                break;
        }
    }

    @OnClick(R.id.ll_content)
    public void onViewClicked() {
        if(mEntity == null || mEntity.getPush_data()==null ){
            return;
        }
        // Uses the context directly if it is an Activity; otherwise it takes one level down a
        // ContextWrapper and casts the base context to Activity.
        Activity activity = null;
        if(getContext() instanceof Activity){
            activity = (Activity) getContext();
        }else if(getContext() instanceof ContextWrapper){
            activity = (Activity)((ContextWrapper)getContext()).getBaseContext();
        }
        if(activity!=null){
            // The match id is turned into a string by concatenation before it is passed on.
            ActivityUtil.gotoMatchDetailActivity(activity,mEntity.getPush_data().getI()+"");
        }
    }
}
