/*
 * Shows the orders assigned to the signed-in agent and lets the user narrow them with a search
 * box. onCreate reads the agent's unique id from SharedPrefManager, sets up the RecyclerView, then
 * starts the Retrofit call and wires up the search box. On a status of 1, the callback keeps the
 * full list in assignedOrdersListModelArrayList and builds the adapter over it. Each search then
 * filters that full list into a new list handed to AssignedOrderRcvAdapter.filteredListMethod, so
 * the activity's own list is never narrowed. Every callback branch dismisses the progress dialog.
 */
package com.ixvador.lbrider.OrderCollection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ixvador.lbrider.Login.AgentSingleModel;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.Utils.SharedPrefManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignedOrderCollectionActivity extends AppCompatActivity {
    TextView tv_totalOrder;
    SharedPrefManager sharedPrefManager;
    /**
     * Stays null when no agent is stored, and is then passed as null to mAssignedOrdersApi.
     */
    String Agent_Unique;
    Context context;
    ProgressDialog progressDialog;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rcv_AssignedOrders;
    AssignedOrderRcvAdapter assignedOrderRcvAdapter;
    /**
     * Holds the last full list from the server; filtering always starts from it, while the adapter
     * is given separate filtered lists.
     */
    ArrayList<AssignedOrdersListModel> assignedOrdersListModelArrayList = new ArrayList<>();

    EditText et_SearchList;
    ImageView btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_order_collection);

        context = AssignedOrderCollectionActivity.this;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");
        sharedPrefManager = new SharedPrefManager(context);

        AgentSingleModel agentSingleModel = sharedPrefManager.getAgent();
        if (agentSingleModel != null){
            Agent_Unique = agentSingleModel.getAgent_Unique();
        }

        tv_totalOrder = findViewById(R.id.tv_totalOrder);
        rcv_AssignedOrders = findViewById(R.id.rcv_OrderRequest);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_AssignedOrders.setLayoutManager(linearLayoutManager);
        // With reverse layout, position 0 is drawn at the bottom, so the last order in the
        // server's list appears at the top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        // The adapter is only created on a successful response; the search listener is attached
        // right after, so text typed before then is filtered again once the list arrives.
        assignedOrderApi();
        mSearchView();
    }

    public void btn_back(View view) {
        finish();
    }


    /**
     * Loads the agent's assigned orders asynchronously; the progress dialog stays up until one of
     * the callback branches below dismisses it.
     */
    private void assignedOrderApi() {
        progressDialog.show();
        Call<AssignedOrdersApi> assignedOrdersApiCall = RetrofitInstance.getInstance().getApiInterface().mAssignedOrdersApi(Agent_Unique);
        assignedOrdersApiCall.enqueue(new Callback<AssignedOrdersApi>() {
            @Override
            public void onResponse(Call<AssignedOrdersApi> call, Response<AssignedOrdersApi> response) {
                AssignedOrdersApi assignedOrdersApi = response.body();
                if (response.isSuccessful()){
                    if (assignedOrdersApi != null){
                        if (assignedOrdersApi.getStatus() == 1){
                            progressDialog.dismiss();
                            // The list field is replaced by the server's list, and the new adapter
                            // is built on that same reference, so until the first search both
                            // share one list.
                            assignedOrdersListModelArrayList = assignedOrdersApi.getCOHList();
                            assignedOrderRcvAdapter = new AssignedOrderRcvAdapter(assignedOrdersListModelArrayList, context);
                            rcv_AssignedOrders.setAdapter(assignedOrderRcvAdapter);
                            assignedOrderRcvAdapter.notifyItemInserted(assignedOrdersListModelArrayList.size());
                            // The count shows the full list size, so 7 orders gives "7"; later
                            // filtering does not change it.
                            tv_totalOrder.setText(assignedOrdersListModelArrayList.size()+"");
                            if (et_SearchList.length() > 0) {
                                filterAssignedOrderList(et_SearchList.getText().toString());
                            }
                        }else {
                            progressDialog.dismiss();
                            // A status other than 1 shows the server's message; the "" prefix
                            // turns a null message into the text "null".
                            Toast.makeText(context, ""+assignedOrdersApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        progressDialog.dismiss();
                        // A successful response with no body shows the HTTP code and reason, such
                        // as "200 OK".
                        Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    progressDialog.dismiss();
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AssignedOrdersApi> call, Throwable t) {
                // On a network or conversion failure the dialog is closed and the throwable's
                // message is shown.
                progressDialog.dismiss();
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    //Search Bar
    private void mSearchView() {
        et_SearchList = findViewById(R.id.SearchList);
        btn_close = findViewById(R.id.btn_close);
        // The close button empties the box; clearing fires afterTextChanged with "", which matches
        // every order and restores the full list.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_SearchList.getText().clear();
                et_SearchList.setText("");
            }
        });

        et_SearchList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception in the filter shows "No data found!" and leaves the adapter's list
                // unchanged.
                try {
                    // Before the first successful response the adapter field is still null, so a
                    // search typed then ends in this catch.
                    filterAssignedOrderList(s.toString());
                } catch (Exception e) {
                    Snackbar.make(findViewById(android.R.id.content), "No data found!", Snackbar.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new list of the orders from the full list that match s and hands it to the adapter;
     * an empty s keeps every order, since every string contains "".
     */
    private void filterAssignedOrderList(String s) {
        ArrayList<AssignedOrdersListModel> arrList = new ArrayList<>();
        // Text that is not a number matches no amount.
        float amount = s.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(s) : Float.NaN;
        for (AssignedOrdersListModel item : assignedOrdersListModelArrayList) {
            // An order matches when its address, name or mobile contains s ignoring case, or its
            // Order_Amount equals the parsed number exactly.
            if (
                    item.getDelivery_Address().toLowerCase().contains(s.toLowerCase())
                            || item.getCustomer_Full_Name().toLowerCase().contains(s.toLowerCase())
                            || item.getCustomer_Mobile().toLowerCase().contains(s.toLowerCase())
                            || item.getOrder_Amount() == amount
            ) {
                arrList.add(item);
            }
        }
        // An empty result still reaches the adapter, so the list is cleared as well as the
        // Snackbar being shown.
        if (arrList.isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), "No data found!", Snackbar.LENGTH_LONG).show();
        }
        assignedOrderRcvAdapter.filteredListMethod(arrList);
}
}
