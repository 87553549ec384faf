package com.alnevia.myphotokeyboard.utils;

/**
 * Callback for device motion readings and shake detection.
 */
public abstract interface AccelerometerListener
{
  public abstract void onAccelerationChanged(float x, float y, float z);

  public abstract void onShake(float force);
}
