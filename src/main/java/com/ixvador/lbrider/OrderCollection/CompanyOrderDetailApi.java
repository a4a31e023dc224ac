/*
 * Response body for one order's details: Status and Message, a COHeader object, a CODetail list of
 * line items, and COHList as a string that defaults to null. Only getters are defined; with the
 * no-arg constructor CODetail starts as an empty list and the other fields as null or 0.
 */
package com.ixvador.lbrider.OrderCollection;

import java.util.ArrayList;

public class CompanyOrderDetailApi {
    private String Message;
    private int Status;
    private String COHList = null;
    CompanyOrderHeaderModel COHeader;
    ArrayList<CompanyOrderDetailListModel> CODetail = new ArrayList<>();

    public CompanyOrderDetailApi() {
    }

    public CompanyOrderDetailApi(String message, int status, String COHList, CompanyOrderHeaderModel COHeader, ArrayList<CompanyOrderDetailListModel> CODetail) {
        Message = message;
        Status = status;
        this.COHList = COHList;
        this.COHeader = COHeader;
        this.CODetail = CODetail;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public String getCOHList() {
        return COHList;
    }

    public CompanyOrderHeaderModel getCOHeader() {
        return COHeader;
    }

    public ArrayList<CompanyOrderDetailListModel> getCODetail() {
        return CODetail;
    }
}
