/*
 * Response body of the assigned-orders call: the activity reads Status, treating 1 as success,
 * then either Message or the COHList of orders.
 */
package com.ixvador.lbrider.OrderCollection;

import java.util.ArrayList;

public class AssignedOrdersApi {
    /**
     * Starts as an empty list with the no-arg constructor; the other constructor and setCOHList
     * store whatever reference they get, including null.
     */
    ArrayList<AssignedOrdersListModel> COHList = new ArrayList<>();
    private String Message;
    private int Status;
    /**
     * COHeader and CODetail are plain strings here and are not read by the activity.
     */
    private String COHeader = null;
    private String CODetail = null;


    public AssignedOrdersApi() {

    }

    public AssignedOrdersApi(String message, int status, ArrayList<AssignedOrdersListModel> COHList, String COHeader, String CODetail) {
        Message = message;
        Status = status;
        this.COHList = COHList;
        this.COHeader = COHeader;
        this.CODetail = CODetail;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public ArrayList<AssignedOrdersListModel> getCOHList() {
        return COHList;
    }

    public void setCOHList(ArrayList<AssignedOrdersListModel> COHList) {
        this.COHList = COHList;
    }

    public String getCOHeader() {
        return COHeader;
    }

    public void setCOHeader(String COHeader) {
        this.COHeader = COHeader;
    }

    public String getCODetail() {
        return CODetail;
    }

    public void setCODetail(String CODetail) {
        this.CODetail = CODetail;
    }
}
