/* Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh:SmartRefreshLayout), which is not served. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it. The app only passes it around, so it has no members.
 */
public interface RefreshLayout {
}
