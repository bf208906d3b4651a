/*
 * Checks, for all three levels, that the large images on the exercise screen match the small
 * images in the day's list, position by position. For each checked day it stores the day in
 * preferences, opens the level's day list, maps each listed image name to its large form, then
 * creates the exercise screen and reads its image array for comparison.
 */
package com.miveren.buttocksapp;

import android.app.Activity;

import com.miveren.buttocksapp.advanced.DailyDoingExercise_Advanced;
import com.miveren.buttocksapp.advanced.DailyExercises_Advanced;
import com.miveren.buttocksapp.intermediate.DailyDoingExercise_Intermediate;
import com.miveren.buttocksapp.intermediate.DailyExercises_Intermediatelevel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;

/** Each exercise screen shows, in large, the exercise that its day's list names at the same place. */
public class ExerciseImagesTest extends AppTest {

    // The exercise's name in its image's name, the same for the list's small image and the screen's large one.
    String exercise(int image) {
        // Small images end in "_s" and become "_l". The later replacements cover exercises whose
        // large images are named differently. The last replacement needs the whole name after the
        // suffix swap, so the order of these calls matters.
        return app.getResources().getResourceEntryName(image).replaceAll("_s$", "_l")
                .replace("donkey_kick_", "donkey_kicks_").replace("plie_squats", "plie_squat").replace("saquat_reachup_l", "squats_reach_up");
    }

    <E extends Activity> void assertEveryDay(String key, Class<? extends Activity> dayScreen, Supplier<List<ExcercisesSetterGetter>> dayList,
                                             Class<E> exerciseScreen, Function<E, Integer[]> images) {
        // Days 4, 8 and so on up to 28 are skipped, since day % 4 == 0. That leaves 23 of the 30
        // days to check.
        for (int day = 1; day <= 30; day++) {
            if (day % 4 == 0) continue;
            // commit() writes the day synchronously, so the screens opened next read the new
            // value.
            prefs.edit().putInt(key, day).commit();
            open(dayScreen);
            List<String> named = new ArrayList<>();
            // The supplier is read only after the day screen has opened, so it returns the list
            // that screen filled for this day.
            for (ExcercisesSetterGetter item : dayList.get()) named.add(exercise(item.getGif()));
            // create() alone is enough for the screen to fill its image array.
            ActivityController<E> screen = Robolectric.buildActivity(exerciseScreen).create();
            List<String> shown = new ArrayList<>();
            for (Integer image : images.apply(screen.get())) shown.add(app.getResources().getResourceEntryName(image));
            // The screen is destroyed before the comparison, so it is torn down even when the day
            // fails.
            screen.destroy();
            assertEquals("day " + day, named, shown);
        }
    }

    @Test
    public void beginnerDaysShowTheExercisesTheirListsName() {
        // The lambda reads the static field at call time rather than holding one list, so it sees
        // whatever list the latest open left there.
        assertEveryDay("position", DailyExercises.class, () -> DailyExercises.list, DailyDoingExercise.class, screen -> screen.list);
    }

    @Test
    public void intermediateDaysShowTheExercisesTheirListsName() {
        assertEveryDay("position_intermediate", DailyExercises_Intermediatelevel.class, () -> DailyExercises_Intermediatelevel.list,
                DailyDoingExercise_Intermediate.class, screen -> screen.list);
    }

    @Test
    public void advancedDaysShowTheExercisesTheirListsName() {
        assertEveryDay("position_advanced", DailyExercises_Advanced.class, () -> DailyExercises_Advanced.list,
                DailyDoingExercise_Advanced.class, screen -> screen.list);
    }
}
