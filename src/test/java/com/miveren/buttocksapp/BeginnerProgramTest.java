/*
 * Tests the beginner screens with Robolectric through AppTest's helpers. Each test seeds state the
 * way the app itself leaves it, using SQL on Daily_Exercises, Report, Weight_Length or
 * Daily_report and the "position" preference. It then opens a screen, drives it and checks its
 * views, the rows it wrote and the screen it started. Expected numbers assume the database's
 * initial rows, such as a weight of 154.3236 lbs, a height of 79 in and no completed days.
 */
package com.miveren.buttocksapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.warkiz.tickseekbar.TickSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The beginner program, screen by screen, from MainActivity's days list to the report. */
public class BeginnerProgramTest extends AppTest {

    /**
     * Stores the count as text, as the app's own update statements do.
     */
    void setDay(int day, String completed) {
        db.update("UPDATE Daily_Exercises SET Col_Day_Exercises_Completed='" + completed + "' WHERE Col_Day='" + day + "'");
    }

    // The day's exercise list, opened as the days list opens it; it fills DailyExercises.list.
    DailyExercises dayList(int day) {
        // commit saves the value before DailyExercises opens.
        prefs.edit().putInt("position", day).commit();
        return open(DailyExercises.class);
    }

    @Test
    public void tappingADayStoresItAndOpensItsExercises() {
        MainActivity main = main("beginner");
        RecyclerView days = main.findViewById(R.id.days_recycler_view);
        // Row 1 is the second day, so the stored position is 2, and MainActivity finishes as it
        // opens the day.
        click(days.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, prefs.getInt("position", 0));
        assertEquals("Day 2", follow(main, DailyExercises.class).getTitle().toString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void daysListShowsEachDaysShareAndTheOverallProgress() {
        // The day totals follow from the shares checked below: 4 done is 50% of day 1, so day 1
        // has 8 exercises; day 2 has 8 of 8; day 4, a rest day, is full with 1.
        setDay(1, "4");
        setDay(2, "8");
        setDay(4, "1");
        MainActivity main = main("beginner");
        RecyclerView days = main.findViewById(R.id.days_recycler_view);
        int[] shares = {50, 100, 0, 100};
        for (int row = 0; row < 4; row++) {
            View item = days.findViewHolderForAdapterPosition(row).itemView;
            assertEquals(shares[row], ((CircleProgressBar) item.findViewById(R.id.progressbar)).getProgress());
            assertEquals(row == 3, item.findViewById(R.id.restimage).getVisibility() == View.VISIBLE);
        }
        // Three days have a share above zero, so 27 are left; 50 + 100 + 0 + 100 = 250 out of 3000
        // is 8.33%, shown as 8.
        assertEquals("27 days left", text(main, R.id.daysleft));
        assertEquals("8%", text(main, R.id.percentage_view));
        RelativeLayout content = main.findViewById(R.id.java_build);
        // The read-only bar is added in code after the layout is inflated, so it is the last
        // child.
        assertEquals(8, ((TickSeekBar) content.getChildAt(content.getChildCount() - 1)).getProgress());
        assertRestIconsAfterScrolling(days);
    }

    @Test
    public void aDaysExercisesStartItsCountdown() {
        DailyExercises screen = dayList(1);
        assertEquals("Day 1", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.exercises_recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("JUMPING JACKS", ((TextView) first.findViewById(R.id.excercise_name_view)).getText().toString());
        assertEquals("x10", ((TextView) first.findViewById(R.id.counter_view)).getText().toString());
        // Starting opens the countdown and finishes the list.
        click(screen.findViewById(R.id.start_btn));
        assertStarted(screen, DailyStartBtnActivity.class);
        assertTrue(screen.isFinishing());

        // A fresh list is opened, since the first one is already finishing.
        DailyExercises again = dayList(1);
        again.onBackPressed();
        assertOpened(again, MainActivity.class, "beginner");
    }

    @Test
    public void aRestDayOpensTheRestScreenInstead() {
        // Day 4 is a rest day, so the list forwards to RestDay at once and finishes.
        DailyExercises screen = dayList(4);
        assertStarted(screen, RestDay.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCompletedDayOnlySaysSo() {
        // All 8 of day 1's exercises are done.
        setDay(1, "8");
        DailyExercises screen = dayList(1);
        click(screen.findViewById(R.id.start_btn));
        assertEquals("complete already", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void okOnARestDayMarksItDoneAndBackDoesNot() {
        prefs.edit().putInt("position", 4).commit();
        RestDay back = open(RestDay.class);
        // Back runs first, so the "0" below is read before OK writes anything.
        back.onBackPressed();
        assertOpened(back, MainActivity.class, "beginner");
        assertEquals("0", value("SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='4'"));

        RestDay screen = open(RestDay.class);
        click(screen.findViewById(R.id.ok_btn));
        assertEquals("1", value("SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='4'"));
        assertOpened(screen, MainActivity.class, "beginner");
    }

    @Test
    public void countdownShowsTheNextExercisePlaysTheVoiceAndSkips() {
        // Two exercises are done, so the countdown previews the third, whose picture is
        // quick_feet.
        setDay(1, "2");
        DailyExercises list = dayList(1);
        click(list.findViewById(R.id.start_btn));
        DailyStartBtnActivity screen = follow(list, DailyStartBtnActivity.class);
        Drawable image = screen.findViewById(R.id.back_gif).getBackground();
        assertEquals(R.drawable.quick_feet, shadowOf(((BitmapDrawable) image).getBitmap()).getCreatedFromResId());
        assertTrue(screen.mPlayer.isPlaying());
        // The countdown voice plays from the app's raw resource.
        assertEquals(DataSource.toDataSource("android.resource://com.miveren.buttocksapp/" + R.raw.countdownvoice), shadowOf(screen.mPlayer).getDataSource());
        click(screen.findViewById(R.id.skip_btn));
        assertStarted(screen, DailyDoingExercise.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void countdownCountsAndHoldsWhileThePageIsPaused() throws InterruptedException {
        dayList(1);
        ActivityController<DailyStartBtnActivity> controller = Robolectric.buildActivity(DailyStartBtnActivity.class).setup();
        ArcProgress arc = controller.get().findViewById(R.id.arc_progress);
        // Each read is taken after idling the looper, so posted progress updates have reached the
        // arc.
        int first = after(300, arc::getProgress);
        assertTrue(after(1200, arc::getProgress) > first);
        controller.pause();
        // This read may still include a step that was under way when the pause came; from here on
        // the value must not change.
        int held = after(1100, arc::getProgress);
        assertEquals(held, after(1200, arc::getProgress));
        controller.resume();
        assertTrue(after(1200, arc::getProgress) > held);
        // Destroyed without going back, as on turning the device, it opens no exercise.
        controller.pause().stop().destroy();
        // Waits longer than the gaps used above before checking that nothing was started.
        Thread.sleep(1200);
        idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    // The exercise screen, opened as the countdown opens it, its loops started.
    DailyDoingExercise exercise(int day) {
        dayList(day);
        return Robolectric.buildActivity(DailyDoingExercise.class).setup().get();
    }

    @Test
    public void exerciseScreenShowsTheExerciseItsStepsAndTheDaysTime() throws InterruptedException {
        // One exercise is done, so the screen shows the second, MOUNTAIN CLIMBER, with 1 of 8
        // segments complete and 10 steps to go.
        setDay(1, "1");
        // The day's remaining time is read from the database and shown as stored.
        db.update("UPDATE Daily_Exercises SET Col_Total_Time_Remaining='04:10' WHERE Col_Day='1'");
        dayList(1);
        ActivityController<DailyDoingExercise> controller = Robolectric.buildActivity(DailyDoingExercise.class);
        DailyDoingExercise screen = controller.get();
        // Two steps short of the end the screen says that ten seconds are left.
        screen.progress = 8;
        // setup comes after progress is set, so the loop starts from step 8.
        controller.setup();
        // Half a second lets the loop post its first updates, and idle delivers them.
        Thread.sleep(500);
        idle();
        assertEquals("MOUNTAIN CLIMBER:  0/10", text(screen, R.id.steps_view));
        assertEquals("04:10", text(screen, R.id.time_view));
        assertEquals(R.drawable.mountain_climber_l, shadowOf(screen.findViewById(R.id.exercise_gif).getBackground()).getCreatedFromResId());
        SegmentedProgressBar segments = screen.findViewById(R.id.segmented_progressbar);
        assertEquals(8, segments.getSegmentCount());
        assertEquals(1, segments.getCompletedSegments());
        assertEquals(10, ((RoundCornerProgressBar) screen.findViewById(R.id.step_progress)).getMax(), 0);
        assertEquals("Ten Seconds Left To Go", shadowOf(screen.tts).getLastSpokenText());

        // Going back returns to the beginner section and leaves the completed count at 1.
        screen.onBackPressed();
        assertOpened(screen, MainActivity.class, "beginner");
        assertEquals("1", value("SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='1'"));
    }

    @Test
    public void musicButtonSwitchesTheLoopAndTheUsersOwnMusic() {
        // DeviceMusic answers media store queries with two tracks, and the storage permission is
        // granted.
        Robolectric.setupContentProvider(DeviceMusic.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DailyDoingExercise screen = exercise(1);
        ImageView loop = screen.findViewById(R.id.musinOnOffa);
        // The built-in loop plays on opening; tapping its icon stops it and stores "false".
        assertTrue(screen.mPlayer.isPlaying());
        assertEquals(R.drawable.musicon, drawableOf(loop));

        click(loop);
        assertFalse(screen.mPlayer.isPlaying());
        assertEquals(R.drawable.musicoff, drawableOf(loop));
        assertEquals("false", value("SELECT Col_SoundOnOff FROM SoundOnOff"));

        // Picking a track through the document picker starts it in MediaPlayerManager, separate
        // from the loop's player.
        click(screen.findViewById(R.id.selectmusic));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("audio/*", picker.getType());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/audio/media/7")));
        assertTrue(MediaPlayerManager.isPlaying());

        ImageView play = screen.findViewById(R.id.playselect);
        // The play button pauses and resumes the user's track, and shows ic_musicpause while
        // paused.
        click(play);
        assertFalse(MediaPlayerManager.isPlaying());
        assertEquals(R.drawable.ic_musicpause, drawableOf(play));
        click(play);
        assertTrue(MediaPlayerManager.isPlaying());
        // With two device tracks, next moves num from 0 to 1 and then wraps back to 0.
        click(screen.findViewById(R.id.playnext));
        assertEquals(1, screen.num);
        click(screen.findViewById(R.id.playnext));
        assertEquals(0, screen.num);
        // select keeps num at 0 and plays that track.
        click(screen.findViewById(R.id.select));
        assertEquals(0, screen.num);
        assertTrue(MediaPlayerManager.isPlaying());

        // Turning the loop back on releases the user's track and stores "true".
        click(loop);
        assertTrue(screen.mPlayer.isPlaying());
        assertFalse(MediaPlayerManager.isInitialized());
        assertEquals("true", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
    }

    @Test
    public void withNoMusicOnTheDeviceTheTrackButtonsDoNothing() {
        // No provider is registered here, so the screen finds no device music.
        db.update("UPDATE SoundOnOff SET Col_SoundOnOff='false'");
        DailyDoingExercise screen = exercise(1);
        assertTrackButtonsDoNothing(screen);
    }

    @Test
    public void savingAnExerciseRecordsItAndOpensTheNextCountdown() {
        // Day 6 starts with BACKWARD LUNGES.
        DailyDoingExercise screen = exercise(6);
        screen.completed_exercises++;
        screen.remaining_time = "06:40";
        screen.updatedatabase();
        // BACKWARD LUNGES, x14: 14 steps and one more of 4 s make one minute, which at 70 kg
        // and 3.5 METs burns 3.5 × 3.5 × 70 / 200 kcal.
        double kcal = 3.5 * 3.5 * 70 / 200;
        // The remaining time is stored as given, and the completed count becomes 1.
        assertEquals("06:40 1", value("SELECT Col_Total_Time_Remaining||' '||Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='6'"));
        assertEquals(kcal, Double.parseDouble(value("SELECT Col_Daily_Kcal_Burned FROM Daily_Exercises WHERE Col_Day='6'")), 1e-9);
        // The report counts one workout and 56000 ms, which is 14 steps of 4 s.
        assertEquals("1 56000", value("SELECT Col_Total_WorkOuts||' '||Col_Total_Duration FROM Report"));
        assertEquals(kcal, Double.parseDouble(value("SELECT Col_Total_Kcal_Burned FROM Report")), 1e-9);
        // The newest Daily_report row holds the workout count, the stored weight in its own unit
        // and today's key.
        assertEquals("1 154.3236 " + today(), value("SELECT Col_Total_WorkOuts||' '||Col_Total_Weight||' '||Col_Date FROM Daily_report ORDER BY ID DESC"));
        assertStarted(screen, DailyStartBtnActivity.class);

        // The next exercise adds only its own kcal to the report's total.
        DailyDoingExercise next = exercise(6);
        next.completed_exercises++;
        next.updatedatabase();
        assertEquals(2 * kcal, Double.parseDouble(value("SELECT Col_Total_Kcal_Burned FROM Report")), 1e-9);
    }

    @Test
    public void theDaysLastExerciseLeadsToCongrats() {
        // Seven of eight are done, so saving the eighth completes the day.
        setDay(1, "7");
        DailyDoingExercise screen = exercise(1);
        screen.completed_exercises++;
        screen.remaining_time = "00:40";
        screen.updatedatabase();
        assertEquals("8", value("SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='1'"));
        // The last exercise leads to CongratsActivity instead of another countdown.
        assertStarted(screen, CongratsActivity.class);
    }

    @Test
    public void congratsShowsTheDaysTotalsTrophyWeightAndBmi() {
        prefs.edit().putInt("position", 2).commit();
        // Day 2 is finished with 0.5 kcal; its trophy is tropy2 and its duration 06:15.
        db.update("UPDATE Daily_Exercises SET Col_Day_Exercises_Completed='8',Col_Daily_Kcal_Burned='0.5' WHERE Col_Day='2'");
        CongratsActivity screen = open(CongratsActivity.class);
        assertEquals(R.drawable.tropy2, drawableOf((ImageView) screen.findViewById(R.id.trophy)));
        assertEquals("8", text(screen, R.id.totalexercises));
        // Kcal shows four decimals.
        assertEquals("0.5000", text(screen, R.id.totalkcal));
        assertEquals("06:15", text(screen, R.id.totalduratrion));
        // 154.3236 lbs shows as 70.00 kg; with 79 in, which is 200.66 cm, the BMI is 70 / 2.0066²
        // ≈ 17.39, below 18.5.
        assertEquals("70.00", text(screen, R.id.weighttext));
        assertEquals("17.39", text(screen, R.id.bmiview));
        assertEquals("Under Weight", text(screen, R.id.category_view));
        // The unit buttons switch the shown weight between lbs and kg, with two decimals.
        click(screen.findViewById(R.id.lbsbtn));
        assertEquals("154.32", text(screen, R.id.weighttext));
        click(screen.findViewById(R.id.kgbtn));
        assertEquals("70.00", text(screen, R.id.weighttext));

        screen.onBackPressed();
        assertOpened(screen, MainActivity.class, "beginner");
    }

    @Test
    public void bmiCategoriesEndAtTheirUpperBounds() {
        // With a height of 100 cm the BMI equals the weight, so each case sits on or just past a
        // category's upper bound. A value on a bound stays in the lower category, one just above
        // moves up, and 49.91 falls in no category and shows an empty text.
        String[][] cases = {{"18.5", "Under Weight"}, {"18.51", "Normal Weight"}, {"24.91", "Over Weight"},
                {"34.9", "ClassI Obesity"}, {"39.91", "ClassIII Obesity"}, {"49.91", ""}};
        for (String[] bmi : cases) {
            db.update("UPDATE Weight_Length SET Col_Weight='" + bmi[0] + "',Col_Weight_Unit='kg',Col_Height='100',Col_Height_Unit='cm'");
            assertEquals(bmi[1], text(open(CongratsActivity.class), R.id.category_view));
        }
    }

    @Test
    public void congratsEditSavesTheWeightAndOnlyAHeightAboveTheMinimum() {
        CongratsActivity screen = open(CongratsActivity.class);
        // An empty weight is rejected with a toast; nothing is saved and no screen starts.
        edit(screen.findViewById(R.id.editbtn), "", R.id.cm_btn, "170");
        assertEquals("Weight and height must be numbers", ShadowToast.getTextOfLatestToast());
        assertEquals("154.3236 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 53.9 in is below the 54 in minimum, so the height is refused. The weight of 160 lbs is
        // still saved and copied into Daily_report, and congrats restarts.
        edit(screen.findViewById(R.id.editbtn), "160", R.id.in_btn, "53.9");
        assertEquals("Height must be greater than or equal 54in ", ShadowToast.getTextOfLatestToast());
        assertEquals("160 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length"));
        assertEquals("160", value("SELECT Col_Total_Weight FROM Daily_report"));
        assertStarted(screen, CongratsActivity.class);

        screen = open(CongratsActivity.class);
        // 54 in is 137.16 cm, so 137.1 cm is refused and 137.16 cm is saved, while the weight unit
        // stays lbs.
        edit(screen.findViewById(R.id.editbtn), "70", R.id.cm_btn, "137.1");
        assertEquals("Height must be greater than or equal 137.16cm ", ShadowToast.getTextOfLatestToast());
        edit(open(CongratsActivity.class).findViewById(R.id.editbtn), "70", R.id.cm_btn, "137.16");
        assertEquals("70 lbs 137.16 cm", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length"));
    }

    @Test
    public void reportShowsTheTotalsTheWeekAndTheBmi() {
        // 125000 ms is 125 s, shown as 02:05, and kcal shows two decimals.
        db.update("UPDATE Report SET Col_Total_WorkOuts='3',Col_Total_Kcal_Burned='1.5',Col_Total_Duration='125000'");
        db.update("INSERT INTO Daily_report(Col_Total_WorkOuts,Col_Total_Weight,Col_Date) VALUES('2','150','" + today() + "')");
        MainActivity main = report("beginner");
        assertEquals("3", text(main, R.id.workouts_counter_view));
        assertEquals("1.50", text(main, R.id.kcal_counter_view));
        assertEquals("02:05", text(main, R.id.total_duration_counter_view));
        RecyclerView week = main.findViewById(R.id.calender_recycler_view);
        assertEquals(7, week.getAdapter().getItemCount());
        RecyclerView.Adapter days = week.getAdapter();
        // One row view, reused for each day twice over, circles today only.
        RecyclerView.ViewHolder day = days.createViewHolder(week, 0);
        int circled = 0;
        for (int i = 0; i < 14; i++) {
            days.bindViewHolder(day, i % 7);
            ImageView mark = day.itemView.findViewById(R.id.image_view);
            if (mark.getDrawable() != null && drawableOf(mark) == R.drawable.circlestroke) circled++;
        }
        assertEquals(2, circled);
        // Entry 1 of each bar chart carries the inserted row's 2 workouts and weight of 150.
        assertEquals(2, ((BarChart) main.findViewById(R.id.barchart_exercise)).getData().getDataSet().getEntries().get(1).getY(), 0);
        assertEquals(150, ((BarChart) main.findViewById(R.id.barchart_weight)).getData().getDataSet().getEntries().get(1).getY(), 0);
        // Weight shows in whole kg, 154.3236 lbs as 70, and height in whole feet, 79 in as 6.00ft.
        assertEquals("70 kg", text(main, R.id.current_counter_view));
        assertEquals("6.00ft", text(main, R.id.current_height_counter_view));
        assertEquals("Under Weight", text(main, R.id.categorieview));

        // An empty height is refused, and the stored values stay.
        edit(main.findViewById(R.id.edit_height_btn), "80", R.id.cm_btn, "");
        assertEquals("Weight and height must be numbers", ShadowToast.getTextOfLatestToast());
        assertEquals("154.3236 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length"));
        edit(main.findViewById(R.id.edit_height_btn), "200", R.id.in_btn, "60");
        assertEquals("200 lbs 60 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length"));
        // 200 lbs shows as 90 kg, and 60 in as 5.00ft.
        assertEquals("90 kg", text(main, R.id.current_counter_view));
        assertEquals("5.00ft", text(main, R.id.current_height_counter_view));
    }

    // Arabic as spoken in Egypt writes its own digits and decimal mark, and its own month names.
    @Test
    @Config(qualifiers = "ar-rEG")
    public void screensReadTheirOwnNumbersAndDatesBackInAnotherLanguage() {
        // Under this locale the days list still reads one started day from a 50% share and shows
        // 29 left.
        setDay(1, "4");
        assertEquals("29 days left", text(main("beginner"), R.id.daysleft));
        assertEquals("Under Weight", text(open(CongratsActivity.class), R.id.category_view));
        assertEquals("Under Weight", text(report("beginner"), R.id.categorieview));
        DailyDoingExercise screen = exercise(6);
        screen.completed_exercises++;
        // Saving still leads on to the countdown when the device writes numbers its own way.
        screen.updatedatabase();
        assertStarted(screen, DailyStartBtnActivity.class);
    }
}
