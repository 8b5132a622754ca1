/*
 * Turns touches on a view into scene rotation: onTouch hands each event to a GestureDetector that
 * calls back into this listener. onDown records the touch point. onScroll converts movement since
 * that point into yaw and clamped pitch, rotated by angle, and writes them into scene.M, scene.K
 * and scene.L under scene's lock. A single tap calls performClick on scene.Z. Method a replaces
 * angle, which starts at pi.
 */
package touch.camera;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import touch.camera.c_2;
import touch.camera.j_2;

public final class OrbitTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, c_2 {
	public final PointF lastTouch = new PointF();
	public final PointF rotation = new PointF();
	public final float sensitivity;
	public final j_2 scene;
	public final GestureDetector gestureDetector;

	public volatile float angle;

	/** Creates a listener that rotates the given renderer's scene on drag. */
	public OrbitTouchListener(Context context, j_2 renderer) {
		this.scene = renderer;
		// Pixels of drag per degree of rotation: a 50 px move gives dx or dy of 2.
		this.sensitivity = 25.0f;
		this.gestureDetector = new GestureDetector(context, this);
		this.angle = (float) Math.PI;
	}

	@Override
	public void a(float[] pitchMatrix, float angle) {
		this.angle = - angle;
	}

	@Override public boolean onDown(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		lastTouch.set(x, y);
		// Returning true marks the down event handled, so onTouch returns true and the view keeps
		// delivering the move events that become scrolls.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		float dx = (e2.getX() - lastTouch.x) / sensitivity;
		float dy = (e2.getY() - lastTouch.y) / sensitivity;
		lastTouch.set(e2.getX(), e2.getY());

		// Rotate the drag by the current angle.
		double angle = this.angle;
		// With the default angle pi, cos is -1 and sin about 0, so a 50 px drag to the right gives
		// dx 2 and dx_ -2, and rotation.x rises by 2.
		float dx_ = (float) Math.cos(angle) * dx - (float) Math.sin(angle) * dy;
		float dy_ = (float) Math.sin(angle) * dx + (float) Math.cos(angle) * dy;

		rotation.x -= dx_;
		// Pitch is clamped to -45..45 degrees, while yaw in rotation.x has no bound.
		rotation.y = Math.max(-45f, Math.min(45f, rotation.y + dy_));

		// Update the renderer's rotation matrices.
		synchronized (scene) {
			scene.M = rotation.y;

			Matrix.setRotateM(scene.K, 0, -scene.M, (float) Math.cos(scene.S), (float) Math.sin(scene.S), 0);
			Matrix.setRotateM(scene.L, 0, -rotation.x, 0, 1, 0);
		}

		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return scene.Z.performClick();
	}

	@Override public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
