/*
 * Fetches a user's profile, their posts and the posts they liked. The post and like lists are
 * cleaned before the caller sees them. Each list request wraps the caller's subscriber in its own
 * subscriber. That wrapper passes errors through, and on success it removes posts from the
 * response's list. A post is removed when its author id is in PostFilterCacheConst's blocked users
 * or its post id is in the blocked posts. It then hands the response to the caller through onNext.
 * The blocked-id sets are read from the PostFilterCacheConst singleton when each response arrives,
 * so changes made before then take effect.
 */
package com.cyretor.news.net.business;

import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.main.community.beans.SquareListsEntity;
import com.cyretor.news.main.community.utils.PostFilterCacheConst;
import com.cyretor.news.net.entity.BBSUserTrendsEntity;
import com.cyretor.news.net.entity.BBSUserZanEntity;
import com.cyretor.news.net.entity.message.BBSUserInfoEntity;
import com.cyretor.news.net.protocol.RequestProtocol;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PersonalPageBusiness {

    /**
     * 获取个人信息
     *
     * @param userId
     * @param subscriber
     */
    public void getBBSUserInfo(int userId, BaseSubscriber<BaseResponse<BBSUserInfoEntity>> subscriber) {
        // The profile request is not wrapped, so the caller's subscriber receives the response
        // directly.
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.BBS_USER_INFO);
        requestProtocol.put("user_id", userId);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 获取动态列表
     *
     * @param userId
     * @param subscriber
     */
    public void getBBSUserTrends(int userId, int page, BaseSubscriber<BaseResponse<BBSUserTrendsEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.BBS_USER_TRENDS);
        requestProtocol.put("user_id", userId);
        requestProtocol.put("page", page);
        requestProtocol.build();

        // The wrapper is built without a context argument, unlike the caller's own subscriber.
        requestButiness.post(requestProtocol, new BaseSubscriber<BaseResponse<BBSUserTrendsEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Errors are forwarded unchanged to the caller's onError.
                subscriber.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<BBSUserTrendsEntity> response, boolean fromCache) {
                BBSUserTrendsEntity entity = response.getData(BBSUserTrendsEntity.class);
                // Filtering changes the post list inside the entity in place. The entity object is
                // not passed on, only the response.
                fromCacheFilterPost(entity);
                // The caller is reached through onNext with the original response, not through
                // onSuccess.
                subscriber.onNext(response);
            }

            // A post is dropped when its author is blocked. Only if the author is not blocked is
            // the post id checked. For example, with blocked users {7} and blocked posts {42}, the
            // posts (user 7, post 1) and (user 3, post 42) are removed, and (user 3, post 5)
            // stays.
            private void fromCacheFilterPost(BBSUserTrendsEntity entity) {
                List<SquareListsEntity.PostListBean> list = entity.getPost_list();
                // Matches are collected first and removed after the loop. Removing from the list
                // inside the for-each loop would throw ConcurrentModificationException.
                Set<SquareListsEntity.PostListBean> removeSet = new HashSet<>();
                if (list != null) {
                    //遍历查找当前post是否被用户屏蔽
                    for (SquareListsEntity.PostListBean postListBean : list) {
                        // Null elements are skipped, so they stay in the list.
                        if (postListBean != null) {
                            boolean isRemove = false;
                            //遍历查找当前post的作者是否被屏蔽
                            for (int id : PostFilterCacheConst.getInstance().getUserIds()) {
                                if (id == postListBean.getUser_id()) {
                                    removeSet.add(postListBean);
                                    isRemove = true;
                                    break;
                                }
                            }
                            //若作者未被屏蔽，则查找当前post是否被屏蔽
                            if (!isRemove) {
                                for (int id : PostFilterCacheConst.getInstance().getPostIds()) {
                                    if (id == postListBean.getPost_id()) {
                                        removeSet.add(postListBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    //遍历移除集合，从列表中移除被屏蔽的帖子
                    for (SquareListsEntity.PostListBean postListBean : removeSet) {
                        // remove(Object) drops the first element equal to the bean. The HashSet
                        // above also relies on PostListBean's equals and hashCode.
                        list.remove(postListBean);
                    }
                }
            }

        });
    }

    /**
     * 获取个人点赞列表
     *
     * @param userId
     * @param subscriber
     */
    public void getBBSUserZan(int userId, int page, BaseSubscriber<BaseResponse<BBSUserZanEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.BBS_USER_ZAN);
        requestProtocol.put("user_id", userId);
        requestProtocol.put("page", page);
        requestProtocol.build();

        // The likes list is wrapped the same way as the posts list. The filter below is a separate
        // copy, so a change to one must be repeated in the other.
        requestButiness.post(requestProtocol, new BaseSubscriber<BaseResponse<BBSUserZanEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                subscriber.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<BBSUserZanEntity> response, boolean fromCache) {
                BBSUserZanEntity entity = response.getData(BBSUserZanEntity.class);
                fromCacheFilterPost(entity);
                // As with the posts list, the filtered response goes to the caller through onNext.
                subscriber.onNext(response);
            }

            // Uses the same rule as the posts list: a blocked author is checked first, then a
            // blocked post id. Matches are collected into a set and removed after the loop.
            private void fromCacheFilterPost(BBSUserZanEntity entity) {
                List<SquareListsEntity.PostListBean> list = entity.getPost_list();
                Set<SquareListsEntity.PostListBean> removeSet = new HashSet<>();
                if (list != null) {
                    //遍历查找当前post是否被用户屏蔽
                    for (SquareListsEntity.PostListBean postListBean : list) {
                        // Null entries are kept in the list, because neither id check can run on
                        // them.
                        if (postListBean != null) {
                            boolean isRemove = false;
                            //遍历查找当前post的作者是否被屏蔽
                            for (int id : PostFilterCacheConst.getInstance().getUserIds()) {
                                if (id == postListBean.getUser_id()) {
                                    removeSet.add(postListBean);
                                    isRemove = true;
                                    break;
                                }
                            }
                            //若作者未被屏蔽，则查找当前post是否被屏蔽
                            if (!isRemove) {
                                for (int id : PostFilterCacheConst.getInstance().getPostIds()) {
                                    if (id == postListBean.getPost_id()) {
                                        removeSet.add(postListBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    //遍历移除集合，从列表中移除被屏蔽的帖子
                    for (SquareListsEntity.PostListBean postListBean : removeSet) {
                        // Removal happens only after the scan has finished, which keeps the
                        // for-each loop above valid.
                        list.remove(postListBean);
                    }
                }
            }

        });
    }

}
