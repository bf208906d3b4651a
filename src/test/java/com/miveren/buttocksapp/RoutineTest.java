/*
 * Walks the morning and evening stretch routines through MainActivity's routine tab, the routine
 * list, the countdown and the exercise screen. State passes between these screens through shared
 * preferences and the Dates table's Col_Previous_Date. In preferences, positionn picks the routine
 * (0 morning, 1 evening), recomplete counts exercises done, totaltimee holds the remaining
 * milliseconds, and the morning and evening flags mark a finished routine. Each test therefore
 * sets these values before building the screen it checks.
 */
package com.miveren.buttocksapp;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The morning and evening stretches, from MainActivity's routine tab to their completion. */
public class RoutineTest extends AppTest {

    /**
     * Formats today in the dd-MMM-yyyy pattern with the default locale, matching what the evening
     * finish writes into Col_Previous_Date.
     */
    static String todaysDate() {
        return new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
    }

    // Taps a row of the routine tab.
    static MainActivity tapRoutine(int row) {
        MainActivity main = main("beginner");
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1);
        idle();
        RecyclerView routines = main.findViewById(R.id.routine_recycler_view);
        click(routines.findViewHolderForAdapterPosition(row).itemView);
        return main;
    }

    void setFlags(int morning, int evening, int recomplete) {
        prefs.edit().putInt("morning", morning).putInt("evening", evening).putInt("recomplete", recomplete).commit();
    }

    @Test
    public void onANewDayARoutineClearsYesterdaysFlagsAndOpens() {
        // Tapping the evening row must zero all three stale flags, which the sum of 0 checks, and
        // store 1 as positionn.
        setFlags(1, 1, 5);
        MainActivity main = tapRoutine(1);
        assertEquals(1, prefs.getInt("positionn", -1));
        assertEquals(0, prefs.getInt("morning", -1) + prefs.getInt("evening", -1) + prefs.getInt("recomplete", -1));
        assertStarted(main, RoutineExercises.class);
    }

    // French writes July as juil., but the stored dates keep English month names.
    @Test
    @Config(qualifiers = "fr")
    public void aRoutineOpensInAnotherLanguage() {
        assertStarted(tapRoutine(0), RoutineExercises.class);
    }

    @Test
    public void aRoutineDoneTodayIsAlreadyComplete() {
        // Dates now says today, so a morning flag of 1 blocks a repeat with a toast, starts
        // nothing and leaves recomplete at 3, while an evening flag of 0 still lets the evening
        // row open.
        db.update("UPDATE Dates SET Col_Previous_Date='" + todaysDate() + "'");
        setFlags(1, 0, 3);
        MainActivity main = tapRoutine(0);
        assertEquals("Already complete", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(3, prefs.getInt("recomplete", -1));
        MainActivity evening = tapRoutine(1);
        assertStarted(evening, RoutineExercises.class);
    }

    RoutineExercises routine(int position, int done) {
        prefs.edit().putInt("positionn", position).putInt("recomplete", done).commit();
        return open(RoutineExercises.class);
    }

    @Test
    public void aRoutinesListStoresItsTimeAndStartsTheCountdown() {
        // The morning list has 13 exercises and the evening list 15; starting the evening routine
        // stores its total of 1560000 ms, which is 26 minutes.
        assertEquals(13, ((RecyclerView) routine(0, 0).findViewById(R.id.exercises_recycler_view)).getAdapter().getItemCount());
        RoutineExercises evening = routine(1, 0);
        assertEquals(15, ((RecyclerView) evening.findViewById(R.id.exercises_recycler_view)).getAdapter().getItemCount());
        click(evening.findViewById(R.id.start_btn));
        assertEquals(1560000, prefs.getLong("totaltimee", 0));
        assertStarted(evening, RoutineStartBtnActivity.class);

        RoutineExercises back = routine(0, 0);
        back.onBackPressed();
        assertOpened(back, MainActivity.class, "beginner");
    }

    @Test
    public void countdownShowsTheNextStretchPlaysTheVoiceAndSkips() {
        // With 2 exercises done, the countdown previews the third one's drawable and plays the
        // voice.
        routine(0, 2);
        RoutineStartBtnActivity screen = open(RoutineStartBtnActivity.class);
        assertEquals(R.drawable.abdominal_crunches_s, shadowOf(screen.findViewById(R.id.back_gif).getBackground()).getCreatedFromResId());
        assertTrue(screen.mPlayer.isPlaying());
        click(screen.findViewById(R.id.skip_btn));
        assertStarted(screen, RoutineDoingExercise.class);
    }

    /**
     * Builds the exercise screen with done exercises finished and timeLeft milliseconds remaining;
     * setup takes it through to resumed.
     */
    RoutineDoingExercise exercise(int position, int done, long timeLeft) {
        routine(position, done);
        prefs.edit().putLong("totaltimee", timeLeft).commit();
        return Robolectric.buildActivity(RoutineDoingExercise.class).setup().get();
    }

    @Test
    public void exerciseScreenShowsStepsTimeAndSwitchesTheMusic() throws InterruptedException {
        // One exercise done, so the second one shows with its count at 0 of 20, and 1000000 ms
        // left reads 16:40, since 1000 s is 16 min 40 s.
        RoutineDoingExercise screen = exercise(0, 1, 1000000);
        Thread.sleep(500);
        idle();
        assertEquals("REVERSE CRUNCHES:  0/20", text(screen, R.id.steps_view));
        assertEquals("16:40", text(screen, R.id.time_view));
        assertEquals(R.drawable.reverse_crunches_l, shadowOf(screen.findViewById(R.id.exercise_gif).getBackground()).getCreatedFromResId());
        ImageView loop = screen.findViewById(R.id.musinOnOffa);
        // The music toggle writes each state to SoundOnOff: one click turns the music off, the
        // next plays it again.
        click(loop);
        assertEquals(R.drawable.musicoff, drawableOf(loop));
        assertEquals("false", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
        click(loop);
        assertTrue(screen.mPlayer.isPlaying());
        assertEquals("true", value("SELECT Col_SoundOnOff FROM SoundOnOff"));
    }

    @Test
    public void withNoMusicOnTheDeviceTheTrackButtonsDoNothing() {
        db.update("UPDATE SoundOnOff SET Col_SoundOnOff='false'");
        RoutineDoingExercise screen = exercise(0, 1, 1000000);
        assertTrackButtonsDoNothing(screen);
    }

    // Destroyed without going back, as on turning the device, it saves and opens nothing.
    @Test
    public void aDestroyedExerciseScreenGoesNoFurther() throws InterruptedException {
        // Twelve done puts the screen on the last morning exercise, so a completion would show in
        // the preferences if the timer kept running after destroy.
        routine(0, 12);
        prefs.edit().putLong("totaltimee", 60000).commit();
        ActivityController<RoutineDoingExercise> controller = Robolectric.buildActivity(RoutineDoingExercise.class).setup();
        controller.pause().stop().destroy();
        Thread.sleep(4500);
        idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(12, prefs.getInt("recomplete", -1));
    }

    /**
     * Advances the screen as the end of an exercise would: one more done, the remaining time as
     * mm:ss text, then updatereferences, which saves both to preferences and opens the next
     * screen.
     */
    static void finish(RoutineDoingExercise screen, String remainingTime) {
        screen.completed_exercises++;
        screen.remaining_time = remainingTime;
        screen.updatereferences();
    }

    @Test
    public void eachExerciseSavesItsProgressAndOpensTheNextCountdown() {
        RoutineDoingExercise screen = exercise(0, 1, 1000000);
        finish(screen, "15:20");
        assertEquals(2, prefs.getInt("recomplete", -1));
        // 15:20 is 920 seconds, so 920000 ms is saved as the time left, and recomplete goes from 1
        // to 2.
        assertEquals(920000, prefs.getLong("totaltimee", 0));
        assertStarted(screen, RoutineStartBtnActivity.class);
    }

    @Test
    public void theLastExerciseCompletesItsRoutine() {
        // The last of 13 morning exercises sets only the morning flag, resets recomplete and
        // returns to MainActivity. It leaves Col_Previous_Date at its stored value, while the
        // evening finish, the last of 15, writes today's date.
        RoutineDoingExercise morning = exercise(0, 12, 60000);
        finish(morning, "00:10");
        assertEquals("congrats", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getInt("morning", 0));
        assertEquals(0, prefs.getInt("evening", 0));
        assertEquals(0, prefs.getInt("recomplete", -1));
        assertEquals("13-Jul-2018", value("SELECT Col_Previous_Date FROM Dates"));
        assertStarted(morning, MainActivity.class);

        RoutineDoingExercise evening = exercise(1, 14, 60000);
        finish(evening, "00:10");
        assertEquals(1, prefs.getInt("evening", 0));
        assertEquals(0, prefs.getInt("recomplete", -1));
        assertEquals(todaysDate(), value("SELECT Col_Previous_Date FROM Dates"));
        assertStarted(evening, MainActivity.class);
    }
}
