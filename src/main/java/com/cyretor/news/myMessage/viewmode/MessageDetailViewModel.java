/*
 * Keeps the current page, the last page and the message rows of a private-message conversation.
 * Each LiveData is created lazily by its getter and seeded with 1 or an empty list.
 * setMsgWithUserListSuccess writes to those fields directly, so getCurrentPage, getLastPage and
 * getMsgWithUserDetailsList must each have been called before it.
 */
package com.cyretor.news.myMessage.viewmode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.king.common.net.interior.BaseResponse;
import com.cyretor.news.net.entity.message.MsgWithUserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *  私信详情
 */
public class MessageDetailViewModel extends ViewModel {

    private MutableLiveData<Integer> currentPage;
    private MutableLiveData<Integer> lastPage;
    private MutableLiveData<List<MsgWithUserEntity.MsgWithUserItemEntity>> messageDetailsListItem;



    public LiveData<Integer> getCurrentPage() {

        if ( currentPage == null) {
            currentPage = new MutableLiveData<>();
            currentPage.setValue( 1);
        }
        return currentPage;
    }

    /**
     * Resets only the page number. If the getter was never called, it first creates the holder
     * without a value, then sets 1.
     */
    public void setListCurrentPageReduction() {

        if ( currentPage == null) {
            currentPage = new MutableLiveData<>();
        }
        currentPage.setValue( 1);
    }

    public LiveData<Integer> getLastPage() {

        if ( lastPage == null) {
            lastPage = new MutableLiveData<>();
            lastPage.setValue( 1);
        }
        return lastPage;
    }

    public LiveData<List<MsgWithUserEntity.MsgWithUserItemEntity>> getMsgWithUserDetailsList() {

        if ( messageDetailsListItem == null) {
            messageDetailsListItem = new MutableLiveData<>();
            ArrayList<MsgWithUserEntity.MsgWithUserItemEntity> msgWithUserItemEntities = new ArrayList<>();
            messageDetailsListItem.setValue( msgWithUserItemEntities);
        }
        return messageDetailsListItem;
    }

    /**
     *  数据加载完成
     */
    public void setMsgWithUserListSuccess(BaseResponse baseResponse) {

        Gson gson = new Gson();
        // A null data JSON publishes nothing.
        if ( baseResponse.getDataJson() != null) {
            MsgWithUserEntity entity = gson.fromJson(baseResponse.getDataJson(), MsgWithUserEntity.class);//json与实体类对象相互转换
            // An empty data list keeps the previous page numbers and rows, so the last non-empty
            // page stays published.
            if (entity.getData().size() > 0) {
                currentPage.setValue( entity.getCurrent_page());
                lastPage.setValue( entity.getLast_page());
                messageDetailsListItem.setValue( entity.getData());
            }
        }
    }
}
