package com.dalnonor.coolgung.callback.news;

import com.dalnonor.coolgung.body.news.NewsListDBJ;

/**
 * Callback for a news list result; the string names the kind of data returned.
 */
public interface NewsListCB {
    /**
     * @param string       返回数据类型
     * @param newsListDBJ，模型类
     */

    void send(String string, NewsListDBJ newsListDBJ);

}
