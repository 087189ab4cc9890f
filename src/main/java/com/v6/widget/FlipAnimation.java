/*
 * Flips the view half a turn around its vertical center line as interpolated time goes from 0 to
 * 1. It also moves the view away along the camera's z axis and shrinks it slightly mid-turn. The
 * framework calls initialize, which creates the Camera and the pivot, before any
 * applyTransformation.
 */
package com.v6.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation{

	private Camera mCamera;

	private float centerX;

	private float centerY;
	
	private float scale = 0.98f;
	

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();

		// 旋转的锚点
		centerX = width / 2;
		centerY = height / 2;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// 角度变化。
		double radians = interpolatedTime * Math.PI;

		
		float degrees = (float) (180 * radians / Math.PI);

		// From halfway on, the angle runs from -90 to 0 rather than 90 to 180, so the view is
		// never shown mirrored.
		if (interpolatedTime >= 0.5f)
			degrees -= 180.f;

		Matrix matrix = t.getMatrix();

		mCamera.save();

		mCamera.translate(0, 0, (float) (centerX * Math.sin(radians)));
		
		mCamera.rotateY(degrees);
		
		mCamera.getMatrix(matrix);
		
		mCamera.restore();
		
		// Moving the pivot to the origin before the camera matrix and back after it makes the turn
		// happen around the view's center.
		matrix.preTranslate(-centerX, -centerY);
		
		matrix.postTranslate(centerX, centerY);

		// 翻转时进行一个放大缩小的过程，可以体现焦距变化
		float scaleSize = 1.0f - (1.0f - this.scale) * (float) Math.sin(radians);
		// At t = 0.5, sin is 1, so the size drops to 0.98; at t = 0 and t = 1 it is back to 1.
		matrix.preScale(scaleSize, scaleSize, centerX, centerY);

	}
}
