/*
 * Carries one delivery status entry: the order id, the agent who acted on it and the outcome text.
 * OrderDetailsActivity fills it with the current order id, the stored agent's unique id and either
 * "Delivered" or "Rejected". The agent id stays null when no agent is stored.
 */
package com.ixvador.lbrider.OrderCollection;

public class DeliverGeneralOrderListModel {
    private String Order_Id;
    private String Delivered_By;
    private String Delivery_Status;

    public DeliverGeneralOrderListModel() {

    }

    public DeliverGeneralOrderListModel(String order_Id, String delivered_By, String delivery_Status) {
        Order_Id = order_Id;
        Delivered_By = delivered_By;
        Delivery_Status = delivery_Status;
    }

    public String getOrder_Id() {
        return Order_Id;
    }

    public void setOrder_Id(String order_Id) {
        Order_Id = order_Id;
    }

    public String getDelivered_By() {
        return Delivered_By;
    }

    public void setDelivered_By(String delivered_By) {
        Delivered_By = delivered_By;
    }

    public String getDelivery_Status() {
        return Delivery_Status;
    }

    public void setDelivery_Status(String delivery_Status) {
        Delivery_Status = delivery_Status;
    }
}
