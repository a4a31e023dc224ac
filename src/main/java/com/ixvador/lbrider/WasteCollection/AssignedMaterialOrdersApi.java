/*
 * Carries the reply of the assigned-orders request: an integer status, a message, the order list
 * and two header strings. The activity shows the list only when status is 1 and otherwise shows
 * the message in a toast.
 */
package com.ixvador.lbrider.WasteCollection;

import java.util.ArrayList;

public class AssignedMaterialOrdersApi {
    private String Message;
    private int Status;

    /**
     * Starts empty, but a reply can replace it; the activity uses this same instance as its data.
     */
    ArrayList<AssignedMaterialOrdersListModel> MOHList = new ArrayList<>();
    private String MOHeader = null;
    private String MODetail = null;

    public AssignedMaterialOrdersApi() {
    }

    public AssignedMaterialOrdersApi(String message, int status, ArrayList<AssignedMaterialOrdersListModel> MOHList, String MOHeader, String MODetail) {
        Message = message;
        Status = status;
        this.MOHList = MOHList;
        this.MOHeader = MOHeader;
        this.MODetail = MODetail;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public ArrayList<AssignedMaterialOrdersListModel> getMOHList() {
        return MOHList;
    }

    public String getMOHeader() {
        return MOHeader;
    }

    public String getMODetail() {
        return MODetail;
    }
}
