/*
 * Plays a chain of Lottie animations one at a time. createFrom stacks one hidden child
 * LottieAnimationView per state and, unless restoring, queues every state in next. next() or
 * previous() then moves a state between the next deque, the current slot and the prev stack, hides
 * the old view and plays the new one. Two shared controllers listen to the children, and when a
 * TRANSITION view ends the chain steps again in the same direction. The deques, current state and
 * direction survive configuration changes through SavedState, which also carries the children's
 * own states.
 */
package com.dorvovex.internetbox.animations.LottieChain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class LottieChainAnimationView<State extends LottieAnimationState> extends FrameLayout {
    private State currentState;
    /**
     * next holds the states still ahead, front first; prev is a stack of visited states with its
     * top at the end. Both stay null until createFrom runs without isRestoring or a restore
     * assigns them, and the navigation and edge checks dereference them.
     */
    private ArrayDeque<State> next, prev;
    /**
     * Maps each state to its child index. After a restore the keys looked up are deserialized
     * objects, so State equality must survive serialization, as enum constants do; a state listed
     * twice maps to its last view.
     */
    private HashMap<State, Integer> viewPositionMap = new HashMap<>();
    private enum Way {PREV, NEXT};
    private Way lastWay;

    private final LottieAnimationController transitionAnimController = new LottieAnimationController();
    private final LottieAnimationController idleAnimController = new LottieAnimationController();
    /**
     * Negates the current view's speed only after a backward step into a reverseOnEnd state. It
     * runs once in playView and again when that view ends, so a speed of 1 becomes -1 to play
     * backward and returns to 1 afterwards.
     */
    private final Runnable reverseSpeedIfNeeded = () -> {
    	if(lastWay == Way.PREV && currentState.reverseOnEnd()) {
            ((LottieAnimationView)getChildAt(viewPositionMap.get(currentState))).reverseAnimationSpeed();
        }
    };
    /**
     * Repeats the last step so a TRANSITION view hands off to its neighbour; at either end of the
     * chain, change makes it a no-op.
     */
    private final Runnable defaultOnTransitionAnimationEnd = () -> {
    	if (lastWay == Way.NEXT)
            next();
    	else
            previous();
    };

    public LottieChainAnimationView(Context context) {
        super(context);
        init();
    }

    public LottieChainAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LottieChainAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Speed must be restored before the default step runs, because that step replaces
        // currentState, which reverseSpeedIfNeeded reads; idle views get only the speed restore.
        transitionAnimController.addOnAnimationEnd(reverseSpeedIfNeeded);
        transitionAnimController.addOnAnimationEnd(defaultOnTransitionAnimationEnd); 
        idleAnimController.addOnAnimationEnd(reverseSpeedIfNeeded);
    }
    
    public void createFrom(List<State> statesList, boolean isRestoring) {
        createFrom(statesList, LottieAnimationView.class, isRestoring);
    }

    /**
     * Generates a view for each state taken in.
     */
    public <T extends LottieAnimationView> void createFrom(List<State> statesList, Class<T> lottieViewClass, boolean isRestoring) {
        // When restoring, the deques are left for onRestoreInstanceState to assign, so this call
        // must come before the restore, and the deques stay null until the restore happens.
        if(!isRestoring) {
            next = new ArrayDeque<>();
            prev = new ArrayDeque<>();
        }
        LottieAnimationView view;
        int uniqueId = 1;
        for(State state: statesList) {
            view = generateView(lottieViewClass);
            view.setId(uniqueId++); // Needs unique ids to save their child states for configuration changes
            LottieComposition composition = state.composition();
            String animationPath = state.animationPath();
            // A composition wins when both are given; a state with neither throws, while the views
            // already built by this call stay added.
            if(composition != null) {
                view.setComposition(composition);
            } else {
            	if(animationPath != null) {
            		view.setAnimation(state.animationPath());
            	} else {
            		throw new RuntimeException("Both composition and animation path are NULL");
            	}
            }
            processStateAndView(state, view);
            if(!isRestoring) {
                next.addLast(state);
            }
            // Children take FrameLayout's default full-size params, so all views overlap and
            // visibility alone picks the one shown. The stored index stays correct only while no
            // other child is inserted or removed.
            addView(view);
            viewPositionMap.put(state, getChildCount() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends LottieAnimationView> LottieAnimationView generateView(Class<T> lottieViewClass) {
        if(lottieViewClass.equals(LottieAnimationView.class))
            return new LottieAnimationView(getContext());
        try {
            Constructor<T> viewConstr = lottieViewClass.getConstructor(Context.class);
            return viewConstr.newInstance(getContext());
        } catch (Exception e) {
            // Falls back to a plain LottieAnimationView below
        }
        return new LottieAnimationView(getContext());
    }

    @Deprecated
    private void useViews(Pair<State, Integer> stateAndViewIds) {
    }

    private void processStateAndView(State state, LottieAnimationView view) {
        view.setVisibility(View.INVISIBLE);
        LottieAnimationType type = state.type();
        // Views of one type share one controller, so its flag and callbacks cover all of them; a
        // null type attaches neither controller.
        if(type == LottieAnimationType.TRANSITION) {
            view.addAnimatorListener(transitionAnimController);
        } else if(type == LottieAnimationType.IDLE) {
        	view.addAnimatorListener(idleAnimController);
        }
        Consumer<LottieAnimationView> applier = state.applyOnCreation();
        if(applier != null) {
            applier.accept(view);
        }
    }

    public void setOnTransitionStart(Runnable onAnimationStart) {
    	transitionAnimController.addOnAnimationStart(onAnimationStart);
    }

    public void setOnTransitionEnd(Runnable onAnimationEnd) {
    	// Runs after the built-in end handlers, so by then currentState has already moved on
    	// whenever the chain could step again.
    	transitionAnimController.addOnAnimationEnd(onAnimationEnd);
    }

    public void setOnIdleStart(Runnable onAnimationEnd) {
    	idleAnimController.addOnAnimationStart(onAnimationEnd);
    }

    public void setOnIdleEnd(Runnable onAnimationEnd) {
    	idleAnimController.addOnAnimationEnd(onAnimationEnd);
    }

    public void next() {
        next(null);
    }

    public void next(Consumer<LottieAnimationView> preprocess) {
        change(Way.NEXT, preprocess);
    }

    public void previous() {
        previous(null);
    }

    public void previous(Consumer<LottieAnimationView> preprocess) {
    	change(Way.PREV, preprocess);
    }

    private void change(Way way, Consumer<LottieAnimationView> preprocess) {
    	if(way == null) {
    		throw new NullPointerException("Way cannot be null!");
    	}
        if((way == Way.NEXT && isLastAnimation()) ||
           (way == Way.PREV && isFirstAnimation()))
            return;
        playPreviousOrNext(way, preprocess);
    }

    @SuppressWarnings("unchecked")
    private void playPreviousOrNext(Way way, Consumer<LottieAnimationView> preprocess) {
        State newState = way == Way.NEXT ?
                next.pollFirst() :
        		prev.pollLast();
        State prevState = currentState;
        Integer prevViewPosition = viewPositionMap.get(prevState);
        Integer newViewPosition = viewPositionMap.get(newState);
        if(newViewPosition == null) {
            throw new IllegalStateException("View should have been generated!");
        }
        // prevState is null only before the first step. Going back returns it to the front of
        // next; going forward pushes it on prev unless it is onlyOncePerChain. Example: in chain
        // A, B with A once-only, after next() twice prev is empty, so previous() from B does
        // nothing.
        if(prevState != null) {
        	if(way == Way.PREV) {
        		next.offerFirst(prevState);
        	} else if(!prevState.onlyOncePerChain()) {
        		// When dealing with onlyOncePerChain animations, it is better to leave them
        		// outside of the prevStates bin. This will enable them to be played just once per state change chain
        		// without the hassle of toggling some boolean variables.
        		prev.offerLast(prevState);
			}
        }
        // Both are set before playing so that reverseSpeedIfNeeded and the end handlers see this
        // step's direction and state.
        lastWay = way;
        currentState = newState;
        LottieAnimationView newView = (LottieAnimationView) getChildAt(newViewPosition);
        if(preprocess != null) {
            preprocess.accept(newView);
        }
        if(prevViewPosition != null) {
            getChildAt(prevViewPosition).setVisibility(View.INVISIBLE);
        }
        playView(newView, way == Way.PREV);
    }

    private void playView(LottieAnimationView view, boolean playBack) {
        view.setVisibility(View.VISIBLE);
        reverseSpeedIfNeeded.run();
        view.setImageAssetsFolder("images/");
        view.playAnimation();
    }

    public State getCurrentState() {
        return currentState;
    }

    public boolean isFirstAnimation() {
        return prev.size() == 0;
    }

    public boolean isLastAnimation() {
        return next.size() == 0;
    }

    public boolean isTransitioning() {
    	return transitionAnimController.isAnimating();
    }

    public boolean isIdleAnimating() {
    	return idleAnimController.isAnimating();
    }

    @Override
	public Parcelable onSaveInstanceState() {
    	Parcelable superState = super.onSaveInstanceState();
        SavedState<State> savedState = new SavedState<>(superState);
        savedState.prevDeque = prev;
        savedState.nextDeque = next;
        savedState.stateToSave = currentState;
        savedState.lastWayToSave = lastWay;
        // Children's states go into this private array, keyed by their ids 1 to n, because the
        // dispatch overrides below keep them out of the window-wide container.
        savedState.childrenStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++)
        	getChildAt(i).saveHierarchyState(savedState.childrenStates);
        return savedState;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void onRestoreInstanceState(Parcelable state) {
    	if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState<State> savedState = (SavedState<State>) state;
        super.onRestoreInstanceState(savedState.getSuperState());
    	prev = savedState.prevDeque;
    	next = savedState.nextDeque;
    	currentState = savedState.stateToSave;
    	lastWay = savedState.lastWayToSave;
    	// The children and viewPositionMap from createFrom must already exist. The current view is
    	// looked up by index and replayed, which makes it visible, since every view was created
    	// hidden.
    	for (int i = 0; i < getChildCount(); i++)
    		getChildAt(i).restoreHierarchyState(savedState.childrenStates);
    	// We want the actual state of the current animation so we can start with that in idle
    	if(currentState != null)
    		playView((LottieAnimationView) getChildAt(viewPositionMap.get(currentState)), false);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    	// Freezing only this view keeps children with small ids from colliding with other views'
    	// entries; onSaveInstanceState saves the children itself.
    	dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    	dispatchThawSelfOnly(container);
    }

    @SuppressWarnings("rawtypes")
	static class SavedState<State extends LottieAnimationState> extends BaseSavedState {
    	@SuppressWarnings("unchecked")
		public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
    		@Override
    		public SavedState createFromParcel(Parcel source, ClassLoader loader) {
    			return new SavedState(source, loader);
    		}

    		@Override
    		public SavedState createFromParcel(Parcel source) {
    			return createFromParcel(source, null);
    		}

    		@Override
    		public SavedState[] newArray(int size) {
    			return new SavedState[size];
    		}
    	};

        private ArrayDeque<State> prevDeque, nextDeque;
        private State stateToSave;
        private Way lastWayToSave;
        private SparseArray childrenStates;

    	SavedState(Parcelable parcelable) {
    		super(parcelable);
    	}       

        @SuppressWarnings("unchecked")
		private SavedState(Parcel in, ClassLoader classLoader) {
            super(in);
            prevDeque = (ArrayDeque<State>) in.readSerializable();
            nextDeque = (ArrayDeque<State>) in.readSerializable();
            stateToSave = (State) in.readSerializable();
            int wayOrdinal = in.readInt();
            // Ordinals index Way.values(), so PREV is 0 and NEXT is 1; reordering the enum changes
            // what restored parcels mean.
            lastWayToSave = wayOrdinal < 0 ? null : Way.values()[wayOrdinal];
            childrenStates = in.readSparseArray(classLoader);
        }

    	@Override
    	public void writeToParcel(Parcel out, int flags) {
        	super.writeToParcel(out, flags);
        	out.writeSerializable(prevDeque);
        	out.writeSerializable(nextDeque);
        	out.writeSerializable(stateToSave);
        	// Writes -1 if no step has been taken yet, because lastWayToSave is still null.
        	out.writeInt(lastWayToSave == null ? -1 : lastWayToSave.ordinal());
        	out.writeSparseArray(childrenStates);
    	}
    }
}
