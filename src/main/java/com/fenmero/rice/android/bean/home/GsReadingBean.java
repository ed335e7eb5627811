package com.fenmero.rice.android.bean.home;

public class GsReadingBean {
}
