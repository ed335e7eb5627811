package com.fenmero.rice.android.storage.entity;

public class SearchResult {
}
