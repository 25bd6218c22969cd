/*
 * Wraps a Stack of T so that popping an empty stack returns null instead of throwing.
 */
package com.weldenor.commonutilityandroid.view;

import java.util.Stack;

public class ViewStack<T> {
	private Stack<T> stack;

	public ViewStack() {
		stack = new Stack<>();
	}

	public void pushView(T viewId) {
		stack.push(viewId);
	}

	public T popView() {
		// A null return can also mean that a null was pushed.
		if(!stack.empty()) {
			return stack.pop();
		} else {
			return null;
		}
	}

	public int getSize() {
		return stack.size();
	}

	public void clear() {
		stack.clear();
	}
}
