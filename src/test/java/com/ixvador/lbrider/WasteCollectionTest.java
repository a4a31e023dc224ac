/*
 * Drives waste collection: the assigned material-orders list, and the collection screen where
 * scanned materials are stored in a local SQLite table, adjusted and submitted. Each test restarts
 * the backend and logs in as rider1, so AG-001 is the stored agent. Scans go through scan, which
 * answers the camera request by hand and returns the collection screen that the scanner reopens.
 * table reads that same database, which keeps its rows across the scans of one test.
 */
package com.ixvador.lbrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.SQLite.ScannedWasteMaterialSqliteDB;
import com.ixvador.lbrider.WasteCollection.AssignedMaterialOrdersListModel;
import com.ixvador.lbrider.WasteCollection.AssignedWasteCollectionActivity;
import com.ixvador.lbrider.WasteCollection.WasteCollectionActivity;
import com.ixvador.lbrider.WasteCollection.WasteMaterialScanner.MaterialScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WasteCollectionTest {
    /**
     * These are the extras a row tap on the material list passes, as the list test below checks
     * for its first row.
     */
    private final Intent order = new Intent().putExtra("LB_Points", 12.0f).putExtra("Order_Id", "MO-501").putExtra("Member_Unique", "MEM-001");

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        // Login stores the agent that a submit records as collector.
        Backend.login("rider1", "pass123");
    }

    /**
     * Taps "Scan More" on the collection screen and hands the scanner this scan result (null:
     * cancelled); returns the collection screen the scanner opens again.
     */
    private WasteCollectionActivity scan(Intent collectionIntent, String code) {
        WasteCollectionActivity collection = Robolectric.buildActivity(WasteCollectionActivity.class, collectionIntent).setup().get();
        Backend.click(collection, "Scan More");
        MaterialScannerActivity scanner = Backend.started(collection, MaterialScannerActivity.class);
        // The scanner asks the camera for a result, and that request is answered here instead of
        // with a real scan.
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        // A code comes back as RESULT_OK with the ZXing scan-result extra, while null comes back
        // as RESULT_CANCELED with no data.
        shadowOf(scanner).receiveResult(camera.intent, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                code == null ? null : new Intent().putExtra(Intents.Scan.RESULT, code));
        Backend.waitFor(scanner::isFinishing);
        // Whatever the outcome, the scanner finishes and starts the collection screen again, which
        // is then built from that intent.
        return Backend.started(scanner, WasteCollectionActivity.class);
    }

    private Cursor table() {
        // All rows of the scanned-material table, read through the app's own helper; the tests
        // compare columns 0 to 5 by index.
        return new ScannedWasteMaterialSqliteDB(RuntimeEnvironment.getApplication()).getAllData();
    }

    @Test
    public void materialListShowsTheRidersOrdersAndSearchFiltersThem() {
        AssignedWasteCollectionActivity list = Backend.openFromHome("Waste Collection", AssignedWasteCollectionActivity.class);
        Backend.waitFor(() -> Backend.text(list, R.id.tv_totalRequest).equals("2"));
        RecyclerView rows = list.findViewById(R.id.rcv_AssignedMaterial);
        assertEquals("May", Backend.rowText(rows, 0, R.id.OH_month));
        assertEquals("12.0", Backend.rowText(rows, 0, R.id.OH_cusMPoints));
        assertEquals(Color.parseColor("#d32f2f"), ((TextView) Backend.row(rows, 0).findViewById(R.id.OH_cusMStatus)).getCurrentTextColor());

        EditText search = list.findViewById(R.id.SearchList);
        search.setText("clifton");
        assertEquals("Bilal Hussain", Backend.rowText(rows, 0, R.id.OH_cusName));
        // A search for 12 leaves only Ahmed Raza's order, and the count is read with no wait.
        search.setText("12");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Ahmed Raza", Backend.rowText(rows, 0, R.id.OH_cusName));
        list.findViewById(R.id.btn_close).performClick();
        assertEquals(2, rows.getAdapter().getItemCount());

        Backend.row(rows, 0).performClick();
        Intent collection = shadowOf(list).getNextStartedActivity();
        // The points travel as a float extra, the same shape as the order field that the
        // collection tests use.
        assertEquals(12.0f, collection.getFloatExtra("LB_Points", 0), 0);
        assertEquals("MO-501", collection.getStringExtra("Order_Id"));
        assertEquals("MEM-001", collection.getStringExtra("Member_Unique"));
    }

    @Test
    public void scanStoresAKnownMaterialOnceAndReopensTheSameOrder() {
        WasteCollectionActivity collection = scan(order, "MAT-PET");
        assertEquals("PET Bottles added", ShadowToast.getTextOfLatestToast());
        assertEquals("MO-501", collection.getIntent().getStringExtra("Order_Id"));
        assertEquals("2.5", Backend.text(collection, R.id.totalPoints));
        Cursor row = table();
        row.moveToFirst();
        // The stored row holds the code, 2.5 points, name, unit and quantity in columns 0 to 4,
        // and a first scan starts at quantity 1.
        assertEquals("MAT-PET 2.5 PET Bottles kg 1", row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + " " + row.getString(3) + " " + row.getString(4));

        // A second scan of the same code and a scan of an unknown code only show a toast, and the
        // cancelled scan still reopens the same order.
        scan(order, "MAT-PET");
        assertEquals("Material already scanned!", ShadowToast.getTextOfLatestToast());
        scan(order, "MAT-XYZ");
        assertEquals("Material not found!", ShadowToast.getTextOfLatestToast());
        collection = scan(order, null);
        assertEquals("MEM-001", collection.getIntent().getStringExtra("Member_Unique"));
        // After four scans, only the first one stored a row.
        assertEquals(1, table().getCount());
    }

    @Test
    public void plusMinusAndDeleteChangeQuantityTotalAndTable() {
        scan(order, "MAT-PET");
        WasteCollectionActivity collection = scan(order, "MAT-CAN");
        // PET adds 2.5 and the can 4.0, for a total of 6.5.
        assertEquals("6.5", Backend.text(collection, R.id.totalPoints));
        RecyclerView rows = collection.findViewById(R.id.recycler_scanGain);
        android.view.View pet = Backend.row(rows, 0);
        pet.findViewById(R.id.scan_plus_img).performClick();
        pet.findViewById(R.id.scan_plus_img).performClick();
        assertEquals("3", ((TextView) pet.findViewById(R.id.tv_Scan_quantity)).getText().toString());
        // Two plus taps give quantity 3: 3 × 2.5 + 4.0 = 11.5.
        assertEquals("11.5", Backend.text(collection, R.id.totalPoints));
        pet.findViewById(R.id.scan_minus_img).performClick();
        // One minus tap: 2 × 2.5 + 4.0 = 9.0.
        assertEquals("9.0", Backend.text(collection, R.id.totalPoints));
        Cursor row = table();
        row.moveToFirst();
        // Column 4 is the quantity and column 5 the line's points, 2 × 2.5 = 5.0, so the table
        // follows every tap.
        assertEquals("2 5.0", row.getString(4) + " " + row.getString(5));

        // Deleting the can row removes its 4.0 from the total and its row from the table.
        Backend.row(rows, 1).findViewById(R.id.tx_delProduct).performClick();
        assertEquals("5.0", Backend.text(collection, R.id.totalPoints));
        assertEquals(1, table().getCount());
        // The PET row is fetched again after the delete, because the list has changed under the
        // old view.
        pet = Backend.row(rows, 0);
        assertEquals("2", ((TextView) pet.findViewById(R.id.tv_Scan_quantity)).getText().toString());
        pet.findViewById(R.id.scan_plus_img).performClick();
        row = table();
        row.moveToFirst();
        // A plus tap now gives quantity 3 and 3 × 2.5 = 7.5, in both the table and the total.
        assertEquals("3 7.5", row.getString(4) + " " + row.getString(5));
        assertEquals("7.5", Backend.text(collection, R.id.totalPoints));
        pet.findViewById(R.id.scan_minus_img).performClick();
        pet.findViewById(R.id.scan_minus_img).performClick();
        pet.findViewById(R.id.scan_minus_img).performClick();
        // Three minus taps from 3 stop at 1, because the quantity does not drop below 1.
        assertEquals("1", ((TextView) pet.findViewById(R.id.tv_Scan_quantity)).getText().toString());
        assertEquals("2.5", Backend.text(collection, R.id.totalPoints));

        pet.findViewById(R.id.tx_delProduct).performClick();
        // Deleting the last material leaves a total of 0.0 and an empty table.
        assertEquals("0.0", Backend.text(collection, R.id.totalPoints));
        assertEquals(0, table().getCount());
    }

    @Test
    public void submitPostsEachMaterialClearsTheTableAndReturnsHome() throws Exception {
        scan(order, "MAT-PET");
        WasteCollectionActivity collection = scan(order, "MAT-CAN");
        Backend.click(collection, "Submit");
        Backend.waitFor(collection::isFinishing);
        assertEquals(" Material collected successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, table().getCount());
        // The first listed order is MO-501, the one in the intent, now marked collected by AG-001.
        AssignedMaterialOrdersListModel collected = RetrofitInstance.getInstance().getApiInterface().mAssignedMaterialOrdersApi("AG-001").execute().body().getMOHList().get(0);
        assertEquals("Collected", collected.getOrder_Status());
        assertEquals("AG-001", collected.getCollected_By());
    }

    @Test
    public void emptySubmitAndRefusedSubmitKeepTheScreen() {
        WasteCollectionActivity empty = Robolectric.buildActivity(WasteCollectionActivity.class, order).setup().get();
        // With nothing scanned, submit answers with the Insufficient Points! snackbar.
        Backend.click(empty, "Submit");
        Backend.waitFor(() -> Backend.snackbar(empty) != null);
        assertEquals("Insufficient Points!", Backend.snackbar(empty));

        // Same extras, but with an order id the backend does not know.
        Intent unknownOrder = new Intent(order).putExtra("Order_Id", "MO-404");
        WasteCollectionActivity collection = scan(unknownOrder, "MAT-PET");
        Backend.click(collection, "Submit");
        Backend.waitFor(() -> " Order not found!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collection.isFinishing());
        // The refused submit keeps the scanned row in the table.
        assertEquals(1, table().getCount());
        ShadowToast.reset();
        Backend.click(collection, "Submit");
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The collect body for the one scanned material carries one entry in its MOrderModel list.
        assertEquals(1, Backend.postedEntries("Order/CollectMOrder", "MOrderModel"));
    }

    @Test
    public void fractionalTotalShowsUnderACommaDecimalLocale() {
        Locale locale = Locale.getDefault();
        // German formatting uses a comma as the decimal separator, yet the total must still read
        // 2.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("2.5", Backend.text(scan(order, "MAT-PET"), R.id.totalPoints));
        } finally {
            // Restoring the default keeps the changed locale out of later tests in the same JVM.
            Locale.setDefault(locale);
        }
    }
}
