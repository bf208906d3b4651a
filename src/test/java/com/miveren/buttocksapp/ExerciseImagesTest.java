package com.miveren.buttocksapp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Each exercise screen shows, in large, the exercise that its day's list names at the same place. */
public class ExerciseImagesTest extends AppTest {

    // The exercise's name in its image's name, the same for the list's small image and the screen's large one.
    String exercise(int image) {
        return app.getResources().getResourceEntryName(image).replaceAll("_s$", "_l")
                .replace("donkey_kick_", "donkey_kicks_").replace("plie_squats", "plie_squat");
    }

    @Test
    public void beginnerDaysShowTheExercisesTheirListsName() {
        for (int day = 1; day <= 30; day++) {
            if (day % 4 == 0) continue;
            prefs.edit().putInt("position", day).commit();
            open(DailyExercises.class);
            List<String> named = new ArrayList<>();
            for (ExcercisesSetterGetter item : DailyExercises.list) named.add(exercise(item.getGif()));
            ActivityController<DailyDoingExercise> screen = Robolectric.buildActivity(DailyDoingExercise.class).create();
            List<String> shown = new ArrayList<>();
            for (Integer image : screen.get().list) shown.add(app.getResources().getResourceEntryName(image));
            screen.destroy();
            assertEquals("day " + day, named, shown);
        }
    }
}
