package com.fenmero.rice.android.api.body.login;

public class LoginPassword {
}
