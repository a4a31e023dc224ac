package com.ixvador.lbrider.ParcelCollection;

/**
 * One delivery status entry: the numeric code a parcel carries and its display title.
 */
public class DeliveryStatusListModel {
    /**
     * Matched against a parcel's Delivery_Status code to pick this title.
     */
    private int Delivery_Status;
    private String Delivery_Status_Title;

    public int getDelivery_Status() {
        return Delivery_Status;
    }

    public String getDelivery_Status_Title() {
        return Delivery_Status_Title;
    }
}
