/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout),
 * which no registry serves: only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
