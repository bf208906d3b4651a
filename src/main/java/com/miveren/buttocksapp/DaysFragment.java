/*
 * Shows one row per workout day, each with its percentage of exercises completed, plus a summary
 * of days left and overall progress. onCreateView reads Col_Day and Col_Day_Exercises_Completed
 * from Daily_Exercises into the parallel lists dayname and dailyprogress. It then derives the
 * summary and hands both lists to DayRecyclerViewAdapter, which reports taps back to onItemClick.
 * A tap tries an AdMob interstitial, then a Facebook one, then neither. Every route that opens
 * DailyExercises first stores the tapped day in the shared "mypreferences" file under "position",
 * then finishes the host activity.
 */
package com.miveren.buttocksapp;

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

public class DaysFragment extends Fragment implements DayRecyclerViewAdapter.ItemClickListener {
    View view;
    RecyclerView recyclerView;
    DatabaseHelper databaseHelper;
    Cursor data;
    DayRecyclerViewAdapter dayRecyclerViewAdapter;
    String query;
    TextView days_left, percentage;
    /**
     * Whole-number percentage strings, one per day row, in cursor order; the same index in dayname
     * gives that row's label.
     */
    ArrayList<String> dailyprogress;
    ArrayList<String> dayname;
    int day;
    SharedPreferences sharedPref;
    RelativeLayout relativeLayout, content;
    AdView mAdView;
    SharedPreferences.Editor editor;
    CircleProgressBar progressBar;
    InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    /**
     * Sum of all per-day percentages; 3000 means all 30 days at 100.
     */
    float obtained;
    int daycounter, exercisescompleted;
    long dayenable;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_days, container, false);
        // Both totals are reset here because the fragment keeps these fields across view
        // recreation and the loop below only adds to them.
        obtained = 0;
        daycounter = 0;
        databaseHelper = new DatabaseHelper(view.getContext());
        days_left = view.findViewById(R.id.daysleft);
        content = view.findViewById(R.id.java_build);
        recyclerView = view.findViewById(R.id.days_recycler_view);
        percentage = view.findViewById(R.id.percentage_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dailyprogress = new ArrayList<>();
        dayname = new ArrayList<>();

        sharedPref = getActivity().getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

        relativeLayout = view.findViewById(R.id.layoutforbannerads);

        mAdView = view.findViewById(R.id.bannerads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner container only becomes visible once an ad has actually loaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }


        });


        // Both interstitials start loading now so that one may be ready by the time a day is
        // tapped.
        mAdmobInterstitialAd = new InterstitialAd(getContext());
        mAdmobInterstitialAd.setAdUnitId
                (getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(getContext(), getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));

        mFbInterstitialAd.loadAd();
        query = "SELECT Col_Day,Col_Day_Exercises_Completed FROM Daily_Exercises";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            // Col_Day is 1-based, so day - 1 indexes the per-day totals array.
            day = Integer.parseInt(data.getString(0));
            exercisescompleted = Integer.parseInt(data.getString(1));
            dayname.add("Day" + day);

            // Completed over total, times 100, rounded with no decimals; for example 6 of 12
            // exercises gives 0.5 * 100 = "50", and 1 of 3 gives "33".
            String n = String.format(Locale.US, "%.0f", (Float.valueOf(exercisescompleted) / Float.valueOf(ConstantValues.daily_totalexercises_list[day - 1]) * 100));
            dailyprogress.add(n);
        }
        data.close();
        for (int x = 0; x < dailyprogress.size(); x++) {
            obtained += Float.parseFloat(dailyprogress.get(x));

            // parseInt can read these strings because "%.0f" never writes a decimal point; any day
            // with some progress counts as started.
            if (Integer.parseInt(dailyprogress.get(x)) > 0)
                daycounter++;
        }
        // For example, 4 started days shows "26 days left".
        days_left.setText(String.valueOf(30 - daycounter) + " days left");
        // Sum over 3000, as a percentage; for example obtained = 450 gives 450 / 3000 * 100 = 15,
        // shown as "15%".
        percentage.setText(String.valueOf(Math.round(obtained / 3000 * 100) + "%"));
        // The bar is built in code with the same overall percentage on a 0 to 100 scale, and it is
        // read-only.
        TickSeekBar tickSeekBar = TickSeekBar.with(getContext())
                .max(100).min(0)
                .progress(Math.round(obtained / 3000 * 100))
                .userSeekable(false).thumbTextColor(getResources().getColor(R.color.holo_darker_white))
                .build();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Places the bar under the days-left text inside the content layout.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.daysleft);
        tickSeekBar.setLayoutParams(layoutParams);


        content.addView(tickSeekBar);


        dayRecyclerViewAdapter = new DayRecyclerViewAdapter(getContext(), dayname, dailyprogress, progressBar);
        dayRecyclerViewAdapter.setClickListener(this);
        recyclerView.setAdapter(dayRecyclerViewAdapter);

        return view;
    }

    @Override
    public void onItemClick(View view, final int position) {
        // The dialog is shown before any ad branch and cannot be cancelled, so the user cannot tap
        // again while an ad or the next screen is pending.
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle("Loading data");
        dialog.setMessage("Please wait...");
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // AdMob is tried first, then Facebook, and with neither loaded the next screen opens at
        // once.
        if (mAdmobInterstitialAd.isLoaded()) {

            mAdmobInterstitialAd.show();
            // The listener is attached after show(), and its callbacks drive both navigation and
            // the Facebook fallback.
            mAdmobInterstitialAd.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    dialog.dismiss();
                }


                @Override
                public void onAdFailedToLoad(int i) {
                    // Only reached if the AdMob ad fails; a Facebook ad is used only if it is
                    // loaded and not invalidated.
                    if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

                        mFbInterstitialAd.show();
                        mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(DaysFragment.this.view.getContext(), DailyExercises.class);

                                editor = sharedPref.edit();

                                // position + 1 turns the 0-based adapter row into a 1-based day
                                // number; tapping the first row stores 1.
                                editor.putInt("position", position + 1);

                                // commit() writes synchronously, so the value is saved before
                                // DailyExercises starts and can read it.
                                editor.commit();

                                // CLEAR_TOP removes any activities above an existing
                                // DailyExercises instead of stacking a second one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                dialog.dismiss();


                                // Zero transitions around start and finish switch off the enter
                                // and exit animations.
                                getActivity().overridePendingTransition(0, 0);
                                startActivity(intent);
                                getActivity().overridePendingTransition(0, 0);
                                // Finishing the host activity means Back from DailyExercises does
                                // not return to this list.
                                getActivity().finish();
                                getActivity().overridePendingTransition(0, 0);

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // A Facebook display error takes the same route as a dismissed ad,
                                // so the user still reaches the exercises.
                                Intent intent = new Intent(DaysFragment.this.view.getContext(), DailyExercises.class);

                                editor = sharedPref.edit();

                                editor.putInt("position", position + 1);

                                editor.commit();

                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                getActivity().overridePendingTransition(0, 0);
                                dialog.dismiss();
                                startActivity(intent);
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
                        // With no Facebook ad available either, the app navigates straight away
                        // after the failed AdMob load.
                        Intent intent = new Intent(DaysFragment.this.view.getContext(), DailyExercises.class);

                        editor = sharedPref.edit();

                        editor.putInt("position", position + 1);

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

                // Closing the AdMob ad is the normal route to DailyExercises, and the same
                // preference is written first.
                @Override
                public void onAdClosed() {

                    Intent intent = new Intent(DaysFragment.this.view.getContext(), DailyExercises.class);

                    editor = sharedPref.edit();

                    editor.putInt("position", position + 1);

                    editor.commit();

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().overridePendingTransition(0, 0);
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                }
            });

        } else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

            mFbInterstitialAd.show();
            mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent intent = new Intent(DaysFragment.this.view.getContext(), DailyExercises.class);

                    editor = sharedPref.edit();

                    editor.putInt("position", position + 1);

                    editor.commit();

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    dialog.dismiss();
                    getActivity().overridePendingTransition(0, 0);
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Intent intent = new Intent(DaysFragment.this.view.getContext(), DailyExercises.class);

                    editor = sharedPref.edit();

                    editor.putInt("position", position + 1);

                    editor.commit();

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().overridePendingTransition(0, 0);
                    dialog.dismiss();
                    startActivity(intent);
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
            // With no ad ready at all, the app saves the day and opens DailyExercises immediately.
            Intent intent = new Intent(this.view.getContext(), DailyExercises.class);

            editor = sharedPref.edit();

            editor.putInt("position", position + 1);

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

}
