/*
 * Builds the intermediate days list and its overall progress from the database, and routes a tap
 * on a day through up to two interstitial ads before opening it. onCreateView reads each day's
 * completed count and turns it into a rounded percent string. It then sums those strings into the
 * days-left text, the percentage text and a read-only TickSeekBar. The banner and both
 * interstitials also start loading there, so a tap finds an interstitial ready only if it has
 * finished loading. A tap flows through onItemClick, then showFacebookAdOrOpen, then openDay, and
 * each step passes on when its ad is not shown.
 */
package com.miveren.buttocksapp.intermediate;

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

/**
 * Lists the days of the intermediate plan with per-day and overall progress read from
 * Daily_Exercises_intermediate. Tapping a day saves it as "position_intermediate" and opens
 * DailyExercises_Intermediatelevel, showing an interstitial first when one is ready.
 */
public class DaysFragment_Intermediate extends Fragment implements DayRecyclerViewAdapter_Intermediate.ItemClickListener {
    View view;
    ArrayList<String> dayname, dailyprogress;
    TextView percentage, days_left;
    RelativeLayout content, relativeLayout;
    /**
     * Sum of the daily percentages, parsed back from dailyprogress.
     */
    float obtained;
    /**
     * Number of days whose rounded share is above zero.
     */
    int daycounter;
    DatabaseHelper databaseHelper;
    RecyclerView recyclerView;
    SharedPreferences sharedPref;
    AdView mAdView;
    InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_days, container, false);
        // Reset here because onCreateView can run again for the same fragment instance.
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
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner's container is made visible only once an ad has loaded.
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
        // Both interstitials load once per view creation; if neither has loaded by the time a day
        // is tapped, the day opens with no ad.
        mAdmobInterstitialAd = new InterstitialAd(getContext());
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(getContext(), getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();

        // Col_Day must parse as an integer from 1 to the length of
        // daily_totalexercises_list_intermediate, because day - 1 indexes that array; any other
        // text makes parseInt throw.
        Cursor data = databaseHelper.getdata("SELECT Col_Day,Col_Day_Exercises_Completed FROM Daily_Exercises_intermediate");
        while (data.moveToNext()) {
            int day = Integer.parseInt(data.getString(0));
            int exercisescompleted = Integer.parseInt(data.getString(1));
            // Labels have no space; for example, day 3 gives "Day3".
            dayname.add("Day" + day);
            // The day's share of its exercises, rounded to a whole percent.
            dailyprogress.add(String.format(Locale.US, "%.0f", ((float) exercisescompleted / ConstantValues.daily_totalexercises_list_intermediate[day - 1]) * 100));
        }
        data.close();
        // The shares were formatted with Locale.US and no decimals, so parseFloat and parseInt
        // read them back in any device language. Rounding is half up: 3 done out of 8 is 37.5 and
        // becomes "38", while a share under 0.5 rounds to "0" and that day is not counted as
        // started.
        for (int i = 0; i < dailyprogress.size(); i++) {
            obtained += Float.parseFloat(dailyprogress.get(i));
            if (Integer.parseInt(dailyprogress.get(i)) > 0)
                daycounter++;
        }
        // For example, three started days give "27 days left".
        days_left.setText(String.valueOf(30 - daycounter) + " days left");
        // 3000 is 30 days at 100% each.
        int progresspercentage = Math.round((obtained / 3000) * 100);
        // Example: shares of 50, 100, 0 and 100 sum to 250, and 250 / 3000 × 100 is 8.33, which
        // rounds to 8 and shows as "8%".
        percentage.setText(String.valueOf(progresspercentage + "%"));
        TickSeekBar tickSeekBar = TickSeekBar.with(getContext())
                .max(100).min(0)
                .progress(progresspercentage)
                .userSeekable(false).thumbTextColor(getResources().getColor(R.color.holo_darker_white))
                .build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the bar under the days-left text inside the java_build layout.
        params.addRule(RelativeLayout.BELOW, R.id.daysleft);
        tickSeekBar.setLayoutParams(params);
        content.addView(tickSeekBar);

        // Row i shows dayname[i] and dailyprogress[i], both filled in query order by the loop
        // above.
        DayRecyclerViewAdapter_Intermediate dayRecyclerViewAdapter = new DayRecyclerViewAdapter_Intermediate(getContext(), dayname, dailyprogress, null);
        // Taps reach onItemClick with the row's adapter position, counted from 0.
        dayRecyclerViewAdapter.setClickListener(this);
        recyclerView.setAdapter(dayRecyclerViewAdapter);
        return view;
    }

    /**
     * Shows a blocking progress dialog, then tries the AdMob interstitial, then the Facebook one,
     * and otherwise opens the day at once.
     */
    @Override
    public void onItemClick(View view, final int position) {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle("Loading data");
        dialog.setMessage("Please wait...");
        dialog.show();
        // The user cannot cancel the dialog; it goes away only through openDay or the AdMob
        // onAdLoaded callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (mAdmobInterstitialAd.isLoaded()) {
            mAdmobInterstitialAd.show();
            // Closing the ad opens the day, and a load failure hands over to the Facebook
            // interstitial.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    dialog.dismiss();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    showFacebookAdOrOpen(position, dialog);
                }

                @Override
                public void onAdClosed() {
                    openDay(position, dialog);
                }
            });
        } else {
            showFacebookAdOrOpen(position, dialog);
        }
    }

    private void showFacebookAdOrOpen(final int position, final ProgressDialog dialog) {
        // The ad is shown only when it is loaded and not invalidated. Dismissing it and an ad
        // error both open the day, and the other callbacks do nothing.
        if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
            mFbInterstitialAd.show();
            mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openDay(position, dialog);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    openDay(position, dialog);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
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
            openDay(position, dialog);
        }
    }

    // Stores the day, counted from 1, for the intermediate screens and replaces this activity with
    // the day's exercise list.
    private void openDay(int position, ProgressDialog dialog) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Adapter positions start at 0, so tapping the second row stores 2.
        editor.putInt("position_intermediate", position + 1);
        // commit saves synchronously, before the day screen starts.
        editor.commit();
        Intent intent = new Intent(view.getContext(), DailyExercises_Intermediatelevel.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dialog.dismiss();
        // Zero animations around starting the day screen and finishing the host activity make the
        // switch happen without a transition.
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
    }
}
