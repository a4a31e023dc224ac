/*
 * Gson fills it from the material check response; MaterialScannerActivity reads the material
 * fields only when Status is 1 and turns the points and type into text for the local table.
 */
package com.ixvador.lbrider.WasteCollection.WasteMaterialScanner;

/**
 * Response body for a scanned material code; on Status 1 it carries that material.
 */
public class CheckMaterialItemApi {
    private String Message;
    private int Status;
    private String Material_Code;
    private String Material_Name;
    private String Material_Unit;
    private int Material_Type;
    /**
     * Turned into text by concatenation, so 2.5f gives "2.5" and 3f gives "3.0".
     */
    private float Material_LB_Points;

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public String getMaterial_Code() {
        return Material_Code;
    }

    public String getMaterial_Name() {
        return Material_Name;
    }

    public String getMaterial_Unit() {
        return Material_Unit;
    }

    public int getMaterial_Type() {
        return Material_Type;
    }

    public float getMaterial_LB_Points() {
        return Material_LB_Points;
    }
}
