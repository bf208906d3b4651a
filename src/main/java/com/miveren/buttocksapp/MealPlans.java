/*
 * Displays a seven-day meal plan as swipeable pages with a tab strip. Each page lists breakfast,
 * lunch, dinner and snacks descriptions for its day. SectionsPagerAdapter creates one
 * PlaceholderFragment per page and passes the 1-based page number as a fragment argument. The
 * fragment uses that number to pick the matching entry from four string-array resources. The
 * "section" extra received on start is kept only so Back can return to MainActivity on the same
 * level, and the banner's container is shown once an ad loads.
 */
package com.miveren.buttocksapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MealPlans extends AppCompatActivity {

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Level name from the launching intent. It is null if the caller set none, and onBackPressed
     * then passes on null.
     */
    String section;
    AdView mAdView;
    /**
     * Container of the banner; the container, not the AdView, is made visible when an ad loads.
     */
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_plans);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Meal Plans");
        setSupportActionBar(toolbar);

        section = getIntent().getStringExtra("section");

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        // These two listeners keep pager and tabs in step both ways: swiping selects the matching
        // tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        relativeLayout = (RelativeLayout) findViewById(R.id.layoutforbannerads);
        mAdView = (AdView) findViewById(R.id.bannerads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_meal_plans, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes this activity. The code then still starts
        // MainActivity with the saved section and calls finish, with transition animations turned
        // off by overridePendingTransition(0, 0).
        super.onBackPressed();

        Intent intent = new Intent(MealPlans.this,MainActivity.class);
        intent.putExtra("section",section);
        overridePendingTransition(0,0);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
        overridePendingTransition(0,0);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them. That
         * is why the page number travels in the arguments bundle and not in a constructor
         * parameter.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // Arguments set here are saved and restored with the fragment, so a recreated page
            // still knows its number.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_meal_plans, container, false);
            TextView textView1 = (TextView) rootView.findViewById(R.id.time_label1);
            TextView textView2 = (TextView) rootView.findViewById(R.id.time_label2);
            TextView textView3 = (TextView) rootView.findViewById(R.id.time_label3);
            TextView textView4 = (TextView) rootView.findViewById(R.id.time_label4);

            TextView discription1 = (TextView) rootView.findViewById(R.id.breakfast_disc);
            TextView discription2 = (TextView) rootView.findViewById(R.id.lunch_disc);
            TextView discription3 = (TextView) rootView.findViewById(R.id.dinner_disc);
            TextView discription4 = (TextView) rootView.findViewById(R.id.snack_disc);

            // Each array is indexed by page number minus one, so each needs at least seven
            // entries. A shorter array throws ArrayIndexOutOfBoundsException when that page is
            // built.
            String str1[] = getResources().getStringArray(R.array.breakfast_disc);
            String str2[] = getResources().getStringArray(R.array.lunch_disc);
            String str3[] = getResources().getStringArray(R.array.dinner_disc);
            String str4[] = getResources().getStringArray(R.array.snacks_disc);

            // Page N shows entry N-1 of each array: the third tab, position 2, gets number 3 and
            // reads str1[2] through str4[2]. The four headings are the same on every page; only
            // the descriptions change. A number outside 1 to 7 matches no case and leaves the
            // views as the layout defines them.
            switch(getArguments().getInt(ARG_SECTION_NUMBER))
            {
                case 1:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[0]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[0]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[0]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[0]);
                    break;

                case 2:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[1]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[1]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[1]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[1]);
                    break;

                case 3:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[2]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[2]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[2]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[2]);
                    break;

                case 4:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[3]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[3]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[3]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[3]);
                    break;

                case 5:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[4]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[4]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[4]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[4]);
                    break;

                case 6:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[5]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[5]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[5]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[5]);
                    break;

                case 7:
                    textView1.setText("Breakfast");
                    discription1.setText(str1[6]);
                    textView2.setText("Lunch");
                    discription2.setText(str2[6]);
                    textView3.setText("Dinner");
                    discription3.setText(str3[6]);
                    textView4.setText("Snacks");
                    discription4.setText(str4[6]);
                    break;
            }


            return rootView;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Takes the activity's support fragment manager, which holds the page fragments.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called only when the pager needs a page whose fragment does not exist yet. Adding 1
         * keeps positions 0 to 6 aligned with switch cases 1 to 7.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class).
            return PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * Must stay in step with the seven switch cases and the length of the description arrays.
         */
        @Override
        public int getCount() {
            // Show 7 total pages.
            return 7;
        }
    }
}
