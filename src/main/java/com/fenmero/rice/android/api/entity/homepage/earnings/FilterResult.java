package com.fenmero.rice.android.api.entity.homepage.earnings;

public class FilterResult {
}
