package com.fenmero.rice.android.api.body.earnings;

public class PickBody {
}
