/*
 * Holds one wallet entry flattened into a mutable object. The entry fields mirror
 * MyWalletDetailsDBJ.DataBean.ListBean, and the paging fields mirror its DataBean, so each
 * instance carries an entry plus the page values. Setters store values unchanged and unvalidated.
 */
package com.dalnonor.coolgung.body.my;

public class MyWalletDetailsDB {
    /**
     * Starts as false until setLists runs, and no behaviour in this class depends on it.
     */
    private boolean lists;
    private String isin;
    /**
     * coin and count are text, so summing them needs parsing first; "1.5" and "2" give 3.5.
     */
    private String coin;
    /**
     * type_1 and type are separate fields, so setting one leaves the other as it was.
     */
    private String type_1;
    private String create_time;
    private String count;
    private String type;
    private String pay_type;
    private String remark;
    /**
     * The paging values are text and stay null until their setters run.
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

    public void setCoin(String coin) {
        this.coin = coin;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
