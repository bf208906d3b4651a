/*
 * Checks the rows that DatabaseHelper seeds into each level's tables and the shared ones, and that
 * an upgrade drops and reseeds them. Results come back as single strings through value(), and
 * SQL's || joins several columns so that one assertion compares them all.
 */
package com.miveren.buttocksapp;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The database that every screen reads, as DatabaseHelper creates and seeds it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own helper on the
     * Robolectric application.
     */
    final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Gives the first column of the first row as text, so COUNT(*) reads as "30". Each query here
     * must return a row: on an empty result moveToFirst() fails and getString(0) throws.
     */
    String value(String sql) {
        Cursor cursor = db.getdata(sql);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    @Test
    public void seedsEveryLevelAndTheSharedSettings() {
        // The seeded report date is the unpadded day of the month followed by the English short
        // weekday, so 7 and Sat give "7Sat". Locale.ENGLISH keeps the weekday the same whatever
        // the machine's language.
        String today = new SimpleDateFormat("d").format(new Date()) + new SimpleDateFormat("EE", Locale.ENGLISH).format(new Date());
        String[][] levels = {{"", "05:30", "13:10"}, {"_intermediate", "12:45", "21:30"}, {"_advanced", "14:05", "26:20"}};
        for (String[] level : levels) {
            String suffix = level[0];
            assertEquals("30", value("SELECT COUNT(*) FROM Daily_Exercises" + suffix + " WHERE Col_Day_Exercises_Completed='0'"));
            assertEquals(level[1], value("SELECT Col_Total_Time_Remaining FROM Daily_Exercises" + suffix + " WHERE Col_Day='1'"));
            assertEquals(level[2], value("SELECT Col_Total_Time_Remaining FROM Daily_Exercises" + suffix + " WHERE Col_Day='30'"));
            assertEquals("154.3236 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length" + suffix));
            assertEquals("0 0 0", value("SELECT Col_Total_WorkOuts||' '||Col_Total_Kcal_Burned||' '||Col_Total_Duration FROM Report" + suffix));
            assertEquals(today + " 154.3236", value("SELECT Col_Date||' '||Col_Total_Weight FROM Daily_report" + suffix));
        }
        assertEquals("Female 01-Jan-1995", value("SELECT Col_Gender||' '||Col_DOB FROM Biodata"));
        assertEquals("true", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
        assertEquals("13-Jul-2018", value("SELECT Col_Previous_Date FROM Dates"));
    }

    @Test
    public void anUpgradeStartsEveryTableAfresh() {
        db.update("UPDATE Report_advanced SET Col_Total_WorkOuts='9'");
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        // A count of 1 with 0 workouts shows the table was rebuilt from its seed, not appended to
        // or left holding the 9. A count of 30 for the beginner table shows it too was reseeded
        // without duplicate days.
        assertEquals("1 0", value("SELECT COUNT(*)||' '||Col_Total_WorkOuts FROM Report_advanced"));
        assertEquals("30", value("SELECT COUNT(*) FROM Daily_Exercises"));
    }
}
