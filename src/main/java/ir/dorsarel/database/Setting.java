/*
 * Settings screen that previews and stores reading preferences (text size, a screen-light flag and
 * a font) and also hosts the app's slide-out side menu. onCreate loads the three values from the
 * "setting" preferences, applies them to the sample text and wires the controls. Those controls
 * change only the in-memory fields, and onPause writes the fields back, so a change is kept only
 * once the activity pauses. Side-menu rows open other screens, share or promote the app, or show a
 * help dialog.
 */
package ir.dorsarel.database;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.agimind.widget.SlideHolder;

import ir.dorsarel.actoinbar.ActoinBar;
import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.sidemenu.CustomAdapter;
import ir.dorsarel.sidemenu.DarbarehMa;
import ir.dorsarel.sidemenu.DarbarehMahsul;
import ir.dorsarel.sidemenu.MahsulBadi;
import ir.dorsarel.sidemenu.MahsulatMa;
import ir.dorsarel.sidemenu.MainActivity;
import ir.dorsarel.sidemenu.Samane;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Setting extends Activity {

	/**
	 * Icons for the side menu, read by index together with prgmNameList, so both arrays must keep
	 * the same length and order (15 entries each).
	 */
	public static int[] prgmImages = { 
			R.drawable.homeicon, 
			R.drawable.settingicon, 
			R.drawable.staricon, 
			R.drawable.bluetoothicon,	
			R.drawable.pishnahadicon,
			R.drawable.li_mahsulat,
			R.drawable.basketicon,
			R.drawable.anroidicon, 
			R.drawable.li_poshtibani,
			R.drawable.samaneicon, 
			R.drawable.emailicon, 
			R.drawable.rahnemaicon,
			R.drawable.li_darbareh, 
			R.drawable.iconss, 
			R.drawable.abouticon };

	ListView lv;
	SharedPreferences sh;
	Context ctx;
	Context context;
	DBAdapter db;
	Faslha faslha;
	List<Faslha> faslhaa;
	boolean isALL;
	ArrayList prgmName;

	/**
	 * Row labels matched to prgmImages by position. The empty entries at 5, 8 and 12 have no case
	 * in the click switch, so tapping them does nothing.
	 */
	public static String[] prgmNameList = {
			"صفحه اصلی", 
			"تنظیمات", 
			"با پنج ستاره از ما حمایت کنید",
			"ارسال نرم افزار", 
			"به دوستانتان پیشنهاد دهید",
			"", "محصولات ما", 
			"محصول بعدی", "", 
			"سامانه پیامکی", 
			"ارتباط با ما", 
			"راهنما", 
			"", 
			"درباره محصول", 
			"درباره ما" };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ctx = this;
		setContentView(R.layout.setting);
		

		showOverLay();

		EditText et = (EditText) findViewById(R.id.et);
		et.setVisibility(View.GONE);
		ImageView search = (ImageView) findViewById(R.id.img_search);
		search.setVisibility(View.GONE);

		ImageView img_nur = (ImageView) findViewById(R.id.sett_nur);
		ImageView img_mosbat = (ImageView) findViewById(R.id.sett_mosbat);
		ImageView img_manfi = (ImageView) findViewById(R.id.sett_manfi);
		Spinner sp_font = (Spinner) findViewById(R.id.sett_font);
		txt_test = (TextView) findViewById(R.id.sett_test);

		sp_font.setOnItemSelectedListener(new cOnItemSelectedListener());

		// The keys and defaults here must match the ones onPause writes. On first launch the
		// defaults give size 20, the light flag on and font "1".
		sh = getSharedPreferences("setting",MODE_PRIVATE);
		size = sh.getInt("size?", 20);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "1");
		// The font code doubles as an asset file name: code "3" loads "3.ttf".
		my_font = Typeface.createFromAsset(getAssets(), font + ".ttf");
		
// Maps the stored code to a spinner index of code minus one ("2" selects index 1). Any other code
// leaves the spinner's default selection.
if(font.equals("2")){
	sp_font.setSelection(1);
}
else if(font.equals("1")){
	sp_font.setSelection(0);
}
else if(font.equals("3")){
	sp_font.setSelection(2);
}
else if(font.equals("4")){
	sp_font.setSelection(3);
}
else if(font.equals("5")){
	sp_font.setSelection(4);
}

