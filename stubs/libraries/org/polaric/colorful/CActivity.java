package org.polaric.colorful;

import android.support.v7.app.AppCompatActivity;

/** Stand-in for the Colorful theme library's activity: AppCompat's DayNight carries the dark flag. */
public class CActivity extends AppCompatActivity {
}
