/*
 * Activity that only displays the darbarehma layout; it keeps no state and registers no handlers.
 */
package ir.dorsarel.sidemenu;

import android.app.Activity;
import android.os.Bundle;

import ir.dorsarel.asraralmohammad.R;

public class DarbarehMa extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.darbarehma);
	}
}
