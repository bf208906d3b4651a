/*
 * Builds the advanced-plan screen of daily progress and sends a tapped day to its exercise screen,
 * often behind an interstitial ad. onCreateView reads each day's completed count from
 * Daily_Exercises_advanced and turns it into a whole-number percentage string. Those strings feed
 * DayRecyclerViewAdapter_Advanced, and the same list drives the days-left label, the overall
 * percentage and a read-only seek bar. A banner, an AdMob interstitial and a Facebook interstitial
 * all start loading there, so onItemClick can pick whichever is ready. Each path that leaves the
 * screen saves the tapped day in shared preferences and finishes the host activity.
 */
package com.miveren.buttocksapp.advanced;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miveren.buttocksapp.ConstantValues;
import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.Locale;

public class DaysFragment_Advanced extends Fragment implements DayRecyclerViewAdapter_Advanced.ItemClickListener {
    View view;
    ArrayList<String> dayname;
    TextView percentage;
    RelativeLayout content;
    RelativeLayout relativeLayout;
    TextView days_left;
    int day;
    /**
     * Sum of the per-day percentage values; divided by 3000 in onCreateView to get the overall
     * figure.
     */
    float obtained;
    Cursor data;
    int exercisescompleted;
    String query;
    DatabaseHelper databaseHelper;
    /**
     * Number of days whose rounded percentage is above zero.
     */
    int daycounter;
    /**
     * Per-day percentages as strings, in cursor order and parallel to dayname; the adapter is
     * given these same list objects.
     */
    ArrayList<String> dailyprogress;
    DayRecyclerViewAdapter_Advanced dayRecyclerViewAdapter;
    RecyclerView recyclerView;
    CircleProgressBar progressBar;
    SharedPreferences sharedPref;
    AdView mAdView;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    InterstitialAd mAdmobInterstitialAd;
    SharedPreferences.Editor editor;
    long dayenable;
    public DaysFragment_Advanced() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_days, container, false);
        // Both totals are fields, so they are reset here; a second onCreateView on the same
        // instance would otherwise add onto the previous totals.
        obtained = 0;
        daycounter = 0;
        databaseHelper = new DatabaseHelper(view.getContext());
        days_left = (TextView) view.findViewById(R.id.daysleft);
        content = (RelativeLayout) view.findViewById(R.id.java_build);
        recyclerView = (RecyclerView) view.findViewById(R.id.days_recycler_view);
        percentage = (TextView) view.findViewById(R.id.percentage_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dailyprogress = new ArrayList<String>();
        dayname = new ArrayList<String>();
        // Same preferences file that RestDay_advanced reads position_advanced from.
        sharedPref = getActivity().getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.layoutforbannerads);
        mAdView = (AdView) view.findViewById(R.id.bannerads);
        AdRequest admobadRequest = new AdRequest.Builder().build();
        mAdView.loadAd(admobadRequest);
        // The banner's container is made visible only once an ad has actually loaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
        // Both interstitials start loading now so one may be ready when a day is tapped;
        // onItemClick only checks their loaded state and never loads them itself.
        mAdmobInterstitialAd = new InterstitialAd(getContext());
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(getContext(), getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();
        // There is no ORDER BY, so list positions follow the order the table returns rows; since
        // onItemClick stores position + 1 as the day, row n must hold Col_Day n + 1.
        query = "SELECT Col_Day,Col_Day_Exercises_Completed FROM Daily_Exercises_advanced";
        data = databaseHelper.getdata(query);

        while (data.moveToNext()) {

            // Both columns are read as text and parsed, so a non-numeric value throws here.
            // Col_Day is 1-based: it indexes daily_totalexercises_list_advanced at day - 1, so it must lie
            // between 1 and that array's length.
            day = Integer.parseInt(data.getString(0));
            exercisescompleted = Integer.parseInt(data.getString(1));
            dayname.add("Day" + day);
            // Completed over that day's total, times 100, formatted with no decimals so it rounds
            // half up: 3 of 12 gives "25", and 2 of 3 gives 66.67, stored as "67". Locale.US keeps
            // the digits plain for the parsing below.
            String calculation = String.format(Locale.US, "%.0f", ((Float.valueOf(exercisescompleted) / Float.valueOf(ConstantValues.daily_totalexercises_list_advanced[day - 1])) * 100));
            dailyprogress.add(calculation);

        }
        data.close();
        for (int i = 0; i < dailyprogress.size(); i++) {
            obtained = obtained + Float.parseFloat(dailyprogress.get(i));
            // The strings carry no decimal point, so Integer.parseInt can read them back.
            int dayscom = Integer.parseInt(dailyprogress.get(i));
            if (dayscom > 0) {
                daycounter = daycounter + 1;
            }
        }
        // Counts down from 30 by each day with any progress: four started days show "26 days
        // left".
        days_left.setText(String.valueOf(30 - daycounter) + " days left");
        // 3000 is 30 days at 100 each, so this is the average over the whole plan: days at 100,
        // 100, 100 and 50 sum to 350, and 350 / 3000 * 100 = 11.67 rounds to 12.
        int progresspercentage = Math.round((obtained / 3000) * 100);
        percentage.setText(String.valueOf(progresspercentage +"%"));

        // Built in code as a display only: it cannot be dragged and shows the same overall
        // percentage on a 0 to 100 scale.
        TickSeekBar mSeekBarRight = TickSeekBar.with(getContext())
                .max(100.0f)
                .min(0)
                .progress(progresspercentage)

                .userSeekable(false)
                .thumbTextColor(getResources().getColor(R.color.holo_darker_white))
                .build();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed under the days-left label inside the java_build layout.
        params.addRule(RelativeLayout.BELOW, R.id.daysleft);
        mSeekBarRight.setLayoutParams(params);


        content.addView(mSeekBarRight);
        dayRecyclerViewAdapter = new DayRecyclerViewAdapter_Advanced(getContext(), dayname, dailyprogress, progressBar);
        // Row taps come back to onItemClick below.
        dayRecyclerViewAdapter.setClickListener(this);
        recyclerView.setAdapter(dayRecyclerViewAdapter);
        return view;

    }


    /**
     * Shows a blocking dialog, then the AdMob interstitial if loaded, else the Facebook one if
     * loaded and not invalidated, else goes straight to DailyExercises_Advanced; with an ad,
     * navigation waits for it to be closed, dismissed or to fail.
     */
    @Override
    public void onItemClick(View view, final int position) {

        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle("Loading data");
        dialog.setMessage("Please wait...");
        dialog.show();
        // Not cancelable, so the user cannot back out while an ad is pending; the navigation paths
        // dismiss it before starting the next screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        if (mAdmobInterstitialAd.isLoaded()) {
            mAdmobInterstitialAd.show();
            // This listener is attached after show(); onAdClosed navigates, and onAdFailedToLoad
            // falls back to the Facebook interstitial and then to direct navigation.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    // Only hides the dialog; no navigation happens on load.
                    dialog.dismiss();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Same readiness test as the outer else-if: loaded and not yet invalidated.
                    if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                        mFbInterstitialAd.show();
                        mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // The outer fragment's view is used for the context because inside
                                // the listener this refers to the anonymous class.
                                Intent i = new Intent(DaysFragment_Advanced.this.view.getContext(), DailyExercises_Advanced.class);
                                editor = sharedPref.edit();
                                // Saves the day 1-based, so row 0 becomes day 1; RestDay_advanced
                                // reads this key with a default of 1.
                                editor.putInt("position_advanced", position + 1);
                                // commit() writes synchronously, so the value is stored before the
                                // next activity starts.
                                editor.commit();
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                dialog.dismiss();
                                // Passing 0, 0 around the start and the finish suppresses the
                                // switch animations.
                                getActivity().overridePendingTransition(0, 0);
                                startActivity(i);
                                getActivity().overridePendingTransition(0, 0);
                                // The host activity is finished, so it is removed from the back
                                // stack once the exercise screen opens.
                                getActivity().finish();
                                getActivity().overridePendingTransition(0, 0);


                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // An error from the Facebook ad still navigates, so a failed ad
                                // never leaves the user stuck on the dialog.
                                Intent i = new Intent(DaysFragment_Advanced.this.view.getContext(), DailyExercises_Advanced.class);
                                editor = sharedPref.edit();
                                editor.putInt("position_advanced", position + 1);
                                editor.commit();
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getActivity().overridePendingTransition(0, 0);
                                dialog.dismiss();
                                startActivity(i);
                                getActivity().overridePendingTransition(0, 0);
                                getActivity().finish();
                                getActivity().overridePendingTransition(0, 0);


                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                    } else {
                        // Neither network has an ad ready after the AdMob failure, so navigate
                        // directly.
                        Intent intent = new Intent(DaysFragment_Advanced.this.view.getContext(), DailyExercises_Advanced.class);
                        editor = sharedPref.edit();
                        editor.putInt("position_advanced", position + 1);
                        editor.commit();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().overridePendingTransition(0, 0);
                        dialog.dismiss();
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                        getActivity().overridePendingTransition(0, 0);

                    }


                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    // Closing the AdMob ad takes the same route: save the day, start the exercise
                    // screen, finish this one.
                    Intent i = new Intent(DaysFragment_Advanced.this.view.getContext(), DailyExercises_Advanced.class);
                    editor = sharedPref.edit();
                    editor.putInt("position_advanced", position + 1);
                    editor.commit();
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().overridePendingTransition(0, 0);
                    startActivity(i);
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);


                }
            });
        }
        else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

            // Facebook fallback when AdMob has nothing loaded; dismissal and error both navigate
            // with the same steps.
            mFbInterstitialAd.show();
            mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent i = new Intent(DaysFragment_Advanced.this.view.getContext(), DailyExercises_Advanced.class);
                    editor = sharedPref.edit();
                    editor.putInt("position_advanced", position + 1);
                    editor.commit();
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    dialog.dismiss();
                    getActivity().overridePendingTransition(0, 0);
                    startActivity(i);
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Intent i = new Intent(DaysFragment_Advanced.this.view.getContext(), DailyExercises_Advanced.class);
                    editor = sharedPref.edit();
                    editor.putInt("position_advanced", position + 1);
                    editor.commit();
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().overridePendingTransition(0, 0);
                    dialog.dismiss();
                    startActivity(i);
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);



                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
        else {
            // No ad is ready from either network, so the day is saved and the exercise screen
            // opens at once.
            Intent i = new Intent(this.view.getContext(), DailyExercises_Advanced.class);
            editor = sharedPref.edit();
            editor.putInt("position_advanced", position + 1);
            editor.commit();
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().overridePendingTransition(0, 0);
            dialog.dismiss();
            startActivity(i);
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);

        }

    }
}
