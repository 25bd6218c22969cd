/*
 * Holds one icon in a list of icons. bindView shows an icon, tints it by selection and remembers
 * its resource id, and a click on the image reports that id to the listener given at creation.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ImageUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHListItemIcon extends RecyclerView.ViewHolder {

    @BindView(R.id.view_list_item_icon_image)
    protected ImageView imageView;

    private OnIconClickListener onIconClickListener;
    private int iconResId;

    public interface OnIconClickListener {
        void onIconClick(int iconResId);
    }

    /**
     * Inflates with the parent so the parent's layout params apply, but does not attach the view,
     * because the RecyclerView attaches holder views itself.
     */
    public static VHListItemIcon CreateView(ViewGroup parent, OnIconClickListener onIconClickListener) {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_list_item_icon, parent, false);
        return new VHListItemIcon(view, onIconClickListener);
    }

    public VHListItemIcon(View itemView, OnIconClickListener onIconClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onIconClickListener = onIconClickListener;
    }

    public void bindView(int iconResId, boolean selected) {
        // Stored so that, after the holder is reused for another row, the click handler reports
        // the icon it currently shows.
        this.iconResId = iconResId;
        imageView.setImageResource(iconResId);
        // Selected icons are tinted water_blue and all others black.
        ImageUtils.setColorFilter(imageView, selected ? R.color.water_blue : R.color.black);
    }

    @OnClick(R.id.view_list_item_icon_image)
    protected void onIconClick() {
        onIconClickListener.onIconClick(iconResId);
    }
}
