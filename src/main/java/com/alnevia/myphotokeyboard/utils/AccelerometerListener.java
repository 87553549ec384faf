/*
 * Callback interface taking three float axis readings, plus a separate callback carrying one force
 * value.
 */
package com.alnevia.myphotokeyboard.utils;

public interface AccelerometerListener
{
  void onAccelerationChanged(float x, float y, float z);

  void onShake(float force);
}
