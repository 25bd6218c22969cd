/*
 * A vertical RecyclerView base whose subclasses only supply the rows. Each constructor calls
 * setupView, which installs a LinearLayoutManager and a RecyclerViewAdapter filled from
 * prepareListItems. The adapter keeps its own copy of the rows, inflates simple_list_item for each
 * one, and binds the ListItem's image, title and HTML-formatted description from resource ids.
 * Rows can later be removed through the adapter, which notifies the view so that only the removed
 * row changes.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;

public abstract class SimpleListView extends RecyclerView {

    public SimpleListView(Context context) {
        super(context);
        setupView();
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public SimpleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    //region Setup
    private void setupView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setHasFixedSize(false);
        // prepareListItems runs from the super constructor, before any subclass field
        // initializers, so an override must not rely on subclass instance fields. A null result
        // gives an empty adapter.
        setAdapter(new RecyclerViewAdapter(prepareListItems()));
    }
    //endregion

    public abstract ArrayList<ListItem> prepareListItems();

    /**
     * Row data held only as resource ids. The adapter reads these private fields directly because
     * both classes are nested in the same outer class.
     */
    public static class ListItem {
        private int imageId;
        private int titleId;
        private int descriptionId;

        public ListItem(int imageId, int titleId, int descriptionId) {
            this.imageId = imageId;
            this.titleId = titleId;
            this.descriptionId = descriptionId;
        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The adapter's own list: addAll copies the elements, so removing rows later leaves the
         * list returned by prepareListItems unchanged.
         */
        private ArrayList<ListItem> items = new ArrayList<>();

        public RecyclerViewAdapter(ArrayList<ListItem> items) {
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ListItem item = items.get(position);
            holder.image.setImageResource(item.imageId);
            holder.title.setText(item.titleId);
            // The description string is parsed as HTML, so markup in the resource renders as
            // styled text.
            holder.description.setText(Html.fromHtml(getContext().getString(item.descriptionId)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void removeLastItem() {
            // On an empty list getItemCount() - 1 is -1, which the bounds check in
            // removeItemOnPosition ignores.
            removeItemOnPosition(getItemCount() - 1);
        }

        public void removeItemOnPosition(int position) {
            if (position >= 0 && position < items.size()) {
                items.remove(position);
                // Calling notifyItemRemoved after the remove keeps the RecyclerView's positions in
                // step with items. For example, removing position 5 of 6 leaves rows 0 to 4 bound
                // as before.
                notifyItemRemoved(position);
            }
        }
    }

    //region ViewHolder
    private class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;
        public ImageView image;

        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            description = v.findViewById(R.id.description);
        }
    }
    //endregion
}
