/*
 * Loads the competition filter list, marks the competitions saved at the last confirm as selected,
 * and passes the result to the view. On confirm, it collects the selected ids, stores them as one
 * comma-joined preference string, and posts a FilterEvent only when that string differs from the
 * one read at load time. screen reads the same entity objects the view edits, so it must come
 * after a successful load.
 */
package com.cyretor.news.match.screen;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.event.RxBus;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.event.FilterEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchScreenEntity;

import java.util.ArrayList;

public class MatchScreenPresenter extends BaseLoadPresenter<MatchScreenContract.View> implements MatchScreenContract.Presenter
{
    NewsRequestBusiness mRequestBusiness;
    MatchScreenEntity mEntity;
    String mLastData;

    public MatchScreenPresenter(AppCompatActivity activity, @NonNull MatchScreenContract.View view)
    {
        super(activity, view);
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData()
    {
        mRequestBusiness.getFilterList(new BaseSubscriber<BaseResponse<MatchScreenEntity>>(mActivity)
        {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e)
            {
                // A load failure only changes the loading view's state; the view receives no data.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<MatchScreenEntity> baseRespond, boolean fromCache)
            {
                mLoadingView.setCurState(6);
                MatchScreenEntity entity = baseRespond.getData(MatchScreenEntity.class);
                // The cached value is read on every successful load and kept in mLastData for the
                // comparison in screen.
                mLastData = PreferenceUtil.getString(mActivity, "SCREEN_DATA_CACHE", "");
                if (!TextUtils.isEmpty(mLastData))
                {
                    // For a stored "12,7", ids 12 and 7 are marked selected wherever they appear;
                    // stored ids that are no longer in the list are ignored.
                    String[] arr = mLastData.split(",");
                    for (MatchScreenEntity.FilterDataEntity filterDataEntity : entity.filter_list)
                    {
                        for (MatchScreenEntity.MatchDataEntity match : filterDataEntity.competition_list)
                        {
                            for (int i = 0; i < arr.length; i++)
                            {
                                if (match.competition_id.equals(arr[i]))
                                {
                                    match.isSelect = true;
                                }
                            }
                        }
                    }
                }
                mEntity = entity;
                mView.onRefreshView(entity);
            }
        });

    }

    @Override
    public void screen()
    {
        ArrayList<String> list = new ArrayList<>();
        for (MatchScreenEntity.FilterDataEntity filterDataEntity : mEntity.filter_list)
        {
            for (MatchScreenEntity.MatchDataEntity match : filterDataEntity.competition_list)
            {
                if (match.isSelect)
                {
                    // An id that appears in more than one area is added only once.
                    if (!list.contains(match.competition_id))
                    {
                        list.add(match.competition_id);
                    }
                }
            }
        }
        // With nothing selected, the empty string is stored, which clears the saved filter.
        String cacheData = "";
        if (list.size() > 0)
        {
            cacheData = getData(list);
        }
        PreferenceUtil.putString(mActivity, "SCREEN_DATA_CACHE", cacheData);
        // Nothing is posted when the same joined string is stored again, such as "12,7" after
        // loading "12,7". The comparison is on the whole string, so the same ids in a different
        // order count as a change.
        if (!cacheData.equals(mLastData))
        {
            RxBus.getDefault().post(MatchScreenActivity.class, new FilterEvent());
        }
    }

    private String getData(ArrayList<String> list)
    {
        StringBuffer stringBuffer = new StringBuffer();
        for (String competition_id : list)
        {
            stringBuffer.append(competition_id);
            stringBuffer.append(",");
        }
        // Needs a non-empty list, which screen checks first: ["12","7"] builds "12,7," and cutting
        // the trailing comma gives "12,7".
        return stringBuffer.toString().substring(0, stringBuffer.length() - 1);
    }

    @Override
    protected void release()
    {
    }
}
