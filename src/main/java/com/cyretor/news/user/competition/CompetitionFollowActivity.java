/*
 * Builds the set of already followed team ids from the intent extra, fetches the competition list,
 * sets each team's isSelect from that set, and hands one shared list to both adapters. The ticks
 * therefore live on the entity objects that saveFollow later reads. Each row of the right-hand
 * list stands for one competition, so a competition's index scrolls the teams directly, and the
 * first visible team row names the competition to mark. On save, the ticks are compared with the
 * starting set; the follow request runs first, and the unfollow request starts only after it
 * succeeds.
 */
package com.cyretor.news.user.competition;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseActivity;
import com.king.common.event.RxBus;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.CompetitionEntity;
import com.cyretor.news.net.entity.FollowHomeEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the teams to follow, competition by competition: the competitions on the left, every
 * competition's teams on the right. The teams already followed (the home team and the followed
 * teams of the FollowHomeEntity it is started with) start ticked. "完成" follows the newly ticked
 * teams, unfollows the unticked ones, then posts a FollowEvent under this class's key so the
 * follow lists reload.
 */
public class CompetitionFollowActivity extends BaseActivity {

    /**
     * Key of the Serializable FollowHomeEntity the caller passes in; without it no team starts
     * ticked.
     */
    public static final String EXTRA_FOLLOW_HOME_DATA = "extra_follow_home_data";

    @BindView(R.id.rv_competition_type)
    RecyclerView rvCompetitionType;
    @BindView(R.id.rv_competition_team)
    RecyclerView rvCompetitionTeam;

