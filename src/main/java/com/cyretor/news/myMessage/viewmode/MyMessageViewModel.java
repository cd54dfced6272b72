/*
 * Backs the message centre: an unread-count entity plus a private-message list, a comment list and
 * a like list, each list with its own current-page and last-page LiveData. msgUnRead and setRead
 * call the server and publish into unReadEntity. The three list success methods parse a
 * BaseResponse with Gson and replace page numbers and rows only when the page has items; otherwise
 * they post true to mRefreshFinished. The unread entity and the private-message set are created by
 * their getters, so those getters must run before the matching setters. The comment and like sets
 * are built by instance initializers when the object is created.
 */
package com.cyretor.news.myMessage.viewmode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.net.interior.BaseResponse;
import com.kongzue.dialog.v3.WaitDialog;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.net.entity.MsgListEntity;
import com.cyretor.news.net.entity.MsgUnReadEntity;
import com.cyretor.news.net.entity.message.MyMessageEntity;
import com.cyretor.news.net.entity.message.MyMessageItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *  消息页ViewModel
 */
public class MyMessageViewModel extends ViewModel {

    /**
     * Created on the first getMsgUnReadEntity call with an empty MsgUnReadEntity;
     * setMsgUnReadEntitySuccess and getSetRead write to it without a null check.
     */
    private MutableLiveData<MsgUnReadEntity> unReadEntity;
    /**
     * Shared by all three lists: any of them posts true here when a load yields no data JSON or an
     * empty page.
     */
    private MutableLiveData<Boolean> mRefreshFinished = new MutableLiveData<>();//finish刷新

    private MutableLiveData<Integer> msgListCurrentPage;
    private MutableLiveData<Integer> msgListTotal;
    private MutableLiveData<List<MsgListEntity.MsgItemEntity>> msgListEntity;

    /**
     * Created eagerly, unlike the private-message fields, and seeded below with page 1, last page
     * 1 and an empty list.
     */
    private MutableLiveData<Integer> commentListCurrentPage = new MutableLiveData<>();
    private MutableLiveData<Integer> commentListTotal = new MutableLiveData<>();
    private MutableLiveData<List<MyMessageItemEntity>> commentList = new MutableLiveData<>();
    {
        commentListCurrentPage.setValue( 1);
        commentListTotal.setValue( 1);
        commentList.setValue( new ArrayList<MyMessageItemEntity>());
    }

    private MutableLiveData<Integer> likeListCurrentPage;
    private MutableLiveData<Integer> likeListTotal;
    /**
     * The like list gets the same eager setup in an instance initializer, so its getters can
     * return the fields directly.
     */
    private MutableLiveData<List<MyMessageItemEntity>> likeList;{

        likeListCurrentPage = new MutableLiveData<>();
        likeListTotal = new MutableLiveData<>();
        likeList = new MutableLiveData<>();
        likeListCurrentPage.setValue( 1);
        likeListTotal.setValue( 1);
        likeList.setValue( new ArrayList<MyMessageItemEntity>());

    }

    public MutableLiveData<Boolean> getRefreshFinished() {
        return mRefreshFinished;
    }

    public MutableLiveData<MsgUnReadEntity> getMsgUnReadEntity() {

        if ( unReadEntity == null) {
            unReadEntity = new MutableLiveData<>();
            MsgUnReadEntity msgUnReadEntity = new MsgUnReadEntity();
            unReadEntity.setValue( msgUnReadEntity);
        }
        return unReadEntity;
    }

    /**
     *  数据加载完成
     */
    public void setMsgUnReadEntitySuccess(MsgUnReadEntity entity) {

        // Also serves as msgUnRead's success path; it replaces the whole entity rather than
        // merging counts.
        unReadEntity.setValue( entity);
    }

    /**
     *  清空未读数据
     */
    public void  getSetRead() {

        // Publishes a new default-constructed MsgUnReadEntity in place of the server's counts; it
        // runs after setRead succeeds.
        MsgUnReadEntity entity = new MsgUnReadEntity();
        unReadEntity.setValue( entity);
    }


    public void msgUnRead() {

        ApiService.wrap(
                NewsApplication.getServiceInterface().msgUnRead(),
                MsgUnReadEntity.class).subscribe( new ApiBaseSubscribe<ApiBaseResponse<MsgUnReadEntity>>() {
            @Override
            protected void onSuccess(ApiBaseResponse<MsgUnReadEntity> result, boolean cached) {

                setMsgUnReadEntitySuccess( result.getEntity());
            }

            // On failure the previously published unread entity stays as it is.
            @Override
            protected void onError(ApiServiceException e) {

            }
        });

    }

    /**
     *  全部已读
     */
    public void setRead(AppCompatActivity activity) {

        // The dialog is shown before the request and dismissed in both callbacks, so it closes
        // whether the call succeeds or fails.
        WaitDialog.show( activity,"请稍后");
        ApiService.wrap(
                NewsApplication.getServiceInterface().setRead( 0),
                Object.class).subscribe( new ApiBaseSubscribe<ApiBaseResponse<Object>>() {
            @Override
            protected void onSuccess(ApiBaseResponse<Object> result, boolean cached) {

                // Any exception from dismissing is swallowed, so the unread reset below still
                // runs.
                try {
                    WaitDialog.dismiss();
                } catch ( Exception exception) {

                }

                getSetRead();
            }

            @Override
            protected void onError(ApiServiceException e) {

                try {
                    WaitDialog.dismiss();
                } catch ( Exception exception) {

                }
            }
        });
    }

