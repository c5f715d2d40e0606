/*
 * Shows a searchable list of Faslha rows next to a sliding side menu. Each edit of the text field
 * runs db.findContacts on the whole field text with "onvan", stores the result in faslha and
 * rebuilds the list adapter. Tapping a row opens ShowFaslha with that row as the "thisfasl" extra.
 * onResume repeats the query, so the list is loaded on first start and reloaded whenever the
 * screen comes back into view. The database opened in onCreate stays open until onDestroy.
 */
package ir.dorsarel.sidemenu;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.agimind.widget.SlideHolder;

import ir.dorsarel.actoinbar.ActoinBar;
import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.DBAdapter;
import ir.dorsarel.database.Faslha;
import ir.dorsarel.database.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Search extends ListActivity {
	DBAdapter db;
	EditText et;
	/**
	 * Holds the latest search result, and is the same list that refreshDisplay hands to the
	 * adapter, so a clicked row position indexes straight into it.
	 */
	List<Faslha> faslha;
	Context ctx;
	RadioButton rd_name;
	ImageView img_menu;
	boolean isALL;
	private SlideHolder mSlideHolder;
	ListView lst;
	ListView lv;
	ArrayList prgmName;

	/**
	 * Holds 15 menu labels, with empty strings at the separator positions; the index of each label
	 * is the position that the side menu's click handler switches on.
	 */
	public static String[] prgmNameList = { "صفحه اصلی", "تنظیمات",
			"با پنج ستاره از ما حمایت کنید", "ارسال نرم افزار",
			"به دوستانتان پیشنهاد دهید", "","محصولات ما", "محصول بعدی", "",
			"سامانه پیامکی", "ارتباط با ما", "راهنما", "", "درباره محصول",
			"درباره ما" };

	/**
	 * Holds 15 drawables in the same order as prgmNameList, one for each menu position.
	 */
	public static int[] prgmImages = { R.drawable.homeicon,
			R.drawable.settingicon, R.drawable.staricon,
			R.drawable.bluetoothicon, R.drawable.pishnahadicon, R.drawable.li_mahsulat, 
			R.drawable.basketicon, R.drawable.anroidicon, R.drawable.li_poshtibani, 
			R.drawable.samaneicon,
			R.drawable.emailicon, R.drawable.rahnemaicon, 
			R.drawable.li_darbareh, R.drawable.iconss, R.drawable.abouticon
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		setContentView(R.layout.search);
		showOverLay();
		// The adapter opened here is used by the text watcher and by onResume, and is closed only
		// in onDestroy.
		db = new DBAdapter(getBaseContext());
		db.open();
		lst = getListView();
		et = (EditText) findViewById(R.id.et);
		ImageView img_search = (ImageView) findViewById(R.id.img_search);
		// The search icon is hidden because the query runs on every edit, not on a button press.
		img_search.setVisibility(View.GONE);
		ActoinBar bar = (ActoinBar) findViewById(R.id.actoinbar);
		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		img_menu = (ImageView) findViewById(R.id.img_menu);
		img_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mSlideHolder.toggle();
			}

		});

		// The adapter gets the two parallel arrays, so both must keep the same length and order
		// when entries are added.
		CustomAdapter adapter = new CustomAdapter(this, prgmNameList,
				prgmImages);

		lv = (ListView) findViewById(R.id.listview);
		lv.setAdapter(adapter);

		// Side menu entries; positions 5, 8 and 12 are separators
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					Intent inmainactivity = new Intent(getBaseContext(),
							MainActivity.class);
					startActivity(inmainactivity);
					// The side panel is closed after starting the screen, so it is shut when the
					// user comes back; the other cases leave the panel as it was.
					mSlideHolder.toggle();
					break;
				case 1:
					Intent setting = new Intent(getBaseContext(),
							ir.dorsarel.database.Setting.class);
					startActivity(setting);
					mSlideHolder.toggle();
					break;
				case 2:
					// Asks for an app that can edit a store-style details URI for this app's
					// package id.
					startActivity(new Intent(Intent.ACTION_EDIT).setData(Uri
							.parse("bazaar://details?id="
									+ "ir.dorsarel.asraralmohammad")));
					break;
				case 3:
					try {
						// Looks up this app's own installed package file through publicSourceDir
						// and offers it through a chooser as an Android package stream.
						PackageManager pm = getPackageManager();
						ApplicationInfo ai = pm.getApplicationInfo(
								getPackageName(), 0);
						File srcFile = new File(ai.publicSourceDir);
						Intent share = new Intent();
						share.setAction(Intent.ACTION_SEND);
						share.setType("application/vnd.android.package-archive");
						share.putExtra(Intent.EXTRA_STREAM,
								Uri.fromFile(srcFile));
						startActivity(Intent.createChooser(share, "MyApp"));
					} catch (Exception e) {
						// Any failure in the lookup or the share is only logged, and the user gets
						// no message.
						Log.e("ShareApp", e.getMessage());
					}
					break;
				case 4:
					// Opens an SMS composer with no recipient, and fills in the message text
					// through the "sms_body" extra.
					Intent inpishnahad = new Intent(Intent.ACTION_VIEW, Uri
							.parse("sms:"));
					inpishnahad
							.putExtra(
									"sms_body",
									"سلام نرم افزار اسرار آل محمد (ص)را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.asraralmohammad/?l=fa");
					startActivity(inpishnahad);
					break;
				case 6:
					Intent inmahsulat = new Intent(getBaseContext(),
							MahsulatMa.class);
					startActivity(inmahsulat);
					break;
				case 7:
					Intent inmahsulbadi = new Intent(getBaseContext(),
							MahsulBadi.class);
					startActivity(inmahsulbadi);
					break;
				case 9:
					Intent insamane = new Intent(getBaseContext(),
							Samane.class);
					startActivity(insamane);
					break;
				case 10:
					// SENDTO with a mailto URI limits the choice to mail apps, and the address is
					// already filled in.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setType("text/plain");
					intent.setData(Uri.parse("mailto:support@mail.example"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				case 11:
					// Shows the help layout as a full-screen translucent dialog, and its single
					// button only dismisses it.
					final Dialog dialog = new Dialog(ctx,
							android.R.style.Theme_Translucent_NoTitleBar);

					dialog.setContentView(R.layout.help);
					Button b = (Button) dialog.findViewById(R.id.motavajeh);
					b.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
					break;
				case 13:
					Intent indarbarehmahsul = new Intent(getBaseContext(),
							DarbarehMahsul.class);
					startActivity(indarbarehmahsul);
					break;
				case 14:
					Intent indarbarehma = new Intent(getBaseContext(),
							DarbarehMa.class);
					startActivity(indarbarehma);
					break;
				default:
					break;
				}
			}
		});

		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The full current text is queried each time, not just the changed part, so
				// clearing the field runs the query with an empty string.
				faslha = db.findContacts(et.getText().toString(), "onvan");
				refreshDisplay();
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The position is valid only while faslha is the list last passed to refreshDisplay, and
		// the watcher and onResume always update the two together.
		Faslha fasl = faslha.get(position);
		Intent next = new Intent(this, ShowFaslha.class);
		next.putExtra("thisfasl", fasl);
		startActivity(next);
	}

	public void refreshDisplay() {
		Log.i("AppLog", faslha.size() + "= tedad faslha");
		// A new adapter is built on every refresh instead of updating the old one in place.
		ArrayAdapter<Faslha> adapter = new FaslhaAdapter(this, faslha);
		setListAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open side panel first, and leaves the screen only when the panel is
		// already closed.
		if (mSlideHolder.isOpened()) {
			mSlideHolder.close();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu key toggles the side panel, and returning false stops any options menu from
		// being shown.
		mSlideHolder.toggle();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ShowFaslha saves its row in its own onPause, which runs before this onResume, so
		// re-querying here shows the updated read and favourite state.
		faslha = db.findContacts(et.getText().toString(), "onvan");
		refreshDisplay();
	}

	private void showOverLay() {
	}

	@Override
	protected void onDestroy() {
		// The adapter is closed before the superclass teardown, matching the open in onCreate.
		db.close();
		super.onDestroy();
	}
}
