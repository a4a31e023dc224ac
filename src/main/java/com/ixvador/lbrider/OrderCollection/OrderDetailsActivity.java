/*
 * Shows one company order's items and money summary, and lets the rider mark the order delivered
 * or rejected. onCreate reads the company code and order id from the launching Intent, wires the
 * views and the bottom sheet, and then calls companyOrderDataListApi. That call fetches the order,
 * fills the item list through OrderDetailsRcvAdapter and fills the summary from the order header.
 * Both action buttons go through alertDialog, whose "Yes" calls mDeliverGeneralOrderApi with
 * "Delivered" or "Rejected". A success status opens HomeActivity and closes this screen; every
 * other outcome only dismisses the progress dialog and shows a toast.
 */
package com.ixvador.lbrider.OrderCollection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Login.AgentSingleModel;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.Utils.SharedPrefManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsActivity extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    /**
     * Stays null when no agent is stored, and is then sent as a null Delivered_By.
     */
    String Agent_Unique;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    /**
     * A successful load replaces this list with the server's list; the empty list made in onCreate
     * never reaches an adapter.
     */
    ArrayList<CompanyOrderDetailListModel> companyOrderDetailListModelArrayList;
    OrderDetailsRcvAdapter orderDetailsRcvAdapter;
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout mBottomSheetLayout;
    private ImageView header_Arrow_Image;
    TextView tv_totalProducts,tv_HeaderTotal,tv_Subtotal,tv_orderAmount,tv_orderDiscount,
            tv_ShippingFee,tv_PaymentStatus,tv_PaymentDate,tv_PaymentMethod,tv_PayableAmount,tv_Order_Status;
    /**
     * st_CompanyCode and st_Order_Id come from the Intent and are null if the extras are missing.
     * The rest are filled from the order header when the load succeeds.
     */
    String st_CompanyCode,st_Order_Id,st_Order_Status,st_DeliveryDate,st_PaymentDate;
    int st_PaymentMethod,st_PaymentStatus;
    float st_Subtotal,st_orderAmount,st_orderDiscount,st_ShippingFee,st_HeaderTotal;
    Button btn_deliveredOrder,btn_rejectedOrder;
    View Lay_HeaderTotal,Lay_HeaderText,lay_PaymentDate;
    /**
     * Cleared on each confirmed action, so a second attempt after a failure sends only its own
     * entry.
     */
    ArrayList<DeliverGeneralOrderListModel> deliverGeneralOrderListModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        context = this;
        progressDialog = new ProgressDialog(context);
        // A tap outside cannot hide the dialog while a request runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");
        sharedPrefManager = new SharedPrefManager(context);

        AgentSingleModel agent = sharedPrefManager.getAgent(); // get Agent Unique...
        if (agent != null) {
            Agent_Unique = agent.getAgent_Unique();
        }

        // Both extras are the keys of the detail request, and st_Order_Id is also the id sent in
        // the status update.
        Intent intent=getIntent();
        st_CompanyCode=intent.getStringExtra("Company_Code");
        st_Order_Id=intent.getStringExtra("Order_Id");

        tv_totalProducts=findViewById(R.id.tv_totalProducts);

        recyclerView = findViewById(R.id.orderDataRCV);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        companyOrderDetailListModelArrayList = new ArrayList<>();

        mBottomSheetLayout = findViewById(R.id.newbottom_sheet_layout);
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params carry a BottomSheetBehavior, as a CoordinatorLayout child with that behavior
        // does.
        sheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        header_Arrow_Image = findViewById(R.id.newbottom_sheet_arrow);

        lay_PaymentDate=findViewById(R.id.lay_PaymentDate);
        Lay_HeaderTotal=findViewById(R.id.Lay_HeaderTotal);
        Lay_HeaderText=findViewById(R.id.Lay_HeaderText);

        tv_HeaderTotal=findViewById(R.id.tv_HeaderTotal);
        tv_Order_Status=findViewById(R.id.tv_Order_Status);
        tv_Subtotal=findViewById(R.id.tv_Subtotal);
        tv_orderAmount=findViewById(R.id.tv_orderAmount);
        tv_orderDiscount=findViewById(R.id.tv_orderDiscount);
        tv_ShippingFee=findViewById(R.id.tv_ShippingFee);
        tv_PaymentStatus=findViewById(R.id.tv_PaymentStatus);
        tv_PaymentDate=findViewById(R.id.tv_PaymentDate);
        tv_PaymentMethod=findViewById(R.id.tv_PaymentMethod);
        tv_PayableAmount=findViewById(R.id.tv_PayableAmount);


        header_Arrow_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every state other than expanded counts as closed, including dragging and
                // settling, so a tap then expands the sheet.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                //    showing the different states

                if(newState==BottomSheetBehavior.STATE_EXPANDED){
                    // When expanded, the sheet shows the header text and hides the compact total.
                    // The collapsed branch below does the reverse, and any other state leaves both
                    // views unchanged.
                    Lay_HeaderText.setVisibility(View.VISIBLE);
                    Lay_HeaderTotal.setVisibility(View.GONE);
                }

                if (newState==BottomSheetBehavior.STATE_COLLAPSED){
                    Lay_HeaderTotal.setVisibility(View.VISIBLE);
                    Lay_HeaderText.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // The offset is 0 when collapsed and 1 when expanded, so the arrow turns from 0 to
                // 180 degrees. Halfway, an offset of 0.5 gives 90 degrees.
                header_Arrow_Image.setRotation(slideOffset * 180);

            }
        });


        btn_rejectedOrder=findViewById(R.id.btn_rejectedOrder);
        btn_rejectedOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word is shown in the prompt and, with "ed" appended, becomes the status that
                // is sent.
                alertDialog("Reject");
            }
        });

        btn_deliveredOrder=findViewById(R.id.btn_deliverOrder);
        btn_deliveredOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog("Deliver");
            }
        });

        // The load starts last, once every view its callback writes to has been looked up.
        companyOrderDataListApi();

    }

    /**
     * Sends one status entry for the current order and reports the outcome. The request runs
     * asynchronously through Retrofit's enqueue, and on Android its callbacks run on the main
     * thread, so they can update views and start activities.
     */
    private void mDeliverGeneralOrderApi(String deliveredStatus){

        deliverGeneralOrderListModelArrayList.clear();
        // The entry pairs the order from the Intent with the logged-in agent and the status word
        // chosen in the dialog.
        deliverGeneralOrderListModelArrayList.add(new DeliverGeneralOrderListModel(
                st_Order_Id,
                Agent_Unique,
                deliveredStatus));

        progressDialog.show();
        DeliverGeneralOrderList deliverGeneralOrderList = new DeliverGeneralOrderList(deliverGeneralOrderListModelArrayList);

        Call<DeliverGeneralOrderListApi> deliverGeneralOrderListApiCall = RetrofitInstance.getInstance().getApiInterface().mDeliverGeneralOrderListApi(deliverGeneralOrderList);

        deliverGeneralOrderListApiCall.enqueue(new Callback<DeliverGeneralOrderListApi>() {
            @Override
            public void onResponse(Call<DeliverGeneralOrderListApi> call, Response<DeliverGeneralOrderListApi> response) {
                // body() is null for non-2xx responses, so it is read before the success check but
                // used only inside it.
                DeliverGeneralOrderListApi deliverGeneralOrderListApi = response.body();
                if (response.isSuccessful()) {
                    if (deliverGeneralOrderListApi != null) {

                        // Only status 1 counts as success. Any other value shows the server's
                        // message and keeps the rider on this screen, so they can confirm again.
                        if (deliverGeneralOrderListApi.getStatus() == 1) {

                            progressDialog.dismiss();
                            Toast.makeText(context, " " + deliverGeneralOrderListApi.getMessage(), Toast.LENGTH_SHORT).show();
                            // HomeActivity opens, and finishAffinity then closes this activity and
                            // those under it in the task that share its affinity, so Back does not
                            // return here.
                            startActivity(new Intent(context, HomeActivity.class));
                            finishAffinity();
                        } else {

                            progressDialog.dismiss();
                            Toast.makeText(context, " " + deliverGeneralOrderListApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A 2xx reply with no body falls back to the HTTP code and reason phrase,
                        // the same text a non-2xx reply shows below.
                        progressDialog.dismiss();
                        Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeliverGeneralOrderListApi> call, Throwable t) {
                // Network and conversion errors land here. t.getMessage() can be null, which the
                // empty-string prefix turns into the text "null".
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for confirmation before any request is made: only "Yes" calls mDeliverGeneralOrderApi,
     * and "No" just closes the dialog. Appending "ed" turns "Deliver" into "Delivered" and
     * "Reject" into "Rejected", so a new button word must form its status the same way.
     */
    private void alertDialog(final String deliveredStatus){

        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_info)
                .setTitle("Delivery status!")
                .setMessage("Are you sure want to "+deliveredStatus+" this order?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    mDeliverGeneralOrderApi(deliveredStatus+"ed");
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();

    }

    /**
     * Loads the order's items and header by company code and order id, then fills the item list
     * and the summary sheet. Every branch of both callbacks dismisses the progress dialog.
     */
    private void companyOrderDataListApi(){

        progressDialog.show();

        Call<CompanyOrderDetailApi> companyOrderDetailApiCall = RetrofitInstance.getInstance().getApiInterface().mCompanyOrderDataApi(st_CompanyCode,st_Order_Id);
        companyOrderDetailApiCall.enqueue(new Callback<CompanyOrderDetailApi>() {
            @Override
            public void onResponse(Call<CompanyOrderDetailApi> call, Response<CompanyOrderDetailApi> response) {

                // body() is null for non-2xx responses and is used only after both checks pass.
                CompanyOrderDetailApi companyOrderDetailApi = response.body();

                if (response.isSuccessful()) {
                    if (companyOrderDetailApi != null) {

                        if (companyOrderDetailApi.getStatus() == 1) {

                            progressDialog.dismiss();

                                // The adapter gets the server's list itself, so the quantity loop
                                // below reads the same entries the list shows.
                                companyOrderDetailListModelArrayList = companyOrderDetailApi.getCODetail();
                                orderDetailsRcvAdapter = new OrderDetailsRcvAdapter(companyOrderDetailListModelArrayList,context);
                                recyclerView.setAdapter(orderDetailsRcvAdapter);
                                orderDetailsRcvAdapter.notifyItemInserted(companyOrderDetailListModelArrayList.size());

                            // Every summary value comes from the same header object returned by
                            // getCOHeader.
                            st_Order_Status=companyOrderDetailApi.getCOHeader().getOrder_Status();
                            st_DeliveryDate=companyOrderDetailApi.getCOHeader().getDelivery_DateTime();
                            st_Subtotal=companyOrderDetailApi.getCOHeader().getOrder_Net_Amount();
                            st_orderAmount=companyOrderDetailApi.getCOHeader().getOrder_Amount();
                            st_orderDiscount=companyOrderDetailApi.getCOHeader().getOrder_Discount();
                            st_ShippingFee=companyOrderDetailApi.getCOHeader().getDelivery_Charges();
                            st_PaymentStatus=companyOrderDetailApi.getCOHeader().getPayment_Status();
                            st_PaymentDate=companyOrderDetailApi.getCOHeader().getPayment_Datetime();
                            st_PaymentMethod=companyOrderDetailApi.getCOHeader().getMode_Of_Payment();

                            // The total is the net amount plus delivery charges: 450.0 and 50.0
                            // show "500.0". The gross amount and the discount are displayed but
                            // play no part in this sum.
                            tv_HeaderTotal.setText(""+(st_Subtotal+st_ShippingFee));

                            tv_Order_Status.setText(st_Order_Status);
                            tv_Subtotal.setText(""+st_Subtotal);
                            tv_orderAmount.setText(""+st_orderAmount);
                            tv_orderDiscount.setText(""+st_orderDiscount);
                            tv_ShippingFee.setText(""+st_ShippingFee);

                            tv_PaymentDate.setText(st_PaymentDate);
                            tv_PayableAmount.setText(""+(st_Subtotal+st_ShippingFee));

                            // Payment mode 1 is cash on delivery; every other value, including 0
                            // or unknown codes, reads as points.
                            if(st_PaymentMethod==1){
                                tv_PaymentMethod.setText("Cash on Delivery");
                            }else{
                                tv_PaymentMethod.setText("Points");
                            }

                            // Payment status 0 reads as not paid; any other value reads as paid.
                            if(st_PaymentStatus==0){
                                tv_PaymentStatus.setText("Not Paid");
                            }else{
                                tv_PaymentStatus.setText("Paid");
                            }

                            // This method only ever hides the row, and it runs once per onCreate,
                            // so the row is not shown again later.
                            if(TextUtils.isEmpty(st_PaymentDate)){
                                lay_PaymentDate.setVisibility(View.GONE);
                            }

                            // Sums Item_Qty over every line: lines of 2 and 3 give "5", and an
                            // empty list gives "0".
                            int totalQty=0;
                            for(int i=0;i<companyOrderDetailListModelArrayList.size();i++){
                                totalQty+=companyOrderDetailListModelArrayList.get(i).getItem_Qty();
                            }

                            tv_totalProducts.setText(""+totalQty);

                        } else {

                            // A non-1 status shows the server's message and leaves the list and
                            // the summary empty.
                            progressDialog.dismiss();
                            Toast.makeText(context, "" + companyOrderDetailApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<CompanyOrderDetailApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Has the public void(View) form that an android:onClick attribute needs, and closes the
     * screen without sending any status.
     */
    public void btn_back(View view) {
        finish();
    }
}
