package com.fenmero.rice.android.api.entity;

public class UpgradeAppEntity {
}
