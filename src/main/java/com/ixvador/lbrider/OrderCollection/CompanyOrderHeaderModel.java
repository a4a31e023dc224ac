/*
 * Holds the header of one company order as a read-only record: identifiers, customer and delivery
 * details, money amounts, payment mode and status, and audit stamps. Values come in through the
 * 27-argument constructor, or stay at their defaults when the empty constructor is used. The class
 * defines no setters, so the getters are the only way to read the values back.
 * OrderDetailsActivity reads the status, delivery time, amounts and payment fields of this header
 * to fill its summary sheet.
 */
package com.ixvador.lbrider.OrderCollection;

public class CompanyOrderHeaderModel {

    private String Order_Id;
    /**
     * An explicit null here starts the field exactly like the reference fields without an
     * initializer, which Java also leaves null.
     */
    private String Branch_Code=null;
    private String Company_Code;
    private String Client_Code;
    private String Order_Date;
    private String Member_Unique;
    private String Member_LB_Card_Id=null;
    private String Customer_Full_Name=null;
    private String Customer_Mobile=null;
    private String Customer_Card_Number=null;
    private String Delivery_Address;
    private String Delivery_DateTime;
    /**
     * Amounts are float, so values such as 0.1 are held only approximately. The detail screen
     * prints them in Float's default form, so 450 shows as 450.0.
     */
    private float Order_Amount;
    private String Order_STax=null;
    private float Delivery_Charges;
    private float Order_Discount;
    /**
     * The detail screen shows this as the subtotal and adds Delivery_Charges to it for the payable
     * total: a net of 450.0 with charges of 50.0 shows 500.0.
     */
    private float Order_Net_Amount;
    /**
     * The detail screen reads 1 as cash on delivery and any other value, 0 included, as points.
     */
    private int Mode_Of_Payment;
    private float LB_Points;
    private String Other_Points=null;
    /**
     * The detail screen reads 0 as not paid and any other value as paid.
     */
    private int Payment_Status;
    /**
     * The detail screen hides its payment date row when this is null or empty.
     */
    private String Payment_Datetime=null;
    private String Order_Status;
    private String Created_By=null;
    private String Created_Date_Time=null;
    private String Edited_By=null;
    private String Edited_Date_Time=null;

    /**
     * Leaves every reference field null and every numeric field zero. A header built this way
     * would show 0.0 amounts, "Points" and "Not Paid" on the detail screen.
     */
    public CompanyOrderHeaderModel() {

    }

    /**
     * Assigns the parameters in field order. Many neighbouring parameters share the String or
     * float type, so swapping two of them still compiles. LB_Points needs the this prefix because
     * the parameter has the same name as the field.
     */
    public CompanyOrderHeaderModel(String order_Id, String branch_Code, String company_Code, String client_Code, String order_Date, String member_Unique, String member_LB_Card_Id, String customer_Full_Name, String customer_Mobile, String customer_Card_Number, String delivery_Address, String delivery_DateTime, float order_Amount, String order_STax, float delivery_Charges, float order_Discount, float order_Net_Amount, int mode_Of_Payment, float LB_Points, String other_Points, int payment_Status, String payment_Datetime, String order_Status, String created_By, String created_Date_Time, String edited_By, String edited_Date_Time) {
        Order_Id = order_Id;
        Branch_Code = branch_Code;
        Company_Code = company_Code;
        Client_Code = client_Code;
        Order_Date = order_Date;
        Member_Unique = member_Unique;
        Member_LB_Card_Id = member_LB_Card_Id;
        Customer_Full_Name = customer_Full_Name;
        Customer_Mobile = customer_Mobile;
        Customer_Card_Number = customer_Card_Number;
        Delivery_Address = delivery_Address;
        Delivery_DateTime = delivery_DateTime;
        Order_Amount = order_Amount;
        Order_STax = order_STax;
        Delivery_Charges = delivery_Charges;
        Order_Discount = order_Discount;
        Order_Net_Amount = order_Net_Amount;
        Mode_Of_Payment = mode_Of_Payment;
        this.LB_Points = LB_Points;
        Other_Points = other_Points;
        Payment_Status = payment_Status;
        Payment_Datetime = payment_Datetime;
        Order_Status = order_Status;
        Created_By = created_By;
        Created_Date_Time = created_Date_Time;
        Edited_By = edited_By;
        Edited_Date_Time = edited_Date_Time;
    }

    /**
     * Each getter returns the stored value as is, with no null check or default.
     */
    public String getOrder_Id() {
        return Order_Id;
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

    public String getMember_Unique() {
        return Member_Unique;
    }

    public String getMember_LB_Card_Id() {
        return Member_LB_Card_Id;
    }

    public String getCustomer_Full_Name() {
        return Customer_Full_Name;
    }

    public String getCustomer_Mobile() {
        return Customer_Mobile;
    }

    public String getCustomer_Card_Number() {
        return Customer_Card_Number;
    }

    public String getDelivery_Address() {
        return Delivery_Address;
    }

    public String getDelivery_DateTime() {
        return Delivery_DateTime;
    }

    public float getOrder_Amount() {
        return Order_Amount;
    }

    public String getOrder_STax() {
        return Order_STax;
    }

    public float getDelivery_Charges() {
        return Delivery_Charges;
    }

    public float getOrder_Discount() {
        return Order_Discount;
    }

    public float getOrder_Net_Amount() {
        return Order_Net_Amount;
    }

    public int getMode_Of_Payment() {
        return Mode_Of_Payment;
    }

    public float getLB_Points() {
        return LB_Points;
    }

    public String getOther_Points() {
        return Other_Points;
    }

    public int getPayment_Status() {
        return Payment_Status;
    }

    public String getPayment_Datetime() {
        return Payment_Datetime;
    }

    public String getOrder_Status() {
        return Order_Status;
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
