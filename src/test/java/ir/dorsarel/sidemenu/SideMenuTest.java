/*
 * Checks each screen's side menu: what every row does, compared as short strings from describe,
 * and the ways the menu opens and closes. checkMenu clicks the rows in order on one screen and
 * reads the Intent each click queued. open() returns a ready screen; for the reader it goes
 * through home, which copies the book, and a list row click.
 */
package ir.dorsarel.sidemenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.agimind.widget.SlideHolder;

import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	/**
	 * Expected describe output for the rating row: action, then data URI.
	 */
	static final String RATE = "android.intent.action.EDIT bazaar://details?id=ir.dorsarel.asraralmohammad";
	/**
	 * For a chooser, describe gives the inner action, the MIME type and the scheme of the attached
	 * stream.
	 */
	static final String SEND_APP = "chooser android.intent.action.SEND application/vnd.android.package-archive file";
	/**
	 * An sms: URI with an sms_body extra, shown as the suffix " body".
	 */
	static final String RECOMMEND = "android.intent.action.VIEW sms: body";
	static final String MAIL = "android.intent.action.SENDTO mailto:contact@mail.example";
	static final String APP_MAIL = "android.intent.action.SENDTO mailto:contact@app.example";
	static final String SUPPORT_MAIL = "android.intent.action.SENDTO mailto:support@mail.example";

	/** Row i of each screen's menu: "toggle", "help", "" for nothing, or the Intent it starts. */
	static String[] withFavourites(String mail) {
		// 16 rows; the lists differ between screens only in the mail row. "" means the click
		// starts nothing.
		return new String[] { "toggle", "Alaghe", "Setting", RATE, SEND_APP, RECOMMEND, "",
				"MahsulatMa", "MahsulBadi", "", "Samane", mail, "help", "", "DarbarehMahsul", "DarbarehMa" };
	}

	static String[] withoutFavourites(String mail) {
		// 15 rows: no toggle or favourites row; the first row leads to MainActivity.
		return new String[] { "MainActivity", "Setting", RATE, SEND_APP, RECOMMEND, "", "MahsulatMa",
				"MahsulBadi", "", "Samane", mail, "help", "", "DarbarehMahsul", "DarbarehMa" };
	}

	static String describe(Intent intent) {
		// Matches the "" rows, where a click starts nothing.
		if (intent == null)
			return "";
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			// The inner Intent must carry a Uri stream extra, or the scheme lookup fails.
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			return "chooser " + inner.getAction() + " " + inner.getType() + " "
					+ ((android.net.Uri) inner.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme();
		}
		if (intent.getComponent() != null)
			return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
		// Otherwise gives action and data, e.g. "android.intent.action.VIEW sms:" plus " body"
		// when the extra is present.
		return intent.getAction() + " " + intent.getDataString()
				+ (intent.hasExtra("sms_body") ? " body" : "");
	}

	static SlideHolder holder(Activity screen) {
		return (SlideHolder) screen.findViewById(R.id.slideHolder);
	}

	static void key(Activity screen, int code) {
		// Down then up through the decor view, as a hardware key arrives; idle() then runs
		// anything the handling posted before the menu is checked.
		screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void checkMenu(Activity screen, String[] rows) {
		ListView menu = (ListView) screen.findViewById(R.id.listview);
		assertEquals(rows.length, menu.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			// The open state and the latest dialog are taken before the click so its effect can be
			// compared.
			boolean open = holder(screen).isOpened();
			Dialog before = ShadowDialog.getLatestDialog();
			shadowOf(menu).performItemClick(i);
			// Read after every click, so an Intent queued by one row never counts for another.
			String seen = describe(shadowOf(screen).getNextStartedActivity());
			if (rows[i].equals("toggle")) {
				assertNotEquals("row " + i, open, holder(screen).isOpened());
			} else if (rows[i].equals("help")) {
				Dialog help = ShadowDialog.getLatestDialog();
				// A help row must create a new dialog, not leave an earlier one as the latest.
				assertNotSame("row " + i, before, help);
				assertTrue(help.isShowing());
				help.findViewById(R.id.motavajeh).performClick();
				assertFalse(help.isShowing());
			} else {
				assertEquals("row " + i, rows[i], seen);
			}
		}
	}

	static Activity open(Class<?> type) throws Exception {
		if (type != ShowFaslha.class)
			return Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
		// MainActivity is built only for its copy of the book, so the list below has rows.
		Robolectric.buildActivity(MainActivity.class).setup(); // copies the book
		M1 list = Robolectric.buildActivity(M1.class).setup().get();
		shadowOf(list.getListView()).performItemClick(0);
		return ChaptersTest.next(list).get();
	}

	@Test
	public void everyRowDoesItsCase() throws Exception {
		// Each screen class is paired with its expected rows, and only the mail row changes.
		// Alaghe's own list has toggle as its second row and a single store link where the others
		// have the rating and send-app rows.
		Object[][] screens = { { MainActivity.class, withFavourites(MAIL) }, { M1.class, withFavourites(MAIL) },
				{ M2.class, withFavourites(MAIL) }, { B1.class, withFavourites(APP_MAIL) },
				{ B2.class, withFavourites(APP_MAIL) }, { B3.class, withFavourites(APP_MAIL) },
				{ Search.class, withoutFavourites(SUPPORT_MAIL) }, { ShowFaslha.class, withoutFavourites(SUPPORT_MAIL) },
				{ Setting.class, withoutFavourites(MAIL) },
				{ Alaghe.class, new String[] { "MainActivity", "toggle", "Setting",
						"android.intent.action.VIEW http://cafebazaar.ir/app/ir.dorsarel.jahadbanafs/?l=fa", RECOMMEND,
						"", "MahsulatMa", "MahsulBadi", "", "Samane", APP_MAIL, "help", "", "DarbarehMahsul",
						"DarbarehMa" } } };
		for (Object[] screen : screens)
			checkMenu(open((Class<?>) screen[0]), (String[]) screen[1]);
	}

	@Test
	public void iconMenuKeyAndBackToggleTheMenu() throws Exception {
		Class<?>[] screens = { MainActivity.class, Alaghe.class, M1.class, M2.class, B1.class,
				B2.class, B3.class, Search.class, ShowFaslha.class, Setting.class };
		for (Class<?> type : screens) {
			Activity screen = open(type);
			SlideHolder holder = holder(screen);
			assertFalse(holder.isOpened());
			// Two icon taps open the menu and close it again.
			screen.findViewById(R.id.img_menu).performClick();
			assertTrue(type.getName(), holder.isOpened());
			screen.findViewById(R.id.img_menu).performClick();
			assertFalse(holder.isOpened());
			// The home screen's code has no menu-key handler; its menu opens by the icon.
			if (type == MainActivity.class)
				screen.findViewById(R.id.img_menu).performClick();
			else
				key(screen, KeyEvent.KEYCODE_MENU);
			assertTrue(type.getName(), holder.isOpened());
			// Back closes the open menu without finishing the screen.
			key(screen, KeyEvent.KEYCODE_BACK);
			assertFalse(holder.isOpened());
			assertFalse(screen.isFinishing());
		}
	}
}