Log.i("devtag", "size=" + size + "nure safhe rushan =" + rushan + "font:"+font);
		
		// Only the sample text shows the chosen size and font; nothing else on this screen uses
		// them.
		txt_test.setTextSize(size);
			txt_test.setTypeface(my_font);

		

		// The icon reflects a stored "off" value only. The "on" case relies on the layout's own
		// default image.
		if (rushan == false) {
			img_nur.setImageResource(R.drawable.lampoff);
		}

		

		img_mosbat.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				 
				// Each tap changes the size by one, with no limit in this code, and the new value
				// is saved only in onPause.
				size = size + 1;
				Log.i("devtag", "size=" + size);
				txt_test.setTextSize(size);

			}
		});

		img_manfi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				size = size - 1;
				Log.i("devtag", "size=" + size);
				txt_test.setTextSize(size);

			}
		});

		img_nur.setOnClickListener(new View.OnClickListener() {
		

			@Override
			public void onClick(View v) {

				// Toggles the flag, swaps the icon and tells the user the result. On this screen
				// the flag only drives the icon and is otherwise just stored.
				if (rushan) {
					rushan = false;
					img_nur.setImageResource(R.drawable.lampoff);
					Log.i("devtag", "nur khamush mishavad");
					Toast.makeText(getBaseContext(),
							"نور صفحه بعد از مدتی خاموش می شود",
							Toast.LENGTH_SHORT).show();
				} else {
					rushan = true;
					img_nur.setImageResource(R.drawable.lampon);
					Log.i("devtag", "nur rushan mimanad");
					Toast.makeText(getBaseContext(), "نور صفحه روشن می ماند",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		
		lv = (ListView) findViewById(R.id.listview);
		
		lv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Cases follow the row positions of prgmNameList, not the order they are written
				// in. Positions with no case fall through and do nothing.
				switch (position) {
				
				case 0:
				{
					Intent intent = new Intent(getBaseContext(), MainActivity.class);
					startActivity(intent);
					// mSlideHolder is assigned later in onCreate, but rows can only be clicked
					// after onCreate has returned, so it is set by then.
					mSlideHolder.toggle();	

					break;
				}
				
				case 1:
				{
					// Starts a fresh copy of this same screen on top of the current one.
					Intent intent = new Intent(getBaseContext(), Setting.class);
					startActivity(intent);
					mSlideHolder.toggle();

					break;
				}		
	
				case 3: {
					// share the installed APK of this app
					try {
					       PackageManager pm = getPackageManager();
					        ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
					        // publicSourceDir is the path of the installed package file, sent as a
					        // file URI so the chosen app can send the APK. Any failure is only
					        // logged.
					        File srcFile = new File(ai.publicSourceDir);
					        Intent intent = new Intent();
					        intent.setAction(Intent.ACTION_SEND);
					        intent.setType("application/vnd.android.package-archive");
					        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));

					        startActivity(Intent.createChooser(intent, "MyApp"));
					    } catch (Exception e) {
					        Log.e("ShareApp", e.getMessage());
					    }
					
					
					
					
						break;
				}

				case 2: {

					// Opens the app's store page through the bazaar: scheme. With no app to handle
					// it, startActivity throws and nothing catches it here.
					Intent ba =						new Intent(Intent.ACTION_EDIT)
							.setData(Uri
									.parse("bazaar://details?id=ir.dorsarel.asraralmohammad"));
					startActivity(ba);

					break;
				}
				
				case 4: {
					// A bare "sms:" URI lets the user pick the recipient, with the recommendation
					// text already filled in.
					Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
					smsIntent.putExtra("sms_body","سلام نرم افزار اسرار آل محمد (ص)را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.asraralmohammad/?l=fa");
					startActivity(smsIntent);
					

					break;
				}

				
				case 6: {
					Intent intent = new Intent(getBaseContext(),
							MahsulatMa.class);
					startActivity(intent);
					
					break;
				}
				case 7: {
					Intent intent = new Intent(getBaseContext(),
							MahsulBadi.class);
					startActivity(intent);
					
					break;
				}
				case 9: {
					Intent intent = new Intent(getBaseContext(), Samane.class);
					startActivity(intent);
					
					break;
				}

				case 10: {

					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SENDTO);
					emailIntent.setType("text/plain");
					// SENDTO with a mailto: URI limits the chooser to email apps. The later
					// setData replaces the type set just before it.
					emailIntent.setData(Uri.parse("mailto:"
							+ "contact@mail.example"));
					emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(emailIntent);

					break;
				}
				
				case 11: {
					// The translucent theme draws the help layout over the current screen. Its
					// button is the only way this code closes the dialog.
					final Dialog dialog = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar);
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
				}

				case 13: {
					Intent intent = new Intent(getBaseContext(),
							DarbarehMahsul.class);
					startActivity(intent);
					
					break;
				}

				case 14: {
					Intent intent = new Intent(getBaseContext(), DarbarehMa.class);
					startActivity(intent);
					
					break;

				}
				}

			}
		});
		
		//================================slideholder

		ActoinBar bar = (ActoinBar) findViewById(R.id.actoinbar);
		// Stored in a field because the menu button, the list clicks, Back and the options-menu
		// key all toggle or close this same holder.
		mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);		
		img_menu = (ImageView) findViewById(R.id.img_menu);
		img_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mSlideHolder.toggle();
			}
		});

	
		

		

	}
	
	/**
	 * If the side menu is open, Back closes it first; the activity is left only when the menu is
	 * already shut.
	 */
	public void onBackPressed() {
		if (mSlideHolder.isOpened()) {
			mSlideHolder.close();
		} else
			super.onBackPressed();
	}
	
	/**
	 * The options-menu key is used to toggle the side menu. Returning false means no options menu
	 * is ever shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		mSlideHolder.toggle();
		return false;
	}
	
	
	
	public class cOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The spinner item text becomes the new font code and asset name, so the items must
			// match the stored codes "1" to "5" and the .ttf files.
			font = parent.getItemAtPosition(position).toString();
			Log.i("devtag", font);
			my_font = Typeface.createFromAsset(getAssets(), font + ".ttf");
			txt_test.setTypeface(my_font);
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	private void showOverLay() {
		
	}
	
	

	Typeface my_font;
	int size;
	boolean rushan;
	TextView txt_test;
	String font;
	ImageView img_menu;
	private SlideHolder mSlideHolder;
	/**
	 * Saves all three preferences under the keys onCreate reads, so leaving the screen by any
	 * route keeps the latest values.
	 */
	protected void onPause() {

		super.onPause();
		SharedPreferences.Editor ed = sh.edit();
	      
	      ed.putInt("size?",size);
	      ed.putBoolean("rushan?", rushan);
	      ed.putString("font?", font);  
	      // commit writes synchronously, so the values are on disk before onPause returns.
	      ed.commit();
	      
	     
	      
	      
	      Log.i("devtag", "size= " + size +" rushan= "+rushan+ "font= "+ font);

	    }
	


}
