/*
 * Looks up the section TextView and the section-line layout once by id from an item view and keeps
 * them in public fields. The casts assume those ids refer to a TextView and a LinearLayout.
 */
package com.dorvovex.internetbox.interfaces;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

public class SectionViewHolder {
    public TextView section;
    public LinearLayout sectionLine;

    public SectionViewHolder(View itemView){
        sectionLine = (LinearLayout) itemView.findViewById(R.id.section_line);
        this.section = (TextView)itemView.findViewById(R.id.section);
    }
}
