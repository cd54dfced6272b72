/*
 * Builds subclasses of BaseActivity, BaseFragment and BaseLoadActivity under Robolectric, each
 * appending a tag to its own log as its hooks run, and compares the log with the expected
 * sequence. Beside each recording class sits a hand-written class named the way ButterKnife names
 * its generated bindings; the tests expect the base classes to construct it, which logs "bind" and
 * fills the tip field. Hooks then log "bound" or "unbound" depending on whether tip is already
 * set, so the log shows whether binding came before them.
 */
package com.king.common.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.R;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.load.BaseLoadContract;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.ui.view.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;

/**
 * The hooks of BaseActivity, BaseLoadActivity and BaseFragment run in the order their subclasses
 * rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLifecycleTest {

    @Test
    public void activityBindsThenReadsDataThenInitsThenSetsViews() {
        // setup() takes the activity through create, start and resume, so every hook the base
        // class calls while starting has run before the assertion.
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();

        // init:bound means init ran after the binding had already set tip.
        assertEquals(Arrays.asList("bind", "getData", "init:bound", "setViews"), activity.log);
    }

    @Test
    public void fragmentIsBoundInOnCreateAndSetsViewsThenListeners() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecordingFragment fragment = new RecordingFragment();

        // commitNow runs the transaction at once instead of posting it, so the fragment has been
        // created and its view made when the log is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // onCreate:bound shows the binding ran inside BaseFragment.onCreate, since the override
        // logs only after calling super.
        assertEquals(Arrays.asList("bind", "onCreate:bound", "setViews", "setListeners"), fragment.log);
        // The root view the base fragment keeps in mRootView must be the same view it returned as
        // the fragment's view.
        assertSame(fragment.mRootView, fragment.getView());
    }

    @Test
    public void loadActivityStartsItsPresenterAndBuildsTheSuccessViewOnce() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Right after setup no bind has happened: only the extras have been read, and the
        // presenter has requested data while the loading view is in STATE_LOADING, so the success
        // layout and its binding wait for success.
        assertEquals(Arrays.asList("getExtraDatas", "requestData:" + LoadingView.STATE_LOADING), activity.log);

        activity.getLoadingView().setCurState(LoadingView.STATE_SUCCESS);
        // Success is set twice on purpose; the log below must still hold one bind and one
        // initSuccessViews, showing the success view is built only on the first switch.
        activity.getLoadingView().setCurState(LoadingView.STATE_SUCCESS);

        assertEquals(Arrays.asList("getExtraDatas", "requestData:" + LoadingView.STATE_LOADING,
                "bind", "initSuccessViews:bound"), activity.log);
        // The toolbar layout must contain a title view once the activity is up.
        assertNotNull(activity.findViewById(R.id.toolbar_layout).findViewById(R.id.title));
    }

    public static class RecordingActivity extends BaseActivity {
        final List<String> log = new ArrayList<>();
        TextView tip;

        @Override
        protected int provideContentViewId() {
            // view_adapter_empty holds the common_empty_tip view that the binding class looks up,
            // so tip becomes non-null when binding runs.
            return R.layout.view_adapter_empty;
        }

        @Override
        protected void getData() {
            // super.getData() runs before logging, so whatever the base class does there still
            // happens.
            super.getData();
            log.add("getData");
        }

        @Override
        protected void init() {
            log.add(tip != null ? "init:bound" : "init:unbound");
        }

        @Override
        protected void setViews() {
            log.add("setViews");
        }
    }

    /**
     * What ButterKnife would bind for RecordingActivity.
     */
    public static class RecordingActivity_ViewBinding implements Unbinder {
        /**
         * Imitates a generated binding: fills the target's view field from the source view and
         * records that binding happened.
         */
        public RecordingActivity_ViewBinding(RecordingActivity target, View source) {
            target.tip = source.findViewById(R.id.common_empty_tip);
            target.log.add("bind");
        }

        @Override
        public void unbind() {
        }
    }

    public static class LoadActivity extends BaseLoadActivity<LoadPresenter> {
        final List<String> log = new ArrayList<>();
        TextView tip;

        @Override
        protected void getExtraDatas() {
            log.add("getExtraDatas");
        }

        @Override
        protected void initPresenter() {
            // The activity serves as both the presenter's activity and its view; start() leads to
            // requestData, the second entry in the expected log.
            mPresenter = new LoadPresenter(this, this);
            mPresenter.start();
        }

        @Override
        protected int provideSuccessViewLayoutId() {
            return R.layout.view_adapter_empty;
        }

        @Override
        protected void initSuccessViews() {
            // Logs whether tip was bound before the success views were set up; bound is expected
            // because the binding entry precedes this one in the log.
            log.add(tip != null ? "initSuccessViews:bound" : "initSuccessViews:unbound");
        }
    }

    public static class LoadActivity_ViewBinding implements Unbinder {
        public LoadActivity_ViewBinding(LoadActivity target, View source) {
            target.tip = source.findViewById(R.id.common_empty_tip);
            target.log.add("bind");
        }

        @Override
        public void unbind() {
        }
    }

    static class LoadPresenter extends BaseLoadPresenter<BaseLoadContract.View> {
        LoadPresenter(LoadActivity activity, BaseLoadContract.View view) {
            super(activity, view);
        }

        /**
         * Logs the loading view's state at the moment of the request; the test expects
         * STATE_LOADING, so the presenter must switch to loading before it asks for data.
         */
        @Override
        protected void requestData() {
            ((LoadActivity) mActivity).log.add("requestData:" + mLoadingView.getCurState());
        }

        @Override
        protected void release() {
        }
    }

    public static class RecordingFragment extends BaseFragment {
        final List<String> log = new ArrayList<>();
        TextView tip;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            log.add(tip != null ? "onCreate:bound" : "onCreate:unbound");
        }

        @Override
        protected int provideViewLayoutId() {
            return R.layout.view_adapter_empty;
        }

        @Override
        protected void setViews() {
            log.add("setViews");
        }

        @Override
        protected void setListeners() {
            log.add("setListeners");
        }
    }

    public static class RecordingFragment_ViewBinding implements Unbinder {
        public RecordingFragment_ViewBinding(RecordingFragment target, View source) {
            target.tip = source.findViewById(R.id.common_empty_tip);
            target.log.add("bind");
        }

        @Override
        public void unbind() {
        }
    }
}
