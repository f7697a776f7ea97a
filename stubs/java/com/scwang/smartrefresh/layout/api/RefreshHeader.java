/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
 * only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while it refreshes. */
public interface RefreshHeader {
}
