package com.ixvador.lbrider.ParcelCollection;

/**
 * One parcel marked collected and the agent who collected it.
 */
public class CollectCourierListModel {
    /**
     * Both fields go out as JSON keys under these exact names.
     */
    private String System_Id;
    private String Collected_By;

    public CollectCourierListModel(String system_Id, String collected_By) {
        System_Id = system_Id;
        Collected_By = collected_By;
    }
}
