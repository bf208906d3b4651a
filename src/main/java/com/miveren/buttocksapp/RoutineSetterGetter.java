/*
 * Holds the display values for one routine row: two drawable resource ids and four texts, all set
 * through the constructor or the setters.
 */
package com.miveren.buttocksapp;

public class RoutineSetterGetter {
    /**
     * Drawable resource id that the adapter passes to setImageResource; background_img goes to
     * setBackgroundResource in the same way.
     */
    int icon;
    String time_text, workout_text, duration_text,kcal_text;
    int background_img;
    /**
     * Leaves the ints at 0 and the texts null until the setters are called.
     */
    public RoutineSetterGetter(){

    }
    /**
     * Background id comes first and icon second, unlike the field order, so callers must keep this
     * argument order.
     */
    public RoutineSetterGetter(int background_img, int icon, String time_text, String workout_text, String duration_text, String kcal_text) {
        this.icon = icon;
        this.time_text = time_text;
        this.workout_text = workout_text;
        this.duration_text = duration_text;
        this.kcal_text = kcal_text;
        this.background_img = background_img;
    }

    public int getBackground_img() {
        return background_img;
    }

    public void setBackground_img(int background_img) {
        this.background_img = background_img;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getWorkout_text() {
        return workout_text;
    }

    public void setWorkout_text(String workout_text) {
        this.workout_text = workout_text;
    }

    public String getDuration_text() {
        return duration_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

    public String getKcal_text() {
        return kcal_text;
    }

    public void setKcal_text(String kcal_text) {
        this.kcal_text = kcal_text;
    }
}
