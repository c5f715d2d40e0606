/*
 * Shows the entries from DBAdapter.getb1 in the activity's main list, with a slide-out side menu
 * of 16 rows that open other screens, store, SMS and mail intents, a help dialog, or share the
 * installed APK. onCreate opens the database, stores this instance in the static b1 field, fills
 * the list through refreshDisplay, and then wires up the side menu, the menu icon and the search
 * icon. onResume reloads the list each time the activity returns, and tapping a row passes that
 * Faslha to ShowFaslha. The one DBAdapter stays open across callbacks until the activity is left
 * by back or destroyed.
 */
package ir.dorsarel.sidemenu;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class B1 extends ListActivity {

	private SlideHolder mSlideHolder;
	ImageView img_menu, img_search;
	DBAdapter db;
	List<Faslha> faslha;
	Context ctx;
	Context context;
	boolean isALL;
	long lastPress;
	ListView lv;
    ListView lst;
	ArrayList prgmName;
	/**
	 * Static reference to the most recently created B1 instance, set in onCreate.
	 */
	public static Activity b1;

	/**
	 * Side-menu labels, read in parallel with prgmImages by CustomAdapter. Blanks at 6, 9 and 13
	 * have no switch case. Because of the extra share row at 4, positions from there on are one
	 * higher than the same items in Alaghe's menu.
	 */
	public static String[] prgmNameList = { "صفحه اصلی", "علاقه مندی", "تنظیمات",
			"با پنج ستاره از ما حمایت کنید", "ارسال نرم افزار",
			"به دوستانتان پیشنهاد دهید", "", "محصولات ما", "محصول بعدی", "",
			"سامانه پیامکی", "ارتباط با ما", "راهنما", "", "درباره محصول",
			"درباره ما" };

	public static int[] prgmImages = { R.drawable.homeicon,
			R.drawable.likeicon, R.drawable.settingicon, R.drawable.staricon,
			R.drawable.bluetoothicon, R.drawable.pishnahadicon,
			R.drawable.li_mahsulat, R.drawable.basketicon,
			R.drawable.anroidicon, R.drawable.li_poshtibani,
			R.drawable.samaneicon, R.drawable.emailicon, R.drawable.rahnemaicon,
			R.drawable.li_darbareh, R.drawable.iconss, R.drawable.abouticon };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panjta);

		isALL = true;
		EditText et = (EditText) findViewById(R.id.et);
		et.setVisibility(View.GONE);

		b1 = B1.this;
		context = this;
		
		lst = getListView();
		db = new DBAdapter(getBaseContext());
		db.open();
		// Loads the list before refreshDisplay, which needs a non-null faslha.
		faslha = db.getb1();
		refreshDisplay();

		lv = (ListView) findViewById(R.id.listview);

		CustomAdapter adapter = new CustomAdapter(B1.this,
				prgmNameList, prgmImages);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					// This screen is the home entry, so Home only closes the side menu.
					mSlideHolder.toggle();
					break;
				case 1:
					Intent alaghe = new Intent(getBaseContext(), Alaghe.class);
					startActivity(alaghe);
					mSlideHolder.toggle();
					break;
				case 2:
					Intent setting = new Intent(getBaseContext(), Setting.class);
					startActivity(setting);
					break;
				case 3:
					// Asks whatever handles the bazaar scheme to open this package's details with
					// ACTION_EDIT.
					Intent panjta = new Intent(Intent.ACTION_EDIT)
							.setData(Uri
									.parse("bazaar://details?id=ir.dorsarel.asraralmohammad"));
					startActivity(panjta);
					break;
				case 4:
					// Share this app's own APK file
					try {
						PackageManager pm = getPackageManager();
						// publicSourceDir is the path of the installed APK. A
						// NameNotFoundException or any other failure while building the share is
						// caught and only logged.
						ApplicationInfo ai = pm.getApplicationInfo(
								getPackageName(), 0);
						File srcFile = new File(ai.publicSourceDir);
						Intent shareIntent = new Intent();
						shareIntent.setAction(Intent.ACTION_SEND);
						// The APK MIME type limits the chooser to apps that accept package
						// archives.
						shareIntent.setType("application/vnd.android.package-archive");
						shareIntent
								.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));

						startActivity(Intent.createChooser(shareIntent,
								"MyApp"));
					} catch (Exception e) {
						Log.e("ShareApp", e.getMessage());
					}
					break;
				case 5:
					// Opens the SMS app with an empty recipient and a prefilled recommendation
					// text in sms_body.
					Intent inpishnahad = new Intent(
							android.content.Intent.ACTION_VIEW, Uri
									.parse("sms:"));
					inpishnahad
							.putExtra("sms_body",
									"سلام نرم افزار اسرار آل محمد (ص)را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.asraralmohammad/?l=fa");
					startActivity(inpishnahad);
					break;
				case 7:
					Intent inmahsulat = new Intent(getBaseContext(),
							MahsulatMa.class);
					startActivity(inmahsulat);
					break;
				case 8:
					Intent inmahsulbadi = new Intent(getBaseContext(),
							MahsulBadi.class);
					startActivity(inmahsulbadi);
					break;
				case 10:
					Intent insamane = new Intent(getBaseContext(),
							Samane.class);
					startActivity(insamane);
					break;
				case 11:
					final Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setType("text/plain");
					intent.setData(Uri.parse("mailto:contact@app.example"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					B1.this.startActivity(intent);
					break;
				case 12:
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
				case 14:
					Intent indarbarehmahsul = new Intent(getBaseContext(),
							DarbarehMahsul.class);
					startActivity(indarbarehmahsul);

					break;
				case 15:
					Intent indarbarehma = new Intent(getBaseContext(),
							DarbarehMa.class);
					startActivity(indarbarehma);

					break;
				}

			}

		});

		ActoinBar ab = (ActoinBar) findViewById(R.id.actoinbar);
		// Clicks on the side menu, the menu icon and the back key all use mSlideHolder, and none
		// of them can arrive before this assignment inside onCreate.
		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		img_menu = (ImageView) findViewById(R.id.img_menu);
		img_menu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mSlideHolder.toggle();
			}
		});
		img_search = (ImageView) findViewById(R.id.img_search);
		img_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent gosearch = new Intent(getBaseContext(), Search.class);
				startActivity(gosearch);
			}

		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		super.onListItemClick(l, v, position, id);

		// position indexes faslha directly; this holds only while the adapter set by
		// refreshDisplay wraps this same list.
		Faslha fasl = faslha.get(position);
		Intent next = new Intent(this, ShowFaslha.class);

		next.putExtra("thisfasl", fasl);
		startActivity(next);
	}

	public void refreshDisplay() {

		int tedad = faslha.size();
		Log.i("jahad", tedad + "= tedad dastanha");

		// Each call replaces the adapter. An empty result from getb1 gives an empty list view.
		ArrayAdapter<Faslha> adapter = new FaslhaAdapter(this, faslha);
		setListAdapter(adapter);

	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();

		// The first back press only closes an open side menu. The database is closed when the
		// activity is left, or else in onDestroy.
		if (mSlideHolder.isOpened()) {
			mSlideHolder.close();
		} else {

			db.close();
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The hardware menu key toggles the side menu; returning false stops the system options
		// menu from showing.
		mSlideHolder.toggle();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// isALL is set true in onCreate and nothing in this class clears it, so this takes the
		// getb1 branch. Since onResume also follows onCreate, the first list is loaded twice.
		if (isALL)
			faslha = db.getb1();
		else
			faslha = db.findFAVContacts();
		refreshDisplay();

	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}
}
