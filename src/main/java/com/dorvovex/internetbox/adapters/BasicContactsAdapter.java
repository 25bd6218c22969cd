/*
 * Shows contacts as sectioned list rows with an optional selection checkbox, and keeps the base
 * adapter's shared selected set in step with those checkboxes. setList sorts the incoming contacts
 * with this adapter as comparator, then getView binds each row in order: section header, row
 * height, styled name, checkbox, divider and bottom line. Each selection method here, and each
 * checkbox toggle, ends by asking the container to recount the selected contacts. Subclasses
 * supply reloadContacts.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.BasicContactsContainer;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.model.Contact;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import java.util.Collections;
import java.util.List;

public abstract class BasicContactsAdapter
        extends SimpleListAdapter<Contact> {
    protected BasicContactsContainer container;

    private boolean isEdit;

    public BasicContactsAdapter(BasicContactsContainer container) {
        super(R.layout.contact_list);
        this.container = container;
        createSections = true;
    }

    @Override
    public void setList(List<Contact> list) {
        // Sorts the caller's list in place, with this adapter as the Comparator, so the caller's
        // own list object is reordered too.
        Collections.sort(list, this);
        super.setList(list);
    }
    public abstract void reloadContacts();

    protected void handleError(boolean showContactAlertError) {
        container.handleError(showContactAlertError);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Positions outside the list yield null instead of throwing.
        if (position < 0 || position >= list.size()) {
            return null;
        }
        View view = convertView;
        // Only new rows are inflated; a recycled row already carries its ViewHolder in the tag set
        // by prepareView.
        if (view == null) {
            view = prepareView(parent);
        }
        prepareHeader(position, view);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Must be read after prepareHeader, since setSectionLabel decides whether the section line
        // is GONE. A row without a header gets the fixed narrow height and a visible divider; a
        // row with a header wraps its content and hides the divider.
        boolean headerWillBeHidden = viewHolder.sectionLine.getVisibility() == View.GONE;
        refreshViewHeight(view, headerWillBeHidden);
        Contact contact = list.get(position);
        viewHolder.contactName.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        viewHolder.contactName.setText(formatContactName(contact));
        if (container.isViewChangedByUser()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The old listener from a recycled row is cleared first, so it cannot fire here.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(selected.contains(contact));
            // The listener acts only while the checkbox is shown, so a toggle on a hidden box
            // leaves the selection unchanged.
            viewHolder.checkBox.setOnCheckedChangeListener((v, isChecked) -> {
                if (v.isShown()) {
                    if (isChecked) {
                        selectContact(contact);
                    } else {
                        unselectContact(contact);
                    }
                }
            });
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        viewHolder.divider.setVisibility(headerWillBeHidden ? View.VISIBLE : View.GONE);
        // Only the last row shows the bottom line; in a list of 5, position 4 is VISIBLE and
        // positions 0 to 3 are GONE.
        viewHolder.bottomLine.setVisibility(position != list.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Writes the height straight into the row's existing layout params, so the view must already
     * have them, as a row inflated against its parent does.
     */
    private void refreshViewHeight(View view, boolean isHidden) {
        if (isHidden) {
            view.getLayoutParams().height = AppHolder.getDimensionPixelSize(R.dimen.narrow_thumb_size);
        } else {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.invalidate();
    }

    /**
     * Builds "first last", trimmed, and applies the semibold span from the end of the first name
     * to the end. Example: "Ann" and "Lee" give "Ann Lee" with the span on 3..7, so " Lee" is
     * bold. With only one name the span covers 0..length, the whole name. With neither name the
     * text is "" and the span is 0..0.
     */
    private CharSequence formatContactName(Contact contact) {
        String lastName = contact.getLastName();
        String firstName = contact.getFirstName();
        boolean isLastNameInContact = !StringUtils.isNullOrEmpty(lastName);
        boolean isFirstNameInContact = !StringUtils.isNullOrEmpty(firstName);

        StringBuilder nameToDisplayBuilder = new StringBuilder();
        if (isFirstNameInContact) {
            nameToDisplayBuilder.append(firstName);
        }
        if (isLastNameInContact) {
            nameToDisplayBuilder.append(" ").append(lastName);
        }
        CharSequence nameToDisplay = nameToDisplayBuilder.toString().trim();

        return CharSequenceUtils.applyTypefaceSpan(nameToDisplay, (isLastNameInContact && isFirstNameInContact) ? firstName.length() : 0,
                nameToDisplay.length(), R.font.the_sans_b6_semibold);
    }

    protected View prepareView(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.contact_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    protected void prepareHeader(int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        setSectionLabel(position, viewHolder);
    }

    /**
     * Clearing first drops selected contacts that are not in the current list, whereas unselectAll
     * removes only this list's contacts and keeps any others.
     */
    public void selectAll() {
        selected.clear();
        selected.addAll(list);
        container.checkSelectedContactsNum();
    }

    public void unselectAll() {
        selected.removeAll(list);
        container.checkSelectedContactsNum();
    }

    public void selectContact(Contact contact) {
        selected.add(contact);
        container.checkSelectedContactsNum();
    }

    public void unselectContact(Contact contact) {
        selected.remove(contact);
        container.checkSelectedContactsNum();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void setSection(String section, SectionViewHolder sectionViewHolder) {
        super.setSection(section, sectionViewHolder);
        // Set after the base call, so it is the last typeface applied to the section label.
        sectionViewHolder.section.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b6_semibold));
    }

    /**
     * Adds the contact row views to the section holder; ButterKnife fills these fields inside the
     * constructor, so they are ready once the holder exists.
     */
    protected static class ViewHolder
            extends SectionViewHolder {
        @BindView(com.dorvovex.internetbox.dev.R.id.contact_name)
        protected TextView contactName;
        @BindView(R.id.contact_check)
        protected CheckBox checkBox;
        @BindView(R.id.split_line)
        protected View divider;
        @BindView(R.id.bottom_line)
        protected View bottomLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
