/*
 * Holds one assigned collection order as received from the server, read only through getters. The
 * adapter shows its date, customer, address, points and status in a row and passes id, member,
 * address and points on to the collection screen. The activity's search matches address, name,
 * mobile and status as text, and points by exact value.
 */
package com.ixvador.lbrider.WasteCollection;

public class AssignedMaterialOrdersListModel {

    private String Order_Id;
    /**
     * The adapter splits this at 'T' and reformats the part before it, which must be in yyyy-MM-dd
     * form.
     */
    private String Order_Date;
    private String Member_Unique;
    private String Member_LB_Card_Id = null;
    private String Customer_Full_Name;
    private String Customer_Mobile = null;
    private String Collection_Address;
    private String Collection_DateTime;
    /**
     * Float, so the search matches it only by exact equality with a typed number, such as 12
     * against 12.0.
     */
    private float LB_Points;
    /**
     * The status "Requested" is shown in one color, and every other status in a second color.
     */
    private String Order_Status;
    private String Collected_By = null;
    private String Assigned_To;
    private String Assigned_On = null;

    public AssignedMaterialOrdersListModel() {
    }

    public AssignedMaterialOrdersListModel(String order_Id, String order_Date, String member_Unique, String member_LB_Card_Id, String customer_Full_Name, String customer_Mobile, String collection_Address, String collection_DateTime, float LB_Points, String order_Status, String collected_By, String assigned_To, String assigned_On) {
        Order_Id = order_Id;
        Order_Date = order_Date;
        Member_Unique = member_Unique;
        Member_LB_Card_Id = member_LB_Card_Id;
        Customer_Full_Name = customer_Full_Name;
        Customer_Mobile = customer_Mobile;
        Collection_Address = collection_Address;
        Collection_DateTime = collection_DateTime;
        this.LB_Points = LB_Points;
        Order_Status = order_Status;
        Collected_By = collected_By;
        Assigned_To = assigned_To;
        Assigned_On = assigned_On;
    }

    public String getOrder_Id() {
        return Order_Id;
    }

    public String getOrder_Date() {
        return Order_Date;
    }

    public String getMember_Unique() {
        return Member_Unique;
    }

    public String getMember_LB_Card_Id() {
        return Member_LB_Card_Id;
    }

    public String getCustomer_Full_Name() {
        return Customer_Full_Name;
    }

    public String getCustomer_Mobile() {
        return Customer_Mobile;
    }

    public String getCollection_Address() {
        return Collection_Address;
    }

    public String getCollection_DateTime() {
        return Collection_DateTime;
    }

    public float getLB_Points() {
        return LB_Points;
    }

    public String getOrder_Status() {
        return Order_Status;
    }

    public String getCollected_By() {
        return Collected_By;
    }

    public String getAssigned_To() {
        return Assigned_To;
    }

    public String getAssigned_On() {
        return Assigned_On;
    }
}
