/*
 * Runs the Login activity through Robolectric's full setup lifecycle and checks what it leaves
 * behind: a stored settings row, the IMEI shown in textView2, the app locale and a started
 * MyService. The device IMEI is set on the shadow TelephonyManager before the activity starts. The
 * second test seeds the database first, showing that a stored IMEI and language win over the
 * device value and the French default.
 */
package com.bririnia.excelgps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Login start() {
		return Robolectric.buildActivity(Login.class).setup().get();
	}

	private static String shown(Login login) {
		return ((TextView) login.findViewById(R.id.textView2)).getText().toString();
	}

	@Test
	public void firstStartStoresDefaultsShowsDeviceImeiInFrenchAndStartsService() {
		// The stored IMEI defaults to empty, so the IMEI displayed in this test must come from
		// this device id.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");

		Login login = start();

		assertEquals(1, new DataBase(app).count());
		assertEquals("IMEI:356938035643809", shown(login));
		assertEquals("fr", login.getResources().getConfiguration().locale.getLanguage());
		// getNextStartedService pops the earliest intent passed to startService during setup.
		assertEquals(MyService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void storedImeiAndLanguageWinOverDeviceAndDefault() {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		DataBase db = new DataBase(app);
		int id = db.init();
		db.updateimei(id, "490154203237518");
		db.updatelng(id, "en");

		Login login = start();

		assertEquals("IMEI:490154203237518", shown(login));
		assertEquals("en", login.getResources().getConfiguration().locale.getLanguage());
	}
}
