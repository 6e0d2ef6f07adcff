package com.albera.bizhuan.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the screens that are alive, so that quitting or logging out can close them all.
 */
public final class ActivitiesManager {

	private static ActivitiesManager instance;
	private final Stack<Activity> activities = new Stack<Activity>();

	public static synchronized ActivitiesManager getInstance() {
		if (instance == null) {
			instance = new ActivitiesManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activities.push(activity);
	}

	public void popActivity(Activity activity) {
		activities.remove(activity);
	}

	public void popAllActivities() {
		while (!activities.isEmpty()) {
			Activity activity = activities.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
