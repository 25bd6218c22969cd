/*
 * Binds a list of calls to rows in a list view. The list is sorted in place on the way in, and
 * each row is bound in getView with name, contact type, time, colour, typeface and a direction
 * icon. The per-row checkbox mirrors the inherited selected collection, so selection survives row
 * recycling. The isEdit flag, selectAllItems and deselectAllItems only change state; visible rows
 * pick up the change the next time getView runs for them.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.ContactsManagerClient;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.VoipViewType;
import com.dorvovex.internetbox.utils.DateUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import java.util.Collections;
import java.util.List;

public class VoipHistoryAdapter extends SimpleListAdapter<Call> {

    private boolean isEdit;
    protected ContactsManagerClient container;
    private VoipViewType viewType = VoipViewType.ALL_CALLS;

    public VoipHistoryAdapter(ContactsManagerClient container) {
        super(R.layout.voip_activity);
        this.container = container;
    }

    public void setList(List<Call> list, VoipViewType viewType) {
        this.viewType = viewType;
        // Sorting uses Call's natural ordering and reorders the caller's own list, so the list
        // passed in must be mutable and non-null.
        Collections.sort(list);
        super.setList(list);
    }

    public VoipViewType getViewType() {
        return this.viewType;
    }

    protected View prepareView(ViewGroup parent) {

        // attachToRoot is false because the list view adds the returned row to the parent itself.
        View v = layoutInflater.inflate(R.layout.voip_history_list_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // The holder rides on the view's tag so a recycled convertView can be re-bound without
        // looking its child views up again.
        v.setTag(holder);
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position yields null instead of throwing.
        if (position >= 0 && position < list.size()) {
            View view = convertView == null ? prepareView(parent) : convertView;
            ViewHolder holder = (ViewHolder) view.getTag();
            final Call call = this.list.get(position);

            if (isEdit) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
            // detach the listener so that restoring the checked state doesn't trigger it
            holder.checkbox.setOnCheckedChangeListener(null);
            // A recycled row still shows the previous call's check state, so the state is rebuilt
            // from selected for this call.
            holder.checkbox.setChecked(selected.contains(call));
            // An unchecked box is fully transparent but still occupies its space, while a checked
            // one is fully opaque.
            holder.checkbox.setAlpha(holder.checkbox.isChecked() ? 1f : 0f);
            holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Changes count only while the checkbox is actually on screen, so toggles on a
                // hidden (GONE) box leave selected untouched.
                if (buttonView.isShown()) {
                    if (isChecked) {
                        selected.add(call);
                        holder.checkbox.setAlpha(1.0f);
                    } else {
                        selected.remove(call);
                        holder.checkbox.setAlpha(0.0f);
                    }
                }
            });
            holder.name.setText(call.getRemoteName());

            String contactType = call.getContactType();
            holder.type.setText(this.container.getContactsManager().getContactType(contactType));
            String callDateString = DateUtils.getVoipHistoryTime(call.getStartTime());
            holder.time.setText(callDateString);

            // Missed calls and failed incoming calls show a red name; a failed outgoing call stays
            // black.
            if (call.isMissed() || (call.isFailed() && call.isIncoming())) {
                holder.name.setTextColor(AppHolder.getColor(R.color.pinkish_red));

            } else {
                holder.name.setTextColor(AppHolder.getColor(R.color.black));
            }

            // The flag is false only for a missed call not yet viewed, so only that case gets the
            // semibold name; type and time are always semilight.
            setTypefaces(holder, (!call.isMissed() || call.isViewed()));

            // Missed takes precedence over direction: a missed incoming call shows the missed
            // icon. A call that is neither outgoing nor incoming gets a transparent background.
            if (call.isMissed()) {
                if (call.isViewed()) {
                    holder.image.setBackgroundResource(R.drawable.call_missed);
                } else {
                    holder.image.setBackgroundResource(R.drawable.call_missed_unread);
                }
            } else {
                if (call.isOutgoing()) {
                    holder.image.setBackgroundResource(R.drawable.call_outgoing);
                } else if (call.isIncoming()) {
                    holder.image.setBackgroundResource(R.drawable.call_incoming);
                } else {
                    holder.image.setBackgroundResource(android.R.color.transparent);
                }
            }
            return view;
        } else {
            return null;
        }
    }

    private void setTypefaces(ViewHolder holder, boolean viewed) {
        setTypeface(holder.name, viewed);
        setTypeface(holder.type, true);
        setTypeface(holder.time, true);
    }

    /**
     * viewed true selects the semilight font, false the semibold one.
     */
    private void setTypeface(TextView textView, boolean viewed) {
        textView.setTypeface(TypefaceUtils.getTypeface(
                viewed ? R.font.the_sans_b4_semilight : R.font.the_sans_b6_semibold));
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public List<Call> getList() {
        return list;
    }

    /**
     * Sorts exactly like the two-argument setList but keeps the current viewType.
     */
    @Override
    public void setList(List<Call> list) {
        Collections.sort(list);
        super.setList(list);
    }

    public boolean isEdit() {
        return this.isEdit;
    }

    public void selectAllItems() {
        if (list != null) {
            selected.addAll(list);
        }
    }

    /**
     * With a null list the selection is left as it is.
     */
    public void deselectAllItems() {
        if (list != null) {
            selected.clear();
        }
    }

    /**
     * The annotated fields are filled when the constructor binds the inflated row.
     */
    protected static class ViewHolder {
        @BindView(R.id.call_name)
        protected TextView name;
        @BindView(R.id.call_type)
        protected TextView type;
        @BindView(R.id.call_time)
        protected TextView time;
        @BindView(R.id.phone_image)
        protected ImageView image;
        @BindView(R.id.voip_listview_checkbox)
        protected CheckBox checkbox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
