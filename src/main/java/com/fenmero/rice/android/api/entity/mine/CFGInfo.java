package com.fenmero.rice.android.api.entity.mine;

public class CFGInfo {
}
