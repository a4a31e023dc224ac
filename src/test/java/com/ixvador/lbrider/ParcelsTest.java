/*
 * Drives the parcel screens against the stub backend: the assigned-parcels list with coloured
 * statuses and search, and the details screen with its status-change dialog. Every test reaches
 * the screens through login and Home, so the stored agent is AG-001, and opens details by tapping
 * a row. Status changes go through the dialog's dropdown and OK button. Results are checked by
 * reading rider1's parcels back through the API with parcel, or from the last body the backend
 * received.
 */
package com.ixvador.lbrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelCollectionActivity;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelDetailsActivity;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelsModel;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    private AssignedParcelCollectionActivity openList() {
        AssignedParcelCollectionActivity list = Backend.openFromHome("Assigned Parcels", AssignedParcelCollectionActivity.class);
        // Two is the number of rider1's parcels, and waiting for it means the rows are bound.
        Backend.waitFor(() -> Backend.text(list, R.id.tv_totalParcel).equals("2"));
        return list;
    }

    /** Opens a parcel's details from its row, once the three lookups have answered. */
    private AssignedParcelDetailsActivity openDetails(int position) {
        AssignedParcelCollectionActivity list = openList();
        Backend.row(list.findViewById(R.id.rcv_AssignedParcels), position).performClick();
        AssignedParcelDetailsActivity details = Backend.started(list, AssignedParcelDetailsActivity.class);
        Backend.waitFor(() -> !Backend.text(details, R.id.mStatus).isEmpty() && !Backend.text(details, R.id.tv_ParcelType).isEmpty()
                && !Backend.text(details, R.id.tv_DeliveryType).isEmpty());
        return details;
    }

    /** Long-presses the status, picks the status at this position (or none) and taps OK. */
    private void changeStatus(AssignedParcelDetailsActivity details, int position, String returnReason) {
        details.findViewById(R.id.mStatus).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView status = dialog.findViewById(R.id.spinner_deliveryStatuss);
        if (position >= 0) {
            // setText with filtering off puts the item's text in the field without popping up the
            // dropdown list.
            status.setText(status.getAdapter().getItem(position).toString(), false);
            // setText fires no item click, so the listener is called by hand with null views and
            // the position as both position and id.
            status.getOnItemClickListener().onItemClick(null, null, position, position);
        }
        if (returnReason != null) {
            // A reason is typed only after checking that the chosen status has revealed the reason
            // field.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.lay_returnReason).getVisibility());
            ((EditText) dialog.findViewById(R.id.et_returnReason)).setText(returnReason);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private AssignedParcelsModel parcel(String systemId) throws Exception {
        // The list is fetched afresh on each call, so every lookup sees the backend's current
        // state; null means the id is not among AG-001's parcels.
        for (AssignedParcelsModel parcel : RetrofitInstance.getInstance().getApiInterface().mAssignedParcelsApi("AG-001").execute().body().getParcelList()) {
            if (parcel.getSystem_Id().equals(systemId)) {
                return parcel;
            }
        }
        return null;
    }

    @Test
    public void listShowsTheRidersParcelsWithStatusAndSearchFiltersThem() {
        AssignedParcelCollectionActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rcv_AssignedParcels);
        assertEquals("March", Backend.rowText(rows, 0, R.id.OH_month));
        assertEquals("Pending", Backend.rowText(rows, 0, R.id.mStatus));
        // Pending is drawn in #d32f2f and Collected in #FF6600, both on the list and, in the
        // details test, on the details screen.
        assertEquals(Color.parseColor("#d32f2f"), ((TextView) Backend.row(rows, 0).findViewById(R.id.mStatus)).getCurrentTextColor());
        assertEquals("Collected", Backend.rowText(rows, 1, R.id.mStatus));
        assertEquals(Color.parseColor("#FF6600"), ((TextView) Backend.row(rows, 1).findViewById(R.id.mStatus)).getCurrentTextColor());

        EditText search = list.findViewById(R.id.SearchList);
        search.setText("dha");
        // As on the orders list, counts are read right after setText, so filtering must be
        // synchronous.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("03009998877", Backend.rowText(rows, 0, R.id.tv_ReceiverMobile));
        search.setText("0300123");
        // The row found for 0300123 shows a different receiver mobile, so the search matches on
        // some other field as well.
        assertEquals("03451239876", Backend.rowText(rows, 0, R.id.tv_ReceiverMobile));
        search.setText("nowhere");
        // No match empties the list and shows a snackbar, which is waited for before it is read.
        Backend.waitFor(() -> Backend.snackbar(list) != null);
        assertEquals("No data found!", Backend.snackbar(list));
        list.findViewById(R.id.btn_close).performClick();
        assertEquals(2, rows.getAdapter().getItemCount());

        Backend.row(rows, 0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals("PCL-9001", details.getStringExtra("System_Id"));
        assertEquals("2024-03-05 10:15:30", details.getStringExtra("Collection_DateTime"));
    }

    @Test
    public void detailsShowTheParcelWithLookupTitlesAndHideEmptyRows() {
        AssignedParcelDetailsActivity details = openDetails(1);
        assertEquals("Documents", Backend.text(details, R.id.tv_ParcelType));
        assertEquals("Next Day", Backend.text(details, R.id.tv_DeliveryType));
        assertEquals("Collected", Backend.text(details, R.id.mStatus));
        assertEquals(Color.parseColor("#FF6600"), ((TextView) details.findViewById(R.id.mStatus)).getCurrentTextColor());
        assertEquals("Rs. 200.0", Backend.text(details, R.id.tv_DeliveredCharges));
        assertEquals("2024-04-11 12:00:00", Backend.text(details, R.id.tv_Collected_On));
        // Rows with data such as Collected By stay visible, while the empty sender CNIC,
        // delivered-on and return-reason rows are gone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.lay_Collected_By).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lay_SenderCnic).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lay_Delivered_On).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lay_Return_Reason).getVisibility());
    }

    @Test
    public void collectingAParcelPostsCollectCourierAndReturnsHome() throws Exception {
        AssignedParcelDetailsActivity details = openDetails(0);
        // Row 0 is PCL-9001, still pending, and dropdown position 1 is the status that is posted
        // as 1, collected.
        changeStatus(details, 1, null);
        Backend.waitFor(details::isFinishing);
        assertEquals(" Parcel status updated", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The backend now holds status 1 and AG-001, the agent stored at login, as collector.
        assertEquals(1, parcel("PCL-9001").getDelivery_Status());
        assertEquals("AG-001", parcel("PCL-9001").getCollected_By());
    }

    @Test
    public void returningAParcelPostsTheReason() throws Exception {
        AssignedParcelDetailsActivity details = openDetails(1);
        // Position 3 reveals the return-reason field, and the typed reason is posted along with
        // status 3.
        changeStatus(details, 3, "Receiver not at home");
        Backend.waitFor(details::isFinishing);
        AssignedParcelsModel returned = parcel("PCL-9002");
        assertEquals(3, returned.getDelivery_Status());
        assertEquals("Receiver not at home", returned.getReturn_Reason());
        // A return records the agent as Delivered_By rather than Collected_By.
        assertEquals("AG-001", returned.getDelivered_By());
    }

    @Test
    public void missingChoicesAndARefusedChangeKeepTheScreen() throws Exception {
        AssignedParcelDetailsActivity details = openDetails(1);
        // With no status picked, the dialog's OK only shows a snackbar.
        changeStatus(details, -1, null);
        Backend.waitFor(() -> "Select delivery status!".equals(Backend.snackbar(details)));
        // Status 3 with an empty reason is refused the same way, with its own message.
        changeStatus(details, 3, "");
        Backend.waitFor(() -> "Enter return reason!".equals(Backend.snackbar(details)));
        // Neither refusal posted anything, so PCL-9002 still has status 1.
        assertEquals(1, parcel("PCL-9002").getDelivery_Status());

        // Copying the intent keeps the other extras and swaps in an id the backend does not know.
        Intent unknown = new Intent(details.getIntent()).putExtra("System_Id", "PCL-404");
        AssignedParcelDetailsActivity other = Robolectric.buildActivity(AssignedParcelDetailsActivity.class, unknown).setup().get();
        Backend.waitFor(() -> !Backend.text(other, R.id.mStatus).isEmpty());
        changeStatus(other, 2, null);
        // The server's refusal keeps the screen open instead of returning Home.
        Backend.waitFor(() -> " Parcel not found!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
        // Reset so that the next wait sees a fresh toast from the repeated change.
        ShadowToast.reset();
        changeStatus(other, 2, null);
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The body the backend last received on this path holds one entry in its CourierModel
        // list.
        assertEquals(1, Backend.postedEntries("Delivery/DeliverCourier", "CourierModel"));
    }
}
