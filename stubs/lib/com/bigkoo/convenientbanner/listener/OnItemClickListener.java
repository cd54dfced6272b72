/* Stand-in for ConvenientBanner 2.1.5 (com.bigkoo:convenientbanner), which is not served. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
