/* Stand-in for ConvenientBanner 2.1.5 (com.bigkoo:convenientbanner), which is not served. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    /** The layout each page is inflated from. */
    int getLayoutId();
}
