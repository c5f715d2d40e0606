/*
 * Acts as the home screen. On creation it shows a first-run help overlay, posts a notification
 * that leads to MahsulatMa, finishes the screens whose static references are set, and seeds the
 * database from a bundled asset when DBAdapter returns no records. It then links six buttons to
 * content screens and fills the slide-out menu from two parallel static arrays, handling menu taps
 * by list position. The SlideHolder is shared by the menu callbacks and onBackPressed, and the
 * DBAdapter opened here is closed when the activity exits.
 */
package ir.dorsarel.sidemenu;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.agimind.widget.SlideHolder;

import ir.dorsarel.actoinbar.ActoinBar;
import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.DBAdapter;
import ir.dorsarel.database.Faslha;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

	
	Context ctx;
	Context context;
	long lastPress;
	/**
	 * Menu labels indexed by list position, and the item-click switch treats position i as entry
	 * i. Inserting or reordering an entry therefore shifts every case after it. Empty labels sit
	 * at 6, 9 and 13, and those positions have no case, so tapping them does nothing.
	 */
	public static String prgmNameList[] = {
		"صفحه اصلی",
		"علاقه مندی"
		,"تنظیمات",
		"با پنج ستاره از ما حمایت کنید", "ارسال نرم افزار"
		, "به دوستانتان پیشنهاد دهید",
		"", "محصولات ما","محصول بعدی","","سامانه پیامکی","ارتباط با ما","راهنما","" ,"درباره محصول" , "درباره ما" };
	/**
	 * Icons paired by index with prgmNameList. Both arrays hold 16 entries and must keep the same
	 * length and order.
	 */
	public static int prgmImages[] = { R.drawable.homeicon, R.drawable.likeicon, R.drawable.settingicon,R.drawable.staricon,R.drawable.bluetoothicon,R.drawable.pishnahadicon,
	R.drawable.li_mahsulat,R.drawable.basketicon,R.drawable.anroidicon,
	R.drawable.li_poshtibani,R.drawable.samaneicon,R.drawable.emailicon,R.drawable.rahnemaicon,R.drawable.li_darbareh,
	R.drawable.iconss,R.drawable.abouticon};
	DBAdapter db;
	List<Faslha> faslha;
	/**
	 * Assigned after the menu listener is registered, which works because the listener reads it
	 * only on a tap, after onCreate has returned.
	 */
	private SlideHolder mSlideHolder;
	ImageView img_menu, img_search;
	ArrayList prgmName;
	ListView lv;
	boolean isALL;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before showOverLay because that method builds its Dialog from ctx; called earlier,
		// the dialog would get a null context.
		ctx = this;
		setContentView(R.layout.activity_main);

		showOverLay();

		// Posted with id 0 on every onCreate, so a new post replaces the earlier one instead of
		// stacking. FLAG_AUTO_CANCEL removes it once tapped, and the PendingIntent then opens
		// MahsulatMa.
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification notify = new Notification(R.drawable.iconmohammad,
				"ناشر نمونه", System.currentTimeMillis());
		notify.flags |= Notification.FLAG_AUTO_CANCEL;
		CharSequence title = "از سایر محصولات ما دیدن فرمایید";
		CharSequence details = "*ارتیاط با خدا نفیس صوتی*محصولی متفاوت از ما";
		Intent intent = new Intent(this, MahsulatMa.class);
		PendingIntent pending = PendingIntent
				.getActivity(this, 0, intent, 0);
		notify.setLatestEventInfo(this, title, details, pending);
		nm.notify(0, notify);

		// Each of these static references that is set has finish called on it, so those screens
		// close whenever this activity is created.
		if (ShowFaslha.fa != null)
			ShowFaslha.fa.finish();
		if (M1.m1 != null)
			M1.m1.finish();
		if (M2.m2 != null)
			M2.m2.finish();
		if (B1.b1 != null)
			B1.b1.finish();
		if (B2.b2 != null)
			B2.b2.finish();
		if (B3.b3 != null)
			B3.b3.finish();

		// copy database to the folder the app keeps its databases in
		db = new DBAdapter(getBaseContext());
		db.open();

		faslha = db.getAllContacts();

		// An empty result means the database has no records yet. Only then is the asset mydb
		// copied, written as faslha in the directory that holds DBAdapter.DATABASE_NAME.
		if (faslha.size() == 0) {
			String destPath = getDatabasePath(DBAdapter.DATABASE_NAME).getParent();

			InputStream src;
			try {
				src = getBaseContext().getAssets().open("mydb");

				try {
					// The open connection would keep reading the file it had; the copy is read
					// through a new one.
					db.close();
					OutputStream dest = new FileOutputStream(destPath
							+ "/faslha");
					CopyDB(src, dest);
					Log.i("jahad", "db copy shod");
					// Reopened and re-queried so that faslha reflects the copied file. If the
					// asset cannot be opened, the exceptions are only printed and faslha stays
					// empty.
					db.open();
					faslha = db.getAllContacts();
					Log.i("jahad", faslha.size() + "= tedad dastanha");

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		ImageButton btn1 = (ImageButton) findViewById(R.id.btn1);
		btn1.setOnClickListener(this);

		ImageButton btn2 = (ImageButton) findViewById(R.id.btn2);
		btn2.setOnClickListener(this);

		ImageButton btn3 = (ImageButton) findViewById(R.id.btn3);
		btn3.setOnClickListener(this);

		ImageButton btn4 = (ImageButton) findViewById(R.id.btn4);
		btn4.setOnClickListener(this);

		ImageButton btn5 = (ImageButton) findViewById(R.id.btn5);
		btn5.setOnClickListener(this);
		
		ImageButton btnsalim = (ImageButton) findViewById(R.id.btnsalim);
		btnsalim.setOnClickListener(this);
		
		EditText et = (EditText) findViewById(R.id.et);
		et.setVisibility(View.GONE);
		
		lv = (ListView) findViewById(R.id.listview);
		lv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent http;
				// Cases follow prgmNameList positions. Position 0 toggles the slide menu, and 1
				// opens Alaghe and toggles it too. The other entries start their screen or action
				// without touching the menu.
				switch(position){
				
				case 0:
					mSlideHolder.toggle();
					break;
				case 1:
					Intent alaghe = new Intent(getBaseContext(), Alaghe.class);
					startActivity(alaghe);
					mSlideHolder.toggle();
					break;
				case 2:
					Intent setting = new Intent(getBaseContext(),
							ir.dorsarel.database.Setting.class);
					startActivity(setting);
					break;
				case 3:
					// Asks a store app to open this package's details page through a
					// store-specific URI scheme, using ACTION_EDIT.
					http = new Intent(
							android.content.Intent.ACTION_EDIT);
					http.setData(Uri
							.parse("bazaar://details?id=ir.dorsarel.asraralmohammad"));
					startActivity(http);
					break;
					
				case 4:
					try
					{
					    // publicSourceDir is the path of the installed APK, which is sent as a
					    // file URI with the APK MIME type through a chooser. Any exception on this
					    // path is only logged.
					    PackageManager pm = getPackageManager();
					    ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
					    File srcFile = new File(ai.publicSourceDir);
					    Intent share = new Intent();
					    share.setAction(Intent.ACTION_SEND);
					    share.setType("application/vnd.android.package-archive");
					    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
					    startActivity(Intent.createChooser(share, "MyApp"));
					}
					catch(Exception e)
					{
					    Log.e("ShareApp", e.getMessage());
					}
					break;
				case 5:
					// The sms: URI has no recipient, so the messaging app opens with a blank
					// recipient and the sms_body extra prefilled.
					Intent inpishnahad = new Intent(Intent.ACTION_VIEW,
							Uri.parse("sms:"));
					inpishnahad
							.putExtra(
									"sms_body",
									"سلام نرم افزار اسرار آل محمد (ص)را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.asraralmohammad/?l=fa");
					startActivity(inpishnahad);
					break;
				case 7:
					Intent inmahsulat = new Intent(MainActivity.this,MahsulatMa.class);
					startActivity(inmahsulat);
					break;
				case 8:	
					Intent inmahsulbadi = new Intent(MainActivity.this,MahsulBadi.class);
					startActivity(inmahsulbadi);
					break;
				case 10:
					Intent insamane = new Intent(MainActivity.this,Samane.class);
					startActivity(insamane);
					break;
				case 11:
					// ACTION_SENDTO with a mailto URI limits handlers to email apps. The setData
					// call after setType clears that type, because Intent.setData resets any type
					// set before it.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setType("text/plain");
					intent.setData(Uri.parse("mailto:contact@mail.example"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				case 12:
					
					 // This is the same one-button help dialog that showOverLay builds, but it is
					 // shown on every tap and leaves the dialogShown flag alone.
					 final Dialog dialog = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar);
						dialog.setContentView(R.layout.help);
			 
						Button  b = (Button) dialog.findViewById(R.id.motavajeh);
						b.setOnClickListener(new View.OnClickListener()
			            {
			                @Override
			                public void onClick(View arg0) 
			                {
			                    dialog.dismiss();
			                }
			            });
			 
						dialog.show();
					
					break;		
				case 14:
					Intent indarbarehmahsul = new Intent(MainActivity.this,DarbarehMahsul.class);
					startActivity(indarbarehmahsul);
					break;
				case 15:
					Intent indarbarehma = new Intent(MainActivity.this,DarbarehMa.class);
					startActivity(indarbarehma);
					break;
				}

			}
		});

		ActoinBar bar = (ActoinBar) findViewById(R.id.actoinbar);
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

	/**
	 * Copies in 1024-byte chunks until read returns 0 or -1. Both streams are closed here, even when
	 * the copy throws, so the caller must not use them afterwards.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		byte[] buffer = new byte[1024];
		int length;
		try {
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
		} finally {
			inputStream.close();
			outputStream.close();
		}
	}

	/**
	 * Shows the help dialog only on first run. The dialogShown flag in this preferences file
	 * defaults to false and is written true right after show, so later launches skip the dialog
	 * even if it was never dismissed.
	 */
	private void showOverLay() {
		SharedPreferences prefs = getSharedPreferences(
				"ir.dorsarel.jahadbanafs", MODE_PRIVATE);
		Boolean dialogShown = prefs.getBoolean("dialogShown", false);
		if (!dialogShown) {

			// dialog
			final Dialog dialog = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setContentView(R.layout.help);
 
			Button  b = (Button) dialog.findViewById(R.id.motavajeh);
			b.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0) 
                {
                    dialog.dismiss();
                }
            });
 
			dialog.show();

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("dialogShown", true);
			editor.commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();

		// A press that closes an open menu neither shows the toast nor updates lastPress.
		if (mSlideHolder.isOpened())
			mSlideHolder.close();

		else {
			// lastPress starts at 0, so the first press always shows the toast. Example: a press
			// at time t arms the exit. Another press at t+1500 ms exits, while one at t+2500 ms
			// shows the toast again and re-arms from that moment.
			if (currentTime - lastPress > 2000) {
				Toast.makeText(getBaseContext(),
						"برای خروج کلید بازگشت را مجددا فشار دهید",
						Toast.LENGTH_LONG).show();
				lastPress = currentTime;
			} else {
				// The database is closed on this exit path, or else in onDestroy.
				db.close();
				super.onBackPressed();

			}
		}
	}

	@Override
	public void onClick(View v) {

		// Each of the six buttons registered in onCreate opens one screen; btn3, btn4 and btn5 map
		// to B1, B2 and B3.
		switch (v.getId()) {
		case R.id.btn1:
			Intent inbtn1 = new Intent(getBaseContext(), M1.class);
			startActivity(inbtn1);
			break;

		case R.id.btn2:
			Intent inbtn2 = new Intent(getBaseContext(), M2.class);
			startActivity(inbtn2);
			break;

		case R.id.btnsalim:
			Intent inbtnsalim = new Intent(getBaseContext(), Salim.class);
			startActivity(inbtnsalim);
			break;
			
		case R.id.btn3:
			Intent inbtn3 = new Intent(getBaseContext(), B1.class);
			startActivity(inbtn3);
			break;

		case R.id.btn4:
			Intent inbtn4 = new Intent(getBaseContext(),
					B2.class);
			startActivity(inbtn4);
			break;
		case R.id.btn5:
			Intent inbtn5 = new Intent(getBaseContext(),
					B3.class);
			startActivity(inbtn5);
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the adapter opened in onCreate whenever the activity is destroyed.
		db.close();
		super.onDestroy();
	}
}
