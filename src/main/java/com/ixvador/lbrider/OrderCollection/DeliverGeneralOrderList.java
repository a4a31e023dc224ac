/*
 * Wraps the list of delivery status entries that OrderDetailsActivity sends as the request body;
 * the activity puts exactly one entry in it per confirmed action.
 */
package com.ixvador.lbrider.OrderCollection;

import java.util.ArrayList;

public class DeliverGeneralOrderList {
    ArrayList<DeliverGeneralOrderListModel> OrderModel = new ArrayList<DeliverGeneralOrderListModel>();

    public DeliverGeneralOrderList() {
    }

    public DeliverGeneralOrderList(ArrayList<DeliverGeneralOrderListModel> orderModel) {
        // Stores the caller's list itself.
        OrderModel = orderModel;
    }

    public ArrayList<DeliverGeneralOrderListModel> getOrderModel() {
        return OrderModel;
    }

    public void setOrderModel(ArrayList<DeliverGeneralOrderListModel> orderModel) {
        OrderModel = orderModel;
    }
}
