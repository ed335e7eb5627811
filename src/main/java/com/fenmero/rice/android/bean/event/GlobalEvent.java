package com.fenmero.rice.android.bean.event;

public class GlobalEvent {
}
