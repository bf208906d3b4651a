/*
 * Inflates the routine tab, requests a banner ad whose container becomes visible only after an ad
 * loads, and lists two fixed routine cards in a vertical RecyclerView.
 */
package com.miveren.buttocksapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class RoutineFragment extends Fragment {
    View view;
    RecyclerView recyclerView;
    RoutineRecyclerViewAdapter routineRecyclerViewAdapter;
    MoreRoutineRecyclerAdapter more_routineRecyclerViewAdapter;
    AdView mAdView;
    RelativeLayout relativeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_routine,container,false);

        relativeLayout = view.findViewById(R.id.layoutforbannerads);
        mAdView = view.findViewById(R.id.bannerads);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The whole layoutforbannerads container is shown, not only the AdView, so any
                // space it reserves stays hidden until an ad arrives.
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });

        Vector<RoutineSetterGetter> vector=new Vector<RoutineSetterGetter>();
        List<Integer> more_routine_listItem=new ArrayList<>();

        // Card order sets the adapter position, and the 17:00 and 26:00 durations match the 17 and
        // 26 minute totals of routines 0 and 1 in RoutineExercises.
        vector.add(new RoutineSetterGetter(R.drawable.morning,R.drawable.ic_wb_sunny_black_24dp,"Morning Stretch","-10 Workouts","-17:00 Duration","-92 Kcal"));
        vector.add(new RoutineSetterGetter(R.drawable.evening,R.drawable.ic_cloud_black_24dp,"Sleepy Time Stretch","-11 Workouts","-26:00 Duration","-140 Kcal"));
        more_routine_listItem.add(R.drawable.liveweather);
        more_routine_listItem.add(R.drawable.koifishlivewallpapers);
        recyclerView=view.findViewById(R.id.routine_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives only the routine cards, so they are the only rows this RecyclerView
        // shows.
        routineRecyclerViewAdapter=new RoutineRecyclerViewAdapter(getContext(),vector);
        recyclerView.setAdapter(routineRecyclerViewAdapter);


        return view;
    }
}
