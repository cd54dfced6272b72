/* Stand-in for tkrefreshlayout 1.0.7 (com.lcodecore:tkrefreshlayout), which is not served. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * A refresh header: the view that TwinklingRefreshLayout shows above its content while refreshing.
 */
public interface IHeaderView {
    View getView();
}
