/* Stand-in for tkrefreshlayout 1.0.7 (com.lcodecore:tkrefreshlayout), which is not served. */
package com.lcodecore.tkrefreshlayout;

/**
 * Refresh and load-more callbacks of TwinklingRefreshLayout; both do nothing unless overridden.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
