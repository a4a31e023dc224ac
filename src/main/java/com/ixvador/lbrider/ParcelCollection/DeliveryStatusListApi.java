package com.ixvador.lbrider.ParcelCollection;

import java.util.ArrayList;

/**
 * Response body for the delivery status list; field names match the JSON keys.
 */
public class DeliveryStatusListApi {
    private String Message;
    private int Status;
    /**
     * Starts empty, so a body without this key yields an empty list. This list is what gets stored
     * in preferences.
     */
    ArrayList<DeliveryStatusListModel> Delivery_StatusList = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public ArrayList<DeliveryStatusListModel> getDelivery_StatusList() {
        return Delivery_StatusList;
    }
}
