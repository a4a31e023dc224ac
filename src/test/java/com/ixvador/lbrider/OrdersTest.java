/*
 * Drives the order screens against the stub backend: the assigned-orders list with its search, the
 * details screen with its lines, totals and bottom sheet, and the deliver and reject actions. Each
 * test restarts the backend for fresh data. List tests reach the list through login and Home,
 * while details tests build the details screen straight from an intent that carries the same two
 * extras the list's row click sets. Results of posts are checked by reading the orders back
 * through the API.
 */
package com.ixvador.lbrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.OrderCollection.AssignedOrderCollectionActivity;
import com.ixvador.lbrider.OrderCollection.AssignedOrdersListModel;
import com.ixvador.lbrider.OrderCollection.OrderDetailsActivity;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Waits until the total shows 2, the count of rider1's orders, so the rows are loaded before
     * any test reads them.
     */
    private AssignedOrderCollectionActivity openList() {
        AssignedOrderCollectionActivity list = Backend.openFromHome("Assigned Orders", AssignedOrderCollectionActivity.class);
        Backend.waitFor(() -> Backend.text(list, R.id.tv_totalOrder).equals("2"));
        return list;
    }

    private OrderDetailsActivity openDetails(Intent intent) {
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Either the totals fill in or a toast appears, and the toast case covers an unknown
        // order, whose details never load.
        Backend.waitFor(() -> !Backend.text(details, R.id.tv_totalProducts).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return details;
    }

    /**
     * The button must open an AlertDialog, because the latest dialog is cast and its positive
     * button tapped to confirm.
     */
    private void confirm(OrderDetailsActivity details, int button) {
        details.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listShowsTheRidersOrdersAndSearchFiltersThem() {
        AssignedOrderCollectionActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rcv_OrderRequest);
        // The second row's date is split over three fields, and joining them gives the full date.
        assertEquals("2024 November 20", Backend.rowText(rows, 1, R.id.OH_year) + " " + Backend.rowText(rows, 1, R.id.OH_month) + " " + Backend.rowText(rows, 1, R.id.OH_day));
        assertEquals("Ahmed Raza", Backend.rowText(rows, 0, R.id.OH_cusName));
        assertEquals("240.0", Backend.rowText(rows, 0, R.id.OH_cusOrderAmount));

        EditText search = list.findViewById(R.id.SearchList);
        search.setText("CLIFTON");
        // The count is read straight after setText with no wait, so filtering must apply
        // synchronously as the text changes.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Bilal Hussain", Backend.rowText(rows, 0, R.id.OH_cusName));
        // A search for 250 still finds Ahmed Raza although the row shows 240.0, so the filter
        // matches something other than the shown amount.
        search.setText("250");
        assertEquals("Ahmed Raza", Backend.rowText(rows, 0, R.id.OH_cusName));
        list.findViewById(R.id.btn_close).performClick();
        // Closing the search restores both orders.
        assertEquals(2, rows.getAdapter().getItemCount());

        assertEquals("Bilal Hussain", Backend.rowText(rows, 1, R.id.OH_cusName));
        Backend.row(rows, 1).performClick();
        // Tapping a row starts details with the row's Company_Code and Order_Id, the same extras
        // that openDetails builds by hand.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals("C02", details.getStringExtra("Company_Code"));
        assertEquals("ORD-1002", details.getStringExtra("Order_Id"));
    }

    @Test
    public void searchThatMatchesNothingSaysSo() {
        AssignedOrderCollectionActivity list = openList();
        ((EditText) list.findViewById(R.id.SearchList)).setText("nowhere");
        // The snackbar is waited for before it is read, while the emptied adapter is checked right
        // after.
        Backend.waitFor(() -> Backend.snackbar(list) != null);
        assertEquals("No data found!", Backend.snackbar(list));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcv_OrderRequest)).getAdapter().getItemCount());
    }

    @Test
    public void detailsShowLinesTotalsAndPayment() {
        OrderDetailsActivity details = openDetails(new Intent().putExtra("Company_Code", "C01").putExtra("Order_Id", "ORD-1001"));
        assertEquals("5", Backend.text(details, R.id.tv_totalProducts));
        assertEquals("280.0", Backend.text(details, R.id.tv_HeaderTotal));
        assertEquals("280.0", Backend.text(details, R.id.tv_PayableAmount));
        assertEquals("250.0", Backend.text(details, R.id.tv_orderAmount));
        assertEquals("10.0", Backend.text(details, R.id.tv_orderDiscount));
        assertEquals("Cash on Delivery", Backend.text(details, R.id.tv_PaymentMethod));
        assertEquals("Not Paid", Backend.text(details, R.id.tv_PaymentStatus));
        // A Not Paid order keeps the payment-date row hidden.
        assertEquals(View.GONE, details.findViewById(R.id.lay_PaymentDate).getVisibility());
        RecyclerView lines = details.findViewById(R.id.orderDataRCV);
        assertEquals("Sugar 1kg", Backend.rowText(lines, 1, R.id.CODProductName));
        assertEquals("100.0", Backend.rowText(lines, 1, R.id.CODProductAmount));

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(details.findViewById(R.id.newbottom_sheet_layout));
        details.findViewById(R.id.newbottom_sheet_arrow).performClick();
        // idleFor runs the looper for a second so the sheet's settle animation finishes before its
        // state is read; each arrow tap toggles between expanded and collapsed.
        shadowOf(details.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        details.findViewById(R.id.newbottom_sheet_arrow).performClick();
        shadowOf(details.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void deliverPostsTheStatusAndReturnsHome() throws Exception {
        // Logging in first stores AG-001 as the agent, which the delivered order must then record
        // as Delivered_By.
        Backend.login("rider1", "pass123");
        OrderDetailsActivity details = openDetails(new Intent().putExtra("Company_Code", "C01").putExtra("Order_Id", "ORD-1001"));
        confirm(details, R.id.btn_deliverOrder);
        Backend.waitFor(details::isFinishing);
        assertEquals(" Order Delivered successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The order's new state is read back through the same API the list uses, for rider1's
        // agent code.
        for (AssignedOrdersListModel order : RetrofitInstance.getInstance().getApiInterface().mAssignedOrdersApi("AG-001").execute().body().getCOHList()) {
            if (order.getOrder_Id().equals("ORD-1001")) {
                assertEquals("Delivered", order.getOrder_Status());
                assertEquals("AG-001", order.getDelivered_By());
            }
        }
    }

    @Test
    public void unknownOrderShowsTheServersMessageAndStays() {
        OrderDetailsActivity details = openDetails(new Intent().putExtra("Company_Code", "C01").putExtra("Order_Id", "ORD-404"));
        // The failed load leaves the screen open, so both actions can still be tried on it.
        assertEquals("Order not found!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        confirm(details, R.id.btn_rejectedOrder);
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" Order not found!", ShadowToast.getTextOfLatestToast());
        // A refused reject shows the server's message and keeps the screen open.
        assertFalse(details.isFinishing());
        ShadowToast.reset();
        confirm(details, R.id.btn_deliverOrder);
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Even for an unknown order, the deliver body the backend last received carries one entry
        // in its OrderModel list.
        assertEquals(1, Backend.postedEntries("Rider/DeliverOrder", "OrderModel"));
    }
}
