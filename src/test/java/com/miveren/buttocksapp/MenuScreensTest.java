/*
 * Drives the screens reached from MainActivity's options menu under Robolectric and checks the
 * views they show and the SQLite rows they write. Tests seed rows with db.update and open a screen
 * either directly or through fromMenu. After clicking, they either follow the started activity or
 * assert it, and read results back with value. Dialogs are found as the latest one shown, so each
 * dialog click must come right after the action that opens it.
 */
package com.miveren.buttocksapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens behind MainActivity's menu: the level screen, the settings and the meal plans. */
public class MenuScreensTest extends AppTest {

    /**
     * Opens MainActivity on a section and clicks the menu item through its shadow, failing unless
     * the click was handled, then follows the started screen; the section thus passes on to
     * screens such as Settings and MealPlans that later return to it.
     */
    static <T extends Activity> T fromMenu(String section, int item, Class<T> screen) {
        MainActivity main = main(section);
        assertTrue(shadowOf(main).clickMenuItem(item));
        return follow(main, screen);
    }

    /**
     * Casts to the support AlertDialog, so it only suits dialogs built that way; the date picker
     * is read straight from ShadowDialog instead.
     */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void levelScreenOpensEachLevel() {
        Main_Option_Activity levels = fromMenu("advanced", R.id.action_levels, Main_Option_Activity.class);
        // Rows and section names pair by index, so the first row must open the beginner section,
        // the second intermediate and the third advanced.
        int[] rows = {R.id.beginnerbtn, R.id.intermediatebtn, R.id.advancedbtn};
        String[] sections = {"beginner", "intermediate", "advanced"};
        for (int i = 0; i < 3; i++) {
            click(levels.findViewById(rows[i]));
            assertOpened(levels, MainActivity.class, sections[i]);
        }
    }

    @Test
    public void levelScreenBarsShowEachLevelsProgress() {
        // Seeds completed counts in all three level tables; the bars must then show the 5, 3 and 2
        // that the level screen derives from these rows.
        db.update("UPDATE Daily_Exercises SET Col_Day_Exercises_Completed='8' WHERE Col_Day='1'");
        db.update("UPDATE Daily_Exercises SET Col_Day_Exercises_Completed='4' WHERE Col_Day='2'");
        db.update("UPDATE Daily_Exercises_intermediate SET Col_Day_Exercises_Completed='14' WHERE Col_Day='1'");
        db.update("UPDATE Daily_Exercises_advanced SET Col_Day_Exercises_Completed='7' WHERE Col_Day='1'");
        Main_Option_Activity levels = open(Main_Option_Activity.class);
        assertEquals(5, ((ProgressBar) levels.findViewById(R.id.beg_prog)).getProgress());
        assertEquals(3, ((ProgressBar) levels.findViewById(R.id.inter_prog)).getProgress());
        assertEquals(2, ((ProgressBar) levels.findViewById(R.id.advnc_prog)).getProgress());
    }

