/*
 * Shows the orders with status "1" using WaitPayFG's paging and refresh logic, and only changes
 * which callback type delivers the "114" responses.
 */
package com.dalnonor.coolgung.my.myorder;

import com.dalnonor.coolgung.body.my.MyOrderAllDB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung.callback.my.MyOrderWaitShipmentCB;
import com.dalnonor.coolgung.utils.HttpUtils;

import java.util.List;

/*fragment - 待发货 */
public class WaitShipmentFG extends WaitPayFG {

    public WaitShipmentFG() {
        // Set in the constructor so the value is in place before onCreateView sends the first
        // request.
        status = "1";
    }

    @Override
    protected void listen(HttpUtils hu, final MyOrderWaitPayCB cb) {
        // Forwards every code and list unchanged to the base class's callback.
        hu.MyOrderWaitShipmentCallBack("114", new MyOrderWaitShipmentCB() {
            @Override
            public void send(String code, List<MyOrderAllDB> list) {
                cb.send(code, list);
            }
        });
    }
}
