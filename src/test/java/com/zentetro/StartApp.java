/*
 * Starts the app from its splash in Robolectric and lets the splash hand over. It then gives the
 * reached screen a few seconds of main-looper work and prints its visible text fields and spinner
 * items to standard output. start() asserts nothing: it only reports what the app shows. print
 * walks the view tree recursively, skipping hidden branches.
 */
package com.zentetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentetro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command (not part of the test run): starts the stand-in server, then the app
 * from its launcher activity in Robolectric, lets the splash run and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() {
        System.out.println("[app] stand-in server on http://localhost:" + server().port());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[app] " + SplashActivity.class.getSimpleName() + " shown");
        // Two seconds of looper time is the splash delay, so next holds the screen the splash
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = launch(next);
        // Idles the looper repeatedly for three seconds of wall-clock time, so replies that arrive
        // off the main thread, such as the zone list, are applied before printing.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("[app] " + screen.getClass().getSimpleName() + " shown:");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text prints the hint in brackets instead, for example "[User ID]"; a view with
            // no hint prints "[null]".
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]";
            System.out.println("[app]   " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < spinner.getCount(); i++) {
                // Joins the items with ", ", with no separator before the first item.
                items.append(i == 0 ? "" : ", ").append(spinner.getItemAtPosition(i));
            }
            System.out.println("[app]   Spinner: " + items);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
