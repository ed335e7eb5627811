package com.fenmero.rice.android.api.entity.homepage;

public class GSHonorAboutBean {
}
