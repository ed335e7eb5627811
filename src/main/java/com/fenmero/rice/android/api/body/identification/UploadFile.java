package com.fenmero.rice.android.api.body.identification;

public class UploadFile {
}
