/*
 * The notice layout is inflated in onCreate, so its views exist only once the dialog is first
 * shown. The OK button dismisses it, and back presses and outside touches follow the Dialog
 * defaults.
 */
package com.solnotor.gslicai.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.solnotor.gslicai.R;

/** The qualified-investor notice, closed by its button. */
public class QualifiedDialog extends Dialog {
	public QualifiedDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_dialog_qualified);
		findViewById(R.id.qualified_ok).setOnClickListener(v -> dismiss());
	}
}
