/*
 * Turns a list of Item rows into list views, drawing section headers and menu entries with
 * different layouts. Each row's isSection() result decides both the cast, to SectionItem or
 * EntryItem, and the layout that is inflated. Entry rows get a thumbnail chosen by matching
 * substrings of the title, with a default image when nothing matches, and then show their title
 * and subtitle.
 */
package com.daldeno.couscousapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.couscousapp.R;

import java.util.ArrayList;

    public class EntryAdapter extends ArrayAdapter<Item> {

        /**
         * This is the same list that is passed to the ArrayAdapter superclass, so getView reads
         * the rows that the adapter counts.
         */
        private ArrayList<Item> items;
        private LayoutInflater vi;

        public EntryAdapter(Context context,ArrayList<Item> items) {
                // Resource id 0 is passed because getView builds every row itself and never uses
                // an ArrayAdapter default layout.
                super(context,0, items);
                this.items = items;
                // The inflater is fetched once here and reused for every row.
                vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call instead of reusing convertView; v stays
                // convertView only when the item at position is null, and in that case convertView
                // is what gets returned.
                View v = convertView;
                // position must lie in 0..size-1, or items.get throws IndexOutOfBoundsException.
                final Item i = items.get(position);
                if (i != null) {
                	// isSection() must match the runtime type, true for a SectionItem and false
                	// for an EntryItem, or the cast below throws ClassCastException.
                	if(i.isSection()){
                		final SectionItem si = (SectionItem)i;
                		v = vi.inflate(R.layout.list_item_section, null);
                		
                		v.setOnClickListener(null);
                		v.setOnLongClickListener(null);
            			v.setLongClickable(false);
                		
                		final TextView sectionView = (TextView) v.findViewById(R.id.list_item_section_text);
                		sectionView.setText(si.getTitle());
                		// Header text uses size 20, above the size 18 used for entry titles and
                		// summaries.
                		sectionView.setTextSize(20);
                		
                	}else{
                		final EntryItem ei = (EntryItem)i;
                		v = vi.inflate(R.layout.list_item_entry, null);
                        final TextView title = (TextView)v.findViewById(R.id.list_item_entry_title);
                        final TextView subtitle = (TextView)v.findViewById(R.id.list_item_entry_summary);
                        ImageView itemThumbnail = (ImageView) v.findViewById(R.id.itemImageViewThumbnail);   
                        // This default thumbnail stays in place when none of the title checks
                        // below matches.
                        itemThumbnail.setImageResource(R.drawable.btn_red);
                        // ei.title must be non-null, because contains() on null throws
                        // NullPointerException. The checks below run in order and the first match
                        // wins: a title such as "Couscous Poulet Mijoté" stops at the first
                        // "Couscous Poulet" test and gets couscouspoulet568_425.
                        String s = ei.title;
                        
                        // Choose an image based on title
                        if (s.contains("Tajine de Poulet"))
      						itemThumbnail.setImageResource(R.drawable.tajinepoulet);
                        else if (s.contains("Couscous Poulet"))
                              itemThumbnail.setImageResource(R.drawable.couscouspoulet568_425);
                        else if (s.contains("Couscous Méchoui"))
                              itemThumbnail.setImageResource(R.drawable.couscousmechoui);
                        else if (s.contains("Brick 3 Fromages"))
                              itemThumbnail.setImageResource(R.drawable.bricfromages);
                        else if (s.contains("Brick Saumon Fumé"))
                              itemThumbnail.setImageResource(R.drawable.bricsaumon);
                        else if (s.contains("Brick du Rif"))
                              itemThumbnail.setImageResource(R.drawable.brickdurif);
                        else if (s.contains("Tajine de Kefta"))
                              itemThumbnail.setImageResource(R.drawable.tajinekafta568_425);
                        else if (s.contains("Tajine de Poulet"))
                              itemThumbnail.setImageResource(R.drawable.tajinedepoulet);
                        else if (s.contains("Tajine d'Agneau"))
                              itemThumbnail.setImageResource(R.drawable.tajineagneau568_425);
                        else if (s.contains("Tajine de Poisson"))
                              itemThumbnail.setImageResource(R.drawable.tajinerouget568_425);
                        else if (s.contains("Tajine de Gambas"))
                              itemThumbnail.setImageResource(R.drawable.tajinegambas568_425);
                        else if (s.contains("Tajines de Saint-Jacques"))
                              itemThumbnail.setImageResource(R.drawable.tajinecabillaud568_425);
                        else if (s.contains("Supplement Semoule"))
                              itemThumbnail.setImageResource(R.drawable.supplementsemoule);
                        else if (s.contains("Couscous Sans Viande"))
                              itemThumbnail.setImageResource(R.drawable.couscoussansviandes);
                        else if (s.contains("Couscous Poulet"))
                              itemThumbnail.setImageResource(R.drawable.couscouspoulet);
                        else if (s.contains("Couscous Kefta"))
                              itemThumbnail.setImageResource(R.drawable.couscousboulettes);
                        else if (s.contains("Couscous Merguez"))
                              itemThumbnail.setImageResource(R.drawable.couscousmerguez);
                        else if (s.contains("Couscous Agneau"))
                              itemThumbnail.setImageResource(R.drawable.couscousagneaumijote);
                        else if (s.contains("Couscous Royal"))
                              itemThumbnail.setImageResource(R.drawable.couscousroyal);
                        else if (s.contains("Couscous Gambas"))
                              itemThumbnail.setImageResource(R.drawable.couscousgambas);
                        else if (s.contains("Couscous Méchoui"))
                              itemThumbnail.setImageResource(R.drawable.couscousmechoui);
                        else if (s.contains("Supplément de Légumes"))
                              itemThumbnail.setImageResource(R.drawable.couscouspouletmijote);
                        else if (s.contains("Supplément Merguez"))
                              itemThumbnail.setImageResource(R.drawable.couscousmerguez);
                        else if (s.contains("Patisseries Marocaines"))
                              itemThumbnail.setImageResource(R.drawable.patisserie568_425);
						
                        
                        
                        // findViewById returns null when the inflated layout has no view with that
                        // id, so each text view is checked before it is used.
                        if (title != null) {
                        	title.setText(ei.title);
                        	title.setTextSize(18);
                        }
                        if(subtitle != null) {
                        	subtitle.setText(ei.subtitle);
                        	subtitle.setTextSize(18);
                        }
                	}
                }
                return v;
        }
}
