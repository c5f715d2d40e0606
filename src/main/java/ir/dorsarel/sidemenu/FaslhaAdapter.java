/*
 * Turns a list of Faslha records into list rows, inflating one itemlistmain row per record with
 * the record's title from getOnvan. When getFav or getKhande returns 0, the row's matching icon is
 * swapped for the itm_nofav1 or itm_nosee1 drawable. M1 and M2 build a new adapter over their
 * current list each time they refresh.
 */
package ir.dorsarel.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.Faslha;

import java.util.List;

public class FaslhaAdapter extends ArrayAdapter<Faslha> {
	Context context;
	List<Faslha> faslha;

	public FaslhaAdapter(Context context, List<Faslha> faslha) {
		// getView inflates its own row layout, so the resource id handed to the superclass is
		// never used to draw rows; the same list is kept in faslha for lookups by position.
		super(context, android.R.id.content, faslha);
		this.context = context;
		this.faslha = faslha;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		//declear parent inflater
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// declear child view for inflater
		View view = inflater.inflate(R.layout.itemlistmain, null);

		Faslha fasl = faslha.get(position);
		TextView tvDastan = (TextView) view.findViewById(R.id.itm_namDastan);
		tvDastan.setText(fasl.getOnvan());
		

		// Drawables are found by name at run time; getIdentifier returns 0 when the package has no
		// drawable of that name.
		if (fasl.getFav() == 0) {
			ImageView img = (ImageView) view.findViewById(R.id.itm_isfav1);
			int imageResource = context.getResources().getIdentifier(
					"itm_nofav1", "drawable", context.getPackageName());
			img.setImageResource(imageResource);
		}
		if (fasl.getKhande() == 0) {
			ImageView img = (ImageView) view.findViewById(R.id.itm_issee1);
			int imageResource = context.getResources().getIdentifier(
					"itm_nosee1", "drawable", context.getPackageName());
			img.setImageResource(imageResource);

		}

		return view;
	}
}
