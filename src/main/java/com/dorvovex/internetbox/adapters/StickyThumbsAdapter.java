/*
 * Grid adapter with sticky headers that groups thumbnails by modification month. Each section
 * fills the grid with columnsNum header cells, then its items, then empty filler cells that
 * complete its last row. getTranslatedPosition maps a grid cell to a header, item or filler index,
 * and translatePositionBack maps a list index back to its cell. Section sizes are differences
 * between consecutive first positions in indexer, so each month's items must be contiguous in
 * list.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.weldenor.commonutilityandroid.models.Position;
import com.weldenor.stickyheaders.StickyGridHeadersBaseAdapter;

/**
 * Sticky headers adapter for thumbs grid
 */

public abstract class StickyThumbsAdapter extends ThumbsAdapter implements StickyGridHeadersBaseAdapter {

    public StickyThumbsAdapter(SimpleEntryListPresenter presenter, Context context, int layout_id) {
        super(presenter, context, layout_id);
    }

    @Override
    public int getCountForHeader(int i) {
        // With indexer {Jan:0, Feb:5} and 8 items, Jan counts 5 and Feb counts 3.
        int start = indexer.get(sections.get(i));
        int finish = i + 1 < sections.size() ? indexer.get(sections.get(i + 1)) : list.size();
        return (finish - start);
    }

    @Override
    public int getNumHeaders() {
        return sections != null ? sections.size() : 0;
    }

    private View prepareHeaderView(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.section_grid, parent, false);

        SectionViewHolder holder = new SectionViewHolder(view);
        view.setTag(holder);

        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Out-of-range header indexes give null.
        if (position < 0 || position >= sections.size())
            return null;
        View view;
        if (convertView == null) {
            view = prepareHeaderView(parent);
        } else {
            view = convertView;
        }

        SectionViewHolder holder = (SectionViewHolder) view.getTag();

        DirEntry entry = list.get(indexer.get(sections.get(position)));

        // Drive entries get no visible section line.
        if (entry.isDrive())
            holder.sectionLine.setVisibility(View.GONE);
        else{
            // Here position is the section index; the entry is the section's first list item.
            holder.sectionLine.setVisibility(View.VISIBLE);
            holder.section.setText(sections.get(position));
        }

        return view;
    }

    protected int getFilledSectionItemsNum(int num) {
        // Rounds up to a whole number of rows: with 3 columns, 5 becomes 6, 6 stays 6 and 0 stays
        // 0.
        int tail = num % columnsNum;
        return tail == 0 ? num : num + (columnsNum - tail);
    }

    @Override
    public Position getTranslatedPosition(int position) {
        // every section occupies columnsNum header cells, its items and
        // empty filler cells up to the end of the last row
        // view types: 0 = header, 1 = item, 2 = filler

        int section_title = 0;
        // position_till_transient counts grid cells used by earlier sections;
        // position_inside_transient is the position minus the header and filler cells passed so
        // far, and ends as the list index. With 3 columns and sections of 5 and 3 items, cell 8 is
        // the filler of section 0 and cell 13 is item 6.
        int position_till_transient = 0;
        int position_inside_transient = position;
        for (int i = 0; i < sections.size(); i++) {

            section_title = columnsNum;

            if (position < section_title + position_till_transient)
                return new Position(0, i);

            int sectionItems = (i + 1 < sections.size() ? indexer.get(sections.get(i + 1)) : list.size()) - indexer.get(sections.get(i));

            position_inside_transient -= section_title;
            position_till_transient += section_title;

            position_till_transient += sectionItems;

            if (position < position_till_transient)
                return new Position(1, position_inside_transient);

            int filledSectionItems = getFilledSectionItemsNum(sectionItems);
            int transient_items = filledSectionItems - sectionItems;
            position_inside_transient -= transient_items;
            position_till_transient += transient_items;

            if (position < position_till_transient)
                return new Position(2, i);


        }
        // Positions beyond the last section fall through as item indexes.
        return new Position(1, position_inside_transient);

    }

    /**
     * Inverting of getTranslatedPosition
     *
     * @param position in list
     * @return position in grid
     */

    public int translatePositionBack(int position) {
        // adds the header cells of every section up to the item's own one
        // and the filler cells of all preceding sections
        int pos = columnsNum + position;
        // With 3 columns and sections of 5 and 3 items, list index 6 starts at 3 + 6 = 9, then
        // section 0 adds 3 header cells plus 1 filler, giving 13.
        int section = itemSections.get(position);
        for (int i = 0; i < section; i++) {
            int sectionItems = (i + 1 < sections.size() ? indexer.get(sections.get(i + 1)) : list.size()) - indexer.get(sections.get(i));
            int filledSectionItems = getFilledSectionItemsNum(sectionItems);
            pos += columnsNum + (filledSectionItems - sectionItems);
        }
        return pos;
    }


    protected String prepareSectionLabel(int i) {
        // Groups by the modification month string instead of the first-letter label.
        DirEntry dirEntry = getItem(i);
        return dirEntry.getModificationMonth();
    }

}
