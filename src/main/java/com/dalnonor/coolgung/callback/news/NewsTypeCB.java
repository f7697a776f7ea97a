package com.dalnonor.coolgung.callback.news;

import com.dalnonor.coolgung.body.news.NewsTypeDBJ;

/**
 * Describe:新闻类型的
 */

public interface NewsTypeCB {
    /**
     * @param string       返回数据类型
     * @param newsTypeDBJ，模型类
     */

    void send(String string, NewsTypeDBJ newsTypeDBJ);

}
