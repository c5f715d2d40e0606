/*
 * Plain record of one table row whose fields mirror the six columns, and which can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order (int, string, string, int, int, string), because a Parcel is read back
 * strictly in the order it was written.
 */
package ir.dorsarel.database;

import android.os.Parcel;
import android.os.Parcelable;

public class Faslha implements Parcelable {
    
	private int id ;
	private String onvan;
	private String matn ;
	private int fav ;
	private int khande ;
	private String ezafi ;
	
   public Faslha()
    	     {        	                  
      }
   public int getId() {return id;}
   public void setId(int id) {this.id = id;}

   public String getOnvan() {return onvan;}
   public void setOnvan(String onvan) {this.onvan = onvan;}

   public String getMatn() {return matn;}
   public void setMatn(String matn) {this.matn= matn;}

   public int getFav() {return fav;}
   public void setFav(int fav) {this.fav= fav;}

   public int getKhande() {return khande;}
   public void setKhande(int khande) {this.khande= khande;}

   public String getEzafi() {return ezafi;}
   public void SetEzafi(String ezafi) {this.ezafi= ezafi;}

    /**
     * Reads fields in writeToParcel's order; a new field must be added at the same position in
     * both methods.
     */
    public Faslha(Parcel in) {
    	id = in.readInt();
    	onvan = in.readString();
    	matn = in.readString();
    	fav = in.readInt();
    	khande = in.readInt();
    	ezafi = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(onvan);
        dest.writeString(matn);
        dest.writeInt(fav);
        dest.writeInt(khande);
        dest.writeString(ezafi);
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<Faslha> CREATOR
            = new Parcelable.Creator<Faslha>()
   		{
        public Faslha createFromParcel(Parcel in)
           {
            return new Faslha(in);
           }

        public Faslha[] newArray(int size)
           {
            return new Faslha[size];
           }
   	 };
}
