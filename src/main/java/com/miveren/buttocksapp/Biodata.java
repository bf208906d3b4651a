/*
 * Shows and edits the gender and date of birth stored in the Biodata table. onCreate reads both
 * columns into two text views. Tapping the gender row opens a dialog with radio buttons, and
 * onRadioButtonClicked writes the chosen value. Tapping the date row opens a date picker that
 * writes the date as text. After either write, the activity relaunches its own intent with no
 * animation and finishes, so onCreate runs again and the views show the stored values.
 */
package com.miveren.buttocksapp;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

public class Biodata extends AppCompatActivity {
    RelativeLayout gender,dob;
    TextView gender_textview,dob_textview;
    /**
     * These hold the picker's starting date; they are refilled from the current date on every tap,
     * not from the stored birth date.
     */
    int mYear,mMonth,mDay;
    /**
     * Month abbreviations indexed by the picker's zero-based month, so index 0 is "Jan".
     */
    String[] months;
    DatabaseHelper databaseHelper;
    /**
     * query is reused for the initial read and for every update, so it holds whichever statement
     * ran last.
     */
    String query,gender_text,dob_text,update_dob;
    Cursor data;
    /**
     * Set when the gender dialog is shown and dismissed from onRadioButtonClicked, so a radio
     * click is expected only while that dialog is open.
     */
    AlertDialog dialog;
    android.support.v7.app.AlertDialog.Builder alertDialog;
    LayoutInflater inflater;
    RadioButton femalebtn,malebtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biodata);
        gender = (RelativeLayout) findViewById(R.id.genderlayout);
        dob    = (RelativeLayout) findViewById(R.id.doblayout);
        databaseHelper = new DatabaseHelper(this);
        gender_textview = (TextView) findViewById(R.id.gender_view);
        dob_textview = (TextView) findViewById(R.id.dob_view);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        alertDialog = new android.support.v7.app.AlertDialog.Builder(Biodata.this);
        months = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

        query = "SELECT Col_Gender,Col_DOB FROM Biodata";
        data = databaseHelper.getdata(query);
        // If the table has several rows, the values of the last row win.
        while(data.moveToNext()){
            gender_text = data.getString(0);
            dob_text    = data.getString(1);
        }
        data.close();
        gender_textview.setText(gender_text);
        dob_textview.setText(dob_text);
        gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    View inflate_view = inflater.inflate(R.layout.settinggender_layout, null);
                    malebtn = (RadioButton) inflate_view.findViewById(R.id.malebtn);
                    femalebtn = (RadioButton) inflate_view.findViewById(R.id.femalebtn);

                    // Preselects the button that matches the stored text; any other stored value
                    // leaves both buttons unchecked.
                    switch(gender_text) {
                        case "Male" :
                            malebtn.setChecked(true);
                            break;
                        case "Female" :
                            femalebtn.setChecked(true);
                            break;
                        default:
                            break;
                    }
                    // The one builder is reused for every tap; setView swaps in the freshly
                    // inflated layout before each show.
                    alertDialog.setView(inflate_view);
                    dialog = alertDialog.show();
            }
        });
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Biodata.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // For example, picking 7 May 1990 gives dayOfMonth 7 and
                                // monthOfYear 4, which produces "7-May-1990".
                                update_dob = dayOfMonth + "-"+months[monthOfYear]+"-" +year;
                                // The statement has no WHERE clause, so it sets this date on every
                                // row of Biodata.
                                query = "UPDATE Biodata SET Col_DOB='"+update_dob+"'";
                                databaseHelper.update(query);
                                // Relaunching the same intent and finishing this instance re-runs
                                // onCreate, which reloads the text views from the table.
                                overridePendingTransition(0, 0);
                                startActivity(getIntent());
                                overridePendingTransition(0, 0);
                                finish();
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


    }

    /**
     * Writes the gender of the clicked radio button, closes the gender dialog, and restarts the
     * activity the same way the date picker does.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.malebtn:
                if (checked){
                    query = "UPDATE Biodata SET Col_Gender='Male'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.femalebtn:
                if (checked) {
                    query = "UPDATE Biodata SET Col_Gender='Female'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }
}
