/*
 * Loads the orders assigned to the stored agent, lists them with their count, and narrows the list
 * as the user types. onCreate reads the agent id, sets up the list, starts the request and wires
 * the search box; the response callback then builds the adapter over the received list. The
 * activity's list field keeps the full reply, while each search hands the adapter a new filtered
 * list, so every filter starts again from all orders. A progress dialog covers the request and is
 * dismissed on every outcome.
 */
package com.ixvador.lbrider.WasteCollection;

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

import androidx.annotation.NonNull;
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

public class AssignedWasteCollectionActivity extends AppCompatActivity {

    Context context;
    SharedPrefManager sharedPrefManager;

    RecyclerView rcv_AssignedMaterial;

    /**
     * Holds the full reply list after loading; filtering reads it but never changes it.
     */
    ArrayList<AssignedMaterialOrdersListModel> assignedMaterialOrdersListModelArrayList = new ArrayList<>();
    AssignedMaterialRcvAdapter assignedMaterialRcvAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Stays null when no agent is stored, and the request is still made with it.
     */
    String Agent_Unique;
    ProgressDialog progressDialog;

    TextView tv_totalRequest;

    EditText et_SearchList;
    ImageView btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_waste_collection);

        context = AssignedWasteCollectionActivity.this;

        progressDialog = new ProgressDialog(context);
        // A tap outside the dialog cannot close it, so the screen stays covered until a response
        // or failure dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");

        sharedPrefManager = new SharedPrefManager(context);
        AgentSingleModel agent = sharedPrefManager.getAgent();
        if (agent != null) {
            Agent_Unique = agent.getAgent_Unique();
        }

        tv_totalRequest = findViewById(R.id.tv_totalRequest);

        rcv_AssignedMaterial = findViewById(R.id.rcv_AssignedMaterial);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_AssignedMaterial.setLayoutManager(linearLayoutManager);

        // With reverse layout, position 0 is drawn at the bottom, so the last order in the reply
        // appears at the top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        // The adapter exists only after a successful response, so search text typed earlier
        // reaches a null adapter and shows "No data found!"; it is filtered again once the list
        // arrives.
        assignedMaterialApi();
        // This sets the search box field before any response arrives: Retrofit delivers callbacks
        // later on the main thread, after onCreate returns, so the callback can read
        // et_SearchList.
        mSearchView();
    }


    private void assignedMaterialApi() {
        progressDialog.show();

        // Asynchronous: enqueue returns at once, and onResponse or onFailure runs later.
        RetrofitInstance.getInstance().getApiInterface().mAssignedMaterialOrdersApi(Agent_Unique).enqueue(new Callback<AssignedMaterialOrdersApi>() {
            @Override
            public void onResponse(@NonNull Call<AssignedMaterialOrdersApi> call, @NonNull Response<AssignedMaterialOrdersApi> response) {
                AssignedMaterialOrdersApi assignedMaterialOrdersApi = response.body();
                if (response.isSuccessful()) {
                    if (assignedMaterialOrdersApi != null) {
                        // Status 1 is the only case that shows the list; any other status shows
                        // the server's message.
                        if (assignedMaterialOrdersApi.getStatus() == 1) {
                            progressDialog.dismiss();

                            assignedMaterialOrdersListModelArrayList = assignedMaterialOrdersApi.getMOHList();
                            assignedMaterialRcvAdapter = new AssignedMaterialRcvAdapter(assignedMaterialOrdersListModelArrayList, context);
                            rcv_AssignedMaterial.setAdapter(assignedMaterialRcvAdapter);
                            assignedMaterialRcvAdapter.notifyItemInserted(assignedMaterialOrdersListModelArrayList.size());
                            // The total shows the full reply size, and later filtering does not
                            // change it because filtering only swaps the adapter's list.
                            tv_totalRequest.setText("" + assignedMaterialOrdersListModelArrayList.size());
                            if (et_SearchList.length() > 0) {
                                filterAssignedMaterialList(et_SearchList.getText().toString());
                            }

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, "" + assignedMaterialOrdersApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A successful code with an empty body is reported with the HTTP code and
                        // message, the same way as an error code.
                        progressDialog.dismiss();
                        Toast.makeText(context, "" + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "" + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AssignedMaterialOrdersApi> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // Network and conversion failures land here; a null message prints as "null"
                // because of the leading empty string.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void mSearchView() {

        et_SearchList = findViewById(R.id.SearchList);
        btn_close = findViewById(R.id.btn_close);
        // Clearing fires the text watcher with empty text, and every order contains the empty
        // string, so the full list comes back.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Any failure in filtering, such as a null field, is reported as "No data found!".
                try {
                    filterAssignedMaterialList(s.toString());
                } catch (Exception e) {
                    Snackbar.make(findViewById(android.R.id.content), "No data found!", Snackbar.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }


    //Filter Material List
    private void filterAssignedMaterialList(String text) {

        String Customer_Full_Name, Customer_Mobile;
        String Collection_Address, Order_Status;
        float LB_Points;

        ArrayList<AssignedMaterialOrdersListModel> filteredList = new ArrayList<>();
        // Text that is not a number matches no points.
        float points = text.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(text) : Float.NaN;
        // Always walks the full reply list, not the last filtered one, so deleting characters
        // widens the result again.
        for (AssignedMaterialOrdersListModel orders : assignedMaterialOrdersListModelArrayList) {
            Collection_Address = orders.getCollection_Address();
            Customer_Full_Name = orders.getCustomer_Full_Name();
            Customer_Mobile = orders.getCustomer_Mobile();
            Order_Status = orders.getOrder_Status();
            LB_Points = orders.getLB_Points();
            // Case-insensitive substring test on four text fields, plus exact points. For example,
            // typing 12 keeps an order with 12 points and also one whose mobile contains 12.
            if (Collection_Address.toLowerCase().contains(text.toLowerCase())
                    || Customer_Full_Name.toLowerCase().contains(text.toLowerCase())
                    || Customer_Mobile.toLowerCase().contains(text.toLowerCase())
                    || Order_Status.toLowerCase().contains(text.toLowerCase())
                    || LB_Points == points) {
                filteredList.add(orders);
            }
        }
        // An empty result still reaches the adapter, so the list shows no rows along with the
        // message.
        if (filteredList.isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), "No data found!", Snackbar.LENGTH_LONG).show();
        }
        // Throws NullPointerException if no successful load has created the adapter yet; the load
        // filters the typed text again.
        assignedMaterialRcvAdapter.filteredListMethod(filteredList);
    }


    /**
     * Ends this activity and returns to the previous screen.
     */
    public void btn_back(View view) {
        finish();
    }
}
