/*
 * Loads in two chained calls: the delivery status list is saved, then that success callback
 * requests the agent's parcels, builds the adapter and shows the total. The search box and its
 * close button are wired in onCreate, and each text change builds a filtered copy from the
 * unfiltered list and hands it to the adapter. Both calls share one progress dialog and report a
 * non-1 Status, an HTTP error or a network failure by Toast.
 */
package com.ixvador.lbrider.ParcelCollection;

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

/**
 * Screen listing the parcels assigned to the logged-in agent, with a text search that filters the
 * list in place. The delivery status list is stored first, so the rows find their status titles.
 */
public class AssignedParcelCollectionActivity extends AppCompatActivity {
    TextView tv_totalParcel;
    SharedPrefManager sharedPrefManager;
    /**
     * Stays null when no agent is stored, and is then passed as is to the assigned parcels call.
     */
    String Agent_Unique;
    Context context;
    ProgressDialog progressDialog;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rcv_AssignedParcels;
    ParcelCollectionRcvAdapter parcelCollectionRcvAdapter;
    /**
     * The last unfiltered server list; it starts empty and is replaced, not appended to, on each
     * successful parcels response.
     */
    ArrayList<AssignedParcelsModel> assignedParcelsModelArrayList = new ArrayList<>();

    EditText et_SearchList;
    ImageView btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_parcel_collection);

        context = AssignedParcelCollectionActivity.this;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");
        sharedPrefManager = new SharedPrefManager(context);

        AgentSingleModel agentSingleModel = sharedPrefManager.getAgent();
        if (agentSingleModel != null){
            Agent_Unique = agentSingleModel.getAgent_Unique();
        }

        tv_totalParcel = findViewById(R.id.tv_totalParcel);
        rcv_AssignedParcels = findViewById(R.id.rcv_AssignedParcels);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_AssignedParcels.setLayoutManager(linearLayoutManager);

        // The parcels call is made only from this call's success branch, so a failed status
        // request leaves the list empty with just a Toast.
        deliveryStatusListApi();
        // Runs synchronously in onCreate, while responses arrive later on the main thread, so
        // et_SearchList is set before the parcels callback reads it.
        mSearchView();
    }

    public void btn_back(View view) {
        finish();
    }

    private void deliveryStatusListApi() {
        progressDialog.show();
        Call<DeliveryStatusListApi> deliveryStatusListApiCall = RetrofitInstance.getInstance().getApiInterface().mDeliveryStatusListApi();
        deliveryStatusListApiCall.enqueue(new Callback<DeliveryStatusListApi>() {
            @Override
            public void onResponse(Call<DeliveryStatusListApi> call, Response<DeliveryStatusListApi> response) {
                progressDialog.dismiss();
                DeliveryStatusListApi deliveryStatusListApi = response.body();
                if (response.isSuccessful() && deliveryStatusListApi != null) {
                    if (deliveryStatusListApi.getStatus() == 1) {
                        sharedPrefManager.saveDeliveryStatusList(deliveryStatusListApi.getDelivery_StatusList());
                        assignedParcelsApi();
                    } else {
                        Toast.makeText(context, "" + deliveryStatusListApi.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Shows the HTTP code and reason, e.g. "404 Not Found", when the call returned
                    // no usable body.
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

    private void assignedParcelsApi() {
        // The dialog was just dismissed by the status callback and is shown again for the second
        // call.
        progressDialog.show();
        Call<AssignedParcelsApi> assignedParcelsApiCall = RetrofitInstance.getInstance().getApiInterface().mAssignedParcelsApi(Agent_Unique);
        assignedParcelsApiCall.enqueue(new Callback<AssignedParcelsApi>() {
            @Override
            public void onResponse(Call<AssignedParcelsApi> call, Response<AssignedParcelsApi> response) {
                progressDialog.dismiss();
                AssignedParcelsApi assignedParcelsApi = response.body();
                if (response.isSuccessful() && assignedParcelsApi != null) {
                    if (assignedParcelsApi.getStatus() == 1) {
                        assignedParcelsModelArrayList = assignedParcelsApi.getParcelList();
                        parcelCollectionRcvAdapter = new ParcelCollectionRcvAdapter(assignedParcelsModelArrayList, context);
                        rcv_AssignedParcels.setAdapter(parcelCollectionRcvAdapter);
                        // The total counts the full list; filtering later does not change it.
                        tv_totalParcel.setText(assignedParcelsModelArrayList.size() + "");
                        // Reapplies text typed while the list was loading, so the adapter just set
                        // with every row is narrowed at once.
                        if (et_SearchList.length() > 0) {
                            filterAssignedParcelList(et_SearchList.getText().toString());
                        }
                    } else {
                        Toast.makeText(context, "" + assignedParcelsApi.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AssignedParcelsApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Search Bar
    private void mSearchView() {
        et_SearchList = findViewById(R.id.SearchList);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged with an empty string, which every field
                // contains, so the full list comes back.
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
                // Any exception from filtering, such as one raised before the first response has
                // set the adapter, ends in the same Snackbar as an empty result.
                try {
                    filterAssignedParcelList(s.toString());
                } catch (Exception e) {
                    Snackbar.make(findViewById(android.R.id.content), "No data found!", Snackbar.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps parcels whose receiver mobile, sender mobile or delivery address contains the text,
     * ignoring case; always filters the full list from the last response.
     */
    private void filterAssignedParcelList(String s) {
        ArrayList<AssignedParcelsModel> arrList = new ArrayList<>();
        for (AssignedParcelsModel item : assignedParcelsModelArrayList) {
            // Both sides are lowercased on each comparison; e.g. "MAIN st" matches "12 Main
            // Street" through the delivery address.
            if (item.getReceiver_Mobile().toLowerCase().contains(s.toLowerCase())
                    || item.getCustomer_Mobile().toLowerCase().contains(s.toLowerCase())
                    || item.getDelivery_Address().toLowerCase().contains(s.toLowerCase())) {
                arrList.add(item);
            }
        }
        // An empty result is still handed to the adapter, so the list empties while the Snackbar
        // shows.
        if (arrList.isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), "No data found!", Snackbar.LENGTH_LONG).show();
        }
        // The adapter gets a new list each time, while assignedParcelsModelArrayList keeps every
        // row for the next search.
        parcelCollectionRcvAdapter.filteredListMethod(arrList);
    }
}
