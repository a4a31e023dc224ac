/*
 * Holds the server's reply to a delivery status update: a message shown in a toast, and a status
 * where only 1 sends the rider home.
 */
package com.ixvador.lbrider.OrderCollection;

public class DeliverGeneralOrderListApi {
    private String  Message;
    private int Status;

    public DeliverGeneralOrderListApi() {

    }

    public DeliverGeneralOrderListApi(String message, int status) {
        Message = message;
        Status = status;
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
}
