/*
 * Holds a server reply as a message and an integer status, read through getters; its values come
 * from the constructor or from direct field filling.
 */
package com.ixvador.lbrider.WasteCollection;

public class CollectMOrderListModelSubmitApi {

    private String Message;
    private int Status;

    public CollectMOrderListModelSubmitApi() {
    }

    public CollectMOrderListModelSubmitApi(String message, int status) {
        Message = message;
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }
}
