package com.ixvador.lbrider.ParcelCollection;

/**
 * One delivery type entry: the numeric code a parcel carries and its display title.
 */
public class DeliveryTypeListModel {
    /**
     * Matched against a parcel's Delivery_Type code to pick this title.
     */
    private int Delivery_Type;
    private String Delivery_Type_Title;

    public int getDelivery_Type() {
        return Delivery_Type;
    }

    public String getDelivery_Type_Title() {
        return Delivery_Type_Title;
    }
}
