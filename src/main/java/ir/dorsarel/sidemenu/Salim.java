package ir.dorsarel.sidemenu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import ir.dorsarel.asraralmohammad.R;

/**
 * Shows the bundled salim.html from assets on a transparent background with a 22 default font
 * size.
 */
public class Salim extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salim);
		
		WebView webview = (WebView) findViewById(R.id.wv1); 
	
		webview.setBackgroundColor(Color.TRANSPARENT); // transparent background
		webview.setHorizontalScrollBarEnabled(false);//disable horizontal scroll 
		webview.loadUrl("file:///android_asset/salim.html");//path of html file from 'assets' folder  
		webview.getSettings().setDefaultFontSize(22);//size of font
	}
}
