/*
 * Wraps one SQLite table through SQLiteOpenHelper: the table is built from COLUMNS, rows are added
 * with one value per column, read back all at once as a Cursor, updated in quantity and points by
 * code, and deleted one by one or together. Every method opens the writable database through the
 * helper.
 */
package com.ixvador.lbrider.SQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local table of the materials scanned for the collection in progress, one row per material code.
 * The columns are in the order WasteCollectionActivity reads them; all values are kept as text.
 */
public class ScannedWasteMaterialSqliteDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ScannedWasteMaterial.db";
    private static final String TABLE_NAME = "Scanned_Waste_Material";
    private static final String[] COLUMNS = {"Material_Code", "One_Material_LB_Point", "Material_Name",
            "Material_Unit", "Material_Qty", "Material_LB_Point", "Material_Qty_Accept", "Material_Qty_Return",
            "Is_Cnt_Or_Track", "Part_Mat_LB_Pnt", "One_Mat_LB_Pnt_Acc"};

    public ScannedWasteMaterialSqliteDB(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds "CREATE TABLE Scanned_Waste_Material (Material_Code TEXT PRIMARY KEY,
        // One_Material_LB_Point TEXT, ... One_Mat_LB_Pnt_Acc TEXT)"; the join puts " TEXT, "
        // between the other names and the final " TEXT" closes the last.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMNS[0] + " TEXT PRIMARY KEY, "
                + String.join(" TEXT, ", java.util.Arrays.copyOfRange(COLUMNS, 1, COLUMNS.length)) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every scanned row and rebuilds the table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Takes one value per column, in column order; false when the code is already stored.
     */
    public boolean insertData(String... values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Fewer than eleven values throws ArrayIndexOutOfBoundsException; extra values are
            // ignored.
            contentValues.put(COLUMNS[i], values[i]);
        }
        // SQLiteDatabase.insert returns -1 instead of throwing when the primary key already
        // exists.
        return getWritableDatabase().insert(TABLE_NAME, null, contentValues) != -1;
    }

    public Cursor getAllData() {
        return getWritableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME, null);
    }

    /**
     * Sets the quantity and the accepted quantity to the same value and stores the total as given,
     * without computing it; false when no row has this code.
     */
    public boolean updateQtyAndLB_points(String code, String qty, String LB_Points_Total) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Material_Qty", qty);
        contentValues.put("Material_Qty_Accept", qty);
        contentValues.put("Material_LB_Point", LB_Points_Total);
        return getWritableDatabase().update(TABLE_NAME, contentValues, "Material_Code = ?", new String[]{code}) > 0;
    }

    public boolean deleteItemData(String code) {
        return getWritableDatabase().delete(TABLE_NAME, "Material_Code = ?", new String[]{code}) > 0;
    }

    public boolean deleteAllData() {
        return getWritableDatabase().delete(TABLE_NAME, null, null) > 0;
    }
}
