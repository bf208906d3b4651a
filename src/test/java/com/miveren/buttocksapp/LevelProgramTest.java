/*
 * Shared tests for the intermediate and advanced programs. Each subclass passes in its section
 * name, the exercise count for each day, and its five screen classes, and these run once per
 * level. The section gives the preference key that holds the current day and the suffix of the
 * level's tables. Most tests set the level's rows with SQL, open a screen, act on it, then check
 * the level's own tables against the beginner ones. Control runs from the level menu to the days
 * list, then to a day's list, the countdown and the exercise, ending at the congrats screen or, on
 * rest days, the rest screen.
 */
package com.miveren.buttocksapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The intermediate and advanced programs: the beginner's jobs, on each level's own screens, tables
 * and day counts. A subclass a level, in the level's package, reaches what its screens keep.
 */
public abstract class LevelProgramTest extends AppTest {
    /**
     * For the section "advanced", key is "position_advanced" and suffix is "_advanced", which
     * gives tables such as Daily_Exercises_advanced.
     */
    private final String section, key, suffix;
    /**
     * Index 0 holds day 1's list length and index 1 holds day 2's.
     */
    private final Integer[] counts;
    private final Class<? extends Activity> dayScreen, restScreen, countdownScreen, exerciseScreen, congratsScreen;

    protected LevelProgramTest(String section, Integer[] counts, Class<? extends Activity> dayScreen, Class<? extends Activity> restScreen,
                               Class<? extends Activity> countdownScreen, Class<? extends Activity> exerciseScreen, Class<? extends Activity> congratsScreen) {
        this.section = section;
        this.key = "position_" + section;
        this.suffix = "_" + section;
        this.counts = counts;
        this.dayScreen = dayScreen;
        this.restScreen = restScreen;
        this.countdownScreen = countdownScreen;
        this.exerciseScreen = exerciseScreen;
        this.congratsScreen = congratsScreen;
    }

    /** The exercises of the day that the level's list screen last showed. */
    protected abstract List<ExcercisesSetterGetter> dayList();

    /** The large images of the level's exercise screen. */
    protected abstract Integer[] images(Activity exercise);

    /** Ends the exercise as the screen's step loop does: one more done, with the day's time left. */
    protected abstract void finishExercise(Activity exercise, String remainingTime);

    /**
     * Stores the completed count as text, which is how the seed stores it, so later string
     * comparisons such as "0" hold.
     */
    void setDay(int day, String completed) {
        db.update("UPDATE Daily_Exercises" + suffix + " SET Col_Day_Exercises_Completed='" + completed + "' WHERE Col_Day='" + day + "'");
    }

    String completed(int day) {
        return value("SELECT Col_Day_Exercises_Completed FROM Daily_Exercises" + suffix + " WHERE Col_Day='" + day + "'");
    }

    /**
     * The day must be stored before the list screen opens, because the screen reads it from the
     * preference.
     */
    Activity dayScreen(int day) {
        prefs.edit().putInt(key, day).commit();
        return open(dayScreen);
    }

    /**
     * The day's list screen is opened first so that the level's exercise list is filled before the
     * exercise screen is set up.
     */
    Activity exercise(int day) {
        dayScreen(day);
        return Robolectric.buildActivity(exerciseScreen).setup().get();
    }

    /**
     * Back from any level screen must return to MainActivity carrying this level's section.
     */
    void pressBack(Activity screen) {
        screen.onBackPressed();
        assertOpened(screen, MainActivity.class, section);
    }

