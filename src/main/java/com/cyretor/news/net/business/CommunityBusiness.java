/*
 * Sends the community requests: the tab list, the message wall, chats with one user, reports,
 * posts, likes, comments and replies, new posts and post search. Every method follows the same
 * steps. It creates a new RequestBusiness and a RequestProtocol for one endpoint, puts the form
 * fields, calls build() and then posts with the caller's subscriber. The class keeps no state
 * between calls, so methods can be called in any order. Parsing the response and handling errors
 * are both left to the subscriber that the caller passes in.
 */
package com.cyretor.news.net.business;

import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.main.community.beans.CommentDetailsEntity;
import com.cyretor.news.main.community.beans.SquareListsEntity;
import com.cyretor.news.net.entity.MsgListEntity;
import com.cyretor.news.net.entity.message.CommentDetailsItemEntity;
import com.cyretor.news.net.protocol.RequestProtocol;

public class CommunityBusiness {

    /**
     * 获取SNS tab列表
     *
     * @param subscriber
     */
    public void getTad(BaseSubscriber<BaseResponse<String>> subscriber) {
        // Only the endpoint is set here and no fields are put before build(), so the request
        // carries no parameters of its own.
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.URL_GET_TAB);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 获取信息墙列表
     */
    public void getMsgList(int pageNumber, BaseSubscriber<BaseResponse<MsgListEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_MSG_LIST);
        // The page number is sent unchecked. Which value counts as the first page is up to the
        // server.
        requestProtocol.put("page", pageNumber);
        // Every method here calls build() after its last put() and before post(). New fields
        // belong above this call.
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 获取联系人聊天消息
     *
     * @param userId
     * @param page
     * @param subscriber
     */
    public void getMsgWithUser(int userId, int page, BaseSubscriber<BaseResponse<MsgListEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_MSG_WITH_USER);
        // The user id and the page go out as two separate fields. The server decides how to page
        // one conversation.
        requestProtocol.put("user_id", userId);
        requestProtocol.put("page", page);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 举报
     */
    public void getImReport(String imid, String content, BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        // This endpoint is written as a literal path rather than taken from UrlConst, so changing
        // UrlConst will not move it.
        RequestProtocol requestProtocol = new RequestProtocol("/api/im_report");
        requestProtocol.put("to_imid", imid);
        requestProtocol.put("content", content);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 动态详情
     */
    public void getPostDetail(int postId, BaseSubscriber<BaseResponse<SquareListsEntity.PostListBean>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_DETAIL);
        // Only the post id is sent. The subscriber expects a single PostListBean back, not a list.
        requestProtocol.put("post_id", postId);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 动态的评论列表
     */
    public void getPostCommentList(int postId, int page, BaseSubscriber<BaseResponse<CommentDetailsItemEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_COMMENT_LIST);
        // The same "post_id" key as in getPostDetail identifies the post whose comments are paged.
        requestProtocol.put("post_id", postId);
        requestProtocol.put("page", page);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 动态点赞，status 1 点赞，0 取消
     */
    public void postZan(int postId, int status, BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_ZAN);
        requestProtocol.put("post_id", postId);
        // The status goes out as given, with no check that it is 0 or 1.
        requestProtocol.put("status", status);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 发表评论，pcId 为 0 时评论动态，否则回复该评论
     */
    public void publishComment(int postId, int pcId, String content, BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_COMMENT);
        requestProtocol.put("post_id", postId);
        // Passing 0 comments on the post itself. Any other value is sent as the id of the comment
        // being replied to.
        requestProtocol.put("pc_id", pcId);
        requestProtocol.put("content", content);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 评论详情
     */
    public void getCommentDetail(int commentId, BaseSubscriber<BaseResponse<CommentDetailsEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.COMMENT_DETAIL);
        // The comment id goes under "pc_id", the same key that publishComment, getCommentReplyList
        // and deleteComment use.
        requestProtocol.put("pc_id", commentId);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 评论的全部回复
     */
    public void getCommentReplyList(int commentId, int page, BaseSubscriber<BaseResponse<CommentDetailsItemEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.COMMENT_REPLY_LIST);
        // Replies are paged by the parent comment's "pc_id" plus "page", matching the pattern of
        // getPostCommentList.
        requestProtocol.put("pc_id", commentId);
        requestProtocol.put("page", page);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 删除自己的评论或回复
     */
    public void deleteComment(int pcId, BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.COMMENT_DELETE);
        // Only the id is sent. Whether the comment belongs to the current user is left to the
        // server.
        requestProtocol.put("pc_id", pcId);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 发布动态，images 为已上传图片地址，以逗号分隔
     */
    public void issuePost(String content, String images, BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_ISSUE);
        requestProtocol.put("content", content);
        // The comma-separated string is passed through whole; it is not split or checked here, and
        // the images must already be uploaded.
        requestProtocol.put("images", images);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }

    /**
     * 搜索动态
     */
    public void searchPost(String keyword, int page, BaseSubscriber<BaseResponse<SquareListsEntity>> subscriber) {
        RequestBusiness requestButiness = new RequestBusiness();
        RequestProtocol requestProtocol = new RequestProtocol(UrlConst.POST_SEARCH);
        // The keyword is sent unchanged, and an empty or null keyword is not filtered out here.
        requestProtocol.put("keyword", keyword);
        requestProtocol.put("page", page);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }
}
