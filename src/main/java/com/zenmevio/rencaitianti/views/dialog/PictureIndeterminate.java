package com.zenmevio.rencaitianti.views.dialog;

/**
 * Indeterminate progress indicator whose animation speed can be set.
 */
public interface PictureIndeterminate {
	/**
	 * Set the speed of the animation.
	 */
	public void setAnimationSpeed(float speed);
}
