/*
 * Shows one assigned parcel from intent extras, hides rows whose value is empty, and fetches three
 * code lists to turn parcel-type, delivery-type and delivery-status codes into titles. A long
 * press on the status text opens a dialog listing the fetched status titles. On OK, status code 1
 * sends a collect request and other codes send a deliver request, code 3 only with a return
 * reason. A server status of 1 opens HomeActivity and closes this task's activities. The status
 * list filled by the status fetch and the picked-code field tie the fetch, the dialog and the
 * requests together.
 */
package com.ixvador.lbrider.ParcelCollection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Login.AgentSingleModel;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.Utils.SharedPrefManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all state in instance fields, filled in onCreate and by Retrofit callbacks, which run on
 * the main thread on Android, so the callbacks touch views directly.
 */
public class AssignedParcelDetailsActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for toasts, dialogs, adapters and intents.
     */
    Context context;

    SharedPrefManager sharedPrefManager;
    /**
     * Shared by every request on this screen, so each show() and dismiss() acts on this one
     * dialog; the first of the three lookup responses to arrive dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Detail text views; tv_delivery_Status is bound to R.id.mStatus and is also the long-press
     * target that opens the change-status dialog.
     */
    TextView tv_ParcelPickupDateTime, tv_delivery_Status, tv_ReceiverName, tv_ReceiverMobile, tv_ReceiverAddress, tv_DeliveryType,
            tv_ParcelType, tv_DeliveredCharges, tv_Collected_By, tv_Collected_On, tv_Delivered_By, tv_Delivered_On, tv_SenderName,
    tv_SenderMobile, tv_SenderCnic, tv_SenderAddress, tv_No_Of_Parcels, tv_Return_Reason, tv_Customer_Remarks;

    /**
     * Row containers, each set to GONE by viewVisibility when its value is null or empty.
     */
    View lay_ReceiverName, lay_ReceiverMobile, lay_ReceiverAddress, lay_DeliveryType, lay_ParcelType, lay_DeliveredCharges,
            lay_Collected_By, lay_Collected_On, lay_Delivered_By, lay_Delivered_On, lay_SenderName, lay_SenderMobile,
    lay_SenderCnic, lay_SenderAddress, lay_No_Of_Parcels, lay_Return_Reason, lay_Customer_Remarks;

    /**
     * Lookup lists; each is replaced by the server's list when its fetch succeeds, and the status
     * list also feeds the change-status dialog.
     */
    ArrayList<ParcelTypelistModel> parcelTypelistModelArrayList = new ArrayList<>();
    ArrayList<DeliveryTypeListModel> deliveryTypeListModelArrayList = new ArrayList<>();
    ArrayList<DeliveryStatusListModel> deliveryStatusListModelArrayList = new ArrayList<>();
    /**
     * Request bodies for the deliver and collect calls; each is cleared and refilled with one
     * entry before its call.
     */
    ArrayList<DeliverCourierListModel> deliverCourierListModelArrayList = new ArrayList<>();
    ArrayList<CollectCourierListModel> collectCourierListModelArrayList = new ArrayList<>();

    /**
     * Parcel fields copied from the launching intent's extras of the same names, so any missing
     * string extra stays null; Agent_Unique comes from the saved agent instead.
     */
    String System_Id, Agent_Unique, Member_Unique, Vendor_Unique, Customer_Full_Name, Customer_Mobile,
    Customer_CNIC, Collection_Address, Collection_DateTime, Receiver_Full_Name, Receiver_Mobile, Delivery_Address,
    Delivered_By, Delivered_On, Collected_By, Collected_On, Customer_Remarks, Return_Reason;
    /**
     * Numeric extras default to 0 when absent; Parcel_Type and Delivery_Type are codes matched
     * against the fetched lists.
     */
    float Delivered_Chargs;
    int No_Of_Parcels, Parcel_Type, Delivery_Type;

    /**
     * Views of the change-status dialog, reassigned on each inflation, so they always point at the
     * latest dialog.
     */
    AutoCompleteTextView spinner_deliveryStatus;
    TextInputEditText et_returnReason;
    TextInputLayout lay_returnReason;
    /**
     * intent_Delivery_Status is the parcel's current code from the intent;
     * spinner_DeliveryStatusCode is the code last picked in the dialog, 0 until a pick, and keeps
     * its value between dialog openings.
     */
    int intent_Delivery_Status, spinner_DeliveryStatusCode;

    /**
     * Order matters: extras are read before they are bound, views are found before setDataOnView
     * and viewVisibility use them, and the lookups start only after the codes they compare against
     * are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_parcel_details);
        context = this;

        progressDialog = new ProgressDialog(context);
        // Taps outside do not close the progress dialog, but the back key still can, since
        // setCancelable is not called.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");

        sharedPrefManager = new SharedPrefManager(context);
        AgentSingleModel agentSingleModel = sharedPrefManager.getAgent();

        // With no saved agent, Agent_Unique stays null and that null is what the collect and
        // deliver requests carry.
        if (agentSingleModel != null){
            Agent_Unique = agentSingleModel.getAgent_Unique();
        }

        System_Id = getIntent().getStringExtra("System_Id");
        Member_Unique = getIntent().getStringExtra("Member_Unique");
        Vendor_Unique = getIntent().getStringExtra("Vendor_Unique");
        Customer_Full_Name = getIntent().getStringExtra("Customer_Full_Name");
        Customer_Mobile = getIntent().getStringExtra("Customer_Mobile");
        Customer_CNIC = getIntent().getStringExtra("Customer_CNIC");
        Collection_Address = getIntent().getStringExtra("Collection_Address");
        Collection_DateTime = getIntent().getStringExtra("Collection_DateTime");
        Receiver_Full_Name = getIntent().getStringExtra("Receiver_Full_Name");
        Receiver_Mobile = getIntent().getStringExtra("Receiver_Mobile");
        Delivery_Address = getIntent().getStringExtra("Delivery_Address");
        Delivered_By = getIntent().getStringExtra("Delivered_By");
        Delivered_On = getIntent().getStringExtra("Delivered_On");
        Collected_By = getIntent().getStringExtra("Collected_By");
        Collected_On = getIntent().getStringExtra("Collected_On");
        Customer_Remarks = getIntent().getStringExtra("Customer_Remarks");
        Return_Reason = getIntent().getStringExtra("Return_Reason");
        // Defaults to 0f, which renders as "Rs. 0.0" below.
        Delivered_Chargs = getIntent().getFloatExtra("Delivered_Chargs", 0f);
        No_Of_Parcels = getIntent().getIntExtra("No_Of_Parcels", 0);
        intent_Delivery_Status = getIntent().getIntExtra("Delivery_Status", 0);
        Parcel_Type = getIntent().getIntExtra("Parcel_Type", 0);
        Delivery_Type = getIntent().getIntExtra("Delivery_Type", 0);

        tv_ParcelPickupDateTime = findViewById(R.id.tv_ParcelPickupDateTime);
        tv_delivery_Status = findViewById(R.id.mStatus);
        tv_ReceiverName = findViewById(R.id.tv_ReceiverName);
        tv_ReceiverMobile = findViewById(R.id.tv_ReceiverMobile);
        tv_ReceiverAddress = findViewById(R.id.tv_ReceiverAddress);
        tv_DeliveryType = findViewById(R.id.tv_DeliveryType);
        tv_ParcelType = findViewById(R.id.tv_ParcelType);
        tv_DeliveredCharges = findViewById(R.id.tv_DeliveredCharges);
        tv_Collected_By = findViewById(R.id.tv_Collected_By);
        tv_Collected_On = findViewById(R.id.tv_Collected_On);
        tv_Delivered_By = findViewById(R.id.tv_Delivered_By);
        tv_Delivered_On = findViewById(R.id.tv_Delivered_On);
        tv_SenderName = findViewById(R.id.tv_SenderName);
        tv_SenderMobile = findViewById(R.id.tv_SenderMobile);
        tv_SenderCnic = findViewById(R.id.tv_SenderCnic);
        tv_SenderAddress = findViewById(R.id.tv_SenderAddress);
        tv_No_Of_Parcels = findViewById(R.id.tv_No_Of_Parcels);
        tv_Return_Reason = findViewById(R.id.tv_Return_Reason);
        tv_Customer_Remarks = findViewById(R.id.tv_Customer_Remarks);

        setDataOnView(tv_ParcelPickupDateTime, Collection_DateTime);
        setDataOnView(tv_ReceiverName, Receiver_Full_Name);
        setDataOnView(tv_ReceiverMobile, Receiver_Mobile);
        setDataOnView(tv_ReceiverAddress, Delivery_Address);
        // Numbers become text by concatenation, for example 3 parcels gives "3".
        setDataOnView(tv_No_Of_Parcels, "" + No_Of_Parcels);
        // A charge of 150.5f shows as "Rs. 150.5"; float concatenation keeps at least one decimal,
        // so 150f shows "Rs. 150.0".
        setDataOnView(tv_DeliveredCharges, "Rs. " + Delivered_Chargs);
        setDataOnView(tv_Collected_By, Collected_By);
        setDataOnView(tv_Collected_On, Collected_On);
        setDataOnView(tv_Delivered_By, Delivered_By);
        setDataOnView(tv_Delivered_On, Delivered_On);
        setDataOnView(tv_SenderName, Customer_Full_Name);
        setDataOnView(tv_SenderMobile, Customer_Mobile);
        setDataOnView(tv_SenderCnic, Customer_CNIC);
        setDataOnView(tv_SenderAddress, Collection_Address);
        setDataOnView(tv_Return_Reason, Return_Reason);
        setDataOnView(tv_Customer_Remarks, Customer_Remarks);

        lay_ReceiverName = findViewById(R.id.lay_ReceiverName);
        lay_ReceiverMobile = findViewById(R.id.lay_ReceiverMobile);
        lay_ReceiverAddress = findViewById(R.id.lay_ReceiverAddress);
        lay_DeliveryType = findViewById(R.id.lay_DeliveryType);
        lay_ParcelType = findViewById(R.id.lay_ParcelType);
        lay_DeliveredCharges = findViewById(R.id.lay_DeliveredCharges);
        lay_Collected_By = findViewById(R.id.lay_Collected_By);
        lay_Collected_On = findViewById(R.id.lay_Collected_On);
        lay_Delivered_By = findViewById(R.id.lay_Delivered_By);
        lay_Delivered_On = findViewById(R.id.lay_Delivered_On);
        lay_SenderName = findViewById(R.id.lay_SenderName);
        lay_SenderMobile = findViewById(R.id.lay_SenderMobile);
        lay_SenderCnic = findViewById(R.id.lay_SenderCnic);
        lay_SenderAddress = findViewById(R.id.lay_SenderAddress);
        lay_No_Of_Parcels = findViewById(R.id.lay_No_Of_Parcels);
        lay_Return_Reason = findViewById(R.id.lay_Return_Reason);
        lay_Customer_Remarks = findViewById(R.id.lay_Customer_Remarks);

        // Rows whose string extra is null or empty are set to GONE, so they take no space in the
        // layout.
        viewVisibility(lay_ReceiverName, Receiver_Full_Name);
        viewVisibility(lay_ReceiverMobile, Receiver_Mobile);
        viewVisibility(lay_ReceiverAddress, Delivery_Address);
        // These four rows get text built from a number, which is never empty: a code of 0 gives
        // "0" and a charge of 0 gives "Rs. 0.0", so they are always visible.
        viewVisibility(lay_DeliveryType, "" +Delivery_Type);
        viewVisibility(lay_ParcelType,"" + Parcel_Type);
        viewVisibility(lay_No_Of_Parcels, "" + No_Of_Parcels);
        viewVisibility(lay_DeliveredCharges, "" + "Rs. " + Delivered_Chargs);
        viewVisibility(lay_Collected_By, Collected_By);
        viewVisibility(lay_Collected_On, Collected_On);
        viewVisibility(lay_Delivered_By, Delivered_By);
        viewVisibility(lay_Delivered_On, Delivered_On);
        viewVisibility(lay_SenderName, Customer_Full_Name);
        viewVisibility(lay_SenderMobile, Customer_Mobile);
        viewVisibility(lay_SenderCnic, Customer_CNIC);
        viewVisibility(lay_SenderAddress, Collection_Address);
        viewVisibility(lay_Return_Reason, Return_Reason);
        viewVisibility(lay_Customer_Remarks, Customer_Remarks);

        // The three lookups are enqueued together and may finish in any order; each fills its own
        // view when its reply arrives. changeDeliveryStatusDialog only attaches a listener, so it
        // can run before the status list arrives.
        parcelTypeApi();
        deliveryTypeApi();
        deliveryStatusListApi();
        changeDeliveryStatusDialog();

    }

    /**
     * Fetches the parcel type list and writes the title of every entry whose code equals
     * Parcel_Type into tv_ParcelType. The loop has no break, so with duplicate codes the last
     * match's title stays; with no match the view keeps its layout text.
     */
    private void parcelTypeApi() {
        progressDialog.show();
        Call<ParcelTypeListApi> parcelTypeListApiCall = RetrofitInstance.getInstance().getApiInterface().mParcelTypeListApi();
        parcelTypeListApiCall.enqueue(new Callback<ParcelTypeListApi>(){
            @Override
            public void onResponse(Call<ParcelTypeListApi> call, Response<ParcelTypeListApi> response) {
                progressDialog.dismiss();
                // Read before the success check; for a non-2xx reply body() is null, and only the
                // HTTP code and message are shown.
                ParcelTypeListApi parcelTypeListApi = response.body();
                if (response.isSuccessful()) {
                    if (parcelTypeListApi != null) {
                        // A body status of 1 means the server accepted the request; any other
                        // value shows the body's message as a toast.
                        if (parcelTypeListApi.getStatus() == 1) {
                            // The field now refers to the server's list in place of the empty list
                            // it started with.
                            parcelTypelistModelArrayList = parcelTypeListApi.getParcel_Typelist();
                            for (int i=0; i<parcelTypelistModelArrayList.size(); i++){
                                int Parcel_Type_Code = parcelTypelistModelArrayList.get(i).getParcel_Type();
                                if (Parcel_Type_Code == Parcel_Type){
                                    String Type_Title = parcelTypelistModelArrayList.get(i).getParcel_Type_Title();
                                    setDataOnView(tv_ParcelType, Type_Title);
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, "" + parcelTypeListApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        // A 2xx reply with no body shows the HTTP code and reason phrase, for
                        // example "200 OK".
                        Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    // Non-2xx replies land here, for example "500 Internal Server Error".
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ParcelTypeListApi> call, Throwable t) {
                // Called for network or conversion errors with no HTTP reply; the toast shows the
                // exception message, or "null" when it has none, because "" + null concatenates to
                // "null".
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as parcelTypeApi, matching Delivery_Type and writing the title into
     * tv_DeliveryType.
     */
    private void deliveryTypeApi() {
        progressDialog.show();
        Call<DeliveryTypeListApi> deliveryTypeListApiCall = RetrofitInstance.getInstance().getApiInterface().mDeliveryTypeListApi();
        deliveryTypeListApiCall.enqueue(new Callback<DeliveryTypeListApi>() {
            @Override
            public void onResponse(Call<DeliveryTypeListApi> call, Response<DeliveryTypeListApi> response) {
                progressDialog.dismiss();
                DeliveryTypeListApi deliveryTypeListApi = response.body();
                if (response.isSuccessful()) {
                    if (deliveryTypeListApi != null) {
                        if (deliveryTypeListApi.getStatus() == 1) {
                            deliveryTypeListModelArrayList = deliveryTypeListApi.getDelivery_Typelist();
                            for (int i=0; i<deliveryTypeListModelArrayList.size(); i++){
                                int Delivery_Type_Code = deliveryTypeListModelArrayList.get(i).getDelivery_Type();
                                if (Delivery_Type_Code == Delivery_Type){
                                    String deliveryTypeTitle = deliveryTypeListModelArrayList.get(i).getDelivery_Type_Title();
                                    setDataOnView(tv_DeliveryType, deliveryTypeTitle);
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, "" + deliveryTypeListApi.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onFailure(Call<DeliveryTypeListApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the status list, keeps it for the change-status dialog, and shows the title whose
     * code equals the intent's Delivery_Status, coloured by that code.
     */
    private void deliveryStatusListApi() {
        progressDialog.show();
        Call<DeliveryStatusListApi> deliveryStatusListApiCall = RetrofitInstance.getInstance().getApiInterface().mDeliveryStatusListApi();
        deliveryStatusListApiCall.enqueue(new Callback<DeliveryStatusListApi>(){
            @Override
            public void onResponse(Call<DeliveryStatusListApi> call, Response<DeliveryStatusListApi> response) {
                progressDialog.dismiss();
                DeliveryStatusListApi deliveryStatusListApi = response.body();
                if (response.isSuccessful()) {
                    if (deliveryStatusListApi != null) {
                        if (deliveryStatusListApi.getStatus() == 1) {
                            deliveryStatusListModelArrayList = deliveryStatusListApi.getDelivery_StatusList();
                            for (int i=0; i<deliveryStatusListModelArrayList.size(); i++){
                                int Delivery_Status_Code = deliveryStatusListModelArrayList.get(i).getDelivery_Status();
                                // The break below stops at the first matching code, unlike the
                                // other two lookups.
                                if (Delivery_Status_Code == intent_Delivery_Status){
                                    String deliveryStatusTitle = deliveryStatusListModelArrayList.get(i).getDelivery_Status_Title();
                                    // Codes 0, 1 and 2 each get their own colour, and every other
                                    // code, such as 3, shares the last one. Color.parseColor
                                    // accepts both #RRGGBB and #AARRGGBB strings.
                                    if (Delivery_Status_Code == 0){
                                        setDataOnView(tv_delivery_Status, deliveryStatusTitle);
                                        tv_delivery_Status.setTextColor(Color.parseColor("#d32f2f"));
                                    } else if (Delivery_Status_Code == 1){
                                        setDataOnView(tv_delivery_Status, deliveryStatusTitle);
                                        tv_delivery_Status.setTextColor(Color.parseColor("#FF6600"));
                                    }else if (Delivery_Status_Code == 2){
                                        setDataOnView(tv_delivery_Status, deliveryStatusTitle);
                                        tv_delivery_Status.setTextColor(Color.parseColor("#FF4CAF50"));
                                    } else {
                                        setDataOnView(tv_delivery_Status, deliveryStatusTitle);
                                        tv_delivery_Status.setTextColor(Color.parseColor("#01579b"));
                                    }
                                    break;
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, "" + deliveryStatusListApi.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onFailure(Call<DeliveryStatusListApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only installs the long-press listener; the dialog, its title list and its handlers are
     * rebuilt on each long press from whatever deliveryStatusListModelArrayList holds then, which
     * is the empty starting list until the status fetch succeeds.
     */
    public void changeDeliveryStatusDialog() {
        tv_delivery_Status.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Change Status!");
                LayoutInflater layoutInflater = getLayoutInflater();
                // Inflated with no parent because the AlertDialog supplies its own container
                // through setView.
                View view = layoutInflater.inflate(R.layout.dialog_change_delivery_status, null);
                // setCancelable(false) blocks back and outside taps, so the dialog closes only
                // through its two buttons.
                builder.setView(view).setCancelable(false);

                // Titles are added in the same order as the model list, so a dropdown position is
                // also an index into deliveryStatusListModelArrayList; the item click handler
                // relies on this.
                ArrayList<String> deliveryStatusTitleArrayList = new ArrayList<>();
                for (int i=0; i<deliveryStatusListModelArrayList.size(); i++) {
                    String statusTitle = deliveryStatusListModelArrayList.get(i).getDelivery_Status_Title();
                    deliveryStatusTitleArrayList.add(statusTitle);
                }

                lay_returnReason = view.findViewById(R.id.lay_returnReason);
                et_returnReason = view.findViewById(R.id.et_returnReason);

                spinner_deliveryStatus = view.findViewById(R.id.spinner_deliveryStatuss);
                ArrayAdapter<String> deliveryStatusAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, deliveryStatusTitleArrayList);
                // The dropdown rows reuse the same simple item layout as the collapsed view.
                deliveryStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                spinner_deliveryStatus.setAdapter(deliveryStatusAdapter);
                deliveryStatusAdapter.notifyDataSetChanged();
                // The reason field starts hidden; picking code 3 shows it along with its layout.
                et_returnReason.setVisibility(View.GONE);

                spinner_deliveryStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each pass reads the entry at position, not at j, so every pass assigns
                        // the same code and the loop ends with the same result as a single lookup.
                        for (int j = 0; j < deliveryStatusListModelArrayList.size(); j++) {
                            spinner_DeliveryStatusCode = deliveryStatusListModelArrayList.get(position).getDelivery_Status();
                            // Code 3 needs a return reason, so the reason input and its layout are
                            // shown; for any other code only lay_returnReason is set to GONE.
                            if (spinner_DeliveryStatusCode == 3) {
                                lay_returnReason.setVisibility(View.VISIBLE);
                                et_returnReason.setVisibility(View.VISIBLE);
                            } else {
                                lay_returnReason.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen title is read back from the text view, while the numeric code
                        // comes from spinner_DeliveryStatusCode, set in the item click handler.
                        String selectedSpinner = spinner_deliveryStatus.getText().toString();
                        String returnReason= et_returnReason.getText().toString();
                        boolean isOK = true;
                        // An empty choice or the placeholder "Select..." shows a snackbar and
                        // sends nothing; the AlertDialog still closes after this handler returns,
                        // as builder buttons dismiss by default.
                        if (TextUtils.isEmpty(selectedSpinner) || selectedSpinner.equals("") || selectedSpinner.equals("Select...")) {
                            isOK = false;
                            Snackbar.make(findViewById(android.R.id.content), "Select delivery status!", Snackbar.LENGTH_LONG).show();
                        }
                        if (isOK) {
                            // Code 1 goes to the collect endpoint, which takes no status or
                            // reason; every other code goes to the deliver endpoint with that
                            // code. For code 3 with an empty reason only the snackbar is shown.
                            if (spinner_DeliveryStatusCode == 1) {
                                mCollectCourierApi();
                            } else if (spinner_DeliveryStatusCode == 3) {
                                if (TextUtils.isEmpty(returnReason)) {
                                    Snackbar.make(findViewById(android.R.id.content), "Enter return reason!", Snackbar.LENGTH_LONG).show();
                                } else {
                                    mDeliveryCourierApi();
                                }
                            } else {
                                mDeliveryCourierApi();
                            }
                            // Runs whenever the choice passed the check, including when the code 3
                            // reason was empty and no request was sent.
                            dialog.cancel();
                        }
                    }
                });
                // The empty handler is enough, because a builder button closes the dialog after
                // its listener returns.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create();
                builder.show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * Sends the parcel id, agent id, picked code and reason to the deliver endpoint. On a body
     * status of 1 it toasts the server message, starts HomeActivity and calls finishAffinity,
     * which closes this activity and those below it in the task, so back does not return here.
     */
    private void mDeliveryCourierApi() {
        // Read here rather than passed in; for codes other than 3 the hidden field is sent as it
        // stands, which may be empty or hold text typed after an earlier code 3 pick.
        String returnReason= et_returnReason.getText().toString();
        // The request body is this field's list, cleared first, so each call sends only its own
        // entry.
        deliverCourierListModelArrayList.clear();
        deliverCourierListModelArrayList.add(new DeliverCourierListModel(

                System_Id,
                Agent_Unique,
                spinner_DeliveryStatusCode,
                returnReason
        ));
        // The progress dialog is dismissed in every branch of both callbacks below.
        progressDialog.show();
        DeliverCourierList  deliverCourierList = new DeliverCourierList(deliverCourierListModelArrayList);
        Call<DeliverCourierListApi> deliverCourierListApiCall = RetrofitInstance.getInstance().getApiInterface().mDeliverCourierListApi(deliverCourierList);
        deliverCourierListApiCall.enqueue(new Callback<DeliverCourierListApi>() {
            @Override
            public void onResponse(Call<DeliverCourierListApi> call, Response<DeliverCourierListApi> response) {
                // Unlike the lookups, the dismiss sits inside each branch rather than at the top
                // of the callback.
                DeliverCourierListApi deliverCourierListApi = response.body();
                if (response.isSuccessful()) {
                    if (deliverCourierListApi != null) {
                        if (deliverCourierListApi.getStatus() == 1) {
                            progressDialog.dismiss();
                            Toast.makeText(context, " " + deliverCourierListApi.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, HomeActivity.class));
                            finishAffinity();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, " " + deliverCourierListApi.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onFailure(Call<DeliverCourierListApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends System_Id and Agent_Unique to the collect endpoint, used when code 1 is picked;
     * replies are handled as in mDeliveryCourierApi, including the return to HomeActivity on
     * success.
     */
    private void mCollectCourierApi() {
        // As with the delivery list, the field is cleared first, so a retry sends one entry.
        collectCourierListModelArrayList.clear();
        collectCourierListModelArrayList.add(new CollectCourierListModel(
                System_Id,
                Agent_Unique
        ));
        progressDialog.show();
        CollectCourierList  collectCourierList = new CollectCourierList(collectCourierListModelArrayList);
        Call<CollectCourierListApi> collectCourierListApiCall = RetrofitInstance.getInstance().getApiInterface().mCollectCourierListApi(collectCourierList);
        collectCourierListApiCall.enqueue(new Callback<CollectCourierListApi>() {
            @Override
            public void onResponse(Call<CollectCourierListApi> call, Response<CollectCourierListApi> response) {
                CollectCourierListApi collectCourierListApi = response.body();
                if (response.isSuccessful()) {
                    if (collectCourierListApi != null) {
                        if (collectCourierListApi.getStatus() == 1) {
                            progressDialog.dismiss();
                            Toast.makeText(context, " " + collectCourierListApi.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, HomeActivity.class));
                            finishAffinity();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, " " + collectCourierListApi.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onFailure(Call<CollectCourierListApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Public with a single View parameter, the signature an android:onClick attribute in a layout
     * needs; finish() closes only this screen.
     */
    public void btn_back(View view) {
        finish();
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so a missing extra hides the row, while a
     * string of spaces is not empty and keeps the row visible.
     */
    public void viewVisibility(View view, String string) {
        if (TextUtils.isEmpty(string)){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single path for every text write in this class, so null values from missing extras reach
     * setText unchanged.
     */
    public void setDataOnView(TextView textView, String string){
        textView.setText(string);
    }
}
