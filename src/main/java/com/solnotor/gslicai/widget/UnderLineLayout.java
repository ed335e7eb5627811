/*
 * The constructor inflates the header layout into this vertical LinearLayout and keeps the title
 * view and the sort container found there. Labels only accumulate: each addSortView appends
 * another.
 */
package com.solnotor.gslicai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/** A section header: its title, an optional row of labels beside it, and a line under both. */
public class UnderLineLayout extends LinearLayout {
	private final TextView title;
	private final LinearLayout sortSlot;

	public UnderLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Passing this with attach true makes the layout's views children of this view, so the IDs
		// below resolve inside it.
		LayoutInflater.from(context).inflate(R.layout.gs_underline_layout, this, true);
		title = findViewById(R.id.underline_title);
		sortSlot = findViewById(R.id.underline_sort);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void addSortView(View view) {
		sortSlot.addView(view);
	}
}
