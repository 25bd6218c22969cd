/*
 * Lays out a list of tiles in a GridLayout inside a ScrollView and lets the user reorder them by
 * dragging. Setup runs in order: setColumnNumber, then setTileMargins, which reads the display
 * size to derive the size of one grid cell and the grid padding. redrawViews then rebuilds every
 * child view from the tiles list, placing each tile in the first free cells of an occupancy model.
 * During a drag, onDrag hides the dragged tile and auto-scrolls near the screen edges. With
 * animations on, it slides the hovered tile into the dragged tile's slot, swaps the two in the
 * list and redraws, while isAnimate blocks a new swap until that finishes.
 */
package com.weldenor.commonutilityandroid.tiles;

import android.graphics.Point;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Display;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.weldenor.commonutilityandroid.log.Log;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileManager implements View.OnDragListener {
    /**
     * Fraction of displayHeight at the top and bottom where dragging scrolls; with a 2000 px
     * display, that is below 200 px or above 1800 px.
     */
    private static final double SCROLL_ACTIVE_AREA = 0.1;
    /**
     * Pixels scrolled for each drag-location event inside an active area.
     */
    private static final int SCROLL_STEP = 50;


    /**
     * Stays -1 until setColumnNumber runs; setTileMargins throws while it is -1.
     */
    private int columnCount;

    /**
     * Size in pixels of one 1x1 cell, set by setTileMargins; redrawViews builds bigger tiles as
     * multiples of it plus the gaps between them.
     */
    private double tileWidth;
    private double tileHeight;
    private double tileMargin;
    /**
     * Set and used only in scalable mode: padding goes inside each tile, and bigMargin enlarges
     * each cell on every side and is then cancelled by a negative layout margin.
     */
    private int padding;
    private int bigMargin;
    /**
     * Cell height divided by cell width.
     */
    private double customTileAspectRatio = 0.75;

    private final GridLayout layout;
    private final ScrollView scroll;
    /**
     * The order of this list is the order in which tiles are placed in the grid; drag swaps and
     * reorderTilesIfNeed reorder it.
     */
    private List<Tile> tiles;

    private boolean isScalable,isDraggable;
    /**
     * Layout child index last hovered during a drag; a swap is tried only when the finger reaches
     * a different child.
     */
    private int currentIndexDraw = 0;

    private double dragOrigin;
    private TileDropListener listener;

    /**
     * True while a swap animation runs; cleared 10 ms after it ends.
     */
    private boolean isAnimate;

    private boolean isAnimations;
    private static final int animT = 200;
    private Tile draggedTile;
    /**
     * Created with the current thread's Looper, so the delayed reset of isAnimate runs on the
     * thread that built the manager.
     */
    private final Handler handler = new Handler();
    /**
     * Cached by setTileMargins for the auto-scroll checks; 0 until then.
     */
    private int displayHeight;

    public TileManager(final GridLayout layout, final ScrollView scroll, boolean isDraggable, boolean isScalable) {
        this.layout = layout;
        this.scroll = scroll;
        // Registering on the grid routes drag events over any tile to onDrag.
        layout.setOnDragListener(this);
        tiles = new ArrayList<>();
        dragOrigin = -1;
        columnCount = -1;
        this.isDraggable = isDraggable;
        this.isScalable = isScalable;
    }

    /**
     * Not draggable, not scalable, no animations.
     */
    public TileManager(final GridLayout layout, final ScrollView scroll) {
        this(layout, scroll, false);
        isAnimations = false;
    }

    public TileManager(final GridLayout layout, final ScrollView scroll, boolean isDraggable) {
        this(layout, scroll, isDraggable, false);
    }

    public TileManager(final GridLayout layout, final ScrollView scroll, boolean isDraggable, double customTileAspectRatio) {
        this(layout, scroll, isDraggable);
        // Takes effect only for sizes computed by a later setTileMargins call.
        this.customTileAspectRatio = customTileAspectRatio;
    }

    public TileManager(final GridLayout layout, final ScrollView scroll, boolean isDraggable, double customTileAspectRatio, TileDropListener listener) {
        this(layout, scroll, isDraggable, customTileAspectRatio);
        // The listener is told when a drag ends whose dragged view matched a tile.
        this.listener = listener;
    }

    public synchronized void addTiles(List<Tile> tiles){
        for(Tile currentTile : tiles){
            // Each tile takes the draggable flag current at the time it is added.
            currentTile.setDraggable(isDraggable);
            this.tiles.add(currentTile);
        }
        redrawViews();
    }

    public synchronized void addTile(Tile currentTile,boolean redraw){
        currentTile.setDraggable(isDraggable);
        tiles.add(currentTile);
        // Passing false lets callers add several tiles and call redrawViews once.
        if(redraw){
            redrawViews();
        }
    }

    public synchronized void removeTile(final Tile tile,boolean redraw) {
        tiles.remove(tile);
        Log.i(this,"Will call removeView...");
        // The view is detached at once, even when redraw is false.
        layout.removeView(tile.getRootView());
        if(redraw){
            redrawViews();
        }
    }

    /**
     * Empties both the list and the grid without redrawing.
     */
    public void removeAllTiles(){
        this.tiles.clear();
        layout.removeAllViews();
    }

    public void setAnimations(boolean isAnimations) {
        this.isAnimations = isAnimations;
    }

    public void setAspectRatio(double aspectRatio) {
        customTileAspectRatio = aspectRatio;
    }

    public void setTileMargins(final WindowManager manager, final int tileMargin) {
        // Same as the three-argument form with no outer grid margin.
        setTileMargins(manager, tileMargin, 0);
    }

    public void setTileMargins(final WindowManager manager, final int tileM, int gridMargin) {
        tileMargin = tileM;

        // The column count is needed to divide the display width.
        if (columnCount == -1) {
            throw new InvalidParameterException("Set the column count first");
        }
        // One tile margin between and outside each column, plus the grid margin on both sides; for
        // 3 columns, a 20 px margin and no grid margin give 20 * 4 = 80.
        final double totalTileMargin = tileM * (columnCount + 1) + gridMargin * 2;
        final Display display = manager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        // Stored for the drag auto-scroll thresholds.
        displayHeight = size.y;

        int gridPadding;

        if (isScalable) {
            // With tileM 20 on a 1080 px display and 3 columns: padding 240, bigMargin 230,
            // tileWidth (1080 - 80 + 20) / 3 = 340 and tileHeight 255. The cell then grows to 800
            // x 715, while the -230 layout margins in redrawViews keep the grid stepping by 340.
            // The content inside the 240 padding is 320 wide.
            padding = 12 * tileM;
            bigMargin = padding - tileM / 2;
            tileWidth = ((size.x - totalTileMargin) + tileM) / columnCount;

            gridPadding = tileM / 2 + gridMargin + tileM / 2;//Extra margin

            tileHeight = tileWidth * customTileAspectRatio;

            tileHeight = tileHeight + bigMargin * 2;
            tileWidth = tileWidth + bigMargin * 2;

        } else {
            // Same example, not scalable: (1080 - 80) / 3 ≈ 333.3 wide and 250 high at ratio 0.75.
            tileWidth = (size.x - totalTileMargin) / columnCount;
            tileHeight = tileWidth * customTileAspectRatio;

            // Half a tile margin comes from each tile's own layout margin, so the grid adds the
            // other half plus the grid margin; with 20 px that gives 10 + 10 = 20 at each edge.
            gridPadding = tileM / 2 + gridMargin;
        }

        // Top and bottom padding shrink by the aspect ratio, for example (int)(10 * 0.75) = 7.
        layout.setPadding(gridPadding, (int) (gridPadding * customTileAspectRatio), gridPadding, (int) (gridPadding * customTileAspectRatio));

    }

    public void setColumnNumber(int columns) {
        // Also guards the division in setTileMargins.
        if (columns < 2) {
            throw new IllegalArgumentException("The number of columns must be an integer no lesser than 2");
        }
        columnCount = columns;
        layout.setColumnCount(columns);
    }

    public void setDraggable(boolean draggable) {
        // Affects only tiles added later, since the add methods copy the flag onto each tile.
        this.isDraggable = draggable;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Always returns true, which keeps the grid receiving the rest of the drag's events.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // The local state is the view that started the drag; its tag must be the tile's
                // String id.
                View dragedView = (View) event.getLocalState();

                if (dragedView != null) {
                    final String id = (String) dragedView.getTag();
                    draggedTile = findTileByTag(id);
                    if (draggedTile != null) {
                        // Hides the original so that only the drag shadow shows.
                        draggedTile.getRootView().setVisibility(View.INVISIBLE);
                    }
                }
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                // Coordinates are relative to the grid, that is, in scroll content space.
                final double x = event.getX();
                final double y = event.getY();

                if (dragOrigin == -1) {
                    dragOrigin = y;
                }


                // Auto-scroll runs on every location event, whatever the animation state.
                scroll(y);
                //While dragging, we need to animate a movement of the dragged view; so when swapping it.

                if (isAnimations && !isAnimate) {
                    // Runs only when animations are enabled and no swap animation is in progress.
                    checkAnimationOnPoint(x, y);
                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // Cleanup and the listener call happen only if ACTION_DRAG_STARTED found the tile.
                if (draggedTile != null) {
                    draggedTile.getRootView().setVisibility(View.VISIBLE);
                    draggedTile = null;
                    dragOrigin = -1;
                    if(listener != null){
                        listener.onTileDropDone();
                    }
                }
                break;

            default:
                break;
        }
        return true;
    }

    private void checkAnimationOnPoint(final double x, final double y) {
        // This is a layout child index; the invisible dragged view still counts as a hit.
        final int indexTarget = findTileIndexByCoor(x, y);
        if (indexTarget > -1 && currentIndexDraw > -1 && currentIndexDraw != indexTarget) {
            // Recorded even when no swap follows, for example while hovering over the dragged
            // tile's own slot.
            currentIndexDraw = indexTarget;
            final Tile swappedView = findTileByCoor(x, y);

            if (swappedView != null && draggedTile != null && swappedView != draggedTile) {
                isAnimate = true;
                animateTileSwap(draggedTile, swappedView);
            }
        }
    }

    //Animates dragged tile over swappedTile
    public void animateTileSwap(final Tile draggedTile, final Tile swappedTile) {
        // Animates only the hovered tile, from its own slot into the dragged tile's slot, then
        // swaps them in the list; it does nothing if either is null.
        if (swappedTile == null || draggedTile == null) {
            return;
        }

        // List indices are used as layout child indices by getCoorFromIndex, and redrawViews adds
        // children in list order.
        final int dragedIndex = findTileIndex(draggedTile);
        final int swappedIndex = findTileIndex(swappedTile);

        if (swappedIndex != dragedIndex) {
            final int childIndex = layout.indexOfChild(swappedTile.getRootView());
            final View childView = layout.getChildAt(childIndex);
            final Point swappedPoint = getCoorFromIndex(swappedIndex);
            final Point draggedPoint = getCoorFromIndex(dragedIndex);

            // TranslateAnimation ABSOLUTE values are offsets from the view's current position;
            // with the swapped child at (340, 0) and the dragged slot at (0, 0), it moves from (0,
            // 0) to (-340, 0).
            final Point animSwappedPoint = new Point(swappedPoint.x - childView.getLeft(), swappedPoint.y - childView.getTop());
            final Point animDraggedPoint = new Point(draggedPoint.x - childView.getLeft(), draggedPoint.y - childView.getTop());

            // Skips a view that is hidden, such as the dragged tile.
            if (childView.getVisibility() == View.VISIBLE) {
                final TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, animSwappedPoint.x, Animation.ABSOLUTE, animDraggedPoint.x,
                        Animation.ABSOLUTE, animSwappedPoint.y, Animation.ABSOLUTE, animDraggedPoint.y);

                translate.setDuration(animT);
                translate.setFillEnabled(true);
                // fillAfter keeps the view at its end point until the redraw moves it for real.
                translate.setFillAfter(true);
                childView.clearAnimation();
                childView.startAnimation(translate);
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        childView.clearAnimation();
                        //We need to move it  of position in the list
                        dropTileSwap(draggedTile, swappedTile);
                        redrawViews();
                        // The short delay lets the new layout settle before another swap can
                        // start.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isAnimate = false;
                            }
                        }, 10);
                    }
                });
            }
        }
    }

    //Animates dragged tile with swappedTile two-way
    public void animateTwoWayTileSwap(final Tile draggedTile, final Tile swappedTile) {
        // Moves both views toward each other's positions at the same time; unlike animateTileSwap,
        // it has no null check.
        final int dragedIndex = findTileIndex(draggedTile);
        final int swappedIndex = findTileIndex(swappedTile);

        if (swappedIndex != dragedIndex) {
            final View swappedView = layout.getChildAt(layout.indexOfChild(swappedTile.getRootView()));
            final View draggedView = layout.getChildAt(layout.indexOfChild(draggedTile.getRootView()));

            // With the dragged view at (0, 0) and the swapped view at (340, 0), this gives (-340,
            // 0): the swapped view goes left 340 and the dragged view goes right 340.
            final Point animPoint = new Point(draggedView.getLeft() - swappedView.getLeft(), draggedView.getTop() - swappedView.getTop());

            if (swappedView.getVisibility() == View.VISIBLE && draggedView.getVisibility() == View.VISIBLE) {
                final TranslateAnimation translateToZero = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, animPoint.x,
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE, animPoint.y);

                final TranslateAnimation translateFromZero = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -animPoint.x,
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -animPoint.y);

                translateToZero.setDuration(animT);
                translateFromZero.setDuration(animT);

                translateToZero.setFillEnabled(true);
                translateFromZero.setFillEnabled(true);

                translateToZero.setFillAfter(true);
                translateFromZero.setFillAfter(true);

                swappedView.clearAnimation();
                draggedView.clearAnimation();

                swappedView.startAnimation(translateToZero);
                draggedView.startAnimation(translateFromZero);
                // Both animations have the same duration, so one listener handles the end of the
                // swap.
                translateFromZero.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Uses the swapped view's height as the scroll step so that it stays on
                        // screen.
                        scroll(swappedView.getTop(), swappedView.getBottom(), swappedView.getHeight());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        draggedView.clearAnimation();
                        swappedView.clearAnimation();
                        dropTileSwap(draggedTile, swappedTile);
                        redrawViews();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isAnimate = false;
                            }
                        }, 10);

                    }
                });
            }
        }
    }

    private void dropTileSwap(Tile first, Tile second) {
        // indexOf relies on Tile.equals; both tiles must be in the list, or Collections.swap
        // throws IndexOutOfBoundsException on -1.
        final int firstPos = tiles.indexOf(first);
        final int secPoss = tiles.indexOf(second);

        Collections.swap(tiles, firstPos, secPoss);
    }

    private void scroll(final double dragY) {
        // Converts the grid y to a position on screen; with displayHeight 2000, scrollY 500 and
        // dragY 2350, the result is 1850, above 1800, so the view scrolls down 50.
        final double relativeY = dragY - scroll.getScrollY();

        if(relativeY > displayHeight*(1-SCROLL_ACTIVE_AREA)){
            scroll.scrollBy(0,SCROLL_STEP);
        }else if(relativeY < displayHeight*(SCROLL_ACTIVE_AREA)){
            scroll.scrollBy(0,-SCROLL_STEP);
        }
    }

    private void scroll(final double dragYTop,final double dragYBottom,final int moveStep) {
        final double relativeTopY = dragYTop - scroll.getScrollY();
        final double relativeBottomY = dragYBottom - scroll.getScrollY();

        // Slack of two tile margins plus two bigMargins before scrolling.
        int bottomBounds = (int)(tileMargin*2+bigMargin*2);

        // Scrolls down once the view's bottom is more than the slack below the display height. It
        // scrolls up once its top is above the visible top, that is, when relativeTopY is
        // negative.
        if(relativeBottomY-bottomBounds > displayHeight){
            scroll.scrollBy(0,moveStep);
        }else if(relativeTopY+bottomBounds < bottomBounds){
            scroll.scrollBy(0,-moveStep);
        }
    }

    private void dropTileOnPosition(Tile dragged, TileDropDirection dropDirection,int rowPosition, int colPotition){
    }

    public int getColumnCount() {
        // Returns -1 until setColumnNumber runs.
        return columnCount;
    }

    private synchronized void reorderTilesIfNeed() {
        //If a tile with no default size is on the "far right", it needs to be swapped with another tile
        for (int i = 0; i < tiles.size(); i++) {
            // Looks at list positions that end a row by count; with 3 columns, that is 2, 5, 8 and
            // so on.
            if ((i+1) % columnCount == 0) {
                //On the limit
                Tile current = tiles.get(i);

                if (!current.isDefaultTileSize() && (i+1 < tiles.size())) {
                    //A horizontal view is on the limit --> find a default size view and swap
                    int indexToSwap = findNextDefaultSizeTile(i + 1);

                    // When no default-size tile follows, later row ends cannot be fixed either, so
                    // the loop stops.
                    if (indexToSwap == -1) {
                        break;
                    } else {
                        Collections.swap(tiles, indexToSwap, i);
                    }
                }
            }
        }
    }

    /**
     * Returns the first index at or after fromIndex whose tile has the default size, or -1.
     */
    private synchronized int findNextDefaultSizeTile(final int fromIndex) {
        int indexToReturn = -1;
        if (fromIndex < tiles.size()) {
            for (int i = fromIndex; i < tiles.size(); i++) {
                final Tile current = tiles.get(i);
                if (current.isDefaultTileSize()) {
                    indexToReturn = i;
                    break;
                }
            }
        }
        return indexToReturn;
    }

    public synchronized void redrawViews() {
        layout.removeAllViews();
        layout.refreshDrawableState();

        // A local that shadows the field: half the tile margin per side, so neighbours are one
        // full margin apart, or -bigMargin when scalable.
        final int tileMargin = (int) (isScalable ? -bigMargin : this.tileMargin / 2);

        int currentRow = 0;
        int currentCol = 0;

        //First reorder the views to prevent a horizontal view reaching the "far right"
        reorderTilesIfNeed();
        //Create matrix positions
        final SparseArray<SparseArray<String>> gridModel = new SparseArray<>();
        for (int i = 0; i < columnCount; i++) {
            gridModel.put(i, new SparseArray<String>());
        }

        for (final Tile currentTile : tiles) {
            final View view = currentTile.getRootView();

            // Drops any animation still held by fillAfter so that the view appears at its new
            // cell.
            if (view.getAnimation() != null) {
                view.setAnimation(null);
            }

            final ViewGroup.LayoutParams params = currentTile.getRootView().getLayoutParams();
            GridLayout.LayoutParams layoutParams;

            // Reuses existing GridLayout params; any other kind is replaced.
            if (params != null && params instanceof GridLayout.LayoutParams) {
                layoutParams = (GridLayout.LayoutParams) params;
            } else {
                layoutParams = new GridLayout.LayoutParams();
            }

            layoutParams.setMargins(tileMargin, tileMargin, tileMargin, tileMargin);

            final int widthFactor = currentTile.getSize().getWidth();
            final int heightFactor = currentTile.getSize().getHeight();

            // A tile spanning several cells covers the inner gaps too; a 2-wide tile with cells of
            // 333.3 and a 20 px margin gets (int)686.6 = 686.
            layoutParams.width = (int) (widthFactor * tileWidth + this.tileMargin * (widthFactor - 1));
            layoutParams.height = (int) (heightFactor * tileHeight + this.tileMargin * (heightFactor - 1));

            Point location = new Point(currentCol, currentRow);
            // The search starts at the cursor, so free cells before it are never filled later.
            location = whereWillTileFit(gridModel, currentTile, location);

            // Tiles wider than the column count are not added to the grid.
            if (location.x == -1 || location.y == -1) {
                continue;
            }

            layoutParams.rowSpec = GridLayout.spec(location.y,currentTile.getSize().getHeight());
            layoutParams.columnSpec = GridLayout.spec(location.x,currentTile.getSize().getWidth());

            // The cursor moves past this tile and wraps to the next row at the right edge.
            currentCol = location.x + currentTile.getSize().getWidth();

            if (currentCol >= columnCount) {
                currentCol = 0;
                currentRow++;
            }

            if (isScalable) {
                currentTile.setPadding(padding);
            }

            final ViewParent currentParent = view.getParent();
            // addView throws if the view still has a parent.
            if (currentParent != null) {
                ((ViewGroup) currentParent).removeView(view);
            }

            layout.addView(view, layoutParams);
        }
    }

    private Point whereWillTileFit(final SparseArray<SparseArray<String>> gridModel, final Tile tile, Point start) {
        // Scans row by row from start, which it updates in place and returns. It returns (-1, -1)
        // only when the tile is wider than the grid.
        final int tileWidth = tile.getSize().getWidth();
        final int tileHeight = tile.getSize().getHeight();

        if (tileWidth > columnCount) {
            return new Point(-1, -1);
        }
        while (true) {

            // Example with 3 columns: start (2, 0) and width 2 leave 1 column, so the search jumps
            // to (0, 1).
            final int remainingCols = columnCount - start.x;

            //Check horizontally
            if (remainingCols < tileWidth) {
                start.y++;
                start.x = 0;
            }

            //Check if fits
            boolean cabe = true;
            for (int x = 0; x < tileWidth && cabe; x++) {
                for (int y = 0; y < tileHeight; y++) {
                    // Rows not yet stored read as null, so the loop always ends in fresh rows
                    // below.
                    if (gridModel.get(start.x + x).get(start.y + y) != null) {
                        cabe = false;
                        break;
                    }
                }
            }
            if (cabe) {
                for (int x = 0; x < tileWidth; x++) {
                    for (int y = 0; y < tileHeight; y++) {
                        // Marks every covered cell so that later tiles skip them.
                        gridModel.get(start.x + x).put(start.y + y, tile.getId());
                    }
                }
                break;
            }

            start.x++;

            if (start.x >= columnCount) {
                start.y++;
                start.x = 0;
            }
        }
        return start;
    }

    private SparseArray<SparseArray<String>> createGridModel() {
        final SparseArray<SparseArray<String>> gridModel = new SparseArray<>();
        for (int i = 0; i < columnCount; i++) {
            gridModel.put(i, new SparseArray<String>());
        }

        for(final Tile currentTile : tiles){
            whereWillTileFit(gridModel,currentTile,new Point(0,0));
        }

        return gridModel;
    }

    public Tile findTileByTag(final String id) {
        // Linear search; returns the first tile with an equal id, or null.
        Tile toReturn = null;
        for (Tile current : tiles) {
            if (current.getId().equals(id)) {
                toReturn = current;
                break;
            }
        }
        return toReturn;
    }

    public List<Tile> getTiles() {
        // Returns the internal list itself; changes made through it are not redrawn or given the
        // draggable flag.
        return tiles;
    }

    private int findTileIndex(Tile toFind) {
        // Matches by the id field, not by reference; returns -1 when no tile matches.
        int index = -1;
        for (int i = 0; i < tiles.size(); i++) {
            if (toFind.id.equals(tiles.get(i).id)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private int findTileIndexByCoor(final double x, final double y) {
        int index = -1;

        // Bounds are strict, so a point exactly on an edge matches no child.
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View current = layout.getChildAt(i);
            final int top = current.getTop();
            final int bottom = current.getBottom();
            final int left = current.getLeft();
            final int right = current.getRight();

            if (y < bottom && y > top && x > left && x < right) {
                index = i;
                break;
            }
        }

        return index;
    }

    private Tile findTileByCoor(final double x, final double y) {
        Tile tile = null;

        // Same test as findTileIndexByCoor, but walks the tiles list and returns the tile.
        for (int i = 0; i < tiles.size(); i++) {
            final Tile current = tiles.get(i);
            final View view = current.getRootView();
            final int top = view.getTop();
            final int bottom = view.getBottom();
            final int left = view.getLeft();
            final int right = view.getRight();

            if (y < bottom && y > top && x > left && x < right) {
                tile = current;
                break;
            }
        }

        return tile;
    }

    protected Point getCoorFromIndex(final int index) {
        // getChildAt returns null out of range, so this returns null there.
        final View childAtIndex = layout.getChildAt(index);
        Point result = null;

        if (childAtIndex != null) {
            result = new Point(childAtIndex.getLeft(), childAtIndex.getTop());
        }
        return result;
    }

}