    /**
     *  消息列表
     */
    public MutableLiveData<Integer> getMsgListCurrentPage() {

        if ( msgListCurrentPage == null) {
            msgListCurrentPage = new MutableLiveData<>();
            msgListCurrentPage.setValue( 1);
        }
        return msgListCurrentPage;
    }
    /**
     *  重置第一页
     */
    public void setMsgListCurrentPageReduction() {

        // Resets only the page number; the total and the rows stay until the next successful
        // response.
        if ( msgListCurrentPage == null) {
            msgListCurrentPage = new MutableLiveData<>();
        }
        msgListCurrentPage.setValue( 1);
    }
    /**
     *  最后一个页
     */
    public MutableLiveData<Integer> getMsgListTotal() {

        if ( msgListTotal == null) {
            msgListTotal = new MutableLiveData<>();
            msgListTotal.setValue( 1);
        }
        return msgListTotal;
    }
    /**
     *  内容
     */
    public MutableLiveData<List<MsgListEntity.MsgItemEntity>> getMsgListEntity() {

        if ( msgListEntity == null) {
            msgListEntity = new MutableLiveData<>();
            ArrayList<MsgListEntity.MsgItemEntity> msgItemEntities = new ArrayList<>();
            msgListEntity.setValue( msgItemEntities);
        }
        return msgListEntity;
    }
    /**
     *  数据加载完成
     */
    public void setMsgListEntitySuccess(BaseResponse baseResponse) {

        Gson gson = new Gson();
        if ( baseResponse.getDataJson() != null) {
            MsgListEntity entity = gson.fromJson( baseResponse.getDataJson(), MsgListEntity.class);//json与实体类对象相互转换
            // Page numbers and rows change together, and only for a non-empty page; an empty page
            // leaves the previous list in place and only ends the refresh. For example, a page
            // reporting current_page 2 and last_page 5 with ten rows publishes 2, 5 and those ten
            // rows.
            if ( entity.getData().size() > 0) {
                msgListCurrentPage.setValue( entity.getCurrent_page());
                msgListTotal.setValue( entity.getLast_page());
                msgListEntity.setValue( entity.getData());
            } else {
                mRefreshFinished.postValue(true);
            }
        } else {
            // A response without data JSON also ends the refresh and changes nothing else.
            mRefreshFinished.postValue(true);
        }
    }

    /**
     *  评论列表
     */
    public MutableLiveData<Integer> getCommentListCurrentPage() {

        return commentListCurrentPage;
    }
    /**
     *  重置第一页
     */
    public void setCommentListCurrentPageReduction() {

        // commentListCurrentPage exists from construction, so unlike the private-message reset
        // this needs no null check.
        commentListCurrentPage.setValue(1);
    }
    /**
     *  最后一个页
     */
    public MutableLiveData<Integer> getCommentListTotal() {

        return commentListTotal;
    }
    /**
     *  内容
     */
    public MutableLiveData<List<MyMessageItemEntity>> getCommentListEntity() {

        return commentList;
    }
    /**
     *  数据加载完成
     */
    public void getCommentListEntitySuccess(BaseResponse baseResponse) {

        Gson gson = new Gson();
        if ( baseResponse.getDataJson() != null) {
            MyMessageEntity entity = gson.fromJson(baseResponse.getDataJson(), MyMessageEntity.class);//json与实体类对象相互转换
            // Same rule as the private-message list: rows and page numbers are replaced wholesale
            // only when the page holds items; otherwise mRefreshFinished is posted.
            if (entity.getData().size() > 0) {
                commentListCurrentPage.setValue(entity.getCurrent_page());
                commentListTotal.setValue(entity.getLast_page());
                commentList.setValue(entity.getData());
            } else {
                mRefreshFinished.postValue(true);
            }
        } else {
            mRefreshFinished.postValue(true);
        }
    }


    /**
     *  赞列表
     */
    public MutableLiveData<Integer> getLikeListCurrentPage() {

        return likeListCurrentPage;
    }
    /**
     *  重置第一页
     */
    public void setLikeListCurrentPageReduction() {

        // Resets the like list's current page only; likeListTotal and likeList keep their values.
        likeListCurrentPage.setValue(1);
    }
    /**
     *  最后一个页
     */
    public MutableLiveData<Integer> getLikeListTotal() {

        return likeListTotal;
    }
    /**
     *  内容
     */
    public MutableLiveData<List<MyMessageItemEntity>> getlikeListEntity() {

        return likeList;
    }
    /**
     *  数据加载完成
     */
    public void getlikeListEntitySuccess(BaseResponse baseResponse) {

        Gson gson = new Gson();

        if ( baseResponse.getDataJson() != null) {
            MyMessageEntity entity = gson.fromJson(baseResponse.getDataJson(), MyMessageEntity.class);//json与实体类对象相互转换
            // An empty like page keeps the earlier rows and page numbers and posts true to
            // mRefreshFinished instead.
            if (entity.getData().size() > 0) {
                likeListCurrentPage.setValue(entity.getCurrent_page());
                likeListTotal.setValue(entity.getLast_page());
                likeList.setValue(entity.getData());
            } else {
                mRefreshFinished.postValue(true);
            }
        } else {
            mRefreshFinished.postValue(true);
        }
    }


}
