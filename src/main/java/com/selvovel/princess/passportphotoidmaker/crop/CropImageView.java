/*
 * Keeps the crop rectangle in the photo's pixel coordinates and converts through the ImageView's
 * image matrix both ways: onDraw maps the rectangle to the screen to outline it, and onTouchEvent
 * maps each touch back into photo pixels. A press decides once whether the gesture resizes from a
 * corner or moves the whole rectangle, and later moves apply that choice. Every move is clamped
 * inside the photo. setPhoto must run before any touch, since it sets the photo size that the
 * clamps rely on.
 */
package com.selvovel.princess.passportphotoidmaker.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the photo with a crop rectangle, kept in the photo's own pixels: a drag inside moves it,
 * a drag at a corner resizes it about the opposite corner.
 */
public class CropImageView extends ImageView
{
	private static final float CORNER_REACH_DP = 24f;

	private final RectF crop = new RectF();
	private final Paint paint = new Paint();
	private int photoWidth, photoHeight, aspectX, aspectY;
	private boolean moving, resizing;
	private float lastX, lastY, anchorX, anchorY;

	public CropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.YELLOW);
	}

	// a zero in either aspect leaves the shape free; the rectangle starts centred, as large as fits
	public void setPhoto(Bitmap photo, int aspectX, int aspectY)
	{
		setImageBitmap(photo);
		this.photoWidth = photo.getWidth();
		this.photoHeight = photo.getHeight();
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		float width = photoWidth, height = photoHeight;
		if (aspectX > 0 && aspectY > 0)
		{
			// Example: a 400x300 photo at 1:1 first tries 400x400, which is too tall, so it
			// becomes 300x300, centred from 50,0 to 350,300.
			height = width * aspectY / aspectX;
			if (height > photoHeight)
			{
				height = photoHeight;
				width = height * aspectX / aspectY;
			}
		}
		crop.set((photoWidth - width) / 2, (photoHeight - height) / 2, (photoWidth + width) / 2, (photoHeight + height) / 2);
	}

	public RectF getCropRect()
	{
		return crop;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		RectF shown = new RectF();
		getImageMatrix().mapRect(shown, crop);
		canvas.drawRect(shown, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		Matrix toPhoto = new Matrix();
		getImageMatrix().invert(toPhoto);
		float[] point = { event.getX(), event.getY() };
		toPhoto.mapPoints(point);
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			RectF shown = new RectF();
			getImageMatrix().mapRect(shown, crop);
			// Reach is measured in screen pixels and scales with density: 24dp is 72 pixels at
			// density 3.
			float reach = CORNER_REACH_DP * getResources().getDisplayMetrics().density;
			boolean nearLeft = Math.abs(event.getX() - shown.left) < reach;
			boolean nearTop = Math.abs(event.getY() - shown.top) < reach;
			resizing = (nearLeft || Math.abs(event.getX() - shown.right) < reach)
					&& (nearTop || Math.abs(event.getY() - shown.bottom) < reach);
			moving = !resizing && shown.contains(event.getX(), event.getY());
			// The anchor is the corner opposite the pressed one; a plain move also sets it, but
			// never reads it.
			anchorX = nearLeft ? crop.right : crop.left;
			anchorY = nearTop ? crop.bottom : crop.top;
			break;
		case MotionEvent.ACTION_MOVE:
			if (moving)
				move(point[0] - lastX, point[1] - lastY);
			else if (resizing)
				resize(point[0], point[1]);
			invalidate();
			break;
		}
		// Stored after every event, including the press, so the first move's delta starts at the
		// press point.
		lastX = point[0];
		lastY = point[1];
		return true;
	}

	private void move(float dx, float dy)
	{
		// Each step is cut so that no edge crosses the photo: with left at 250, a step of -300
		// becomes -250.
		dx = Math.max(-crop.left, Math.min(dx, photoWidth - crop.right));
		dy = Math.max(-crop.top, Math.min(dy, photoHeight - crop.bottom));
		crop.offset(dx, dy);
	}

	// the dragged corner follows the finger as far as the photo's edge
	private void resize(float x, float y)
	{
		// Room runs from the anchor to the photo edge on the side the finger is on, so the dragged
		// corner may cross the anchor and flip sides.
		float roomX = x < anchorX ? anchorX : photoWidth - anchorX;
		float roomY = y < anchorY ? anchorY : photoHeight - anchorY;
		float width = Math.max(1, Math.min(Math.abs(x - anchorX), roomX));
		float height = Math.max(1, Math.min(Math.abs(y - anchorY), roomY));
		if (aspectX > 0 && aspectY > 0)
		{
			height = width * aspectY / aspectX;
			// With a fixed aspect the width leads; if the height it implies leaves the photo, the
			// height is capped and the width is recomputed from it.
			if (height > roomY)
			{
				height = roomY;
				width = height * aspectX / aspectY;
			}
		}
		float left = x < anchorX ? anchorX - width : anchorX;
		float top = y < anchorY ? anchorY - height : anchorY;
		crop.set(left, top, left + width, top + height);
	}
}
