/*
 * Builds the rows of a side-menu list from two parallel arrays, one of labels and one of drawable
 * ids, both read at the same position. Each constructor stores the screen that created it as the
 * Context and takes a LayoutInflater from it. The constructors differ only in the type of that
 * screen. getView then inflates one row per position and fills in its text and icon.
 */
package ir.dorsarel.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dorsarel.asraralmohammad.R;
import ir.dorsarel.database.DBAdapter;
import ir.dorsarel.database.Faslha;
import ir.dorsarel.database.Setting;

import java.util.List;

public class CustomAdapter extends BaseAdapter {
    /**
     * Label per row. Its length sets getCount, so imageId must have at least as many entries or
     * getView goes out of bounds.
     */
    String [] result;
    Context context;
    int [] imageId;
    DBAdapter db ;
 List<Faslha> faslha;
    /**
     * Each instance inflates through the context of its own screen.
     */
    private LayoutInflater inflater=null;
    /**
     * Like every other constructor here, it keeps the given screen as context. The inflater taken
     * from that screen serves all later getView calls.
     */
    public CustomAdapter(MainActivity mainActivity, String[] prgmNameList, int[] prgmImages) {
        result=prgmNameList;
        context=mainActivity;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // With the 16 labels of B2 and B3, the menu has 16 rows, including the rows whose label is
        // empty.
        return result.length;
    }
    @Override
    public Object getItem(int position) {
        // The position itself is both item and id, because the rows carry no other data.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
  
    
    /**
     * Holds the two views of one row. getView makes a new one on every call and does not attach it
     * to the row.
     */
    public class Holder
    {
        TextView tv;
        ImageView img;
      
    }
    
    public CustomAdapter(Alaghe alaghe, String[] prgmNameList, int[] prgmImages) {
    	result=prgmNameList;
        context=alaghe;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    public CustomAdapter(M1 m1, String[] prgmNameList, int[] prgmImages) {
    	result=prgmNameList;
        context=m1;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    public CustomAdapter(M2 m2, String[] prgmNameList, int[] prgmImages) {
    	result=prgmNameList;
        context=m2;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    public CustomAdapter(B1 b1, String[] prgmNameList, int[] prgmImages) {
    	result=prgmNameList;
        context=b1;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    //sidemenu
    public CustomAdapter(B2 b2, String[] prgmNameList, int[] prgmImages) {
    	result=prgmNameList;
        context=b2;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
  
    public CustomAdapter(B3 b3,String[] prgmNameList,int[] prgmImages) {
    	result=prgmNameList;
        context=b3;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    
    // search
    public CustomAdapter(Search search, String[] prgmNameList, int[] prgmImages) {
    	result=prgmNameList;
        context=search;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    //showfaslhaa
    public CustomAdapter(ShowFaslha showfaslha, String[] prgmNameList,
			int[] prgmImages) {
    	result=prgmNameList;
        context=showfaslha;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    //setting
  public  CustomAdapter(Setting setting, String[] prgmNameList,
			int[] prgmImages) {
	  
	  result=prgmNameList;
      context=setting;
      imageId=prgmImages;
      inflater = ( LayoutInflater )context.
              getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;
        
        
        
            // convertView is never read, so every call inflates a fresh itemlistslidemenu row
            // before filling it.
            rowView = inflater.inflate(R.layout.itemlistslidemenu, null);
            holder.tv=(TextView) rowView.findViewById(R.id.show_faslha);
            holder.img=(ImageView) rowView.findViewById(R.id.show_share);
          
                  // For example, position 6 of B2's menu gets an empty label together with the
                  // li_mahsulat icon at index 6.
                  holder.tv.setText(result[position]);
                  holder.img.setImageResource(imageId[position]);
              
            
 
            return rowView;
    }
  

}
