/*
 * Pairs the filter screen's view, which receives the loaded data, with its presenter, which
 * applies the selection.
 */
package com.cyretor.news.match.screen;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.MatchScreenEntity;

public class MatchScreenContract
{
    interface View extends BaseLoadContract.View
    {
        void onRefreshView(MatchScreenEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter
    {
        void screen();
    }
}
