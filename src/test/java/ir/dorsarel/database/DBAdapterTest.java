/*
 * Opens the home screen so the bundled 138-row book is in the database, then checks DBAdapter's
 * favourite and read filters, title search and update results against those rows.
 */
package ir.dorsarel.database;

import static org.junit.Assert.*;

import ir.dorsarel.sidemenu.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	DBAdapter db;

	@Before
	public void copyTheBook() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		db = new DBAdapter(home).open();
	}

	/**
	 * Reads the row with this id, sets both flags and writes it back; the update must report
	 * success.
	 */
	private void set(int id, int fav, int khande) {
		Faslha row = db.getContact(id);
		row.setFav(fav);
		row.setKhande(khande);
		assertTrue(db.updateContact(row));
	}

	@Test
	public void favouriteAndReadFiltersTakeOnlyOne() {
		set(3, 1, 2);
		set(4, 2, 1);
		// Row 3 has fav 1 and row 4 has fav 2, so only the value 1 counts as favourite; the same
		// holds for khande, which picks row 4.
		List<Faslha> fav = db.findFAVContacts();
		assertEquals(1, fav.size());
		assertEquals(3, fav.get(0).getId());
		List<Faslha> read = db.findKhandeContacts();
		assertEquals(1, read.size());
		assertEquals(4, read.get(0).getId());
	}

	@Test
	public void titleSearchMatchesASubstringOfTheTitleOnly() {
		List<Faslha> found = db.findContacts("ter 9", DBAdapter.KEY_ONVAN);
		// "ter 9" occurs in "Chapter 9" and in "Chapter 90" to "Chapter 99", eleven titles, the
		// first of them id 9. "text of" appears only in chapter bodies, so a title search for it
		// finds nothing.
		assertEquals(11, found.size());
		assertEquals(9, found.get(0).getId());
		assertEquals(0, db.findContacts("text of", DBAdapter.KEY_ONVAN).size());
	}

	@Test
	public void updateOfAnIdWithNoRowReturnsFalse() {
		Faslha missing = db.getContact(1);
		// Relabelled as id 500, the row matches nothing, so the update returns false and the row
		// count stays 138.
		missing.setId(500);
		assertFalse(db.updateContact(missing));
		assertEquals(138, db.getAllContacts().size());
	}
}
