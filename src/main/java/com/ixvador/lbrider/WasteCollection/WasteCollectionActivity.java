/*
 * Lists the materials saved in the local scanned-material table, shows their point total and
 * submits them as one collection order. onCreate reads the agent from shared preferences and the
 * order details from the launching intent, stamps the current time, loads the table rows into the
 * list backing the adapter, and then sums the table's points column into the static totalPoints
 * view, which the adapter edits in place. Submitting rebuilds the order entries from the table,
 * writes the displayed total into each entry, and posts them with Retrofit. On status 1 the table
 * is emptied and the app returns to HomeActivity with the task cleared.
 */
package com.ixvador.lbrider.WasteCollection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Login.AgentSingleModel;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.SQLite.ScannedWasteMaterialSqliteDB;
import com.ixvador.lbrider.Utils.SharedPrefManager;
import com.ixvador.lbrider.WasteCollection.WasteMaterialScanner.MaterialScannerActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WasteCollectionActivity extends AppCompatActivity {

    /**
     * Static so the adapter can update the total directly; it is reassigned in every onCreate and
     * released when its screen is destroyed.
     */
    public static TextView totalPoints;

    RecyclerView scannedItemListRecyclerView;
    LinearLayoutManager linearLayoutManager;
    ScannedItemRCVAdapter scannedItemRCVAdapter;
    Context context;
    View parentLay;
    /**
     * Filled once from the table in onCreate and handed to the adapter, which removes entries from
     * it on delete.
     */
    ArrayList<ScannedItemListModel> scannedItemListModelArrayList= new ArrayList<>();

    private String st_RecipientName, st_RecipientPhone, st_RecipientAddress;
    ProgressDialog progressDialog;
    /**
     * Request entries rebuilt from the table on each submit.
     */
    ArrayList<CollectMOrderListModel> collectMOrderListModelArrayList = new ArrayList<>();

    String Agent_Unique, Member_Unique;
    String  lastName, phone, Order_Id, Company_Code;

    String DateTime, Client_Code, Material_Code, Material_Name;
    int Material_Type, Material_IsActive;
    int Material_Qty = 1;

    float LB_Points, Material_LB_Points, Material_LB_Points_Total, One_Material_LB_Points;

    TextInputEditText et_RecipientName, et_RecipientPhone, et_RecipientAddress;
    TextView tv_totalPointsDialog;

    SharedPreferences sharedPreferences;
    SharedPrefManager sharedPrefManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waste_collection);

        context = WasteCollectionActivity.this;

        // progress dialogue
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");

        // sharedPreference called
        sharedPrefManager = new SharedPrefManager(context);

        // Get Agent data From SharePrefManager
        AgentSingleModel agentSingleModel = sharedPrefManager.getAgent();
        if (agentSingleModel != null) {
            Agent_Unique = agentSingleModel.getAgent_Unique();
        }
        // A missing points extra gives 0; the member, order and address strings are null when
        // their extras are absent.
        LB_Points = getIntent().getFloatExtra("LB_Points", 0);
        Member_Unique = getIntent().getStringExtra("Member_Unique");

        Order_Id = getIntent().getStringExtra("Order_Id");
        st_RecipientAddress = getIntent().getStringExtra("Collection_Address");

        // The timestamp is taken once per screen and shared by every order entry, including
        // retried submits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateTime = simpleDateFormat.format(new Date());

        //For Recycler View
        totalPoints = findViewById(R.id.totalPoints);
        scannedItemListRecyclerView = findViewById(R.id.recycler_scanGain);

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        scannedItemListRecyclerView.setLayoutManager(linearLayoutManager);

        // Filled before the adapter is attached, so the first layout already shows every saved
        // row.
        getAllItemDataFromSQLite();

        scannedItemRCVAdapter = new ScannedItemRCVAdapter(scannedItemListModelArrayList, context);
        scannedItemListRecyclerView.setAdapter(scannedItemRCVAdapter);
        scannedItemRCVAdapter.notifyItemChanged(scannedItemListModelArrayList.size());

        // The starting total is summed from the table's column 5, not from the in-memory list.
        getAllItemPointsFromSQLite();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer collection screen may already hold the static view; only this screen's is let go.
        if (totalPoints == findViewById(R.id.totalPoints)) {
            totalPoints = null;
        }
    }

    /**
     * Keeps an unrounded running sum and, after each row, the sum formatted to one decimal with US
     * symbols so the parsed string always uses a dot. Example: rows of 1.24 and 1.24 give a
     * running sum of 2.48, shown as 2.5. With no rows, or a sum that is not above zero, "0.0" is
     * shown.
     */
    public void getAllItemPointsFromSQLite (){
        ScannedWasteMaterialSqliteDB scannedWasteMaterialSqliteDB = new ScannedWasteMaterialSqliteDB(context);
        Cursor cursor = scannedWasteMaterialSqliteDB.getAllData();
        float LBPoint = 0;
        float LBPoints = 0;
        while (cursor.moveToNext()){
            // Each row's column 5 must parse as a float, or the loop throws.
            LBPoints = LBPoints + (Float.parseFloat(cursor.getString(5)));
            DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            String pointsstr = decimalFormat.format(LBPoints);
            LBPoint = Float.parseFloat(pointsstr);
        }
        cursor.close();
        scannedWasteMaterialSqliteDB.close();
        if (LBPoint > 0){
            totalPoints.setText(""+LBPoint);
        }else {
            totalPoints.setText("0.0");

        }
    }

    /**
     * Appends to the list without clearing it first; the column order 0–10 maps one-to-one onto
     * the model constructor's arguments.
     */
    private void getAllItemDataFromSQLite() {
        ScannedWasteMaterialSqliteDB databaseHelper = new ScannedWasteMaterialSqliteDB(context);
        Cursor cursor = databaseHelper.getAllData();
        while (cursor.moveToNext()){
            String Material_Code = cursor.getString(0);
            String One_Material_LB_Point = cursor.getString(1);
            String Material_Name = cursor.getString(2);
            String Material_Unit = cursor.getString(3);
            String Material_Qty = cursor.getString(4);
            String Material_LB_Point = cursor.getString(5);
            String material_Qty_Accept = cursor.getString(6);
            String material_Qty_Return = cursor.getString(7);
            String isCntOrTrack = cursor.getString(8);
            String part_Mat_LB_Pnt = cursor.getString(9);
            String one_Mat_LB_Pnt_Acc = cursor.getString(10);
            scannedItemListModelArrayList.add(new ScannedItemListModel(Material_Code, One_Material_LB_Point, Material_Name, Material_Unit, Material_Qty, Material_LB_Point, material_Qty_Accept, material_Qty_Return,
                    isCntOrTrack , part_Mat_LB_Pnt, one_Mat_LB_Pnt_Acc));
        }
        cursor.close();
        databaseHelper.close();
    }

    private void getAllMaterialDataFromSQLiteForApiCall(){

        // A retry after a failed or refused submit starts from the table again, not from the last
        // request's entries.
        collectMOrderListModelArrayList.clear();
        ScannedWasteMaterialSqliteDB databaseHelper = new ScannedWasteMaterialSqliteDB(context);
        Cursor cursor = databaseHelper.getAllData();
        while (cursor.moveToNext()){
            // Column 0 is the material code, as in getAllItemDataFromSQLite.
            String Material_Code = cursor.getString(0);
            String Material_Name = cursor.getString(2);
            String Material_Qty = cursor.getString(4);
            String Material_LB_Point = cursor.getString(5);

            // The quantity sent comes from column 4 and must be an integer string; the parsed
            // column 5 value fills two constructor arguments.
            int Material_Qty_int = Integer.parseInt(Material_Qty);
            float Material_LB_Point_Float = Float.parseFloat(Material_LB_Point);

            // Every entry repeats the same order, member, agent, points, address and timestamp
            // values; only the material fields differ per row.
            collectMOrderListModelArrayList.add(new CollectMOrderListModel(Order_Id,Member_Unique,Agent_Unique,LB_Points,st_RecipientAddress,
                    DateTime,Material_Code,Material_Name, Material_Qty_int ,Material_LB_Point_Float,Material_LB_Point_Float));

        }
        cursor.close();
        databaseHelper.close();

    }

    public void submitCollectMaterialOrderApi(){

        // Each entry is given the same on-screen grand total, so the view text must parse as a
        // float.
        for (int itemcount = 0; itemcount < collectMOrderListModelArrayList.size(); itemcount++) {

            collectMOrderListModelArrayList.get(itemcount).setMaterial_LB_Points_Total(Float.parseFloat(totalPoints.getText().toString()));
            Log.d("checkkk",""+collectMOrderListModelArrayList.get(itemcount).toString());
        }

        // Shown before the request is queued; every callback branch below dismisses it.
        progressDialog.show();

        CollectMOrderList data = new CollectMOrderList(collectMOrderListModelArrayList);

        Call<CollectMOrderListModelSubmitApi> call = RetrofitInstance.getInstance().getApiInterface().mSubmitMOrderApi(data);
        call.enqueue(new Callback<CollectMOrderListModelSubmitApi>() {

            @Override
            public void onResponse(Call<CollectMOrderListModelSubmitApi> call, Response<CollectMOrderListModelSubmitApi> response) {

                // Read before the success check; Retrofit gives a null body for non-2xx responses.
                CollectMOrderListModelSubmitApi responseJson = response.body();
                if (response.isSuccessful()) {
                    if (responseJson != null) {
                        // Only status 1 counts as accepted; any other status shows the server's
                        // message and keeps the table, so the user can submit again.
                        if (responseJson.getStatus() == 1) {

                            progressDialog.dismiss();
                            ScannedWasteMaterialSqliteDB databaseHelper = new ScannedWasteMaterialSqliteDB(context);
                            // The local table is cleared only after the server accepts the order,
                            // then finishAffinity drops this task's screens beneath HomeActivity.
                            databaseHelper.deleteAllData();
                            Toast.makeText(context, " " + responseJson.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, HomeActivity.class));
                            finishAffinity();

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(context, " " + responseJson.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        // A successful HTTP code with an empty body is reported by its code and
                        // message, like an error response.
                        Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CollectMOrderListModelSubmitApi> call, Throwable t) {
                progressDialog.dismiss();
                // Network or parsing failures show the throwable's message; the table and list
                // stay as they were.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    //--------------- Button Section---------------//
    public void btn_back(View view) {
        finish();
    }

    public void btn_ScanMore(View view) {
        Intent intent = new Intent(context, MaterialScannerActivity.class);
        // The order's extras go to the scanner, which hands them back when it reopens this screen.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    public void btn_SubmitCollectRequest(View view) {
        // The guard checks the in-memory list; an empty list shows a snackbar and nothing is sent.
        if (scannedItemListModelArrayList.size() > 0){
            // Entries must be rebuilt from the table before the submit reads them, so these two
            // calls stay in this order.
            getAllMaterialDataFromSQLiteForApiCall();
            submitCollectMaterialOrderApi();
        }else {
            Snackbar.make(view, "Insufficient Points!", Snackbar.LENGTH_LONG).show();
        }

    }
}
