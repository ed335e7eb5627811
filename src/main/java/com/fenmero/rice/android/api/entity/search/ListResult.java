package com.fenmero.rice.android.api.entity.search;

public class ListResult<T> {
}
