/*
 * Base ArrayAdapter that keeps an unfiltered source list (all), the list actually shown (list), a
 * set of checked entries and, when createSections is on, a section index built from one label per
 * position. setList replaces the data and rebuilds the index. appendList runs new entries through
 * the current text filter and indexes only the new tail. The Filter stores the typed text, filters
 * all, and feeds the result back through setList with update_all false, which keeps all and the
 * selection. Labels from prepareSectionLabel drive header lines, SectionIndexer lookups and the
 * quick-scroll indicator.
 */
package com.dorvovex.internetbox.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;

import com.andraskindler.quickscroll.Scrollable;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.Position;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Common base for all adapters
 */
public abstract class SimpleListAdapter<T> extends ArrayAdapter<T> implements Comparator<T>, SectionIndexer, Scrollable {

    /**
     * Label for items whose first character is not an ASCII letter after accent folding; compare
     * sorts it before every letter section.
     */
    private static final String DEFAULT_SECTION_NAME = "#";

    private static final String TAG = "SimpleListAdapter";

    /**
     * Source for filtering; replaced only by setList with update_all true.
     */
    protected List<T> all;
    /**
     * What the adapter shows: a copy of all, a filter result, or either one extended by
     * appendList.
     */
    protected List<T> list;

    /**
     * First list position of each section label; it is created as a LinkedHashMap, so it keeps
     * insertion order.
     */
    protected HashMap<String, Integer> indexer;

    /**
     * Entries checked through onCheckBoxClick; cleared whenever the whole data set is replaced.
     */
    protected List<T> selected = new ArrayList<>();
    /**
     * Distinct labels in order of first appearance. itemSections holds one value per position: the
     * index of the most recently opened section, which matches the item's own section when items
     * of a label are contiguous.
     */
    protected ArrayList<String> sections;
    protected ArrayList<Integer> itemSections;

    /**
     * When false, indexer, sections and itemSections are never created, so the section methods
     * must not be used.
     */
    protected boolean createSections;

    protected LayoutInflater layoutInflater;

    /**
     * Last text passed to the filter; also applied by appendList.
     */
    protected CharSequence constraint;

    public SimpleListAdapter(int layout_id) {
        // Uses the application context held by AppHolder, so no Activity is needed to build the
        // adapter.
        super(AppHolder.getContext(), layout_id);
        layoutInflater = LayoutInflater.from(getContext());
    }

    /**
     * Set current list
     *
     * @param entries entries list
     */
    public void setList(List<T> entries) {
        setList(entries, true);
    }

    /**
     * With update_all false, the given list object becomes list itself, with no copy; all and the
     * selection stay as they were.
     */
    public synchronized void setList(List<T> entries, boolean update_all) {
        if (update_all) {
            all = entries;
            // Copying keeps later appendList additions out of all and out of the caller's list.
            list = new ArrayList<>(entries);
            selected.clear();
        } else
            list = entries;
        createIndexer(entries);
        notifyDataSetChanged();
    }

    /**
     * Appends new list to current
     *
     * @param entries
     */
    public void appendList(List<T> entries) {
        // Only the new tail is indexed: with 10 shown items and 3 matching new ones this calls
        // updateIndexer(10, 13).
        List<T> filteredList = applyFilter(entries);
        list.addAll(filteredList);
        updateIndexer(list.size() - filteredList.size(), list.size());
    }

    /**
     * Create indexes for quick scroll
     *
     * @param list
     */
    protected void createIndexer(List<T> list) {
        if (createSections) {
            // Fresh structures on every rebuild; a null list leaves them empty.
            indexer = new LinkedHashMap<>();
            sections = new ArrayList<>();
            itemSections = new ArrayList<>();
            if (list != null) {
                updateIndexer(0, list.size());
            }
        }
    }

    /**
     * Walks positions start to to-1. A label is stored the first time it is seen, so its entry
     * keeps its lowest position. Example labels A, A, B give indexer {A:0, B:2}, sections [A, B]
     * and itemSections [0, 0, 1].
     */
    protected void updateIndexer(int start, int to) {
        if (createSections) {
            for (int i = start; i < to; i++) {
                String s = prepareSectionLabel(i);
                if (!indexer.containsKey(s) || indexer.get(s) > i) {
                    indexer.put(s, i);
                    if (!sections.contains(s))
                        sections.add(s);
                }
                itemSections.add(indexer.size() - 1);
            }
        }
    }

