/*
 * Shows the favourite entries from DBAdapter.findFAVContacts in the activity's main list, next to
 * a slide-out side menu whose rows open other screens, store and share intents, a mail app or a
 * help dialog. onCreate opens the database, fills the main list through refreshDisplay, and then
 * wires up the side-menu list, the menu icon and the search icon. onResume reloads and redraws the
 * list each time the activity comes back to the front. Tapping a main-list row hands the matching
 * Faslha to ShowFaslha. Every callback shares the one open DBAdapter.
 */
package ir.dorsarel.sidemenu;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.agimind.widget.SlideHolder;

import ir.dorsarel.actoinbar.ActoinBar;
import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.DBAdapter;
import ir.dorsarel.database.Faslha;
import ir.dorsarel.database.Setting;

import java.util.ArrayList;
import java.util.List;

public class Alaghe extends ListActivity {

	DBAdapter db;
	List<Faslha> faslha;
    ListView lst;
    /**
     * True while the main list should show a fresh favourites query; onResume queries the database
     * again only while this is true.
     */
    boolean isALL;
    ImageView img_menu, img_search;
	Context ctx;
	Context context;
	private SlideHolder mSlideHolder;
	ListView lv;
	long lastPress;
	ArrayList prgmName;
	/**
	 * Side-menu labels, read in parallel with prgmImages by CustomAdapter, so index i of both
	 * arrays is row i and both hold 15 entries. The blank labels at 5, 8 and 12 have no case in
	 * the click switch, so tapping them does nothing.
	 */
	public static String[] prgmNameList = {"صفحه اصلی", "علاقه مندی",
			"تنظیمات", "با پنج ستاره از ما حمایت کنید",
			"به دوستانتان پیشنهاد دهید", "", "محصولات ما", "محصول بعدی", "",
			"سامانه پیامکی", "ارتباط با ما", "راهنما", "", "درباره محصول",
			"درباره ما"
			};

	/**
	 * Icons in the same order as prgmNameList; the click switch in onCreate keys on these
	 * positions, so inserting a row shifts every later case number.
	 */
	public static int[] prgmImages = { R.drawable.homeicon,
			R.drawable.likeicon, R.drawable.settingicon, R.drawable.staricon,
			R.drawable.pishnahadicon, R.drawable.li_mahsulat,
			R.drawable.basketicon, R.drawable.anroidicon,
			R.drawable.li_poshtibani, R.drawable.samaneicon,
			R.drawable.emailicon, R.drawable.rahnemaicon, R.drawable.li_darbareh,
			R.drawable.iconss, R.drawable.abouticon
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alaghe);
		isALL = true;
		EditText et = (EditText) findViewById(R.id.et);
		et.setVisibility(View.GONE);
		
		context = this;
    	lst = getListView();
		db = new DBAdapter(getBaseContext());
		db.open();
		// faslha must be loaded before refreshDisplay, which calls size() on it.
		faslha = db.findFAVContacts();
		refreshDisplay();	
		
		lv = (ListView) findViewById(R.id.listview);

