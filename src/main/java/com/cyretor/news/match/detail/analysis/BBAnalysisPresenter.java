/*
 * Loads the analysis entity through a fragment-scoped ViewModel, passes it to the view and
 * switches the loading view between states as results arrive. The constructor registers observers
 * on the ViewModel's error and entity LiveData, bound to the fragment's lifecycle. requestData
 * either replays the cached entity or asks the ViewModel to fetch it by numeric id. The ViewModel
 * and both observers are set up only when the view is a Fragment.
 */
package com.cyretor.news.match.detail.analysis;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.cyretor.news.main.match.entity.bb.BBMatchAnalysisEntity;
import com.cyretor.news.main.match.viewmodel.BBNewMatchViewModel;

public class BBAnalysisPresenter extends BaseLoadPresenter<BBAnalysisContract.View> implements BBAnalysisContract.Presenter {
    String mMatchID;
    /**
     * The first entity that has history or recent data; once it is set, requestData reuses it
     * instead of fetching again.
     */
    BBMatchAnalysisEntity mBBMatchAnalysisEntity;

    BBNewMatchViewModel mBBNewMatchViewModel;
    public BBAnalysisPresenter(AppCompatActivity activity, @NonNull BBAnalysisContract.View mView,String matchID) {
        super(activity, mView);
        mMatchID = matchID;
        if(mView instanceof Fragment){
            LifecycleOwner lifecycleOwner = (LifecycleOwner)mView;
            // Passing the fragment to ViewModelProviders.of scopes the ViewModel to that fragment,
            // so the ViewModel outlives configuration changes.
            mBBNewMatchViewModel = ViewModelProviders.of((Fragment)lifecycleOwner).get(BBNewMatchViewModel.class);
            mBBNewMatchViewModel.getErrorMutableLiveData().observe(lifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A true error flag moves the loading view to state 2; false leaves it
                    // unchanged.
                    if(aBoolean){
                        mLoadingView.setCurState(2);
                    }
                }
            });

            mBBNewMatchViewModel.getBBMatchAnalysisEntityMutableLiveData().observe(lifecycleOwner, new Observer<BBMatchAnalysisEntity>() {
                @Override
                public void onChanged(BBMatchAnalysisEntity BBMatchAnalysisEntity) {
                    // An entity counts as loaded when at least one of its two sections is present;
                    // otherwise the loading view goes to state 7 and nothing is rendered.
                    if(BBMatchAnalysisEntity!=null&&(BBMatchAnalysisEntity.getHistory_data()!=null||BBMatchAnalysisEntity.getRecent_data()!=null)){
                        mBBMatchAnalysisEntity = BBMatchAnalysisEntity;
                        mLoadingView.setCurState(6);
                        mView.onRefreshView(BBMatchAnalysisEntity);
                    }else{
                        mLoadingView.setCurState(7);
                    }
                }
            });

        }
    }

    @Override
    protected void requestData() {
        if(mBBMatchAnalysisEntity!=null){
            mLoadingView.setCurState(6);
            mView.onRefreshView(mBBMatchAnalysisEntity);
            return;
        }
        // A null or non-numeric id leaves id at 0, and the request is still sent with 0.
        int id = 0;
        try {
           id = Integer.valueOf(mMatchID);
        }catch (Exception e){
            e.printStackTrace();
        }
        mBBNewMatchViewModel.bbMatchAnalysis(mActivity,id);
    }

    @Override
    protected void release() {

    }

}
