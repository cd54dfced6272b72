/*
 * The constructor inflates the header layout into this view and wires one adapter to each list:
 * menu clicks open web or native targets, and match clicks open the match detail. The two loadData
 * overloads fill their parts independently, so either may come first. mHasBanner is shared by
 * loadData, onStart and onStop: it lets the host start or stop turning blindly and lets a reload
 * stop a banner that is about to be hidden. setCompetitionId only matters for native menu clicks,
 * since the id is read when the click happens.
 */
package com.cyretor.news.main.find;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.bean.BannerListEntity;
import com.cyretor.news.bean.NewsChanDetailEntity;
import com.cyretor.news.bean.RecommendPlanUserEntity;
import com.cyretor.news.ui.view.header.FindHeaderView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MenuUtil;

import java.util.List;

/**
 * List header of a news channel: banners, entry menus and matches from the channel detail, and the
 * recommended experts. Each part shows only when it has entries; a later load replaces it. The
 * host calls onStart and onStop so the banner turns only while the channel is shown.
 */
public class FindItemHeaderView extends LinearLayout {

    private FindHeaderView mBannerView;
    private RecyclerView rvMenu;
    private RecyclerView rvMatch;
    private LinearLayout llPlanUser;

    private MenuAdapter mMenuAdapter;
    private MatchAdapter mMatchAdapter;
    private RecommendPlanUserAdapter mPlanUserAdapter;

    /**
     * Passed to the native menu targets (standings, player table, schedule) of this channel.
     */
    private String mCompetitionId;
    /**
     * This is true only when the last detail load had at least one banner; onStart and onStop act
     * on the banner only then.
     */
    private boolean mHasBanner = false;

    public FindItemHeaderView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        // The header goes straight into the article list as its first row.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing attachToRoot as true puts the inflated children inside this LinearLayout, so the
        // findViewById calls below find them here.
        LayoutInflater.from(activity).inflate(R.layout.view_find_item_header, this, true);

        mBannerView = findViewById(R.id.view_find_header);
        rvMenu = findViewById(R.id.rv_menu);
        rvMatch = findViewById(R.id.rv_match);
        llPlanUser = findViewById(R.id.ll_plan_user);
        // The expert list stays local because the second loadData shows or hides llPlanUser and
        // never touches the list view.
        RecyclerView rvPlanUser = findViewById(R.id.rv_plan_user);

        mMenuAdapter = new MenuAdapter(activity);
        mMenuAdapter.setItemClickCallback(new BaseRecyclerViewAdapter.OnItemClickCallback<NewsChanDetailEntity.MenuBean>() {
            @Override
            public void onItemClick(View itemView, NewsChanDetailEntity.MenuBean data, int position) {
                // Only need_login equal to 1 asks for a login; 0 or any other value passes false.
                boolean needLogin = data.getNeed_login() == 1;
                // Codes other than web and native do nothing.
                if (data.getJump_code() == MenuUtil.WEB) {
                    MenuUtil.toWeb(activity, data.getJump_data(), data.getTitle(), needLogin);
                } else if (data.getJump_code() == MenuUtil.NATIVE) {
                    // mCompetitionId is read at click time, so it is null here if setCompetitionId
                    // was never called.
                    MenuUtil.toNative(activity, data.getJump_data(), mCompetitionId, needLogin);
                }
            }
        });
        // Menus fill four cells per row; six entries fill one row and two cells of the next.
        rvMenu.setLayoutManager(new GridLayoutManager(activity, 4));
        rvMenu.setAdapter(mMenuAdapter);

        mMatchAdapter = new MatchAdapter(activity);
        mMatchAdapter.setItemClickCallback(new BaseRecyclerViewAdapter.OnItemClickCallback<NewsChanDetailEntity.MatchBean>() {
            @Override
            public void onItemClick(View itemView, NewsChanDetailEntity.MatchBean data, int position) {
                ActivityUtil.gotoMatchDetailActivity(activity, data.getMatch_id() + "");
            }
        });
        // Matches run in one row that scrolls sideways, unlike the menu grid.
        rvMatch.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvMatch.setAdapter(mMatchAdapter);

