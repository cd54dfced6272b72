/*
 * Integer codes grouped in interfaces: RecyclerView item view types and load-more footer states.
 */
package com.king.common.data.constant;

public final class ConstantUtils {

    public interface AdapterItemType{
        int TYPE_LOAD_MORE = 0;
        int TYPE_NORMAL = 1;
        int TYPE_HEADER = 2;
        int TYPE_EMPTY = 3;
        int TYPE_AD_ITEM = 4;
        int TYPE_WEBVIEW = 5;
        int TYPE_ERROR = 6;
        int TYPE_FOOTER = 7;
        int TYPE_APP_AD_ITEM = 8;
    }

    /**
     * These start at 1000, clear of the 0 to 8 general item types, so both sets can share one
     * adapter without clashing.
     */
    public interface LiveAdapterItemType{
        int TYPE_LIVE_NORMAL = 1000;
        int TYPE_LIVE_CUSTOMER = 1001;
    }

    public interface LoadMoreType{
        int LOADMORE_STATE_LOADING = 0;
        int LOADMORE_STATE_RETRY = 1;
        int LOADMORE_STATE_NONE = 2;
        int LOADMORE_STATE_END = 3;
    }
}
