/*
 * Has no fields, so Gson maps any JSON object into it without keeping data.
 */
package com.fenmero.rice.android.api.entity.login;

public class VerifyCode {
}
