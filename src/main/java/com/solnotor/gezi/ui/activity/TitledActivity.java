package com.solnotor.gezi.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the message screens: their title (setTitle) stands in the action bar.
 */
public class TitledActivity extends AppCompatActivity {
}
