/*
 * An Android service with no work of its own; onBind returns null, which refuses every binding
 * request.
 */
package com.bririnia.excelgps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that Login starts. Nothing binds to it.
 */
public class MyService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
