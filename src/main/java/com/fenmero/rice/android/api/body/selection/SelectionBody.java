package com.fenmero.rice.android.api.body.selection;

public class SelectionBody {
}
