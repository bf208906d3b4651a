/*
 * Lets the user switch the stored weight unit between lbs and kg and the height unit between in
 * and cm, converting saved values in the database when the unit changes. onCreate reads the
 * current units from Weight_Length and shows them; tapping a setting opens a dialog with the
 * matching radio button checked. A radio click converts through DatabaseHelper, dismisses the
 * dialog and restarts the activity so that onCreate rereads the new units. The dialog field set by
 * the click listeners is the one onRadioButtonClicked dismisses, so a dialog must have been shown
 * first.
 */
package com.miveren.buttocksapp;

import android.database.Cursor;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class UnitsStandard extends AppCompatActivity {

    RelativeLayout weightunit, heightunit;
    DatabaseHelper databaseHelper;
    AlertDialog.Builder alertDialog;
    LayoutInflater inflater;
    AlertDialog dialog;
    RadioButton lbsbtn, kgbtn, cmbtn, inbtn;
    TextView weightunit_view, heightunit_view;
    Cursor data;
    /**
     * query and data are reused by every lookup, so each assignment replaces the previous query
     * text and cursor.
     */
    String query, weightunit_text, heightunit_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_units_standard);


        weightunit = findViewById(R.id.settingweightunit);
        heightunit = findViewById(R.id.settingheightunit);
        alertDialog = new AlertDialog.Builder(this);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        weightunit_view = findViewById(R.id.weightunit_view);
        heightunit_view = findViewById(R.id.heightunit_view);
        databaseHelper = new DatabaseHelper(this);
        query = "SELECT Col_Weight_Unit,Col_Height_Unit FROM Weight_Length";
        data = databaseHelper.getdata(query);
        // Each row overwrites the two unit strings, so the last row's units win; with no rows they
        // stay null.
        while (data.moveToNext()) {
            weightunit_text = data.getString(0);
            heightunit_text = data.getString(1);

        }
        weightunit_view.setText(weightunit_text);
        heightunit_view.setText(heightunit_text);
        weightunit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = inflater.inflate(R.layout.settingweightunit_layout, null);
                lbsbtn = layout.findViewById(R.id.lbsbtn);
                kgbtn = layout.findViewById(R.id.kgbtn);


                // Only the radio button matching the stored unit is checked; any other string
                // leaves both unchecked.
                switch (weightunit_text) {
                    case "lbs":
                        lbsbtn.setChecked(true);
                        break;
                    case "kg":
                        kgbtn.setChecked(true);
                        break;
                }
                // The same builder is reused for every dialog, with the freshly inflated layout
                // set on it each time.
                alertDialog.setView(layout);
                dialog = alertDialog.show();
            }
        });
        heightunit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = inflater.inflate(R.layout.settingheightunit_layout, null);
                cmbtn = layout.findViewById(R.id.cmbtn);
                inbtn = layout.findViewById(R.id.inbtn);


                switch (heightunit_text) {
                    case "cm":
                        cmbtn.setChecked(true);
                        break;

                    case "in":
                        inbtn.setChecked(true);
                        break;
                }
                alertDialog.setView(layout);
                dialog = alertDialog.show();
            }
        });


    }

    /**
     * Handles a click on any of the four unit radio buttons, picking the branch by view id; each
     * branch converts only when the stored unit is the other one, so choosing the current unit
     * changes no data.
     */
    public void onRadioButtonClicked(View view) {
        boolean check = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.kgbtn:
                if (check) {
                    query = "SELECT Col_Weight,Col_Weight_Unit FROM Weight_Length";

                    data = databaseHelper.getdata(query);
                    while (data.moveToNext()) {
                        if (data.getString(1).equals("lbs")) {
                            // 0.45359237 kg per pound: 150 lbs becomes 150 * 0.45359237 =
                            // 68.0388555 kg. The UPDATE has no WHERE, so every Weight_Length row
                            // gets this value and the kg unit.
                            query = "UPDATE Weight_Length SET Col_Weight='" + Float.parseFloat(data.getString(0)) * 0.45359237 + "',Col_Weight_Unit='kg'";
                            databaseHelper.update(query);


                            // Daily_report totals are converted too, each row in place, so they match
                            // the new weight unit.
                            query = "UPDATE Daily_report SET Col_Total_Weight=Col_Total_Weight*0.45359237";
                            databaseHelper.update(query);
                        }

                    }

                }
                dialog.dismiss();
                UnitsStandard.this.overridePendingTransition(0, 0);
                // Restarting with the same intent, using zero-length transitions, reruns onCreate,
                // so the views show the new units without a visible animation.
                startActivity(getIntent());
                UnitsStandard.this.overridePendingTransition(0, 0);
                finish();
                break;

            case R.id.lbsbtn:
                if (check) {

                    query = "SELECT Col_Weight,Col_Weight_Unit FROM Weight_Length";

                    data = databaseHelper.getdata(query);
                    while (data.moveToNext()) {
                        if (data.getString(1).equals("kg")) {
                            // Dividing by the same factor reverses the kg branch: 68.0388555 kg
                            // gives back 150 lbs.
                            query = "UPDATE Weight_Length SET Col_Weight='" + Float.parseFloat(data.getString(0)) / 0.45359237 + "',Col_Weight_Unit='lbs'";
                            databaseHelper.update(query);

                            // Totals are divided back by the same factor, matching the lbs
                            // conversion of the weight above.
                            query = "UPDATE Daily_report SET Col_Total_Weight=Col_Total_Weight/0.45359237";
                            databaseHelper.update(query);
                        }

                    }

                }
                dialog.dismiss();
                UnitsStandard.this.overridePendingTransition(0, 0);
                startActivity(getIntent());
                UnitsStandard.this.overridePendingTransition(0, 0);
                finish();
                break;

            case R.id.cmbtn:
                if (check) {
                    query = "SELECT Col_Height,Col_Height_Unit FROM Weight_Length";

                    data = databaseHelper.getdata(query);

                    while (data.moveToNext()) {
                        if (data.getString(1).equals("in")) {
                            // 70 in * 2.54 = 177.8 cm. Only Weight_Length changes here; unlike the
                            // weight branches, no Daily_report column is converted.
                            query = "UPDATE Weight_Length SET Col_Height='" + Float.parseFloat(data.getString(0)) * 2.54 + "',Col_Height_Unit='cm'";
                            databaseHelper.update(query);
                        }

                    }

                }
                dialog.dismiss();
                UnitsStandard.this.overridePendingTransition(0, 0);
                startActivity(getIntent());
                UnitsStandard.this.overridePendingTransition(0, 0);
                finish();
                break;

            case R.id.inbtn:
                if (check) {

                    query = "SELECT Col_Height,Col_Height_Unit FROM Weight_Length";

                    data = databaseHelper.getdata(query);
                    while (data.moveToNext()) {
                        if (data.getString(1).equals("cm")) {
                            // 180 cm / 2.54 gives about 70.87 in.
                            query = "UPDATE Weight_Length SET Col_Height='" + Float.parseFloat(data.getString(0)) / 2.54 + "',Col_Height_Unit='in'";
                            databaseHelper.update(query);
                        }

                    }

                }
                dialog.dismiss();
                UnitsStandard.this.overridePendingTransition(0, 0);
                startActivity(getIntent());
                UnitsStandard.this.overridePendingTransition(0, 0);
                finish();
                break;


        }
    }

    /**
     * Whether the weight and height fields of an edit dialog both hold numbers. If not, a toast
     * says so, and the caller saves nothing.
     */
    public static boolean holdNumbers(Context context, TextView weight, TextView height) {
        try {
            // An empty field throws NumberFormatException like any other non-number; parseFloat
            // trims surrounding whitespace and also accepts forms such as 1e3 or NaN.
            Float.parseFloat(weight.getText().toString());
            Float.parseFloat(height.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            Toast.makeText(context, "Weight and height must be numbers", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
