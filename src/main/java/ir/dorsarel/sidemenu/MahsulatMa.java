/*
 * Shows a grid of nine image buttons, each of which opens a store web page for one app package.
 * The activity registers itself as the listener for every button in onCreate, and onClick chooses
 * the package URI by view id. Each case builds an ACTION_VIEW intent with an http URI, so
 * whichever installed app handles web links opens the page. MainActivity opens this screen from
 * side-menu position 7 and from the notification it posts.
 */
package ir.dorsarel.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import ir.dorsarel.asraralmohammad.R;

public class MahsulatMa extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mahsulatma);

		// Each button has to be registered here; a button with a case in onClick but no listener
		// would never reach it.
		ImageButton tablighhaftruz = (ImageButton) findViewById(R.id.tablighhaftruz);
		tablighhaftruz.setOnClickListener(this);

		ImageButton tablighfatemiyeh = (ImageButton) findViewById(R.id.tablighfatemiyeh);
		tablighfatemiyeh.setOnClickListener(this);

		ImageButton tablighertebatbakhoda = (ImageButton) findViewById(R.id.tablighertebatbakhoda);
		tablighertebatbakhoda.setOnClickListener(this);
		
		ImageButton tablighertebatbakhodar = (ImageButton) findViewById(R.id.tablighertebatbakhodar);
		tablighertebatbakhodar.setOnClickListener(this);
		
		ImageButton btnkasa = (ImageButton) findViewById(R.id.btnkasa);
		btnkasa.setOnClickListener(this);
		
		ImageButton btnkhamse = (ImageButton) findViewById(R.id.btnkhamse);
		btnkhamse.setOnClickListener(this);
		
		ImageButton btnkhatm = (ImageButton) findViewById(R.id.btnkhatm);
		btnkhatm.setOnClickListener(this);
		
		ImageButton btnkhamser = (ImageButton) findViewById(R.id.btnkhamser);
		btnkhamser.setOnClickListener(this);
		
		ImageButton tablighjahad = (ImageButton) findViewById(R.id.tablighjahad);
		tablighjahad.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// There are exactly nine cases, one for each button registered in onCreate; an id with no
		// case falls through and nothing happens.
		switch (v.getId()) {
		case R.id.tablighhaftruz:
			// The Intent's data is set separately rather than passed to the constructor. The URI's
			// final segment path names the target package, and the l query parameter is the same
			// in every case.
			Intent tablighhaftruz = new Intent(Intent.ACTION_VIEW);
			tablighhaftruz
					.setData(Uri
							.parse("http://cafebazaar.ir/app/ir.dorsarel.haftruz/?l=fa"));
			// If no installed app can handle the URI, startActivity throws
			// ActivityNotFoundException, and nothing here catches it.
			startActivity(tablighhaftruz);
			break;

		case R.id.tablighfatemiyeh:
			Intent tablighfatemiyeh = new Intent(Intent.ACTION_VIEW);
			tablighfatemiyeh
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.fatemiye/?l=fa"));
			startActivity(tablighfatemiyeh);
			break;
			
		case R.id.tablighjahad:
			Intent tablighjahad = new Intent(Intent.ACTION_VIEW);
			tablighjahad
					.setData(Uri
							.parse("http://cafebazaar.ir/app/ir.dorsarel.jahadbanafs/?l=fa"));
			startActivity(tablighjahad);
			break;

		case R.id.tablighertebatbakhoda:
			Intent tablighertebatbakhoda = new Intent(Intent.ACTION_VIEW);
			tablighertebatbakhoda
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.ertebatbakhodanafis/?l=fa"));
			startActivity(tablighertebatbakhoda);
			break;

		case R.id.tablighertebatbakhodar:
			Intent tablighertebatbakhodar = new Intent(Intent.ACTION_VIEW);
			tablighertebatbakhodar
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.ertebatbakhodanafisdemo/?l=fa"));
			startActivity(tablighertebatbakhodar);
			break;
		
		case R.id.btnkhamse:
			Intent btnkhamse = new Intent(Intent.ACTION_VIEW);
			btnkhamse
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.khamseashar/?l=fa"));
			startActivity(btnkhamse);
			break;
			
		case R.id.btnkhamser:
			Intent btnkhamser = new Intent(Intent.ACTION_VIEW);
			btnkhamser
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.khamseashardemo/?l=fa"));
			startActivity(btnkhamser);
			break;
			
		case R.id.btnkhatm:
			Intent btnkhatm = new Intent(Intent.ACTION_VIEW);
			btnkhatm
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.nadeali/?l=fa"));
			startActivity(btnkhatm);
			break;
			
		case R.id.btnkasa:
			Intent btnkasa = new Intent(Intent.ACTION_VIEW);
			btnkasa
					.setData(Uri
							.parse("http://cafebazaar.ir/app/com.aseman14.hadiskasa/?l=fa"));
			startActivity(btnkasa);
			break;
		}

	}

}