		// The side menu uses its own ListView, separate from the ListActivity's main list filled
		// by refreshDisplay.
		CustomAdapter adapter = new CustomAdapter(Alaghe.this,
				prgmNameList, prgmImages);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0:
					Intent MainActivity = new Intent(getBaseContext(),
								MainActivity.class);
					startActivity(MainActivity);
					// mSlideHolder is only assigned further down in onCreate, but item clicks
					// arrive after onCreate returns, so it is set by then.
					mSlideHolder.toggle();
					break;
				case 1:
					  faslha = db.findFAVContacts();
					  // With isALL cleared, later onResume calls keep this list instead of
					  // querying again, though they still rebuild the adapter.
					  isALL=false;
					  refreshDisplay();
					  mSlideHolder.toggle();
					break;
				case 2:
					Intent setting = new Intent(getBaseContext(),
								Setting.class);
					startActivity(setting);
					break;
				case 3:
					String url = "http://cafebazaar.ir/app/ir.dorsarel.jahadbanafs/?l=fa";
					Intent panj = new Intent(Intent.ACTION_VIEW);
					// If no app can open the store page and startActivity throws, the same intent
					// is sent again with the second address.
					try {
					panj.setData(Uri.parse(url));
					startActivity(panj);
					} catch (Exception e) {
					panj.setData(Uri.parse("http://getbazaar.com/fa/"));
					startActivity(panj);
					}
					break;
				case 4:
				Intent inpishnahad = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("sms:"));
				inpishnahad.putExtra("sms_body","سلام نرم افزار جهاد با نفس را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.jahadbanafs/?l=fa");
				startActivity(inpishnahad);
					break;
				case 6: 
					Intent inmahsulat = new Intent(Alaghe.this,MahsulatMa.class);
					startActivity(inmahsulat);
					
					break;
				case 7: 
					Intent inmahsulbadi = new Intent(Alaghe.this,MahsulBadi.class);
					startActivity(inmahsulbadi);
				
					break;
				case 9: 
					Intent insamane = new Intent(Alaghe.this,Samane.class);
					startActivity(insamane);
					
					break;
				case 10:
				// Opens a mail app for the mailto address; NEW_TASK lets the mail screen start as
				// its own task.
				final Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setType("text/plain");
				intent.setData(Uri.parse("mailto:contact@app.example"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Alaghe.this.startActivity(intent);
					break;		
				case 11:
				// A full-screen translucent help dialog, which its motavajeh button dismisses.
				Dialog dialog = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(R.layout.help);
				Button b = (Button) dialog.findViewById(R.id.motavajeh);
				b.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
					break;	
				case 13: 
					Intent indarbarehmahsul = new Intent(Alaghe.this,DarbarehMahsul.class);
					startActivity(indarbarehmahsul);
					
					break;	
				case 14: 
					Intent indarbarehma = new Intent(Alaghe.this,DarbarehMa.class);
					startActivity(indarbarehma);
					
					break;	
				}

				}

				});
		
		ActoinBar ab = (ActoinBar)findViewById(R.id.actoinbar);
		mSlideHolder= (SlideHolder) findViewById(R.id.slideHolder);
		img_menu = (ImageView) findViewById(R.id.img_menu);
		img_menu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mSlideHolder.toggle();
			}
		});
		img_search= (ImageView) findViewById(R.id.img_search);
		img_search.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent gosearch = new Intent(getBaseContext(),Search.class);
					startActivity(gosearch);		
				}
				
			});
   
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{

		super.onListItemClick(l, v, position, id);

		// position indexes faslha directly, which only matches the screen because refreshDisplay
		// built the adapter from this same list; reassigning faslha without refreshDisplay breaks
		// that match.
		Faslha fasl = faslha.get(position);
		Intent next = new Intent(this, ShowFaslha.class);
		
		next.putExtra("thisfasl", fasl);
		startActivity(next);
	}
	
	
	public void refreshDisplay() 
	{

		int tedad = faslha.size();
		Log.i("jahad", tedad + "= tedad dastanha");

		
		// An empty faslha gives an empty list. Each call replaces the whole adapter rather than
		// updating the old one.
		ArrayAdapter<Faslha> adapter = new FaslhaAdapter(this, faslha);
		setListAdapter(adapter);

	}
	
	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		
		// The first back press only closes an open side menu. The database is closed when the
		// activity is left, or else in onDestroy.
		if(mSlideHolder.isOpened())
		{
			mSlideHolder.close();
		}
		else	
		{
			
			db.close();
			super.onBackPressed();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The hardware menu key toggles the side menu; returning false keeps the system options
		// menu from appearing.
		mSlideHolder.toggle();
		return false;
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// onResume also runs right after onCreate, so the first list is loaded and built twice.
		// After that, favourites are read again so that database changes made while another
		// activity was in front appear here.
		if(isALL)faslha = db.findFAVContacts();
		refreshDisplay();
		
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}
}
