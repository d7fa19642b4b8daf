/*
 * On each broadcast, reads the current battery status and, when the device is charging or full,
 * clears Glide's memory and disk caches through the injected wrapper. Any exception is printed and
 * otherwise ignored.
 */
package com.galveno.discover.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.galveno.discover.di.ReceiverScoped;
import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import timber.log.Timber;

@ReceiverScoped
public class PowerConnectionReceiver extends DaggerBroadcastReceiver {

	@Inject
	GlideWrapper glideWrapper;

	@Override
	public void onReceive(Context context, Intent intent) {
		// super.onReceive performs the injection that sets glideWrapper, so it must come first.
		super.onReceive(context, intent);
		try {
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			// A null receiver registers nothing and only returns the latest sticky battery intent.
			Intent batteryStatus = context.registerReceiver(null, ifilter);
			// A missing extra gives -1, which counts as not charging, so no cache is cleared.
			int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			Timber.d("status: " + status);
			boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
					status == BatteryManager.BATTERY_STATUS_FULL;
			Timber.d("isCharging: " + isCharging);
			if(isCharging){
				glideWrapper.clearMemory();
				glideWrapper.clearDisk();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
