/*
 * Holds one credit entry flattened into a single mutable object. The entry fields mirror
 * MyCreditsDBJ.DataBean.ListBean, and the paging fields mirror MyCreditsDBJ.DataBean, so each
 * instance carries both an entry and the page values. Setters store values unchanged and
 * unvalidated.
 */
package com.dalnonor.coolgung.body.my;

public class MyCreditsDB {
    /**
     * Starts as false until setLists runs, and no behaviour in this class depends on it.
     */
    private boolean lists;
    private String isin;
    private String integral;
    private String nickname;
    private String type_1;
    private String create_time;
    /**
     * Held as text, not as a number, so any arithmetic needs parsing first; Integer.parseInt
     * throws on null or non-numeric text.
     */
    private String count;
    /**
     * The four paging values are text like the fields above, and each stays null until its setter
     * runs.
     */
    private String allPage;
    private String page;
    private String pageSize;
    private String totalCount;

    public boolean isLists() {
        return lists;
    }

    public void setLists(boolean lists) {
        this.lists = lists;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType_1() {
        return type_1;
    }

    public void setType_1(String type_1) {
        this.type_1 = type_1;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAllPage() {
        return allPage;
    }

    public void setAllPage(String allPage) {
        this.allPage = allPage;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