    @Test
    public void levelScreenLeadsToTheDaysListAndADayToItsExercises() {
        Main_Option_Activity levels = open(Main_Option_Activity.class);
        click(levels.findViewById(section.equals("intermediate") ? R.id.intermediatebtn : R.id.advancedbtn));
        MainActivity main = follow(levels, MainActivity.class);
        assertEquals(section, main.getIntent().getStringExtra("section"));
        RecyclerView days = main.findViewById(R.id.days_recycler_view);
        // Adapter position 2 is day 3, so the stored day becomes 3. Both levels' day 3 list holds
        // 13 exercises.
        click(days.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(3, prefs.getInt(key, 0));
        Activity list = follow(main, dayScreen);
        assertEquals(13, ((RecyclerView) list.findViewById(R.id.exercises_recycler_view)).getAdapter().getItemCount());
        pressBack(list);
    }

    @Test
    public void percentagesCountEachDayAgainstItsOwnList() {
        // Day 1 is half done, day 2 is complete, day 3 is untouched, and day 4, a rest day, is
        // marked once.
        setDay(1, "7");
        setDay(2, String.valueOf(counts[1]));
        setDay(4, "1");
        MainActivity main = main(section);
        RecyclerView days = main.findViewById(R.id.days_recycler_view);
        // A rest day marked "1" counts as 100. Seven done on day 1 shows 50, half of that day's
        // list.
        int[] shares = {50, 100, 0, 100};
        for (int row = 0; row < 4; row++)
            assertEquals(shares[row], ((CircleProgressBar) days.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.progressbar)).getProgress());
        // Days with any exercise done count as begun: days 1, 2 and 4 leave 30 − 3 = 27. The
        // overall figure adds each day's share, 0.5 + 1 + 1 = 2.5, and 2.5 / 30 gives 8.3, shown
        // as 8.
        assertEquals("27 days left", text(main, R.id.daysleft));
        assertEquals("8%", text(main, R.id.percentage_view));
        Main_Option_Activity levels = open(Main_Option_Activity.class);
        assertEquals(8, ((ProgressBar) levels.findViewById(section.equals("intermediate") ? R.id.inter_prog : R.id.advnc_prog)).getProgress());
        assertRestIconsAfterScrolling(days);
    }

    @Test
    public void aDayStartsItsCountdownUntilItsWholeListIsDone() {
        setDay(1, "8");
        Activity screen = dayScreen(1);
        // The level's day 1 list holds counts[0] exercises. With 8 of them done, the day is still
        // unfinished, so Start leads to the countdown.
        assertEquals(counts[0].intValue(), dayList().size());
        click(screen.findViewById(R.id.start_btn));
        assertStarted(screen, countdownScreen);

        setDay(1, String.valueOf(counts[0]));
        Activity done = dayScreen(1);
        click(done.findViewById(R.id.start_btn));
        // Once the count reaches the list's length, Start only shows a toast and opens nothing.
        assertEquals("complete already", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(done).getNextStartedActivity());
        pressBack(done);
    }

    @Test
    public void aRestDayMarksOnlyTheLevelsOwnTable() {
        // Day 4 is a rest day, so opening it starts the rest screen rather than a list.
        assertStarted(dayScreen(4), restScreen);
        Activity back = open(restScreen);
        pressBack(back);
        // Going back from the rest screen leaves the day unmarked; only the OK button marks it.
        assertEquals("0", completed(4));

        Activity rest = open(restScreen);
        click(rest.findViewById(R.id.ok_btn));
        assertEquals("1", completed(4));
        // The beginner table's day 4 must stay at 0, which shows the mark went to this level's
        // table alone.
        assertEquals("0", value("SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='4'"));
        assertOpened(rest, MainActivity.class, section);
    }

    @Test
    public void countdownShowsTheNextExerciseAndSkipOpensIt() {
        setDay(1, "2");
        Activity list = dayScreen(1);
        click(list.findViewById(R.id.start_btn));
        Activity countdown = follow(list, countdownScreen);
        BitmapDrawable image = (BitmapDrawable) countdown.findViewById(R.id.back_gif).getBackground();
        // With two done, the countdown shows the third exercise, at index 2. The background bitmap
        // is matched by the resource id it was made from.
        assertEquals(dayList().get(2).getGif(), shadowOf(image.getBitmap()).getCreatedFromResId());
        click(countdown.findViewById(R.id.skip_btn));
        assertStarted(countdown, exerciseScreen);
        pressBack(open(countdownScreen));
    }

