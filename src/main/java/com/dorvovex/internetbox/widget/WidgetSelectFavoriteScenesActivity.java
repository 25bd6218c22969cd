/*
 * Lets the user tick up to four scenes for the scenes widget. onCreate loads scenes from the
 * HAEngineController and the saved favourite ids, then builds an adapter whose list holds a header
 * placeholder at index 0 followed by one checkable item per scene. Ticking rows changes each
 * item's checked and enabled flags and the count in the title. Done stores the checked ids,
 * triggers a scenes widget update and closes the screen; back leaves without saving.
 */
package com.dorvovex.internetbox.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.AbstractHomeItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.ArrayList;
import java.util.List;

public class WidgetSelectFavoriteScenesActivity extends BaseActivity {

	/**
	 * Takes the checked count, the maximum and the Selected string; with two checked this gives
	 * 2/4 followed by that string.
	 */
	public static final String TITLE_FORMAT = "%d/%d %s";
	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;

	/**
	 * Cap on checked scenes; once reached, every unchecked row is disabled. Also fills the header
	 * text and the title.
	 */
	int MAX_FAVOURITES_NUM = 4;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(com.dorvovex.internetbox.R.layout.activity_widget_select_fav_scenes);

		HAEngineController haEngineController = IBAppHolder.getHAEngineController();
		List<Scene> scenes = haEngineController.getScenes();

		AppDataManager prefs = AppDataManager.getInstance();
		// Ids stored by the last Done press; scenes whose id is in this list start checked.
		List<String> favourites = prefs.getWidgetFavourites(PrefsKey.SCENES_WIDGET_FAVOURITES);

