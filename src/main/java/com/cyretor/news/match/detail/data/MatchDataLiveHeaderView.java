package com.cyretor.news.match.detail.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.MatchLiveEntity;
import com.cyretor.news.match.detail.real.RealDataFragment;

import java.util.List;

/**
 * The header of the text live: the running figures of the match, one row each, and the heading of
 * the events below it.
 */
public class MatchDataLiveHeaderView extends LinearLayout {

    @BindView(R.id.ll_realtime)
    LinearLayout llRealtime;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;

    public MatchDataLiveHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_match_data_live_header, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Rebuilds the figure rows; a null list leaves none. An empty tag name hides the heading.
     */
    public void loadData(List<MatchLiveEntity.RealtimeBean> realtime, String tagName) {
        llRealtime.removeAllViews();
        if (realtime != null) {
            for (MatchLiveEntity.RealtimeBean bean : realtime) {
                if (bean == null) {
                    continue;
                }
                llRealtime.addView(RealDataFragment.createFigureRow(getContext(), bean.getName(), bean.getHome(), bean.getAway(), null));
            }
        }
        tvTagName.setText(tagName);
        tvTagName.setVisibility(TextUtils.isEmpty(tagName) ? GONE : VISIBLE);
    }
}
