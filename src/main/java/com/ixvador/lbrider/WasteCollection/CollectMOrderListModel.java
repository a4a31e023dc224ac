/*
 * Defines a Room table of collected order entries, one row per order id. Each row carries the
 * member, collector, address, collection time and the order's points, plus one material with its
 * accepted quantity and points. Room builds the table from the annotated fields and reads and
 * writes them through the getters and setters.
 */
package com.ixvador.lbrider.WasteCollection;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No table name is given, so Room names the table after the class.
 */
@Entity
public class CollectMOrderListModel {

    /**
     * Order_Id alone is the primary key, so two entries with the same order id cannot both be
     * stored, even for different materials.
     */
    @NonNull
    @PrimaryKey
    private String Order_Id;

    @NonNull
    @ColumnInfo(name = "Member_Unique")
    private String Member_Unique;

    @NonNull
    @ColumnInfo(name = "Collected_By")
    private String Collected_By;

    /**
     * A primitive float column: never null, and 0 on an object built with the no-arg constructor.
     */
    @ColumnInfo(name = "LB_Points")
    private float LB_Points;

    @NonNull
    @ColumnInfo(name = "Collection_Address")
    private String Collection_Address;

    @NonNull
    @ColumnInfo(name = "Collection_DateTime")
    private String Collection_DateTime;

    @NonNull
    @ColumnInfo(name = "Material_Code")
    private String Material_Code;

    @NonNull
    @ColumnInfo(name = "Material_Name")
    private String Material_Name;

    /**
     * This int and the two float columns below are primitives too, so they are stored as numbers
     * that cannot be null.
     */
    @ColumnInfo(name = "Material_Qty_Accept")
    private int Material_Qty_Accept;

    @ColumnInfo(name = "Material_LB_Points")
    private float Material_LB_Points;

    /**
     * Stored as given; nothing in this class derives it from the other two material fields.
     */
    @ColumnInfo(name = "Material_LB_Points_Total")
    private float Material_LB_Points_Total;

    /**
     * With two usable constructors, Room picks this no-arg one and fills the row through the
     * setters; the String fields stay null until set.
     */
    public CollectMOrderListModel() {
    }

    public CollectMOrderListModel(@NonNull String order_Id, @NonNull String member_Unique, @NonNull String collected_By, float LB_Points, @NonNull String collection_Address, @NonNull String collection_DateTime, @NonNull String material_Code, @NonNull String material_Name, int material_Qty_Accept, float material_LB_Points, float material_LB_Points_Total) {
        Order_Id = order_Id;
        Member_Unique = member_Unique;
        Collected_By = collected_By;
        this.LB_Points = LB_Points;
        Collection_Address = collection_Address;
        Collection_DateTime = collection_DateTime;
        Material_Code = material_Code;
        Material_Name = material_Name;
        Material_Qty_Accept = material_Qty_Accept;
        Material_LB_Points = material_LB_Points;
        Material_LB_Points_Total = material_LB_Points_Total;
    }

    @NonNull
    public String getOrder_Id() {
        return Order_Id;
    }

    public void setOrder_Id(@NonNull String order_Id) {
        Order_Id = order_Id;
    }

    @NonNull
    public String getMember_Unique() {
        return Member_Unique;
    }

    public void setMember_Unique(@NonNull String member_Unique) {
        Member_Unique = member_Unique;
    }

    @NonNull
    public String getCollected_By() {
        return Collected_By;
    }

    public void setCollected_By(@NonNull String collected_By) {
        Collected_By = collected_By;
    }

    public float getLB_Points() {
        return LB_Points;
    }

    public void setLB_Points(float LB_Points) {
        this.LB_Points = LB_Points;
    }

    @NonNull
    public String getCollection_Address() {
        return Collection_Address;
    }

    public void setCollection_Address(@NonNull String collection_Address) {
        Collection_Address = collection_Address;
    }

    @NonNull
    public String getCollection_DateTime() {
        return Collection_DateTime;
    }

    public void setCollection_DateTime(@NonNull String collection_DateTime) {
        Collection_DateTime = collection_DateTime;
    }

    @NonNull
    public String getMaterial_Code() {
        return Material_Code;
    }

    public void setMaterial_Code(@NonNull String material_Code) {
        Material_Code = material_Code;
    }

    @NonNull
    public String getMaterial_Name() {
        return Material_Name;
    }

    public void setMaterial_Name(@NonNull String material_Name) {
        Material_Name = material_Name;
    }

    public int getMaterial_Qty_Accept() {
        return Material_Qty_Accept;
    }

    public void setMaterial_Qty_Accept(int material_Qty_Accept) {
        Material_Qty_Accept = material_Qty_Accept;
    }

    public float getMaterial_LB_Points() {
        return Material_LB_Points;
    }

    public void setMaterial_LB_Points(float material_LB_Points) {
        Material_LB_Points = material_LB_Points;
    }

    public float getMaterial_LB_Points_Total() {
        return Material_LB_Points_Total;
    }

    public void setMaterial_LB_Points_Total(float material_LB_Points_Total) {
        Material_LB_Points_Total = material_LB_Points_Total;
    }

    /**
     * Lists all eleven fields, quoting strings and printing numbers as they are.
     */
    @Override
    public String toString() {
        return "CollectMOrderListModel{" +
                "Order_Id='" + Order_Id + '\'' +
                ", Member_Unique='" + Member_Unique + '\'' +
                ", Collected_By='" + Collected_By + '\'' +
                ", LB_Points=" + LB_Points +
                ", Collection_Address='" + Collection_Address + '\'' +
                ", Collection_DateTime='" + Collection_DateTime + '\'' +
                ", Material_Code='" + Material_Code + '\'' +
                ", Material_Name='" + Material_Name + '\'' +
                ", Material_Qty_Accept=" + Material_Qty_Accept +
                ", Material_LB_Points=" + Material_LB_Points +
                ", Material_LB_Points_Total=" + Material_LB_Points_Total +
                '}';
    }
}