		final ScenesAdapter adapter = new ScenesAdapter(scenes, favourites);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
		// The title starts from the preselected count, before any tap.
		setTitle(String.format(TITLE_FORMAT, adapter.getCheckedItemsCount(), MAX_FAVOURITES_NUM, getString(com.dorvovex.internetbox.R.string.Selected)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected boolean hasRightActionBarButton() {
		return true;
	}

	@Override
	protected boolean isRightActionBarButtonVisible() {
		return true;
	}

	@Override
	protected boolean isRightActionBarButtonGreyedOut() {
		return false;
	}

	@Override
	protected void onRightActionBarButtonClick() {
		// Saves before triggering the widget update, so the update runs after the new id list is
		// stored.
		TrackingHelper.trackAction(getString(com.dorvovex.internetbox.R.string.analytics_FavoriteScenesDone));
		ScenesAdapter scenesAdapter = (ScenesAdapter) recyclerView.getAdapter();

		AppDataManager appDataManager = AppDataManager.getInstance();
		appDataManager.setWidgetFavourites(PrefsKey.SCENES_WIDGET_FAVOURITES, scenesAdapter.getCheckedIds());
		AndroidUtils.triggerAppWidgetUpdate(ScenesWidgetProvider.class);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Nothing is saved on this path, so ticks made since opening are dropped.
		super.onBackPressed();
		TrackingHelper.trackAction(getString(com.dorvovex.internetbox.R.string.analytics_FavoriteScenesCancel));
	}

	@Override
	protected String getRightActionBarButtonTitle() {
		return getString(com.dorvovex.internetbox.R.string.Done);
	}

	/**
	 * Called from the checkbox listener with the adapter's fresh checked count.
	 */
	public void updateTitle(int selectedCount) {
		setTitle(String.format(TITLE_FORMAT, selectedCount, MAX_FAVOURITES_NUM, getString(com.dorvovex.internetbox.R.string.Selected)));
	}

	/**
	 * Position 0 is the header placeholder and position n is scene n-1 of the loaded list, so
	 * adapter positions index items directly.
	 */
	private class ScenesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private List<CheckableSceneItem> items = new ArrayList<>();

		public ScenesAdapter(List<Scene> scenes, List<String> selectedScenesIDs) {
			// With a null scene list, items stays empty and not even the header row is shown.
			if (scenes != null) {
				// placeholder item for the header row
				items.add(new CheckableSceneItem(null));
				int selectedScenesCount = 0;
				for(Scene s : scenes) {
					CheckableSceneItem fi = new CheckableSceneItem(s);
					for (String id : selectedScenesIDs) {
						if (id.equals(fi.getId())) {
							fi.setChecked(true);
							selectedScenesCount += 1;
						}
					}
					items.add(fi);
				}

				// Restores the limit state: with four saved matches, every unchecked item starts
				// disabled, the header included.
				if (selectedScenesCount >= MAX_FAVOURITES_NUM) {
					for (CheckableSceneItem fi : items) {
						if (!fi.isChecked()) {
							fi.setEnabled(false);
						}
					}
				}
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View v;
			// View type 0 comes from getItemViewType for position 0 only.
			if (viewType == 0) { //header
				v = LayoutInflater.from(parent.getContext())
						.inflate(com.dorvovex.internetbox.R.layout.view_home_grid_footer, parent, false);
				return new HeaderViewHolder(v);
			} else {
				v = LayoutInflater.from(parent.getContext())
						.inflate(com.dorvovex.internetbox.R.layout.view_home_scene, parent, false);

				// Reuses the home scene layout, hiding its dots view and showing its checkbox.
				View sceneSettings = v.findViewById(com.dorvovex.internetbox.R.id.view_home_scene_dots);
				sceneSettings.setVisibility(View.GONE);
				View selectableCheckbox = v.findViewById(com.dorvovex.internetbox.R.id.view_home_scene_checkbox);
				selectableCheckbox.setVisibility(View.VISIBLE);
				return new SceneViewHolder(v);
			}
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof HeaderViewHolder) {
				HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
				headerHolder.text.setText(getString(com.dorvovex.internetbox.R.string.FavouriteScenesDescription, MAX_FAVOURITES_NUM));

			} else if (holder instanceof SceneViewHolder) {
				final SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;

				final CheckableSceneItem item = items.get(position);
				final Scene scene = item.getScene();
				sceneViewHolder.icon.setImageResource(RulesUtils.getIconResId(scene.getIcon()));
				sceneViewHolder.title.setText(scene.getName());
				// Disabled rows show the overlay and also get a disabled checkbox.
				sceneViewHolder.overlay.setVisibility(item.isEnabled() ? View.GONE : View.VISIBLE);
				sceneViewHolder.checkBox.setChecked(item.isChecked());
				sceneViewHolder.checkBox.setEnabled(item.isEnabled());

				// The CheckBox has already flipped its own state when this runs, so isChecked
				// returns the new value to copy into the item.
				sceneViewHolder.checkBox.setOnClickListener(v -> {
					item.setChecked(sceneViewHolder.checkBox.isChecked());

					int selectedCount = getCheckedItemsCount();
					updateTitle(selectedCount);

					// With three checked, ticking a fourth disables the rest; any other count,
					// such as three after unticking one of four, re-enables all.
					// notifyDataSetChanged rebinds every row so overlays and checkboxes follow the
					// flags.
					if (selectedCount == MAX_FAVOURITES_NUM) {
						for (CheckableSceneItem fi : items) {
							if (!fi.isChecked()) {
								fi.setEnabled(false);
							}
						}
						notifyDataSetChanged();

					} else {
						for (CheckableSceneItem fi : items) {
							fi.setEnabled(true);
						}
						notifyDataSetChanged();
					}

				});
				// A tap on the row does something only when the row is enabled; performClick
				// toggles the checkbox and runs its listener as if it were tapped directly.
				sceneViewHolder.parent.setOnClickListener(v -> {
					if (item.isEnabled()) {
						TrackingHelper.trackAction(getString(com.dorvovex.internetbox.R.string.analytics_SelectSingleEntity));
						sceneViewHolder.checkBox.performClick();
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		/**
		 * The header item is never checked, so its null scene is never asked for an id.
		 */
		public List<String> getCheckedIds() {
			List<String> ids = new ArrayList<>();
			for(CheckableSceneItem item : items) {
				if (item.isChecked()) {
					ids.add(item.getId());
				}
			}
			return ids;
		}

		public int getCheckedItemsCount() {
			int selectedCount = 0;
			for (CheckableSceneItem item : items) {
				if (item.isChecked()) selectedCount++;
			}
			return selectedCount;
		}

		/**
		 * Only position 0 is the header; every later position is a scene row.
		 */
		@Override
		public int getItemViewType(int position) {
			if (position > 0) {
				return 1;
			} else {
				return 0;
			}
		}

		public List<CheckableSceneItem> getItems() {
			return items;
		}
	}


	class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(com.dorvovex.internetbox.R.id.view_home_grid_footer_title)
		protected TextView text;

		public HeaderViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class SceneViewHolder extends RecyclerView.ViewHolder {

		@BindView(com.dorvovex.internetbox.R.id.view_home_scene_parent)
		protected ConstraintLayout parent;

		@BindView(com.dorvovex.internetbox.R.id.view_home_scene_icon)
		protected ImageView icon;

		@BindView(com.dorvovex.internetbox.R.id.view_home_scene_title)
		protected TextView title;

		@BindView(com.dorvovex.internetbox.R.id.view_home_scene_checkbox)
		protected CheckBox checkBox;

		@BindView(com.dorvovex.internetbox.R.id.view_home_scene_overlay)
		protected ImageView overlay;

		public SceneViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * List entry holding a scene with its checked and enabled flags; the header placeholder holds
	 * a null scene. Items start unchecked and enabled.
	 */
	class CheckableSceneItem extends AbstractHomeItem {
		private Scene scene;
		private boolean checked;
		private boolean enabled;

		/**
		 * Reads the scene's id, so it needs a non-null scene.
		 */
		public String getId() {
			return scene.getId();
		}

		public CheckableSceneItem(Scene item) {
			super(HomeViewType.Scene);
			scene = item;
			enabled = true;
		}

		@Override
		public int getSizeInColumns() {
			return 1;
		}

		public Scene getScene() {
			return scene;
		}

		public void setScene(Scene scene) {
			this.scene = scene;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}
}
