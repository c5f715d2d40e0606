/*
 * Resolves the package's launcher activity from the manifest and builds it through the full
 * lifecycle. It then prints the visible view tree as an indented outline, and prints the latest
 * dialog's tree too when that dialog is still showing. Nothing is asserted; the printed outline is
 * the whole result.
 */
package ir.dorsarel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches the manifest's launcher activity in Robolectric, the host
 * here, and prints what the screen shows, the help dialog on top if it is up.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage reads the manifest's launcher entry; if none is declared it
		// returns null and the next line fails with a NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ir.dorsarel.asraralmohammad");
		// asSubclass throws ClassCastException if the named component is not an Activity, which
		// gives buildActivity a typed class.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Passing the launch Intent makes the activity's getIntent() match a real launch; setup()
		// runs create, start, resume and makes the window visible.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("== " + launcher.getName());
		print(activity.getWindow().getDecorView(), "");
		// The shadow keeps the last dialog created even after it is dismissed, hence the isShowing
		// check.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog on top");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	/**
	 * Walks the tree depth first, printing each child two spaces deeper than its parent. A view
	 * that is not VISIBLE is skipped together with all its children.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		String line = view.getClass().getSimpleName();
		// The top byte of an id is its package, e.g. 0x7f0a0012 >>> 24 is 0x7f, so only the app's
		// own ids are looked up. Framework and generated ids stay unnamed, since
		// getResourceEntryName throws for an id it cannot find.
		if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f)
			line += " id/" + view.getResources().getResourceEntryName(view.getId());
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			line += " \"" + ((TextView) view).getText() + "\"";
		System.out.println(indent + line);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
