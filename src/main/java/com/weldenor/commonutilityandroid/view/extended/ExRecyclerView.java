/*
 * RecyclerView subclass that adds no behaviour. Each of its three constructors passes straight to
 * the matching RecyclerView constructor, so it acts like a plain RecyclerView wherever it is used.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the library's extended view family.
 */
public class ExRecyclerView extends RecyclerView {

    public ExRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ExRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
