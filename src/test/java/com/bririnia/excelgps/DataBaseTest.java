/*
 * Checks the settings store kept by DataBase against a Robolectric application, with one row of
 * app settings keyed by id. init creates that row with fixed defaults and returns its id, and the
 * per-column update and get methods then read and write it by id. The tests pin down that each
 * update touches only its own column, that an unknown id changes nothing, and that delete and
 * onUpgrade both empty the table. They also show that init is idempotent and that ids restart at 1
 * after a delete.
 */
package com.bririnia.excelgps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

	/**
	 * Robolectric gives each test a fresh application, so every test starts with an empty
	 * database.
	 */
	private final DataBase db = new DataBase(RuntimeEnvironment.getApplication());

	/**
	 * Holds the full set of values that init writes. It is reused to prove that a failed update or
	 * a re-init left the defaults intact.
	 */
	private void assertDefaults(int id) {
		assertEquals("1.4", db.getCurrentVersion(id));
		assertEquals("1.4", db.getTargetetVersion(id));
		assertEquals("NO", db.getUpdate(id));
		assertEquals("gps-server.example", db.getMainServer(id));
		assertEquals(6000, db.getPortEvent(id));
		assertEquals("Sample msg...", db.getMsg(id));
		assertEquals(DataBase.MSGUp, db.getMsgUpdate(id));
		assertEquals(60000, db.getFrequency(id));
		assertEquals(120000, db.getFrequencyMin1(id));
		assertEquals(90000, db.getFrequencyMin(id));
		assertEquals(20, db.getMinDistance(id));
		assertEquals("A", db.getAppType(id));
		assertEquals("", db.getimei(id));
		assertEquals("fr", db.getlng(id));
	}

	@Test
	public void initStoresTheDefaultsOnceUnderId1() {
		// The second init finds the existing row and returns its id rather than inserting a
		// duplicate, which the count of 1 confirms.
		assertEquals(1, db.init());
		assertEquals(1, db.init());
		assertEquals(1, db.count());
		assertEquals("1", db.getID());
		assertDefaults(1);
	}

	@Test
	public void everyUpdateWritesOnlyTheColumnItsGetterReads() {
		int id = db.init();
		assertEquals(1, db.updateCurrentversion(id, "2.0"));
		assertEquals(1, db.updateTargetetversion(id, "2.1"));
		assertEquals(1, db.updateVersion(id, "YES"));
		assertEquals(1, db.updateMainserver(id, "other.example"));
		assertEquals(1, db.updatePortEvent(id, 6001));
		assertEquals(1, db.updateSEQ(id, 6002));
		assertEquals(1, db.updateSeenMsg(id, 6003));
		assertEquals(1, db.updateMesg(id, "message"));
		assertEquals(1, db.updateMesgUpdate(id, "update message"));
		assertEquals(1, db.updateFrequency(id, 6004));
		assertEquals(1, db.updateMin1Frequency(id, 6005));
		assertEquals(1, db.updateMinFrequency(id, 6006));
		assertEquals(1, db.updateMinDistance(id, 6007));
		assertEquals(1, db.updateAppType(id, "B"));
		assertEquals(1, db.updateimei(id, "356938035643809"));
		assertEquals(1, db.updatelng(id, "en"));

		assertEquals("2.0", db.getCurrentVersion(id));
		assertEquals("2.1", db.getTargetetVersion(id));
		assertEquals("YES", db.getUpdate(id));
		assertEquals("other.example", db.getMainServer(id));
		assertEquals(6001, db.getPortEvent(id));
		assertEquals(6002, db.getSeq(id));
		// The seen-message count is written as an int but read back as a String, so 6003 comes
		// back as "6003".
		assertEquals("6003", db.getNumberSeenMsg(id));
		assertEquals("message", db.getMsg(id));
		assertEquals("update message", db.getMsgUpdate(id));
		assertEquals(6004, db.getFrequency(id));
		assertEquals(6005, db.getFrequencyMin1(id));
		assertEquals(6006, db.getFrequencyMin(id));
		assertEquals(6007, db.getMinDistance(id));
		assertEquals("B", db.getAppType(id));
		assertEquals("356938035643809", db.getimei(id));
		assertEquals("en", db.getlng(id));
		assertEquals(1, db.count());
	}

	@Test
	public void updatesOfAnIdWithNoRowChangeNothing() {
		int id = db.init();
		int missing = id + 1;
		// Each update returns the number of rows it changed, so the sum over all sixteen calls is
		// 0 only if none matched id 2.
		int changed = db.updateCurrentversion(missing, "2.0") + db.updateTargetetversion(missing, "2.1")
				+ db.updateVersion(missing, "YES") + db.updateMainserver(missing, "other.example")
				+ db.updatePortEvent(missing, 6001) + db.updateSEQ(missing, 6002)
				+ db.updateSeenMsg(missing, 6003) + db.updateMesg(missing, "message")
				+ db.updateMesgUpdate(missing, "update message") + db.updateFrequency(missing, 6004)
				+ db.updateMin1Frequency(missing, 6005) + db.updateMinFrequency(missing, 6006)
				+ db.updateMinDistance(missing, 6007) + db.updateAppType(missing, "B")
				+ db.updateimei(missing, "356938035643809") + db.updatelng(missing, "en");
		assertEquals(0, changed);
		assertEquals(1, db.count());
		assertDefaults(id);
	}

	@Test
	public void deleteThenInitStoresTheDefaultsAgainUnderId1() {
		int id = db.init();
		db.updatelng(id, "en");
		db.updatePortEvent(id, 6001);
		// After delete, init must report id 1 again, not 2, and the values written before the
		// delete must not survive.
		db.delete();
		assertEquals(0, db.count());
		assertEquals(1, db.init());
		assertDefaults(1);
	}

	@Test
	public void seqAndSeenMsgStayNullUntilWritten() {
		int id = db.init();
		// init leaves these two columns unset: the seen-message getter yields null, while getSeq
		// throws NumberFormatException instead of returning a default.
		assertNull(db.getNumberSeenMsg(id));
		assertThrows(NumberFormatException.class, () -> db.getSeq(id));
	}

	@Test
	public void upgradeDiscardsTheRow() {
		db.init();
		// Any version pair is enough here, because the upgrade drops the stored row rather than
		// carrying it over.
		db.onUpgrade(db.getWritableDatabase(), 9, 10);
		assertEquals(0, db.count());
	}
}
