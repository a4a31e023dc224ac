/*
 * Data holder for one line item of an order's details. It is built either empty or from all 24
 * values in declaration order, and has getters only, with no setters. It carries the same
 * Order_Id, Company_Code and Order_Date keys as AssignedOrdersListModel, plus the item fields.
 */
package com.ixvador.lbrider.OrderCollection;

public class CompanyOrderDetailListModel {
    private String Order_Id;
    /**
     * Order_Serial is a float, not an int, so a serial of 3 reads back as 3.0 when turned into
     * text.
     */
    private float Order_Serial;
    private String Branch_Code = null;
    private String Company_Code;
    private String Client_Code;
    private String Order_Date;
    private String Item_Code;
    private String Item_Name;
    private String Item_Desc;
    /**
     * Several fields that hold points, percentages or totals are Strings defaulting to null, so
     * callers must parse them and handle null; the other amounts are floats, and Item_Qty is an
     * int.
     */
    private String Item_LB_Points = null;
    private int Item_Qty;
    private float Item_Rate;
    /**
     * Item_Amount is stored as given, not computed from Item_Qty and Item_Rate.
     */
    private float Item_Amount;
    private String Item_LB_Points_Total = null;
    /**
     * Item_Disc_Per and Item_Disc_Amount are separate values; nothing here derives one from the
     * other, so they can disagree.
     */
    private float Item_Disc_Per;
    private float Item_Disc_Amount;
    private String Item_Stax_Per = null;
    private float Item_Stax_Amount;
    private String Item_Total_Amount = null;
    private String Special_Instructions = null;
    private String Created_By = null;
    private String Created_Date_Time = null;
    private String Edited_By = null;
    private String Edited_Date_Time = null;

    /**
     * The no-arg constructor leaves Strings null and numbers 0.
     */
    public CompanyOrderDetailListModel(){

    }

    /**
     * Parameters follow field declaration order; runs of same-typed parameters mean swapped
     * arguments still compile.
     */
    public CompanyOrderDetailListModel(String order_Id, float order_Serial, String branch_Code, String company_Code, String client_Code, String order_Date, String item_Code, String item_Name, String item_Desc, String item_LB_Points, int item_Qty, float item_Rate, float item_Amount, String item_LB_Points_Total, float item_Disc_Per, float item_Disc_Amount, String item_Stax_Per, float item_Stax_Amount, String item_Total_Amount, String special_Instructions, String created_By, String created_Date_Time, String edited_By, String edited_Date_Time) {
        Order_Id = order_Id;
        Order_Serial = order_Serial;
        Branch_Code = branch_Code;
        Company_Code = company_Code;
        Client_Code = client_Code;
        Order_Date = order_Date;
        Item_Code = item_Code;
        Item_Name = item_Name;
        Item_Desc = item_Desc;
        Item_LB_Points = item_LB_Points;
        Item_Qty = item_Qty;
        Item_Rate = item_Rate;
        Item_Amount = item_Amount;
        Item_LB_Points_Total = item_LB_Points_Total;
        Item_Disc_Per = item_Disc_Per;
        Item_Disc_Amount = item_Disc_Amount;
        Item_Stax_Per = item_Stax_Per;
        Item_Stax_Amount = item_Stax_Amount;
        Item_Total_Amount = item_Total_Amount;
        Special_Instructions = special_Instructions;
        Created_By = created_By;
        Created_Date_Time = created_Date_Time;
        Edited_By = edited_By;
        Edited_Date_Time = edited_Date_Time;
    }

    public String getOrder_Id() {
        return Order_Id;
    }

    public float getOrder_Serial() {
        return Order_Serial;
    }

    public String getBranch_Code() {
        return Branch_Code;
    }

    public String getCompany_Code() {
        return Company_Code;
    }

    public String getClient_Code() {
        return Client_Code;
    }

    public String getOrder_Date() {
        return Order_Date;
    }

    public String getItem_Code() {
        return Item_Code;
    }

    public String getItem_Name() {
        return Item_Name;
    }

    public String getItem_Desc() {
        return Item_Desc;
    }

    /**
     * Returns the String as stored, which may be null.
     */
    public String getItem_LB_Points() {
        return Item_LB_Points;
    }

    public int getItem_Qty() {
        return Item_Qty;
    }

    public float getItem_Rate() {
        return Item_Rate;
    }

    public float getItem_Amount() {
        return Item_Amount;
    }

    public String getItem_LB_Points_Total() {
        return Item_LB_Points_Total;
    }

    public float getItem_Disc_Per() {
        return Item_Disc_Per;
    }

    public float getItem_Disc_Amount() {
        return Item_Disc_Amount;
    }

    public String getItem_Stax_Per() {
        return Item_Stax_Per;
    }

    public float getItem_Stax_Amount() {
        return Item_Stax_Amount;
    }

    public String getItem_Total_Amount() {
        return Item_Total_Amount;
    }

    public String getSpecial_Instructions() {
        return Special_Instructions;
    }

    public String getCreated_By() {
        return Created_By;
    }

    public String getCreated_Date_Time() {
        return Created_Date_Time;
    }

    public String getEdited_By() {
        return Edited_By;
    }

    public String getEdited_Date_Time() {
        return Edited_Date_Time;
    }
}
