/*
 * Binds each assigned order to a row of rcv_assigned_orders, splitting its date into year, full
 * month name and day, and showing the name, mobile, address and net amount. The list it draws is
 * the one passed to the constructor until filteredListMethod swaps in a filtered list from the
 * activity. Tapping a row opens OrderDetailsActivity with that order's Company_Code and Order_Id.
 */
package com.ixvador.lbrider.OrderCollection;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lbrider.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AssignedOrderRcvAdapter extends RecyclerView.Adapter<AssignedOrderRcvAdapter.ViewHolder> {
    /**
     * The current list to draw; filteredListMethod replaces it rather than changing it in place.
     */
    ArrayList<AssignedOrdersListModel> assignedOrdersListModelArrayList;
    Context context;

    public AssignedOrderRcvAdapter(ArrayList<AssignedOrdersListModel> assignedOrdersListModelArrayList, Context context) {
        this.assignedOrdersListModelArrayList = assignedOrdersListModelArrayList;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView OH_year, OH_day, OH_month, OH_cusName, OH_cusPhone, OH_cusAddress, OH_cusOrderAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            OH_year = itemView.findViewById(R.id.OH_year);
            OH_day = itemView.findViewById(R.id.OH_day);
            OH_month = itemView.findViewById(R.id.OH_month);
            OH_cusName = itemView.findViewById(R.id.OH_cusName);
            OH_cusPhone = itemView.findViewById(R.id.OH_cusPhone);
            OH_cusAddress = itemView.findViewById(R.id.OH_cusAddress);
            OH_cusOrderAmount = itemView.findViewById(R.id.OH_cusOrderAmount);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.rcv_assigned_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String orderDate = assignedOrdersListModelArrayList.get(position).getOrder_Date();
        String cusName = assignedOrdersListModelArrayList.get(position).getCustomer_Full_Name();
        String cusMobile = assignedOrdersListModelArrayList.get(position).getCustomer_Mobile();
        String cusAddress = assignedOrdersListModelArrayList.get(position).getDelivery_Address();
        float cusOrderAmount = assignedOrdersListModelArrayList.get(position).getOrder_Amount();
        float cusOrderNetAmount = assignedOrdersListModelArrayList.get(position).getOrder_Net_Amount();
        String orderStatus = assignedOrdersListModelArrayList.get(position).getOrder_Status();
        String orderCompCode = assignedOrdersListModelArrayList.get(position).getCompany_Code();
        String orderId = assignedOrdersListModelArrayList.get(position).getOrder_Id();


        // Order_Date must contain a "T" with the date in yyyy-MM-dd form before it; oDate[1] is
        // read, so a value without "T" throws here.
        String oDate[] = orderDate.split("T");
        String finalOrDate = oDate[0];
        String finalOrTime = oDate[1];

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formatted_date = null;
        try {
            Date date = simpleDateFormat.parse(finalOrDate);
            // MMMM gives the full month name in the device locale, so a yyyy-MM-dd date in March
            // becomes yyyy-March-dd in English.
            SimpleDateFormat formatterOut = new SimpleDateFormat("yyyy-MMMM-dd", Locale.getDefault());
            formatted_date = formatterOut.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Splitting on "-" yields year, month name and day; this relies on the parse above
        // succeeding, since formatted_date is otherwise still null.
        String orderDateNewFormat[] = formatted_date.split("-");
        String  orderYear = orderDateNewFormat[0];
        String  orderMonth = orderDateNewFormat[1];
        String  orderDay = orderDateNewFormat[2];

        holder.OH_year.setText(orderYear);
        holder.OH_day.setText(orderDay);
        holder.OH_month.setText(orderMonth);
        holder.OH_cusName.setText(cusName);
        // Shows Order_Net_Amount through float-to-string conversion, so 250 appears as "250.0".
        holder.OH_cusOrderAmount.setText(""+cusOrderNetAmount);
        holder.OH_cusPhone.setText(cusMobile);
        holder.OH_cusAddress.setText(cusAddress);


        // The listener is set again on every bind, so a recycled row opens the order it currently
        // shows; the code and id are the locals captured for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("Company_Code",orderCompCode);
                intent.putExtra("Order_Id", orderId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after a filter this is the number of matches.
        return assignedOrdersListModelArrayList.size();
    }
    //Search Filter
    public void filteredListMethod(ArrayList<AssignedOrdersListModel> filteredList) {
        // The activity's full list is left untouched; notifyDataSetChanged redraws every row
        // because no item-level changes are computed.
        assignedOrdersListModelArrayList = filteredList;
        notifyDataSetChanged();
    }
}
