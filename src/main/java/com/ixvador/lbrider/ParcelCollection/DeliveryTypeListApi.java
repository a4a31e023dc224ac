package com.ixvador.lbrider.ParcelCollection;

import java.util.ArrayList;

/**
 * Response body for the delivery type list; field names match the JSON keys.
 */
public class DeliveryTypeListApi {
    private String Message;
    private int Status;
    /**
     * The key is spelled Delivery_Typelist with a lower-case l and must match the JSON exactly.
     * Starts empty.
     */
    ArrayList<DeliveryTypeListModel> Delivery_Typelist = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public ArrayList<DeliveryTypeListModel> getDelivery_Typelist() {
        return Delivery_Typelist;
    }
}
