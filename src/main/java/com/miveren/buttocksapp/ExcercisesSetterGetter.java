/*
 * Holds one exercise row's data: an image resource id, a display name and a counter text.
 * ExcercisesRecyclerViewAdapter reads these values through the getters when it binds each row.
 */
package com.miveren.buttocksapp;

public class ExcercisesSetterGetter {
    /**
     * Drawable resource id, passed as-is to setImageResource.
     */
    int gif;
    String excercise_name;
    /**
     * Counter text, such as a repetition count, set on a TextView unchanged.
     */
    String  counter;

    public ExcercisesSetterGetter(){}

    public ExcercisesSetterGetter(int gif, String excercise_name, String counter){
        this.gif=gif;
        this.excercise_name=excercise_name;
        this.counter=counter;
    }

    public int getGif() {
        return gif;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }

    public String getExcercise_name() {
        return excercise_name;
    }

    public void setExcercise_name(String excercise_name) {
        this.excercise_name = excercise_name;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }
}
