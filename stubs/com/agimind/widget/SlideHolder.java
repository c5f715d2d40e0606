/*
 * Stand-in for the outside side-menu library's SlideHolder, written from this app's callers only:
 * the first child is the side menu, the second the screen's content. While the menu is open it
 * shows and the content is pushed aside by the menu's width; while closed the menu is hidden.
 */
package com.agimind.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlideHolder extends FrameLayout {

	private boolean opened;

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		show(false);
	}

	public boolean isOpened() {
		return opened;
	}

	public void toggle() {
		show(!opened);
	}

	public void close() {
		show(false);
	}

	private void show(boolean open) {
		opened = open;
		getChildAt(0).setVisibility(open ? View.VISIBLE : View.INVISIBLE);
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View menu = getChildAt(0);
		if (opened && getChildCount() > 1) {
			// the menu sits at the right edge; the content moves left to uncover it
			getChildAt(1).offsetLeftAndRight(-menu.getWidth());
		}
	}
}
