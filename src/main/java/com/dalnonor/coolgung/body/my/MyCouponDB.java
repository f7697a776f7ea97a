/*
 * Holds one flat record whose values all have setters, so a caller fills it field by field rather
 * than through nested classes. The paging values sit beside the entry values on the same object.
 * The two times are longs, type is an int, lists is a boolean, and the rest are strings.
 */
package com.dalnonor.coolgung.body.my;

public class MyCouponDB {
    /**
     * A boolean that reads false until set.
     */
    private boolean lists;
    /**
     * An int that reads 0 when never set.
     */
    private int type;
    private String price;
    private String id;
    private String sname;
    /**
     * The start and end times are longs, not strings, so they read 0 until set rather than null.
     */
    private long timeEnd;
    private long timeStart;
    private String info;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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
