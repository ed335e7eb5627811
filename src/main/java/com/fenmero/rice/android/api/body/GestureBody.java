/*
 * Carries a gesture password and two on/off switches for gesture and fingerprint unlock. Gson
 * reads and writes the fields marked @Expose under their snake_case names, and Android components
 * pass the object between them as a Parcelable. The field order must match in writeToParcel and
 * the Parcel constructor: the password string, then the gesture flag, then the fingerprint flag.
 */
package com.fenmero.rice.android.api.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GestureBody implements Parcelable{
	
	/**
	 * 手势密码
	 */
	@SerializedName(value = "gesture_password")
	@Expose
	public String gesturePassword;
	
	/**
	 * 是否启用手势密码，0：关闭，1：开启
	 */
	@SerializedName(value = "open_gesture_pass")
	@Expose
	public boolean openGesturePass;
	
	/**
	 * 是否开启指纹识别，0：关闭，1：开启
	 */
	@SerializedName(value = "open_finger_unlock")
	@Expose
	public boolean openFingerUnlock;
	
	///////////////////////Parcelable///////////////////////
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.gesturePassword);
		// Each boolean goes into the parcel as one byte, 1 for true and 0 for false.
		dest.writeByte(openGesturePass ? (byte) 1 : (byte) 0);
		dest.writeByte((byte) (openFingerUnlock ? 1 : 0));
	}

	public GestureBody() {
	}

	/**
	 * Reads the fields in the same order writeToParcel wrote them, and any non-zero byte reads as
	 * true. If either side changes its order, the two flags are swapped or the password is read
	 * from the wrong bytes.
	 */
	protected GestureBody(Parcel in) {
		this.gesturePassword = in.readString();
		this.openGesturePass = in.readByte() != 0;
		this.openFingerUnlock = in.readByte() != 0;
	}

	/**
	 * Android finds this static field by name and uses it to rebuild instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<GestureBody> CREATOR = new Parcelable.Creator<GestureBody>() {
		@Override
		public GestureBody createFromParcel(Parcel source) {
			return new GestureBody(source);
		}

		@Override
		public GestureBody[] newArray(int size) {
			return new GestureBody[size];
		}
	};
}