    FollowHomeEntity mFollowHomeEntity;
    /**
     * The last list answer, kept even when null; the scroll listener and saveFollow both stop
     * early while it or its competitions_teams is null.
     */
    CompetitionEntity mEntity;
    CompetitionTypeAdapter mTypeAdapter;
    CompetitionTeamAdapter mTeamAdapter;
    /**
     * Kept as a field so that competition clicks can scroll it and the scroll listener can ask it
     * for the first visible row.
     */
    LinearLayoutManager mTeamLayoutManager;
    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    /**
     * The ids followed when the screen opened.
     */
    final Set<Integer> mFollowedIds = new LinkedHashSet<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_competition_follow;
    }

    @Override
    protected void getData() {
        if (getIntent() != null) {
            mFollowHomeEntity = (FollowHomeEntity) getIntent().getSerializableExtra(EXTRA_FOLLOW_HOME_DATA);
        }
        // home_team holds its id as a string, so it is parsed to an Integer to match the int ids
        // of the followed and listed teams; an empty id is skipped.
        if (mFollowHomeEntity != null && mFollowHomeEntity.home_team != null
                && !TextUtils.isEmpty(mFollowHomeEntity.home_team.team_id)) {
            mFollowedIds.add(Integer.parseInt(mFollowHomeEntity.home_team.team_id));
        }
        if (mFollowHomeEntity != null && mFollowHomeEntity.follow_team != null) {
            for (FollowHomeEntity.TeamEntity teamEntity : mFollowHomeEntity.follow_team) {
                // The set drops duplicates, so a home team that is also in follow_team counts
                // once.
                mFollowedIds.add(teamEntity.team_id);
            }
        }
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity, "添加关注");
        // The right-hand toolbar button is what starts saveFollow; no follow request is sent
        // before it is pressed.
        ToolbarUtility.initRightTip(mActivity, R.string.common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFollow();
            }
        });
        mTypeAdapter = new CompetitionTypeAdapter(mActivity);
        mTypeAdapter.setNeedEmpty(false);
        rvCompetitionType.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCompetitionType.setAdapter(mTypeAdapter);
        mTeamAdapter = new CompetitionTeamAdapter(mActivity);
        mTeamAdapter.setNeedEmpty(false);
        mTeamLayoutManager = new LinearLayoutManager(mActivity);
        rvCompetitionTeam.setLayoutManager(mTeamLayoutManager);
        rvCompetitionTeam.setAdapter(mTeamAdapter);

        // A competition tapped on the left brings its teams to the top on the right.
        mTypeAdapter.setOnItemClickListener(new CompetitionTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Offset 0 puts the competition's row at the very top, which the scroll listener
                // then reads back as the first visible row.
                mTeamLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        // Scrolling the teams moves the selection on the left to the competition at the top.
        rvCompetitionTeam.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolls can come before the list answer, when there is nothing to match rows
                // against.
                if (mEntity == null || mEntity.competitions_teams == null) {
                    return;
                }
                int first = mTeamLayoutManager.findFirstVisibleItemPosition();
                // The range check covers -1 (no visible row) and rows past the list. Skipping an
                // already marked competition keeps setSelectPostion from being called on every
                // scroll step while the same competition stays on top.
                if (first >= 0 && first < mEntity.competitions_teams.size()
                        && !mEntity.competitions_teams.get(first).isSelect) {
                    mTypeAdapter.setSelectPostion(first);
                }
            }
        });
    }

    @Override
    protected void setViews() {
        showLoading();
        // The loading view stays up until the answer arrives. An error only shows a toast, which
        // leaves mEntity null, so saveFollow then just closes the screen without any request.
        mRequestBusiness.getCompetitionList(new BaseSubscriber<BaseResponse<CompetitionEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                dismissLoading();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<CompetitionEntity> response, boolean fromCache) {
                dismissLoading();
                // getData may give null, which loadData stores and then stops on.
                loadData(response.getData(CompetitionEntity.class));
            }
        });
    }

    private void loadData(CompetitionEntity entity) {
        mEntity = entity;
        if (entity == null || entity.competitions_teams == null) {
            return;
        }
        for (CompetitionEntity.CompetitionDataEntity competition : entity.competitions_teams) {
            // Null team lists become empty ones here, so saveFollow can walk every competition's
            // teams without a null check.
            if (competition.teams == null) {
                competition.teams = new ArrayList<>();
            }
            for (CompetitionEntity.TeamDataEntity team : competition.teams) {
                // Ticks come only from the starting set, so a team listed under two competitions
                // starts with the same tick in both.
                team.isSelect = mFollowedIds.contains(team.team_id);
            }
        }
        // The type adapter counts row 0 as its first selection.
        if (!entity.competitions_teams.isEmpty()) {
            entity.competitions_teams.get(0).isSelect = true;
        }
        // Both adapters get the same list object, so the isSelect flags saveFollow reads are the
        // ones on the objects the adapters show.
        mTypeAdapter.setDataList(entity.competitions_teams);
        mTeamAdapter.setDataList(entity.competitions_teams);
    }

    /**
     * Follows what was ticked and unfollows what was unticked; a team listed under several
     * competitions carries the same tick in each, so each id is sent once.
     */
    private void saveFollow() {
        // Before the list has loaded there is nothing to compare, so the screen just closes.
        if (mEntity == null || mEntity.competitions_teams == null) {
            finish();
            return;
        }
        // selected collects every ticked id and listed collects every shown id; as sets, both
        // count a team found under several competitions once.
        Set<Integer> selected = new LinkedHashSet<>();
        Set<Integer> listed = new LinkedHashSet<>();
        for (CompetitionEntity.CompetitionDataEntity competition : mEntity.competitions_teams) {
            for (CompetitionEntity.TeamDataEntity team : competition.teams) {
                listed.add(team.team_id);
                if (team.isSelect) {
                    selected.add(team.team_id);
                }
            }
        }
        List<Integer> follow = new ArrayList<>();
        for (Integer id : selected) {
            if (!mFollowedIds.contains(id)) {
                follow.add(id);
            }
        }
        List<Integer> unfollow = new ArrayList<>();
        for (Integer id : mFollowedIds) {
            // Only shown teams can be unfollowed. Example: the screen started with {5, 7, 9}, 9 is
            // not listed, and 5 and 12 are now ticked; follow becomes [12] and unfollow becomes
            // [7]. 9 stays followed because it was never shown to be unticked.
            if (listed.contains(id) && !selected.contains(id)) {
                unfollow.add(id);
            }
        }
        // With no change, no request is sent and no event is posted.
        if (follow.isEmpty() && unfollow.isEmpty()) {
            finish();
            return;
        }
        showLoading();
        // The event and finish come only after both steps succeed, so a failure in either leaves
        // the screen open and posts no event.
        storeFollow(follow, 1, new Runnable() {
            @Override
            public void run() {
                storeFollow(unfollow, 0, new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        RxBus.getDefault().post(CompetitionFollowActivity.class, new FollowEvent());
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Sends one follow (1) or unfollow (0) request for the ids, comma separated, then runs next;
     * no ids runs next at once. An error stops there.
     */
    private void storeFollow(List<Integer> ids, int isFollow, Runnable next) {
        // An empty list skips its request, so a save with only follows or only unfollows sends a
        // single request.
        if (ids.isEmpty()) {
            next.run();
            return;
        }
        // All ids go in one request; for example, [3, 8] is sent as "3,8".
        mRequestBusiness.setStoreFollow(TextUtils.join(",", ids), isFollow, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // The loading view is closed here because next, which would close it, never runs
                // after an error.
                dismissLoading();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                next.run();
            }
        });
    }
}
