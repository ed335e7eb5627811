package com.fenmero.rice.android.bean.home.fortune;

public class RecommendedProductInfo {
}
