/*
 * Empties the app's cache directory recursively, then resets the settings screen's shown size to
 * "0K" with a toast.
 */
package com.solnotor.gslicai;

import android.view.View;
import android.widget.Toast;

import java.io.File;

/** The clear-cache row: deletes the cache directory's files and shows the size as 0K. */
class ClearCacheClickListener implements View.OnClickListener {
	private final SetingActivity activity;

	ClearCacheClickListener(SetingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Children are emptied before their own delete() runs, so each subdirectory is empty when
	 * removed; the directory passed in is itself kept.
	 */
	private static void delete(File dir) {
		File[] files = dir.listFiles();
		// listFiles() gives null for a missing or unreadable directory, and then nothing is
		// deleted.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				delete(file);
			}
			// A failed delete returns false and is not checked.
			file.delete();
		}
	}

	@Override
	public void onClick(View v) {
		delete(activity.getCacheDir());
		activity.cacheSize = "0K";
		activity.cacheText.setText(activity.cacheSize);
		Toast.makeText(activity, R.string.gs_cache_cleared, Toast.LENGTH_SHORT).show();
	}
}