    @Test
    public void exerciseScreenShowsTheExerciseAndSwitchesTheMusic() throws InterruptedException {
        // A music provider registered under the MediaStore authority, together with the read
        // permission, lets the screen find tracks.
        Robolectric.setupContentProvider(DeviceMusic.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        setDay(1, "1");
        db.update("UPDATE Daily_Exercises" + suffix + " SET Col_Total_Time_Remaining='11:30' WHERE Col_Day='1'");
        Activity screen = exercise(1);
        // Half a second of real time passes before idle(), and only then are the screen's views
        // checked.
        Thread.sleep(500);
        idle();
        ExcercisesSetterGetter exercise = dayList().get(1);
        // The steps text is the exercise's name, then ":  0/", then getCounter() without its first
        // character.
        assertEquals(exercise.getExcercise_name() + ":  0/" + exercise.getCounter().substring(1), text(screen, R.id.steps_view));
        assertEquals("11:30", text(screen, R.id.time_view));
        assertEquals(images(screen)[1].intValue(), shadowOf(screen.findViewById(R.id.exercise_gif).getBackground()).getCreatedFromResId());
        SegmentedProgressBar segments = screen.findViewById(R.id.segmented_progressbar);
        // There is one segment for each exercise of the day, and the one already done is filled.
        assertEquals(counts[0].intValue(), segments.getSegmentCount());
        assertEquals(1, segments.getCompletedSegments());

        ImageView loop = screen.findViewById(R.id.musinOnOff);
        // Turning the loop off saves "false" into the shared SoundOnOff table.
        click(loop);
        assertEquals(R.drawable.musicoff, drawableOf(loop));
        assertEquals("false", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
        click(screen.findViewById(R.id.selectmusic));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picked track comes back as an activity result holding a content URI from the
        // registered provider.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/audio/media/7")));
        assertTrue(MediaPlayerManager.isPlaying());
        click(screen.findViewById(R.id.playnext));
        assertTrue(MediaPlayerManager.isPlaying());
        click(loop);
        assertEquals(R.drawable.musicon, drawableOf(loop));
        // Turning the loop back on shows the music-on icon and leaves the player uninitialized.
        assertTrue(!MediaPlayerManager.isInitialized());

        pressBack(screen);
        // Leaving by Back does not count the exercise, so day 1 stays at 1.
        assertEquals("1", completed(1));
    }

    @Test
    public void withNoMusicOnTheDeviceTheTrackButtonsDoNothing() {
        // Sound is off, and no music provider is registered in this test.
        db.update("UPDATE SoundOnOff SET Col_SoundOnOff='false'");
        Activity screen = exercise(1);
        assertTrackButtonsDoNothing(screen);
    }

    // Destroyed without going back, as on turning the device, neither screen goes on.
    @Test
    public void aDestroyedCountdownOrExerciseOpensAndSavesNothing() throws InterruptedException {
        dayScreen(1);
        ActivityController<? extends Activity> countdown = Robolectric.buildActivity(countdownScreen).setup();
        ActivityController<? extends Activity> exercise = Robolectric.buildActivity(exerciseScreen).setup();
        countdown.pause().stop().destroy();
        exercise.pause().stop().destroy();
        // Four and a half seconds of real time pass so that any timer the screens started has come
        // due before the checks.
        Thread.sleep(4500);
        idle();
        assertNull(shadowOf(countdown.get()).getNextStartedActivity());
        assertNull(shadowOf(exercise.get()).getNextStartedActivity());
        assertEquals("0", completed(1));
    }

    @Test
    public void savingAnExerciseWritesTheLevelsTables() {
        Activity screen = exercise(1);
        finishExercise(screen, "10:00");
        // Each unit of the counter, after its first character, counts as 4000 ms, so a count of 12
        // gives 48000.
        long duration = Long.parseLong(dayList().get(0).getCounter().substring(1)) * 4000;
        assertEquals("10:00 1", value("SELECT Col_Total_Time_Remaining||' '||Col_Day_Exercises_Completed FROM Daily_Exercises" + suffix + " WHERE Col_Day='1'"));
        // Each minute, parts counted, burns 3.5 × 3.5 × 70 / 200 kcal at 70 kg and 3.5 METs.
        assertEquals((duration + 4000) / 60000.0 * 3.5 * 3.5 * 70 / 200, Double.parseDouble(value("SELECT Col_Daily_Kcal_Burned FROM Daily_Exercises" + suffix + " WHERE Col_Day='1'")), 1e-4);
        // The level's report gets the duration without the extra 4000 ms.
        assertEquals("1 " + duration, value("SELECT Col_Total_WorkOuts||' '||Col_Total_Duration FROM Report" + suffix));
        // ORDER BY ID DESC reads the newest report row, which holds one workout, the seeded weight
        // and today's date.
        assertEquals("1 154.3236 " + today(), value("SELECT Col_Total_WorkOuts||' '||Col_Total_Weight||' '||Col_Date FROM Daily_report" + suffix + " ORDER BY ID DESC"));
        // The beginner report must stay at its seed.
        assertEquals("0 0", value("SELECT Col_Total_WorkOuts||' '||Col_Total_Duration FROM Report"));
        assertStarted(screen, countdownScreen);

        // After the next exercise the report's kcal is the sum of the two, as the day's is.
        finishExercise(exercise(1), "09:00");
        // Both values are compared as text, so the report total must match the day's total
        // exactly.
        assertEquals(value("SELECT Col_Daily_Kcal_Burned FROM Daily_Exercises" + suffix + " WHERE Col_Day='1'"), value("SELECT Col_Total_Kcal_Burned FROM Report" + suffix));
    }

    @Test
    public void onlyTheLastOfTheDaysWholeListLeadsToCongrats() {
        setDay(1, "7");
        Activity eighth = exercise(1);
        finishExercise(eighth, "08:00");
        // After the eighth exercise the day is unfinished, so the next screen is the countdown
        // again.
        assertStarted(eighth, countdownScreen);

        setDay(1, String.valueOf(counts[0] - 1));
        Activity last = exercise(1);
        // On the last exercise the screen holds an image for every one of the day's exercises.
        assertEquals(counts[0].intValue(), images(last).length);
        finishExercise(last, "00:30");
        assertEquals(String.valueOf(counts[0]), completed(1));
        assertStarted(last, congratsScreen);
    }

    @Test
    public void congratsShowsTheDayAndItsEditDialogSavesTheLevelsWeight() {
        prefs.edit().putInt(key, 2).commit();
        // The congrats screen reads the day from the preference and its totals from that day's
        // row.
        db.update("UPDATE Daily_Exercises" + suffix + " SET Col_Day_Exercises_Completed='16',Col_Daily_Kcal_Burned='0.5' WHERE Col_Day='2'");
        Activity screen = open(congratsScreen);
        assertEquals(R.drawable.tropy2, drawableOf((ImageView) screen.findViewById(R.id.trophy)));
        assertEquals("16", text(screen, R.id.totalexercises));
        assertEquals(value("SELECT Col_Total_Time_Remaining FROM Daily_Exercises" + suffix + " WHERE Col_Day='2'"), text(screen, R.id.totalduratrion));
        // The seeded 154.3236 lbs shows as 70.00 in kg, and as 154.32 once lbs is chosen.
        assertEquals("70.00", text(screen, R.id.weighttext));
        assertEquals("Under Weight", text(screen, R.id.category_view));
        click(screen.findViewById(R.id.lbsbtn));
        assertEquals("154.32", text(screen, R.id.weighttext));

        // An empty weight is refused with a toast, and nothing is saved.
        edit(screen.findViewById(R.id.editbtn), "", R.id.cm_btn, "170");
        assertEquals("Weight and height must be numbers", ShadowToast.getTextOfLatestToast());
        assertEquals("154.3236 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length" + suffix));
        edit(screen.findViewById(R.id.editbtn), "160", R.id.in_btn, "53.9");
        assertEquals("Height must be greater than or equal 54in ", ShadowToast.getTextOfLatestToast());
        // A height under 54 in is refused, yet the weight of 160 is saved while the height stays
        // at 79.
        assertEquals("160 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length" + suffix));
        // Only the level's table changes; the beginner weight stays at its seed.
        assertEquals("154.3236", value("SELECT Col_Weight FROM Weight_Length"));
        pressBack(open(congratsScreen));
    }

