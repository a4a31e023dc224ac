/*
 * Shows the home layout and starts one of three list screens, for assigned orders, waste or
 * parcels, from its button handlers. Home is never finished here, so back from a list returns to
 * it.
 */
package com.ixvador.lbrider.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvador.lbrider.OrderCollection.AssignedOrderCollectionActivity;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelCollectionActivity;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.WasteCollection.AssignedWasteCollectionActivity;

/**
 * The screen every finished action returns to; it opens the three assigned lists.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * Public with a single View parameter, the shape a layout onClick handler needs; the other two
     * handlers follow the same pattern.
     */
    public void btn_AssignedOrders(View view) {
        startActivity(new Intent(this, AssignedOrderCollectionActivity.class));
    }

    public void btn_AssignedWaste(View view) {
        startActivity(new Intent(this, AssignedWasteCollectionActivity.class));
    }

    public void btn_AssignedParcels(View view) {
        startActivity(new Intent(this, AssignedParcelCollectionActivity.class));
    }
}