    @Test
    public void backOnTheLevelScreenAsksBeforeClosingTheApp() {
        Main_Option_Activity levels = open(Main_Option_Activity.class);
        // Each back press shows a fresh exit dialog, so the three buttons are tried on three
        // separate presses.
        levels.onBackPressed();
        AlertDialog exit = latestDialog();
        assertTrue(exit.findViewById(R.id.largead) != null);
        // The negative button only dismisses: the dialog closes and the level screen stays open.
        click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(levels.isFinishing());

        levels.onBackPressed();
        click(latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent store = shadowOf(levels).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.miveren.buttocksapp", store.getDataString());

        levels.onBackPressed();
        // The positive button both finishes the screen and kills the app's own process, which
        // ShadowProcess records by pid.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(levels.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void settingsKeepTheSectionTheyCameFrom() {
        Settings settings = fromMenu("intermediate", R.id.action_settings, Settings.class);
        settings.onBackPressed();
        assertOpened(settings, MainActivity.class, "intermediate");
    }

    @Test
    public void biodataSavesTheGenderAndTheBirthDate() {
        Settings settings = open(Settings.class);
        click(settings.findViewById(R.id.biodata_btn));
        Biodata biodata = follow(settings, Biodata.class);
        assertEquals("Female", text(biodata, R.id.gender_view));
        assertEquals("01-Jan-1995", text(biodata, R.id.dob_view));
        // The gender dialog preselects the stored gender; clicking the other radio button saves it
        // at once and restarts Biodata, which is why the new value is read from the followed
        // screen.
        click(biodata.findViewById(R.id.genderlayout));
        assertTrue(((RadioButton) latestDialog().findViewById(R.id.femalebtn)).isChecked());
        click(latestDialog().findViewById(R.id.malebtn));
        assertEquals("Male", value("SELECT Col_Gender FROM Biodata"));
        assertEquals("Male", text(follow(biodata, Biodata.class), R.id.gender_view));

        click(biodata.findViewById(R.id.doblayout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March; the stored text uses the
        // abbreviated month name and a day without a leading zero.
        picker.updateDate(1990, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("5-Mar-1990", value("SELECT Col_DOB FROM Biodata"));
    }

    // Opens the units screen and picks a unit in the weight or height dialog.
    UnitsStandard pickUnit(int setting, int unit) {
        UnitsStandard units = open(UnitsStandard.class);
        click(units.findViewById(setting));
        click(latestDialog().findViewById(unit));
        return units;
    }

    /**
     * Parses a single query result so unit conversions can be compared within a tolerance; a
     * non-numeric result throws NumberFormatException.
     */
    double number(String sql) {
        return Double.parseDouble(value(sql));
    }

    @Test
    public void unitsConvertTheWeightWithItsReportsAndTheHeightBothWays() {
        // Adds a second weight report in pounds so the conversion must touch every Daily_report
        // row: 165.3465 lbs becomes 75 kg and the stored 154.3236 lbs becomes 70 kg, at about
        // 2.2046 lbs per kg.
        db.update("INSERT INTO Daily_report(Col_Total_WorkOuts,Col_Total_Weight,Col_Date) VALUES('1','165.3465','1Mon')");
        UnitsStandard units = pickUnit(R.id.settingweightunit, R.id.kgbtn);
        assertEquals("kg", value("SELECT Col_Weight_Unit FROM Weight_Length"));
        assertEquals(70.0, number("SELECT Col_Weight FROM Weight_Length"), 0.001);
        assertEquals(70.0, number("SELECT MIN(Col_Total_Weight) FROM Daily_report"), 0.001);
        assertEquals(75.0, number("SELECT MAX(Col_Total_Weight) FROM Daily_report"), 0.001);
        assertEquals("kg", text(follow(units, UnitsStandard.class), R.id.weightunit_view));

        // Switching back multiplies by the same factor, so 70 kg returns to 154.3236 lbs and 75 kg
        // to 165.3465 lbs.
        pickUnit(R.id.settingweightunit, R.id.lbsbtn);
        assertEquals("lbs", value("SELECT Col_Weight_Unit FROM Weight_Length"));
        assertEquals(154.3236, number("SELECT Col_Weight FROM Weight_Length"), 0.001);
        assertEquals(154.3236, number("SELECT MIN(Col_Total_Weight) FROM Daily_report"), 0.001);
        assertEquals(165.3465, number("SELECT MAX(Col_Total_Weight) FROM Daily_report"), 0.001);

        // Heights convert at 2.54 cm per inch: 79 in becomes 200.66 cm, and dividing again gives
        // back 79.
        pickUnit(R.id.settingheightunit, R.id.cmbtn);
        assertEquals("cm", value("SELECT Col_Height_Unit FROM Weight_Length"));
        assertEquals(200.66, number("SELECT Col_Height FROM Weight_Length"), 0.001);
        pickUnit(R.id.settingheightunit, R.id.inbtn);
        assertEquals("in", value("SELECT Col_Height_Unit FROM Weight_Length"));
        assertEquals(79, number("SELECT Col_Height FROM Weight_Length"), 0.001);
    }

    @Test
    public void choosingTheCurrentUnitAgainChangesNothing() {
        pickUnit(R.id.settingweightunit, R.id.lbsbtn);
        pickUnit(R.id.settingheightunit, R.id.inbtn);
        // Reselecting pounds and inches leaves the stored 154.3236 lbs and 79 in untouched, with
        // no rounding drift, and the report weight stays as stored.
        assertEquals("154.3236 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length"));
        assertEquals("154.3236", value("SELECT Col_Total_Weight FROM Daily_report"));
    }

    @Test
    public void soundSettingIsFollowedByTheCountdownAndTheExerciseScreen() throws InterruptedException {
        Settings settings = open(Settings.class);
        click(settings.findViewById(R.id.sound_btn));
        assertTrue(((RadioButton) latestDialog().findViewById(R.id.Onbtn)).isChecked());
        // Sound starts on; choosing Off stores the text false in SoundOnOff and restarts Settings.
        click(latestDialog().findViewById(R.id.Offbtn));
        assertEquals("false", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
        assertStarted(settings, Settings.class);

        prefs.edit().putInt("position", 1).commit();
        open(DailyExercises.class);
        DailyStartBtnActivity countdown = Robolectric.buildActivity(DailyStartBtnActivity.class).setup().get();
        // With sound off, the countdown's arc must still advance between the two readings while
        // its player stays silent.
        ArcProgress arc = countdown.findViewById(R.id.arc_progress);
        int first = after(300, arc::getProgress);
        assertTrue(after(1200, arc::getProgress) > first);
        assertFalse(countdown.mPlayer.isPlaying());
        // The unloaded player is left alone when the screen resumes.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(countdown.mPlayer).getState());
        countdown.onBackPressed();
        // The exercise screen also honours the stored setting: its player is silent and the music
        // toggle shows the off icon.
        DailyDoingExercise exercise = Robolectric.buildActivity(DailyDoingExercise.class).setup().get();
        assertFalse(exercise.mPlayer.isPlaying());
        assertEquals(R.drawable.musicoff, drawableOf(exercise.findViewById(R.id.musinOnOffa)));
    }

    @Test
    public void resetAsksFirstThenReseedsEveryTableAndOpensTheLevelScreen() {
        // Changes one value in each kind of table so the reset can be checked to restore each of
        // them.
        db.update("UPDATE Daily_Exercises_advanced SET Col_Day_Exercises_Completed='5' WHERE Col_Day='1'");
        db.update("UPDATE Report SET Col_Total_WorkOuts='9'");
        db.update("UPDATE Weight_Length_intermediate SET Col_Weight='90'");
        db.update("UPDATE SoundOnOff SET Col_SoundOnOff='false'");
        Settings settings = open(Settings.class);
        click(settings.findViewById(R.id.resetrestart_btn));
        click(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("9", value("SELECT Col_Total_WorkOuts FROM Report"));

        click(settings.findViewById(R.id.resetrestart_btn));
        // Confirming reseeds the tables: 30 advanced days with nothing completed, one Report row
        // with zero workouts, the intermediate weight back to 154.3236, sound back on and one
        // advanced daily report row; then the level screen opens and Settings finishes.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("30 0", value("SELECT COUNT(*)||' '||SUM(Col_Day_Exercises_Completed) FROM Daily_Exercises_advanced"));
        assertEquals("1 0", value("SELECT COUNT(*)||' '||Col_Total_WorkOuts FROM Report"));
        assertEquals("154.3236", value("SELECT Col_Weight FROM Weight_Length_intermediate"));
        assertEquals("true", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
        assertEquals("1", value("SELECT COUNT(*) FROM Daily_report_advanced"));
        assertStarted(settings, Main_Option_Activity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateShareAndMoreAppsOpenTheirPages() {
        Settings settings = open(Settings.class);
        click(settings.findViewById(R.id.rating_btn));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());

        click(settings.findViewById(R.id.shareapp_btn));
        // Sharing goes through a chooser, which wraps the real send intent in EXTRA_INTENT; that
        // intent's text is the SHARE_APP string.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.SHARE_APP), share.getStringExtra(Intent.EXTRA_TEXT));

        click(settings.findViewById(R.id.moreapps_btn));
        Intent more = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(app.getString(R.string.MORE_APPS), more.getDataString());
    }

    @Test
    public void mealPlansShowEachDaysMealsAndReturnToTheSection() {
        MealPlans plans = fromMenu("advanced", R.id.action_meal_plans, MealPlans.class);
        TabLayout tabs = plans.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((ViewPager) plans.findViewById(R.id.container)).getCurrentItem());
        for (Fragment page : plans.getSupportFragmentManager().getFragments()) {
            // Pages number their sections from 1, so pager item 2 is the fragment whose
            // section_number is 3; its texts must come from index 2 of the meal string arrays.
            if (page.getArguments().getInt("section_number") != 3) continue;
            assertEquals("Breakfast", ((TextView) page.getView().findViewById(R.id.time_label1)).getText().toString());
            assertEquals(app.getResources().getStringArray(R.array.breakfast_disc)[2], ((TextView) page.getView().findViewById(R.id.breakfast_disc)).getText().toString());
            assertEquals(app.getResources().getStringArray(R.array.snacks_disc)[2], ((TextView) page.getView().findViewById(R.id.snack_disc)).getText().toString());
        }
        // Back returns to MainActivity on the advanced section the menu was opened from.
        plans.onBackPressed();
        assertOpened(plans, MainActivity.class, "advanced");
    }
}
