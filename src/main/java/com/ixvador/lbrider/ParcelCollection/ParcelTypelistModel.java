/*
 * Pairs a numeric parcel type id with its display title, the element type of ParcelTypeListApi's
 * list. The no-argument constructor leaves the id 0 and the title null until the setters fill
 * them.
 */
package com.ixvador.lbrider.ParcelCollection;

public class ParcelTypelistModel {
    private int Parcel_Type;
    private String Parcel_Type_Title;

    public ParcelTypelistModel() {
    }

    public ParcelTypelistModel(int parcel_Type, String parcel_Type_Title) {
        Parcel_Type = parcel_Type;
        Parcel_Type_Title = parcel_Type_Title;
    }

    public int getParcel_Type() {
        return Parcel_Type;
    }

    public void setParcel_Type(int parcel_Type) {
        Parcel_Type = parcel_Type;
    }

    public String getParcel_Type_Title() {
        return Parcel_Type_Title;
    }

    public void setParcel_Type_Title(String parcel_Type_Title) {
        Parcel_Type_Title = parcel_Type_Title;
    }
}
