/*
 * Shows each scanned material in a swipeable row with minus, plus and delete controls, and keeps
 * three things in step on every tap: the row's text views, the shared list's accepted quantity,
 * and the screen-wide total in WasteCollectionActivity.totalPoints. After each quantity change,
 * the ViewHolder writes the material code, the new count and the count times unit points to the
 * SQLite table. Deleting removes the table row, then the list entry. The total is moved by deltas
 * parsed from its current text, so that text must hold a number and the activity must have
 * assigned the view before any tap.
 */
package com.ixvador.lbrider.WasteCollection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.SQLite.ScannedWasteMaterialSqliteDB;

import java.util.ArrayList;

public class ScannedItemRCVAdapter extends RecyclerView.Adapter<ScannedItemRCVAdapter.ViewHolder>{

    /**
     * The same list object the activity filled and passes in, so removals made here also shrink
     * the activity's list, which its submit button checks.
     */
    ArrayList<ScannedItemListModel> scannedItemListModelArrayList;
    Context context;

    public ScannedItemRCVAdapter(ArrayList<ScannedItemListModel> scannedItemListModelArrayList, Context context) {
        this.scannedItemListModelArrayList = scannedItemListModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rcv_scanned_waste_material_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Read once at bind time and captured by the listeners below; itemPoints is the per-unit
        // point value used in every total and row calculation.
        final String itemCode = scannedItemListModelArrayList.get(position).getMaterial_Code();
        final String itemName = scannedItemListModelArrayList.get(position).getMaterial_Name();
        final String itemPoints = scannedItemListModelArrayList.get(position).getOne_Material_LB_Point();
        final  String itemQuantity = scannedItemListModelArrayList.get(position).getMaterial_Qty_Accept();

        holder.tv_itemName.setText(itemName);
        holder.tv_itemPoints.setText(itemPoints);
        holder.tv_item_X_qty.setText(itemQuantity);
        // Both views start from the accepted quantity, but only tv_quantity is parsed by the
        // handlers as the current count.
        holder.tv_quantity.setText(itemQuantity);

        holder.minus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the text view rather than the model, so the view must hold
                // an integer string or parseInt throws.
                int qtyValueWhenClick = Integer.parseInt(holder.tv_quantity.getText().toString());
                // Through this button the count never drops below 1; at 1 a tap only rewrites "1"
                // and leaves the model, the total and the table unchanged.
                if (qtyValueWhenClick > 1 ){
                    int decrementQtyOnClick = qtyValueWhenClick - 1;
                    holder.tv_quantity.setText("" + decrementQtyOnClick);
                    holder.tv_item_X_qty.setText("" + decrementQtyOnClick);
                    scannedItemListModelArrayList.get(position).setMaterial_Qty_Accept("" + decrementQtyOnClick);

                    String totalPoints = WasteCollectionActivity.totalPoints.getText().toString();
                    // Subtracts one unit's points from the running total, e.g. a total of 25.0
                    // with unit points 2.5 and count 3 → 2 gives 25.0 - 2.5 × 1 = 22.5.
                    float currentTotalPoints   = Float.parseFloat(totalPoints) - (Float.parseFloat(itemPoints) * (qtyValueWhenClick - decrementQtyOnClick));
                    WasteCollectionActivity.totalPoints.setText("" + currentTotalPoints);

                    String currentQty = holder.tv_quantity.getText().toString();
                    // The table stores the row total as unit points times the new count, e.g. 2.5
                    // × 2 = 5.0, not as a delta.
                    float LB_Points_Total = (Float.parseFloat(itemPoints)) * (Integer.parseInt(currentQty));

                    holder.updateQtyAndLB_points(itemCode, Integer.parseInt(currentQty), LB_Points_Total);
                }else {
                    holder.tv_quantity.setText("1");
                }
            }
        });

        holder.plus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyValueWhenClick = Integer.parseInt(holder.tv_quantity.getText().toString());
                if (qtyValueWhenClick >= 0){
                    int incrementQtyOnClick = qtyValueWhenClick + 1;
                    holder.tv_quantity.setText("" + incrementQtyOnClick);
                    holder.tv_item_X_qty.setText("" + incrementQtyOnClick);
                    scannedItemListModelArrayList.get(position).setMaterial_Qty_Accept("" + incrementQtyOnClick);

                    String totalPoints = WasteCollectionActivity.totalPoints.getText().toString();
                    // Same delta rule upward: a count of 2 → 3 at 2.5 unit points adds 2.5 to the
                    // displayed total.
                    float currentTotalPoints   = Float.parseFloat(totalPoints) + (Float.parseFloat(itemPoints) * (incrementQtyOnClick - qtyValueWhenClick));
                    WasteCollectionActivity.totalPoints.setText("" + currentTotalPoints);

                    String currentQty = holder.tv_quantity.getText().toString();
                    float LB_Points_Total = (Float.parseFloat(itemPoints)) * (Integer.parseInt(currentQty));

                    holder.updateQtyAndLB_points(itemCode, Integer.parseInt(currentQty), LB_Points_Total);
                }else {
                    holder.tv_quantity.setText("1");
                }

            }
        });

        holder.tx_delProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String totalPoints = WasteCollectionActivity.totalPoints.getText().toString();
                String currentQty = holder.tv_quantity.getText().toString();
                // The row's whole share, unit points times the displayed count, comes off the
                // total before the row goes, e.g. 22.5 - 2.5 × 2 = 17.5.
                float currentTotalPoints   = Float.parseFloat(totalPoints) -  (Float.parseFloat(itemPoints) * Integer.parseInt(currentQty));
                WasteCollectionActivity.totalPoints.setText("" + currentTotalPoints);

                // The table row is deleted first, then the list entry, then the view is told to
                // redraw.
                holder.DeleteProduct(itemCode);
                scannedItemListModelArrayList.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();

                // When the last row is removed the total is set to "0.0" outright instead of
                // keeping the float difference; otherwise the swiped panel is closed.
                if (scannedItemListModelArrayList.size() == 0){
                    WasteCollectionActivity.totalPoints.setText("0.0");
                }else {
                    holder.lay_swipeablelay.close(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (scannedItemListModelArrayList != null){
            return scannedItemListModelArrayList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_itemName, tv_itemPoints, tv_item_X_qty, tv_quantity;
        ImageView img_deleteitem, iv_ItemImg, minus_img, plus_img;
        TextView tx_delProduct;
        SwipeRevealLayout lay_swipeablelay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lay_swipeablelay = itemView.findViewById(R.id.lay_swipeablelay);
            tx_delProduct = itemView.findViewById(R.id.tx_delProduct);

            minus_img = itemView.findViewById(R.id.scan_minus_img);
            plus_img = itemView.findViewById(R.id.scan_plus_img);
            tv_itemName = itemView.findViewById(R.id.itemName);
            tv_itemPoints = itemView.findViewById(R.id.itemPoints);
            tv_item_X_qty = itemView.findViewById(R.id.x_itemQty);
            tv_quantity = itemView.findViewById(R.id.tv_Scan_quantity);

        }
        /**
         * Builds a new helper per call and stores quantity and row points as strings; a false
         * result from the update shows "Data not Found".
         */
        public void updateQtyAndLB_points(String code, int qty, float LB_Points_Total) {
            ScannedWasteMaterialSqliteDB scannedWasteMaterialSqliteDB = new ScannedWasteMaterialSqliteDB(context);
            boolean isUpdated =  scannedWasteMaterialSqliteDB.updateQtyAndLB_points(code, ""+qty, ""+LB_Points_Total);
            if (isUpdated == false){
                Toast.makeText(context, "Data not Found", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * Removes the table row with this material code and reports the outcome in a toast.
         */
        public void DeleteProduct(String code) {
            ScannedWasteMaterialSqliteDB scannedWasteMaterialSqliteDB = new ScannedWasteMaterialSqliteDB(context);
            boolean isDeleted = scannedWasteMaterialSqliteDB.deleteItemData(code);
            if (isDeleted == true){
                Toast.makeText(context, "Delete successfully", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "Product not found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
