/*
 * Covers the first start of the home screen: the book copy, the help dialog shown once, and a
 * notification leading to MahsulatMa. Also covers a copy skipped when rows already exist, and
 * leaving by two back presses. Each test starts with an empty database, so each first launch here
 * is a first start.
 */
package ir.dorsarel.sidemenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import ir.dorsarel.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void firstStartCopiesBookShowsHelpOnceAndPostsNotice() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// faslha is the home screen's loaded list; both it and a newly opened adapter see all 138
		// rows.
		assertEquals(138, main.faslha.size());
		assertEquals(138, new DBAdapter(main).open().getAllContacts().size());

		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		// The dialog's motavajeh button dismisses it.
		help.findViewById(ir.dorsarel.asraralmohammad.R.id.motavajeh).performClick();
		assertFalse(help.isShowing());

		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(nm).getAllNotifications().get(0);
		// The notification's PendingIntent keeps its Intent, whose component must be the products
		// screen.
		assertEquals(MahsulatMa.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		Robolectric.buildActivity(MainActivity.class).setup();
		// A second launch creates no dialog, so the latest is still the first one and help shows
		// only on the first start.
		assertSame(help, ShadowDialog.getLatestDialog());
	}

	@Test
	public void bookIsNotCopiedOverRowsThatAreThere() {
		Context app = RuntimeEnvironment.getApplication();
		// Opening and closing the adapter creates the database file and table, so a raw row can be
		// inserted.
		new DBAdapter(app).open().close();
		SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("faslha").getPath(), null, 0);
		ContentValues row = new ContentValues();
		row.put("id", 7);
		row.put("onvan", "kept");
		raw.insert("faslha", null, row);
		raw.close();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Only the hand-made row is listed, so one existing row is enough to stop the copy.
		assertEquals(1, main.faslha.size());
		assertEquals("kept", main.faslha.get(0).getOnvan());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeavesAndClosesTheDatabase() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertEquals("برای خروج کلید بازگشت را مجددا فشار دهید", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// Moving lastPress back 2500 ms puts the next press outside the two-second window, so that
		// press shows the toast again instead of leaving.
		main.lastPress -= 2500; // the second press comes 2.5 s later
		ShadowToast.reset();
		main.onBackPressed();
		assertNotNull(ShadowToast.getLatestToast());
		assertFalse(main.isFinishing());

		// A press right after the previous one finishes the screen.
		main.onBackPressed();
		assertTrue(main.isFinishing());
		// Leaving also closes the adapter's database, so a query on it throws.
		assertThrows(IllegalStateException.class, () -> main.db.getAllContacts());
	}
}
