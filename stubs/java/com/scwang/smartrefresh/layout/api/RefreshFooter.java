/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
 * only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while more is loading. */
public interface RefreshFooter {
}
