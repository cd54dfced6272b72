/*
 * Hosts NewMatchIndexDetailFragment in fl_content. start packs a match id, an obbs type string, a
 * selected comp id and a ball type into the intent, and init reads them back to build the
 * fragment.
 */
package com.cyretor.news.main.match.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.BaseActivity;
import com.cyretor.news.R;
import com.cyretor.news.main.match.fragment.NewMatchIndexDetailFragment;

public class NewMatchIndexDetailActivity extends BaseActivity {
    int mMatchId;
    String mObbsType;
    int mSelectedCompId;
    /**
     * The four fields are set only in init, from the intent.
     */
    int mBallType;

    public static final String EXTRA_BALL_TYPE = "extra_ball_type";

    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String EXTRA_OBBS_TYPE = "extra_obbs_type";
    private static final String EXTRA_SELECTED_COMP_ID = "extra_select_comp_id";

    public static void start(AppCompatActivity appCompatActivity, int matchId, String obbsType, int selectedCompId, int ballType) {
        Intent intent = new Intent(appCompatActivity, NewMatchIndexDetailActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_OBBS_TYPE, obbsType);
        intent.putExtra(EXTRA_SELECTED_COMP_ID, selectedCompId);
        intent.putExtra(EXTRA_BALL_TYPE, ballType);
        appCompatActivity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_match_index_detail;
    }

    @Override
    protected void init() {
        // Missing int extras read as 0 and a missing obbs type reads as null; the fragment is
        // built either way.
        if (getIntent() != null) {
            mMatchId = getIntent().getIntExtra(EXTRA_MATCH_ID, 0);
            mObbsType = getIntent().getStringExtra(EXTRA_OBBS_TYPE);
            mSelectedCompId = getIntent().getIntExtra(EXTRA_SELECTED_COMP_ID, 0);
            mBallType = getIntent().getIntExtra(EXTRA_BALL_TYPE, 0);
        }
        NewMatchIndexDetailFragment fragment = NewMatchIndexDetailFragment.getInstance(mMatchId, mObbsType, mSelectedCompId, mBallType);
        // replace, tagged with the fragment's simple class name, swaps out any fragment already in
        // fl_content, so each init leaves exactly one detail fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment,
                NewMatchIndexDetailFragment.class.getSimpleName()).commit();
    }

    @Override
    protected void setViews() {

    }
}
