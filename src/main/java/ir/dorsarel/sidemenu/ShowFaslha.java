/*
 * Shows the text of one Faslha row, styled by the size, font and keep-screen-on values from the
 * "setting" preferences. The row is marked read when opened. The user can share it as plain text
 * or toggle its favourite flag. These changes are held only in the in-memory faslha object until
 * onPause writes it with db.updateContact and closes the adapter, and onResume opens the adapter
 * again. The same sliding side menu as the search screen is built here, with the same labels,
 * icons and positions.
 */
package ir.dorsarel.sidemenu;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.agimind.widget.SlideHolder;

import ir.dorsarel.actoinbar.ActoinBar;
import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.DBAdapter;
import ir.dorsarel.database.Faslha;
import ir.dorsarel.database.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowFaslha extends Activity {
	boolean isALL;
	ListView lv;
	ArrayList prgmName;
	ImageView img_menu;
	private SlideHolder mSlideHolder;
	/**
	 * This is the single row being shown; onPause writes it back, so any change made to it in the
	 * UI is saved when the screen pauses.
	 */
	Faslha faslha;
	DBAdapter db;
	List<Faslha> faslhaa;
	SharedPreferences sh;
	int size;
	Typeface my_font;
	String font;
	Context context;
	/**
	 * Holds the instance most recently created, set in onCreate and never cleared in this class.
	 */
	public static Activity fa;
    boolean rushan;
    Context ctx;

	public static String[] prgmNameList = { "صفحه اصلی", "تنظیمات",
			"با پنج ستاره از ما حمایت کنید", "ارسال نرم افزار",
			"به دوستانتان پیشنهاد دهید", "","محصولات ما", "محصول بعدی","",
			"سامانه پیامکی", "ارتباط با ما", "راهنما", "", "درباره محصول",
			"درباره ما" };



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
		ctx =this;
		setContentView(R.layout.showfaslha);
		fa = this;
		showOverLay();
		sh = getSharedPreferences("setting", MODE_PRIVATE);
		// Defaults apply when a key is missing: size 20, keep-screen-on true, and font "1".
		size = sh.getInt("size?", 20);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "1");
		// The font preference becomes an asset file name, so the default "1" loads "1.ttf" from
		// the app's assets.
		my_font = Typeface.createFromAsset(getAssets(), font + ".ttf");
		context = this.getBaseContext();
		db = new DBAdapter(context);
		db.open();
		EditText et = (EditText)findViewById(R.id.et);
		// The shared layout's search field and icon are hidden, since this screen only shows a
		// single row.
		et.setVisibility(View.GONE);
		ImageView search = (ImageView)findViewById(R.id.img_search);
		search.setVisibility(View.GONE);
		Intent in = getIntent();
		Bundle extras = in.getExtras();
		// The launching intent must carry "thisfasl", or extras or faslha is null and the calls
		// below fail. The row is read again by its id, since a restart gets the extra as first sent.
		faslha = db.getContact(((Faslha) extras.get("thisfasl")).getId());

		// This only changes the in-memory row, and onPause stores it.
		faslha.setKhande(1);

		Log.i("AppLog", "fasl khunde shod" + faslha.getOnvan());
		TextView txt_matn = (TextView) findViewById(R.id.show_faslha);
		ImageView img_share = (ImageView) findViewById(R.id.show_share);
		final ImageView img_fav = (ImageView) findViewById(R.id.show_fav);
		// TextView.setTextSize(float) reads the value as scaled pixels, so the default 20 means
		// 20sp.
		txt_matn.setTextSize(size);
		txt_matn.setTypeface(my_font);
		
		if(rushan){
		// The flag keeps the screen awake only while this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		

		txt_matn.setText(faslha.getMatn());

		// Only a value of 1 switches to the filled icon here, and otherwise the layout's own image
		// stays.
		if (faslha.getFav() == 1) {
			img_fav.setImageResource(R.drawable.fav1icony);
		}
		img_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

				shareIntent.setType("text/plain");

				// The shared text is the title, a newline, the body, then a fixed trailing line,
				// and the title is also sent as the subject.
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						faslha.getOnvan() + "\n" + faslha.getMatn()+"\n تیم نمونه");

				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						faslha.getOnvan());

				startActivity(Intent.createChooser(shareIntent, "اشتراک... "));
			}
		});
		img_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only 0 counts as not favourite, so any other stored value flips to 0 on the
				// first tap.
				if (faslha.getFav() == 0) {
					faslha.setFav(1);
					img_fav.setImageResource(R.drawable.fav1icony);
				} else {

					faslha.setFav(0);
					img_fav.setImageResource(R.drawable.fav1iconn);
				}
			}

		});
		
		
		
		CustomAdapter adapter = new CustomAdapter(this, prgmNameList, prgmImages);

		lv = (ListView) findViewById(R.id.listview);
		lv.setAdapter(adapter);
		
	   // Side menu entries; positions 5, 8 and 12 are separators
	   lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	       @Override
	       public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    	   switch (position) {
	    	   case 0:
	    		   Intent inmainactivity = new Intent(getBaseContext(),MainActivity.class);
	    		   startActivity(inmainactivity);
	    		   // The panel is closed after launching, so it is shut on return; cases without
	    		   // toggle leave it as is.
	    		   mSlideHolder.toggle();
	    		   break;
	    	   case 1:
	    		   Intent setting = new Intent(getBaseContext(),Setting.class);
	    		   startActivity(setting);
	    		   mSlideHolder.toggle();
	    		   break;
	    	   case 2:
	    		   // Asks for an app that can edit a store-style details URI for this app's
	    		   // package id.
	    		   startActivity(new Intent(Intent.ACTION_EDIT).setData(Uri.parse("bazaar://details?id="+"ir.dorsarel.asraralmohammad")));
	    		   break;
	    	   case 3:
	    			try{
	    			    // Offers this app's own installed package file through a chooser, and any
	    			    // failure is only logged.
	    			    PackageManager pm= getPackageManager();
	    			    ApplicationInfo ai= pm.getApplicationInfo( getPackageName(), 0);
	    			    File srcFile=new File(ai.publicSourceDir);
	    			    Intent share = new Intent();
	    			    share.setAction(Intent.ACTION_SEND);
	    			    share.setType("application/vnd.android.package-archive");
	    			    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
	    			    startActivity(Intent.createChooser(share, "MyApp"));    
	    			}catch(Exception e){
	    			    Log.e("ShareApp", e.getMessage());
	    			}
	    		   break;
	    	   case 4:
	    		   // Opens an SMS composer with the message text prefilled through the "sms_body"
	    		   // extra.
	    		   Intent inpishnahad = new Intent(Intent.ACTION_VIEW,Uri.parse("sms:"));
	 			   inpishnahad.putExtra("sms_body", "سلام نرم افزار اسرار آل محمد (ص)را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.asraralmohammad/?l=fa");
	 			   startActivity(inpishnahad);
	 			   break;
	    	  case 6:
	    		   Intent inmahsulat = new Intent(getBaseContext(),MahsulatMa.class);
	    		   startActivity(inmahsulat);
	    		   break;
	    	  case 7:
	    		  Intent inmahsulbadi = new Intent(getBaseContext(),MahsulBadi.class);
	    		  startActivity(inmahsulbadi);
	    		  break;
	    	  case 9:
	    		  Intent insamane = new Intent(getBaseContext(),Samane.class);
	    		  startActivity(insamane);
	    		  break;
	    	  case 10:
	    		  // The mailto URI with SENDTO limits the choice to mail apps.
	    		  Intent intent = new Intent(Intent.ACTION_SENDTO);
	    		  intent.setType("text/plain");
	    		  intent.setData(Uri.parse("mailto:support@mail.example"));
	    		  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		  startActivity(intent);
	    		  break;
	    	  case 11:
	    		  // Uses ctx, the activity itself, so the dialog gets a window token.
	    		  final Dialog dialog = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar);

	    		  dialog.setContentView(R.layout.help);
	    		  Button b = (Button)dialog.findViewById(R.id.motavajeh);
	    		  b.setOnClickListener(new View.OnClickListener() {
	    			  @Override
	    			  public void onClick(View v) {
	    				  dialog.dismiss();
	    			  }
	    		  });

	    		  dialog.show();
	    		  break;
	    	  case 13:
	    		  Intent indarbarehmahsul = new Intent(getBaseContext(),DarbarehMahsul.class);
	    		  startActivity(indarbarehmahsul);
	    		  break;
	    	  case 14:
	    		  Intent indarbarehma = new Intent(getBaseContext(),DarbarehMa.class);
	    		  startActivity(indarbarehma);
	    		  break;
	    	   
	    	   default:
	    		   break;
	    	   }
	       }
	     });
		   ActoinBar bar = (ActoinBar) findViewById(R.id.actoinbar);
			// mSlideHolder is assigned after the menu listener that uses it, which works because
			// clicks are delivered only after onCreate returns.
			mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
			img_menu = (ImageView) findViewById(R.id.img_menu);
			img_menu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mSlideHolder.toggle();
				}

			});

	}

	@Override
	public void onBackPressed() {
		// Back closes an open panel first, and otherwise leaves the screen.
		if (mSlideHolder.isOpened()) {
			mSlideHolder.close();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu key toggles the panel, and false means no options menu is shown.
		mSlideHolder.toggle();
		return false;
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // The row must be written before the adapter is closed, or the read and favourite changes
	    // would be lost.
	    db.updateContact(faslha);
	    db.close();
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    // This reopens the adapter closed in onPause, and also runs once after onCreate, which has
	    // already opened it.
	    db.open();
	}

	private void showOverLay() {
	}
}
