/*
 * Binds assigned orders into list rows and opens the collection screen for a tapped row. The
 * adapter holds the caller's list itself, not a copy, and filteredListMethod swaps in another list
 * and redraws all rows. Each bind reads one model, reformats its date into year, month name and
 * day, fills the text views, colors the status and sets a click listener that sends the order
 * details as extras.
 */
package com.ixvador.lbrider.WasteCollection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lbrider.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AssignedMaterialRcvAdapter extends RecyclerView.Adapter<AssignedMaterialRcvAdapter.ViewHolder> {

    /**
     * Current source of rows; filteredListMethod replaces it as a whole, and nothing here edits
     * its contents.
     */
    ArrayList<AssignedMaterialOrdersListModel> assignedMaterialOrdersListModelArrayList;
    Context context;


    public AssignedMaterialRcvAdapter(ArrayList<AssignedMaterialOrdersListModel> assignedMaterialOrdersListModelArrayList, Context context) {
        this.assignedMaterialOrdersListModelArrayList = assignedMaterialOrdersListModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false so RecyclerView itself adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.rcv_assigned_material_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String Order_Date = assignedMaterialOrdersListModelArrayList.get(position).getOrder_Date();
        String Member_Unique = assignedMaterialOrdersListModelArrayList.get(position).getMember_Unique();
        String Customer_Full_Name = assignedMaterialOrdersListModelArrayList.get(position).getCustomer_Full_Name();
        String Customer_Mobile = assignedMaterialOrdersListModelArrayList.get(position).getCustomer_Mobile();
        String Collection_Address = assignedMaterialOrdersListModelArrayList.get(position).getCollection_Address();
        String Order_Status = assignedMaterialOrdersListModelArrayList.get(position).getOrder_Status();
        float LB_Points = assignedMaterialOrdersListModelArrayList.get(position).getLB_Points();
        String Order_Id = assignedMaterialOrdersListModelArrayList.get(position).getOrder_Id();
        String date = null,year = null,month = null,day = null;

        // Order_Date is split at 'T', and only the part before it is reformatted.
        String[] dateTime = Order_Date.split("T");
        date = dateTime[0];
        String time = dateTime[1];
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // MMMM gives the full month name in the device's default locale, so the month text follows
        // the phone's language.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MMMM-dd", Locale.getDefault());

        try {
            date = outputFormat.format(inputFormat.parse(date));
        }

        catch(Exception e){
            e.printStackTrace();
            date = null;
        }

        // Splitting the reformatted string at '-' gives three parts: year, month name and day. For
        // example, a date in the fourth month yields year, April, day.
        String[] dateParts = date.split("-");
        year = dateParts[0];
        month = dateParts[1];
        day = dateParts[2];

        holder.OH_year.setText(year);
        holder.OH_day.setText(day);
        holder.OH_month.setText(month);

        holder.OH_cusName.setText(Customer_Full_Name);
        holder.OH_cusPhone.setText(Customer_Mobile);
        holder.OH_cusAddress.setText(Collection_Address);
        // Concatenation prints the float form, so 5 points shows as 5.0.
        holder.OH_cusMPoints.setText(""+LB_Points);

        // Exact, case-sensitive match, so "requested" in lower case gets the second color.
        if (Order_Status.equals("Requested")){
            holder.OH_cusMStatus.setText(Order_Status);
            holder.OH_cusMStatus.setTextColor(Color.parseColor("#d32f2f"));
        }

        else{
            holder.OH_cusMStatus.setText(Order_Status);
            holder.OH_cusMStatus.setTextColor(Color.parseColor("#FF4CAF50"));
        }

        // The listener captures this row's values as locals, so a tap sends the order that was
        // bound, and a rebind replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WasteCollectionActivity.class);
                // Sent as a float extra, so the receiving screen has to read it as a float.
                intent.putExtra("LB_Points", LB_Points);
                intent.putExtra("Order_Id",Order_Id);
                intent.putExtra("Member_Unique",Member_Unique);
                intent.putExtra("Collection_Address",Collection_Address);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after filtering it is the number of matches.
        return assignedMaterialOrdersListModelArrayList.size();
    }

    /**
     * Looks up each view once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView OH_year, OH_day, OH_month;
        TextView OH_cusName, OH_cusPhone, OH_cusAddress, OH_cusMStatus, OH_cusMPoints;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            OH_year = itemView.findViewById(R.id.OH_year);
            OH_day = itemView.findViewById(R.id.OH_day);
            OH_month = itemView.findViewById(R.id.OH_month);

            OH_cusName = itemView.findViewById(R.id.OH_cusName);
            OH_cusPhone = itemView.findViewById(R.id.OH_cusPhone);
            OH_cusAddress = itemView.findViewById(R.id.OH_cusAddress);
            OH_cusMPoints = itemView.findViewById(R.id.OH_cusMPoints);
            OH_cusMStatus = itemView.findViewById(R.id.OH_cusMStatus);
        }
    }


    /**
     * Takes the given list as the new data without copying it, then redraws every row because no
     * single changed item is known.
     */
    public void filteredListMethod(ArrayList<AssignedMaterialOrdersListModel> filteredListMethodData) {
        this.assignedMaterialOrdersListModelArrayList = filteredListMethodData;
        notifyDataSetChanged();
    }
}
