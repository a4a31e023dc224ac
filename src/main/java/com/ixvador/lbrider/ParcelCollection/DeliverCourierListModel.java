package com.ixvador.lbrider.ParcelCollection;

/**
 * One parcel's new delivery status, the agent who set it and, for a return, the reason.
 */
public class DeliverCourierListModel {
    private String System_Id;
    private String Delivered_By;
    /**
     * Takes a code from the delivery status list, the same codes
     * AssignedParcelsModel.Delivery_Status carries.
     */
    private int Delivery_Status;
    private String Return_Reason;

    public DeliverCourierListModel(String system_Id, String delivered_By, int delivery_Status, String return_Reason) {
        System_Id = system_Id;
        Delivered_By = delivered_By;
        Delivery_Status = delivery_Status;
        Return_Reason = return_Reason;
    }
}
