/*
 * Runs the app from its splash screen into MainActivity, checks the first screen shown, then
 * prints the texts visible there. The splash's next intent is captured and used to build
 * MainActivity, so the section extra it carries is what the main screen starts with. collectTexts
 * walks the window's view tree to build the printout.
 */
package com.miveren.buttocksapp;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the splash, then MainActivity on the beginner section. Prints what opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityOnTheBeginnerDaysList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by half a second so work the splash posted for that time
        // runs before the started activity is read.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("beginner", next.getStringExtra("section"));
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Days", tabs.getTabAt(0).getText());
        RecyclerView days = main.findViewById(R.id.days_recycler_view);
        assertEquals(30, days.getAdapter().getItemCount());
        assertEquals("30 days left", ((TextView) main.findViewById(R.id.daysleft)).getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());

        StringBuilder texts = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Opened " + main.getClass().getSimpleName() + " (section " + next.getStringExtra("section") + ")" + texts);
    }

    /**
     * Walks the tree depth-first and prunes any subtree not shown, since isShown is false when the
     * view or an ancestor is hidden. It appends only non-empty TextViews with some part on screen,
     * each on its own indented line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect()))
            texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
