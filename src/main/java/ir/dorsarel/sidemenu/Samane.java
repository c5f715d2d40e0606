/*
 * Displays the samane layout and nothing else; MainActivity opens it from side-menu position 10.
 */
package ir.dorsarel.sidemenu;

import android.app.Activity;
import android.os.Bundle;

import ir.dorsarel.asraralmohammad.R;

public class Samane extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.samane);
	}
}
