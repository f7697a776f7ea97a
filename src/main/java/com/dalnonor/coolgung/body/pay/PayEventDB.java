/*
 * Carries one int result code, set through the constructor or the setter. No check limits it to
 * the listed values.
 */
package com.dalnonor.coolgung.body.pay;

/**
 * 微信支付结果（WXPayEntryActivity 通过 EventBus 发出）：100 成功，101 失败，102 取消
 */
public class PayEventDB {
    private int EVENT_PAY;

    public PayEventDB(int EVENT_PAY) {
        this.EVENT_PAY = EVENT_PAY;
    }

    public int getEVENT_PAY() {
        return EVENT_PAY;
    }

    public void setEVENT_PAY(int EVENT_PAY) {
        this.EVENT_PAY = EVENT_PAY;
    }
}
