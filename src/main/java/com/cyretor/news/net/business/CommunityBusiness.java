package com.cyretor.news.net.business;

import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.net.entity.MsgListEntity;
import com.cyretor.news.net.protocol.RequestProtocol;

/**
 * Each method builds a fresh RequestBusiness and RequestProtocol, puts its parameters, calls
 * build() and posts. Results reach the caller only through the given subscriber.
 */
public class CommunityBusiness {

    /**
     * 获取SNS tab列表
     *
     * @param subscriber
     */
    public void getTad(BaseSubscriber<BaseResponse<String>> subscriber) {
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
        // Parameters are put before build(), the order every request in this file keeps.
        requestProtocol.put("page", pageNumber);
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
        // This endpoint path is written inline rather than taken from UrlConst. The reported
        // account is sent as to_imid together with the report text.
        RequestProtocol requestProtocol = new RequestProtocol("/api/im_report");
        requestProtocol.put("to_imid", imid);
        requestProtocol.put("content", content);
        requestProtocol.build();
        requestButiness.post(requestProtocol, subscriber);
    }
}
