/*
 * Tracks open activities in a static stack so that any one can be found by class, finished on its
 * own, or finished together with all the rest. push adds an activity, removeActivity drops it
 * without finishing it, and finishActivity removes and finishes it. getInstance must run before
 * any instance method, because it is what creates the stack.
 */
package com.valvalio.healthlady.manager;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
	private static ActivityStack instance;
	// activity栈
	private static Stack<Activity> activityStack;

	private ActivityStack() {}

	// 单一实例
	public static ActivityStack getInstance() {
		if (instance == null) instance = new ActivityStack();
		if (activityStack == null) activityStack = new Stack<>();
		return instance;
	}

	/**
	 * The method is static and null-checked, so it can run before getInstance. Iteration goes from
	 * the bottom of the stack, so it returns the oldest matching activity.
	 */
	public static Activity getActivity(Class<?> cls) {
		if (activityStack == null) return null;
		for (Activity activity : activityStack) {
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}

	// 添加Activity到堆栈
	public void push(Activity activity) {
		activityStack.add(activity);
	}

	// 获取当前Activity（堆栈中最后一个压入的）
	public Activity currentActivity() {
		// Throws NoSuchElementException on an empty stack, as Vector.lastElement does.
		return activityStack.lastElement();
	}

	// 结束当前Activity
	public void finishCurrentActivity() {
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	// 结束指定的Activity
	public void finishActivity(Activity activity) {
		// The contains check makes a second call for the same activity a no-op, so finish runs at
		// most once per tracked entry.
		if (activity != null && activityStack.contains(activity)) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	// 从堆栈移除指定的Activity，不结束它
	public void removeActivity(Activity activity) {
		if (activity != null && activityStack.contains(activity)) {
			activityStack.remove(activity);
		}
	}

	// 结束指定类名的Activity
	public void finishActivity(Class<?> cls) {
		for (Activity activity : activityStack) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
				break;
			}
		}
	}

	// 结束所有Activity
	public void finishAll() {
		int length = activityStack.size();
		// 从栈顶往下遍历，移除元素不影响尚未访问的下标
		for (int i = length - 1; i >= 0; i--) {
			if (null != activityStack.get(i)) {
				finishActivity(activityStack.get(i));
			}
		}
		activityStack.clear();
	}

	// 结束所有Activity，忽略异常
	public void finishAllSafely() {
		// Any exception from finishAll is swallowed. If a finish throws partway, clear is not
		// reached and the activities not yet visited stay on the stack.
		try {
			finishAll();
		} catch (Exception ignore) {}
	}
}