        mPlanUserAdapter = new RecommendPlanUserAdapter(activity);
        rvPlanUser.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvPlanUser.setAdapter(mPlanUserAdapter);
    }

    public void setCompetitionId(String competitionId) {
        mCompetitionId = competitionId;
    }

    /**
     * Shows the channel's banners, menus and matches.
     */
    public void loadData(NewsChanDetailEntity entity) {
        // entity must not be null, but each of its three lists may be null or empty, which hides
        // that part.
        List<BannerListEntity.BannerBean> banner = entity.getBanner();
        // The previous state is kept so that a banner that was turning can be stopped. If
        // hadBanner is true and the new list is empty, onStop runs before the view goes GONE; if
        // there were banners before, nothing needs stopping.
        boolean hadBanner = mHasBanner;
        mHasBanner = banner != null && banner.size() > 0;
        if (mHasBanner) {
            // The banner view takes the list in the banner list's own wrapper.
            BannerListEntity bannerListEntity = new BannerListEntity();
            bannerListEntity.setBanner(banner);
            mBannerView.loadData(bannerListEntity);
            mBannerView.setVisibility(VISIBLE);
        } else {
            if (hadBanner) {
                mBannerView.onStop();
            }
            mBannerView.setVisibility(GONE);
        }

        List<NewsChanDetailEntity.MenuBean> menu = entity.getMenu();
        // The adapter gets the new list whatever its size, and the grid's visibility is then
        // judged on that same list: null or empty hides it.
        mMenuAdapter.getDataHolder().setList(menu);
        rvMenu.setVisibility(menu != null && menu.size() > 0 ? VISIBLE : GONE);

        List<NewsChanDetailEntity.MatchBean> matchList = entity.getMatch_list();
        mMatchAdapter.getDataHolder().setList(matchList);
        rvMatch.setVisibility(matchList != null && matchList.size() > 0 ? VISIBLE : GONE);
    }

    /**
     * Shows the recommended experts, only for a channel that carries them.
     */
    public void loadData(RecommendPlanUserEntity entity, boolean recommend) {
        List<RecommendPlanUserEntity.PlanUserBean> planUser = entity.getPlan_user();
        // When recommend is false, experts that were returned are ignored and the adapter keeps
        // its old list, unseen while the section is GONE.
        if (recommend && planUser != null && planUser.size() > 0) {
            mPlanUserAdapter.getDataHolder().setList(planUser);
            llPlanUser.setVisibility(VISIBLE);
        } else {
            llPlanUser.setVisibility(GONE);
        }
    }

    /**
     * The host calls this when the channel is shown. A header without banners ignores it, so it is
     * harmless to call before any load.
     */
    public void onStart() {
        // Turning needs pages, so it starts only once banners were loaded.
        if (mHasBanner) {
            mBannerView.onStart();
        }
    }

    /**
     * Stops turning only when banners are loaded; a stop for a banner that vanished was already
     * done by loadData.
     */
    public void onStop() {
        if (mHasBanner) {
            mBannerView.onStop();
        }
    }

    /**
     * Each row binds the item at its position in the list last passed to setList; MatchAdapter
     * does the same with match rows.
     */
    static class MenuAdapter extends BaseRecyclerViewAdapter<NewsChanDetailEntity.MenuBean> {

        MenuAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(parent);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            holder.bind(getDataHolder().getList().get(position));
        }
    }

    static class MenuViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<NewsChanDetailEntity.MenuBean> {
        ImageView ivIcon;
        TextView tvTitle;

        MenuViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_find_header_menu);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(NewsChanDetailEntity.MenuBean data) {
            // The team icon is used both while the menu icon loads and when loading fails.
            GlideUtil.loadImage(itemView.getContext(), data.getIcon(), ivIcon, R.drawable.team_icon, R.drawable.team_icon);
            tvTitle.setText(data.getTitle());
        }
    }

    static class MatchAdapter extends BaseRecyclerViewAdapter<NewsChanDetailEntity.MatchBean> {

        MatchAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new MatchViewHolder(parent);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            holder.bind(getDataHolder().getList().get(position));
        }
    }

    static class MatchViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<NewsChanDetailEntity.MatchBean> {
        TextView tvTime;
        TextView tvStatus;
        ImageView ivHome;
        TextView tvHome;
        TextView tvScore;
        ImageView ivAway;
        TextView tvAway;

        MatchViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_find_header_match);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivHome = itemView.findViewById(R.id.iv_home);
            tvHome = itemView.findViewById(R.id.tv_home);
            tvScore = itemView.findViewById(R.id.tv_score);
            ivAway = itemView.findViewById(R.id.iv_away);
            tvAway = itemView.findViewById(R.id.tv_away);
        }

        @Override
        public void bind(NewsChanDetailEntity.MatchBean data) {
            tvTime.setText(data.getMatch_time());
            tvStatus.setText(data.getStatus_zh());
            // Both team logos fall back to the same team icon while loading and on failure.
            GlideUtil.loadImage(itemView.getContext(), data.getHome_team_logo(), ivHome, R.drawable.team_icon, R.drawable.team_icon);
            tvHome.setText(data.getHome_team_name());
            tvScore.setText(data.getScore());
            GlideUtil.loadImage(itemView.getContext(), data.getAway_team_logo(), ivAway, R.drawable.team_icon, R.drawable.team_icon);
            tvAway.setText(data.getAway_team_name());
        }
    }
}