    @Override
    public int getCount() {
        // list is null until the first setList, so the count is 0 then.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return (position < 0 || position >= getCount()) ? null : list.get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public long getItemId(int position) {
        T object = getItem(position);
        // The id is the position itself, so ids change whenever items shift; out-of-range
        // positions get 0.
        return object == null ? 0 : position;
    }


    /**
     * Get section label for the item at position
     *
     * @param position
     * @return
     */
    private String getSectionLabel(int position) {
        // Returns "" for positions not yet indexed, so such rows compare equal to each other in
        // setSectionLabel.
        return position < itemSections.size() && itemSections.get(position) < sections.size() ? sections.get(itemSections.get(position)) : "";
    }

    /**
     * Set section line
     *
     * @param position
     * @param holder
     */
    protected void setSectionLabel(int position, SectionViewHolder holder) {
        // Shows the header line on the first row and wherever the label differs from the previous
        // row; otherwise it is hidden. A recycled row always gets its visibility reset.
        String section = getSectionLabel(position);
        int section_margin = (int) getContext().getResources().getDimension(R.dimen.section_margin);
        ViewGroup.MarginLayoutParams section_line_params = (ViewGroup.MarginLayoutParams) holder.sectionLine.getLayoutParams();
        if (position == 0) {
            section_line_params.setMargins(section_line_params.leftMargin, section_margin, section_line_params.rightMargin, section_line_params.bottomMargin);
            setSection(section, holder);
        } else {
            String ds = getSectionLabel(position - 1);
            boolean changed = !section.equals(ds);
            if (changed) {
                section_line_params.setMargins(section_line_params.leftMargin, section_margin, section_line_params.rightMargin, section_line_params.bottomMargin);
                setSection(section, holder);
            } else
                holder.sectionLine.setVisibility(View.GONE);
        }
    }

    protected void setSection(String section, SectionViewHolder holder) {
        holder.sectionLine.setVisibility(View.VISIBLE);
        // The empty listener makes the header line clickable, so taps on it are consumed rather
        // than selecting the row.
        holder.sectionLine.setOnClickListener((view) -> {
        });
        holder.section.setText(section);
    }

    /**
     * An exact label returns its first position. Otherwise labels before the first clamp to 0,
     * labels after the last clamp to the last item, and anything else falls back to the nearest
     * lower label. With sections [A, C, F], "D" resolves to C. This relies on sections being in
     * ascending String order.
     */
    public int getPositionForSection(String section) {
        if (indexer == null) {
            Log.w(TAG, "getPositionForSection: indexer is null!");
            return 0;
        }

        if (!indexer.containsKey(section)) {
            if (section.compareTo(sections.get(0)) < 0) {
                return 0;
            }

            if (section.compareTo(sections.get(sections.size() - 1)) > 0) {
                return getCount() - 1;
            }
            for (int i = 0; i < sections.size(); i++) {
                if (i + 1 >= sections.size() || section.compareTo(sections.get(i + 1)) < 0) {
                    section = sections.get(i);
                    break;
                }
            }
        }

        return indexer.get(section);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (indexer == null || sections == null || sections.size() == 0)
            return 0;

        return indexer.get(sections.get(sectionIndex));
    }

