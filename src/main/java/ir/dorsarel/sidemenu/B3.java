/*
 * Lists Faslha records returned by the database query getb3, beside the same sliding side menu of
 * sixteen entries that open screens, share the app or show help. The database opened in onCreate
 * serves both the first load and every reload in onResume. onBackPressed and onDestroy close it. A
 * tapped record is passed in an intent to ShowFaslha.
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

public class B3 extends ListActivity {
	
	long lastPress;
	/**
	 * true makes onResume reload getb3, and false makes it reload findFAVContacts. Only onCreate
	 * assigns it in the code shown here, setting it to true.
	 */
	boolean isALL;
	public static Activity b3;
	private SlideHolder mSlideHolder;
	ListView lst;
	Context ctx;
	List<Faslha> faslha;
	Context context;
	DBAdapter db ;
	ListView lv;
	ImageView img_menu;
	ImageView  img_search;
	ArrayList prgmName;
	/**
	 * Index i here is the icon for label i in prgmNameList. Both arrays have 16 entries, and
	 * CustomAdapter needs them aligned.
	 */
	public static int[] prgmImages={R.drawable.homeicon,R.drawable.likeicon,R.drawable.settingicon,R.drawable.staricon,R.drawable.bluetoothicon,
		                                            R.drawable.pishnahadicon,R.drawable.li_mahsulat,R.drawable.basketicon,R.drawable.anroidicon,
		                                            R.drawable.li_poshtibani,R.drawable.samaneicon,R.drawable.emailicon,
		                                            R.drawable.rahnemaicon,R.drawable.li_darbareh,R.drawable.iconss,R.drawable.abouticon};
/**
 * Indices 6, 9 and 13 are blank rows with no matching switch case, so they do nothing when tapped.
 */
