/*
 * Drives the app as a user would: a tap records an Intent, next() builds the activity that Intent
 * names, and the test checks the chapter lists, the reader, favourites, sharing and search. The
 * static helpers are shared with ScreensTest and SideMenuTest. next() must follow the tap that
 * queued the Intent, because it takes that Intent off the queue. Read and favourite marks travel
 * between screens, so the tests pause the screen being left and resume the one returned to, in the
 * order back navigation would.
 */
package ir.dorsarel.sidemenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.Faslha;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

	MainActivity home;

	@Before
	public void startApp() {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the activity that the last tap asked for, with the Intent it was given. */
	static ActivityController<? extends Activity> next(Activity from) throws Exception {
		// getNextStartedActivity removes the Intent from the queue. If the tap started nothing it
		// returns null, and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Building from the recorded Intent hands its extras to the new activity's getIntent().
		return Robolectric.buildActivity(type, intent).setup();
	}

	@SuppressWarnings("unchecked")
	static ActivityController<ListActivity> tapHome(MainActivity home, int button) throws Exception {
		home.findViewById(button).performClick();
		return (ActivityController<ListActivity>) next(home);
	}

	static Faslha row(ListActivity list, int position) {
		// Positions count from 0, and each item is a Faslha row.
		return (Faslha) list.getListAdapter().getItem(position);
	}

	static View rowView(ListActivity list, int position) {
		// A new view with nothing recycled, so its icons reflect the adapter's data at this
		// moment.
		return list.getListAdapter().getView(position, null, list.getListView());
	}

	/** The screen's content, past the side menu, whose rows reuse the ids show_faslha and show_share. */
	static View content(Activity screen) {
		// Child 1 is the holder's content. Searching there avoids child 0, the side menu, which
		// reuses the same ids.
		return SideMenuTest.holder(screen).getChildAt(1);
	}

	static int icon(View row, int id) {
		// Returns the drawable resource the image was made from, so icons compare as R.drawable
		// ints.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeButtonsOpenEachIdRange() throws Exception {
		// Button i must open screens[i] listing ids ranges[i][0] to ranges[i][1]; together the
		// five ranges cover 1 to 138 without gaps.
		int[] buttons = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5 };
		Class<?>[] screens = { M1.class, M2.class, B1.class, B2.class, B3.class };
		int[][] ranges = { { 1, 29 }, { 30, 42 }, { 43, 92 }, { 93, 114 }, { 115, 138 } };
		for (int i = 0; i < buttons.length; i++) {
			ListActivity list = tapHome(home, buttons[i]).get();
			assertEquals(screens[i], list.getClass());
			int count = list.getListAdapter().getCount();
			// Ranges are inclusive, e.g. 30 to 42 gives 13 rows.
			assertEquals(ranges[i][1] - ranges[i][0] + 1, count);
			assertEquals(ranges[i][0], row(list, 0).getId());
			assertEquals(ranges[i][1], row(list, count - 1).getId());
			assertEquals("Chapter " + ranges[i][0],
					((TextView) rowView(list, 0).findViewById(R.id.itm_namDastan)).getText().toString());
		}
	}

	@Test
	public void readingAChapterShowsItAsSavedAndMarksItRead() throws Exception {
		// Text size 31 and keep-screen-on true are stored before any screen reads them; commit
		// writes synchronously.
		home.getSharedPreferences("setting", 0).edit().putInt("size?", 31).putBoolean("rushan?", true).commit();
		ActivityController<ListActivity> lists = tapHome(home, R.id.btn2);
		ListActivity list = lists.get();
		// Position 1 of this list is id 31, not yet read.
		assertEquals(R.drawable.itm_nosee1, icon(rowView(list, 1), R.id.itm_issee1));

		shadowOf(list.getListView()).performItemClick(1);
		// The list is paused before the reader starts, as it would be on a device.
		lists.pause();
		ActivityController<? extends Activity> reading = next(list);
		Activity show = reading.get();
		TextView text = (TextView) content(show).findViewById(R.id.show_faslha);
		assertEquals("This is the text of chapter 31.", text.getText().toString());
		// The stored size 31 reaches the reader's text view unchanged.
		assertEquals(31f, text.getTextSize(), 0.01f);
		// Because rushan? is true, the reader's window keeps the screen on.
		assertNotEquals(0, show.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		reading.pause();
		lists.resume();
		// After the reader is left and the list resumes, only the opened row shows the read icon;
		// row 0 keeps the unread one.
		assertEquals(R.drawable.itm_issee1, icon(rowView(list, 1), R.id.itm_issee1));
		assertEquals(R.drawable.itm_nosee1, icon(rowView(list, 0), R.id.itm_issee1));
	}

	@Test
	public void starTogglesTheFavouriteThatAlagheLists() throws Exception {
		ActivityController<ListActivity> lists = tapHome(home, R.id.btn1);
		// Row 4 of this list is id 5.
		shadowOf(lists.get().getListView()).performItemClick(4);
		Parcel sent = Parcel.obtain();
		// peek leaves the Intent queued for next(), while its bytes are saved so the same Intent
		// can be rebuilt later.
		shadowOf(lists.get()).peekNextStartedActivity().writeToParcel(sent, 0);
		ActivityController<? extends Activity> reading = next(lists.get());
		ImageView star = (ImageView) content(reading.get()).findViewById(R.id.show_fav);
		star.performClick();
		assertEquals(R.drawable.fav1icony, icon(content(reading.get()), R.id.show_fav));
		reading.pause();
		// restarted after the process was killed, from the Intent as it was first sent
		sent.setDataPosition(0);
		// The rebuilt Intent holds only what was first sent, so the starred icon after this
		// restart comes from stored state rather than from the earlier reader instance.
		reading = Robolectric.buildActivity(ShowFaslha.class, Intent.CREATOR.createFromParcel(sent)).setup();
		assertEquals(R.drawable.fav1icony, icon(content(reading.get()), R.id.show_fav));
		reading.pause();

		// Row 1 of the side menu is the favourites entry, as SideMenuTest's row table lists.
		shadowOf((ListView) lists.get().findViewById(R.id.listview)).performItemClick(1);
		ActivityController<ListActivity> favourites = (ActivityController<ListActivity>) next(lists.get());
		assertEquals(Alaghe.class, favourites.get().getClass());
		assertEquals(1, favourites.get().getListAdapter().getCount());
		// Only id 5 was starred, so the favourites list has that single row.
		assertEquals(5, row(favourites.get(), 0).getId());
		assertEquals(R.drawable.itm_isfav1, icon(rowView(favourites.get(), 0), R.id.itm_isfav1));

		shadowOf(favourites.get().getListView()).performItemClick(0);
		favourites.pause();
		reading = next(favourites.get());
		star = (ImageView) content(reading.get()).findViewById(R.id.show_fav);
		assertEquals(R.drawable.fav1icony, icon(content(reading.get()), R.id.show_fav));
		star.performClick();
		assertEquals(R.drawable.fav1iconn, icon(content(reading.get()), R.id.show_fav));
		reading.pause();
		favourites.resume();
		// Once the star is cleared and the list resumes, no favourites remain.
		assertEquals(0, favourites.get().getListAdapter().getCount());
	}

	@Test
	public void shareSendsTitleAndBodyThroughAChooser() throws Exception {
		ListActivity list = tapHome(home, R.id.btn3).get();
		shadowOf(list.getListView()).performItemClick(0);
		Activity show = next(list).get();
		// The share icon is looked up in the content, not the menu, which reuses the id.
		content(show).findViewById(R.id.show_share).performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text starts with the title, a newline, the body and a newline; anything after
		// that is not checked.
		assertTrue(text, text.startsWith("Chapter 43\nThis is the text of chapter 43.\n"));
	}

	@Test
	public void searchFiltersTitlesAsTypedAndOpensARow() throws Exception {
		home.findViewById(R.id.img_search).performClick();
		ListActivity search = (ListActivity) next(home).get();
		// With the box empty, all 138 rows are listed.
		assertEquals(138, search.getListAdapter().getCount());
		EditText box = (EditText) search.findViewById(R.id.et);
		assertEquals(View.VISIBLE, box.getVisibility());

		box.setText("ter 12");
		// "ter 12" matches "Chapter 12" and "Chapter 120" to "Chapter 129", 11 rows.
		assertEquals(11, search.getListAdapter().getCount());
		box.setText("text of");
		assertEquals(0, search.getListAdapter().getCount());
		box.setText("Chapter 138");
		// Titles stop at 138, so "Chapter 138" matches exactly one row.
		assertEquals(1, search.getListAdapter().getCount());

		shadowOf(search.getListView()).performItemClick(0);
		TextView text = (TextView) content(next(search).get()).findViewById(R.id.show_faslha);
		assertEquals("This is the text of chapter 138.", text.getText().toString());
	}
}
