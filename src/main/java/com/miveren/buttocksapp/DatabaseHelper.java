/*
 * Creates and seeds the app's SQLite store: seventeen tables hold per-day exercise progress,
 * dates, profile data, reminders, body measurements, workout reports and two on/off flags. The
 * exercise, measurement and report tables come in plain, intermediate and advanced copies that
 * share one schema each. onCreate runs every CREATE statement and then defaultData, onUpgrade
 * drops all seventeen tables and calls onCreate, and deleteall empties every table and reseeds
 * through the same defaultData. A fresh install, an upgrade and a reset therefore all end with
 * identical starting rows. Other code reads and writes through raw SQL strings passed to the
 * getdata methods and update.
 */
package com.miveren.buttocksapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatabaseHelper extends SQLiteOpenHelper{
    /**
     * Plain-level day table with one row per program day; every value, including the day number
     * and counters, is stored as TEXT, so callers compare and parse strings.
     */
    String CreateTable1 = "CREATE TABLE Daily_Exercises (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Day TEXT," +
            "Col_Total_Time_Remaining TEXT,Col_Day_Exercises_Completed TEXT,Col_Daily_Kcal_Burned TEXT)";

    String CreateTable10 = "CREATE TABLE Daily_Exercises_intermediate (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Day TEXT," +
            "Col_Total_Time_Remaining TEXT,Col_Day_Exercises_Completed TEXT,Col_Daily_Kcal_Burned TEXT)";

    String CreateTable14 = "CREATE TABLE Daily_Exercises_advanced (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Day TEXT," +
            "Col_Total_Time_Remaining TEXT,Col_Day_Exercises_Completed TEXT,Col_Daily_Kcal_Burned TEXT)";

    /**
     * Holds a single seeded row that pairs today's date with a fixed earlier date, both in the
     * same day-month-year text format.
     */
    String CreateTable2 = "CREATE TABLE Dates (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Current_Date TEXT," +
            "Col_Previous_Date TEXT)";

    String CreateTable3 = "CREATE TABLE Biodata (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Gender TEXT," +
            "Col_DOB TEXT)";

    /**
     * Each row is one reminder: a time string, one flag per weekday and Col_Switch, all kept as
     * the strings "true" or "false".
     */
    String CreateTable4 = "CREATE TABLE Reminder (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Time TEXT," +
            "Col_Monday TEXT,Col_Tuesday TEXT,Col_Wednesday TEXT,Col_Thursday TEXT,Col_Friday TEXT,Col_Saturday TEXT,Col_Sunday TEXT," +
            "Col_Switch TEXT)";

    String CreateTable5 = "CREATE TABLE Weight_Length (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Weight TEXT," +
            "Col_Weight_Unit TEXT,Col_Height TEXT,Col_Height_Unit TEXT)";

    /**
     * The _intermediate and _advanced tables mirror their plain counterparts column for column,
     * which lets defaultData insert one ContentValues into all three.
     */
    String CreateTable11 = "CREATE TABLE Weight_Length_intermediate (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Weight TEXT," +
            "Col_Weight_Unit TEXT,Col_Height TEXT,Col_Height_Unit TEXT)";

    String CreateTable15 = "CREATE TABLE Weight_Length_advanced (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Weight TEXT," +
            "Col_Weight_Unit TEXT,Col_Height TEXT,Col_Height_Unit TEXT)";

    String CreateTable6 = "CREATE TABLE Report (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Total_WorkOuts TEXT," +
                         "Col_Total_Kcal_Burned TEXT,Col_Total_Duration TEXT,Col_Date TEXT)";

    String CreateTable12 = "CREATE TABLE Report_intermediate (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Total_WorkOuts TEXT," +
            "Col_Total_Kcal_Burned TEXT,Col_Total_Duration TEXT,Col_Date TEXT)";

    String CreateTable16 = "CREATE TABLE Report_advanced (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Total_WorkOuts TEXT," +
            "Col_Total_Kcal_Burned TEXT,Col_Total_Duration TEXT,Col_Date TEXT)";

    String CreateTable7 = "CREATE TABLE Daily_report (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Total_WorkOuts TEXT," +
            "Col_Total_Weight TEXT,Col_Date TEXT)";

    String CreateTable13 = "CREATE TABLE Daily_report_intermediate (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Total_WorkOuts TEXT," +
            "Col_Total_Weight TEXT,Col_Date TEXT)";

    String CreateTable17 = "CREATE TABLE Daily_report_advanced (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_Total_WorkOuts TEXT," +
            "Col_Total_Weight TEXT,Col_Date TEXT)";

    /**
     * SoundOnOff and ReminderOnOff each hold a single row with one "true"/"false" flag.
     */
    String CreateTable8 = "CREATE TABLE SoundOnOff (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_SoundOnOff TEXT)";

    String CreateTable9 = "CREATE TABLE ReminderOnOff (ID INTEGER PRIMARY KEY AUTOINCREMENT, Col_ReminderOnOff TEXT)";


    /**
     * TAG also serves as the database file name passed to the superclass constructor.
     */
    private static final String TAG = "DatabaseHelper";
    private static final String Table1_Name = "Daily_Exercises";
    private static final String Table2_Name = "Dates";
    private static final String Table3_Name = "Biodata";
    private static final String Table4_Name = "Reminder";
    private static final String Table5_Name = "Weight_Length";
    private static final String Table6_Name = "Report";
    private static final String Table7_Name = "Daily_report";
    private static final String Table8_Name = "SoundOnOff";
    private static final String Table9_Name = "ReminderOnOff";

    private static final String Table10_Name = "Daily_Exercises_intermediate";
    private static final String Table11_Name = "Weight_Length_intermediate";
    private static final String Table12_Name = "Report_intermediate";
    private static final String Table13_Name = "Daily_report_intermediate";

    private static final String Table14_Name = "Daily_Exercises_advanced";
    private static final String Table15_Name = "Weight_Length_advanced";
    private static final String Table16_Name = "Report_advanced";
    private static final String Table17_Name = "Daily_report_advanced";


    /**
     * These column names are used only by defaultData; col29 and col31 repeat the names in col25
     * and col28 because the Daily_report tables reuse those column names.
     */
    private static final String col1 = "Col_Day";
    private static final String col2 = "Col_Total_Time_Remaining";
    private static final String col3 = "Col_Day_Exercises_Completed";
    private static final String col4 = "Col_Daily_Kcal_Burned";
    private static final String col5 = "Col_Current_Date";
    private static final String col6 = "Col_Previous_Date";
    private static final String col7 = "Col_Gender";
    private static final String col8 = "Col_DOB";
    private static final String col11 = "Col_Time";
    private static final String col13 = "Col_Monday";
    private static final String col14 = "Col_Tuesday";
    private static final String col15 = "Col_Wednesday";
    private static final String col16 = "Col_Thursday";
    private static final String col17 = "Col_Friday";
    private static final String col18 = "Col_Saturday";
    private static final String col19 = "Col_Sunday";
    private static final String col20 = "Col_Switch";
    private static final String col21 = "Col_Weight";
    private static final String col22 = "Col_Weight_Unit";
    private static final String col23 = "Col_Height";
    private static final String col24 = "Col_Height_Unit";
    private static final String col25 = "Col_Total_WorkOuts";
    private static final String col26 = "Col_Total_Kcal_Burned";
    private static final String col27 = "Col_Total_Duration";
    private static final String col28 = "Col_Date";
    private static final String col29 = "Col_Total_WorkOuts";
    private static final String col30 = "Col_Total_Weight";
    private static final String col31 = "Col_Date";
    private static final String col32 = "Col_SoundOnOff";
    private static final String col33 = "Col_ReminderOnOff";




    public DatabaseHelper(Context context) {
        // Database version 1; raising it makes the framework call onUpgrade, which wipes and
        // reseeds every table.
        super(context,TAG,null,1);

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table references another, so the creation order does not matter, but defaultData must
        // run after all seventeen exist because it inserts into every one of them.
        db.execSQL(CreateTable1);
        db.execSQL(CreateTable2);
        db.execSQL(CreateTable3);
        db.execSQL(CreateTable4);
        db.execSQL(CreateTable5);
        db.execSQL(CreateTable6);
        db.execSQL(CreateTable7);
        db.execSQL(CreateTable8);
        db.execSQL(CreateTable9);
        db.execSQL(CreateTable10);
        db.execSQL(CreateTable11);
        db.execSQL(CreateTable12);
        db.execSQL(CreateTable13);
        db.execSQL(CreateTable14);
        db.execSQL(CreateTable15);
        db.execSQL(CreateTable16);
        db.execSQL(CreateTable17);

        defaultData(db);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Every table is dropped rather than migrated, so all stored progress and settings are
        // lost; onCreate then rebuilds the tables and reseeds them.
        db.execSQL("DROP TABLE IF EXISTS " + Table1_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table2_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table3_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table4_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table5_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table6_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table7_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table8_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table9_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table10_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table11_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table12_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table13_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table14_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table15_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table16_Name);
        db.execSQL("DROP TABLE IF EXISTS " + Table17_Name);

        onCreate(db);

    }

    /**
     * Takes the database as a parameter rather than calling getWritableDatabase, because during
     * onCreate the helper is still opening that database and asking for it again would fail.
     */
    public void defaultData(SQLiteDatabase db){

        ContentValues values1 = new ContentValues();
        ContentValues values2 = new ContentValues();
        ContentValues values3 = new ContentValues();
        ContentValues values4 = new ContentValues();
        ContentValues values5 = new ContentValues();
        ContentValues values6 = new ContentValues();
        ContentValues values7 = new ContentValues();
        ContentValues values8 = new ContentValues();
        ContentValues values9 = new ContentValues();
        ContentValues values10 = new ContentValues();
        ContentValues values11 = new ContentValues();


        // Days 1 to 30: Col_Day holds i as text and Col_Total_Time_Remaining takes element i-1 of
        // the level's ConstantValues array, so day 1 reads index 0. Each array needs at least 30
        // entries, or the loop throws ArrayIndexOutOfBoundsException. The completed count and kcal
        // start at "0".
        for (int i=1; i<=30; i++) {
            values1.put(col1, String.valueOf(i));
            values1.put(col2, ConstantValues.daily_exercise_totaltime[i - 1]);
            values1.put(col3, "0");
            values1.put(col4, "0");
            // values1 is reused, but all four keys are put again on every pass, so each insert
            // writes a complete row. After deleteall the AUTOINCREMENT counter is not reset, so
            // reseeded IDs continue past the old ones; look up days by Col_Day rather than by ID.
            db.insert(Table1_Name, null, values1);
        }

        // Same seeding for the intermediate level, using its own time array.
        for (int i=1; i<=30; i++) {
            values10.put(col1, String.valueOf(i));
            values10.put(col2, ConstantValues.daily_exercise_totaltime_intermediate[i - 1]);
            values10.put(col3, "0");
            values10.put(col4, "0");
            db.insert(Table10_Name, null, values10);
        }

        // Same seeding for the advanced level; note that it inserts into Table14_Name, the
        // advanced day table.
        for (int i=1; i<=30; i++) {
            values11.put(col1, String.valueOf(i));
            values11.put(col2, ConstantValues.daily_exercise_totaltime_advanced[i - 1]);
            values11.put(col3, "0");
            values11.put(col4, "0");
            db.insert(Table14_Name, null, values11);
        }

        // dd-MMM-yyyy with English month abbreviations, as the seeded dates and Biodata's are.
        Date currDate = Calendar.getInstance().getTime();
        SimpleDateFormat pdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String date = pdf.format(currDate);


        // Col_Current_Date gets today's date, and Col_Previous_Date gets a fixed string in the
        // same format.
        values2.put(col5, date);
        values2.put(col6, "13-Jul-2018");

        db.insert(Table2_Name, null, values2);

        // Default profile row, stored as text.
        values3.put(col7, "Female");
        values3.put(col8, "01-Jan-1995");
        db.insert(Table3_Name, null, values3);

        // The time is stored as hour:minute, a comma, then the AM/PM marker. Both reminder rows
        // enable all seven days but start with Col_Switch set to "false".
        values4.put(col11, "08:00,AM");
        values4.put(col13, "true");
        values4.put(col14, "true");
        values4.put(col15, "true");
        values4.put(col16, "true");
        values4.put(col17, "true");
        values4.put(col18, "true");
        values4.put(col19, "true");
        values4.put(col20, "false");
        db.insert(Table4_Name, null, values4);

        // The second reminder row reuses values4; every key is put again, so its content is
        // exactly the values listed here.
        values4.put(col11, "10:00,PM");
        values4.put(col13, "true");
        values4.put(col14, "true");
        values4.put(col15, "true");
        values4.put(col16, "true");
        values4.put(col17, "true");
        values4.put(col18, "true");
        values4.put(col19, "true");
        values4.put(col20, "false");
        db.insert(Table4_Name, null, values4);

        // Default measurements are stored as text with their units beside them. The same values5
        // goes into all three Weight_Length tables, so every level starts from identical numbers.
        values5.put(col21, "154.3236");
        values5.put(col22, "lbs");
        values5.put(col23, "79");
        values5.put(col24, "in");
        db.insert(Table5_Name, null, values5);

        db.insert(Table11_Name, null, values5);

        db.insert(Table15_Name, null, values5);

        // The report counters start at "0", and Col_Date is also "0" rather than a date string.
        values6.put(col25,"0");
        values6.put(col26,"0");
        values6.put(col27,"0");
        values6.put(col28,"0");
        db.insert(Table6_Name, null, values6);

        // The same zeroed row seeds the intermediate and advanced report tables.
        db.insert(Table12_Name, null, values6);

        db.insert(Table16_Name, null, values6);

        // passdate joins the unpadded day of the month with the English short weekday. For
        // example, a Tuesday the 5th gives "5" + "Tue" = "5Tue". Only the weekday pattern fixes
        // its locale.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("d");
        String formattedDate1 = dateFormat1.format(currDate);

        SimpleDateFormat dayFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String getDay =  dayFormat.format(currDate.getTime());

        String passdate = formattedDate1+getDay;

        values7.put(col29,"0");
        // Col_Total_Weight starts with the same text as the default Col_Weight above.
        values7.put(col30,"154.3236");
        values7.put(col31,passdate);
        db.insert(Table7_Name, null, values7);

        // The same first daily-report row is copied into the intermediate and advanced tables.
        db.insert(Table13_Name, null, values7);

        db.insert(Table17_Name, null, values7);

        // Both the sound flag and the reminder flag start as "true".
        values8.put(col32,"true");
        db.insert(Table8_Name, null, values8);


        values9.put(col33,"true");
        db.insert(Table9_Name, null, values9);

    }


    /**
     * Runs a complete SQL query string with no bound arguments and returns the open Cursor; the
     * caller owns that cursor and should close it.
     */
    public Cursor getdata(String querydata){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(querydata,null);
        return cursor;
    }

    /**
     * Identical to getdata.
     */
    public Cursor getdata1(String querydata){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(querydata,null);
        return cursor;
    }

    /**
     * Identical to getdata.
     */
    public Cursor getdata2(String querydata){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(querydata,null);
        return cursor;
    }


    /**
     * execSQL runs one statement and returns no rows, so this suits UPDATE, INSERT or DELETE
     * strings built by the caller, not queries.
     */
    public void update(String updateQuery) {

        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(updateQuery);


    }

    /**
     * Resets the app to defaults: empties all seventeen tables and reseeds them. This list must
     * match the tables created in onCreate, or a table left out would keep its old rows next to
     * the new defaults.
     */
    public void deleteall(){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM Daily_Exercises");
        db.execSQL("DELETE FROM Dates");
        db.execSQL("DELETE FROM Biodata");
        db.execSQL("DELETE FROM Reminder");
        db.execSQL("DELETE FROM Weight_Length");
        db.execSQL("DELETE FROM Report");
        db.execSQL("DELETE FROM Daily_report");
        db.execSQL("DELETE FROM SoundOnOff");
        db.execSQL("DELETE FROM ReminderOnOff");
        db.execSQL("DELETE FROM Daily_Exercises_intermediate");
        db.execSQL("DELETE FROM Weight_Length_intermediate");
        db.execSQL("DELETE FROM Report_intermediate");
        db.execSQL("DELETE FROM Daily_report_intermediate");
        db.execSQL("DELETE FROM Daily_Exercises_advanced");
        db.execSQL("DELETE FROM Weight_Length_advanced");
        db.execSQL("DELETE FROM Report_advanced");
        db.execSQL("DELETE FROM Daily_report_advanced");
        defaultData(db);

    }


}
