/*
 * Lists the settings actions. Profile and units open their own screens, and sound shows a dialog
 * of radio buttons set from the SoundOnOff table. Reset asks for confirmation, deletes all stored
 * data and goes to Main_Option_Activity. Rating, sharing and more-apps hand off to the rating
 * library or to other apps. Picking a sound option writes the table, closes the dialog and
 * restarts this screen. Back passes the incoming "section" extra on to MainActivity.
 */
package com.miveren.buttocksapp;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

public class Settings extends AppCompatActivity {

    RadioButton onBtn, offBtn;
    Button biodata_btn, unitsstandard_btn, resetrestart_btn, rating_btn, moreapps_btn, shareapp_btn, sound_btn;
    /**
     * Taken from the starting intent and handed back to MainActivity on back; null if the extra
     * was not supplied.
     */
    String section;
    AlertDialog.Builder alertDialog;
    /**
     * The open sound dialog, kept so onRadioButtonClicked can dismiss it.
     */
    AlertDialog dialog;
    LayoutInflater inflater;
    DatabaseHelper databaseHelper;
    Cursor data;
    String query;
    String OnOff;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_settings);

        biodata_btn = findViewById(R.id.biodata_btn);
        unitsstandard_btn = findViewById(R.id.unitsstandard_btn);
        resetrestart_btn = findViewById(R.id.resetrestart_btn);
        rating_btn = findViewById(R.id.rating_btn);
        shareapp_btn = findViewById(R.id.shareapp_btn);
        moreapps_btn = findViewById(R.id.moreapps_btn);
        sound_btn = findViewById(R.id.sound_btn);
        alertDialog = new AlertDialog.Builder(Settings.this);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        databaseHelper = new DatabaseHelper(this);



        // Read once here, so the same value goes back to MainActivity however many sub-screens are
        // visited.
        section = getIntent().getStringExtra("section");

        mAdView =  findViewById(R.id.adViewsetting);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        biodata_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.this, Biodata.class);
                startActivity(intent);
            }
        });

        unitsstandard_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.this, UnitsStandard.class);
                startActivity(intent);
            }
        });

        sound_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh view each time, so the radio buttons match the current table value; the
                // null parent is fine because the dialog supplies the container.
                View sound_view = inflater.inflate(R.layout.activity_sound, null);
                onBtn =sound_view.findViewById(R.id.Onbtn);
                offBtn =sound_view.findViewById(R.id.Offbtn);
                query="SELECT * FROM SoundOnOff";
                data=databaseHelper.getdata(query);
                // Each row overwrites OnOff, so the last row's second column decides which button
                // is checked.
                while (data.moveToNext()){
                    OnOff=data.getString(1);
                }
                // The cursor is closed once read, so each tap does not leave an open cursor.
                data.close();
                // A value other than "true" or "false" leaves both buttons unchecked.
                switch(OnOff){
                    case "true":
                        onBtn.setChecked(true);
                        break;
                    case "false":
                        offBtn.setChecked(true);
                        break;
                }
                // The builder is reused across taps; setView replaces the view from any earlier
                // tap.
                alertDialog.setView(sound_view);
                // show builds and displays the dialog and returns it, so it can be closed later.
                dialog = alertDialog.show();
            }
        });

        resetrestart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(Settings.this);
                dialog.setTitle(getResources().getString(R.string.alert_dialog_title));
                dialog.setMessage(getResources().getString(R.string.alert_dialog_message));
                dialog.setPositiveButton(getResources().getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the stored data first, then replaces this screen with
                        // Main_Option_Activity so the app starts over.
                        databaseHelper.deleteall();
                        overridePendingTransition(0,0);
                        startActivity(new Intent(Settings.this,Main_Option_Activity.class));
                        overridePendingTransition(0,0);
                        finish();
                        overridePendingTransition(0,0);
                    }
                });
                dialog.setNegativeButton(getResources().getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //pass
                    }
                });

                //Showing the alert dialog
                dialog.show();
            }
        });

        rating_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating dialog is set to 3 days after install, 10 launches and a 2 day
                // reminder interval. monitor records this launch, and the dialog shows only if the
                // library finds these conditions met.
                AppRate.with(Settings.this)
                        .setStoreType(StoreType.GOOGLEPLAY)
                        .setInstallDays(3)
                        .setLaunchTimes(10)
                        .setRemindInterval(2)
                        .setShowLaterButton(true)
                        .setDebug(true)
                        .setCancelable(true)
                        .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                            @Override
                            public void onClickButton(int which) {

                            }
                        })
                        .setTitle(getResources().getString(R.string.rate_dialog_title))
                        .setTextLater(getResources().getString(R.string.rate_dialog_cancel))
                        .setTextNever(getResources().getString(R.string.rate_dialog_no))
                        .setTextRateNow(getResources().getString(R.string.rate_dialog_ok)).monitor();

                // Show a dialog if meets conditions
                AppRate.showRateDialogIfMeetsConditions(Settings.this);
            }
        });

        shareapp_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Plain-text share whose body is the SHARE_APP string resource.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Easy Workout - Butt Fitness,HIIT Exercises");
                    String shareMessage= getResources().getString(R.string.SHARE_APP);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The chooser lets the user pick the target app each time; any exception is
                    // ignored, so the tap does nothing on failure.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                    } catch(Exception e) {
                }
            }
        });

        moreapps_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the URI in the MORE_APPS string resource with whatever app handles
                    // ACTION_VIEW for it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getResources().getString(R.string.MORE_APPS)))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getResources().getString(R.string.MORE_APPS)))));
                }
            }
        });
    }



    /**
     * Writes the chosen sound setting to SoundOnOff and rebuilds this screen so it takes effect.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.Onbtn:
                if (checked)
                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='true'";
                // The update runs in both cases; query holds the UPDATE only when the clicked
                // button is checked.
                databaseHelper.update(query);
                dialog.dismiss();
                overridePendingTransition(0, 0);
                // Relaunching with getIntent keeps the "section" extra, and finish removes the old
                // copy so back does not return to it.
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.Offbtn:
                if (checked)
                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='false'";
                databaseHelper.update(query);
                dialog.dismiss();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed already finishes this activity; MainActivity is then started with
        // the saved section so it can show the same part.
        super.onBackPressed();
        overridePendingTransition(0,0);
        Intent intent = new Intent(Settings.this, MainActivity.class);
        intent.putExtra("section", section);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
        overridePendingTransition(0,0);
    }
}
