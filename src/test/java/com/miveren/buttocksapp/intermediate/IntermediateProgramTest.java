/*
 * Ties the intermediate level to the shared checks in LevelProgramTest. It passes the level name,
 * a ConstantValues list and five activity classes. It also supplies the static day list, an
 * exercise screen's image array and a finishing step for the shared code to call.
 */
package com.miveren.buttocksapp.intermediate;

import android.app.Activity;

import com.miveren.buttocksapp.ConstantValues;
import com.miveren.buttocksapp.ExcercisesSetterGetter;
import com.miveren.buttocksapp.LevelProgramTest;

import java.util.List;

/** The intermediate program's jobs. */
public class IntermediateProgramTest extends LevelProgramTest {

    public IntermediateProgramTest() {
        super("intermediate", ConstantValues.daily_totalexercises_list_intermediate, DailyExercises_Intermediatelevel.class,
                RestDay_Intermediate.class, DailyStartBtnActivity_Intermediate.class, DailyDoingExercise_Intermediate.class,
                CongratsActivity_Intermediate.class);
    }

    @Override
    protected List<ExcercisesSetterGetter> dayList() {
        return DailyExercises_Intermediatelevel.list;
    }

    @Override
    protected Integer[] images(Activity exercise) {
        // Throws ClassCastException if the shared code passes any activity other than
        // DailyDoingExercise_Intermediate.
        return ((DailyDoingExercise_Intermediate) exercise).list;
    }

    @Override
    protected void finishExercise(Activity exercise, String remainingTime) {
        DailyDoingExercise_Intermediate screen = (DailyDoingExercise_Intermediate) exercise;
        screen.completed_exercises++;
        screen.remaining_time = remainingTime;
        // The count and remaining time are stored before this call, so it runs with both new
        // values.
        screen.updatedatabase();
    }
}
