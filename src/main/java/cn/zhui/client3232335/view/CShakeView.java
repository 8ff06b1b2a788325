package cn.zhui.client3232335.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CShakeStarter;
import unnamed.ShakeErrorRunnable;
import unnamed.ShakeResult;
import unnamed.ShakeViewHolder;

/**
 * Shake the phone: a shake fetches a result and shows it; a tap on it runs its first action. Its
 * helpers reach its state through the static accessors below.
 */
public class CShakeView extends LinearLayout {
	/** An acceleration above this (m/s²) on any axis counts as a shake. */
	static final float SHAKE_ACCELERATION = 15f;

	private BaseActivity activity;
	private ActionItem action;
	private final Handler handler = new Handler();
	private final ShakeViewHolder holder;
	private final CShakeStarter starter = new CShakeStarter(this);
	private final SensorManager sensorManager;
	private ShakeResult shakeResult;
	private boolean shaking;
	private final SensorEventListener sensorListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			for (float value : event.values)
				if (Math.abs(value) > SHAKE_ACCELERATION) {
					if (!shaking) {
						shaking = true;
						starter.shake();
					}
					return;
				}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	private final Runnable shakeTask = new Runnable() {
		public void run() {
			fetch();
		}
	};

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.shake_view, this);
		holder = new ShakeViewHolder(this);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Waits for shakes at the place that action names, in activity. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		listen(true);
	}

	@Override
	protected void onDetachedFromWindow() {
		listen(false);
		super.onDetachedFromWindow();
	}

	/** Shakes count only while the screen shows. */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		listen(visibility == VISIBLE);
	}

	private void listen(boolean on) {
		if (on)
			sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		else
			sensorManager.unregisterListener(sensorListener);
	}

	/** Fetches what a shake found; runs off the main thread. */
	private void fetch() {
		try {
			final ShakeResult result = ApiClient.getShakeResult(activity, action);
			handler.post(new Runnable() {
				public void run() {
					shaking = false;
					if (!result.status.success) {
						ActionLauncher.showDialog(activity, result.status.message, result.status);
						return;
					}
					shakeResult = result;
					holder.bind(result);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new Runnable() {
				public void run() {
					shaking = false;
					new ShakeErrorRunnable(CShakeView.this).run();
				}
			});
		}
	}

	/** A new thread that fetches what a shake found; each shake starts one. */
	public static Thread getShaker(CShakeView view) {
		return new Thread(view.shakeTask);
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	/** What the last shake found. */
	public static ShakeResult getShakeResult(CShakeView view) {
		return view.shakeResult;
	}
}
