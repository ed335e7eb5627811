package com.fenmero.rice.android.ui.activities.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Older public-fund asset screen the Mine tab opens in simu mode: its class was missing and callers only start it.
 */
public class PublicPAssetOldActivity extends AppCompatActivity {
}