    @Override
    public int getSectionForPosition(int position) {
        // Reads itemSections directly, so position must already be indexed.
        return itemSections.get(position);
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public String[] getAllSections() {
        // The quick-scroll track always shows the full alphabet from TextUtils, not only the
        // sections present.
        return TextUtils.getAlphabetAsArray();
    }

    /**
     * Orders by first-letter label first, with "#" ahead of every letter, then by the locale
     * Collator on the full text within a label. For example "3D" sorts before "élan", and "élan"
     * sorts before "Zoo" (E before Z).
     */
    @Override
    public int compare(T lhs, T rhs) {

        String s1 = lhs.toString();

        String s2 = rhs.toString();

        String ls1 = getAlphabetTrackItem(s1);
        String ls2 = getAlphabetTrackItem(s2);

        Collator alphabeticalCollator = Collator.getInstance();
        if (ls1.equals(ls2)) {
            return alphabeticalCollator.compare(lhs.toString(), rhs.toString());
        }
        if (ls1.equals(DEFAULT_SECTION_NAME))
            return -1;
        else if (ls2.equals(DEFAULT_SECTION_NAME))
            return 1;
        else
            return alphabeticalCollator.compare(ls1, ls2);
    }


    @Override
    public String getIndicatorForPosition(int childposition, int groupposition) {
        if (list == null) {
            return null;
        }

        // Item rows (view type 1) map through itemSections; any other type already carries a
        // section index.
        Position pos = getTranslatedPosition(childposition);

        String section;

        if (pos.getViewType() == 1)
            section = sections.get(itemSections.get(pos.getIndex()));
        else
            section = sections.get(pos.getIndex());


        return getAlphabetTrackItem(section);
    }

    @Override
    public int getScrollPosition(int childposition, int groupposition) {
        // The scroll target is the raw position, with no translation.
        return childposition;
    }

    /**
     * Normalize section label string
     *
     * @param section
     * @return
     */
    private String getAlphabetTrackItem(String section) {

        // Only the first character counts: it is uppercased, decomposed with NFKD, and stripped of
        // non-ASCII marks. "Ångström" gives "A"; "3D" or a string of CJK characters gives "#".
        String alphabet_item = StringUtils.isNullOrEmpty(section) ? "" : String.valueOf(section.charAt(0)).toUpperCase();
        alphabet_item = Normalizer.normalize(alphabet_item, Normalizer.Form.NFKD);
        alphabet_item = alphabet_item.replaceAll("\\P{ASCII}", "");

        if (alphabet_item.isEmpty() || !Character.isLetter(alphabet_item.charAt(0))) {
            alphabet_item = DEFAULT_SECTION_NAME;
        }

        return alphabet_item;
    }

    public Position getTranslatedPosition(int position) {
        // Default mapping treats every position as an item (type 1) at the same index; grid
        // adapters with headers override it.
        return new Position(1, position);
    }

    /**
     * Returns null for null input and a copy when there is no constraint. Otherwise it keeps
     * entries whose lowercased toString contains the lowercased constraint, so "Mix" matches
     * "remix.mp3".
     */
    protected ArrayList<T> applyFilter(List<T> list) {
        if (list == null)
            return null;

        if (constraint == null || constraint.length() == 0) {
            return new ArrayList<>(list);
        }

        ArrayList<T> resultList = new ArrayList<>();
        String strPattern = constraint.toString().toLowerCase();
        for (int i = 0, l = list.size(); i < l; i++) {
            T dirEntry = list.get(i);
            String fName = dirEntry.toString().toLowerCase();
            if (fName.contains(strPattern)) {
                resultList.add(dirEntry);
            }
        }

        return resultList;

    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence cons) {

                FilterResults results = new FilterResults();

                // Kept on the adapter so later appendList calls filter with the same text.
                constraint = cons;

                results.values = applyFilter(all);

                return results;
            }


            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android runs performFiltering off the UI thread and publishResults on it, so the
                // list is swapped on the UI thread.
                setList((ArrayList<T>) results.values, false);
                notifyDataSetChanged();
            }

        };
    }

    /**
     * Select/unselect checkbox
     *
     * @param entry
     * @param isChecked
     */
    public void onCheckBoxClick(T entry, boolean isChecked) {

        boolean contains = selected.contains(entry);
        // Acts only when the checked state actually changes, so onSelectEntry fires once per real
        // change and duplicates are never added.
        if (isChecked && !contains || !isChecked && contains) {
            if (isChecked)
                selected.add(entry);
            else
                selected.remove(entry);
            onSelectEntry();
        }
    }

    protected void onSelectEntry() {
    }

    public List<T> getSelected() {
        // Returns the live list, not a copy.
        return selected;
    }


    public void onSectionChangeFinish() {

    }

    protected String prepareSectionLabel(int i) {
        // Default label is the first letter of the item's text; StickyThumbsAdapter overrides this
        // with a month.
        return getAlphabetTrackItem(list.get(i).toString());
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
