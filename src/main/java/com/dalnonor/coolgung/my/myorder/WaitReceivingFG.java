/*
 * Shows the orders with status "2" using all of WaitPayFG's paging and refresh logic, and only
 * changes which callback type delivers the "114" responses.
 */
package com.dalnonor.coolgung.my.myorder;

import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitReceivingCB;
import com.dalnonor.coolgung.utils.HttpUtils;

import java.util.List;

/*fragment - 待收货 */
public class WaitReceivingFG extends WaitPayFG {

    public WaitReceivingFG() {
        // Set in the constructor so the value is in place before onCreateView sends the first
        // request.
        status = "2";
    }

    @Override
    protected void listen(HttpUtils hu, final MyOrderWaitPayCB cb) {
        // Forwards every code and list unchanged to the base class's callback.
        hu.MyOrderWaitReceivingCallBack("114", new MyOrderWaitReceivingCB() {
            @Override
            public void send(String code, List<MyOrderAllDB> list) {
                cb.send(code, list);
            }
        });
    }
}
