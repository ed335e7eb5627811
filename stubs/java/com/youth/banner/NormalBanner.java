package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the app's Banner 1.x variant; same API as Banner. */
public class NormalBanner extends Banner {
    public NormalBanner(Context context) {
        super(context);
    }

    public NormalBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
