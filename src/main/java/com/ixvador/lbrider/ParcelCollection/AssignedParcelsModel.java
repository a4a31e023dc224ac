/*
 * Gson fills each field from the JSON key of the same name, and the getters only read them; a key
 * missing from the response leaves null for a String and zero for a number. The search screen
 * lowercases Receiver_Mobile, Customer_Mobile and Delivery_Address, so those three need values
 * there.
 */
package com.ixvador.lbrider.ParcelCollection;

/**
 * One assigned parcel as the server sends it; dates are "yyyy-MM-ddTHH:mm:ss" and Delivery_Status
 * is a code of the delivery status list.
 */
public class AssignedParcelsModel {
    private String System_Id;
    private String Member_Unique;
    private String Vendor_Title;
    private String Customer_Full_Name;
    private String Customer_Mobile;
    private String Customer_CNIC;
    private String Collection_Address;
    private String Collection_DateTime;
    private String Receiver_Full_Name;
    private String Receiver_Mobile;
    private String Delivery_Address;
    private int Delivery_Type;
    private int Parcel_Type;
    private int Delivery_Status;
    private String Delivered_By;
    /**
     * Delivered_On and the other date strings are not parsed in this class; they keep the server's
     * text as sent.
     */
    private String Delivered_On;
    /**
     * Gson parses a JSON number such as 150.5 into this float; the name must keep its spelling to
     * match its key.
     */
    private float Delivered_Chargs;
    private String Return_Reason;
    private String Collected_By;
    private String Collected_On;
    private String Customer_Remarks;
    /**
     * Read as an int; Gson rejects a fractional value such as 1.5 here, failing the whole response
     * parse.
     */
    private int No_Of_Parcels;

    public String getSystem_Id() {
        return System_Id;
    }

    public String getMember_Unique() {
        return Member_Unique;
    }

    public String getVendor_Title() {
        return Vendor_Title;
    }

    public String getCustomer_Full_Name() {
        return Customer_Full_Name;
    }

    public String getCustomer_Mobile() {
        return Customer_Mobile;
    }

    public String getCustomer_CNIC() {
        return Customer_CNIC;
    }

    public String getCollection_Address() {
        return Collection_Address;
    }

    public String getCollection_DateTime() {
        return Collection_DateTime;
    }

    public String getReceiver_Full_Name() {
        return Receiver_Full_Name;
    }

    public String getReceiver_Mobile() {
        return Receiver_Mobile;
    }

    public String getDelivery_Address() {
        return Delivery_Address;
    }

    public int getDelivery_Type() {
        return Delivery_Type;
    }

    public int getParcel_Type() {
        return Parcel_Type;
    }

    public int getDelivery_Status() {
        return Delivery_Status;
    }

    public String getDelivered_By() {
        return Delivered_By;
    }

    public String getDelivered_On() {
        return Delivered_On;
    }

    public float getDelivered_Chargs() {
        return Delivered_Chargs;
    }

    public String getReturn_Reason() {
        return Return_Reason;
    }

    public String getCollected_By() {
        return Collected_By;
    }

    public String getCollected_On() {
        return Collected_On;
    }

    public String getCustomer_Remarks() {
        return Customer_Remarks;
    }

    public int getNo_Of_Parcels() {
        return No_Of_Parcels;
    }
}