    @Test
    public void reportShowsTheLevelsTotalsAndWeek() {
        db.update("UPDATE Report" + suffix + " SET Col_Total_WorkOuts='3',Col_Total_Kcal_Burned='1.5',Col_Total_Duration='125000'");
        db.update("INSERT INTO Daily_report" + suffix + "(Col_Total_WorkOuts,Col_Total_Weight,Col_Date) VALUES('2','150','" + today() + "')");
        MainActivity main = report(section);
        assertEquals("3", text(main, R.id.workouts_counter_view));
        // A total of 125000 ms is 125 seconds, shown as minutes and seconds, 02:05.
        assertEquals("02:05", text(main, R.id.total_duration_counter_view));
        // The row inserted for today is the chart's second entry, at index 1.
        assertEquals(2, ((BarChart) main.findViewById(R.id.barchart_exercise)).getData().getDataSet().getEntries().get(1).getY(), 0);
        assertEquals(150, ((BarChart) main.findViewById(R.id.barchart_weight)).getData().getDataSet().getEntries().get(1).getY(), 0);
        assertEquals("Under Weight", text(main, R.id.categorieview));

        // An empty height is refused the same way as an empty weight, and nothing is saved.
        edit(main.findViewById(R.id.edit_bmi_btn), "80", R.id.cm_btn, "");
        assertEquals("Weight and height must be numbers", ShadowToast.getTextOfLatestToast());
        assertEquals("154.3236 lbs 79 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length" + suffix));
        edit(main.findViewById(R.id.edit_bmi_btn), "200", R.id.in_btn, "60");
        assertEquals("200 lbs 60 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length" + suffix));
        // 200 lbs is about 90.7 kg, and the screen shows 90 kg.
        assertEquals("90 kg", text(main, R.id.current_counter_view));
    }

    // Arabic as spoken in Egypt writes its own digits and decimal mark.
    @Test
    @Config(qualifiers = "ar-rEG")
    public void screensReadTheirOwnNumbersBackInAnotherLanguage() {
        setDay(1, "4");
        // Four done on day 1 is enough to count that day as begun, leaving 29.
        assertEquals("29 days left", text(main(section), R.id.daysleft));
        assertEquals("Under Weight", text(open(congratsScreen), R.id.category_view));
        MainActivity main = report(section);
        assertEquals("Under Weight", text(main, R.id.categorieview));
        // The edit dialog, confirmed as it opens, saves the values that it shows.
        click(main.findViewById(R.id.edit_bmi_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // The values are saved as the dialog showed them, with two decimals, so 79 is stored as
        // "79.00".
        assertEquals("154.32 lbs 79.00 in", value("SELECT Col_Weight||' '||Col_Weight_Unit||' '||Col_Height||' '||Col_Height_Unit FROM Weight_Length" + suffix));
        finishExercise(exercise(1), "10:00");
        // The exercise count still advances, from 4 to 5, under the Arabic locale.
        assertEquals("5", completed(1));
    }
}
