package com.ixvador.lbrider.ParcelCollection;

import java.util.ArrayList;

/**
 * Response body for the assigned parcels call; field names match the JSON keys.
 */
public class AssignedParcelsApi {
    private String Message;
    private int Status;
    /**
     * Starts empty, so a response without a ParcelList key gives an empty list, not null.
     */
    ArrayList<AssignedParcelsModel> ParcelList = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public ArrayList<AssignedParcelsModel> getParcelList() {
        return ParcelList;
    }
}
