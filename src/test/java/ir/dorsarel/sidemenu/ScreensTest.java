/*
 * Checks that the settings screen's size, font and screen-light controls change the sample text
 * and are read back by a later settings screen and by the reader. Also checks the salim page, the
 * product buttons' store links, four image-only screens and the custom bar's click callback. Tests
 * pause Setting before reading what it stored.
 */
package ir.dorsarel.sidemenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import ir.dorsarel.actoinbar.ActoinBar;
import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void settingsChangeTheSampleAndReachTheReader() throws Exception {
		ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
		Setting setting = controller.get();
		TextView sample = (TextView) setting.findViewById(R.id.sett_test);
		setting.findViewById(R.id.sett_mosbat).performClick();
		setting.findViewById(R.id.sett_mosbat).performClick();
		setting.findViewById(R.id.sett_manfi).performClick();
		// Starting from the default size 20, two raises and one lowering leave 21.
		assertEquals(21f, sample.getTextSize(), 0.01f);

		Spinner fonts = (Spinner) setting.findViewById(R.id.sett_font);
		Typeface before = sample.getTypeface();
		fonts.setSelection(2);
		// idle() runs whatever the selection posted to the main looper before the typeface is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Typeface third = sample.getTypeface();
		assertNotEquals(before, third);

		setting.findViewById(R.id.sett_nur).performClick();
		assertEquals(R.drawable.lampoff, ChaptersTest.icon(setting.getWindow().getDecorView(), R.id.sett_nur));
		// One tap turns keep-screen-on off: the lamp shows lampoff and the toast for that state
		// appears.
		assertEquals("نور صفحه بعد از مدتی خاموش می شود", ShadowToast.getTextOfLatestToast());
		controller.pause();

		Setting again = Robolectric.buildActivity(Setting.class).setup().get();
		// A new settings screen restores font position 2, size 21 and the lamp off.
		assertEquals(2, ((Spinner) again.findViewById(R.id.sett_font)).getSelectedItemPosition());
		assertEquals(21f, ((TextView) again.findViewById(R.id.sett_test)).getTextSize(), 0.01f);
		assertEquals(R.drawable.lampoff, ChaptersTest.icon(again.getWindow().getDecorView(), R.id.sett_nur));
		again.findViewById(R.id.sett_nur).performClick();
		// This second screen is never paused, and the reader opened below still finds
		// keep-screen-on off.
		assertEquals(R.drawable.lampon, ChaptersTest.icon(again.getWindow().getDecorView(), R.id.sett_nur));
		assertEquals("نور صفحه روشن می ماند", ShadowToast.getTextOfLatestToast());

		// open() copies the book first and shows chapter 1.
		Activity show = SideMenuTest.open(ShowFaslha.class);
		TextView text = (TextView) ChaptersTest.content(show).findViewById(R.id.show_faslha);
		assertEquals(21f, text.getTextSize(), 0.01f);
		// The reader shows the same typeface as the sample did at font position 2.
		assertEquals(third, text.getTypeface());
		assertEquals(0, show.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void settingsDefaultsAndStoredFontRows() {
		ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
		Setting setting = controller.get();
		assertEquals(20f, ((TextView) setting.findViewById(R.id.sett_test)).getTextSize(), 0.01f);
		assertEquals(R.drawable.lampon, ChaptersTest.icon(setting.getWindow().getDecorView(), R.id.sett_nur));
		assertEquals(0, ((Spinner) setting.findViewById(R.id.sett_font)).getSelectedItemPosition());
		controller.pause();
		SharedPreferences saved = setting.getSharedPreferences("setting", 0);
		// The stored font is the spinner position plus one, as a string: position 0 is saved as
		// "1".
		assertEquals(20, saved.getInt("size?", 0));
		assertTrue(saved.getBoolean("rushan?", false));
		assertEquals("1", saved.getString("font?", null));

		for (int font = 1; font <= 5; font++) {
			saved.edit().putString("font?", "" + font).commit();
			ActivityController<Setting> opened = Robolectric.buildActivity(Setting.class).setup();
			shadowOf(Looper.getMainLooper()).idle();
			// Stored font "3", for example, opens the spinner at position 2, and pausing writes
			// "3" back.
			assertEquals(font - 1, ((Spinner) opened.get().findViewById(R.id.sett_font)).getSelectedItemPosition());
			opened.pause();
			assertEquals("" + font, saved.getString("font?", null));
		}
	}

	@Test
	public void salimButtonOpensTheBundledPage() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.btnsalim).performClick();
		Activity salim = ChaptersTest.next(home).get();
		WebView page = (WebView) salim.findViewById(R.id.wv1);
		// The WebView loads the asset; read() returning above 0 shows the file exists and begins
		// with a non-zero byte.
		assertEquals("file:///android_asset/salim.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(salim.getAssets().open("salim.html").read() > 0);
	}

	@Test
	public void eachProductButtonOpensItsStoreLink() {
		MahsulatMa products = Robolectric.buildActivity(MahsulatMa.class).setup().get();
		int[] buttons = { R.id.tablighhaftruz, R.id.tablighfatemiyeh, R.id.tablighertebatbakhoda,
				R.id.tablighertebatbakhodar, R.id.btnkasa, R.id.btnkhamse, R.id.btnkhatm, R.id.btnkhamser,
				R.id.tablighjahad };
		String[] apps = { "ir.dorsarel.haftruz", "com.aseman14.fatemiye", "com.aseman14.ertebatbakhodanafis",
				"com.aseman14.ertebatbakhodanafisdemo", "com.aseman14.hadiskasa", "com.aseman14.khamseashar",
				"com.aseman14.nadeali", "com.aseman14.khamseashardemo", "ir.dorsarel.jahadbanafs" };
		// buttons[i] pairs with apps[i]; each click must start a VIEW Intent whose URL is built
		// from that package name with "?l=fa".
		for (int i = 0; i < buttons.length; i++) {
			products.findViewById(buttons[i]).performClick();
			Intent link = shadowOf(products).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals("http://cafebazaar.ir/app/" + apps[i] + "/?l=fa", link.getDataString());
		}
	}

	@Test
	public void staticScreensShowTheirLayout() {
		Class<?>[] screens = { DarbarehMa.class, DarbarehMahsul.class, MahsulBadi.class, Samane.class };
		int[] images = { R.drawable.backdarbareh, R.drawable.darbarehmahsul, R.drawable.mahsulbadi,
				R.drawable.backsamane };
		for (int i = 0; i < screens.length; i++) {
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
			ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
			// The inflated layout is the content frame's first child and must be an ImageView made
			// from images[i].
			ImageView shown = (ImageView) content.getChildAt(0);
			assertEquals(images[i], shadowOf(shown.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void barReportsTheTappedIcon() {
		ActoinBar bar = new ActoinBar(RuntimeEnvironment.getApplication());
		List<Integer> heard = new ArrayList<Integer>();
		bar.setOnItemClickedListener(heard::add);
		bar.findViewById(R.id.img_search).performClick();
		bar.findViewById(R.id.img_menu).performClick();
		// The listener receives each tapped view's id, in tap order.
		assertEquals(List.of(R.id.img_search, R.id.img_menu), heard);
	}
}