public static String[] prgmNameList={"صفحه اصلی","علاقه مندی","تنظیمات","با پنج ستاره از ما حمایت کنید","ارسال نرم افزار",
		                                       "به دوستانتان پیشنهاد دهید","","محصولات ما","محصول بعدی","","سامانه پیامکی","ارتباط با ما",
		                                       "راهنما","","درباره محصول","درباره ما"};

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panjta);
       isALL=true;

        // The field in the shared panjta layout is hidden on this screen. Searching goes through
        // the img_search button instead.
        EditText et=(EditText) findViewById(R.id.et);
        et.setVisibility(View.GONE);
        
        b3 = this;
        context = this;
		lst = getListView();
		db = new DBAdapter(getBaseContext());
		// The adapter stays open for the activity's life and is closed from onBackPressed or onDestroy.
		db.open();

		faslha = db.getb3();
		
		refreshDisplay();
		
		 // Side-menu list, distinct from the record list that onListItemClick serves.
		 lv=(ListView)findViewById(R.id.listview);
		 CustomAdapter adapter=new CustomAdapter(B3.this, prgmNameList, prgmImages);
		 
		 lv.setAdapter(adapter);
		 
		 //clic listview
		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Each case matches one index of prgmNameList. For example, 2 starts Setting,
					// 7 starts MahsulatMa, 10 starts Samane and 15 starts DarbarehMa.
					switch (position) {
					case 0:
						  mSlideHolder.toggle();
						break;

					case 1:  //alaghe
						Intent alaghe = new Intent(getBaseContext(),Alaghe.class);
						startActivity(alaghe);
						  mSlideHolder.toggle();
						break;

					case 2:    //Settings
						Intent setting = new Intent(getBaseContext(),Setting.class);
						startActivity(setting);
						break;
						
					case 3:  //BAzar 

						startActivity(new Intent(Intent.ACTION_EDIT).setData(Uri.parse("bazaar://details?id=ir.dorsarel.asraralmohammad")));

					break;
					
					case 4://ERSAL NARMAFZAR
						try {
							
						    // Looks up this app's installed archive and sends it through a share
						    // chooser as a file URI. The catch logs any failure instead of letting
						    // it escape the click handler.
						    PackageManager pm = getPackageManager();
						    ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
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
						
					case 5: // ERSAL BE DOSTAN

						Intent inpishnahad = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
						inpishnahad.putExtra("sms_body", "سلام نرم افزار اسرار آل محمد (ص)را دانلود کن،برنامه ی خوبیه این هم لینکش: http://cafebazaar.ir/app/ir.dorsarel.asraralmohammad/?l=fa");
						startActivity(inpishnahad);
						
						
					break;
					case 7:
						
						Intent inmahsulat = new Intent(getBaseContext(),MahsulatMa.class);
						startActivity(inmahsulat);
						
						break;
					case 8:
						
						Intent inmahsulbadi =new Intent(getBaseContext(),MahsulBadi.class);
						startActivity(inmahsulbadi);
						
						break;
					case 10:
						
						Intent insamane =new Intent(getBaseContext(),Samane.class);
						startActivity(insamane);
						
						break;
					case 11:
						
						
						final Intent intent=new Intent(Intent.ACTION_SENDTO);
						intent.setType("text/plain");
						String mailto="mailto:contact@app.example";
						intent.setData(Uri.parse(mailto));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						
						break;
					case 12:
						
						// The translucent, untitled dialog shows the help layout until its
						// motavajeh button is pressed.
						final Dialog dialog =new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
						dialog.setContentView(R.layout.help);
						Button b=(Button) dialog.findViewById(R.id.motavajeh);
						b.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								
								
								dialog.dismiss();
								
							}
						});
						dialog.show();
						
						break;
						
					case 14:
						
						Intent indarbarehmahsul = new Intent(getBaseContext(),DarbarehMahsul.class);
						startActivity(indarbarehmahsul);
						
						break;
					case 15:
						
						Intent indarbarehma = new Intent(getBaseContext(),DarbarehMa.class);
						startActivity(indarbarehma);
						
						break;
					}
				}
			});
		 
	      ActoinBar bar = (ActoinBar) findViewById(R.id.actoinbar);
	      
		 // Found after the listeners above are set, which is safe because toggle is reached only
		 // through user taps.
		 mSlideHolder = (SlideHolder) findViewById(R.id.slideHolder);
			
		 img_menu =(ImageView)findViewById(R.id.img_menu);
			
			img_menu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					 mSlideHolder.toggle();
				}
			});
			
			img_search =(ImageView)findViewById(R.id.img_search);
			
			img_search.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					Intent gosearch = new Intent(getBaseContext(),Search.class);
					startActivity(gosearch);
					
					
				}
			});
		 
		 			
	}
	
	 @Override
		protected void onListItemClick(ListView l, View v, int position, long id) {
			super.onListItemClick(l, v, position, id);
			
			// faslha and the list adapter come from the same list in refreshDisplay, so the tapped
			// position picks the matching record. It travels under the thisfasl key.
			Faslha fasl = faslha.get(position);
			// send intent

			Intent next = new Intent(this, ShowFaslha.class);
			next.putExtra("thisfasl", fasl);
			startActivity(next);
			
		}
	 
/**
 * Creates a new FaslhaAdapter each time rather than changing the old one. The jahad log line
 * reports how many records were bound.
 */
public void refreshDisplay() {
		
		Log.i("jahad", faslha.size()+"= tedad dastanha");
		ArrayAdapter<Faslha> adapter = new FaslhaAdapter(this, faslha);
          	setListAdapter(adapter);
		}
	
	 @Override
		public void onBackPressed() {
			long currentTime = System.currentTimeMillis(); 
	    
		    // When the side menu is open, Back only closes it. A second Back closes the database
		    // and finishes the activity.
		    if (mSlideHolder.isOpened()) {
				// and if it is, close it
				mSlideHolder.close();
			} else  {
					db.close();
					super.onBackPressed();
				
		    }
		}
	 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// The menu key is redirected to the side menu, and false suppresses the standard
			// options menu.
			mSlideHolder.toggle();
			// fast opening of menu
			return false;
		}

		@Override
		protected void onResume() {
			super.onResume();
			
			// Because onResume follows onCreate, the first start runs getb3 and refreshDisplay
			// twice. Later returns to the screen reload from the database.
			if (isALL) {
				faslha = db.getb3();
			} else {
				faslha = db.findFAVContacts();
			}
			refreshDisplay();
			
			
		}
	 
	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}
}
