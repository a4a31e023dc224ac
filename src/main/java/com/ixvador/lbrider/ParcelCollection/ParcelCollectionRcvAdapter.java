/*
 * Shows a rider's assigned parcels in a RecyclerView, one row per AssignedParcelsModel, and opens
 * AssignedParcelDetailsActivity with that parcel's fields when a row is tapped. Each bind reads
 * the parcel at its position and splits its collection timestamp into year, month name and day for
 * the row's date box. It also maps the numeric delivery status to a title and text color, using
 * the status list loaded through SharedPrefManager. The three timestamps sent to the details
 * screen are first reduced by ViewHolder.setDateTime to a date and a time without fractional
 * seconds. filteredListMethod swaps in a new list and redraws every row.
 */
package com.ixvador.lbrider.ParcelCollection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lbrider.R;
import com.ixvador.lbrider.Utils.SharedPrefManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ParcelCollectionRcvAdapter extends RecyclerView.Adapter<ParcelCollectionRcvAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list reference is stored, not copied, by both the constructor and
     * filteredListMethod, so getItemCount and binding follow whichever list was stored last.
     */
    ArrayList<AssignedParcelsModel> assignedParcelsModelArrayList;
    /**
     * Refilled on every bind and read only inside onBindViewHolder, so it holds the list from the
     * most recent bind.
     */
    ArrayList<DeliveryStatusListModel> deliveryStatusListModelArrayList;

    public ParcelCollectionRcvAdapter(ArrayList<AssignedParcelsModel> assignedParcelsModelArrayList, Context context) {
        this.assignedParcelsModelArrayList = assignedParcelsModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.rcv_assigned_parcel_item , parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field is copied into an effectively final local so the click listener below can
        // capture the values from this bind.
        String System_Id = assignedParcelsModelArrayList.get(position).getSystem_Id();
        String Vendor_Unique = assignedParcelsModelArrayList.get(position).getMember_Unique();
        String Member_Unique = assignedParcelsModelArrayList.get(position).getMember_Unique();
        String Customer_Full_Name = assignedParcelsModelArrayList.get(position).getCustomer_Full_Name();
        String Customer_Mobile = assignedParcelsModelArrayList.get(position).getCustomer_Mobile();
        String Customer_CNIC = assignedParcelsModelArrayList.get(position).getCustomer_CNIC();
        String Collection_Address = assignedParcelsModelArrayList.get(position).getCollection_Address();
        String Collection_DateTime = assignedParcelsModelArrayList.get(position).getCollection_DateTime();
        String Receiver_Full_Name = assignedParcelsModelArrayList.get(position).getReceiver_Full_Name();
        String Receiver_Mobile = assignedParcelsModelArrayList.get(position).getReceiver_Mobile();
        String Delivery_Address = assignedParcelsModelArrayList.get(position).getDelivery_Address();
        int Delivery_Type = assignedParcelsModelArrayList.get(position).getDelivery_Type();
        int Parcel_Type = assignedParcelsModelArrayList.get(position).getParcel_Type();
        int Delivery_Status = assignedParcelsModelArrayList.get(position).getDelivery_Status();
        String Delivered_By = assignedParcelsModelArrayList.get(position).getDelivered_By();
        String Delivered_On = assignedParcelsModelArrayList.get(position).getDelivered_On();
        float Delivered_Chargs = assignedParcelsModelArrayList.get(position).getDelivered_Chargs();
        String Return_Reason = assignedParcelsModelArrayList.get(position).getReturn_Reason();
        String Collected_By = assignedParcelsModelArrayList.get(position).getCollected_By();
        String Collected_On = assignedParcelsModelArrayList.get(position).getCollected_On();
        assignedParcelsModelArrayList.get(position).getVendor_Title();
        String Customer_Remarks = assignedParcelsModelArrayList.get(position).getCustomer_Remarks();
        int No_Of_Parcels = assignedParcelsModelArrayList.get(position).getNo_Of_Parcels();

         // These are used only for the details screen. Each is null when its source is null or
         // empty, and a non-empty source must contain a T or setDateTime throws.
         String parcelPickupDate = holder.setDateTime(Collection_DateTime);
         String Collected_OnDate = holder.setDateTime(Collected_On);
         String Delivered_OnDate = holder.setDateTime(Delivered_On);






        // Parse and format the original date string
        String[] parts = Collection_DateTime.split("T");
        // Only the part before the first T feeds the row's date box; the time half is not shown in
        // the row.
        String date = parts[0];
        String time = parts[1];


        // The yyyy-MM-dd input is reformatted as yyyy-MMMM-dd, so the month becomes its full name
        // in the device's default locale, e.g. month 03 turns into March under English. The
        // hyphens are kept so the result can be split back into three parts.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = null;
        // On a parse failure the stack trace is printed and formattedDate stays null.
        try {
            Date orderDate = formatter.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MMMM-dd", Locale.getDefault());
            formattedDate = outputFormat.format(orderDate);
    } catch (Exception e) {
        e.printStackTrace();
    }

        String[] dateParts = formattedDate.split("-");
        String year = dateParts[0];
        String month = dateParts[1];
        String day = dateParts[2];


        // The year, month name and day go to the separate TextViews OH_year, OH_month and OH_day.
        holder.OH_year.setText(year);
        holder.OH_day.setText(day);
        holder.OH_month.setText(month);
        holder.tv_ReceiverMobile.setText(Receiver_Mobile);
        holder.tv_SenderMobile.setText(Customer_Mobile);
        holder.tv_deliveryAddress.setText(Delivery_Address);

        // A new SharedPrefManager is built and the status list reloaded on every bind, rather than
        // once per adapter.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        deliveryStatusListModelArrayList = sharedPrefManager.loadDeliveryStatusList();
        // When no entry matches Delivery_Status, the status stays empty rather than keeping a
        // recycled row's previous status.
        holder.mStatus.setText("");
        // Linear scan over the status list. Every entry whose id equals the parcel's status sets
        // the title and color, so when ids are duplicated the last match wins.
        for (int i = 0; i<deliveryStatusListModelArrayList.size(); i++){
            int Delivery_Status_Id = deliveryStatusListModelArrayList.get(i).getDelivery_Status();
            if (Delivery_Status_Id ==Delivery_Status){
                String Delivery_Status_Title = deliveryStatusListModelArrayList.get(i).getDelivery_Status_Title();
                holder.mStatus.setText(Delivery_Status_Title);


                // The color follows the matched id: ids 0, 1 and 2 each get their own color, and
                // every other id shares a fourth.
                if (Delivery_Status_Id==0){
                    holder.mStatus.setTextColor(Color.parseColor("#d32f2f"));
                } else if (Delivery_Status_Id==1){
                    holder.mStatus.setTextColor(Color.parseColor("#FF6600"));
                }else if (Delivery_Status_Id==2){
                    holder.mStatus.setTextColor(Color.parseColor("#FF4CAF50"));
                } else {
                    holder.mStatus.setTextColor(Color.parseColor("#01579b"));
                }




            }
        }
        // A new listener replaces the previous one on each bind, so a recycled row opens the
        // parcel it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the adapter's Context. Most extras are raw fields, but
                // Collection_DateTime, Delivered_On and Collected_On carry the setDateTime form, a
                // space-separated date and time, or null.
                Intent detailIntent = new Intent(context,AssignedParcelDetailsActivity.class);
                detailIntent.putExtra("System_Id", System_Id);
                detailIntent.putExtra("Vendor_Unique", Vendor_Unique);
                detailIntent.putExtra("Member_Unique", Member_Unique);
                detailIntent.putExtra("Customer_Full_Name", Customer_Full_Name);
                detailIntent.putExtra("Customer_Mobile", Customer_Mobile);
                detailIntent.putExtra("Customer_CNIC", Customer_CNIC);
                detailIntent.putExtra("Collection_Address", Collection_Address);
                detailIntent.putExtra("Collection_DateTime", parcelPickupDate);
                detailIntent.putExtra("Receiver_Full_Name",Receiver_Full_Name);
                detailIntent.putExtra("Receiver_Mobile",Receiver_Mobile);
                detailIntent.putExtra("Delivery_Address",Delivery_Address);
                detailIntent.putExtra("Delivery_Type",Delivery_Type);
                detailIntent.putExtra("Parcel_Type",Parcel_Type);
                detailIntent.putExtra("Delivery_Status",Delivery_Status);
                detailIntent.putExtra("Delivered_By",Delivered_By);
                detailIntent.putExtra("Delivered_On",Delivered_OnDate);
               detailIntent.putExtra("Delivered_Chargs",Delivered_Chargs);
                detailIntent.putExtra("Return_Reason",Return_Reason);
                detailIntent.putExtra("Collected_By",Collected_By);
                detailIntent.putExtra("Collected_On",Collected_OnDate);
                detailIntent.putExtra("Customer_Remarks",Customer_Remarks);
                detailIntent.putExtra("No_Of_Parcels",No_Of_Parcels);
                context.startActivity(detailIntent);
            }
        });

    }

    /**
     * Counts whichever list was stored last.
     */
    @Override
    public int getItemCount() {
        return assignedParcelsModelArrayList.size();
    }

    /**
     * Caches the row's seven TextViews once, so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView OH_day,OH_year,OH_month,tv_ReceiverMobile,tv_SenderMobile,tv_deliveryAddress,mStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            OH_day = itemView.findViewById(R.id.OH_day);
            OH_year = itemView.findViewById(R.id.OH_year);
            OH_month = itemView.findViewById(R.id.OH_month);
            tv_ReceiverMobile = itemView.findViewById(R.id.tv_ReceiverMobile);
            tv_SenderMobile = itemView.findViewById(R.id.tv_SenderMobile);
            tv_deliveryAddress = itemView.findViewById(R.id.tv_deliveryAddress);
            mStatus = itemView.findViewById(R.id.mStatus);

        }

        /**
         * Turns YYYY-MM-DDTHH:MM:SS.fff into YYYY-MM-DD HH:MM:SS. It keeps the text before the
         * first T, then the text after it up to the first dot; a time with no dot is kept whole.
         * Null or empty input returns null, and non-empty input without a T throws
         * ArrayIndexOutOfBoundsException.
         */
        public String setDateTime(String dateTime) {
            if (TextUtils.isEmpty(dateTime)) {
                return null;
            }

            String[] dateTimeParts = dateTime.split("T");
            String datePart = dateTimeParts[0]; // Get the date part (YYYY-MM-DD)
            String timePart = dateTimeParts[1].split("\\.")[0]; // Get the time part (HH:MM:SS)

            // Format the date and time as needed
            return datePart + " " + timePart; // Combine date and time
        }
    }


    /**
     * The reference is replaced rather than copied, and every row is redrawn because no per-item
     * changes are computed.
     */
    public void filteredListMethod(ArrayList<AssignedParcelsModel> assignedParcelsModelArrayList) {
        this.assignedParcelsModelArrayList = assignedParcelsModelArrayList;
        notifyDataSetChanged();
    }
}
