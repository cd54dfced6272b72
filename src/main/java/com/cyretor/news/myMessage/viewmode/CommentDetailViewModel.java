/*
 * Holds the state of a comment's detail screen: the parent comment and a page of its replies. Each
 * is parsed with Gson from a BaseResponse's JSON and pushed into LiveData for observers. The page
 * pair starts at 1 and is replaced by whatever page numbers the reply response reports.
 * setListCurrentPageReduction puts the current page back to 1 for a fresh load.
 */
package com.cyretor.news.myMessage.viewmode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.king.common.net.interior.BaseResponse;
import com.cyretor.news.main.community.beans.CommentDetailsEntity;
import com.cyretor.news.main.community.beans.ReplyItemBean;
import com.cyretor.news.net.entity.message.CommentDetailsItemEntity;

import java.util.List;

/**
 *  评论详情
 */
public class CommentDetailViewModel extends ViewModel {

    private MutableLiveData<Integer> currentPage;
    private MutableLiveData<Integer> lastPage;
    private MutableLiveData<CommentDetailsEntity> commentDetails = new MutableLiveData<>();
    private MutableLiveData<List<ReplyItemBean>> commentDetailsListItem = new MutableLiveData<>();

    /**
     * Seeds both page values with 1, so observers read a number before any response arrives.
     */
    public CommentDetailViewModel() {

        super();
        if ( currentPage == null) {
            currentPage = new MutableLiveData<>();
            currentPage.setValue( 1);
        }
        if ( lastPage == null) {
            lastPage = new MutableLiveData<>();
            lastPage.setValue( 1);
        }

    }

    public LiveData<Integer> getCurrentPage() {

        return currentPage;
    }

    /**
     * Resets only the current page; lastPage and the reply list keep their old values until the
     * next response.
     */
    public void setListCurrentPageReduction() {

        if ( currentPage == null) {
            currentPage = new MutableLiveData<>();
        }
        currentPage.setValue( 1);
    }

    public LiveData<Integer> getLastPage() {

        return lastPage;
    }

    public LiveData<CommentDetailsEntity> getCommentDetails() {

        return commentDetails;
    }

    public LiveData<List<ReplyItemBean>> getCommentDetailsList() {

        return commentDetailsListItem;
    }

    /**
     *  数据加载完成
     */
    public void setCommentDetailsListSuccess(BaseResponse baseResponse) {

        Gson gson = new Gson();
        // A null data JSON leaves all three values unchanged. Otherwise the reply list is
        // replaced, not appended, even when the page holds no items.
        if ( baseResponse.getDataJson() != null) {
            CommentDetailsItemEntity entity = gson.fromJson(baseResponse.getDataJson(), CommentDetailsItemEntity.class);//json与实体类对象相互转换
            currentPage.setValue( entity.getCurrent_page());
            lastPage.setValue( entity.getLast_page());
            commentDetailsListItem.setValue( entity.getData());
        }
    }

    public void setCommentDetailsSuccess(BaseResponse baseResponse) {

        Gson gson = new Gson();
        // Replaces the whole detail entity; with no data JSON nothing is published.
        if ( baseResponse.getDataJson() != null) {
            CommentDetailsEntity entity = gson.fromJson(baseResponse.getDataJson(), CommentDetailsEntity.class);//json与实体类对象相互转换
            commentDetails.setValue( entity);
        }
    }
}
