/*
 * Fills list rows for directory entries (folders, drives and files), giving each row an icon or a
 * downloaded thumbnail, a description, an upload progress bar and a selection checkbox. getView
 * reuses or inflates a row through prepareView, which stores its ViewHolder as the view tag. It
 * then calls prepareHeader, applies the album-header or normal layout, and takes the folder/drive
 * branch or the file branch. It finishes with the updateEnabled hook for subclasses. setList
 * carries the selection across a list replacement in edit mode by matching entry names. Subclasses
 * supply getDescription and getDefaultIcon.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public abstract class DetailItemsAdapter extends SimpleMediaListAdapter {

    /**
     * Pixel margin, read once from resources. In album-header layout it is the name's left margin
     * and the description's right margin.
     */
    protected int listMargin;

    /**
     * Row layout inflated by prepareView for each new row. It is separate from the screen layout
     * id passed to the superclass.
     */
    protected int itemLayoutId;
    /**
     * When true, rows show their checkbox unless the entry is uploading. setList also reads it to
     * decide whether to carry the selection over to a new list.
     */
    protected boolean editMode = false;
    /**
     * Directory-only styling. Folder rows get an opaque thumbnail and black text. File thumbnails
     * get alpha 127 of 255, and files with a description get grey text from
     * prepareDescriptionView.
     */
    protected boolean dirOnly;

    public DetailItemsAdapter(SimpleEntryListPresenter presenter,
                              Context context,
                              int layoutId,
                              int itemLayoutId,
                              boolean dirOnly) {
        super(presenter, layoutId);
        this.dirOnly = dirOnly;
        this.itemLayoutId = itemLayoutId;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        listMargin = (int)context.getResources().getDimension(R.dimen.list_margin);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= list.size()) {
            // No view for a position outside the current list.
            return null;
        }
        final View view;
        // A recycled convertView already carries the ViewHolder tag set in prepareView. The cast
        // below and prepareHeader both depend on that tag.
        if (convertView == null) {
            view = prepareView(parent);
        } else {
            view = convertView;
        }

        // prepareHeader reads the tag itself, so this call works on a fresh view only because
        // prepareView tagged it first.
        prepareHeader(position, view);

        ViewHolder holder = (ViewHolder) view.getTag();

        final DirEntry entry = list.get(position);

        int thumbSize = getThumbSize();

        // The cast requires entryImages to sit inside a LinearLayout in the row layout. Width and
        // height get the same value, so the image box is square.
        LinearLayout.LayoutParams imagesLayoutParams = (LinearLayout.LayoutParams) holder.entryImages.getLayoutParams();
        imagesLayoutParams.width = thumbSize;
        imagesLayoutParams.height = thumbSize;
        // Recycled rows may carry an earlier background, so it is reset on every bind.
        holder.entryImages.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) holder.entryName.getLayoutParams();

        // Album-header mode hides the image box and shows a 13sp name indented by listMargin.
        // Otherwise the name is 18sp with no left margin. Both branches set every field because a
        // recycled row keeps the other mode's values.
        if (showAlbumHeader()) {
            holder.entryImages.setVisibility(View.GONE);
            holder.entryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            nameLayoutParams.leftMargin = listMargin;
        } else {
            holder.entryImages.setVisibility(View.VISIBLE);
            holder.entryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            nameLayoutParams.leftMargin = 0;
        }

        holder.entryName.setText(entry.getLabel());

        // Folders and drives always get a fixed icon here, never a thumbnail download. Files take
        // the else branch.
        if (entry.isDirectory() || entry.isDrive()) {
            int defaultIcon;
            if (viewType.equals(DLNA.ViewType.ALBUMS)) {
                defaultIcon = R.drawable.list_music_album;
            } else if (viewType.equals(DLNA.ViewType.ARTISTS)) {
                defaultIcon = R.drawable.list_music_artist;
            } else {
                // On a disk device path, a directory whose label matches a NAS disk has its icon
                // type and type (6) overwritten. These changes stay on the DirEntry after this
                // bind.
                if (presenter.isDiskDevicePath() && entry.isDirectory()) {
                    InternetBoxApplication app = (InternetBoxApplication)getContext().getApplicationContext();
                    Disk disk = app.getNasController().findDisk(entry.getLabel());
                    if (disk != null) {
                        entry.setTypeIcon(disk.getIcon());
                        entry.setType(6);
                    }
                }

                // Fallback for drives whose type icon is neither "USB" nor "SD" (compared ignoring
                // case). Plain directories get the folder icon instead. equalsIgnoreCase is called
                // on getTypeIcon, so drive entries need a non-null type icon.
                defaultIcon = R.drawable.list_usb;

                if (entry.isDrive()) {
                    if (entry.getTypeIcon().equalsIgnoreCase("USB")) {
                        defaultIcon = R.drawable.list_usb;
                    } else if (entry.getTypeIcon().equalsIgnoreCase("SD")) {
                        defaultIcon = R.drawable.list_sd;
                    }
                } else {
                    defaultIcon = R.drawable.list_folder;
                }
            }

            // showDefaultIcon cancels any pending Picasso load for this recycled ImageView before
            // setting the icon, so a late load meant for a previous row cannot replace it.
            showDefaultIcon(holder, defaultIcon);

            // Only album folders show a description. Every other folder or drive hides it.
            if (viewType.equals(DLNA.ViewType.ALBUMS)) {
                prepareDescriptionView(entry, holder);
            } else {
                holder.entryDescription.setVisibility(View.GONE);
            }

            // Sets full-opacity black, undoing the grey that prepareDescriptionView applied a few
            // lines earlier or that a recycled file row left behind.
            if (dirOnly) {
                holder.thumbnail.setImageAlpha(255);
                holder.entryDescription.setTextColor(Color.argb(255,0,0,0));
                holder.entryName.setTextColor(Color.argb(255,0,0,0));
            }
        }
        else {
            // Icon chosen by file extension. When the extension has no mapping (null), the
            // subclass default icon is used.
            Integer icon = DirEntry.getImageResourceFromExtension(entry.getExtension());
            if (icon == null) {
                icon = getDefaultIcon();
            }

            downloadThumb(entry, holder, thumbSize, icon);

            // Outside dirOnly the thumbnail alpha is not touched here.
            if (dirOnly) {
                holder.thumbnail.setImageAlpha(127);
            }

            // Uploading files hide their description, and the progress bar below shows the upload
            // instead.
            if (entry.isUploading()) {
                holder.entryDescription.setVisibility(View.GONE);
            } else {
                prepareDescriptionView(entry, holder);
            }
        }

        if ((holder.progress) != null) {
            if (entry.isUploading()) {
                holder.progress.setVisibility(View.VISIBLE);
                // Both sizes are divided by the same factor so they fit in an int;
                // max and progress still share the same units.
                long scale = entry.getSize() / Integer.MAX_VALUE + 1;
                // Example: a size of 5,000,000,000 gives scale = 5,000,000,000 / 2,147,483,647 + 1
                // = 2 + 1 = 3, so max is 1,666,666,666 and progress is uploaded/3. A size of 0
                // gives scale 1 and max 0.
                holder.progress.setMax((int) (entry.getSize() / scale));
                holder.progress.setProgress((int) (entry.getUploadedSize() / scale));
            } else {
                holder.progress.setVisibility(View.GONE);
            }
        }

        // The checkbox exists only in row layouts that contain it. Selection state is read from
        // the shared selected collection with contains.
        if (holder.checkBox != null) {
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selected.contains(entry));
            // The listener is replaced on every bind so it closes over this row's entry;
            // it is cleared before setChecked above, so no old listener fires, and the isShown()
            // check ignores changes on hidden checkboxes.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isShown()) {
                    onCheckBoxClick(entry, isChecked);
                }
            });

            // Outside edit mode, and for uploading entries, the checkbox is GONE, and the isShown
            // check in the listener ignores it.
            holder.checkBox.setVisibility(editMode && !entry.isUploading() ? View.VISIBLE : View.GONE);
        }

        // Runs last so a subclass can override the thumbnail alpha and overlay set above.
        updateEnabled(holder, entry);

        return view;
    }

    /**
     * Loads the entry's thumbnail through the app's Picasso manager at thumbSize by thumbSize,
     * passing defaultIcon along. Because && binds tighter than ||, the condition is: thumb
     * non-null AND (the entry supports thumbnails OR (it is a directory AND the view type is
     * ARTISTS or ALBUMS)). Otherwise it shows defaultIcon, except in album-header mode.
     */
    private void downloadThumb(DirEntry entry,
                               ViewHolder holder,
                               Integer thumbSize,
                               int defaultIcon) {
        String thumb = entry.getThumb();
        if (thumb != null &&
                (entry.supportsThumbnails()
                        || entry.isDirectory()
                        && (viewType.equals(DLNA.ViewType.ARTISTS)
                                || viewType.equals(DLNA.ViewType.ALBUMS)))) {
            InternetBoxApplication.getPicassoManager()
                    .load(getThumbUrl(entry),
                            holder.thumbnail,
                            thumbSize,
                            thumbSize,
                            defaultIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso", "success");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso", "fail load thumbnail");
                            // Clearing the thumb makes later binds of this entry skip the download
                            // and show the default icon.
                            entry.setThumb(null);
                        }
                    }, getThumbPriority(entry));
        } else if (!showAlbumHeader()) {
            showDefaultIcon(holder, defaultIcon);
        }
    }

    private void showDefaultIcon(ViewHolder holder, int defaultIcon) {
        InternetBoxApplication.getPicassoManager().cancel(holder.thumbnail);
        holder.thumbnail.setImageResource(defaultIcon);
    }

    /**
     * Hook called at the end of every getView. It is empty here, and DirChooserAdapter uses it to
     * fade disabled rows.
     */
    protected void updateEnabled(ViewHolder holder, DirEntry entry) {
    }

    /**
     * Shows the subclass description, or hides the view when the description is null or empty. In
     * album-header layout the description sits right-aligned on the name's line, and the name
     * fills the space to its left. Otherwise the description goes below the name and both wrap
     * their content. Each rule is set in one branch and cleared (addRule with 0) in the other
     * because a recycled row may carry the other layout's rules.
     */
    protected void prepareDescriptionView(DirEntry entry, ViewHolder holder) {
        String description = getDescription(entry, viewType);

        if (!TextUtils.isEmpty(description)) {
            RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) holder.entryName.getLayoutParams();
            holder.entryDescription.setVisibility(View.VISIBLE);
            holder.entryDescription.setText(description);
            // In dirOnly mode, described rows get text at alpha 127, so they look greyed out.
            if (dirOnly) {
                holder.entryDescription.setTextColor(Color.argb(127, 0, 0, 0));
                holder.entryName.setTextColor(Color.argb(127, 0, 0, 0));
            }

            RelativeLayout.LayoutParams descriptionLayoutParams = (RelativeLayout.LayoutParams) holder.entryDescription.getLayoutParams();

            if (showAlbumHeader()) {
                holder.entryDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                descriptionLayoutParams.addRule(RelativeLayout.BELOW, 0);
                descriptionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                descriptionLayoutParams.rightMargin = listMargin;

                nameLayoutParams.addRule(RelativeLayout.LEFT_OF, holder.entryDescription.getId());
                nameLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                nameLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                descriptionLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                holder.entryDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                descriptionLayoutParams.addRule(RelativeLayout.BELOW, holder.entryName.getId());
                descriptionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                descriptionLayoutParams.rightMargin = 0;

                nameLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                nameLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                nameLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                descriptionLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
        } else {
            holder.entryDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a dimension resource id, not a size. Disk device paths use the narrow size.
     * getThumbSize turns the id into pixels.
     */
    protected int getThumbsSize() {
        return presenter.isDiskDevicePath() ? R.dimen.narrow_thumb_size : R.dimen.thumb_size;
    }

    protected View prepareView(ViewGroup parent) {
        // attachToRoot is false because the list attaches the returned row itself. The ViewHolder
        // binds the row's fields and is stored as the tag for getView and prepareHeader.
        View v = layoutInflater.inflate(itemLayoutId, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        v.setTag(viewHolder);

        return v;
    }

    protected void prepareHeader(int position, View view) {
        final DirEntry entry = list.get(position);
        ViewHolder holder = (ViewHolder) view.getTag();

        // Drive rows and every row on a disk device path hide the section line. Other rows get
        // their label from setSectionLabel.
        if (entry.isDrive() || presenter.isDiskDevicePath()) {
            holder.sectionLine.setVisibility(View.GONE);
        } else {
            setSectionLabel(position, holder);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag. Rows pick it up on their next getView.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public synchronized void setList(List<DirEntry> fileList, DLNA.ViewType viewType) {
        // The selection snapshot is taken before super.setList. Outside edit mode it is null, and
        // no selection is carried over.
        List<DirEntry> selectedBeforeNewList = isEditMode() ? getSelected() : null;
        super.setList(fileList, viewType);
        loadSelectedEntries(fileList, selectedBeforeNewList);
    }

    /**
     * Matches by name only. Each earlier selection adds the first entry in the new list with the
     * same name, so among duplicates only the first is reselected. A null snapshot or an empty new
     * list adds nothing. The cost is the number of selected entries times the list size.
     */
    private synchronized void loadSelectedEntries(List<DirEntry> fileList, List<DirEntry> selectedBeforeNewList) {
        if (selectedBeforeNewList != null && fileList.size() > 0) {
            for (DirEntry selectedEntry : selectedBeforeNewList) {
                for (DirEntry entry : fileList) {
                    if (selectedEntry.getName().equals(entry.getName())) {
                        getSelected().add(entry);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getThumbSize() {
        // Resolves the chosen dimension resource to pixels, dropping the fraction.
        return (int) (getContext().getResources().getDimension(getThumbsSize()));
    }

    /**
     * Fields are bound by ButterKnife in the constructor. checkBox is nullable because some row
     * layouts lack it. sectionLine comes from SectionViewHolder.
     */
    public class ViewHolder extends SectionViewHolder {
        @BindView(R.id.entry_images) protected RelativeLayout entryImages;
        @BindView(R.id.thumbnail) protected ImageView thumbnail;
        @BindView(R.id.entry_name) protected TextView entryName;
        @BindView(R.id.entry_description) protected TextView entryDescription;
        @BindView(R.id.progress) protected ProgressBar progress;
        @BindView(R.id.disabled_overlay) protected View overlay;
        @Nullable @BindView(R.id.checkBox_file_selected) protected CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
