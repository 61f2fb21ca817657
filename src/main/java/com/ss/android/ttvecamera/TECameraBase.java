/*
 * Shared state and default behaviour for a camera, with subclasses supplying opening, preview,
 * focus, zoom and configuration through the abstract methods. Instances hold the context, handler
 * and event listener given at construction, plus mutable flags and the current device. State reads
 * go through getCameraState, which first applies any configuration flagged in needsReconfigure.
 * Extra output bundles are cached per camera in a map keyed by the device's camera key.
 */
package com.ss.android.ttvecamera;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cameraconfig.CameraConfig;

import com.ss.android.ttvecamera.cameracapabilitycollector.CapabilityCallback;
import com.ss.android.ttvecamera.cameracapabilitycollector.TECameraCapabilityCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class TECameraBase {
  protected static final String TAG = "TECameraBase";

  public final Context context;
  public final Handler handler;

  public final CameraEventListener eventCallback;
  public float zoomRatio;
  public boolean opened = false;
  public boolean running = false;
  public CameraConfig config;
  public CameraDevice device;
  public int displayRotation;
  public int mPreviewWidth;

  /**
   * Untyped map from camera key to Bundle, filled lazily by buildCameraBundle.
   */
  public final HashMap mExtednedOutputContainer = new HashMap<>();
  // start preview时的重试次数
  public int startPreviewRetryCount = 0;

  /**
   * Returns -1 by default; subclasses may override it.
   */
  public int getCameraId() {
    return -1;
  }

  public interface CameraEventListener {
    void onInfo(int what, String info);
    void onEvent(Object object, String event);
    void onLogInfo(Object caller, String message);
    void onError(int error, int arg1, String message);
    void onWarning(int warn, String message);
    void onDebug(int level, String message);
    void onTrace(Object caller, String event, int arg1, int arg2);
    void onCameraReady(TECameraBase camera);
    void onStateChanged(int oldState, int newState);
  }

  static public interface ReadyCallback {
    void onReady();
  }

  public abstract boolean openCamera(int cameraID);
  public abstract boolean isPreviewing();
  public abstract void setPreviewCallbackEnabled(boolean enable);
  public abstract void startPreview();
  public abstract void setFocusSettings(TEFocusSettings focusSettings);
  public abstract void setZoom(float factor, CameraDevice.CaptureCallback listener);
  public abstract void reconfigure();
  public abstract void setCaptureCallback(CameraDevice.CaptureCallback captureCallback);

  /**
   * Requires device to be set. It reuses the bundle cached under device.cameraKey or creates and
   * stores a new one, so repeated calls for one camera return the same Bundle. The facing value is
   * rewritten on every call, and the result can be null only if null was stored under that key.
   */
  public Bundle buildCameraBundle() {
    final String key = device.cameraKey;
    Bundle bundle;
    if (mExtednedOutputContainer.containsKey(key)) {
      bundle = (Bundle) mExtednedOutputContainer.get(device.cameraKey);
    } else {
      bundle = new Bundle();
      mExtednedOutputContainer.put(device.cameraKey, bundle);
    }

    if (bundle != null) {
      bundle.putInt("facing", device.facing);
    }
    return bundle;
  }

  /**
   * A null device throws NullPointerException before the counter is touched. Otherwise the retry
   * count is reset and logged, and the method always returns 0.
   */
  public int setStartPreviewRetryCount(CameraDevice device) {
    Objects.requireNonNull(device);
    startPreviewRetryCount = 0;
    GooglePayManager.logDebug(TAG,
        "set start preview retry count: " + startPreviewRetryCount);
    return startPreviewRetryCount;
  }

  public void onOpened() {
  }

  public void onClosed() {
  }

  public void onIdle() {
  }

  public void close() {
    GooglePayManager.logInfo(TAG, "close...");
  }

  public abstract int applyConfig();

  // Applies a pending configuration before reporting the state
  public final int getCameraState() {
    // getAndSet clears the flag atomically, so one pending request runs applyConfig once even when
    // several threads read the state; the value applyConfig returns is not used.
    if (needsReconfigure.getAndSet(false)) {
      applyConfig();
    }
    return cameraState;
  }

  /**
   * Returns false when the device has no session; otherwise it defers to the session's own
   * readiness check.
   */
  public boolean isSessionReady() {
    CameraDevice.Session session = device.session;
    return session != null && session.isReady();
  }

  /**
   * Stays -1 until a subclass records a real state.
   */
  public int cameraState = -1;
  public ReadyCallback readyCallback;
  public TECameraServer$StateListener stateListener = null;
  /**
   * Setting this to true makes the next getCameraState call apply the configuration before
   * returning the state.
   */
  public final AtomicBoolean needsReconfigure = new AtomicBoolean(false);

  /**
   * The capability collector is initialised only if its initialized flag is false. A missing
   * capability list or callback is filled in, existing ones are kept, and then the flag is set.
   */
  public TECameraBase(Context context, CameraEventListener eventCallback,
                      Handler handler) {
    new HashMap<>();
    TECameraCapabilityCollector collector = new TECameraCapabilityCollector();
    new JSONObject();
    this.context = context;
    this.eventCallback = eventCallback;
    this.handler = handler;
    CapabilityCallback callback = new CapabilityCallback();
    if (!collector.initialized) {
      if (collector.capabilities == null) {
        collector.capabilities = new ArrayList<>();
      }
      if (collector.callback == null) {
        collector.callback = callback;
      }
      collector.initialized = true;
    }
  }

  /**
   * Performs the same setup as the three-argument constructor and also stores readyCallback.
   */
  public TECameraBase(Context context, CameraEventListener eventCallback,
                      Handler handler, ReadyCallback readyCallback) {
    new HashMap<>();
    TECameraCapabilityCollector collector = new TECameraCapabilityCollector();
    new JSONObject();
    this.context = context;
    this.eventCallback = eventCallback;
    this.handler = handler;
    this.readyCallback = readyCallback;
    CapabilityCallback callback = new CapabilityCallback();
    if (!collector.initialized) {
      if (collector.capabilities == null) {
        collector.capabilities = new ArrayList<>();
      }
      if (collector.callback == null) {
        collector.callback = callback;
      }
      collector.initialized = true;
    }
  }
}
