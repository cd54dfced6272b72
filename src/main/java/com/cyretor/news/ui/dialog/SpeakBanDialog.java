package com.cyretor.news.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyretor.news.R;
import com.cyretor.news.user.feedback.FeedbackActivityI;

/**
 * A full-width notice for a user who is muted in a chat room, the twin of AccountBanDialog. Unlike
 * that one it leaves the stored user data alone: a muted user stays logged in.
 */
public class SpeakBanDialog extends Dialog {

    public SpeakBanDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
        init();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private void init() {
        this.setCanceledOnTouchOutside(false);
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_speak_ban, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
    }

    /**
     * muteTime is appended to the fixed prefix as given, with no formatting.
     */
    public SpeakBanDialog setBanDateTitle(String muteTime) {
        tvTitle.setText("您因违规发言已被禁言至" + muteTime);
        return this;
    }

    @OnClick({R.id.tv_appeal, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_appeal://申诉
                getContext().startActivity(new Intent(getContext(), FeedbackActivityI.class));
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
