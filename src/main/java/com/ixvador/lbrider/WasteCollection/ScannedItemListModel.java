/*
 * Holds the eleven text values of one row, set once through the constructor; only the accepted
 * quantity can change afterwards, through its setter. Four getters expose code, single-unit
 * points, name and accepted quantity; the other fields are stored but have no getter here.
 */
package com.ixvador.lbrider.WasteCollection;

/**
 * One scanned material row as read from ScannedWasteMaterialSqliteDB, in its column order.
 */
public class ScannedItemListModel {
    private String Material_Code;
    private String One_Material_LB_Point;
    private String Material_Name;
    private String Material_Unit;
    private String Material_Qty;
    private String Material_LB_Point;
    private String Material_Qty_Accept;
    private String Material_Qty_Return;
    private String Is_Cnt_Or_Track;
    private String Part_Mat_LB_Pnt;
    private String One_Mat_LB_Pnt_Acc;

    /**
     * Arguments follow the table's column order, so values read by index 0 to 10 from
     * ScannedWasteMaterialSqliteDB's cursor go straight in.
     */
    public ScannedItemListModel(String material_Code, String one_Material_LB_Point, String material_Name, String material_Unit, String material_Qty, String material_LB_Point, String material_Qty_Accept, String material_Qty_Return, String is_Cnt_Or_Track, String part_Mat_LB_Pnt, String one_Mat_LB_Pnt_Acc) {
        Material_Code = material_Code;
        One_Material_LB_Point = one_Material_LB_Point;
        Material_Name = material_Name;
        Material_Unit = material_Unit;
        Material_Qty = material_Qty;
        Material_LB_Point = material_LB_Point;
        Material_Qty_Accept = material_Qty_Accept;
        Material_Qty_Return = material_Qty_Return;
        Is_Cnt_Or_Track = is_Cnt_Or_Track;
        Part_Mat_LB_Pnt = part_Mat_LB_Pnt;
        One_Mat_LB_Pnt_Acc = one_Mat_LB_Pnt_Acc;
    }

    public String getMaterial_Code() {
        return Material_Code;
    }

    public String getOne_Material_LB_Point() {
        return One_Material_LB_Point;
    }

    public String getMaterial_Name() {
        return Material_Name;
    }

    public String getMaterial_Qty_Accept() {
        return Material_Qty_Accept;
    }

    /**
     * Changes only this object; the stored row keeps its value until the table is updated.
     */
    public void setMaterial_Qty_Accept(String material_Qty_Accept) {
        Material_Qty_Accept = material_Qty_Accept;
    }
}
