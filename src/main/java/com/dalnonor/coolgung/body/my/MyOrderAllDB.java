/*
 * Holds one item entry flattened into a single mutable object that combines three levels of
 * MyOrderAllDBJ. Paging values come from DataBean, group-level values from ListBeanX under names
 * prefixed with list, and item values from ListBean under their own names. Three int fields track
 * positions and start at 0. No method computes anything; every value passes through unchanged.
 */
package com.dalnonor.coolgung.body.my;

public class MyOrderAllDB {
    /**
     * Two booleans, lists and listLists, both start false; they are separate fields, so setting
     * one leaves the other unchanged.
     */
    private boolean lists;
    /**
     * The list prefix keeps these group-level values apart from the item-level total_money,
     * orderNo, pay_money and status fields below, which are separate fields with the same base
     * names.
     */
    private String listTotal_money;
    private String listOrderNo;
    private String listPay_money;
    private String listStatus;
    private boolean listLists;
    /**
     * Position values are ints rather than text and default to 0. Nothing here keeps them in range
     * or consistent with one another, so any relation among the three is up to the code that sets
     * them.
     */
    private int itemPosition;
    private int positionSize;
    private int overPosition;
    /**
     * Item-level fields mirror MyOrderAllDBJ.DataBean.ListBeanX.ListBean one for one and stay null
     * until set.
     */
    private String img;
    private String id;
    private String orderNo;
    private String goods_id;
    private String attr_id;
    private String count;
    /**
     * Prices and counts are text, so compute with them only after parsing; for example, count "2"
     * and price "9.50" parse to 2 and 9.5, giving 19.0.
     */
    private String price;
    private String cost_price;
    private String status;
    private String total_money;
    private String pay_money;
    private String isComment;
    private String name;
    /**
     * old_price and new_price are independent text values; nothing here checks that one is lower
     * than the other.
     */
    private String old_price;
    private String new_price;
    private String attr_code;
    private String spec_key;
    /**
     * Paging values mirror the page-level fields of DataBean and are stored on each entry as text.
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

    public String getListTotal_money() {
        return listTotal_money;
    }

    public void setListTotal_money(String listTotal_money) {
        this.listTotal_money = listTotal_money;
    }

    public String getListOrderNo() {
        return listOrderNo;
    }

    public void setListOrderNo(String listOrderNo) {
        this.listOrderNo = listOrderNo;
    }

    public String getListPay_money() {
        return listPay_money;
    }

    public void setListPay_money(String listPay_money) {
        this.listPay_money = listPay_money;
    }

    public String getListStatus() {
        return listStatus;
    }

    public void setListStatus(String listStatus) {
        this.listStatus = listStatus;
    }

    public void setListLists(boolean listLists) {
        this.listLists = listLists;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    /**
     * Stores the value as given, so negative or out-of-range positions are accepted.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getPositionSize() {
        return positionSize;
    }

    public void setPositionSize(int positionSize) {
        this.positionSize = positionSize;
    }

    public int getOverPosition() {
        return overPosition;
    }

    public void setOverPosition(int overPosition) {
        this.overPosition = overPosition;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getAttr_code() {
        return attr_code;
    }

    public void setAttr_code(String attr_code) {
        this.attr_code = attr_code;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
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
