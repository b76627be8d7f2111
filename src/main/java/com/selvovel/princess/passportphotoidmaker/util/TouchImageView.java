package com.selvovel.princess.passportphotoidmaker.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture two fingers pinch to zoom in and out, down to the fitted size, and
 * one finger drags while zoomed.
 */
public class TouchImageView extends ImageView
{
	private static final float MAX_ZOOM = 4f;

	private final Matrix matrix = new Matrix();
	private final Matrix fitted = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float zoom = 1f;
	private float lastX, lastY;

	public TouchImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				// The first pinch starts from the fitted picture the layout shows.
				if (getScaleType() != ScaleType.MATRIX)
				{
					fitted.set(getImageMatrix());
					matrix.set(fitted);
					setScaleType(ScaleType.MATRIX);
				}
				float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
				matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
				zoom = newZoom;
				// Back at the fitted size the picture returns to where the layout fits it.
				if (zoom == 1f)
					matrix.set(fitted);
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& zoom > 1f && !scaleDetector.isInProgress())
		{
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// When the first of two fingers lifts, the other one drags on.
		int pointer = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(pointer);
		lastY = event.getY(pointer);
		return true;
	}
}
