package com.ixvador.lbrider.VerifyCustomerScanner;

/**
 * Response body: Status 1 is success, anything else a failure whose Message is shown.
 */
public class CustomerVerifyApi {
    private String Message;
    /**
     * A missing Status reads as 0, which differs from the success value 1.
     */
    private int Status;

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }
}
