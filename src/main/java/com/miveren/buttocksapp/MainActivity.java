/*
 * Holds a level's three tabbed pages and its options menu. The level string read in onCreate
 * decides which days and report fragments the pager builds, while the middle page is always
 * RoutineFragment. The same string is passed on as the "section" extra to the meal plans and
 * settings screens.
 */
package com.miveren.buttocksapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.miveren.buttocksapp.advanced.DaysFragment_Advanced;
import com.miveren.buttocksapp.advanced.ReportFragment_Advanced;
import com.miveren.buttocksapp.intermediate.DaysFragment_Intermediate;
import com.miveren.buttocksapp.intermediate.ReportFragment_Intermediate;

/**
 * Home screen of a level. The "section" extra (beginner, intermediate or advanced; none means
 * beginner) picks the level's days list and report, with the routines tab between them. The menu
 * leads to the level screen, the meal plans and the settings. Starting it also starts the daily
 * reminders.
 */
public class MainActivity extends AppCompatActivity {
    String section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        section = getIntent().getStringExtra("section");
        // Any string other than "intermediate" or "advanced" also gets the beginner fragments,
        // because getItem compares only against those two.
        if (section == null) section = "beginner";
        // Runs on every onCreate, including when the activity is recreated, so MyService receives
        // a start call each time.
        startService(new Intent(this, MyService.class));

        ViewPager viewPager = findViewById(R.id.container);
        // A FragmentPagerAdapter calls getItem only for a page whose fragment the fragment manager
        // does not yet hold, so section is read when each page is first built.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        if (section.equals("intermediate")) return new DaysFragment_Intermediate();
                        if (section.equals("advanced")) return new DaysFragment_Advanced();
                        return new DaysFragment();
                    case 1:
                        return new RoutineFragment();
                    default:
                        if (section.equals("intermediate")) return new ReportFragment_Intermediate();
                        if (section.equals("advanced")) return new ReportFragment_Advanced();
                        return new ReportFragment();
                }
            }

            @Override
            public int getCount() {
                // Must stay at three: getPageTitle indexes a three-element array, so a larger
                // count would throw ArrayIndexOutOfBoundsException on the fourth tab.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"Days", "Routines", "Report"}[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per page, titled by getPageTitle, and keeps tab and page selection in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_levels:
                // The level screen gets no section extra; the two screens below get the current
                // one.
                startActivity(new Intent(this, Main_Option_Activity.class));
                return true;
            case R.id.action_meal_plans:
                startActivity(new Intent(this, MealPlans.class).putExtra("section", section));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, Settings.class).putExtra("section", section));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
