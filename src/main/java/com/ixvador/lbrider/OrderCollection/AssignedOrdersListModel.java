/*
 * Plain data holder for one assigned order, with a getter and setter for each field and a
 * constructor taking all 31 values in declaration order. The activity and adapter read a few of
 * them: name, mobile and address are searched and shown, Order_Amount is matched by the numeric
 * search, and Order_Net_Amount is displayed. Order_Date is split into its parts, and Company_Code
 * and Order_Id are passed to the details screen.
 */
package com.ixvador.lbrider.OrderCollection;

public class AssignedOrdersListModel {
    private String Order_Id;
    /**
     * The explicit null initializers here and below match Java's default for reference fields, so
     * every String field starts null whether or not it has one.
     */
    private String Branch_Code = null;
    private String Company_Code;
    private String Client_Code;
    /**
     * Expected as a date and a time joined by "T", with yyyy-MM-dd before it; the adapter splits
     * on "T" and parses only the first part.
     */
    private String Order_Date;
    private String Member_Unique;
    private String Member_LB_Card_Id = null;
    /**
     * Customer_Full_Name, Customer_Mobile and Delivery_Address are lower-cased by the search
     * filter, so a null in one of them can make filtering throw and show "No data found!".
     */
    private String Customer_Full_Name;
    private String Customer_Mobile;
    private String Customer_Card_Number = null;
    private String Delivery_Address;
    private String Delivery_DateTime;
    /**
     * The numeric search compares Order_Amount with ==, so it matches only when the typed text
     * parses to the same float; "99.5" matches 99.5, but "99.49" does not.
     */
    private float Order_Amount;
    private float Order_STax;
    private float Delivery_Charges;
    private float Order_Discount;
    /**
     * This is the amount the adapter shows in each row.
     */
    private float Order_Net_Amount;
    /**
     * Mode_Of_Payment and Payment_Status are stored as ints and are not read by the activity or
     * adapter.
     */
    private int Mode_Of_Payment;
    private float LB_Points;
    private float Other_Points;
    private String Assigned_To;
    private String Assigned_On = null;
    private int Payment_Status;
    private String Payment_Datetime = null;
    private String Order_Status;
    private String Delivered_By = null;
    private String Delivered_On = null;
    private String Created_By = null;
    private String Created_Date_Time = null;
    private String Edited_By = null;
    private String Edited_Date_Time = null;


    /**
     * The no-arg constructor leaves every field at its default: null for Strings, 0 for the
     * numbers.
     */
    public AssignedOrdersListModel(){

    }

    /**
     * Parameters follow field declaration order; many neighbouring parameters share a type, in
     * runs of Strings and floats, so swapped arguments still compile.
     */
    public AssignedOrdersListModel(String order_Id, String branch_Code, String company_Code, String client_Code, String order_Date, String member_Unique, String member_LB_Card_Id, String customer_Full_Name, String customer_Mobile, String customer_Card_Number, String delivery_Address, String delivery_DateTime, float order_Amount, float order_STax, float delivery_Charges, float order_Discount, float order_Net_Amount, int mode_Of_Payment, float LB_Points, float other_Points, String assigned_To, String assigned_On, int payment_Status, String payment_Datetime, String order_Status, String delivered_By, String delivered_On, String created_By, String created_Date_Time, String edited_By, String edited_Date_Time) {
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
        // Amounts are stored as float, so values with many digits lose precision; 1234567.89 is
        // held as 1234567.875.
        Order_Amount = order_Amount;
        Order_STax = order_STax;
        Delivery_Charges = delivery_Charges;
        Order_Discount = order_Discount;
        Order_Net_Amount = order_Net_Amount;
        Mode_Of_Payment = mode_Of_Payment;
        // this. is needed because the parameter LB_Points has the same name as the field.
        this.LB_Points = LB_Points;
        Other_Points = other_Points;
        Assigned_To = assigned_To;
        Assigned_On = assigned_On;
        Payment_Status = payment_Status;
        Payment_Datetime = payment_Datetime;
        Order_Status = order_Status;
        Delivered_By = delivered_By;
        Delivered_On = delivered_On;
        Created_By = created_By;
        Created_Date_Time = created_Date_Time;
        Edited_By = edited_By;
        Edited_Date_Time = edited_Date_Time;
    }

    /**
     * Copied into the details intent as the "Order_Id" extra when a row is tapped.
     */
    public String getOrder_Id() {
        return Order_Id;
    }

    public void setOrder_Id(String order_Id) {
        Order_Id = order_Id;
    }

    public String getBranch_Code() {
        return Branch_Code;
    }

    public void setBranch_Code(String branch_Code) {
        Branch_Code = branch_Code;
    }

    /**
     * Copied into the details intent as the "Company_Code" extra when a row is tapped.
     */
    public String getCompany_Code() {
        return Company_Code;
    }

    public void setCompany_Code(String company_Code) {
        Company_Code = company_Code;
    }

    public String getClient_Code() {
        return Client_Code;
    }

    public void setClient_Code(String client_Code) {
        Client_Code = client_Code;
    }

