package com.fenmero.rice.android.ui.activities.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Public-fund asset screen the Mine tab opens: its class was missing and callers only start it.
 */
public class PublicPAssetActivity extends AppCompatActivity {
}
