/*
 * Wraps one SQLite table of titled text entries with fav and khande flags and returns its rows as
 * Faslha objects. Callers construct the adapter, call open() to get the writable database held in
 * db, run queries or updates, then call close(). Every query method uses db, so open must come
 * first. Each query builds a Cursor and hands it to cursorToList, which maps columns to Faslha
 * fields and closes the cursor; updateContact writes a Faslha back by its id.
 */
package ir.dorsarel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {

	public static final String KEY_ID = "id";
	public static final String KEY_ONVAN = "onvan";
	public static final String KEY_MATN = "matn";
	public static final String KEY_FAV = "fav";
	public static final String KEY_KHAND = "khande";
	public static final String KEY_EXTRA = "ezafi";
	public static final String TAG = "jahad";

	public static final String DATABASE_NAME = "faslha";
	public static final String DATABASE_TABLE = "faslha";

	final Context context;
	DatabaseHelper DBHelper;
	SQLiteDatabase db;
	/**
	 * Projection used by the db.query calls; cursorToList reads columns by name, so this order
	 * does not affect the mapping.
	 */
	String[]  yek_name =  new String[]{ KEY_ID,KEY_ONVAN,KEY_MATN,KEY_FAV,KEY_KHAND,KEY_EXTRA };

	/**
	 * fav and khande default to 0, so a row inserted without them is neither favorite nor khande;
	 * findFAVContacts and findKhandeContacts match only the value 1.
	 */
	static final String CREATE_TABLE = "CREATE  TABLE "+DATABASE_TABLE+" ("+KEY_ID+" INTEGER PRIMARY KEY  NOT NULL , "+KEY_ONVAN+" TEXT, "+KEY_MATN+" TEXT, "+KEY_FAV+" INTEGER NOT NULL  DEFAULT 0, "+KEY_KHAND+" INTEGER NOT NULL  DEFAULT 0, "+KEY_EXTRA+" TEXT)";



	public DBAdapter(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	private static class DatabaseHelper extends SQLiteOpenHelper
	{


		DatabaseHelper(Context context){
			// Schema version 1; raising it makes onUpgrade run on the next open, which drops the
			// table and every row before recreating it.
			super(context,DATABASE_NAME, null, 1);
		} 

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}    

	/**
	 * Must run before any query or update, because those use db, which stays null until here;
	 * returning this lets construction and opening be chained.
	 */
	public DBAdapter open() throws SQLException 
	{
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() 
	{
		DBHelper.close();
	}





	public List<Faslha> getAllContacts()
	{
		Cursor cursor =db.query(DATABASE_TABLE, yek_name, null, null,
				null, null, null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;
	}
	/**
	 * The five ranged queries split ids into contiguous blocks: 1 to 29 here (strict < 30), then
	 * 30 to 42, 43 to 92, 93 to 114 and 115 to 138. So id 30 appears only in getmoghadame2, and id
	 * 139 or above appears in none of them.
	 */
	public List<Faslha> getmoghadame1()
	{
		Cursor cursor =db.rawQuery("SELECT * FROM "+DATABASE_TABLE+" WHERE "+KEY_ID+" >= 1 AND "+KEY_ID+" < 30",null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;	
	}
	public List<Faslha> getmoghadame2()
	{
		Cursor cursor =db.rawQuery("SELECT * FROM "+DATABASE_TABLE+" WHERE "+KEY_ID+" >= 30 AND "+KEY_ID+" <= 42",null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;	
	}
	public List<Faslha> getb1()
	{
		Cursor cursor =db.rawQuery("SELECT * FROM "+DATABASE_TABLE+" WHERE "+KEY_ID+" >= 43 AND "+KEY_ID+" <= 92",null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;	
	}
	public List<Faslha> getb2()
	{
		Cursor cursor =db.rawQuery("SELECT * FROM "+DATABASE_TABLE+" WHERE "+KEY_ID+" >= 93 AND "+KEY_ID+" <= 114",null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;	
	}
	public List<Faslha> getb3()
	{
		Cursor cursor =db.rawQuery("SELECT * FROM "+DATABASE_TABLE+" WHERE "+KEY_ID+" >= 115 AND "+KEY_ID+" <= 138",null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;	
	}

	
	/**
	 * Copies rows in cursor order, then closes the cursor, and returns an empty list, never null,
	 * for an empty cursor.
	 * Columns are looked up by name, so SELECT * works as long as all six columns exist.
	 */
	private  List<Faslha> cursorToList(Cursor cursor) {
		List<Faslha> nams = new ArrayList<Faslha>();
		if(cursor.getCount()>0)
		{
			while (cursor.moveToNext()) {
				Faslha nam = new Faslha();

				nam.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID))); 
				nam.setOnvan(cursor.getString(cursor.getColumnIndex(KEY_ONVAN))); 
				nam.setMatn(cursor.getString(cursor.getColumnIndex(KEY_MATN)));
				nam.setFav(cursor.getInt(cursor.getColumnIndex(KEY_FAV))); 
				nam.setKhande(cursor.getInt(cursor.getColumnIndex(KEY_KHAND)));  
				nam.SetEzafi(cursor.getString(cursor.getColumnIndex(KEY_EXTRA)));

				nams.add(nam);
			}
			cursor.close();
			return nams;
		}
		else
		{
			cursor.close();
			return nams;
		}
	}

	public Faslha getContact(int new_id) throws SQLException 
	{  List<Faslha> nams = new ArrayList<Faslha>();

	Cursor cursor =db.query(true, DATABASE_TABLE, yek_name, KEY_ID + " == '" + new_id + "'", null, null, null, null,null);

	Faslha nam = new Faslha();
	if (cursor != null) 
	{

		nams = cursorToList(cursor);


	}
	Log.i(TAG ,nam.getOnvan()+",database");
	// The id must exist; with no matching row, cursorToList returns an empty list and get(0)
	// throws IndexOutOfBoundsException.
	return nams.get(0);                
	}

	/**
	 * row names the column to search, and nam is matched as a substring: nam "ab" with row onvan
	 * becomes onvan LIKE '%ab%'.
	 */
	public List<Faslha>  findContacts(String nam,String row) throws SQLException 
	{  
		// the search text is bound as an argument; only the column name is concatenated
		Cursor cursor =db.query(true, DATABASE_TABLE, yek_name, row+" LIKE ?", new String[]{"%"+nam+"%"}, null, null, null,null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;

	}
	
	public List<Faslha>  findFAVContacts() throws SQLException 
	{  
		// Only rows whose fav is exactly 1 count; any other non-zero value is not treated as a
		// favorite.
		Cursor cursor =db.query(true, DATABASE_TABLE, yek_name, KEY_FAV+" == "+1, null, null, null, null,null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;

	}
	
	public List<Faslha>  findKhandeContacts() throws SQLException 
	{  
		Cursor cursor =db.query(true, DATABASE_TABLE, yek_name, KEY_KHAND+" == "+1, null, null, null, null,null);
		List<Faslha> nams = cursorToList(cursor);
		return nams;

	}

	public boolean updateContact(Faslha up_nam )
	{
		ContentValues args = new ContentValues();
		args.put(KEY_ID, up_nam.getId());
		args.put(KEY_ONVAN, up_nam.getOnvan());
		args.put(KEY_MATN, up_nam.getMatn());
		args.put(KEY_FAV, up_nam.getFav());
		args.put(KEY_KHAND, up_nam.getKhande());
		args.put(KEY_EXTRA, up_nam.getEzafi());
		// Rewrites all six columns of the row whose id matches, writing the id back unchanged.
		// Returns true when at least one row changed and false when no row has that id.
		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_nam.getId(), null) > 0;
	}






}