    /**
     * Read when a row is bound; a null here makes the split on "T" throw.
     */
    public String getOrder_Date() {
        return Order_Date;
    }

    public void setOrder_Date(String order_Date) {
        Order_Date = order_Date;
    }

    public String getMember_Unique() {
        return Member_Unique;
    }

    public void setMember_Unique(String member_Unique) {
        Member_Unique = member_Unique;
    }

    public String getMember_LB_Card_Id() {
        return Member_LB_Card_Id;
    }

    public void setMember_LB_Card_Id(String member_LB_Card_Id) {
        Member_LB_Card_Id = member_LB_Card_Id;
    }

    /**
     * The name, mobile and address getters feed both the row text and the search filter.
     */
    public String getCustomer_Full_Name() {
        return Customer_Full_Name;
    }

    public void setCustomer_Full_Name(String customer_Full_Name) {
        Customer_Full_Name = customer_Full_Name;
    }

    public String getCustomer_Mobile() {
        return Customer_Mobile;
    }

    public void setCustomer_Mobile(String customer_Mobile) {
        Customer_Mobile = customer_Mobile;
    }

    public String getCustomer_Card_Number() {
        return Customer_Card_Number;
    }

    public void setCustomer_Card_Number(String customer_Card_Number) {
        Customer_Card_Number = customer_Card_Number;
    }

    /**
     * Delivery_Address is the first field tested in the filter, so a null here throws even when
     * the name or mobile would match.
     */
    public String getDelivery_Address() {
        return Delivery_Address;
    }

    public void setDelivery_Address(String delivery_Address) {
        Delivery_Address = delivery_Address;
    }

    public String getDelivery_DateTime() {
        return Delivery_DateTime;
    }

    public void setDelivery_DateTime(String delivery_DateTime) {
        Delivery_DateTime = delivery_DateTime;
    }

    public float getOrder_Amount() {
        return Order_Amount;
    }

    /**
     * Setters store the value as given, with no range or null checks.
     */
    public void setOrder_Amount(float order_Amount) {
        Order_Amount = order_Amount;
    }

    public float getOrder_STax() {
        return Order_STax;
    }

    public void setOrder_STax(float order_STax) {
        Order_STax = order_STax;
    }

    public float getDelivery_Charges() {
        return Delivery_Charges;
    }

    public void setDelivery_Charges(float delivery_Charges) {
        Delivery_Charges = delivery_Charges;
    }

    public float getOrder_Discount() {
        return Order_Discount;
    }

    public void setOrder_Discount(float order_Discount) {
        Order_Discount = order_Discount;
    }

    public float getOrder_Net_Amount() {
        return Order_Net_Amount;
    }

    public void setOrder_Net_Amount(float order_Net_Amount) {
        Order_Net_Amount = order_Net_Amount;
    }

    public int getMode_Of_Payment() {
        return Mode_Of_Payment;
    }

    public void setMode_Of_Payment(int mode_Of_Payment) {
        Mode_Of_Payment = mode_Of_Payment;
    }

    public float getLB_Points() {
        return LB_Points;
    }

    public void setLB_Points(float LB_Points) {
        this.LB_Points = LB_Points;
    }

    public float getOther_Points() {
        return Other_Points;
    }

    public void setOther_Points(float other_Points) {
        Other_Points = other_Points;
    }

    public String getAssigned_To() {
        return Assigned_To;
    }

    public void setAssigned_To(String assigned_To) {
        Assigned_To = assigned_To;
    }

    public String getAssigned_On() {
        return Assigned_On;
    }

    public void setAssigned_On(String assigned_On) {
        Assigned_On = assigned_On;
    }

    public int getPayment_Status() {
        return Payment_Status;
    }

    public void setPayment_Status(int payment_Status) {
        Payment_Status = payment_Status;
    }

    public String getPayment_Datetime() {
        return Payment_Datetime;
    }

    public void setPayment_Datetime(String payment_Datetime) {
        Payment_Datetime = payment_Datetime;
    }

    public String getOrder_Status() {
        return Order_Status;
    }

    public void setOrder_Status(String order_Status) {
        Order_Status = order_Status;
    }

    public String getDelivered_By() {
        return Delivered_By;
    }

    public void setDelivered_By(String delivered_By) {
        Delivered_By = delivered_By;
    }

    public String getDelivered_On() {
        return Delivered_On;
    }

    public void setDelivered_On(String delivered_On) {
        Delivered_On = delivered_On;
    }

    public String getCreated_By() {
        return Created_By;
    }

    public void setCreated_By(String created_By) {
        Created_By = created_By;
    }

    public String getCreated_Date_Time() {
        return Created_Date_Time;
    }

    public void setCreated_Date_Time(String created_Date_Time) {
        Created_Date_Time = created_Date_Time;
    }

    public String getEdited_By() {
        return Edited_By;
    }

    public void setEdited_By(String edited_By) {
        Edited_By = edited_By;
    }

    public String getEdited_Date_Time() {
        return Edited_Date_Time;
    }

    public void setEdited_Date_Time(String edited_Date_Time) {
        Edited_Date_Time = edited_Date_Time;
    }
}
