/*
 * Custom bar view that inflates the actionbar layout into itself and reports taps on its menu and
 * search images to one listener as the tapped view's id. Each constructor stores the context and
 * runs init, so the images and their handlers exist as soon as the view is built.
 * setOnItemClickedListener must be called before the first tap, because both handlers call the
 * listener directly.
 */
package ir.dorsarel.actoinbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.dorsarel.asraralmohammad.R;

public class ActoinBar extends RelativeLayout {

	private Context context;
	private LayoutInflater minflater;
	private ImageView mimageview,mimagesearch;
	private ActionbarClickedListener actionbarclickedlistener;
	

	public ActoinBar(Context context) {
		super(context);
		this.context = context;
		init();
	}
	public ActoinBar(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		init();
	}
	
public ActoinBar(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		this.context = context;
		init();
	}
	
	private void init(){	
		minflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout's root layout attributes are not applied;
		// addView gives the root this RelativeLayout's default layout parameters.
		RelativeLayout barview = (RelativeLayout)minflater.inflate(R.layout.actionbar,null);
		addView(barview);
		
		mimageview = (ImageView)barview.findViewById(R.id.img_menu);
		mimageview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionbarclickedlistener.eventOccured(v.getId());
			}
		});
		
		mimagesearch = (ImageView)barview.findViewById(R.id.img_search);
		mimagesearch.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionbarclickedlistener.eventOccured(v.getId());
			}
		});
	
	}
	
	//INTERFACE PART//
	public interface ActionbarClickedListener
	{
		public void eventOccured(int i);
	}
	public void setOnItemClickedListener(ActionbarClickedListener actionbarclickedlistener)
	{
		this.actionbarclickedlistener = actionbarclickedlistener;
	}
	
	

}
