/*
 * Has no layout of its own: onCreate opens the ZXing scanner, onActivityResult passes a scanned
 * code to the check call, and a known material is inserted as a new row. Every outcome, including
 * a cancelled scan, a failed insert, a non-1 Status, an HTTP error and a network failure, ends in
 * backToCollection after any Toast.
 */
package com.ixvador.lbrider.WasteCollection.WasteMaterialScanner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.SQLite.ScannedWasteMaterialSqliteDB;
import com.ixvador.lbrider.WasteCollection.WasteCollectionActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scans one material code with the camera, checks it with the server, stores a known material in
 * the local table with quantity 1, then reopens the collection screen for the same order.
 */
public class MaterialScannerActivity extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MaterialScannerActivity.this;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");

        // The scanner is launched for a result, which comes back through onActivityResult.
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for a request code that is not the scanner's, and a
        // cancelled scan gives null contents; both go straight back.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null && intentResult.getContents() != null) {
            checkMaterialApi(intentResult.getContents());
        } else {
            backToCollection();
        }
    }

    private void checkMaterialApi(String materialCode) {
        progressDialog.show();
        Call<CheckMaterialItemApi> checkMaterialItemApiCall = RetrofitInstance.getInstance().getApiInterface().mCheckMaterialApi(materialCode);
        checkMaterialItemApiCall.enqueue(new Callback<CheckMaterialItemApi>() {
            @Override
            public void onResponse(Call<CheckMaterialItemApi> call, Response<CheckMaterialItemApi> response) {
                progressDialog.dismiss();
                CheckMaterialItemApi material = response.body();
                if (response.isSuccessful() && material != null) {
                    if (material.getStatus() == 1) {
                        // Built once and reused for all four point columns; with quantity 1 the
                        // total equals the single-unit value.
                        String points = "" + material.getMaterial_LB_Points();
                        // Values in column order: code, single-unit points, name, unit, quantity
                        // "1", total points, accepted "1", returned "0", type as text, then points
                        // twice more; for 2.5 points each point column holds "2.5".
                        boolean isInserted = new ScannedWasteMaterialSqliteDB(context).insertData(material.getMaterial_Code(),
                                points, material.getMaterial_Name(), material.getMaterial_Unit(), "1", points, "1", "0",
                                "" + material.getMaterial_Type(), points, points);
                        // A false insert is taken to mean the code is already in the table, as the
                        // primary key would reject it.
                        Toast.makeText(context, isInserted ? material.getMaterial_Name() + " added" : "Material already scanned!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "" + material.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
                // Reached after every response branch, so the screen always returns to the
                // collection screen.
                backToCollection();
            }

            @Override
            public void onFailure(Call<CheckMaterialItemApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                backToCollection();
            }
        });
    }

    /**
     * Hands the order's extras back, so the collection screen opens for the same order.
     */
    private void backToCollection() {
        // putExtras copies every extra of the intent that opened this screen onto the new one;
        // finish then removes the scanner from the back stack.
        startActivity(new Intent(context, WasteCollectionActivity.class).putExtras(getIntent()));
        finish();
    }
}
