/*
 * Holds a list-endpoint reply made of a message, a numeric status and the parcel types. It exposes
 * only getters; the no-argument constructor leaves the message null, the status 0 and the list
 * empty but non-null.
 */
package com.ixvador.lbrider.ParcelCollection;

import java.util.ArrayList;

public class ParcelTypeListApi {
   private String Message;
    private int Status;

    ArrayList<ParcelTypelistModel> Parcel_Typelist = new ArrayList<>();

    public ParcelTypeListApi() {
    }

    public ParcelTypeListApi(String message, int status, ArrayList<ParcelTypelistModel> parcel_Typelist) {
        Message = message;
        Status = status;
        Parcel_Typelist = parcel_Typelist;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public ArrayList<ParcelTypelistModel> getParcel_Typelist() {
        return Parcel_Typelist;
    }
}
