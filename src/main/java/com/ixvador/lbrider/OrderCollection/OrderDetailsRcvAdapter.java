/*
 * Binds each order line to a row of rcv_company_order_data_item, showing its quantity, name, rate
 * and amount. OrderDetailsActivity creates the adapter with the list it received from the server.
 * The adapter keeps that list itself rather than a copy, so getItemCount and the binding follow
 * whatever the list holds.
 */
package com.ixvador.lbrider.OrderCollection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lbrider.R;

import java.util.ArrayList;

public class OrderDetailsRcvAdapter extends RecyclerView.Adapter<OrderDetailsRcvAdapter.ViewHolder> {

    Context context;
    ArrayList<CompanyOrderDetailListModel> companyOrderDataListModelArrayList;



    public OrderDetailsRcvAdapter(ArrayList<CompanyOrderDetailListModel> companyOrderDataListModelArrayList, Context context) {
        this.companyOrderDataListModelArrayList = companyOrderDataListModelArrayList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply to it.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.rcv_company_order_data_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each field is read from the list entry at this position, and getItemCount keeps the
        // position inside the list's range.
        String itemName = companyOrderDataListModelArrayList.get(position).getItem_Name();
        int qty = companyOrderDataListModelArrayList.get(position).getItem_Qty();
        float itemRate = companyOrderDataListModelArrayList.get(position).getItem_Rate();
        float amount = companyOrderDataListModelArrayList.get(position).getItem_Amount();
        float itemDiscount=companyOrderDataListModelArrayList.get(position).getItem_Disc_Per();

        // Numbers go through Java's default conversion: a rate of 12.5f shows "12.5" and 10f shows
        // "10.0".
        holder.CODProductQty.setText(""+qty);
        holder.CODProductName.setText(itemName);
        holder.CODProductRate.setText(""+itemRate);
        holder.CODProductAmount.setText(""+amount);


    }


    @Override
    public int getItemCount() {
        return companyOrderDataListModelArrayList.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so a row recycled while scrolling is
     * rebound without new lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView CODProductQty,CODProductName,
        CODProductRate,CODProductAmount;

        public ViewHolder(View itemView) {
            super(itemView);

            CODProductQty= itemView.findViewById(R.id.CODProductQty);
            CODProductName= itemView.findViewById(R.id.CODProductName);
            CODProductRate= itemView.findViewById(R.id.CODProductRate);
            CODProductAmount= itemView.findViewById(R.id.CODProductAmount);

        }


    }
}
