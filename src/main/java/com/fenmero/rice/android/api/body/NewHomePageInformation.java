package com.fenmero.rice.android.api.body;

public class NewHomePageInformation {
}
