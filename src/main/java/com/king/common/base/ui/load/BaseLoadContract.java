package com.king.common.base.ui.load;

import com.king.common.ui.view.LoadingView;

/**
 * Contract of the LoadingView-driven screens: the screen owns the LoadingView, and its presenter
 * sets the view's states.
 */
public interface BaseLoadContract {

    interface View {
        /**
         * The screen's LoadingView, for the presenter.
         */
        LoadingView getLoadingView();
    }

    interface Presenter {
        void start();
    }
}
