/*
 * Shows the Faslha records from DBAdapter.getmoghadame1 through FaslhaAdapter, inside a
 * SlideHolder whose side menu starts other screens, store, share, SMS and mail intents, or a help
 * dialog. onCreate opens one DBAdapter that lives as long as the activity. onResume re-queries and
 * rebuilds the adapter, and back press or onDestroy closes the database. Tapping a record hands it
 * to ShowFaslha under the extra key thisfasl.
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
import android.widget.AdapterView;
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

public class M1 extends ListActivity {

	long lastPress;

	List<Faslha> faslha;
	DBAdapter db;
	/**
	 * Selects the query onResume reloads: true means getmoghadame1, false means findFAVContacts;
	 * onCreate sets it to true.
	 */
	boolean isALL;
	ListView lst;

	private SlideHolder mSlideHolder;
	ImageView img_menu;
	ImageView img_search;
	ListView lv;
	/**
	 * Assigned in onCreate, so it points at the most recently created M1 instance; each new
	 * instance overwrites it.
	 */
	public static Activity m1;
	ArrayList prgmName;
	/**
	 * Indexed in step with prgmNameList: both hold 16 entries, and side-menu position i shows name
	 * i with image i, the same index the onItemClick switch tests.
	 */
	public static int[] prgmImages = { R.drawable.homeicon, R.drawable.likeicon,
			R.drawable.settingicon, R.drawable.staricon,
			R.drawable.bluetoothicon, R.drawable.pishnahadicon,
			R.drawable.li_mahsulat, R.drawable.basketicon,
			R.drawable.anroidicon, R.drawable.li_poshtibani,
			R.drawable.samaneicon, R.drawable.emailicon, R.drawable.rahnemaicon,
			R.drawable.li_darbareh, R.drawable.iconss,
			R.drawable.abouticon, };
	public static String[] prgmNameList = { "صفحه اصلی", "علاقه مندی",
			"تنظیمات", "با پنج ستاره از ما حمایت کنید",
			"ارسال نرم افزار", "به دوستانتان پیشنهاد دهید", "", "محصولات ما",
			"محصول بعدی", "", "سامانه پیامکی", "ارتباط با ما", "راهنما", "",
			"درباره محصول", "درباره ما" };
	Context ctx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panjta);
		isALL = true;
		EditText et = (EditText) findViewById(R.id.et);
		et.setVisibility(View.GONE);
		m1 = this;
		// Kept as the Activity itself because the help Dialog in case 12 needs an Activity context
		// for its window, which getBaseContext would not give.
		context = this;

		lst = getListView();

		// The database must be open before the first query below, and it stays open until
		// onBackPressed or onDestroy closes it.
		db = new DBAdapter(getBaseContext());
		db.open();

		// refreshDisplay reads faslha.size(), so faslha must be loaded first; onResume, which
		// follows onCreate, queries and rebuilds once more.
		faslha = db.getmoghadame1();
		this.refreshDisplay();

		lv = (ListView) findViewById(R.id.listview);

		lv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// positions follow prgmNameList; empty entries have no action
				switch (position) {
				case 0:
					mSlideHolder.toggle();
					break;

				case 1:
					Intent alaghe = new Intent(getBaseContext(), Alaghe.class);
					startActivity(alaghe);
					// The menu is open when one of its items is clicked, so this toggle closes it
					// behind the started screen.
					mSlideHolder.toggle();
					break;
				case 2:
					Intent setting = new Intent(getBaseContext(), Setting.class);
					startActivity(setting);

					break;
				case 3:
					// Needs an installed app that handles bazaar: URIs; otherwise startActivity
					// throws ActivityNotFoundException.
					startActivity(new Intent(Intent.ACTION_EDIT).setData(Uri
							.parse("bazaar://details?id=ir.dorsarel.asraralmohammad")));

					break;

				case 4:
					// share the installed APK
					try {
						PackageManager pm = getPackageManager();
						ApplicationInfo ai;
						ai = pm.getApplicationInfo(getPackageName(), 0);
						// publicSourceDir is the installed APK's path; it is sent as a file URI
						// through a chooser titled MyApp.
						File srcFile = new File(ai.publicSourceDir);
						Intent share = new Intent();
						share.setAction(Intent.ACTION_SEND);
						share.setType("application/vnd.android.package-archive");
						share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
						startActivity(Intent.createChooser(share, "MyApp"));

					} catch (Exception e) {
						Log.e("ShareApp", e.getMessage());
					}

					break;

				case 5:
					Intent inpishnahad = new Intent(Intent.ACTION_VIEW,
							Uri.parse("sms:"));
					inpishnahad
							.putExtra(
									"sms_body",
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
					Intent insamane = new Intent(getBaseContext(), Samane.class);
					startActivity(insamane);
					break;

				case 11:
					Intent ina = new Intent(Intent.ACTION_SENDTO);
					ina.setType("text/plain");
					ina.setData(Uri.parse("mailto:contact@mail.example"));
					ina.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(ina);
					break;
				case 12:
					// The dialog is final so the anonymous listener can reach it; pressing
					// motavajeh dismisses it.
					final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
					dialog.setContentView(R.layout.help);
					Button b= (Button) dialog.findViewById(R.id.motavajeh);
					b.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
							
						}
					});
					dialog.show();
					break;
				case 14:
					Intent indarbarehmahsul = new Intent(getBaseContext(), DarbarehMahsul.class);
					startActivity(indarbarehmahsul);
					break;
				case 15:
					Intent indarbarehma = new Intent(getBaseContext(), DarbarehMa.class);
					startActivity(indarbarehma);
					break;

				default:

					break;
				}

			}
		});

		ActoinBar bar = (ActoinBar) findViewById(R.id.actoinbar);
		// Looked up after the listeners above are registered, which works because none of them can
		// fire before onCreate returns.
		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);

		img_menu = (ImageView) findViewById(R.id.img_menu);
		img_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mSlideHolder.toggle();
			}
		});

		img_search = (ImageView) findViewById(R.id.img_search);
		img_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gosearch = new Intent(getBaseContext(), Search.class);
				startActivity(gosearch);

			}
		});

	}

	Context context;

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// position indexes faslha directly, which matches the rows because refreshDisplay builds
		// the adapter from this same list.
		Faslha fasl = faslha.get(position);

		Intent next = new Intent(this, ShowFaslha.class);
		next.putExtra("thisfasl", fasl);
		startActivity(next);
	}

	public void refreshDisplay() {
		Log.i("jahad", faslha.size() + "= tedad dastanha");
		ArrayAdapter<Faslha> adapter = new FaslhaAdapter(this, faslha);
		setListAdapter(adapter);

	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();

		// Back first closes an open side menu and stays here; otherwise it closes the database and
		// leaves, and onDestroy then calls db.close again.
		if (mSlideHolder.isOpened()) {
			mSlideHolder.close();
			return;
		} else {

			db.close();
			super.onBackPressed();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu key toggles the side menu; returning false keeps Android from showing an
		// options menu.
		mSlideHolder.toggle();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and whenever the screen returns to the foreground, so the list is
		// re-read from the database each time.
		if (isALL) {
			faslha = db.getmoghadame1();
		} else {
			faslha = db.findFAVContacts();
		}
		this.refreshDisplay();
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}
}
