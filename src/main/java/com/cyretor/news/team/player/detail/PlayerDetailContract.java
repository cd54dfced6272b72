/*
 * Pairs the player detail presenter with its view on the base load contract; the view receives
 * either a loaded player or an empty state.
 */
package com.cyretor.news.team.player.detail;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.PlayerEntity;

public class PlayerDetailContract {

    interface Presenter extends BaseLoadContract.Presenter{

    }

    interface View extends BaseLoadContract.View{

        void onRefreshView(PlayerEntity entity);

        void onRefreshEmptyView();

    }

}
