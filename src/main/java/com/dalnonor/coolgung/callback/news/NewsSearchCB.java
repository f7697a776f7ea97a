/*
 * Delivers a news search result to a listener, with a string naming the returned data type.
 */
package com.dalnonor.coolgung.callback.news;

import com.dalnonor.coolgung.body.news.NewsSearchDBJ;

public interface NewsSearchCB {
    /**
     * @param string       返回数据类型
     * @param newsSearchDBJ，模型类
     */

    void send(String string, NewsSearchDBJ newsSearchDBJ);

}
