/*
 * Ties LevelProgramTest's shared checks to the advanced level. The constructor passes the level
 * name, a list from ConstantValues and five activity classes. The overrides hand the shared code
 * three things: the static day list, an exercise screen's images, and a way to count one more
 * exercise done.
 */
package com.miveren.buttocksapp.advanced;

import android.app.Activity;

import com.miveren.buttocksapp.ConstantValues;
import com.miveren.buttocksapp.ExcercisesSetterGetter;
import com.miveren.buttocksapp.LevelProgramTest;

import java.util.List;

/** The advanced program's jobs. */
public class AdvancedProgramTest extends LevelProgramTest {

    public AdvancedProgramTest() {
        super("advanced", ConstantValues.daily_totalexercises_list_advanced, DailyExercises_Advanced.class,
                RestDay_advanced.class, DailyStartBtnActivity_Advanced.class, DailyDoingExercise_Advanced.class,
                CongratsActivity_Advanced.class);
    }

    @Override
    protected List<ExcercisesSetterGetter> dayList() {
        return DailyExercises_Advanced.list;
    }

    @Override
    protected Integer[] images(Activity exercise) {
        return ((DailyDoingExercise_Advanced) exercise).list;
    }

    @Override
    protected void finishExercise(Activity exercise, String remainingTime) {
        DailyDoingExercise_Advanced screen = (DailyDoingExercise_Advanced) exercise;
        screen.completed_exercises++;
        screen.remaining_time = remainingTime;
        // Both fields are set first, so updatedatabase runs with the raised count and the given
        // remaining time.
        screen.updatedatabase();
    }
}
